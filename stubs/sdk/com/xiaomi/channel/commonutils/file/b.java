// Stand-in for the Xiaomi push SDK's directory filter (not served by any registry), as
// com.xiaomi.channel.commonutils.file.a uses it: it accepts folders.
package com.xiaomi.channel.commonutils.file;

import java.io.File;
import java.io.FileFilter;

final class b implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
