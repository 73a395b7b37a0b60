/*
 * Shows all chat conversations in a ListView, newest first, and opens a chat with the tapped
 * conversation's id through Util.loginEaseChat. The adapter holds no data until
 * notifyDataSetChanged, which it overrides to reload and sort every conversation from the chat
 * manager. onResume triggers that reload, and outside callers can trigger it through getAdapter.
 * While the list is empty, the layout's empty view shows instead.
 */
package com.solverel.supplier.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.solverel.supplier.R;
import com.solverel.supplier.utils.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 会话列表（嵌在消息页 NewFragment 中）：环信账号的会话，最新的在前，点击进入聊天页。没有会话时显示空提示。
 */
public class ConversationListFragment extends Fragment {

    private ConversationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation_list, container, false);
        ListView listView = view.findViewById(R.id.conversation_list);
        // ListView swaps in this view whenever the adapter count is 0.
        listView.setEmptyView(view.findViewById(R.id.conversation_empty));
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        // The position indexes the adapter's sorted list, so the tapped row and the opened
        // conversation match.
        listView.setOnItemClickListener((parent, item, position, id) ->
                Util.loginEaseChat(getActivity(), adapter.getItem(position).conversationId()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从聊天页返回时显示新的会话和最后一条消息
        adapter.notifyDataSetChanged();
    }

    /**
     * 登录成功后由 NewFragment 刷新；视图创建前为 null。
     */
    public BaseAdapter getAdapter() {
        return adapter;
    }

    /** 每次 notifyDataSetChanged 都从环信重新读取会话 */
    private static class ConversationAdapter extends BaseAdapter {
        /**
         * Rebuilt from scratch on each refresh and never edited in place.
         */
        private final List<EMConversation> conversations = new ArrayList<>();

        @Override
        public void notifyDataSetChanged() {
            conversations.clear();
            conversations.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
            // Sorts descending by last message time: times 300, 100 and 200 come out as 300, 200,
            // 100, because comparing b to a reverses the order.
            Collections.sort(conversations, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
            // The super call is what tells the ListView to redraw, after the list has been
            // replaced.
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row; both lines are overwritten on every call.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            EMConversation conversation = getItem(position);
            ((TextView) row.findViewById(android.R.id.text1)).setText(conversation.conversationId());
            ((TextView) row.findViewById(android.R.id.text2)).setText(conversation.getLastMessage().getBody().getMessage());
            return row;
        }
    }
}
