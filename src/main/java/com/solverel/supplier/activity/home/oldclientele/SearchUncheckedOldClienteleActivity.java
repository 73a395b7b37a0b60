/*
 * Shows a searchable, paged list of pending store applications that the user can tick and approve
 * or reject in bulk. Typing in the search field resets to page 1, clears the list and the
 * select-all box, and asks OldClienteleSetModel for matching records. Results come back
 * asynchronously through onDataSuccess, routed by a request tag; a first-page reply replaces
 * dataList and later pages are appended.
 * Scrolling to the end raises pageIndex and requests the next page with the current nameStr. The
 * check flag on each dataList item is the shared selection state; getCheckId reads it for both
 * approval (status "1") and rejection (status "2", with a reason taken from a dialog), and a
 * successful review reloads the list from page 1.
 */
package com.solverel.supplier.activity.home.oldclientele;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class SearchUncheckedOldClienteleActivity extends BasePresenterActivity implements ViewInterFace {

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.tv_refuse)
    TextView tv_refuse;

    @BindView(R.id.tv_apply)
    TextView tv_apply;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.select_all_unchecked_vip)
    CheckBox select_all_unchecked_vip;

    @BindView(R.id.noGood)
    View noGood;

    Unbinder unbinder;
    /**
     * Inner adapter that reads rows straight from dataList; it is wrapped by
     * mHeaderAndFooterRecyclerViewAdapter rather than attached directly.
     */
    private DataAdapter mDataAdapter = null;
    /**
     * Holds the activity only through a weak reference, so queued messages do not keep a finished
     * activity alive.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    /**
     * Accumulates every loaded page in request order. It is cleared before each fresh page-1 load,
     * and each item's check flag is the row's selection state.
     */
    private ArrayList<OldClienteleEntity.Result.StoreVipApplyDtos.Shop> dataList = new ArrayList<>();
    /**
     * 1-based page number sent as pageNum. It must be set before calling getUnCheckedOldClientele,
     * which reads the field rather than taking a parameter.
     */
    private int pageIndex = 1;
    /**
     * Last successfully parsed list response. It is null until the first one arrives, and the
     * scroll listener reads its size to decide whether another page exists.
     */
    private OldClienteleEntity oldClienteleEntity;
    private InputMethodManager imm;

    OldClienteleSetModel oldClienteleSetModel = new OldClienteleSetModel(this);
    /**
     * Latest search text, reused by the scroll listener for next-page requests.
     */
    private String nameStr = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_unchecked_clientele);
        ButterKnife.bind(this);
        imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        mDataAdapter = new DataAdapter();
        // The RecyclerView gets the header/footer wrapper so RecyclerViewStateUtils can show a
        // loading footer below the rows.
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This listener drives paging; see onLoadNextPage.
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        //全选
        RxView.clicks(select_all_unchecked_vip).subscribe(o -> {
            // Copies the select-all box state onto every loaded row, redraws, and sends -1 so the
            // footer returns to Normal.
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
        //关闭
        RxView.clicks(ll_back).subscribe(o -> finish());
        //拒绝
        RxView.clicks(tv_refuse).subscribe(o -> {
            // An empty id string means no row is ticked, so a toast is shown instead of the reject
            // dialog.
            if ("".equals(getCheckId())) {
                ToastUtil.show(SearchUncheckedOldClienteleActivity.this, "至少勾选一个");
            } else {
                // Hides the search field's keyboard before the reject dialog opens.
                imm.hideSoftInputFromWindow(tv_refuse.getWindowToken(), 0);
                showPop(tv_refuse);
            }
        });
        //通过
        RxView.clicks(tv_apply).subscribe(o -> {
            if ("".equals(getCheckId())) {
                ToastUtil.show(SearchUncheckedOldClienteleActivity.this, "至少勾选一个");
            } else {
                // Approval sends an empty memo with status "1".
                setUnCheckedOldClientele("", "1", getCheckId());
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke, so each edit starts a new page-1 request. nameStr is
                // updated even when the request below is skipped.
                nameStr = charSequence.toString() + "";
                // When Util.hasOnlyAllowedChars returns false, only a toast is shown and the list
                // is left as it is. Otherwise paging, the list and the select-all box are reset
                // before the request.
                if (!Util.hasOnlyAllowedChars(charSequence.toString())) {
                    ToastUtil.show(SearchUncheckedOldClienteleActivity.this, "请输入正确的门店名称");
                } else {
                    pageIndex = 1;
                    dataList.clear();
                    mDataAdapter.notifyDataSetChanged();
                    select_all_unchecked_vip.setChecked(false);
                    getUnCheckedOldClientele(nameStr);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The loading dialog is shown only for the first load; onDataSuccess and onFailture hide
        // it.
        LoadingDialog.showDialog(this);
        getUnCheckedOldClientele(nameStr);
    }

    /**
     * 拒绝原因弹窗
     */
    private void showPop(View v) {
        // Builds the reject dialog. The AlertDialog is shown first and its window content is
        // replaced afterwards with the inflated layout.
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_refuse_old_clientele, null);
        layout.setGravity(Gravity.CENTER);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(layout);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);
        LinearLayout ll_yes = (LinearLayout) layout.findViewById(R.id.ll_yes);
        LinearLayout ll_no = (LinearLayout) layout.findViewById(R.id.ll_no);
        CheckBox cb_reason = (CheckBox) layout.findViewById(R.id.cb_reason);
        EditText et_reason = (EditText) layout.findViewById(R.id.et_reason);
        cb_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ticking the preset-reason box stops the free-text field from taking touch focus
                // and hides its cursor; unticking restores both.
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
                // Confirming needs either the preset box or non-blank text. If both are given, the
                // preset reason wins. If neither is given, the dialog stays open with a toast.
                if (cb_reason.isChecked() || !TextUtils.isEmpty(et_reason.getText().toString().trim())) {
                    if (cb_reason.isChecked()) {
                        setUnCheckedOldClientele("未达到供应商预期", "2", getCheckId());
                    } else {
                        setUnCheckedOldClientele(et_reason.getText().toString().trim(), "2", getCheckId());
                    }
                    dialog.dismiss();
                } else {
                    ToastUtil.show(SearchUncheckedOldClienteleActivity.this, "请选择您拒绝的原因");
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
     * 审核老板
     */
    private void setUnCheckedOldClientele(String memo, String status, String id) {
        // The tag routes the response to the matching case in onDataSuccess. id is the
        // comma-joined list from getCheckId, and grade is always "1".
        String tag = "setUnCheckedOldClienteleOfActivity";
        HashMap<String, String> param = new HashMap<>();
        param.put("memo", memo);
        param.put("status", status);
        param.put("storeVipApplyIds", id);
        param.put("grade", "1");
        oldClienteleSetModel.setUnCheckedOldClientele(tag, this, param);
    }

    /**
     * 拼接id
     */
    private String getCheckId() {
        // Builds a leading-comma string and then drops the first character. Example: rows with ids
        // 5 and 9 ticked give ",5,9", which becomes "5,9". With nothing ticked the result is "".
        String id = "";
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).check) {
                id = id + "," + dataList.get(i).id;
            }
        }
        if (!"".equals(id)) {
            id = id.substring(1);
        }
        return id;
    }

    /**
     * 获取待审核老板
     */
    public void getUnCheckedOldClientele(String nameStr) {
        // Always asks for pages of 10 with status "0". The page number comes from pageIndex.
        String tag = "getUnCheckedOldClienteleOfActivity";
        HashMap<String, String> param = new HashMap<>();
        param.put("nameStr", nameStr);
        param.put("pageNum", pageIndex + "");
        param.put("pageSize", "10");
        param.put("sortType", "");
        param.put("status", "0");
        oldClienteleSetModel.getUnCheckedOldClientele(tag, this, param);
    }

    @Override
    public void onDataSuccess(String tag, Object data) {
        try {
            Log.i("test", "第二页+" + data.toString());
            LoadingDialog.hide();
            // The response object is cast to org.json's JSONObject to read success and msg, and
            // its text is parsed again with fastjson into OldClienteleEntity.
            JSONObject jsonObject = (JSONObject) data;
            switch (tag) {
                case "getUnCheckedOldClienteleOfActivity":
                    if (jsonObject.getBoolean("success")) {
                        oldClienteleEntity = JSON.parseObject(data.toString(), OldClienteleEntity.class);
                        // The empty placeholder replaces the list when the response list is null
                        // or its size is not positive.
                        if (oldClienteleEntity.result.storeVipApplyDtos.list == null || oldClienteleEntity.result.storeVipApplyDtos.size <= 0) {
                            mRecyclerView.setVisibility(View.GONE);
                            noGood.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            noGood.setVisibility(View.GONE);
                        }
                        // A first-page reply replaces the rows and page N adds to earlier pages, so
                        // replies to earlier search texts do not mix in.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(oldClienteleEntity.result.storeVipApplyDtos.list);
                        mDataAdapter.notifyDataSetChanged();
                        mHandler.sendEmptyMessage(-1);
                    } else {
                        ToastUtil.show(SearchUncheckedOldClienteleActivity.this, jsonObject.optString("msg"));
                        restoreNextPage();
                    }
                    break;
                case "setUnCheckedOldClienteleOfActivity":
                    // The "getUnCheckedNumber" broadcast and the msg toast happen whether or not
                    // the review succeeded.
                    Intent intent = new Intent();
                    intent.setAction("getUnCheckedNumber");
                    // 发送 一个无序广播
                    sendBroadcast(intent);
                    ToastUtil.show(SearchUncheckedOldClienteleActivity.this, jsonObject.optString("msg"));
                    if (jsonObject.getBoolean("success")) {
                        // On success, paging and selection are reset and the list reloads using
                        // the trimmed text now in et_search, not nameStr.
                        pageIndex = 1;
                        select_all_unchecked_vip.setChecked(false);
                        dataList.clear();
                        mDataAdapter.notifyDataSetChanged();
                        if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                            getUnCheckedOldClientele("");
                        } else {
                            getUnCheckedOldClientele(et_search.getText().toString().trim());
                        }
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailture(Throwable e) {
        // Hides the loading dialog and undoes a pending next-page load; the list and selection
        // are left unchanged.
        LoadingDialog.hide();
        restoreNextPage();
    }

    private void restoreNextPage() {
        if (RecyclerViewStateUtils.getFooterViewState(mRecyclerView) == LoadingFooter.State.Loading) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            mHandler.sendEmptyMessage(-1);
        }
    }

    @Override
    public void onErrorStatus(boolean http) {
    }

    /**
     * Binds each dataList entry to an item row. Adapter positions index dataList directly.
     */
    private class DataAdapter extends RecyclerView.Adapter {

        private LayoutInflater mLayoutInflater = null;

        public DataAdapter() {
            this.mLayoutInflater = LayoutInflater.from(SearchUncheckedOldClienteleActivity.this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_unchecked_old_clientele, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final OldClienteleEntity.Result.StoreVipApplyDtos.Shop item = dataList.get(position);
            ViewHolder viewHolder_ = (ViewHolder) holder;
            // The item's path is appended to a fixed base address, with R.drawable.aaaaa_h as the
            // placeholder.
            ImageUtil.displayImage(SearchUncheckedOldClienteleActivity.this, "http://files.example/" + item.path, viewHolder_.iv_good, R.drawable.aaaaa_h);
            viewHolder_.tv_good_name.setText(item.storeName);
            viewHolder_.tv_manage_scope.setText("经营范围：" + item.mgrScope);
            viewHolder_.tv_address.setText("详细地址：" + item.addr);
            viewHolder_.tv_reminder.setText("交易提示：该门店购买您商品的交易额累积为" + item.totalDealMoney + "元,下单次数为" + item.totalOrderNum + "次");
            // Both states are set explicitly because holders are recycled; otherwise a reused row
            // could show the previous item's tick.
            if (item.check) {
                viewHolder_.select_unchecked_vip.setChecked(true);
            } else {
                viewHolder_.select_unchecked_vip.setChecked(false);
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
                ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
                select_unchecked_vip = (CheckBox) itemView.findViewById(R.id.select_unchecked_vip);
                iv_good = (ImageView) itemView.findViewById(R.id.iv_good);
                tv_good_name = (TextView) itemView.findViewById(R.id.tv_good_name);
                tv_manage_scope = (TextView) itemView.findViewById(R.id.tv_manage_scope);
                tv_address = (TextView) itemView.findViewById(R.id.tv_address);
                tv_reminder = (TextView) itemView.findViewById(R.id.tv_reminder);
                select_unchecked_vip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resolves the row's position through RecyclerViewUtils and uses it as an
                        // index into dataList.
                        int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);
                        if (select_unchecked_vip.isChecked()) {
                            dataList.get(postion).check = true;
                            // Counts the ticked rows, and select-all is ticked only when all
                            // loaded rows are ticked. Example: with 10 rows loaded, 10 ticked
                            // ticks it and 9 ticked clears it.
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
                            // Unticking any row always clears select-all.
                            dataList.get(postion).check = false;
                            select_all_unchecked_vip.setChecked(false);
                        }
                    }
                });
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);
                        Intent intent = new Intent(SearchUncheckedOldClienteleActivity.this, MenDianDetailActivity.class);
                        // Opens the store detail screen and passes the item's storeId as "id".
                        intent.putExtra("id", dataList.get(postion).storeId);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Turns message codes into list UI updates on the main thread. Messages are ignored once the
     * activity is gone or finishing.
     */
    private static class PreviewHandler extends Handler {

        private WeakReference<SearchUncheckedOldClienteleActivity> ref;

        PreviewHandler(SearchUncheckedOldClienteleActivity activity) {
            ref = new WeakReference<SearchUncheckedOldClienteleActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SearchUncheckedOldClienteleActivity activity = ref.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                // -1 puts the footer back to Normal, -2 redraws the whole wrapped list, and -3
                // shows a network-error footer whose click runs mFooterClick.
                case -1:
                    RecyclerViewStateUtils.setFooterViewState(activity.mRecyclerView, LoadingFooter.State.Normal);
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                case -3:
                    RecyclerViewStateUtils.setFooterViewState(activity, activity.mRecyclerView, 10, LoadingFooter.State.NetWorkError, activity.mFooterClick);
                    break;
            }
        }
    }

    private void notifyDataSetChanged() {
        mHeaderAndFooterRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Footer click handler that switches the footer to Loading, with 10 as the page size.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(SearchUncheckedOldClienteleActivity.this, mRecyclerView, 10, LoadingFooter.State.Loading, null);
        }
    };

    /**
     * Requests further pages when the list is scrolled to its end.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);
            // A footer already in Loading means a request is in flight, so the scroll is ignored
            // to avoid a duplicate request.
            if (state == LoadingFooter.State.Loading) {
                Log.d("@Footer", "the state is Loading, just wait..");
                return;
            }
            pageIndex++;
            // Reads the last response's size field as the limit for pageIndex. This needs
            // oldClienteleEntity to be set by an earlier successful load.
            int countNum = oldClienteleEntity.result.storeVipApplyDtos.size;
            // Example: with size 3 and pageIndex 3, the increment gives 4, which is greater than
            // 3. pageIndex goes back to 3 and the footer shows TheEnd. Otherwise the footer shows
            // Loading and page pageIndex is requested with nameStr.
            if (pageIndex > countNum) {
                pageIndex--;
                RecyclerViewStateUtils.setFooterViewState(SearchUncheckedOldClienteleActivity.this, mRecyclerView, 10, LoadingFooter.State.TheEnd, null);
                return;
            } else {
                RecyclerViewStateUtils.setFooterViewState(SearchUncheckedOldClienteleActivity.this, mRecyclerView, 10, LoadingFooter.State.Loading, null);
                getUnCheckedOldClientele(nameStr);
            }
        }
    };

}
