/*
 * Robolectric tests of the calls in class a, each run against a JUnit TemporaryFolder that is made
 * fresh for the test and deleted after it. Inputs are written with plain java.io, and results are
 * checked with java.util.zip readers, byte comparisons and File queries.
 */
package com.xiaomi.channel.commonutils.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private static void write(File file, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void zipsAFolderOfTwoFiles() throws IOException {
        File folder = temp.newFolder("logs");
        write(new File(folder, "one.txt"), "first");
        write(new File(folder, "two.txt"), "second file");
        File zip = new File(temp.getRoot(), "logs.zip");

        a.a(zip, folder);

        Map<String, String> files = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            // A ZipInputStream is read entry by entry; directory entries are skipped, so only the
            // two files count.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (!entry.isDirectory()) {
                    // Wrapping the stream in NoClose means any close call made on the wrapper
                    // leaves the ZipInputStream open for the next getNextEntry.
                    files.put(entry.getName(), new String(a.b(new NoClose(in)), StandardCharsets.UTF_8));
                }
            }
        }
        assertEquals(2, files.size());
        assertEquals("first", files.get("one.txt"));
        assertEquals("second file", files.get("two.txt"));
    }

    @Test
    public void gzipsBytesThatGunzipBack() throws IOException {
        byte[] data = "supplier, supplier, supplier".getBytes(StandardCharsets.UTF_8);
        byte[] packed = a.a(data);
        assertEquals((byte) 0x1f, packed[0]);
        // GZIPInputStream reads only gzip data, so getting the original bytes back checks the
        // packed format as well as its content.
        assertArrayEquals(data, a.b(new GZIPInputStream(new ByteArrayInputStream(packed))));
    }

    @Test
    public void readsAStreamWholeAndMakesAFileWithItsParents() throws IOException {
        byte[] big = new byte[20000];
        for (int i = 0; i < big.length; i++) {
            // (byte) i keeps the low 8 bits, so values repeat every 256; for example, i = 257
            // gives 1. A copy that drops or shifts bytes would therefore not match.
            big[i] = (byte) i;
        }
        assertArrayEquals(big, a.b(new ByteArrayInputStream(big)));

        File made = new File(temp.getRoot(), "x/y/z.txt");
        assertTrue(a.a(made));
        assertTrue(made.isFile());
        assertTrue(a.a(made));
        // The temporary root already exists as a folder, and the expected answer for it is false,
        // unlike the two calls on the new file path.
        assertEquals(false, a.a(temp.getRoot()));
    }

    /** Keeps a.b from closing the zip stream between entries. */
    private static final class NoClose extends java.io.FilterInputStream {
        NoClose(java.io.InputStream in) {
            super(in);
        }

        @Override
        public void close() {
        }
    }
}
