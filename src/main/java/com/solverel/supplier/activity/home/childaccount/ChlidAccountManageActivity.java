/*
 * Shows a paged list of employ records fetched through ChlidAccountModel, and lets the user delete
 * a record, toggle its isnotify flag or reveal its pwd. Each request passes this activity as the
 * ViewInterFace callback along with a tag ("employ", "del" or "notify"), and onDataSuccess
 * switches on that tag to update dataList and the views. Paging state is shared by pageIndex, the
 * footer state kept by RecyclerViewStateUtils and the last parsed ChlidEmployEntity. onStart,
 * onRefresh and a successful notify each clear dataList and reload from page 1, while scrolling to
 * the end appends the next page. PreviewHandler only resets the footer once a page has been
 * handled or has failed.
 */
package com.solverel.supplier.activity.home.childaccount;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solverel.supplier.R;
import com.solverel.supplier.entity.ChlidEmployEntity;
import com.solverel.supplier.entity.ChlidEmployEntity.Result.Employ;
import com.solverel.supplier.https.intefaces.ViewInterFace;
import com.solverel.supplier.https.model.ChlidAccountModel;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.ColoredSnackbar;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.views.recyleview.EndlessRecyclerOnScrollListener;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;
import com.solverel.supplier.views.recyleview.LoadingFooter;
import com.solverel.supplier.views.recyleview.RecyclerViewStateUtils;
import com.solverel.supplier.views.recyleview.RecyclerViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Description: 子账号管理
 */


public class ChlidAccountManageActivity extends BasePresenterActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ViewInterFace {
    private RelativeLayout top_back;
    private RelativeLayout top_rel_right;
    private TextView top_right;
    private TextView top_title;
    private Button add_child_account;
    private LinearLayout lin_no_child;
    private LinearLayout lin_child;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeLayout;
    private DataAdapter mDataAdapter = null;
    private PreviewHandler mHandler = new PreviewHandler(this);
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    /**
     * One-based page number sent as pageNum; it is raised before a next-page request and lowered
     * again when that request fails or passes the last page.
     */
    private int pageIndex = 1;
    private ChlidAccountModel chlidAccountModel = new ChlidAccountModel(this);
    /**
     * Rows gathered from every page loaded since the last reset; DataAdapter reads it directly for
     * counts and binding.
     */
    private ArrayList<Employ> dataList;
    /**
     * Last parsed "employ" response; its result.size is the upper bound that onLoadNextPage checks
     * pageIndex against.
     */
    private ChlidEmployEntity chlidEmployEntity;
    /**
     * Adapter position of the row whose delete button was tapped; it is read again when the dialog
     * is confirmed and when the "del" response removes the row, so it must not change in between.
     */
    private int postion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_childaccountmanage);
        initView();
        initEvent();
    }

    /**
     * Runs on first display and again on return from AddChildAccountActivity, so the list always
     * restarts at page 1 and shows accounts added there.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LoadingDialog.showDialog(this);
        if (dataList.size() > 0) {
            dataList.clear();
        }
        pageIndex = 1;
        getEmploy();
    }

    /**
     * The response comes back through onDataSuccess with tag "employ", which appends its list to
     * dataList.
     */
    private void getEmploy() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("pageNum", pageIndex + "");
        chlidAccountModel.getEmploy("employ", this, params);
    }

    /**
     * The "del" response removes dataList[postion], so the row is only dropped from the list once
     * the server reports success.
     */
    private void delEmpoly(String id) {
        LoadingDialog.showDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("employId", id);
        chlidAccountModel.delEmploy("del", this, params);
    }

    /**
     * A successful "notify" response reloads the whole list from page 1, so the row's isnotify
     * icon is redrawn from server data, not changed locally.
     */
    private void notifyEmpoly(String employId) {
        LoadingDialog.showDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("employId", employId);
        chlidAccountModel.notifyEmploy("notify", this, params);
    }

    /**
     * dataList must be created here, before onStart reads its size, and the inner adapter is
     * wrapped so RecyclerViewStateUtils can attach a loading footer to it.
     */
    public void initView() {
        top_back = findViewById(R.id.top_back);
        top_rel_right = findViewById(R.id.top_rel_right);
        top_right = findViewById(R.id.top_right);
        top_title = findViewById(R.id.top_title);
        add_child_account = findViewById(R.id.add_child_account);
        lin_no_child = findViewById(R.id.lin_no_child);
        lin_child = findViewById(R.id.lin_child);

        mRecyclerView = findViewById(R.id.child_recycle);

        top_title.setText("子账号管理");

        dataList = new ArrayList<>();
        mDataAdapter = new DataAdapter();
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mSwipeLayout = findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.white, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setProgressBackgroundColor(R.color.holo_blue_bright);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

    }

    public void initEvent() {
        top_back.setOnClickListener(this);
        add_child_account.setOnClickListener(this);
        top_rel_right.setOnClickListener(this);
    }

    /**
     * Both the title-bar button and the button in the empty view open AddChildAccountActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.top_rel_right:
                Intent intent = new Intent(this, AddChildAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.add_child_account:
                Intent intent1 = new Intent(this, AddChildAccountActivity.class);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Called when the list is scrolled to its end; the Loading footer state acts as the in-flight
     * flag that blocks a second request for the same page.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);
            if (state == LoadingFooter.State.Loading) {
                Log.d("@Cundong", "the state is Loading, just wait..");
                return;
            }
            // Example: with result.size 3 and pageIndex 3, the increment gives 4, which is over 3,
            // so it goes back to 3 and the footer shows TheEnd without a request.
            pageIndex++;
            if (pageIndex > chlidEmployEntity.result.size) {
                pageIndex--;
                RecyclerViewStateUtils.setFooterViewState(ChlidAccountManageActivity.this, mRecyclerView, 10, LoadingFooter.State.TheEnd, null);
                return;
            }
            // loading more
            RecyclerViewStateUtils.setFooterViewState(ChlidAccountManageActivity.this, mRecyclerView, 10, LoadingFooter.State.Loading, null);
            getEmploy();
        }
    };

    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(ChlidAccountManageActivity.this, mRecyclerView, 10, LoadingFooter.State.Loading, null);
        }
    };

    /**
     * The spinner is stopped at once rather than on response, and the snackbar is shown as soon as
     * the request is sent, before any new data arrives.
     */
    @Override
    public void onRefresh() {
        // 停止刷新动画
        mSwipeLayout.setRefreshing(false);
        // The adapter is notified right after clearing, so no row is bound while dataList is empty
        // but the adapter still reports the old count.
        if (dataList.size() > 0) {
            dataList.clear();
            mDataAdapter.notifyDataSetChanged();
        }
        pageIndex = 1;
        getEmploy();
        ColoredSnackbar.info(Snackbar.make(mRecyclerView, "数据已更新....", Snackbar.LENGTH_SHORT)).show();
    }


    /**
     * JSONException from getBoolean, for example when the "success" key is missing, is caught and
     * logged, so the dialog is still hidden but no view changes.
     */
    @Override
    public void onDataSuccess(String tag, Object data) {
        LoadingDialog.hide();
        JSONObject object = (JSONObject) data;
        try {
            switch (tag) {
                case "employ":
                    if (object.getBoolean("success")) {
                        chlidEmployEntity = JSON.parseObject(data.toString(), ChlidEmployEntity.class);
                        // Visibility is decided by this response's list alone; a page with no
                        // items switches to the empty view even if earlier pages filled dataList.
                        if (chlidEmployEntity.result.list.size() > 0) {
                            top_rel_right.setVisibility(View.VISIBLE);
                            top_right.setText("添加");
                            lin_no_child.setVisibility(View.GONE);
                            lin_child.setVisibility(View.VISIBLE);
                        } else {
                            lin_no_child.setVisibility(View.VISIBLE);
                            lin_child.setVisibility(View.GONE);
                            top_rel_right.setVisibility(View.GONE);
                        }
                        for (int i = 0; i < chlidEmployEntity.result.list.size(); i++) {
                            dataList.add(chlidEmployEntity.result.list.get(i));
                        }
                        mDataAdapter.notifyDataSetChanged();
                        // Resets the footer to Normal so the next scroll to the end can request
                        // another page.
                        mHandler.sendEmptyMessage(-1);
                    } else {
                        ToastUtil.show(this, object.optString("msg"));
                        // Lowers pageIndex back if this was a next-page request, so the same page
                        // is asked for again on the next scroll.
                        restoreNextPage();
                    }
                    break;
                case "del":
                    if (object.getBoolean("success")) {
                        // Uses the position stored by the delete click; after removal the empty
                        // view and the title-bar button are switched to match the remaining count.
                        dataList.remove(postion);
                        mDataAdapter.notifyDataSetChanged();
                        if (dataList.size() == 0) {
                            top_rel_right.setVisibility(View.GONE);
                            lin_no_child.setVisibility(View.VISIBLE);
                            lin_child.setVisibility(View.GONE);
                        } else {
                            top_rel_right.setVisibility(View.VISIBLE);
                            lin_no_child.setVisibility(View.GONE);
                            lin_child.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtil.show(this, object.optString("msg"));
                    }
                    break;
                case "notify":
                    // On success every loaded page is dropped and only page 1 is requested again,
                    // so rows from later pages must be scrolled in once more.
                    if (object.getBoolean("success")) {
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }
                        pageIndex = 1;
                        getEmploy();
                    } else {
                        ToastUtil.show(this, object.optString("msg"));
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e("ChlidAccountManage", "onDataSuccess " + tag, e);
        }
    }

    /**
     * Hides the dialog and undoes any pending page increment, as a failed "employ" response does.
     */
    @Override
    public void onFailture(Throwable e) {
        LoadingDialog.hide();
        restoreNextPage();
    }

    /**
     * Acts only while the footer is Loading, which means a next-page request was in flight.
     * Example: a failed load of page 3 sets pageIndex back to 2, and the next scroll raises it to
     * 3 again. It never drops below 1, and the -1 message makes the footer Normal again, without
     * which onLoadNextPage would keep returning early.
     */
    private void restoreNextPage() {
        if (RecyclerViewStateUtils.getFooterViewState(mRecyclerView) == LoadingFooter.State.Loading) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            mHandler.sendEmptyMessage(-1);
        }
    }

    /**
     * Hides the loading dialog and changes nothing else; the status flag is not used here.
     */
    @Override
    public void onErrorStatus(boolean status) {
        LoadingDialog.hide();
    }

    /**
     * Static and holding only a weak reference, so a queued message does not keep the activity
     * alive; messages arriving after it is gone or finishing are dropped.
     */
    private static class PreviewHandler extends Handler {
        private WeakReference<ChlidAccountManageActivity> ref;

        PreviewHandler(ChlidAccountManageActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ChlidAccountManageActivity activity = ref.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // what codes: -3 shows a network-error footer that uses mFooterClick, -2 refreshes the
            // wrapping adapter, and -1 returns the footer to Normal.
            switch (msg.what) {
                case -3:
                    RecyclerViewStateUtils.setFooterViewState(activity, activity.mRecyclerView, 10, LoadingFooter.State.NetWorkError, activity.mFooterClick);
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                case -1:
                    RecyclerViewStateUtils.setFooterViewState(activity.mRecyclerView, LoadingFooter.State.Normal);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Binds dataList rows into item_chlidmanage views; it is wrapped by
     * HeaderAndFooterRecyclerViewAdapter, so its positions exclude the footer.
     */
    private class DataAdapter extends RecyclerView.Adapter {
        private LayoutInflater mLayoutInflater = LayoutInflater.from(ChlidAccountManageActivity.this);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = new ViewHolder(mLayoutInflater.inflate(R.layout.item_chlidmanage, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Employ item = dataList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_chlid_name.setText(item.name);
            viewHolder.tv_chlid_phone.setText(item.tel);
            // Each bind masks the password and shows the closed-eye icon whatever item.eye holds,
            // so a recycled or rebound row always starts hidden.
            viewHolder.tv_chlid_password.setText("******");
            viewHolder.image_chlid_eye.setBackgroundResource(R.mipmap.icon_eye_close);
            // isnotify selects both the check icon and the colour of the message text.
            if (item.isnotify) {
                viewHolder.image_chlid_check.setBackgroundResource(R.mipmap.icon_checkred);
                viewHolder.tv_chlid_msg.setTextColor(getResources().getColor(R.color.check));
            } else {
                viewHolder.image_chlid_check.setBackgroundResource(R.mipmap.icon_nocheck);
                viewHolder.tv_chlid_msg.setTextColor(getResources().getColor(R.color.six_6));
            }

        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_chlid_name;
            private TextView tv_chlid_phone;
            private TextView tv_chlid_password;
            private RelativeLayout rel_kong;
            private TextView tv_chlid_msg;
            private ImageView image_chlid_check;
            private RelativeLayout rel_delete;
            private RelativeLayout rel_chlid_eye;
            private ImageView image_chlid_eye;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_chlid_name = itemView.findViewById(R.id.tv_chlid_name);
                tv_chlid_phone = itemView.findViewById(R.id.tv_chlid_phone);
                tv_chlid_password = itemView.findViewById(R.id.tv_chlid_password);
                rel_kong = itemView.findViewById(R.id.rel_kong);
                tv_chlid_msg = itemView.findViewById(R.id.tv_chlid_msg);
                image_chlid_check = itemView.findViewById(R.id.image_chlid_check);
                rel_delete = itemView.findViewById(R.id.rel_delete);
                rel_chlid_eye = itemView.findViewById(R.id.rel_chlid_eye);
                image_chlid_eye = itemView.findViewById(R.id.image_chlid_eye);
                // The position goes into the shared field, not a local, because the confirm button
                // and the "del" response read it later.
                rel_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);
                        showDialog();
                    }
                });
                image_chlid_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is taken through RecyclerViewUtils at click time, so it matches
                        // the row's current place in dataList.
                        int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);
                        notifyEmpoly(dataList.get(postion).employId);
                    }
                });
                rel_chlid_eye.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);
                        // Flips eye on the item and updates only this row's views directly,
                        // without notifying the adapter.
                        if (dataList.get(postion).eye) {
                            dataList.get(postion).eye = false;
                            image_chlid_eye.setBackgroundResource(R.mipmap.icon_eye_close);
                            tv_chlid_password.setText("******");
                        } else {
                            dataList.get(postion).eye = true;
                            image_chlid_eye.setBackgroundResource(R.mipmap.icon_eye_open);
                            tv_chlid_password.setText(dataList.get(postion).pwd);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

    }

    /**
     * Notifies the wrapping adapter, not DataAdapter, so the footer is rebound too; only
     * PreviewHandler calls it.
     */
    private void notifyDataSetChanged() {
        mHeaderAndFooterRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Cancel just dismisses; only confirm sends the delete request.
     */
    private void showDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).
                setTitle("确定删除？")
                .setNegativeButton("取消", (dialogInterface, which) -> dialogInterface.dismiss())
                .setPositiveButton("确定", (dialogInterface, which) -> {
                    deleteSelectedEmploy();
                }).create();
        dialog.show();
    }

    /**
     * Reads postion at confirm time, so it deletes the row chosen by the most recent delete tap.
     */
    private void deleteSelectedEmploy() {
        delEmpoly(dataList.get(postion).employId);
    }

}
