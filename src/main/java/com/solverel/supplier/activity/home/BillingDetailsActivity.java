/*
 * Shows a ledger of account entries (order income, refunds, withdrawals and adjustments) for one
 * of the last twelve months, with that month's income and payout totals. getDate fills chooseTime
 * with twelve month labels, newest first, and sets the starting month; checkItem indexes that
 * array. The month picker, the delayed load-more, and an upward swipe on the empty-result view all
 * change checkItem and time, then call getBillingDetails. The model answers through the
 * ViewInterFace callbacks, keyed by tag, and onDataSuccess replaces dataList and fills the totals.
 * MyAdapter renders dataList, and a row click opens a detail screen chosen by the entry's type.
 */
package com.solverel.supplier.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.cash.BalanceCashActivity;
import com.solverel.supplier.activity.home.cash.WithDrawDetailActivity;
import com.solverel.supplier.entity.BillingDetailsEntity;
import com.solverel.supplier.https.intefaces.ViewInterFace;
import com.solverel.supplier.https.model.BillingModel;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.utils.ImageUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class BillingDetailsActivity extends BasePresenterActivity implements ViewInterFace {

    @BindView(R.id.top_back)
    RelativeLayout top_back;
    /**
     * Holds the ButterKnife binding made in onCreate.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_select_month)
    LinearLayout ll_select_month;
    @BindView(R.id.iv_back_top)
    ImageView iv_back_top;
    @BindView(R.id.tv_month_add_front)
    TextView tv_month_add_front;
    @BindView(R.id.tv_month_add_behind)
    TextView tv_month_add_behind;
    @BindView(R.id.tv_month_sub_front)
    TextView tv_month_sub_front;
    @BindView(R.id.tv_month_sub_behind)
    TextView tv_month_sub_behind;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.loading_progress)
    ProgressBar loading_progress;
    @BindView(R.id.tv_year_month)
    TextView tv_year_month;
    @BindView(R.id.iv_up)
    ImageView iv_up;
    @BindView(R.id.ll_up)
    LinearLayout ll_up;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    /**
     * Current year and month as "yyyy-MM", used only inside getDate to build the month labels.
     */
    private String yearMonth;
    private List<String> list;
    /**
     * Twelve labels such as "2023-07月", newest month at index 0 and oldest at index 11, filled by
     * getDate.
     */
    private String[] chooseTime;

    /**
     * Requests are sent with a tag, and the replies come back through this activity's
     * ViewInterFace callbacks.
     */
    BillingModel billingModel = new BillingModel(this);
    private MyAdapter myAdapter;
    /**
     * Backing list for MyAdapter; each successful response replaces its contents rather than
     * appending to them.
     */
    private ArrayList<BillingDetailsEntity.Result.Details.Billing> dataList = new ArrayList<>();
    private BillingDetailsEntity billingDetailsEntity;
    /**
     * Sent as pageNum; nothing in this class changes it, so every request asks for page 1.
     */
    private int pageIndex = 1;
    private String tag;
    /**
     * The month sent as the "time" parameter, formed by stripping "月" from a chooseTime label, so
     * it reads "yyyy-MM".
     */
    private String time;
    /**
     * Index into chooseTime of the month on display; it ranges 0 to 11, and each load-more or
     * swipe step moves it one month older.
     */
    private int checkItem = 0;

    /**
     * Starts the screen from any context; it takes no extras because the month is always derived
     * from the current date.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, BillingDetailsActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_details);
        // Must follow setContentView so the bound views exist; getDate below already writes to
        // tv_year_month.
        unbinder = ButterKnife.bind(this);

        Util.setTitleCompat(this, "账单明细");

        top_back.setOnClickListener(e -> finish());
        // Must run before getBillingDetails at the end of onCreate and before any picker opens,
        // because it is what fills chooseTime and time.
        getDate();
        ll_select_month.setOnClickListener(e -> onConstellationPicker(ll_select_month));

        iv_back_top.setOnClickListener(e -> {
            listView.smoothScrollToPosition(0);
            iv_back_top.setVisibility(View.GONE);
        });

        myAdapter = new MyAdapter();
        listView.setAdapter(myAdapter);


        // This local lookup of the same view id hides the bound field for the rest of onCreate.
        RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        // Pull-to-refresh is switched off, so the only gesture left on the list is a manual
        // load-more, which moves to the previous month.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The 800 ms delay lets the load-more indicator show before the month changes.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Index 11 is the oldest month in chooseTime, so stepping further would
                        // run past the array.
                        if (checkItem < 11) {
                            checkItem++;
                            tv_year_month.setText(chooseTime[checkItem]);
                            time = chooseTime[checkItem].replace("月", "");
                            getBillingDetails();
                        } else {
                            ToastUtil.show("加载到底了");
                        }
                        // Called on both branches so the load-more indicator always closes,
                        // including when no older month is left.
                        refreshlayout.finishLoadmore();
                    }
                }, 800);
            }
        });
        setonScrollListener();
        setGestureListener();

        getBillingDetails();
    }

    /**
     * 请求数据列表
     */
    private void getBillingDetails() {
        // Hides the back-to-top button and the arrow and shows progress while the request runs;
        // onDataSuccess restores the arrow and hides the progress bar.
        iv_back_top.setVisibility(View.GONE);
        iv_up.setVisibility(View.GONE);
        loading_progress.setVisibility(View.VISIBLE);
        LoadingDialog.showDialog(this);
        tag = "getBillingDetails";
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", "" + pageIndex);
        // Together with the fixed pageNum, this asks for the whole month in a single large page.
        params.put("pageSize", "10000");
        params.put("time", time);
        billingModel.getBillingDetails(tag, this, params);
    }

    @Override
    public void onDataSuccess(String tag, Object data) {
        // Handles only the "getBillingDetails" tag. Any exception, such as a failed cast or a
        // failed parse, lands in the catch below, which only closes the dialog.
        try {
            Log.i("test", data.toString());
            JSONObject object = (JSONObject) data;
            switch (tag) {
                case "getBillingDetails"://账单明细列表
                    LoadingDialog.hide();
                    // The raw JSONObject is checked first; only a successful reply is parsed into
                    // BillingDetailsEntity through fastjson.
                    if (object.getBoolean("success")) {
                        billingDetailsEntity = JSON.parseObject(data.toString(), BillingDetailsEntity.class);
                        if (billingDetailsEntity.result.details.list != null && billingDetailsEntity.result.details.list.size() > 0) {
                            ll_no_result.setVisibility(View.GONE);
                            ll_up.setVisibility(View.GONE);
                            ll_list.setVisibility(View.VISIBLE);
                            // Clear-then-add keeps the same list instance that MyAdapter reads,
                            // then scrolls back to the first row for the new month.
                            dataList.clear();
                            dataList.addAll(billingDetailsEntity.result.details.list);
                            myAdapter.notifyDataSetChanged();
                            listView.smoothScrollToPosition(0);
                        } else {
                            // With no entries, the empty view and ll_up are shown; the swipe
                            // gesture on ll_no_result is what moves on to the previous month from
                            // here.
                            ll_no_result.setVisibility(View.VISIBLE);
                            ll_up.setVisibility(View.VISIBLE);
                            ll_list.setVisibility(View.GONE);
                        }

                        iv_up.setVisibility(View.VISIBLE);
                        loading_progress.setVisibility(View.GONE);
                        // The amount is split at the decimal point for two-part display, for
                        // example "123.45" gives "123" and ".45"; an empty value shows "0" and
                        // hides the fractional part.
                        if (TextUtils.isEmpty(billingDetailsEntity.result.currentIncome)) {
                            tv_month_add_front.setText("0");
                            tv_month_add_behind.setVisibility(View.GONE);
                        } else {
                            String[] money = billingDetailsEntity.result.currentIncome.split("\\.");
                            tv_month_add_front.setText(money[0]);
                            tv_month_add_behind.setVisibility(View.VISIBLE);
                            tv_month_add_behind.setText(money.length > 1 ? "." + money[1] : "");
                        }
                        if (TextUtils.isEmpty(billingDetailsEntity.result.currentPay)) {
                            tv_month_sub_front.setText("0");
                            tv_month_sub_behind.setVisibility(View.GONE);
                        } else {
                            String[] money = billingDetailsEntity.result.currentPay.split("\\.");
                            tv_month_sub_front.setText(money[0]);
                            tv_month_sub_behind.setVisibility(View.VISIBLE);
                            tv_month_sub_behind.setText(money.length > 1 ? "." + money[1] : "");
                        }
                    } else {
                        // On failure the server's "msg" text is shown and the list keeps the
                        // previous month's rows.
                        ToastUtil.show(BillingDetailsActivity.this, object.optString("msg"));
                    }
                    break;

            }

        } catch (Exception e) {
            e.getMessage();
            LoadingDialog.hide();
        }
    }

    @Override
    public void onFailture(Throwable e) {
        LoadingDialog.hide();
    }

    @Override
    public void onErrorStatus(boolean error) {
        LoadingDialog.hide();

    }

    /**
     * PickerView
     */
    public void onConstellationPicker(View v) {
        // Only the title text depends on this check; both branches pass the same chooseTime array.
        boolean chinese = Locale.getDefault().getDisplayLanguage().contains("中文");
        OptionPicker picker = new OptionPicker(this,
                chinese ? chooseTime : chooseTime);
        picker.setCycleDisable(true);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(30);
        picker.setTopLineColor(0xFF1AABFF);
        picker.setTopLineHeight(1);
        picker.setTitleText(chinese ? "请选择" : "Please pick");
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(0xFF1AABFF);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xFF1AABFF);
        picker.setSubmitTextSize(13);
        picker.setTextColor(0xFF1AABFF, 0xFF999999);
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(0xFF1AABFF);
        config.setAlpha(140);//线透明度
        config.setRatio((float) (1.0 / 8.0));//线粗细

        picker.setDividerConfig(config);
        picker.setBackgroundColor(0xFFE1E1E1);
        // The wheel always opens on the newest month, whatever checkItem currently holds.
        picker.setSelectedIndex(0);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Storing the chosen index in checkItem lets later load-more or swipe steps
                // continue from that month.
                tv_year_month.setText(chooseTime[index]);
                time = chooseTime[index].replace("月", "");
                checkItem = index;
                getBillingDetails();
            }
        });
        picker.show();
    }

    /**
     * 获取当前时间
     */
    public void getDate() {
        // Uses the device's default time zone and the current clock, so the list of months shifts
        // when a new month begins.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");// 设置日期格式
        Date date = new Date();
        yearMonth = df.format(date);
        Log.i("test", yearMonth);

        chooseTime = new String[12];
        list = new ArrayList<>();
        int year = Integer.parseInt(yearMonth.split("-")[0]);
        int month = Integer.parseInt(yearMonth.split("-")[1]);
        // Worked example: when month is 3 of year Y, this adds Y-03月, Y-02月 and Y-01月; the next
        // loop adds (Y-1)-12月 down to (Y-1)-04月, nine more, for twelve in all.
        for (int i = month; i > 0; i--) {
            if (i >= 10) {
                list.add(year + "-" + i + "月");
            } else {
                list.add(year + "-0" + i + "月");
            }
        }
        // This is skipped only in month 12, when the first loop has already produced all twelve
        // labels of the same year.
        if (list.size() < 12) {
            for (int i = 12; i > month; i--) {
                if (i >= 10) {
                    list.add((year - 1) + "-" + i + "月");
                } else {
                    list.add((year - 1) + "-0" + i + "月");
                }
            }
        }

        for (int i = 0; i < list.size(); i++) {
            chooseTime[i] = list.get(i);
            Log.i("test", list.get(i));
        }
        // The newest month is the starting selection, matching checkItem's initial value of 0.
        time = chooseTime[0].replace("月", "");
        tv_year_month.setText(chooseTime[0]);
    }

    /**
     * Renders dataList rows using the ViewHolder pattern.
     */
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int i) {
            return dataList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the id, so ids carry no meaning beyond the current list.
            return i;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            View view;
            ViewHolder viewHolder;
            // A new row is inflated and its child views are cached in a ViewHolder only when no
            // recycled view is offered; recycled rows reuse the cached holder from the tag.
            if (convertView == null) {
                view = View.inflate(BillingDetailsActivity.this, R.layout.item_billing_details, null);
                viewHolder = new ViewHolder();
                viewHolder.ll_item = view.findViewById(R.id.ll_item);
                viewHolder.iv_shop = view.findViewById(R.id.iv_shop);
                viewHolder.tv_shop_name = view.findViewById(R.id.tv_shop_name);
                viewHolder.tv_money = view.findViewById(R.id.tv_money);
                viewHolder.tv_type = view.findViewById(R.id.tv_type);
                viewHolder.tv_time = view.findViewById(R.id.tv_time);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }

            // The row image is the entry's imgPath appended to a fixed base address.
            ImageUtil.displayImageForVistor("http://f.files.example/" + dataList.get(position).imgPath, viewHolder.iv_shop);
            viewHolder.tv_shop_name.setText(dataList.get(position).cusername);
            viewHolder.tv_money.setText(dataList.get(position).money);
            viewHolder.tv_time.setText(dataList.get(position).ctime);
            // Type codes 0 to 3 map to income, refund, withdrawal and adjustment labels; any other
            // code sets no label on the row.
            switch (dataList.get(position).type) {
                case "0":
                    viewHolder.tv_type.setText("订单收入");
                    break;
                case "1":
                    viewHolder.tv_type.setText("订单退款");
                    break;
                case "2":
                    viewHolder.tv_type.setText("资金提现");
                    break;
                case "3":
                    viewHolder.tv_type.setText("平账");
                    break;
            }

            return view;
        }

        class ViewHolder {
            LinearLayout ll_item;
            CircleImageView iv_shop;
            TextView tv_shop_name;
            TextView tv_money;
            TextView tv_type;
            TextView tv_time;
        }
    }

    private void setonScrollListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button appears only once the first visible row is past index 5,
                // meaning the list has been scrolled at least six rows.
                if (firstVisibleItem > 5) {
                    iv_back_top.setVisibility(View.VISIBLE);
                } else {
                    iv_back_top.setVisibility(View.GONE);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The type decides the target screen: income passes orderid, refunds and
                // adjustments pass refid along with a label, and withdrawals pass only refid and
                // money.
                switch (dataList.get(position).type) {
                    case "0":  //订单收入
                        TradeDetailActivity.open(BillingDetailsActivity.this, dataList.get(position).orderid, dataList.get(position).cusername, dataList.get(position).imgPath,
                                dataList.get(position).money, dataList.get(position).ctime, "", dataList.get(position).type);
                        break;
                    case "1":  //订单退款
                        TradeDetailActivity.open(BillingDetailsActivity.this, dataList.get(position).refid, dataList.get(position).cusername, dataList.get(position).imgPath,
                                dataList.get(position).money, dataList.get(position).ctime, "订单退款", dataList.get(position).type);
                        break;
                    case "2":  //资金提现
                        WithDrawDetailActivity.open(BillingDetailsActivity.this, dataList.get(position).refid, dataList.get(position).money);
                        break;
                    case "3":  //平账
                        BalanceCashActivity.open(BillingDetailsActivity.this, dataList.get(position).cusername, dataList.get(position).imgPath,
                                dataList.get(position).money, "平账", dataList.get(position).ctime, dataList.get(position).refid);
                        break;
                }
            }
        });
    }

    private float mPosX, mPosY, mCurPosX;
    /**
     * True while the arrow is at rest; it stops animation from running again on every move event
     * once the threshold has been crossed.
     */
    private boolean up = true;

    private void setGestureListener() {
        // Attached to the empty-result view, so swiping to older months works only when the
        // current month has no entries.
        ll_no_result.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {

                    // Records the start point; the later MOVE and UP cases measure the drag from
                    // mPosY.
                    case MotionEvent.ACTION_DOWN:
                        mPosX = event.getX();
                        mPosY = event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        //移动中动态设置位置
                        if (checkItem < 11) {
                            moveY = event.getY();
                            dY = moveY - mPosY;
                            Log.i("test", "" + dY);
                            // A negative dY means an upward drag. Up to 144 px, the padding
                            // follows half the distance, so 100 px of drag gives 50 px of padding;
                            // past 144 px it keeps its last value.
                            if (dY < 0) {
                                double absDy = Math.abs(dY);
                                if (absDy <= 288.0 / 2.0) {
                                    ll_up.setPadding(0, 0, 0, new Double(absDy / 2.0).intValue());
                                }
                                // Crossing 144 px flips the arrow once, and dropping back below it
                                // flips the arrow back once; the up flag makes sure each flip runs
                                // only a single time.
                                if (absDy > 288.0 / 2.0) {
                                    if (up) {
                                        up = false;
                                        animation(true);
                                    }
                                } else if (absDy < 288 / 2.0) {
                                    if (!up) {
                                        up = true;
                                        animation(false);
                                    }
                                }
                            }
                        }
                        break;


                    case MotionEvent.ACTION_UP:
                        // An upward drag of more than 25 px when released resets the padding and
                        // the arrow, then moves checkItem one month older and loads that month.
                        if (moveY - mPosY < 0 && (Math.abs(moveY - mPosY) > 25)) {
                            //向上滑动
                            Log.i("test", "向上滑动");
                            ll_up.setPadding(0, 0, 0, 0);
                            if (!up) {
                                up = true;
                                animation(false);
                            }
                            if (checkItem < 11) {
                                checkItem++;
                                tv_year_month.setText(chooseTime[checkItem]);
                                time = chooseTime[checkItem].replace("月", "");
                                getBillingDetails();
                            } else {
                                ToastUtil.show("加载到底了");
                            }
                        }

                        break;
                }

                // Returning true consumes the touch, which is needed so the MOVE and UP events
                // keep arriving after DOWN.
                return true;
            }
        });
    }

    /**
     * Shared between the MOVE and UP cases of the touch listener, so UP measures against the last
     * recorded move position.
     */
    private float dY;
    private float moveY;

    /**
     * 转动旋转箭头动画
     */
    private void animation(boolean isChangeToReleaseRefresh) {
        // True turns the arrow from 0° to -180°; false turns it from -180° to -360°, which looks
        // the same as the start. Both turn about the view's center.
        RotateAnimation ra = new RotateAnimation(isChangeToReleaseRefresh ? 0f : -180f,
                isChangeToReleaseRefresh ? -180F : -360F,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(200);
        // setFillAfter keeps the arrow in its final angle after the 200 ms turn, instead of
        // snapping back.
        ra.setFillAfter(true);
        iv_up.startAnimation(ra);
    }


}
