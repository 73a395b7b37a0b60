/*
 * Renders a product card, with title, price and picture, from a JSON string stored in a chat
 * message's goods attribute. The layout is inflated only when DemoHelper classifies the message as
 * picture-text, choosing the received or sent layout by direction. onFindViewById binds the three
 * card views, and onSetUpView parses the attribute, fills the views and then runs
 * handleTextMessage. For sent messages, handleTextMessage sets the progress bar and status icon
 * from the message status. For unread received one-to-one messages, it sends a read
 * acknowledgement.
 */
package com.solverel.supplier.chat.util;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.exceptions.HyphenateException;
import com.solverel.supplier.R;
import com.solverel.supplier.chat.ChatFragment;
import com.solverel.supplier.chat.Constant;
import com.solverel.supplier.chat.dao.DemoHelper;
import com.solverel.supplier.utils.ImageUtil;

import org.json.JSONObject;

public class ChatRowPictureText extends EaseChatRow {
    private TextView mTextViewTitle;
    private TextView mTextViewPrice;
    private ImageView mImageView;


    public ChatRowPictureText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        mTextViewTitle = (TextView) findViewById(R.id.send_content_desc);
        mTextViewPrice = (TextView) findViewById(R.id.send_content_price);
        mImageView = (ImageView) findViewById(R.id.send_content_image);


    }

    @Override
    protected void onUpdateView() {
        // EaseMessageAdapter gets its own refresh; any other adapter falls back to the plain
        // notifyDataSetChanged.
        if (adapter instanceof EaseMessageAdapter) {
            ((EaseMessageAdapter) adapter).refresh();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onInflateView() {
        // For messages that are not picture-text, nothing is inflated, so the card views have no
        // layout to come from.
        if (DemoHelper.getInstance().isPictureTxtMessage(message)) {
            // RECEIVE uses the received-card layout; every other direction uses the sent-product
            // layout.
            inflater.inflate(
                    message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_track_picture : R.layout.ease_row_send_track_product, this);

        }
    }

    @Override
    protected void onBubbleClick() {

    }

    @Override
    protected void onSetUpView() {
        try {
            // A missing attribute or malformed JSON throws here; the catch below prints it, and
            // the views keep whatever they showed before.
            final String goodsJson = message.getStringAttribute(Constant.MESSAGE_ATTR_GOODS_JSON);
            JSONObject jsonObject = new JSONObject(goodsJson);
            if (jsonObject != null) {

                // optString returns an empty string for an absent key, so a missing title, price
                // or picture shows as blank, not null.
                mTextViewTitle.setText( jsonObject.optString("title"));

                ImageUtil.displayImageCache(jsonObject.optString("pic"),mImageView);
                mTextViewPrice.setText( jsonObject.optString("price"));
                // This runs only after parsing succeeds, so a bad payload also skips the status
                // icons and the read acknowledgement.
                handleTextMessage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void handleTextMessage() {

        if (message.direct() == EMMessage.Direct.SEND) {
            // Every setup of a sent row empties the static list held by ChatFragment.
            ChatFragment.list.clear();
            setMessageSendCallback();
            // CREATE and FAIL show only the status icon. INPROGRESS shows only the spinner.
            // SUCCESS hides both. Any other status leaves them unchanged.
            switch (message.status()) {
                case CREATE:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.GONE);
                    break;
                case FAIL:
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case INPROGRESS:
                    progressBar.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            // Group messages and messages already acknowledged are skipped, so the read ack goes
            // out only once per one-to-one message.
            if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
                try {
                    // The ack is addressed to the sender with this message's ID; if it fails, the
                    // error is printed and the row still displays.
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
