/*
 * Shows the supplier's member list for one selected tier, ten stores per page, with pop-up filters
 * for tier and sort order and actions to search, add, delete a store or change its tier. onResume
 * and every filter choice call getData, which resets to page 1 and clears dataList before
 * getOldClientele asks OldClienteleSetModel for data. The model answers through onDataSuccess with
 * a string tag naming the request, and that tag picks the branch that runs. The fields
 * levelForSearch, sortType, pageIndex, level and flag carry state between the click handlers, the
 * network callback and the scroll listener. oldClienteleEntity keeps the last list response, and
 * the search, add and tier pop-up code read the configured tier thresholds from it.
 */
package com.solverel.supplier.activity.home.oldclientele;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.store.MenDianDetailActivity;
import com.solverel.supplier.entity.OldClienteleEntity;
import com.solverel.supplier.entity.OldClienteleSetDataEntity;
import com.solverel.supplier.https.intefaces.ViewInterFace;
import com.solverel.supplier.https.model.OldClienteleSetModel;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.DeviceUtil;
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

import org.json.JSONException;
import org.json.JSONObject;

//老客户管理
public class OldClienteleManagerActivity extends BasePresenterActivity implements ViewInterFace {

    /**
     * Store list; its DataAdapter is wrapped in a HeaderAndFooterRecyclerViewAdapter so a loading
     * footer can sit below the rows.
     */
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    /**
     * Empty view, shown when the response has a null list or a size of 0.
     */
    @BindView(R.id.noGood)
    View noGood;
    @BindView(R.id.iv_shar)
    ImageView iv_shar;
    @BindView(R.id.top_rel_right)
    RelativeLayout top_rel_right;
    @BindView(R.id.ll_vip_level)
    LinearLayout ll_vip_level;
    @BindView(R.id.ll_vip_type)
    LinearLayout ll_vip_type;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_sort_type)
    TextView tv_sort_type;
    @BindView(R.id.iv_pull)
    ImageView iv_pull;
    @BindView(R.id.ll_add_old_clientele)
    LinearLayout ll_add_old_clientele;
    @BindView(R.id.view_black)
    View view_black;
    @BindView(R.id.bt_set_level)
    Button bt_set_level;
    @BindView(R.id.tv_no_set)
    TextView tv_no_set;
    /**
     * Shown by noSetVip when the selected tier has no threshold and no stores; each successful list
     * response in onDataSuccess hides it again first.
     */
    @BindView(R.id.ll_no_set_vip)
    LinearLayout ll_no_set_vip;//缺省的布局

    private DataAdapter mDataAdapter = null;
    /**
     * Handler message -1 puts the footer back to Normal after each list response; it holds the
     * activity only through a weak reference.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;

    /**
     * Accumulates every loaded page; only getData and a successful delete clear it, so each list
     * response is appended.
     */
    private ArrayList<OldClienteleEntity.Result.StoreVipApplyDtos.Shop> dataList = new ArrayList<>();

    /**
     * One-based page number sent as pageNum; the scroll listener increments it and getData resets
     * it to 1.
     */
    private int pageIndex = 1;
    /**
     * Sends the list, delete and tier-update requests; answers come back to this activity through
     * its ViewInterFace methods.
     */
    OldClienteleSetModel oldClienteleSetModel = new OldClienteleSetModel(OldClienteleManagerActivity.this);
    private OldClienteleEntity oldClienteleEntity;
    private OldClienteleSetDataEntity oldClienteleSetDataEntity = null;
    private String tag;
    /**
     * Sort code sent to the server and read by the row binder: "0" when the first sort option is
     * picked, "1" for the second, because the pop-up stores the tapped position as a string.
     */
    private String sortType = "0";

    private PopupWindow popupWindow;//条目弹框
    private ListView lv_population;
    private PopAdapter popAdapter;

    /**
     * 1 means the tier pop-up, any other value the sort pop-up; it is set before
     * showPopupWindowOne, which reads it again when an item is tapped.
     */
    private int flag;//区分弹窗标识
    /**
     * Zero-based tier index for the update dialog: seeded as grade - 1 from the tapped row,
     * changed by grid taps, and sent as level + 1.
     */
    private int level;//当前弹窗用户等级


    /**
     * Starts this screen from any context.
     */
    public static void open(Context context, String refId) {
        Intent intent = new Intent(context, OldClienteleManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_clientele_manager);
        ButterKnife.bind(this);
        Util.setTitleCompat(this, "会员管理");
        Util.setTopLeftClick(this);

        // Order matters: a tapped position p becomes levelForSearch p + 1, so index 0 stands for
        // tier 1.
        levelStr.add("V1会员");
        levelStr.add("V2会员");
        levelStr.add("V3会员");

        // A tapped position becomes sortType, so index 0 gives "0" and index 1 gives "1".
        sortTypeStr.add("交易额优先");
        sortTypeStr.add("下单次数优先");

        iv_shar.setVisibility(View.VISIBLE);
        iv_shar.setImageResource(R.mipmap.icon_clientele_search);

        mDataAdapter = new DataAdapter();
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Requests the next page when the list is scrolled to its end.
        mRecyclerView.addOnScrollListener(mOnScrollListener);

        // flag is set before the pop-up opens, because both the pop-up's adapter choice and its
        // item handler read it.
        RxView.clicks(ll_vip_level).subscribe(o -> {
            flag = 1;
            showPopupWindowOne(ll_vip_level);
        });
        RxView.clicks(ll_vip_type).subscribe(o -> {
            flag = 2;
            showPopupWindowOne(ll_vip_type);
        });
        RxView.clicks(top_rel_right).subscribe(o -> {
            if (oldClienteleEntity == null) return;
            // Search opens only if the selected tier has a threshold in the last response; an
            // empty vipOne, vipTwo or vipThree counts as not set. The tier goes to the search
            // screen as a string, e.g. "2".
            if (levelForSearch == 1 && TextUtils.isEmpty(oldClienteleEntity.result.vipOne)) {
                ToastUtil.show(this, "您尚未设置V1会员");
            } else if (levelForSearch == 2 && TextUtils.isEmpty(oldClienteleEntity.result.vipTwo)) {
                ToastUtil.show(this, "您尚未设置V2会员");
            } else if (levelForSearch == 3 && TextUtils.isEmpty(oldClienteleEntity.result.vipThree)) {
                ToastUtil.show(this, "您尚未设置V3会员");
            } else {
                SearchOldClienteleActivity.open(this, levelForSearch + "");
            }
        });
        //添加老客户
        RxView.clicks(ll_add_old_clientele).subscribe(o -> {
            // levelForSearch is only ever 1, 2 or 3, since it starts at 1 and is set to position +
            // 1 from a three-item list. Each case repeats the threshold check before opening the
            // add screen.
            if (oldClienteleEntity == null) return;
            switch (levelForSearch) {
                case 1:
                    if (levelForSearch == 1 && TextUtils.isEmpty(oldClienteleEntity.result.vipOne)) {
                        ToastUtil.show(this, "您尚未设置V1会员");
                    } else {
                        startActivity(new Intent(this, AddOldClienteleActivity.class));
                    }

                    break;
                case 2:
                    if (levelForSearch == 2 && TextUtils.isEmpty(oldClienteleEntity.result.vipTwo)) {
                        ToastUtil.show(this, "您尚未设置V2会员");
                    } else {
                        startActivity(new Intent(this, AddOldClienteleActivity.class));
                    }

                    break;
                case 3:
                    if (levelForSearch == 3 && TextUtils.isEmpty(oldClienteleEntity.result.vipThree)) {
                        ToastUtil.show(this, "您尚未设置V3会员");
                    } else {
                        startActivity(new Intent(this, AddOldClienteleActivity.class));
                    }

                    break;
            }

        });
        //设置会员等级
        RxView.clicks(bt_set_level).subscribe(o -> {
            // Opens the settings screen for the current tier with no threshold check.
            OldClienteleSettingActivity.open(this, levelForSearch + "");
        });
    }

    /**
     * Clearing before the request matters because onDataSuccess appends; page 1 also brings up the
     * loading dialog.
     */
    public void getData() {
        pageIndex = 1;
        dataList.clear();
        mDataAdapter.notifyDataSetChanged();
        getOldClientele(sortType);
    }

    //请求老客户管理数据
    private void getOldClientele(String sortType) {
        // Only the first page shows the full-screen dialog; later pages rely on the list footer.
        if (pageIndex == 1) {
            LoadingDialog.showDialog(this);
        }
        tag = "getOldClientele";
        HashMap<String, String> params = new HashMap<>();
        // grade is the selected tier, pageNum the current page, pageSize a fixed 10, and sortType
        // the code passed in.
        params.put("nameStr", "");
        params.put("grade", levelForSearch + "");
        params.put("pageNum", pageIndex + "");
        params.put("pageSize", "10");
        params.put("sortType", sortType);
        params.put("status", "1");
        oldClienteleSetModel.getUnCheckedOldClientele(tag, this, params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen returns to the foreground, for example after
        // the add, search or settings screens close.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDataSuccess(String tag, Object o) {
        // The dialog is hidden for every answer, including delete and tier updates, which never
        // showed it.
        LoadingDialog.hide();
        if (o != null) {
            Log.i("test", o.toString());
            // getBoolean throws JSONException if "success" is absent; it is caught below and the
            // list is left unchanged.
            JSONObject object = (JSONObject) o;
            try {
                switch (tag) {

                    case "getOldClientele":
                        if (object.getBoolean("success")) {
                            oldClienteleEntity = JSON.parseObject(o.toString(), OldClienteleEntity.class);
                            // First pass at visibility: the list shows when the response has a
                            // non-null list and a size above 0, otherwise the empty view does.
                            if (oldClienteleEntity != null && oldClienteleEntity.result.storeVipApplyDtos.list != null && oldClienteleEntity.result.storeVipApplyDtos.size > 0) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                noGood.setVisibility(View.GONE);
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                                noGood.setVisibility(View.VISIBLE);
                            }
                            ll_no_set_vip.setVisibility(View.GONE);
                            // A tier with no threshold still lists its stores if any came back;
                            // otherwise a message and the no-set layout appear. Example:
                            // levelForSearch 2, vipTwo empty and size 0 gives "您还未设置V2会员" with
                            // list and empty view hidden.
                            if (levelForSearch == 1 && TextUtils.isEmpty(oldClienteleEntity.result.vipOne)) {//未设置v1
                                if (oldClienteleEntity.result.storeVipApplyDtos.list != null && oldClienteleEntity.result.storeVipApplyDtos.size > 0) {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    noGood.setVisibility(View.GONE);
                                } else {
                                    tv_no_set.setText("您还未设置V1会员");
                                    noSetVip();
                                }
                            } else if (levelForSearch == 2 && TextUtils.isEmpty(oldClienteleEntity.result.vipTwo)) {//未设置v2
                                if (oldClienteleEntity.result.storeVipApplyDtos.list != null && oldClienteleEntity.result.storeVipApplyDtos.size > 0) {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    noGood.setVisibility(View.GONE);
                                } else {
                                    tv_no_set.setText("您还未设置V2会员");
                                    noSetVip();
                                }
                            } else if (levelForSearch == 3 && TextUtils.isEmpty(oldClienteleEntity.result.vipThree)) {//未设置v3
                                if (oldClienteleEntity.result.storeVipApplyDtos.list != null && oldClienteleEntity.result.storeVipApplyDtos.size > 0) {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    noGood.setVisibility(View.GONE);
                                } else {
                                    tv_no_set.setText("您还未设置V3会员");
                                    noSetVip();
                                }
                            } else {
                                // A tier with a threshold keeps the no-set layout hidden.
                                ll_no_set_vip.setVisibility(View.GONE);
                            }
                            // Appends this page to what earlier pages loaded; getData or a delete
                            // has cleared the list before page 1.
                            if (oldClienteleEntity.result.storeVipApplyDtos.list != null) {
                                dataList.addAll(oldClienteleEntity.result.storeVipApplyDtos.list);
                            }
                            mDataAdapter.notifyDataSetChanged();
                            // Resets the footer to Normal so the scroll listener will request
                            // another page.
                            mHandler.sendEmptyMessage(-1);
                        } else {
                            ToastUtil.show(this, object.optString("msg"));
                        }
                        break;
                    case "deleteOldClientele":
                        // The server message is shown whether or not the delete succeeded.
                        ToastUtil.show(this, object.optString("msg"));
                        if (object.getBoolean("success")) {
                            // After a delete the list is rebuilt from page 1 with the current
                            // sort, so the removed store drops out.
                            pageIndex = 1;
                            dataList.clear();
                            mDataAdapter.notifyDataSetChanged();
                            getOldClientele(sortType);
                        }
                        break;
                    case "updateLevel":
                        ToastUtil.show(this, object.optString("msg"));
                        if (object.getBoolean("success")) {
                            // A tier change reloads through getData, so a store moved to another
                            // tier leaves this list.
                            getData();
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailture(Throwable msg) {
        LoadingDialog.hide();
        if (RecyclerViewStateUtils.getFooterViewState(mRecyclerView) == LoadingFooter.State.Loading && pageIndex > 1) {
            pageIndex--;
        }
        mHandler.sendEmptyMessage(-1);

    }

    @Override
    public void onErrorStatus(boolean status) {

    }


    //未设置会员等级
    private void noSetVip() {
        // Hides both the list and the empty view so only the no-set layout is visible.
        noGood.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        ll_no_set_vip.setVisibility(View.VISIBLE);
    }


    /**
     * Binds rows straight from dataList; each row's buttons act on the store at the position read
     * at click time.
     */
    private class DataAdapter extends RecyclerView.Adapter {

        private LayoutInflater mLayoutInflater = null;

        DataAdapter() {
            mLayoutInflater = LayoutInflater.from(OldClienteleManagerActivity.this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_old_clientele, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder hold, int p) {
            OldClienteleEntity.Result.StoreVipApplyDtos.Shop item = dataList.get(p);
            ViewHolder holder = (ViewHolder) hold;
            // Loads the store image from item.path, with a placeholder drawable.
            ImageUtil.displayImage(OldClienteleManagerActivity.this, "http://files.example/" + item.path, holder.iv_good, R.drawable.aaaaa_h);
            holder.tv_good_name.setText(item.storeName);
            // Grade picks the badge: 1 gives v1, 2 gives v2, 3 gives v3, drawn to the right of the
            // name.
            if (item.grade == 1) {
                drawable = getResources().getDrawable(R.mipmap.v1);
            } else if (item.grade == 2) {
                drawable = getResources().getDrawable(R.mipmap.v2);
            } else if (item.grade == 3) {
                drawable = getResources().getDrawable(R.mipmap.v3);
            }
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable gets its
            // intrinsic minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_good_name.setCompoundDrawables(null, null, drawable, null);
            holder.tv_manage_scope.setText("经营范围：" + item.mgrScope);
            holder.tv_address.setText("详细地址：" + item.addr);
            // Reminder follows the current sort: "0" shows the total trade amount, "1" the order
            // count, and an empty code shows both.
            if ("0".equals(sortType)) {
                holder.tv_reminder.setText("交易提示：该门店购买您商品的交易额累积为" + item.totalDealMoney + "元");
            } else if ("1".equals(sortType)) {
                holder.tv_reminder.setText("交易提示：该门店购买您商品的下单次数为" + item.totalOrderNum + "次");
            } else if ("".equals(sortType)) {
                holder.tv_reminder.setText("交易提示：该门店购买您商品的交易额累积为" + item.totalDealMoney + "元,下单次数为" + item.totalOrderNum + "次");
            }

        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }


        private class ViewHolder extends RecyclerView.ViewHolder {

            private LinearLayout ll_item;
            private ImageView iv_good;
            private TextView tv_good_name;
            private TextView tv_manage_scope;
            private TextView tv_address;
            private TextView tv_reminder;
            private Button bt_delete;
            private Button bt_update_level;

            public ViewHolder(View itemView) {
                super(itemView);
                ll_item = itemView.findViewById(R.id.ll_item);
                iv_good = itemView.findViewById(R.id.iv_good);
                tv_good_name = itemView.findViewById(R.id.tv_good_name);
                tv_manage_scope = itemView.findViewById(R.id.tv_manage_scope);
                tv_address = itemView.findViewById(R.id.tv_address);
                tv_reminder = itemView.findViewById(R.id.tv_reminder);
                bt_delete = itemView.findViewById(R.id.bt_delete);
                bt_update_level = itemView.findViewById(R.id.bt_update_level);
                //删除
                bt_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position comes from RecyclerViewUtils at click time and is used as
                        // an index into dataList.
                        int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);
                        showDeleteDialog(postion);

                    }
                });
                //修改会员等级
                bt_update_level.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);
                        // Converts the row's one-based grade to the zero-based index LevelAdapter
                        // highlights; grade 3 gives level 2.
                        level = dataList.get(postion).grade - 1;
                        showUpdateLenvelDialog(postion);
                    }
                });
                //条目
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);
                        Intent intent = new Intent(OldClienteleManagerActivity.this, MenDianDetailActivity.class);
                        // The store's storeId goes to the store detail screen as the "id" extra.
                        intent.putExtra("id", dataList.get(postion).storeId);
                        startActivity(intent);
                    }
                });
            }
        }

    }

    /**
     * Refreshes the wrapper adapter so the footer is redrawn with the rows; handler message -2
     * calls it.
     */
    private void notifyDataSetChanged() {
        mHeaderAndFooterRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * A static class with a weak reference means queued messages never keep a closed activity in
     * memory; messages that arrive after it is gone or finishing are dropped.
     */
    private static class PreviewHandler extends Handler {

        private WeakReference<OldClienteleManagerActivity> ref;

        PreviewHandler(OldClienteleManagerActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OldClienteleManagerActivity activity = ref.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            switch (msg.what) {
                case -1:
                    RecyclerViewStateUtils.setFooterViewState(activity.mRecyclerView, LoadingFooter.State.Normal);
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                case -3:
                    // Shows the network-error footer, with mFooterClick as its tap handler.
                    RecyclerViewStateUtils.setFooterViewState(activity, activity.mRecyclerView, 10, LoadingFooter.State.NetWorkError, activity.mFooterClick);
                    break;

            }
        }
    }


    /**
     * Tapping the error footer switches it back to the Loading state.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(OldClienteleManagerActivity.this, mRecyclerView, 10, LoadingFooter.State.Loading, null);
        }
    };

    /**
     * Paging: each time the list reaches its end the next page is fetched unless one is already
     * loading or the end is reached.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);

            // The footer is set to Loading just before a request and back to Normal by handler
            // message -1, so this stops duplicate page requests.
            if (state == LoadingFooter.State.Loading) {
                Log.d("@Cundong", "the state is Loading, just wait..");
                return;
            }
            // pageIndex is raised first and then compared with size from the last response; if it
            // exceeds it, the increment is undone and the end footer shows. Example: size 3 and
            // pageIndex 3 gives 4 > 3, so pageIndex goes back to 3 and TheEnd appears.
            pageIndex++;
            int size = oldClienteleEntity.result.storeVipApplyDtos.size;
            if (pageIndex > size) {
                pageIndex--;
                RecyclerViewStateUtils.setFooterViewState(OldClienteleManagerActivity.this, mRecyclerView, 10, LoadingFooter.State.TheEnd, null);
            } else {
                RecyclerViewStateUtils.setFooterViewState(OldClienteleManagerActivity.this, mRecyclerView, 10, LoadingFooter.State.Loading, null);
                getOldClientele(sortType);
            }
        }
    };


    OldClienteleSetModel getOldClienteleSetData = new OldClienteleSetModel(this);
    private LevelAdapter levelAdapter;

    /**
     * Asks before deleting; the position is captured when the dialog opens and read again on
     * confirm.
     */
    private void showDeleteDialog(int postion) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_delete_old_clientele, null);
        layout.setGravity(Gravity.CENTER);
        Dialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown first and its window's content then replaced by the custom layout.
        dialog.show();
        dialog.getWindow().setContentView(layout);
        LinearLayout ll_yes = layout.findViewById(R.id.ll_yes);
        LinearLayout ll_no = layout.findViewById(R.id.ll_no);
        //确定
        ll_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends the delete for that row's store and closes the dialog; the list
                // reloads when the answer arrives.
                deleteOldClientele(dataList.get(postion).storeId);
                dialog.dismiss();
            }
        });
        //取消
        ll_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Lets the user pick a new tier in a grid; level already holds the row's current tier, so that
     * cell starts highlighted.
     */
    private void showUpdateLenvelDialog(int postion) {
        //显示自定义布局
        levelAdapter = new LevelAdapter();
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_update_level, null);
        layout.setGravity(Gravity.CENTER);
        Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(layout);
        LinearLayout ll_yes = layout.findViewById(R.id.ll_yes);
        LinearLayout ll_no = layout.findViewById(R.id.ll_no);
        GridView gv_level = layout.findViewById(R.id.gv_level);
        gv_level.setAdapter(levelAdapter);
        gv_level.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap moves the highlight: tapping the third cell sets level to 2, and
                // confirming sends grade "3".
                level = position;
                levelAdapter.notifyDataSetChanged();
            }
        });
        //确定
        ll_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends the chosen tier for the store captured when the dialog opened.
                updateLevel(dataList.get(postion).storeId);
                dialog.dismiss();
            }
        });
        //取消
        ll_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    //删除老客户
    private void deleteOldClientele(String storeId) {
        // Sends status "2" with this one store id in storeIds; the tag routes the answer to the
        // delete branch.
        tag = "deleteOldClientele";
        HashMap<String, String> params = new HashMap<>();
        params.put("memo", "");
        params.put("status", "2");
        params.put("storeIds", storeId);
        oldClienteleSetModel.oldClienteleOperate(tag, this, params);
    }

    //修改会员等级
    private void updateLevel(String storeId) {
        tag = "updateLevel";
        HashMap<String, String> params = new HashMap<>();
        // Turns the zero-based level back into the one-based grade the server takes.
        params.put("grade", "" + (level + 1));
        params.put("storeId", storeId);
        oldClienteleSetModel.updateLevel(tag, this, params);
    }

    //会员等级/排序方式弹框
    private void showPopupWindowOne(View view) {
        view_black.setVisibility(View.VISIBLE);
        if (flag == 1) {
            // A new adapter each time, so the tier list shows thresholds from the latest response.
            vipPopAdapter = new VipPopAdapter();
        } else {
            popAdapter = new PopAdapter();
        }
        int[] location = new int[2];
        // The vertical position always comes from the tier filter, so both pop-ups open at the
        // same height, 44 dp below its top edge.
        ll_vip_level.getLocationOnScreen(location);
        int y = location[1];

        View contentView = LayoutInflater.from(this).inflate(R.layout.popuwindow_oldclient, null);
        lv_population = contentView.findViewById(R.id.lv_population);
        //设置列表适配器
        if (flag == 1) {
            lv_population.setAdapter(vipPopAdapter);
        } else {
            lv_population.setAdapter(popAdapter);
        }
        //        将窗口展示的view作为内容并创建新的窗口
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The dim view goes away on every dismissal, whether by item tap or outside touch.
                view_black.setVisibility(View.GONE);
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // 设置好参数之后再show
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, 0, 0, y + DeviceUtil.dpToPx(getResources(), 44.0F));
        lv_population.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tier mode shows the label and sets levelForSearch to position + 1; sort mode
                // sets sortType to the position as a string, so position 1 gives "1". Both end
                // with a reload from page 1.
                popupWindow.dismiss();
                if (flag == 1) {
                    tv_level.setText(levelStr.get(position));
                    levelForSearch = position + 1;
                } else {
                    tv_sort_type.setText(sortTypeStr.get(position));
                    tv_sort_type.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    iv_pull.setImageResource(R.mipmap.icon_old_cliente_pull);
                    sortType = position + "";
                }
                getData();
            }
        });

    }

    private VipPopAdapter vipPopAdapter;


    /**
     * The tier whose members are listed; starts at 1 and changes only through the tier pop-up.
     */
    private int levelForSearch = 1;
    private ArrayList<String> levelStr = new ArrayList<>();
    private ArrayList<String> sortTypeStr = new ArrayList<>();

    /**
     * One drawable field shared by all row binds; each bind assigns it and attaches it to the row.
     */
    private Drawable drawable;

    //会员等级弹框
    private class VipPopAdapter extends BaseAdapter {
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
            // A new row view is inflated on every call rather than reusing convertView.
            convertView = LayoutInflater.from(OldClienteleManagerActivity.this).inflate(R.layout.item_level, null);
            TextView tv_item_level = convertView.findViewById(R.id.tv_item_level);
            TextView tv_level_num = convertView.findViewById(R.id.tv_level_num);

            // Before the first list response arrives, the tiers are listed without thresholds.
            if (oldClienteleEntity != null) {
                if (position == 0) {
                    if (TextUtils.isEmpty(oldClienteleEntity.result.vipOne)) {
                        tv_level_num.setText("(未设置)");
                    } else {
                        if ("-1".equals(oldClienteleEntity.result.vipOne)) {
                            tv_level_num.setText("(未开启)");
                        } else {
                            tv_level_num.setText("(" + oldClienteleEntity.result.vipOne + ")");
                        }
                    }
                } else if (position == 1) {
                    if (TextUtils.isEmpty(oldClienteleEntity.result.vipTwo)) {
                        tv_level_num.setText("(未设置)");
                    } else {
                        if ("-1".equals(oldClienteleEntity.result.vipTwo)) {
                            tv_level_num.setText("(未开启)");
                        } else {
                            tv_level_num.setText("(" + oldClienteleEntity.result.vipTwo + ")");
                        }
                    }
                } else if (position == 2) {
                    if (TextUtils.isEmpty(oldClienteleEntity.result.vipThree)) {
                        tv_level_num.setText("(未设置)");
                    } else {
                        if ("-1".equals(oldClienteleEntity.result.vipThree)) {
                            tv_level_num.setText("(未开启)");
                        } else {
                            tv_level_num.setText("(" + oldClienteleEntity.result.vipThree + ")");
                        }
                    }
                }

            }

            tv_item_level.setText(levelStr.get(position));
            return convertView;
        }
    }

    //排序方式
    private class PopAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return sortTypeStr.size();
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
            convertView = LayoutInflater.from(OldClienteleManagerActivity.this).inflate(R.layout.item_shop_province, null);
            TextView tv_province = (TextView) convertView.findViewById(R.id.tv_province);
            tv_province.setText(sortTypeStr.get(position));
            return convertView;
        }
    }

    /**
     * Tier grid for the update dialog: the cell at position level gets the checked background and
     * highlight color, every other cell gray text.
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
            View v = LayoutInflater.from(OldClienteleManagerActivity.this).inflate(R.layout.item_update_level, null);
            TextView tv_item_level = v.findViewById(R.id.tv_item_level);
            tv_item_level.setText(levelStr.get(position));
            // Cells on either side of the chosen tier get the same gray color.
            if (position < level) {
                tv_item_level.setTextColor(getResources().getColor(R.color.six_3));
            } else if (position > level) {
                tv_item_level.setTextColor(getResources().getColor(R.color.six_3));
            }
            // Checked after the gray branches, so the chosen cell always ends up with the
            // highlight color.
            if (position == level) {
                tv_item_level.setBackground(getResources().getDrawable(R.mipmap.bg_level_check));
                tv_item_level.setTextColor(getResources().getColor(R.color.df4554));
            }
            return v;
        }
    }

}
