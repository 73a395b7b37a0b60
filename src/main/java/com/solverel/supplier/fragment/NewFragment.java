/*
 * Shows the message screen: a list of message categories loaded from the server, above a chat
 * conversation list. The list field is shared with NewAdapter, so getNewsList refills it in place
 * and notifies the adapter, and each tap maps an entry's numeric value to a screen.
 * onActivityCreated creates the presenter and logs the chat client in with credentials stored in
 * FastData. A successful login posts a message to myHandler, which refreshes the conversation
 * adapter. Each onResume, and each time the fragment is shown again, reloads the message list and
 * places the conversation fragment in its container.
 */
package com.solverel.supplier.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.oldclientele.OldClienteleManagerActivity;
import com.solverel.supplier.activity.news.NewOrderActivity;
import com.solverel.supplier.activity.news.SystemNewsActivity;
import com.solverel.supplier.adapter.NewAdapter;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.chat.ConversationListFragment;
import com.solverel.supplier.mvp.base.BasePresenterFragment;
import com.solverel.supplier.mvp.presentation.UserPresentation;
import com.solverel.supplier.mvp.presenter.UserPresenter;
import com.solverel.supplier.mvp.service.response.user.MessageBean;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.SharedPreferencesCommon;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.views.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */

public class NewFragment extends BasePresenterFragment {

    private UserPresentation.Presenter presenter;
    /**
     * The same instance is passed to NewAdapter, so it is cleared and refilled rather than
     * replaced, which lets the list view see the new data.
     */
    private List<MessageBean> list = new ArrayList<>();
    private NewAdapter adapter;

    /**
     * One instance is created per view and reused by every initChat call.
     */
    private ConversationListFragment conversationListFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new, null);
        MyListView listview = view.findViewById(R.id.list);
        FrameLayout container_chat = view.findViewById(R.id.container);
        conversationListFragment = new ConversationListFragment();
        adapter = new NewAdapter(getActivity(), list);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                // The entry's value must be a numeric string, because Integer.valueOf throws on
                // anything else.
                int value = Integer.valueOf(list.get(position).getValue());


                // Values 1, 2 and 4 open the order or system news screen and pass the same value
                // as "which". Value 31 opens OldClienteleManagerActivity. Any other value leaves
                // intent null and the tap does nothing.
                switch (value) {
                    case 1:
                        intent = new Intent(getActivity(), NewOrderActivity.class);
                        intent.putExtra("which", "1");
                        break;
                    case 2:
                        intent = new Intent(getActivity(), SystemNewsActivity.class);
                        intent.putExtra("which", "2");
                        break;
                    case 4:
                        intent = new Intent(getActivity(), SystemNewsActivity.class);
                        intent.putExtra("which", "4");
                        break;
                    case 31:
                        intent = new Intent(getActivity(), OldClienteleManagerActivity.class);
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // When the saved state marks a conflict, the method returns before the presenter is
        // created and before the chat login.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
        super.onActivityCreated(savedInstanceState);
        presenter = new UserPresenter(this);
        // 环信登录
        EMClient.getInstance().login(FastData.getString(SharedPreferencesCommon.STOREIM, ""), FastData.getString(SharedPreferencesCommon.EMCHAT, ""), new EMCallBack() {//回调
            @Override
            public void onSuccess() {

                // The logged-in flag is set only here, not on the error path below.
                FastData.putBoolean(SharedPreferencesCommon.CHATISLOGIN, true);

                Message message = Message.obtain();
                message.arg1 = 0;
                myHandler.sendMessage(message);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // Error code 200 is treated like a success for refreshing the conversation list,
                // but the logged-in flag is not changed.
                if (code == 200) {
                    Message message1 = Message.obtain();
                    message1.arg1 = 0;
                    myHandler.sendMessage(message1);
                }
            }
        });
    }

    /**
     * Created with the looper of the thread that constructs the fragment, so the refresh requested
     * from the login callback runs on that thread rather than on the callback's thread.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0:
                    // The conversation adapter may not exist yet if the child fragment has not
                    // built its view, hence the null check.
                    if (conversationListFragment.getAdapter() != null) {
                        //刷新adapeter
                        conversationListFragment.getAdapter().notifyDataSetChanged();
                    }
                    break;
            }
        }
    };


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //当Fragment显示时刷新
            getNewsList();
            initChat();
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the message list is reloaded and the chat fragment is placed
        // again each time the screen returns.
        getNewsList();
        super.onResume();
        initChat();
    }

    /**
     * 消息列表
     */
    private void getNewsList() {
        LoadingDialog.showDialog(getActivity());
        presenter.loadMsgList(listBaseResponse -> {
            if (listBaseResponse.isSuccess()) {
                if (list != null) {
                    // Clearing before addAll keeps a refill from duplicating the entries already
                    // shown.
                    list.clear();
                }
                list.addAll(listBaseResponse.getResult());
                adapter.notifyDataSetChanged();
            } else {
                // On a failed response the previous entries stay in the list and only the server
                // message is shown.
                ToastUtil.show(listBaseResponse.getMsg());
            }
            LoadingDialog.hide();
        }, throwable -> {
            Log.i("TAG", "", throwable);
            LoadingDialog.hide();
        });
    }

    /**
     * 初始化聊天
     */
    private void initChat() {
        // Replaces the container with the same instance each time; commitAllowingStateLoss lets
        // this run even after the state has been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.container, conversationListFragment).commitAllowingStateLoss();


    }

}
