/*
 * Subclasses FileProvider with no added members, so a separate provider class exists while all its
 * behaviour is inherited.
 */
package com.solverel.supplier.photo;

import android.support.v4.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
