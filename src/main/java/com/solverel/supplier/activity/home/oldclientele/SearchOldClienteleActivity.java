/*
 * Shows a searchable, paged list of one membership grade's stores and lets the user remove a store
 * or change its grade from a per-row dialog. Requests go through oldClienteleSetModel, which calls
 * back onDataSuccess with the tag set for that request; the switch on that tag decides how the
 * JSON reply is used. Typing, a removal or a grade change all reset pageIndex to 1, clear dataList
 * and fetch again, while scrolling to the end raises pageIndex and appends the next page. The
 * level field is shared by the grade dialog, its LevelAdapter and updateLevel.
 */
package com.solverel.supplier.activity.home.oldclientele;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import android.widget.Button;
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

public class SearchOldClienteleActivity extends BasePresenterActivity implements ViewInterFace {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.noGood)
    View noGood;
    Unbinder unbinder;
    private Drawable drawable;
    private DataAdapter mDataAdapter = null;
    /**
     * Static handler holding only a weak reference, so messages still queued after the screen
     * closes cannot keep it alive; the fetch callback sends -1 through it to reset the list
     * footer.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    /**
     * Rows of every page loaded so far; a first-page reply replaces them and later pages are
     * appended, so callers that want a fresh first page reset pageIndex to 1.
     */
    private ArrayList<OldClienteleEntity.Result.StoreVipApplyDtos.Shop> dataList = new ArrayList<OldClienteleEntity.Result.StoreVipApplyDtos.Shop>();
    /**
     * 1-based page number sent as pageNum; onLoadNextPage increments it and rolls it back when it
     * would pass the page count.
     */
    private int pageIndex = 1;
    private OldClienteleEntity oldClienteleEntity;
    OldClienteleSetModel oldClienteleSetModel = new OldClienteleSetModel(this);
    private String tag;
    private String nameStr = "";
    private String grade;
    private LevelAdapter levelAdapter;
    private ArrayList<String> levelStr = new ArrayList<>();
    /**
     * Zero-based grade index (0 to 2, one per levelStr entry); the grade sent to the server is
     * level + 1.
     */
    private int level = 0;

    /**
     * Starts the screen for one grade; grade must be a numeric string such as "2", because
     * onCreate parses it and a null or non-numeric value makes Integer.parseInt throw.
     */
    public static void open(Context context, String grade) {
        Intent intent = new Intent(context, SearchOldClienteleActivity.class);
        intent.putExtra("grade", grade);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_clientele);
        ButterKnife.bind(this);
        grade = getIntent().getStringExtra("grade");
        // Turns the 1-based grade into a levelStr index so that grade's entry is preselected in
        // the grade dialog, e.g. grade "2" gives level 1, the V2 entry.
        level = Integer.parseInt(grade) - 1;
        levelStr.add("V1会员");
        levelStr.add("V2会员");
        levelStr.add("V3会员");
        mDataAdapter = new DataAdapter();
        // The data adapter is wrapped so the list can show a loading footer; the footer state
        // calls below act on this wrapper through mRecyclerView.
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(SearchOldClienteleActivity.this));
        // Scrolling to the bottom triggers onLoadNextPage, which loads the next page.
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        RxView.clicks(ll_back).subscribe(o -> {
            finish();
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nameStr = "" + s.toString();
                if (!Util.hasOnlyAllowedChars(s.toString())) {
                    ToastUtil.show(SearchOldClienteleActivity.this, "请输入正确的门店名称");
                } else {
                    pageIndex = 1;
                    dataList.clear();
                    mDataAdapter.notifyDataSetChanged();
                    getUnCheckedOldClientele(nameStr);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        LoadingDialog.showDialog(this);
        // First load uses an empty search term; the loading dialog is hidden in onDataSuccess or
        // onFailture.
        getUnCheckedOldClientele(nameStr);
    }

    private void deleteOldClientele(String id) {
        // Setting tag before the request lets onDataSuccess match the reply to this call.
        tag = "deleteOldClientele";
        HashMap<String, String> params = new HashMap<>();
        params.put("memo", "");
        // Sends status "2" with an empty memo for the given store id; a successful reply reloads
        // the list from page 1.
        params.put("status", "2");
        params.put("storeIds", id);
        oldClienteleSetModel.oldClienteleOperate(tag, this, params);
    }

    /**
     * 未审核的老客户
     */
    public void getUnCheckedOldClientele(String nameStr) {
        // Requests 10 rows of page pageIndex for the current grade and search term, with status
        // "1" and no sort type; replies land in the first case of onDataSuccess.
        tag = "getUnCheckedOldClienteleOfActivityTwo";
        HashMap<String, String> params = new HashMap<>();
        params.put("nameStr", nameStr);
        params.put("pageNum", "" + pageIndex);
        params.put("grade", "" + grade);
        params.put("pageSize", "10");
        params.put("sortType", "");
        params.put("status", "1");
        oldClienteleSetModel.getUnCheckedOldClientele(tag, this, params);
    }

    private void updateLevel(String id) {
        tag = "updateLevel";
        HashMap<String, String> params = new HashMap<>();
        // Sends the grade chosen in the dialog, e.g. level 2 (the third entry) is sent as grade
        // "3".
        params.put("grade", "" + (level + 1));
        params.put("storeId", id);
        oldClienteleSetModel.updateLevel(tag, this, params);
    }


    @Override
    public void onDataSuccess(String tag, Object data) {
        try {
            Log.i("test", "第二页+" + data.toString());
            LoadingDialog.hide();
            // Every reply is cast to org.json JSONObject and also re-parsed with fastjson into
            // OldClienteleEntity; any exception here, including a failed cast or parse, is caught
            // and ignored below.
            JSONObject object = (JSONObject) data;
            switch (tag) {
                case "getUnCheckedOldClienteleOfActivityTwo":
                    if (object.getBoolean("success")) {
                        oldClienteleEntity = JSON.parseObject(data.toString(), OldClienteleEntity.class);
                        // The row list is shown when the reply has a non-null list and a positive
                        // size, otherwise the empty-state view replaces it.
                        if (oldClienteleEntity.result.storeVipApplyDtos.list != null&&oldClienteleEntity.result.storeVipApplyDtos.size>0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            noGood.setVisibility(View.GONE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            noGood.setVisibility(View.VISIBLE);
                        }
                        // A first-page reply replaces the rows and later pages are appended,
                        // which is what lets pages accumulate while scrolling.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(oldClienteleEntity.result.storeVipApplyDtos.list);
                        mDataAdapter.notifyDataSetChanged();
                        // Resets the footer to Normal so the next scroll to the end is not ignored
                        // as still loading.
                        mHandler.sendEmptyMessage(-1);
                    } else {
                        ToastUtil.show(this, object.optString("msg"));
                        restoreNextPage();
                    }
                    break;
                case "deleteOldClientele":
                    ToastUtil.show(this, object.optString("msg"));
                    // After a successful removal the whole list is refetched from page 1 with the
                    // same search term.
                    if (object.getBoolean("success")) {
                        pageIndex = 1;
                        dataList.clear();
                        mDataAdapter.notifyDataSetChanged();
                        getUnCheckedOldClientele(nameStr);
                    }
                    break;
                case "updateLevel":
                    ToastUtil.show(this, object.optString("msg"));
                    // After a successful grade change the list is refetched from page 1, so the
                    // search result reflects the new grade.
                    if (object.getBoolean("success")) {
                        pageIndex = 1;
                        dataList.clear();
                        mDataAdapter.notifyDataSetChanged();
                        getUnCheckedOldClientele(nameStr);
                    }

                    break;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFailture(Throwable e) {
        // Hides the loading dialog and undoes a pending next-page load.
        LoadingDialog.hide();
        restoreNextPage();
    }

    @Override
    public void onErrorStatus(boolean status) {

    }


    /**
     * Binds dataList rows into item_old_clientele views; the header/footer wrapper adds the footer
     * around these rows.
     */
    private class DataAdapter extends RecyclerView.Adapter {

        private LayoutInflater mLayoutInflater;

        public DataAdapter() {
            mLayoutInflater = LayoutInflater.from(SearchOldClienteleActivity.this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_old_clientele, parent, false));

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OldClienteleEntity.Result.StoreVipApplyDtos.Shop item = dataList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            ImageUtil.displayImage(SearchOldClienteleActivity.this, "http://files.example/" + item.path, viewHolder.iv_good, R.drawable.aaaaa_h);
            viewHolder.tv_good_name.setText(item.storeName);
            // Picks the badge beside the store name from the row's grade (1, 2 or 3); the drawable
            // is kept in the shared drawable field.
            if (item.grade == 1) {
                drawable = getResources().getDrawable(R.mipmap.v1);
            } else if (item.grade == 2) {
                drawable = getResources().getDrawable(R.mipmap.v2);
            } else if (item.grade == 3) {
                drawable = getResources().getDrawable(R.mipmap.v3);
            }
            // setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum
            // width and height before being placed to the right of the name.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.tv_good_name.setCompoundDrawables(null, null, drawable, null);
            viewHolder.tv_manage_scope.setText("经营范围：" + item.mgrScope);
            viewHolder.tv_address.setText("详细地址：" + item.addr);
            // Builds the trade summary from the row's total amount and order count.
            viewHolder.tv_reminder.setText("交易提示：该门店购买您商品的交易额累积为" + item.totalDealMoney + "元,下单次数为" + item.totalOrderNum + "次");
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

            /**
             * Click listeners are set once per holder and look up the row position at click time,
             * so they stay correct when the holder is reused for another row.
             */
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
                bt_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is resolved against mRecyclerView and then used as an index
                        // into dataList by the dialog.
                        int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);
                        showDeleteDialog(postion);
                    }
                });
                bt_update_level.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);
                        showUpdateLenvelDialog(postion);
                    }
                });
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int postion = RecyclerViewUtils.getAdapterPosition(mRecyclerView, ViewHolder.this);
                        Intent intent = new Intent(SearchOldClienteleActivity.this, MenDianDetailActivity.class);
                        // Opens the store detail screen, passing the row's storeId as the "id"
                        // extra.
                        intent.putExtra("id", dataList.get(postion).storeId);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * 列表底部状态与刷新
     */
    private static class PreviewHandler extends Handler {
        private WeakReference<SearchOldClienteleActivity> ref;

        PreviewHandler(SearchOldClienteleActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SearchOldClienteleActivity activity = ref.get();
            // Ignores messages once the activity is gone or finishing, so no view work happens on
            // a closing screen.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case -1://恢复底部状态
                    RecyclerViewStateUtils.setFooterViewState(activity.mRecyclerView, LoadingFooter.State.Normal);
                    break;
                case -2://刷新列表
                    // Refreshes through the header/footer wrapper rather than the inner adapter.
                    activity.notifyDataSetChanged();
                    break;
                case -3://没有网络
                    // Shows the network-error footer; tapping it runs mFooterClick.
                    RecyclerViewStateUtils.setFooterViewState(activity, activity.mRecyclerView, 10, LoadingFooter.State.NetWorkError, activity.mFooterClick);
                    break;
                default:
                    break;
            }
        }
    }

    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Switches the footer to Loading; no request is sent from this click.
            RecyclerViewStateUtils.setFooterViewState(SearchOldClienteleActivity.this, mRecyclerView, 10, LoadingFooter.State.Loading, null);
        }
    };


    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);
            // While a page is already loading the footer is Loading, so repeated scroll events
            // return here instead of sending duplicate requests.
            if (state == LoadingFooter.State.Loading) {
                Log.d("@Cundong", "the state is Loading, just wait..");
                return;
            }
            pageIndex++;
            // The reply's size is compared with pageIndex as the page limit, e.g. with size 3 and
            // pageIndex 3 the increment gives 4, which is rolled back to 3 and the footer shows
            // TheEnd.
            int size = oldClienteleEntity.result.storeVipApplyDtos.size;
            if (pageIndex > size) {
                pageIndex--;
                RecyclerViewStateUtils.setFooterViewState(SearchOldClienteleActivity.this, mRecyclerView, 10, LoadingFooter.State.TheEnd, null);
                return;
            }
            // loading more
            RecyclerViewStateUtils.setFooterViewState(SearchOldClienteleActivity.this, mRecyclerView, 10, LoadingFooter.State.Loading, null);
            // On success the reply is appended and the footer reset to Normal by the -1 message.
            getUnCheckedOldClientele(nameStr);
        }
    };

    private void notifyDataSetChanged() {
        mHeaderAndFooterRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void restoreNextPage() {
        if (RecyclerViewStateUtils.getFooterViewState(mRecyclerView) == LoadingFooter.State.Loading) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            mHandler.sendEmptyMessage(-1);
        }
    }

    private void showDeleteDialog(int postion) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(SearchOldClienteleActivity.this).inflate(R.layout.dialog_delete_old_clientele, null);
        layout.setGravity(Gravity.CENTER);

        // The dialog is shown before its window content is replaced, because AlertDialog builds
        // its own content when first shown and would otherwise overwrite the custom layout.
        final Dialog dialog = new AlertDialog.Builder(SearchOldClienteleActivity.this).create();
        dialog.show();
        dialog.getWindow().setContentView(layout);

        LinearLayout ll_yes = layout.findViewById(R.id.ll_yes);
        LinearLayout ll_no = layout.findViewById(R.id.ll_no);

        ll_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming reads the storeId of the row at the position captured when the dialog
                // opened, then closes the dialog.
                deleteOldClientele(dataList.get(postion).storeId);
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

    private void showUpdateLenvelDialog(int postion) {
        // A new LevelAdapter is made per dialog, but the highlighted entry comes from the shared
        // level field, so the last selection carries over to the next dialog.
        levelAdapter = new LevelAdapter();
        LinearLayout layout = (LinearLayout) LayoutInflater.from(SearchOldClienteleActivity.this).inflate(R.layout.dialog_update_level, null);
        layout.setGravity(Gravity.CENTER);

        final Dialog dialog = new AlertDialog.Builder(SearchOldClienteleActivity.this).create();
        dialog.show();
        dialog.getWindow().setContentView(layout);

        LinearLayout ll_yes = layout.findViewById(R.id.ll_yes);
        LinearLayout ll_no = layout.findViewById(R.id.ll_no);
        GridView gv_level = layout.findViewById(R.id.gv_level);
        gv_level.setAdapter(levelAdapter);
        gv_level.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping an entry only records the choice and redraws the grid; nothing is sent
                // until ll_yes is pressed.
                level = position;
                levelAdapter.notifyDataSetChanged();
            }
        });

        ll_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the recorded level for the row's store and closes the dialog.
                updateLevel(dataList.get(postion).storeId);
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
     * Feeds the grade grid from levelStr, highlighting the entry whose index equals level.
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
            // A fresh view is inflated on every call instead of reusing convertView, so each
            // entry's colours and background are always set from scratch.
            View view = LayoutInflater.from(SearchOldClienteleActivity.this).inflate(R.layout.item_update_level, null);
            TextView tv_item_level = view.findViewById(R.id.tv_item_level);
            tv_item_level.setText(levelStr.get(position));
            // Entries other than level get the six_3 text colour; the selected one gets the
            // bg_level_check background and df4554 text colour.
            if (position < level) {
                tv_item_level.setTextColor(getResources().getColor(R.color.six_3));
            } else if (position > level) {
                tv_item_level.setTextColor(getResources().getColor(R.color.six_3));
            }
            if (position == level) {
                tv_item_level.setBackground(getResources().getDrawable(R.mipmap.bg_level_check));
                tv_item_level.setTextColor(getResources().getColor(R.color.df4554));
            }
            return view;
        }
    }

}
