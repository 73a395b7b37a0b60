/*
 * Shows a paged list of pending applications from stores and lets the user approve or refuse the
 * ticked ones in a single request. onCreate wires up the list, the select-all box and the two
 * buttons, then loads page one through oldClienteleSetModel. Results come back to onDataSuccess,
 * keyed by the flag string passed with each request, and list pages are appended to dataList. Each
 * row in dataList carries its own check flag, which the row checkboxes, the select-all box and
 * getCheckId all read or write, so the list itself holds the selection. PreviewHandler and the
 * scroll listener drive the loading footer at the bottom of the list.
 */
package com.solverel.supplier.activity.home.oldclientele;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.solverel.supplier.entity.OldClienteleEntity;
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

/**
 * Implements ViewInterFace so the model can report results back through onDataSuccess and
 * onFailture.
 */
public class UncheckActivity extends BasePresenterActivity implements ViewInterFace{
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.select_all_unchecked_vip)
    CheckBox select_all_unchecked_vip;
    @BindView(R.id.noGood)
    View noGood;
    @BindView(R.id.iv_shar)
    ImageView iv_shar;
    @BindView(R.id.top_rel_right)
    RelativeLayout top_rel_right;
    private DataAdapter mDataAdapter = null;
    private PreviewHandler mHandler = new PreviewHandler(this);
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    /**
     * Rows shown by DataAdapter, in the order they were received; each new page is appended, and
     * the list is cleared only after a successful approve or refuse.
     */
    private ArrayList<OldClienteleEntity.Result.StoreVipApplyDtos.Shop> dataList = new ArrayList<>();
    /**
     * Page number sent as pageNum, starting at 1; the scroll listener raises it, and it is reset
     * to 1 after a successful approve or refuse.
     */
    private int pageIndex = 1;
    OldClienteleSetModel oldClienteleSetModel = new OldClienteleSetModel(this);
    /**
     * The last parsed list response. The scroll listener reads its size field, so this is null
     * until a list request has succeeded.
     */
    private OldClienteleEntity oldClienteleEntity;
    /**
     * Name filter sent with each list request; nothing in this class reassigns it, so it stays an
     * empty string.
     */
    private String nameStr = "";
    private InputMethodManager imm;
    /**
     * Starts this screen from any Context and passes no extras.
     */
    public static void open(Context cx) {
        Intent it = new Intent(cx, UncheckActivity.class);
        cx.startActivity(it);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uncheck);
        ButterKnife.bind(this);
        Util.setTitleCompat(this, "待审核");
        Util.setTopLeftClick(this);
        iv_shar.setVisibility(View.VISIBLE);
        iv_shar.setImageResource(R.mipmap.icon_clientele_search);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        mDataAdapter = new DataAdapter();
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        // Copies the select-all box's new state onto every loaded row and redraws the list;
        // message -1 then returns the footer to Normal.
        RxView.clicks(select_all_unchecked_vip).subscribe(o -> {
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
                }
        );
        RxView.clicks(top_rel_right).subscribe(o->
                startActivity(new Intent(this,SearchUncheckedOldClienteleActivity.class)));
        // Refuse needs at least one ticked row, because getCheckId returns an empty string when
        // none is ticked, and in that case a toast is shown instead. The keyboard is hidden before
        // the reason dialog opens.
        RxView.clicks(tv_refuse).subscribe(o -> {
                    if("".equals(getCheckId())){
                        ToastUtil.show(this,"至少勾选一个");
                    }else {
                        imm.hideSoftInputFromWindow(tv_refuse.getWindowToken(), 0);
                        showPop(tv_refuse);
                    }
                }
        );
        // Approve sends status 1 with an empty memo for all ticked ids, e.g. "12,15".
        RxView.clicks(tv_apply).subscribe(o -> {
                    if("".equals(getCheckId())){
                        ToastUtil.show(this,"至少勾选一个");
                    }else {
                        setUnCheckedOldClientele("","1",getCheckId());
                    }
                }
        );
        // The loading dialog is hidden again in onDataSuccess or onFailture.
        LoadingDialog.showDialog(this);
        getUnCheckedOldClientele(nameStr);
    }

    /**
     * Builds the refuse dialog. Confirming sends status 2 with either the preset reason, when
     * cb_reason is ticked, or the trimmed typed text.
     */
    private void showPop(View view) {
        LinearLayout popView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_refuse_old_clientele, null);
        popView.setGravity(Gravity.CENTER);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(popView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Keeps the keyboard shown while the dialog is open. params.flags is assigned rather than
        // or-ed, so only the dim flag stays set on the window.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        LinearLayout ll_yes =  popView.findViewById(R.id.ll_yes);
        LinearLayout ll_no =  popView.findViewById(R.id.ll_no);
        final CheckBox cb_reason =  popView.findViewById(R.id.cb_reason);
        final EditText et_reason = popView.findViewById(R.id.et_reason);
        // While the preset reason is ticked, the text field cannot take focus by touch and hides
        // its cursor; unticking the box turns both back on.
        cb_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_reason.isChecked()) {
                    et_reason.setFocusableInTouchMode(false);
                    et_reason.setCursorVisible(false);
                } else {
                    et_reason.setFocusableInTouchMode(true);
                    et_reason.setCursorVisible(true);
                }
            }
        });
        ll_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A refusal needs a reason: either the preset box is ticked or the trimmed text is
                // non-empty, so text made only of spaces counts as empty.
                if (!cb_reason.isChecked() && TextUtils.isEmpty(et_reason.getText().toString().trim())) {
                    ToastUtil.show(UncheckActivity.this, "请选择您拒绝的原因");
                } else {
                    if (cb_reason.isChecked()) {
                        setUnCheckedOldClientele("未达到供应商预期", "2", getCheckId());
                    } else {
                        setUnCheckedOldClientele(et_reason.getText().toString().trim(), "2", getCheckId());
                    }

                    // The dialog closes only after a request has been sent; if the validation
                    // toast shows instead, the dialog stays open.
                    dialog.dismiss();
                }
            }
        });
        ll_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 审核老客户
     */
    private void setUnCheckedOldClientele(String memo, String status, String ids) {
        String setUnCheckedOldClienteleOfActivity = "setUnCheckedOldClienteleOfActivity";
        HashMap<String, String> params = new HashMap<>();
        params.put("memo", memo);
        params.put("grade", "1");
        params.put("status", status);
        params.put("storeVipApplyIds", ids);
        oldClienteleSetModel.setUnCheckedOldClientele(setUnCheckedOldClienteleOfActivity, this, params);
    }

    /**
     * 得到所有勾选的id
     */
    private String getCheckId() {
        String idStr = "";
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).check) {
                idStr = idStr + "," + dataList.get(i).id;
            }
        }
        if (!"".equals(idStr)) {
            idStr = idStr.substring(1);
        }
        return idStr;
    }

    /**
     * 获取老客户列表
     */
    public void getUnCheckedOldClientele(String nameStr) {
        String getUnCheckedOldClienteleOfFragment = "getUnCheckedOldClienteleOfActivity";
        HashMap<String, String> params = new HashMap<>();
        params.put("nameStr", nameStr);
        params.put("pageNum", pageIndex + "");
        params.put("pageSize", "10");
        params.put("sortType", "");
        params.put("status", "0");

        oldClienteleSetModel.getUnCheckedOldClientele(getUnCheckedOldClienteleOfFragment, this, params);
    }

    @Override
    public void onDataSuccess(String mFlag, Object respones) {
        try {
            Log.i("test", "第二页+" + respones.toString());
            LoadingDialog.hide();
            JSONObject object = (JSONObject) respones;
            switch (mFlag) {
                case "getUnCheckedOldClienteleOfActivity":
                    if (object.getBoolean("success")) {
                        oldClienteleEntity = JSON.parseObject(respones.toString(), OldClienteleEntity.class);
                        // Whether the list or the empty view is shown depends on both the list and
                        // the size field; the scroll listener also uses size as its page limit.
                        if(oldClienteleEntity.result.storeVipApplyDtos.list!=null &&oldClienteleEntity.result.storeVipApplyDtos.size>0){
                            mRecyclerView.setVisibility(View.VISIBLE);
                            noGood.setVisibility(View.GONE);
                        }else {
                            mRecyclerView.setVisibility(View.GONE);
                            noGood.setVisibility(View.VISIBLE);
                        }
                        // Rows are appended, not replaced, so any caller that reloads from page
                        // one must clear dataList first.
                        if (oldClienteleEntity.result.storeVipApplyDtos.list != null) {
                            dataList.addAll(oldClienteleEntity.result.storeVipApplyDtos.list);
                        }
                        mDataAdapter.notifyDataSetChanged();
                        // Message -1 resets the footer to Normal so that the next scroll to the
                        // bottom can load again.
                        mHandler.sendEmptyMessage(-1);
                    } else {
                        ToastUtil.show(this, object.optString("msg"));
                    }
                    break;
                case "setUnCheckedOldClienteleOfActivity":
                    // A broadcast with action getUnCheckedNumber is sent, and the server message
                    // is shown, whether or not the request succeeded.
                    Intent intent = new Intent();
                    intent.setAction("getUnCheckedNumber");
                    sendBroadcast(intent);
                    ToastUtil.show(this, object.optString("msg"));
                    if (object.getBoolean("success")) {
                        // On success, paging, the select-all box and the rows are reset, and page
                        // one is fetched again with an empty name.
                        pageIndex=1;
                        select_all_unchecked_vip.setChecked(false);
                        dataList.clear();
                        mDataAdapter.notifyDataSetChanged();
                        getUnCheckedOldClientele("");
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e("test", "onDataSuccess " + mFlag, e);
            LoadingDialog.hide();
            resetFooterAfterFailedPage();
        }
    }

    @Override
    public void onFailture(Throwable arg) {
        LoadingDialog.hide();
        resetFooterAfterFailedPage();
    }

    /**
     * If a next-page load was in flight, rolls pageIndex back; then returns the footer to Normal
     * so that scrolling can load again.
     */
    private void resetFooterAfterFailedPage() {
        if (RecyclerViewStateUtils.getFooterViewState(mRecyclerView) == LoadingFooter.State.Loading && pageIndex > 1) {
            pageIndex--;
        }
        mHandler.sendEmptyMessage(-1);
    }

    @Override
    public void onErrorStatus(boolean status) {

    }

    /**
     * Binds dataList to rows. It is wrapped by mHeaderAndFooterRecyclerViewAdapter, which is the
     * adapter actually set on the RecyclerView.
     */
    private class DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater mLayoutInflater;

        public DataAdapter() {
            mLayoutInflater = LayoutInflater.from(UncheckActivity.this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder holder = new ViewHolder(mLayoutInflater.inflate(R.layout.item_unchecked_old_clientele, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OldClienteleEntity.Result.StoreVipApplyDtos.Shop shop = dataList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            ImageUtil.displayImage(UncheckActivity.this, "http://files.example/" + shop.path, viewHolder.iv_good, R.drawable.aaaaa_h);
            viewHolder.tv_good_name.setText(shop.storeName);
            viewHolder.tv_manage_scope.setText("经营范围：" + shop.mgrScope);
            viewHolder.tv_address.setText("详细地址：" + shop.addr);
            viewHolder.tv_reminder.setText("交易提示：该门店购买您商品的交易额累积为" + shop.totalDealMoney + "元,下单次数为" + shop.totalOrderNum + "次");
            // The checkbox is set from the row's flag on every bind, so a recycled view never
            // keeps another row's tick.
            if(shop.check){
                viewHolder. select_unchecked_vip.setChecked(true);
            }else {
                viewHolder.select_unchecked_vip.setChecked(false);
            }
        }


        @Override
        public int getItemCount() {
            return dataList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout ll_item;
            private CheckBox select_unchecked_vip;
            private ImageView iv_good;
            private TextView tv_good_name;
            private TextView tv_manage_scope;
            private TextView tv_address;
            private TextView tv_reminder;

            public ViewHolder(View itemView) {
                super(itemView);
                ll_item =  itemView.findViewById(R.id.ll_item);
                select_unchecked_vip =  itemView.findViewById(R.id.select_unchecked_vip);
                iv_good =  itemView.findViewById(R.id.iv_good);
                tv_good_name =  itemView.findViewById(R.id.tv_good_name);
                tv_manage_scope =  itemView.findViewById(R.id.tv_manage_scope);
                tv_address = itemView.findViewById(R.id.tv_address);
                tv_reminder =  itemView.findViewById(R.id.tv_reminder);
                select_unchecked_vip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is looked up at click time rather than fixed at creation,
                        // so it follows whichever row this holder currently shows.
                        final int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);
                        // Ticking a row checks select-all only when every loaded row is ticked,
                        // e.g. 3 of 3; unticking any row always clears select-all.
                        if(select_unchecked_vip.isChecked()){
                            dataList.get(postion).check=true;
                            int checkedCount = 0 ;
                            for (int i = 0; i < dataList.size(); i++){
                                if(dataList.get(i).check){
                                    checkedCount++;
                                }
                            }
                            if(checkedCount==dataList.size()){
                                select_all_unchecked_vip.setChecked(true);
                            }else {
                                select_all_unchecked_vip.setChecked(false);
                            }
                        }else {
                            dataList.get(postion).check=false;
                            select_all_unchecked_vip.setChecked(false);
                        }
                    }
                });
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);
                        Intent intent=new Intent(UncheckActivity.this, MenDianDetailActivity.class);
                        // Opens the store detail screen, passing the row's storeId as the "id"
                        // extra.
                        intent.putExtra("id",dataList.get(postion).storeId);
                        startActivity(intent);
                    }
                });
            }
        }

    }
    /**
     * Redraws through the wrapper adapter; handler message -2 calls this.
     */
    private void notifyDataSetChanged() {
        mHeaderAndFooterRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Handles footer codes: -3 shows a network error with a retry click, -2 redraws the list, and
     * -1 returns the footer to Normal. It holds the activity only weakly and ignores messages once
     * the activity is gone or finishing.
     */
    private static class PreviewHandler extends Handler {
        private WeakReference<UncheckActivity> ref;

        PreviewHandler(UncheckActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            UncheckActivity activity = ref.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }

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
     * Retry click for the network-error footer. It only switches the footer to Loading and sends
     * no request itself.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(UncheckActivity.this, mRecyclerView, 10, LoadingFooter.State.Loading, null);
        }
    };
    /**
     * Called by the scroll listener to fetch the following page.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);
            // If a load is already in flight, the call does nothing, so repeated scroll callbacks
            // do not skip pages.
            if (state == LoadingFooter.State.Loading) {
                Log.d("@Loader", "the state is Loading, just wait..");
                return;
            }

            // pageIndex is raised first and rolled back if it passes the size field of the last
            // response. For example, with size 2 and page 2 loaded, it becomes 3, goes back to 2,
            // and the footer shows TheEnd.
            pageIndex++;
            int totalPage = oldClienteleEntity.result.storeVipApplyDtos.size;
            if (pageIndex > totalPage) {
                pageIndex--;
                RecyclerViewStateUtils.setFooterViewState(UncheckActivity.this, mRecyclerView, 10, LoadingFooter.State.TheEnd, null);
            } else {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(UncheckActivity.this, mRecyclerView, 10, LoadingFooter.State.Loading, null);
                getUnCheckedOldClientele(nameStr);
            }
        }
    };

}
