/*
 * Notification settings screen. getMessage loads NotifyMessage entries through UserPresenter, puts
 * every entry except the one with value "5" into messageEntity for the ListView, and shows entry
 * "5" in its own row driven by tbFive. A click on any switch, in the list or tbFive, calls
 * updateMessage with that entry's value. On success the whole list is reloaded, so every switch is
 * redrawn from the returned memo, where "1" means off and anything else means on.
 */
package com.solverel.supplier.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.UserPresentation;
import com.solverel.supplier.mvp.presenter.UserPresenter;
import com.solverel.supplier.mvp.service.response.user.NotifyMessage;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class MessageSettingActivity extends BasePresenterActivity {
    /**
     * Backs the adapter. It is cleared and refilled in place, so the adapter always reads the same
     * list.
     */
    private List<NotifyMessage> messageEntity = new ArrayList<>();
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.iv_shar)
    ImageView ivShar;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.message_setting_list_view)
    ListView messageSettingListView;

    @BindView(R.id.message_ignore_view)
    LinearLayout messageIgnoreView;
    @BindView(R.id.tb_five)ToggleButton tbFive;

    private String value;
    private Adapter adapter;
    private UserPresentation.Presenter presenter;
    /**
     * Set only once a load returns the value "5" entry. Until then it is null, and tbFive clicks
     * do nothing.
     */
    private NotifyMessage messageIgnore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        ButterKnife.bind(this);
        Util.setTitleCompat(this, "消息通知设置");
        presenter = new UserPresenter(this);
        adapter = new Adapter();
        messageSettingListView.setAdapter(adapter);
        getMessage();
        // Only the entry's value is sent, not the switch's new checked state. The shown state is
        // then reset from the memo in the reloaded list.
        tbFive.setOnClickListener(view -> {
            if(messageIgnore != null) {
                updateMessage(messageIgnore.getValue());
            }
        });
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void updateMessage(String value) {
        // A successful change reloads the settings, and a failed one shows the server message and
        // puts the switches back as saved.
        presenter.modifyMsgNotify(value, (baseResponse -> {
                    if (baseResponse.isSuccess()) {
                        getMessage();
                    } else {
                        ToastUtil.show(baseResponse.getMsg());
                        showSaved();
                    }
                }),
                (throwable -> {
                    Log.e(TAG, throwable.toString());
                    showSaved();
                }));
    }

    /** Puts the switches back as the last load saved them. */
    private void showSaved() {
        adapter.notifyDataSetChanged();
        if (messageIgnore != null) {
            tbFive.setChecked(!"1".equals(messageIgnore.getMemo()));
        }
    }

    private void getMessage() {

        presenter.loadNotifyMessage(messageListBaseResponse -> {
            if(messageListBaseResponse.isSuccess()){
                // Clearing first keeps a reload from appending duplicate rows.
                messageEntity.clear();
                int size = messageListBaseResponse.getResult().size();
                for(int i=0;i<size;i++){
                    NotifyMessage message = messageListBaseResponse.getResult().get(i);
                    // If the result holds values 1, 2, 5 and 6, then 1, 2 and 6 go to the list and
                    // 5 goes to the separate row, which becomes visible.
                    if("5".equals(message.getValue())){
                        messageIgnoreView.setVisibility(View.VISIBLE);
                        messageIgnore = message;
                        // Memo "1" shows the switch as off. Any other memo, including null, shows
                        // it as on.
                        if("1".equals(messageIgnore.getMemo())){
                            tbFive.setChecked(false);
                        }else{
                            tbFive.setChecked(true);
                        }

                    }else{
                        messageEntity.add(message);
                    }
                }
                // The list is redrawn once, after all entries are sorted.
                adapter.notifyDataSetChanged();
            }else{
                ToastUtil.show(messageListBaseResponse.getMsg());
            }
        },(throwable->{
            Log.e(TAG,throwable.toString());
        }));
    }



    /**
     * Reads messageEntity directly, so it shows whatever the last successful getMessage stored.
     */
    private class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messageEntity.size();
        }

        @Override
        public NotifyMessage getItem(int i) {
            return messageEntity.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the row id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each call builds a row from activity_message_setting_v2 and fills it from the entry
            // at position i.
            View views = LayoutInflater.from(MessageSettingActivity.this).inflate(R.layout.activity_message_setting_v2, null);
            TextView name = (TextView) views.findViewById(R.id.message_setting_item_name);
            ToggleButton toggleButton = (ToggleButton) views.findViewById(R.id.message_setting_item_tb);
            name.setText(messageEntity.get(i).getValuename());
            String s = messageEntity.get(i).getMemo();
            // Same memo rule as tbFive: "1" is off, everything else is on.
            if ("1".equals(s)) {
                toggleButton.setChecked(false);
            } else {
                toggleButton.setChecked(true);
            }

            // The listener captures position i, so a click updates the entry at that position.
            // After success getMessage refills the list and the rows are rebuilt.
            toggleButton.setOnClickListener(view1 -> updateMessage(messageEntity.get(i).getValue()));

            return views;
        }
    }
}
