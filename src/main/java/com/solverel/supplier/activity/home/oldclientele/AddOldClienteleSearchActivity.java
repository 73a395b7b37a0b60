/*
 * Shows a paged, name-searchable list of stores that the user can tick one by one or all at once,
 * then add at a chosen V1 to V3 grade. Requests go out through OldClienteleSetModel with a string
 * tag, and every reply comes back through onDataSuccess, which branches on that tag. dataList is
 * the shared state: the list adapter, the select-all box, getCheckId and the reply handling all
 * read or change its rows and their check flags. pageIndex tracks the page being asked for and
 * level tracks the grade index picked in the dialog. After each refresh, PreviewHandler puts the
 * load-more footer back to its normal state.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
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
import com.solverel.supplier.entity.UncheckOldClienteleEntity;
import com.solverel.supplier.https.intefaces.ViewInterFace;
import com.solverel.supplier.https.model.OldClienteleSetModel;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.ImageUtil;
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

public class AddOldClienteleSearchActivity extends BasePresenterActivity implements ViewInterFace{
    Unbinder unbinder;
    @BindView(R.id.tv_add_old_clientele)
    TextView tv_add_old_clientele;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.select_all_unchecked_vip)
    CheckBox select_all_unchecked_vip;
    @BindView(R.id.noGood)
    View noGood;

    /**
     * The row adapter is never set on the RecyclerView directly; it sits inside
     * mHeaderAndFooterRecyclerViewAdapter so that a load-more footer can follow the rows.
     */
    private DataAdapter mDataAdapter = null;
    private PreviewHandler mHandler = new PreviewHandler(this);
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    /**
     * Holds every row loaded so far, with each row's check flag, and is read by position from the
     * adapter and the click handlers.
     */
    private  ArrayList<UncheckOldClienteleEntity.Result.Shop> dataList = new ArrayList<UncheckOldClienteleEntity.Result.Shop> ();

    /**
     * One-based page number sent as pageNum. It is reset to 1 by a new search or a successful add,
     * raised by the scroll listener, and given back when a next page fails.
     */
    private int pageIndex = 1;
    OldClienteleSetModel  oldClienteleSetModel = new OldClienteleSetModel(this);
    private String sortType = "";
    private String nameStr = "";
    private String tag;
    /**
     * Holds the last successful list reply; the scroll listener reads its result.size to decide
     * whether another page exists.
     */
    private UncheckOldClienteleEntity uncheckOldClienteleEntity;
    private ArrayList<String> levelStr = new ArrayList<String>();
    private LevelAdapter levelAdapter;
    /**
     * Zero-based index into levelStr for the chosen grade. It is sent as level+1, so picking V3 at
     * position 2 sends grade "3".
     */
    private int level = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_old_clientele_search);
        ButterKnife.bind(this);

        // Order matters: a grade cell's position plus one is the grade number sent to the server.
        levelStr.add("V1会员");
        levelStr.add("V2会员");
        levelStr.add("V3会员");

        mDataAdapter = new DataAdapter();
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(mOnScrollListener);

        RxView.clicks(ll_back).subscribe(o -> {
            finish();
        });

        et_search.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            /**
             * 编辑框的内容正在发生改变时的回调方法 >>我们需要在这个里面把输入框中的内容动态获取到
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Every keystroke restarts from page 1 with the whole current text, so the reply
                // replaces dataList instead of appending. Select-all is cleared because the rows
                // it covered are about to be replaced.
                pageIndex = 1;
                nameStr = ""+s.toString();
                select_all_unchecked_vip.setChecked(false);
                addOldClienteleList(nameStr);
            }

            /**
             * 编辑框的内容改变以后,用这个回调方法
             */
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        RxView.clicks(tv_add_old_clientele).subscribe(o -> {
            // getCheckId returns an empty string when no row is ticked, so the grade dialog opens
            // only if at least one store is selected.
            if("".equals(getCheckId())){
                ToastUtil.show(this,"至少勾选一个");
            }else {
                showUpdateLenvelDialog();
            }
        });

        // The click arrives after the box has toggled, so isChecked is already the new state and
        // is copied to every loaded row. The adapter is then redrawn, and message -1 resets the
        // footer.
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
        });

        // The loading dialog is hidden again in onDataSuccess, onFailture or onErrorStatus,
        // whichever the model calls back.
        LoadingDialog.showDialog(this);
        addOldClienteleList(nameStr);
    }

    private void showUpdateLenvelDialog() {
        // A fresh grid adapter is made for each dialog, but level is a field, so the grade picked
        // last time stays highlighted.
        levelAdapter = new LevelAdapter();


        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).
                inflate(R.layout.dialog_update_level, null);

        layout.setGravity(Gravity.CENTER);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        //注意：要在dialog.show()的下面
        // 调用Window.setContentView
       dialog.getWindow().setContentView(layout);
        LinearLayout ll_yes = (LinearLayout)layout.findViewById(R.id.ll_yes);
        LinearLayout ll_no = (LinearLayout)layout.findViewById(R.id.ll_no);
        GridView gv_level = (GridView)layout.findViewById(R.id.gv_level);
        gv_level.setAdapter(levelAdapter );
        gv_level.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                // Only the index is stored here; the grid is redrawn so getView moves the
                // highlight to the new cell.
                level = position;
                levelAdapter.notifyDataSetChanged();
            }
        });

        ll_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingDialog.showDialog(AddOldClienteleSearchActivity.this);
                // The ids are collected when Yes is tapped, so they match the ticks at that
                // moment, not when the dialog opened.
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

    /**
     * Builds the add request: grade is level+1, status is fixed at 1, memo is empty and storeIds
     * is the comma list from getCheckId.
     */
    private void addOldClientele(String ids) {
        String tag = "addOldClientele";
        HashMap<String, String> params = new HashMap<>();
        params.put("memo", "");
        params.put("grade", (level+1)+"");
        params.put("status", "1");
        params.put("storeIds", ids);
        oldClienteleSetModel.oldClienteleOperate(tag, this, params);
    }

    /**
     * Joins the storeId of each ticked row with a leading comma, then drops the first character.
     * For example, ticked stores 5 and 9 give ",5,9" and then "5,9"; no ticks leave "".
     */
    private String getCheckId() {
        String idStr = "";
        for(int i =0;i<dataList.size();i++){
            if(dataList.get(i).check){
                idStr =idStr+","+dataList.get(i).storeId;
            }
        }
        if(!"".equals(idStr)){
            idStr = idStr.substring(1);
        }
        return idStr;
    }

    /**
     * Asks for one page of ten rows at the current pageIndex. The parameter shadows the nameStr
     * field, so the caller decides which text is searched.
     */
    private void addOldClienteleList(String nameStr) {
        tag = "addOldClienteleList";
        HashMap<String, String> params = new HashMap<>();
        params.put("nameStr", nameStr);
        params.put("pageNum", pageIndex+"");
        params.put("pageSize", 10+"");
        params.put("sortType", sortType);
        oldClienteleSetModel.addOldClienteleList(tag, this, params);
    }

    @Override
    public void onDataSuccess(String tag, Object data) {
        try {
            Log.i("test", data.toString());
            // The model hands back an org.json JSONObject. Any cast or JSON exception in this
            // method lands in the catch below, which only hides the loading dialog.
            JSONObject object = (JSONObject) data;
            switch (tag) {
                case "addOldClienteleList":
                    LoadingDialog.hide();
                    if (object.getBoolean("success")) {
                        uncheckOldClienteleEntity = JSON.parseObject(data.toString(), UncheckOldClienteleEntity.class);
                        // The empty view is shown instead of the list when the reply has no list
                        // or its result.size is not above zero.
                        if ( uncheckOldClienteleEntity.result.list != null
                                && uncheckOldClienteleEntity.result.size > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            noGood.setVisibility(View.GONE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            noGood.setVisibility(View.VISIBLE);
                        }
                        // Page 1 replaces the rows and later pages are appended, which is why
                        // every new search resets pageIndex first.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        if (uncheckOldClienteleEntity.result.list != null) {
                            dataList.addAll(uncheckOldClienteleEntity.result.list);
                        }
                        mDataAdapter.notifyDataSetChanged();
                        // Message -1 puts the footer back to Normal, so the scroll listener's
                        // Loading check lets the next page be requested.
                        mHandler.sendEmptyMessage(-1);
                    } else {
                        ToastUtil.show(this, object.optString("msg"));
                        resetLoadMore();
                    }
                    break;

                case "addOldClientele":
                    ToastUtil.show(this, object.optString("msg"));
                    if (object.getBoolean("success")) {
                        // A success reply with code R02044 only hides the loading dialog: rows and
                        // their ticks stay as they were. The message toast above shows in every
                        // case.
                        if(object.getString("code").equals("R02044")){
                            LoadingDialog.hide();
                        }else {
                            LoadingDialog.hide();
                            select_all_unchecked_vip.setChecked(false);
                            // Removes every ticked row in place, and i-- makes sure the row that
                            // shifts into slot i is checked too. For flags [T,T,F], slot 0 is
                            // removed twice and the F row is kept.
                            for(int i=0;i<dataList.size();i++){
                                if(dataList.get(i).check){
                                    dataList.remove(i);
                                    i--;
                                }
                            }
                            mDataAdapter.notifyDataSetChanged();
                            mHandler.sendEmptyMessage(-1);
                            // Added stores leave the server list and shift later pages, so page 1
                            // of the same search is fetched again.
                            pageIndex = 1;
                            addOldClienteleList(nameStr);
                        }
                    }else {
                        // A failed add keeps all rows but clears every tick and the select-all
                        // box, so the user has to select again.
                        LoadingDialog.hide();
                        select_all_unchecked_vip.setChecked(false);
                        for(int i = 0;i<dataList.size();i++){
                            dataList.get(i).check = false;
                        }
                        mDataAdapter.notifyDataSetChanged();
                        mHandler.sendEmptyMessage(-1);
                    }

                    break;

            }
        } catch (Exception e) {
            LoadingDialog.hide();
        }
    }

    @Override
    public void onFailture(Throwable error) {
        LoadingDialog.hide();
        resetLoadMore();
    }

    @Override
    public void onErrorStatus(boolean errorStatus) {
        LoadingDialog.hide();
    }

    private void resetLoadMore() {
        if (RecyclerViewStateUtils.getFooterViewState(mRecyclerView) == LoadingFooter.State.Loading) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            mHandler.sendEmptyMessage(-1);
        }
    }

    /**
     * Binds dataList rows one to one. Binding writes the checkbox from the row's check flag, so a
     * recycled view never shows a stale tick.
     */
    private class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        private LayoutInflater mLayoutInflater = LayoutInflater.from(AddOldClienteleSearchActivity.this);

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_unchecked_old_clientele, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final UncheckOldClienteleEntity.Result.Shop      item = dataList.get(position);
            ImageUtil.displayImage(AddOldClienteleSearchActivity.this, "http://images.example/"+item.path,
                    holder.iv_good, R.drawable.aaaaa_h);
            holder.tv_good_name.setText(item.storeName);
            holder.tv_manage_scope.setText("经营范围："+item.mgrScope);
            holder.tv_address.setText("详细地址："+item.addr);
            // The trade hint depends on sortType: "0" shows the total amount, "1" the order count
            // and "" both. Any other value leaves the text the recycled view already had.
            if("0".equals(sortType)){
                holder.tv_reminder.setText("交易提示：该门店购买您商品的交易额累积为"+item.totalDealMoney+"元");
            }else if("1".equals(sortType)){
                holder.tv_reminder.setText("交易提示：该门店购买您商品的下单次数为"+item.totalOrderNum+"次");
            }else if("".equals(sortType)){
                holder.tv_reminder.setText("交易提示：该门店购买您商品的交易额累积为"+item.totalDealMoney+"元,下单次数为"+item.totalOrderNum+"次");
            }
           // Both states are set explicitly because ViewHolders are reused between rows.
           if(item.check){
               holder.select_unchecked_vip.setChecked(true);
           }else {
               holder.select_unchecked_vip.setChecked(false);
           }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView iv_good;
            private TextView tv_good_name;
            private TextView tv_manage_scope;
            private TextView tv_address;
            private TextView tv_reminder;
            private CheckBox select_unchecked_vip;
            private LinearLayout ll_item;

            public ViewHolder(View itemView) {
                super(itemView);
                ll_item = (LinearLayout)itemView.findViewById(R.id.ll_item);
                iv_good = (ImageView)itemView.findViewById(R.id.iv_good);
                tv_good_name = (TextView)itemView.findViewById(R.id.tv_good_name);
                tv_manage_scope = (TextView)itemView.findViewById(R.id.tv_manage_scope);
                tv_address = (TextView)itemView.findViewById(R.id.tv_address);
                tv_reminder = (TextView)itemView.findViewById(R.id.tv_reminder);
                select_unchecked_vip = (CheckBox) itemView.findViewById(R.id.select_unchecked_vip);
                select_unchecked_vip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position comes from RecyclerViewUtils instead of the holder alone
                        // because the list is wrapped in the header/footer adapter. It is used
                        // directly as a dataList index.
                        int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView,ViewHolder.this);
                        if(select_unchecked_vip.isChecked()){
                            dataList.get(postion).check = true;
                            // Counts the ticked rows: select-all is shown ticked only when every
                            // loaded row is ticked, for example 10 of 10.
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
                        }else {
                            // Unticking any single row always clears select-all.
                            dataList.get(postion).check = false;
                            select_all_unchecked_vip.setChecked(false);
                        }
                    }
                });

                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row body opens MenDianDetailActivity for that store, passing
                        // storeId under the extra key "id".
                        int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView,ViewHolder.this);
                        Intent intent = new Intent(AddOldClienteleSearchActivity.this, MenDianDetailActivity.class);
                        intent.putExtra("id", dataList.get(postion).storeId);
                        startActivity(intent);
                    }
                });
            }


        }
    }

    /**
     * Retry handler used by the network-error footer; it only switches the footer to Loading and
     * sends no request.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // loading more
            RecyclerViewStateUtils.setFooterViewState(AddOldClienteleSearchActivity.this, mRecyclerView, 10, LoadingFooter.State.Loading, null);



        }
    };

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);
            // While the footer shows Loading, a page request is already in flight, so no second
            // request for the same page is sent.
            if (state == LoadingFooter.State.Loading) {
                Log.d("@Cundong", "the state is Loading, just wait..");
                return;
            }
            // pageIndex is raised first and rolled back if it passes result.size. With size 3 and
            // page 3 loaded, it becomes 4, goes back to 3, and the footer shows TheEnd.
            pageIndex++;
            int size = uncheckOldClienteleEntity.result.size;
            if (pageIndex> size) {
                pageIndex--;
                // the end
                RecyclerViewStateUtils.setFooterViewState(AddOldClienteleSearchActivity.this, mRecyclerView, 10, LoadingFooter.State.TheEnd, null);
            } else {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(AddOldClienteleSearchActivity.this, mRecyclerView, 10, LoadingFooter.State.Loading, null);
                addOldClienteleList(nameStr);

            }

        }
    };

    /**
     * Keeps only a weak reference to the activity, so queued messages do not hold a finished
     * screen in memory. Messages that arrive after finishing are dropped.
     */
    private static class PreviewHandler extends Handler {

        private WeakReference<AddOldClienteleSearchActivity> ref;

        PreviewHandler( AddOldClienteleSearchActivity activity) {
            ref = new WeakReference<AddOldClienteleSearchActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AddOldClienteleSearchActivity activity = ref.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // -1 returns the footer to Normal, -3 shows a network-error footer whose tap runs
            // mFooterClick, and -2 redraws the whole wrapped adapter.
            switch (msg.what) {
                case -1:
                    // reset the footer after a refresh
                    RecyclerViewStateUtils.setFooterViewState(activity.mRecyclerView, LoadingFooter.State.Normal);
                    break;
                case -3:
                    // network error, tapping the footer retries
                    RecyclerViewStateUtils.setFooterViewState(activity, activity.mRecyclerView, 10, LoadingFooter.State.NetWorkError, activity.mFooterClick);
                    break;
                case -2:
                    activity.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Notifies the wrapper, not the inner DataAdapter, so the footer row is redrawn along with the
     * data rows.
     */
    private void notifyDataSetChanged() {
        mHeaderAndFooterRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Grade grid with one cell per levelStr entry. getView compares each position with level to
     * mark the chosen grade.
     */
    private class  LevelAdapter extends BaseAdapter{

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

            View view;
            view = LayoutInflater.from(AddOldClienteleSearchActivity.this).inflate(R.layout.item_update_level, null);


            TextView tv_item_level = (TextView)view.findViewById(R.id.tv_item_level);
            tv_item_level.setText(levelStr.get(position));
            // The chosen cell gets a highlight background and accent color; other cells only get
            // the plain text color.
            if(position==level){
                tv_item_level.setBackground(getResources().getDrawable(R.mipmap.bg_level_check));
                tv_item_level.setTextColor(getResources().getColor(R.color.df4554));
            }else {
                tv_item_level.setTextColor(getResources().getColor(R.color.six_3));
            }
            return view;
        }
    }


}
