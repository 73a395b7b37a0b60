/*
 * Static file helpers that close streams quietly, zip a file or folder tree, create a file with
 * its parent folders, gzip-compress bytes and read a stream fully. The zip entry point opens the
 * target, hands the stream to the recursive zipper with an empty entry name, and closes it through
 * the quiet output-stream closer. Most helpers report failure by return value or by logging rather
 * than by throwing: null from the stream reader, false from file creation, and the input array
 * unchanged from gzip.
 */
package com.xiaomi.channel.commonutils.file;

import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.Writer;
import java.util.Date;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 文件处理的工具类，包括zip、gzip等
 */

public class a {
    /**
     * Lower-case extensions of five image formats.
     */
    public static final String[] a = new String[]{"jpg", "png", "bmp", "gif", "webp"};

    /**
     * Null-tolerant close that swallows any IOException; the stream, RandomAccessFile, Reader and
     * Writer overloads below follow the same pattern.
     */
    public static void a(ParcelFileDescriptor fileDescriptor) {
        if (fileDescriptor != null) {
            try {
                fileDescriptor.close();
            } catch (IOException e2) {
            }
        }
    }

    /**
     * Overwrites zipFile, since append is false, with the contents of sourceFile. For a folder,
     * its own entry is "/" and its files sit at the archive root. A single file is stored under a
     * time-based .txt name.
     */
    public static void a(File zipFile, File sourceFile) {
        ZipOutputStream stream = null;
        try {
            stream = new ZipOutputStream(new FileOutputStream(zipFile, false));
            a(stream, sourceFile, null, null);
        } catch (FileNotFoundException e) {
            // the target zip file cannot be opened; nothing is written
        } catch (IOException e) {
            com.xiaomi.channel.commonutils.logger.b.a("zip file failure + " + e.getMessage());
        } finally {
            // The output-stream overload flushes and closes the stream, which finishes the archive
            // even when zipping logged a failure.
            a(stream);
        }
    }

    public static void a(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Flush and close are tried separately, so a failed flush still lets the close run.
     */
    public static void a(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.flush();
            } catch (IOException e) {
            }
            try {
                outputStream.close();
            } catch (IOException e2) {
            }
        }
    }

    public static void a(RandomAccessFile randomAccessFile) {
        if (randomAccessFile != null) {
            try {
                randomAccessFile.close();
            } catch (IOException e) {
            }
        }
    }

    public static void a(Reader stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }

    public static void a(Writer stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Adds resFile under the entry name zipEntryName and recurses into folders; a null or empty
     * name means the archive root. An IOException is logged and ends only this call, so the
     * caller's loop still goes on to the other files.
     */
    public static void a(ZipOutputStream zipOutputStream, File resFile, String zipEntryName, FileFilter fileFilter) {
        String directoryName = zipEntryName;
        if (directoryName == null) {
            directoryName = "";
        }
        FileInputStream fileInputStream = null;
        try {
            if (resFile.isDirectory()) {
                // The filter picks this level's files; every folder is visited below with the
                // filter passed on.
                File[] filesOfDir = fileFilter != null ? resFile.listFiles(fileFilter) : resFile.listFiles();
                // Written before the children, so a folder's entry comes before its contents in
                // the archive.
                zipOutputStream.putNextEntry(new ZipEntry(directoryName + File.separator));
                if (TextUtils.isEmpty(directoryName)) {
                    directoryName = "";
                } else {
                    directoryName = directoryName + File.separator;
                }
                // listFiles gives null for a directory that cannot be read; nothing is listed then.
                // Folders are left to the pass below.
                for (int i = 0; filesOfDir != null && i < filesOfDir.length; i++) {
                    if (!filesOfDir[i].isDirectory()) {
                        a(zipOutputStream, filesOfDir[i], directoryName + filesOfDir[i].getName(), null);
                    }
                }
                // Folders are visited through filter b, with the filter passed on.
                File[] folders = resFile.listFiles(new b());
                if (folders != null) {
                    int length = folders.length;
                    for (int i2 = 0; i2 < length; i2++) {
                        File folder = folders[i2];
                        // The name already ends in a separator, e.g. "d/" + "x" gives "d/x".
                        a(zipOutputStream, folder, directoryName + folder.getName(), fileFilter);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(directoryName)) {
                    zipOutputStream.putNextEntry(new ZipEntry(directoryName));
                } else {
                    // A lone file with no entry name is named after the current time in
                    // milliseconds, followed by .txt.
                    zipOutputStream.putNextEntry(new ZipEntry(String.valueOf(new Date().getTime()) + ".txt"));
                }
                fileInputStream = new FileInputStream(resFile);
                // Copies in 1 KB chunks until read returns -1 at end of file.
                byte[] buffer = new byte[1024];
                while (true) {
                    int count = fileInputStream.read(buffer);
                    if (count == -1) {
                        break;
                    }
                    zipOutputStream.write(buffer, 0, count);
                }
            }
        } catch (IOException e) {
            com.xiaomi.channel.commonutils.logger.b.d("zipFiction failed with exception:" + e.toString());
        } finally {
            // Only the input file is closed here; the zip stream stays open for the caller.
            a(fileInputStream);
        }
    }

    /**
     * Makes sure f exists as a regular file. A folder gives false and an existing file gives true.
     * Otherwise missing parent folders are made and the result of createNewFile is returned. Any
     * Throwable gives false.
     */
    public static boolean a(File f) {
        boolean success;
        try {
            if (f.isDirectory()) {
                success = false;
            } else if (f.exists()) {
                success = true;
            } else {
                File parentFile = f.getParentFile();
                // A path with no parent folder gives a null parent; no folder is made then.
                if (parentFile == null || parentFile.exists() || parentFile.mkdirs()) {
                    // createNewFile also gives false if the file appeared after the exists check.
                    success = f.createNewFile();
                } else {
                    success = false;
                }
            }
        } catch (Throwable th) {
            ThrowableExtension.printStackTrace(th);
            success = false;
        }
        return success;
    }

    /**
     * Returns a gzip-compressed copy of bytes, or bytes itself on any exception, so the result may
     * be uncompressed. A null array comes back as null.
     */
    public static byte[] a(byte[] bytes) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPOutputStream gzipOS = new GZIPOutputStream(baos);
            gzipOS.write(bytes);
            // Both finish and close run before the buffer is read, so the gzip trailer is in the
            // returned bytes.
            gzipOS.finish();
            gzipOS.close();
            byte[] result = baos.toByteArray();
            baos.close();
            return result;
        } catch (Exception e) {
            return bytes;
        }
    }

    /**
     * Reads the stream to its end in 8 KB chunks and returns all the bytes, or null if reading
     * throws. The stream is closed in every case, so the caller cannot read from it afterward.
     */
    public static byte[] b(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (true) {
                int count = inputStream.read(buf, 0, 8192);
                // A read of 0 bytes also ends the loop, not only -1 at end of stream.
                if (count > 0) {
                    byteArrayOutputStream.write(buf, 0, count);
                } else {
                    return byteArrayOutputStream.toByteArray();
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        } finally {
            a(inputStream);
            a(byteArrayOutputStream);
        }
    }
}
