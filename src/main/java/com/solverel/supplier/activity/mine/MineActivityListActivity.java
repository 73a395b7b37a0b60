/*
 * Lists the shop's promotions in a ListView and opens AddNewActivityActivity to add or edit one.
 * onResume reloads the whole list from ActivityPresenter, while a delete removes its row locally
 * after the server confirms. The adapter reads the activities field directly, so each change to it
 * is followed by notifyDataSetChanged.
 */
package com.solverel.supplier.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solverel.supplier.R;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.ActivityPresentation;
import com.solverel.supplier.mvp.presenter.ActivityPresenter;
import com.solverel.supplier.mvp.service.response.user.ActivitiesPage;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺促销列表：满赠、满减，可新增、修改、删除。
 */
public class MineActivityListActivity extends BasePresenterActivity {
    /**
     * The adapter's only data source, replaced on each load and shrunk on each delete.
     */
    private final List<ActivitiesPage> activities = new ArrayList<>();
    private ActivityPresentation.Presenter presenter;
    private BaseAdapter adapter;

    public static void open(AppCompatActivity activity) {
        activity.startActivity(new Intent(activity, MineActivityListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_activity_list);
        Util.setTitleCompat(this, "促销活动");
        Util.setTopLeftClick(this);
        presenter = new ActivityPresenter(this);
        adapter = new ActivityAdapter();
        ((ListView) findViewById(R.id.lv_mine_activity)).setAdapter(adapter);
        // Five nulls open the editor with no existing promotion to change.
        findViewById(R.id.btn_mine_activity_add).setOnClickListener(v ->
                AddNewActivityActivity.open(this, null, null, null, null, null));
    }

    /** AddNewActivityActivity just closes when it saves, so the list is read again on return. */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen.
        presenter.loadActivity(response -> {
            // The list is cleared before the success check, so a failed load leaves an empty list
            // and a toast.
            activities.clear();
            if (response.isSuccess()) {
                activities.addAll(response.getResult());
            } else {
                ToastUtil.show(this, response.getMsg());
            }
            adapter.notifyDataSetChanged();
        }, throwable -> Log.e(TAG, "error", throwable));
    }

    private void delete(ActivitiesPage activity) {
        // The toast shows on success and failure; the list changes only when the server reports
        // success.
        presenter.deleteActivity(activity.getId(), response -> {
            ToastUtil.show(this, response.getMsg());
            if (response.isSuccess()) {
                // The same object bound to the clicked row is removed, so no reload is needed.
                activities.remove(activity);
                adapter.notifyDataSetChanged();
            }
        }, throwable -> Log.e(TAG, "error", throwable));
    }

    private class ActivityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return activities.size();
        }

        @Override
        public Object getItem(int position) {
            return activities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused; each bind overwrites every text and listener, so nothing
            // from the previous item remains.
            View row = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.item_mine_activity, parent, false);
            ActivitiesPage item = activities.get(position);
            // Type "1" is a 满赠 and any other value is a 满减. A 满减 with orderNum 100 and reduceNum
            // 10 reads "满100元减10元".
            boolean give = "1".equals(item.getType());
            ((TextView) row.findViewById(R.id.tv_mine_activity_type)).setText(give ? "满赠" : "满减");
            ((TextView) row.findViewById(R.id.tv_mine_activity_content)).setText(give ? item.getContent()
                    : "满" + item.getOrderNum() + "元减" + item.getReduceNum() + "元");
            // Edit passes every field of the row's promotion into the editor.
            row.findViewById(R.id.tv_mine_activity_edit).setOnClickListener(v -> AddNewActivityActivity.open(
                    MineActivityListActivity.this, item.getId(), item.getType(), item.getContent(), item.getOrderNum(), item.getReduceNum()));
            // Captures this position's item, so a recycled row deletes the item it now shows.
            row.findViewById(R.id.tv_mine_activity_delete).setOnClickListener(v -> delete(item));
            return row;
        }
    }
}
