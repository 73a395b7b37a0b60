/*
 * Lists stores that have bought from the supplier but are not yet members, one page at a time, and
 * lets the user tick some of them and add them as members at a chosen V1–V3 level. The sort taps,
 * onResume and the endless-scroll listener all call addOldClienteleList, which sends pageIndex,
 * sortType and nameStr to OldClienteleSetModel. Replies come back through onDataSuccess, told
 * apart by their tag. The shared dataList holds each row's check flag, which is read by the row
 * checkboxes, the select-all box, getCheckId and the removal after a successful add.
 * PreviewHandler puts the load-more footer back after each list change.
 */
package com.solverel.supplier.activity.home.oldclientele;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.store.MenDianDetailActivity;
import com.solverel.supplier.entity.UncheckOldClienteleEntity;
import com.solverel.supplier.https.intefaces.ViewInterFace;
import com.solverel.supplier.https.model.OldClienteleSetModel;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.recyleview.EndlessRecyclerOnScrollListener;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;
import com.solverel.supplier.views.recyleview.LoadingFooter;
import com.solverel.supplier.views.recyleview.RecyclerViewStateUtils;
import com.solverel.supplier.views.recyleview.RecyclerViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class AddOldClienteleActivity extends BasePresenterActivity implements ViewInterFace {
    /**
     * Passed to every footer-state call, and sent as pageSize in addOldClienteleList.
     */
    private static final int REQUEST_COUNT = 10;
    @BindView(R.id.tv_add_old_clientele)
    TextView tv_add_old_clientele;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ll_num)
    LinearLayout ll_num;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.select_all_unchecked_vip)
    CheckBox select_all_unchecked_vip;
    @BindView(R.id.noGood)
    View noGood;
    private DataAdapter mDataAdapter = null;
    /**
     * Holds the activity only weakly, so queued messages never keep a finished screen alive;
     * handleMessage drops them once the activity is gone or finishing.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    /**
     * Backing rows for DataAdapter, where each row's check flag is its selection state. A new sort
     * clears it, page 1 replaces it and later pages append to it.
     */
    private ArrayList<UncheckOldClienteleEntity.Result.Shop> dataList = new ArrayList<>();
    /**
     * The 1-based page requested next. The scroll listener raises it, a failed next page gives it
     * back, and a re-sort, onResume or a successful add resets it to 1.
     */
    private int pageIndex = 1;
    OldClienteleSetModel oldClienteleSetModel = new OldClienteleSetModel(this);
    Unbinder unbinder;
    /**
     * "0" sorts by trade amount and "1" by order count; the value also picks the reminder text in
     * onBindViewHolder.
     */
    private String sortType = "0";
    /**
     * Sent as the name filter. Nothing here assigns it again, so this screen always asks with an
     * empty filter; search runs in its own activity.
     */
    private String nameStr = "";
    private RelativeLayout top_rel_right;
    private ImageView iv_shar;
    /**
     * The most recent successful list reply. Load-more reads result.size from it as the page
     * bound, so it must be set before the first scroll-triggered load.
     */
    private UncheckOldClienteleEntity uncheckOldClienteleEntity;
    private String tag;
    private LevelAdapter levelAdapter;
    private ArrayList<String> levelStr = new ArrayList<>();
    /**
     * Index into levelStr (0–2) of the highlighted grade. It carries over between dialog openings,
     * and the grade sent is level + 1.
     */
    private int level = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_old_clientele);
        Util.setTitleCompat(this, "添加会员");
        Util.setTopLeftClick(this);
        // Must run before any @BindView field is used below.
        ButterKnife.bind(this);
        // The list order sets the grade: position 0 is sent as grade 1.
        levelStr.add("V1会员");
        levelStr.add("V2会员");
        levelStr.add("V3会员");
        top_rel_right = (RelativeLayout) findViewById(R.id.top_rel_right);
        iv_shar = (ImageView) findViewById(R.id.iv_shar);
        iv_shar.setVisibility(View.VISIBLE);
        iv_shar.setImageResource(R.mipmap.icon_clientele_search);
        mDataAdapter = new DataAdapter();
        // The data adapter is wrapped so that RecyclerViewStateUtils can attach the loading
        // footer.
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        //搜索
        RxView.clicks(top_rel_right).subscribe(o -> {
            startActivity(new Intent(this, AddOldClienteleSearchActivity.class));
        });
        //按交易额
        RxView.clicks(ll_money).subscribe(o -> {
            tv_money.setTextColor(getApplicationContext().getResources().getColor(R.color.backColor));
            tv_num.setTextColor(getApplicationContext().getResources().getColor(R.color.six_6));
            sortType = "0";
            pageIndex = 1;
            dataList.clear();
            mDataAdapter.notifyDataSetChanged();
            mHandler.sendEmptyMessage(-1);
            select_all_unchecked_vip.setChecked(false);
            LoadingDialog.showDialog(this);
            addOldClienteleList(nameStr);
        });
        //按交易次数
        RxView.clicks(ll_num).subscribe(o -> {
            tv_num.setTextColor(getApplicationContext().getResources().getColor(R.color.backColor));
            tv_money.setTextColor(getApplicationContext().getResources().getColor(R.color.six_6));
            sortType = "1";
            pageIndex = 1;
            dataList.clear();
            mDataAdapter.notifyDataSetChanged();
            mHandler.sendEmptyMessage(-1);
            select_all_unchecked_vip.setChecked(false);
            LoadingDialog.showDialog(this);
            addOldClienteleList(nameStr);
        });
        RxView.clicks(tv_add_old_clientele).subscribe(o -> {
            // An empty id string means no row is ticked.
            if ("".equals(getCheckId())) {
                ToastUtil.show(this, "至少勾选一个");
            } else {
                showUpdateLenvelDialog();
            }
        });
        RxView.clicks(select_all_unchecked_vip).subscribe(o -> {
            // The click arrives after the CheckBox has toggled itself, so isChecked() is already
            // the new state, and every row's flag is copied from it.
            if (select_all_unchecked_vip.isChecked()) {
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).check = true;
                }

            } else {
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).check = false;
                }
            }
            mDataAdapter.notifyDataSetChanged();
            mHandler.sendEmptyMessage(-1);
        });
        // The first fetch comes from onResume, and its reply hides this dialog.
        LoadingDialog.showDialog(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, for example from search or store detail. It
        // reloads page 1 with the current sortType, so the rows are replaced.
        pageIndex = 1;
        addOldClienteleList(nameStr);
    }

    //添加会员对话框
    private void showUpdateLenvelDialog() {
        // A new adapter each time, but it highlights the row at level, so the last choice is kept.
        levelAdapter = new LevelAdapter();
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_update_level, null);
        layout.setGravity(Gravity.CENTER);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(layout);
        LinearLayout ll_yes = layout.findViewById(R.id.ll_yes);
        LinearLayout ll_no = layout.findViewById(R.id.ll_no);
        GridView gv_level = layout.findViewById(R.id.gv_level);
        gv_level.setAdapter(levelAdapter);
        gv_level.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembers the tapped grade and redraws the grid so the highlight moves.
                level = position;
                levelAdapter.notifyDataSetChanged();

            }
        });
        ll_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingDialog.showDialog(AddOldClienteleActivity.this);
                // Ticked ids are gathered at confirm time, so changes made while the dialog is
                // open are included.
                addOldClientele(getCheckId());
                dialog.dismiss();
            }
        });
        ll_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    //添加老会员
    private void addOldClientele(String ids) {
        // A local variable, so the tag field is untouched; the reply is routed to the
        // "addOldClientele" case.
        String tag = "addOldClientele";
        HashMap<String, String> params = new HashMap<>();
        params.put("memo", "");
        // Turns the 0-based index into a grade: tapping "V2会员" gives level 1 and sends grade "2".
        params.put("grade", (level + 1) + "");
        params.put("status", "1");
        params.put("storeIds", ids);
        oldClienteleSetModel.oldClienteleOperate(tag, this, params);
    }

    /**
     * Builds the comma-separated storeIds of ticked rows in list order. Each id is prefixed with a
     * comma and the leading one is cut off: ticked ids 34 and 56 give ",34,56" and then "34,56".
     * Returns "" when nothing is ticked.
     */
    private String getCheckId() {
        String idStr = "";
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).check) {
                idStr = idStr + "," + dataList.get(i).storeId;
            }
        }
        if (!"".equals(idStr)) {
            idStr = idStr.substring(1);
        }
        return idStr;
    }

    private void addOldClienteleList(String nameStr) {
        // Stores the tag in the field; the reply is matched on the "addOldClienteleList" case.
        tag = "addOldClienteleList";
        HashMap<String, String> params = new HashMap<>();
        params.put("nameStr", nameStr);
        params.put("pageNum", pageIndex + "");
        params.put("pageSize", String.valueOf(REQUEST_COUNT));//每页展示多少条
        params.put("sortType", sortType);//0按交易额 1按交易次数
        oldClienteleSetModel.addOldClienteleList(tag, this, params);
    }

    @Override
    public void onDataSuccess(String tag, Object data) {
        try {
            Log.i("test", data.toString());
            // The reply is cast to JSONObject; a failed cast or a missing key jumps to the catch,
            // which still hides loading.
            JSONObject object = (JSONObject) data;
            switch (tag) {
                case "addOldClientele":
                    ToastUtil.show(AddOldClienteleActivity.this, object.optString("msg"));
                    if (object.getBoolean("success")) {
                        // For this code the success reply only hides loading and returns, so the
                        // rows and their ticks stay as they were.
                        if (object.getString("code").equals("R02044")) {
                            LoadingDialog.hide();
                            return;
                        }
                        LoadingDialog.hide();
                        select_all_unchecked_vip.setChecked(false);
                        // Drops the rows that were just added. i-- is needed because a removal
                        // shifts the next row into slot i: with A and B ticked and C not, removing
                        // A moves B to 0, and without the step back B would be skipped.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).check) {
                                dataList.remove(i);
                                i--;
                            }
                        }
                        mDataAdapter.notifyDataSetChanged();
                        mHandler.sendEmptyMessage(-1);
                        // Added stores leave the server list and shift later pages, so page 1 is
                        // fetched again.
                        pageIndex = 1;
                        addOldClienteleList(nameStr);
                    } else {
                        // On failure every tick is cleared, so the user starts the selection
                        // again.
                        LoadingDialog.hide();
                        select_all_unchecked_vip.setChecked(false);
                        for (int i = 0; i < dataList.size(); i++) {
                            dataList.get(i).check = false;
                        }
                        mDataAdapter.notifyDataSetChanged();
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                case "addOldClienteleList":
                    LoadingDialog.hide();
                    if (object.getBoolean("success")) {
                        uncheckOldClienteleEntity = JSON.parseObject(data.toString(), UncheckOldClienteleEntity.class);
                        // The list is shown only when the reply has a non-null list and
                        // result.size > 0; otherwise the empty view replaces it.
                        if (uncheckOldClienteleEntity.result.list != null && uncheckOldClienteleEntity.result.size > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            noGood.setVisibility(View.GONE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            noGood.setVisibility(View.VISIBLE);
                        }
                        // Page 1 replaces the rows; a later page is appended after them.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        if (uncheckOldClienteleEntity.result.list != null) {
                            dataList.addAll(uncheckOldClienteleEntity.result.list);
                        }
                        mDataAdapter.notifyDataSetChanged();
                        mHandler.sendEmptyMessage(-1);
                    } else {
                        ToastUtil.show(AddOldClienteleActivity.this, object.optString("msg"));
                        resetLoadMoreFooter();
                    }
                    break;

            }
        } catch (Exception e) {
            e.getMessage();
            // Any parse or cast error ends here; loading is hidden and nothing else changes.
            LoadingDialog.hide();
        }
    }

    @Override
    public void onFailture(Throwable e) {
        // Network failure: the loading dialog is dismissed, the rows stay as they were, and a
        // pending load-more gives back its page so scrolling can request it again.
        LoadingDialog.hide();
        resetLoadMoreFooter();
    }

    private void resetLoadMoreFooter() {
        if (RecyclerViewStateUtils.getFooterViewState(mRecyclerView) == LoadingFooter.State.Loading && pageIndex > 1) {
            pageIndex--;
        }
        mHandler.sendEmptyMessage(-1);
    }

    @Override
    public void onErrorStatus(boolean status) {
        LoadingDialog.hide();
    }

    /**
     * Refreshes the wrapping adapter, footer included; PreviewHandler uses it for message -2.
     */
    private void notifyDataSetChanged() {
        mHeaderAndFooterRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * footer refreshing
     */
    private boolean mIsRefreshing = false;
    /**
     * footer click
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retry from the network-error footer only switches the footer back to Loading.
            RecyclerViewStateUtils.setFooterViewState(AddOldClienteleActivity.this, mRecyclerView, REQUEST_COUNT, LoadingFooter.State.Loading, null);
        }
    };
    /**
     * load more
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A footer still in Loading means a page request is in flight, so further scroll
            // triggers are ignored.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);
            if (state == LoadingFooter.State.Loading) {
                Log.d("@Cundong", "the state is Loading, just wait..");
                return;
            } else {
                // Moves to the next page and checks it against result.size of the last reply. For
                // example, with size 3 and pageIndex 3, the step gives 4 > 3, so it steps back to
                // 3 and shows the end footer instead of fetching.
                pageIndex++;
                int page = uncheckOldClienteleEntity.result.size;

                if (pageIndex > page) {
                    pageIndex--;
                    RecyclerViewStateUtils.setFooterViewState(AddOldClienteleActivity.this, mRecyclerView, REQUEST_COUNT, LoadingFooter.State.TheEnd, null);

                } else {

                    // Shows the loading footer before fetching; the reply sends -1 to set it back
                    // to Normal.
                    RecyclerViewStateUtils.setFooterViewState(AddOldClienteleActivity.this, mRecyclerView, REQUEST_COUNT, LoadingFooter.State.Loading, null);
                    addOldClienteleList(nameStr);
                }

            }

        }
    };

    /********************************************************************************
     * handler
     ********************************************************************************/
    private static class PreviewHandler extends Handler {
        private WeakReference<AddOldClienteleActivity> ref;

        PreviewHandler(AddOldClienteleActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AddOldClienteleActivity activity = ref.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            // -1 sets the footer to Normal, -2 refreshes the wrapping adapter, and -3 shows the
            // network-error footer whose click retries through mFooterClick.
            switch (msg.what) {
                case -1:
                    RecyclerViewStateUtils.setFooterViewState(activity.mRecyclerView, LoadingFooter.State.Normal);
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                case -3:
                    RecyclerViewStateUtils.setFooterViewState(activity, activity.mRecyclerView, REQUEST_COUNT, LoadingFooter.State.NetWorkError, activity.mFooterClick);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Binds each dataList row to an item view; row count and content always come from the shared
     * list.
     */
    private class DataAdapter extends RecyclerView.Adapter {
        private LayoutInflater mLayoutInflater;

        DataAdapter() {
            this.mLayoutInflater = LayoutInflater.from(AddOldClienteleActivity.this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_unchecked_old_clientele, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            UncheckOldClienteleEntity.Result.Shop item = dataList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // The stored image path is appended to a fixed host prefix, with a placeholder
            // drawable.
            ImageUtil.displayImage(AddOldClienteleActivity.this, "http://files.example/" + item.path, viewHolder.iv_good, R.drawable.aaaaa_h);
            viewHolder.tv_good_name.setText(item.storeName);
            viewHolder.tv_manage_scope.setText("经营范围：" + item.mgrScope);
            viewHolder.tv_address.setText("详细地址：" + item.addr);
            // The reminder depends on sortType: "0" shows the amount, "1" the order count and ""
            // both. Any other value leaves the recycled text unchanged.
            if ("0".equals(sortType)) {
                viewHolder.tv_reminder.setText("交易提示：该门店购买您商品的交易额累积为" + item.totalDealMoney + "元");
            } else if ("1".equals(sortType)) {
                viewHolder.tv_reminder.setText("交易提示：该门店购买您商品的下单次数为" + item.totalOrderNum + "次");
            } else if ("".equals(sortType)) {
                viewHolder.tv_reminder.setText("交易提示：该门店购买您商品的交易额累积为" + item.totalDealMoney + "元,下单次数为" + item.totalOrderNum + "次");
            }


            // Set from the flag on every bind, because recycled holders would otherwise show
            // another row's tick.
            if (item.check) {
                viewHolder.select_unchecked_vip.setChecked(true);

            } else {
                viewHolder.select_unchecked_vip.setChecked(false);
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout ll_item;
            private ImageView iv_good;
            private TextView tv_good_name, tv_manage_scope, tv_address, tv_reminder;
            private CheckBox select_unchecked_vip;

            public ViewHolder(View itemView) {
                super(itemView);
                ll_item = itemView.findViewById(R.id.ll_item);
                iv_good = (ImageView) itemView.findViewById(R.id.iv_good);
                tv_good_name = (TextView) itemView.findViewById(R.id.tv_good_name);
                tv_manage_scope = (TextView) itemView.findViewById(R.id.tv_manage_scope);
                tv_address = (TextView) itemView.findViewById(R.id.tv_address);
                tv_reminder = (TextView) itemView.findViewById(R.id.tv_reminder);
                select_unchecked_vip = (CheckBox) itemView.findViewById(R.id.select_unchecked_vip);
                select_unchecked_vip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Maps this holder to its dataList index through RecyclerViewUtils.
                        int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);

                        // Ticking a row sets its flag and checks select-all only when every row is
                        // ticked: with 3 rows and 2 ticked, ticking the third gives checkedCount = 3.
                        // Unticking always clears select-all.
                        if (select_unchecked_vip.isChecked()) {
                            dataList.get(postion).check = true;
                            int checkedCount = 0;
                            for (int i = 0; i < dataList.size(); i++) {
                                if (dataList.get(i).check) {
                                    checkedCount++;
                                }
                            }
                            if (checkedCount == dataList.size()) {
                                select_all_unchecked_vip.setChecked(true);
                            } else {
                                select_all_unchecked_vip.setChecked(false);
                            }

                        } else {
                            dataList.get(postion).check = false;
                            select_all_unchecked_vip.setChecked(false);
                        }


                    }
                });
                //详情
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);
                        Intent intent = new Intent(AddOldClienteleActivity.this, MenDianDetailActivity.class);
                        // Opens the store detail screen for this row's storeId.
                        intent.putExtra("id", dataList.get(postion).storeId);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * One grid cell per levelStr entry; the dialog's click handler reads only the position, not
     * getItem or getItemId.
     */
    private class LevelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return levelStr.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new cell on every call, without reusing convertView.
            View view = LayoutInflater.from(AddOldClienteleActivity.this).inflate(R.layout.item_update_level, null);
            TextView tv_item_level = view.findViewById(R.id.tv_item_level);
            tv_item_level.setText(levelStr.get(position));
            // Only the cell at level gets the highlight background and colour; the others get
            // plain text colour.
            if (position == level) {
                tv_item_level.setBackground(getResources().getDrawable(R.mipmap.bg_level_check));
                tv_item_level.setTextColor(getResources().getColor(R.color.df4554));
            } else {
                tv_item_level.setTextColor(getResources().getColor(R.color.six_3));
            }
            return view;
        }
    }

}
