package com.solverel.supplier.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.solverel.supplier.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表（嵌在消息页 NewFragment 中）。聊天服务不可用时列表为空，显示空提示。
 */
public class ConversationListFragment extends Fragment {

    private final List<String> conversations = new ArrayList<>();
    private BaseAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation_list, container, false);
        ListView listView = view.findViewById(R.id.conversation_list);
        listView.setEmptyView(view.findViewById(R.id.conversation_empty));
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, conversations);
        listView.setAdapter(adapter);
        return view;
    }

    /**
     * 登录成功后由 NewFragment 刷新；视图创建前为 null。
     */
    public BaseAdapter getAdapter() {
        return adapter;
    }
}
