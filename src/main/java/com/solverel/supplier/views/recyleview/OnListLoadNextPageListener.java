/*
 * Single-method callback for loading a list's next page, handed the loading view.
 */
package com.solverel.supplier.views.recyleview;

import android.view.View;

public interface OnListLoadNextPageListener {

    //回到加载逻辑
    void onLoadNextPage(View loadingView);
}
