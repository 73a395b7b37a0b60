// Stand-in for EaseUI's message list adapter (EaseUI is not served by any registry). The app's
// chat screen draws its messages with its own adapter, so this one lists nothing.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class EaseMessageAdapter extends BaseAdapter {
    private final Context context;

    public EaseMessageAdapter(Context context) {
        this.context = context;
    }

    /** Redraws the list. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView != null ? convertView : new View(context);
    }
}
