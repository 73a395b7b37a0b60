/*
 * Logs in to the chat client with the stored store account, keeps the input bar disabled until
 * that succeeds, and reloads the conversation's messages after each send. Typed text goes out as
 * plain messages. On a ChatProductTrackEvent with id "finish", each product in the static list is
 * sent as a text message that carries the card JSON as an attribute. The nested adapter draws card
 * messages with ChatRowPictureText and all others as text rows.
 */
package com.solverel.supplier.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.solverel.supplier.R;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.chat.dao.DemoHelper;
import com.solverel.supplier.chat.util.ChatRowPictureText;
import com.solverel.supplier.chat.util.LocalTrackInfo;
import com.solverel.supplier.utils.SharedPreferencesCommon;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页：与参数 EaseConstant.EXTRA_USER_ID 所指账号的会话消息和输入栏；可搜索或按分类选商品，
 * 选好后以商品卡片发送。登录环信失败时提示聊天不可用并禁用输入栏。
 */
public class ChatFragment extends Fragment {

    /** 选好要以商品卡片发送的商品（选择商品页写入，发送后清空） */
    public static List<LocalTrackInfo> list = new ArrayList<>();

    /**
     * This is null when the fragment has no arguments; it serves both as the recipient and as the
     * conversation id that refresh reads.
     */
    private String toChatUsername;
    private final List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private TextView status;
    private EditText input;
    private Button send;
    private Button searchProduct;
    private Button chooseProduct;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without that call EventBus would keep a reference
        // to the destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        toChatUsername = getArguments() == null ? null : getArguments().getString(EaseConstant.EXTRA_USER_ID);
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        ListView messageList = view.findViewById(R.id.chat_message_list);
        status = view.findViewById(R.id.chat_status);
        input = view.findViewById(R.id.chat_input);
        send = view.findViewById(R.id.chat_send);
        searchProduct = view.findViewById(R.id.chat_search_product);
        chooseProduct = view.findViewById(R.id.chat_choose_product);
        adapter = new MessageAdapter();
        messageList.setAdapter(adapter);
        // Blank or whitespace-only text is not sent, and the input is cleared only after a send.
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                send(EMMessage.createTxtSendMessage(text, toChatUsername));
                input.setText("");
            }
        });
        searchProduct.setOnClickListener(v -> ChatSearchProductActivity.open(getActivity()));
        chooseProduct.setOnClickListener(v -> ChooseFirstCategoryActivity.open(getActivity()));
        // Starts disabled so nothing can be sent before login succeeds; only the success callback
        // enables the bar.
        setChatEnabled(false);
        login();
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void login() {
        // The account and password come from FastData, as empty strings when they are absent. Both
        // callbacks go through status.post so that their UI changes run on the main thread.
        EMClient.getInstance().login(FastData.getString(SharedPreferencesCommon.STOREIM, ""), FastData.getString(SharedPreferencesCommon.EMCHAT, ""), new EMCallBack() {
            @Override
            public void onSuccess() {
                FastData.putBoolean(SharedPreferencesCommon.CHATISLOGIN, true);
                status.post(() -> {
                    setChatEnabled(true);
                    refresh();
                });
            }

            @Override
            public void onError(int code, String error) {
                status.post(() -> {
                    setChatEnabled(false);
                    // The SDK's error text is shown after the fixed prefix, and the bar stays
                    // disabled.
                    status.setText("聊天暂不可用：" + error);
                });
            }

            @Override
            public void onProgress(int progress, String msg) {
            }
        });
    }

    private void setChatEnabled(boolean enabled) {
        status.setVisibility(enabled ? View.GONE : View.VISIBLE);
        input.setEnabled(enabled);
        send.setEnabled(enabled);
        searchProduct.setEnabled(enabled);
        chooseProduct.setEnabled(enabled);
    }

    /** 选择商品页确认后，把选好的商品逐个作为商品卡片发送 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatProductTrackEvent event) {
        // Only the "finish" event sends; any other id returns before the list is touched.
        if (!"finish".equals(event.getId())) {
            return;
        }
        // 卡片行绘制时会清空 list，所以先复制
        for (LocalTrackInfo info : new ArrayList<>(list)) {
            // The body is readable text, so that title Shirt gives "[商品]Shirt". The attribute is
            // what makes DemoHelper treat the message as a card.
            EMMessage message = EMMessage.createTxtSendMessage("[商品]" + info.getTitle(), toChatUsername);
            message.setAttribute(Constant.MESSAGE_ATTR_GOODS_JSON, cardJson(info));
            // Each send also reloads the whole conversation, so n cards cause n refreshes.
            send(message);
        }
    }

    /** 商品卡片内容：ChatRowPictureText 显示其中的 title、pic、price */
    private static String cardJson(LocalTrackInfo info) {
        try {
            // imageUrl is written under pic and itemUrl under url. A getter that returns null
            // leaves its key out, because JSONObject.put drops a key whose value is null.
            return new JSONObject().put("id", info.getId()).put("title", info.getTitle()).put("pic", info.getImageUrl())
                    .put("price", info.getPrice()).put("url", info.getItemUrl()).put("isGoodsNew", info.getIsGoodsNew())
                    .put("storeType", info.getStoreType()).toString();
        } catch (JSONException e) {
            // The checked JSONException is rethrown as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    private void send(EMMessage message) {
        EMClient.getInstance().chatManager().sendMessage(message);
        // refresh reads back the local conversation so the new message appears in the list.
        refresh();
    }

    /** 从会话重新读取消息 */
    private void refresh() {
        messages.clear();
        // getConversation can return null before any message exists; the list then stays empty.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
    }

    /** 消息列表：商品卡片用 ChatRowPictureText，其余为文字行（自己发的靠右） */
    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types let ListView recycle text rows only into text positions.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return DemoHelper.getInstance().isPictureTxtMessage(getItem(position)) ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            if (getItemViewType(position) == 1) {
                // Card rows are built anew on every call and never reuse convertView.
                return new ChatRowPictureText(getActivity(), message, position, this);
            }
            // A recycled view is reused only when it is a TextView; otherwise a new row is made.
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getActivity());
            // This is 12 dp in pixels, truncated: density 2.0 gives 24 px and density 1.5 gives
            // 18.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
            row.setText(message.getBody().getMessage());
            return row;
        }
    }
}
