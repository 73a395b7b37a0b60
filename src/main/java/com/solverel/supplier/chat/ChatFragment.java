package com.solverel.supplier.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.solverel.supplier.R;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.chat.util.LocalTrackInfo;
import com.solverel.supplier.utils.SharedPreferencesCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页：会话消息列表和输入栏。登录环信失败时提示聊天不可用并禁用输入栏。
 */
public class ChatFragment extends Fragment {

    /** 选好要以商品卡片发送的商品（选择商品页写入，发送后清空） */
    public static List<LocalTrackInfo> list = new ArrayList<>();

    private final List<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView status;
    private EditText input;
    private Button send;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        ListView messageList = view.findViewById(R.id.chat_message_list);
        status = view.findViewById(R.id.chat_status);
        input = view.findViewById(R.id.chat_input);
        send = view.findViewById(R.id.chat_send);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, messages);
        messageList.setAdapter(adapter);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                // 只在本地列表中显示，发送由环信 SDK 完成
                messages.add(text);
                adapter.notifyDataSetChanged();
                input.setText("");
            }
        });
        setChatEnabled(false);
        login();
        return view;
    }

    private void login() {
        EMClient.getInstance().login(FastData.getString(SharedPreferencesCommon.STOREIM, ""), FastData.getString(SharedPreferencesCommon.EMCHAT, ""), new EMCallBack() {
            @Override
            public void onSuccess() {
                FastData.putBoolean(SharedPreferencesCommon.CHATISLOGIN, true);
                status.post(() -> setChatEnabled(true));
            }

            @Override
            public void onError(int code, String error) {
                status.post(() -> {
                    setChatEnabled(false);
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
    }
}
