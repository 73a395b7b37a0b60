// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): the members the app uses.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public interface RefreshLayout {

    ViewGroup getLayout();

    void setEnableRefresh(boolean enable);

    void setEnableAutoLoadmore(boolean enable);

    void setEnableHeaderTranslationContent(boolean enable);

    void setOnLoadmoreListener(OnLoadmoreListener listener);

    /** Ends the load-more that is running, so the next one can start. */
    void finishLoadmore();
}
