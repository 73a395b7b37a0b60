// Stand-in for lib_zxing (com.uuzuche, not served by any registry): the scan frame view that the
// scanner layouts name (the app's R.layout.my_scan). Here it is an empty
// view, as nothing is scanned.
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
