// Stand-in for EaseUI's chat row (EaseUI is not served by any registry). Like the library row,
// the constructor inflates the row (onInflateView), looks up the shared views, lets the subclass
// find its own (onFindViewById) and fills them (onSetUpView).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {
    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    /** The send spinner (id progress_bar in the row layout), null if the layout has none. */
    protected ProgressBar progressBar;
    /** The failed-send icon (id msg_status in the row layout), null if the layout has none. */
    protected ImageView statusView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        onInflateView();
        progressBar = (ProgressBar) findByName("progress_bar");
        statusView = (ImageView) findByName("msg_status");
        onFindViewById();
        onSetUpView();
    }

    /** Finds a view of the row by the id name the EaseUI row layouts use. */
    private View findByName(String idName) {
        int id = getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /**
     * Would hook the message's send status to onUpdateView; the stand-in sends at once, so the
     * status is settled before the row is drawn and there is nothing to hook.
     */
    protected void setMessageSendCallback() {
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onUpdateView();

    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();
}
