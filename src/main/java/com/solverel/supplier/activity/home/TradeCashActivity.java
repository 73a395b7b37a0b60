/*
 * Shows a paged list of trade records under a header that displays a type label and the amount
 * passed to open. open puts a type and an amount string into the intent. onCreate reads them,
 * builds the header and the wrapped adapter, wires the scroll, refresh and back-to-top handlers,
 * then calls loadData for page 1. pageIndex and totalSize are shared by the scroll listener, the
 * refresh listener and the response handlers: each response sets totalSize, and the listeners move
 * pageIndex before each loadData call. The type decides which list request loadData sends and
 * which title is shown.
 */
package com.solverel.supplier.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.Api;
import com.solverel.supplier.R;
import com.solverel.supplier.adapter.TradeCashAdapter;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.utils.DeviceUtil;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;
import com.solverel.supplier.views.recyleview.EndlessRecyclerOnScrollListener;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;
import com.solverel.supplier.views.recyleview.LoadingFooter;
import com.solverel.supplier.views.recyleview.RecyclerViewStateUtils;
import com.solverel.supplier.views.recyleview.RecyclerViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * "累计交易额" "不可提现金额" 明细页
 */
public class TradeCashActivity extends BasePresenterActivity implements IEventBus {


    /**
     * Type values read from the intent extra keyed by TYPE; onCreate and loadData act only on
     * TRADE_SUM and CAN_NOT_CASH.
     */
    public static final int TRADE_SUM = 1;
    public static final int CAN_NOT_CASH = 2;
    public static final int REFUND_ORDER = 3;
    /**
     * Intent extra keys shared by open and onCreate; both sides must use the same constant, or
     * onCreate reads back the default or null.
     */
    private static final String TYPE = "TRADE_CASH_TYPE";
    private static final String MONEY = "money";
    private int type;
    /**
     * Back-to-top button. The scroll listener shows it past a scroll distance, the end-of-list
     * message shows it, and an empty result hides it.
     */
    @BindView(R.id.bt_top)
    Button btTop;
    private String mMoney;


    /**
     * @param type    累计交易额 => {@link #TRADE_SUM} ; 不可提现金额 => {@link #CAN_NOT_CASH}
     * @param money   头部展示的金额
     */
    public static void open(Context context, int type, String money) {
        Intent intent = new Intent(context, TradeCashActivity.class);
        intent.putExtra(TYPE, type);
        // money travels as a string and is shown as given after a ¥ sign in the header; no number
        // formatting is applied.
        intent.putExtra(MONEY, money);
        context.startActivity(intent);
    }

    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.search_top)
    ImageView searchTop;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.iv_shar)
    ImageView ivShar;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.trade_cash_recyclerView)
    SwipeRecyclerViewWithStatusView tradeCashRecyclerView;
    /**
     * 1-based page number sent with the list request; it is incremented before the next page loads
     * and reset to 1 on pull-to-refresh.
     */
    private int pageIndex = 1;
    /**
     * Size from the last successful response, compared against pageIndex to stop paging, so it is
     * treated as a page count; it stays 0 until the first response arrives.
     */
    private int totalSize = 0;
    private Disposable mListDisposable;
    private TradeCashAdapter tradeCashAdapter;
    private HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    private View mHeadView;
    private ImageView tradeCashIcon;
    private TextView cashTypeTextView;
    private TextView cashNumber;

    /**
     * Main-thread handler: message 0 shows the back-to-top button and message 1 hides it; the
     * end-of-list branch of the scroll listener posts 0.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                btTop.setVisibility(View.VISIBLE);
            }
            if (msg.what == 1) {
                btTop.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_cash_layout);
        ButterKnife.bind(this);
        // A missing type extra falls back to TRADE_SUM.
        type = getIntent().getIntExtra(TYPE, TRADE_SUM);
        mMoney = getIntent().getStringExtra(MONEY);
        Util.setTopLeftClick(this);

        tradeCashAdapter = new TradeCashAdapter(this);
        // The header is inflated without a parent, so it gets explicit layout params below: its
        // width is forced to the screen width and its height wraps its content.
        mHeadView = LayoutInflater.from(this).inflate(R.layout.head_view_trade_cash_layout, null);
        ViewGroup.LayoutParams para = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        para.width = DeviceUtil.getScreenWidth(this);
        para.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mHeadView.setLayoutParams(para);

        tradeCashIcon = (ImageView) mHeadView.findViewById(R.id.trade_cash_icon);
        cashTypeTextView = (TextView) mHeadView.findViewById(R.id.cash_type);
        cashNumber = (TextView) mHeadView.findViewById(R.id.cash_number);

        // The title, header label and icon follow the type, and CAN_NOT_CASH also hides the icon;
        // any other type leaves the title and label as laid out.
        if (TRADE_SUM == type) {
            Util.setTitleCompat(this, "累计交易额");
            cashTypeTextView.setText("累计交易额");
        } else if (CAN_NOT_CASH == type) {
            Util.setTitleCompat(this, "不可提现金额");
            cashTypeTextView.setText("不可提现金额");
            tradeCashIcon.setVisibility(View.GONE);
        }

        cashNumber.setText("¥" + mMoney);

        tradeCashAdapter.notifyDataSetChanged();
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(tradeCashAdapter);
        tradeCashRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tradeCashRecyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);

        // A tap on back-to-top jumps the list to position 0 without animation.
        RxView.clicks(btTop).subscribe(o -> tradeCashRecyclerView.scrollToPosition(0));
        RecyclerViewUtils.setHeaderView(tradeCashRecyclerView.getRecyclerView(), mHeadView);
        tradeCashRecyclerView.getRecyclerView().addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // The page is advanced first and undone if it goes past the last page. Example:
                // totalSize 3 and pageIndex 3; reaching the end makes pageIndex 4, which is above
                // 3, so it goes back to 3, back-to-top is shown and the footer shows TheEnd with
                // no request sent.
                pageIndex++;
                if (pageIndex > totalSize) {
                    pageIndex--;
                    mHandler.sendEmptyMessage(0);
                    RecyclerViewStateUtils.setFooterViewState(TradeCashActivity.this, tradeCashRecyclerView.getRecyclerView(), 20000, LoadingFooter.State.TheEnd, null);
                } else {
                    loadData();
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll event: back-to-top is shown once Util.getScollYDistance
                // reaches 6566 and hidden below that.
                if (Util.getScollYDistance(recyclerView) >= 6566) {
                    btTop.setVisibility(View.VISIBLE);
                } else {
                    btTop.setVisibility(View.GONE);
                }
            }
        });

        tradeCashRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1; the page-1 branch of the response then
                // clears the old rows, resets the footer and scrolls to the top.
                if (mListDisposable != null) {
                    mListDisposable.dispose();
                }
                pageIndex = 1;
                loadData();
            }
        });
        loadData();
    }

    /**
     * Shows the loading status and the Loading footer, then requests page pageIndex with a page
     * size of 10 for the current type. Responses are observed on the main thread, so the handlers
     * touch views directly. A type other than TRADE_SUM or CAN_NOT_CASH sends no request.
     */
    private void loadData() {

        tradeCashRecyclerView.showLoading();
        RecyclerViewStateUtils.setFooterViewState(this, tradeCashRecyclerView.getRecyclerView(), 20000, LoadingFooter.State.Loading, null);

        if (TRADE_SUM == type) {
            mListDisposable = Api.getInstanceGson().tradeCashList(pageIndex + "", "10")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tradeCashResponseBaseResponse -> {
                        if (tradeCashResponseBaseResponse.isSuccess()) {
                            // totalSize is parsed from the response's string size on every page,
                            // so the latest response decides where paging stops.
                            totalSize = Integer.valueOf(tradeCashResponseBaseResponse.getResult().getSize());
                            // A size of 0 shows the empty status with its message and hides
                            // back-to-top instead of adding rows.
                            if (totalSize == 0) {
                                btTop.setVisibility(View.GONE);
                                tradeCashRecyclerView.showEmpty("没有数据");
                            } else {
                                // Page 1, on the first load or after a refresh, empties the
                                // adapter's list before the new rows are handed over, sets the
                                // footer back to Normal after an earlier TheEnd, and scrolls to
                                // the top.
                                if (pageIndex == 1) {
                                    tradeCashAdapter.getDataList().clear();
                                    RecyclerViewStateUtils.setFooterViewState(this, tradeCashRecyclerView.getRecyclerView(), 20000, LoadingFooter.State.Normal, null);
                                    tradeCashRecyclerView.getRecyclerView().scrollToPosition(0);
                                }
                                tradeCashAdapter.setDataList(tradeCashResponseBaseResponse.getResult().getList());
                                // Ends both the pull-to-refresh spinner and the loading status
                                // once the rows are set.
                                tradeCashRecyclerView.finishRefresh();
                                tradeCashRecyclerView.finishLoading();
                            }

                        } else {
                            // A response marked unsuccessful shows its server message as a toast.
                            ToastUtil.show(this, tradeCashResponseBaseResponse.getMsg());
                            finishLoadFailed();
                        }
                    }, throwable -> {
                        // Network and parsing errors are logged and end the loading state.
                        Log.e(TAG, throwable.toString());
                        ToastUtil.show(this, "加载失败");
                        finishLoadFailed();
                    });
        } else if (CAN_NOT_CASH == type) {

            // Same handling as the TRADE_SUM branch, but with the non-withdrawable list request.
            mListDisposable = Api.getInstanceGson().canNotTradeCashList(pageIndex + "", "10")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(canNotTradeCashResponseBaseResponse -> {
                        if (canNotTradeCashResponseBaseResponse.isSuccess()) {
                            totalSize = Integer.valueOf(canNotTradeCashResponseBaseResponse.getResult().getSize());
                            if (totalSize == 0) {
                                btTop.setVisibility(View.GONE);
                                tradeCashRecyclerView.showEmpty("没有数据");
                            } else {
                                if (pageIndex == 1) {
                                    tradeCashAdapter.getDataList().clear();
                                    RecyclerViewStateUtils.setFooterViewState(this, tradeCashRecyclerView.getRecyclerView(), 20000, LoadingFooter.State.Normal, null);
                                    tradeCashRecyclerView.getRecyclerView().scrollToPosition(0);
                                }
                                tradeCashAdapter.setDataList(canNotTradeCashResponseBaseResponse.getResult().getList());
                                tradeCashRecyclerView.finishRefresh();
                                tradeCashRecyclerView.finishLoading();
                            }

                        } else {
                            ToastUtil.show(this, canNotTradeCashResponseBaseResponse.getMsg());
                            finishLoadFailed();
                        }
                    }, throwable -> {
                        Log.e(TAG, throwable.toString());
                        ToastUtil.show(this, "加载失败");
                        finishLoadFailed();
                    });
        }


    }

    private void finishLoadFailed() {
        if (pageIndex > 1) {
            pageIndex--;
        }
        RecyclerViewStateUtils.setFooterViewState(this, tradeCashRecyclerView.getRecyclerView(), 20000, LoadingFooter.State.Normal, null);
        tradeCashRecyclerView.finishRefresh();
        tradeCashRecyclerView.finishLoading();
    }

    @Override
    protected void onDestroy() {
        if (mListDisposable != null) {
            mListDisposable.dispose();
        }
        super.onDestroy();
    }

}
