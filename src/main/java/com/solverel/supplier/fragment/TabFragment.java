/*
 * Shows one tab of a paged order list; the position passed to newInstance picks a type code, and
 * that code chooses the layout and the request. Each load goes through getOrderDataForNet to the
 * presenter, whose callback fills beanResultList, hands it to configRecyclerView and updates the
 * status view. The same list is refilled by pull-to-refresh, by endless scrolling, by resume for
 * type "33", by becoming visible, and by NoneEvent and the adapter's order listener. pageIndex,
 * totalPageNum and isRefreshing are shared by all of these paths and decide whether a new request
 * is sent. OrderIDEventBus messages edit or remove one loaded order without reloading.
 */
package com.solverel.supplier.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solverel.supplier.R;
import com.solverel.supplier.adapter.OrderItemRecyclerViewAdapter;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.events.MessageEvent;
import com.solverel.supplier.events.OrderIDEventBus;
import com.solverel.supplier.mvp.base.BasePresenterFragment;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.mvp.base.eventbus.NoneEvent;
import com.solverel.supplier.mvp.presentation.OrderPresentation;
import com.solverel.supplier.mvp.presenter.OrderPresenter;
import com.solverel.supplier.mvp.service.response.order.OrderListPageResponse;
import com.solverel.supplier.utils.DeviceUtil;
import com.solverel.supplier.utils.LoadingDialog;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.views.TStatusView;
import com.solverel.supplier.views.recyleview.EndlessRecyclerOnScrollListener;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;
import com.solverel.supplier.views.recyleview.LoadingFooter;
import com.solverel.supplier.views.recyleview.RecyclerViewStateUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */
public class TabFragment extends BasePresenterFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IEventBus {


    private static final String TAG = "Hsia";
    /**
     * Argument key written by newInstance and read back in onCreate to set positionFlag.
     */
    private static final String KEY_POSITION = "key::position";

    /**
     * 订单页码
     */
    public int positionFlag;
    // 内容列表
    public List<OrderListPageResponse.ListBean> beanResultList = new ArrayList<>();
    public View view;
    public RecyclerView mRecyclerView;
    public OrderItemRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Page count taken from the response's size field; the scroll listener compares it against
     * pageIndex to decide whether another page exists.
     */
    public int totalPageNum;
    /**
     * Set in onCreateView from positionFlag; a position outside 0 to 5 leaves it null.
     */
    public String type;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private OrderPresentation.Presenter presenter;
    private Button bt_top;
    private View ss_result_view;
    private TStatusView statusView;
    /**
     * One-based page number. The scroll listener raises it before a request, and givePageBack
     * lowers it again when that request fails.
     */
    private int pageIndex = 1;
    /**
     * True while a request is running. It blocks next-page loads, and the list's touch listener
     * returns it, so touches are consumed while it is true.
     */
    private boolean isRefreshing = false;
    private boolean isReady = false;
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A scroll that hits the end during a running request is ignored, so two page requests
            // never run together from this path.
            if (!isRefreshing) {
                // 加载更多
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(mRecyclerView);
                // A footer already in Loading means a next-page request is pending, so nothing new
                // is sent.
                if (state == LoadingFooter.State.Loading) {
                    Log.d("@Cundong", "the state is Loading, just wait..");
                } else if (!DeviceUtil.isNetworkAvailable()) {
                    // Without network the footer is put back to Normal after a one-second delay on
                    // the main thread, so a later scroll to the end can try again.
                    Observable.just(mRecyclerView)
                            .delay(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o -> {
                                // 原网络接口访问异常,显示点击
                                RecyclerViewStateUtils.setFooterViewState(mRecyclerView, LoadingFooter.State.Normal);
                                headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
                            }, throwable -> Log.e(TAG, "error", throwable));
                    LoadingDialog.hide();
                    ToastUtil.show(getString(R.string.network_unavailable));
                } else {
                    // Example: with pageIndex 2 and totalPageNum 2, the index becomes 3, exceeds
                    // the count and drops back to 2 with the footer set to TheEnd; with
                    // totalPageNum 3, page 3 is requested.
                    pageIndex++;
                    if (pageIndex > totalPageNum) {
                        // 没有更多
                        pageIndex--;
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, 10, LoadingFooter.State.TheEnd, null);
                    } else {
                        //正常网络访问
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, 10, LoadingFooter.State.Loading, null);
                        getOrderDataForNet(type);
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //  判断回到顶部按钮是否显示
            if (getScollYDistance() >= 6566) {
                bt_top.setVisibility(View.VISIBLE);
            } else {
                bt_top.setVisibility(View.GONE);
            }

        }
    };
    private HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;

    /**
     * Android recreates fragments through a public no-argument constructor, so the position has to
     * travel in the arguments instead.
     */
    public TabFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance(int position) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onRefresh() {
        // The list is not cleared here; the response callback clears beanResultList because
        // pageIndex is 1 again.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, 10, LoadingFooter.State.Normal, null);
        pageIndex = 1;
        mRecyclerView.scrollToPosition(0);
        if (null != recyclerViewAdapter) {
            recyclerViewAdapter.notifyDataSetChanged();
        }
        getOrderDataForNet(type);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the fragment to be built through newInstance so that arguments exist; position 0
        // is the default.
        positionFlag = getArguments().getInt(KEY_POSITION, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the type "33" tab reloads from page 1 each time it resumes.
        if (!TextUtils.isEmpty(type) && type.equals("33")) {
            load();
        }

    }

    /**
     * Resets to page 1 and empties the list before the request, so the adapter shows nothing until
     * the first page arrives.
     */
    private void load() {
        pageIndex = 1;
        beanResultList.clear();
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.notifyDataSetChanged();
        }
        getOrderDataForNet(type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new presenter is created on every onCreateView, even when the cached view is reused.
        presenter = new OrderPresenter(this);

        // Position to type code: 0 gives "", 1 gives "1", 2 gives "22", 3 gives "33", 4 gives
        // "44", 5 gives "55".
        switch (positionFlag) {
            case 0:
                type = "";
                Log.d("test", "type=" + type);
                break;
            case 1:
                type = "1";
                break;
            case 2:
                type = "22";
                break;
            case 3:
                type = "33";
                break;
            case 4:
                type = "44";
                break;
            case 5:
                type = "55";
                break;
        }
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter();

        // The inflated view is kept in a field and reused when onCreateView runs again, so the
        // list widgets are looked up only once.
        if (view == null) {
            isReady = true;
            //初始化view
            if (type == "55") {
                view = inflater.inflate(R.layout.order_tuihuanhuo, container, false);

            } else {
                view = inflater.inflate(R.layout.fragment_tab_page, container, false);
                mRecyclerView = (RecyclerView) view.findViewById(R.id.recycle_order_item);
                ss_result_view = view.findViewById(R.id.recycle_order_item_view);

                bt_top = (Button) view.findViewById(R.id.order_bt_top);
                bt_top.setOnClickListener(this);

                mRecyclerView.addOnScrollListener(mOnScrollListener);
                mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return isRefreshing;
                    }
                });
                mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.order_swiprefersh);
                mSwipeRefreshLayout.setOnRefreshListener(this);
                mSwipeRefreshLayout.setColorSchemeResources(android.R.color.white, android.R.color.holo_green_light,
                        android.R.color.holo_orange_light, android.R.color.holo_red_light);
                // Pull distance in pixels needed before a refresh is triggered.
                mSwipeRefreshLayout.setDistanceToTriggerSync(400);

                mSwipeRefreshLayout.setProgressBackgroundColor(R.color.holo_blue_bright);
                mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);

                statusView = (TStatusView) view.findViewById(R.id.status_view);
                statusView.showLoading();
            }

        }

        // A reused view can still be attached to the container it was given before; Android will
        // not add a child that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        // Starts a page-1 load every time the view is handed out, whether new or reused.
        load();
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isAdded()) {
            //如果view为空将直接崩溃，那就输出一条错误日志好了
            try {
                statusView.showLoading();
                // Becoming visible reloads from page 1, so the counts posted by the callback
                // follow the tab the user sees.
                onRefresh();
            } catch (Throwable throwable) {
                Log.d("Hsia", "err", throwable);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderIDEventBus eventBus) {
        // Every loaded order whose id matches the event is handled. With a ship price, its fee and
        // total are replaced by the trimmed values from the event. Without one, the order is
        // removed from the list.
        Observable.fromIterable(beanResultList)
                .filter(item -> item.getId().equals(eventBus.getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    if (null != eventBus.getShipPrice()) {
                        item.setTotalfee(eventBus.getShipPrice().trim());
                        item.setTotalmoney(eventBus.getTotal().trim());
                    } else {
                        beanResultList.remove(item);
                    }
                    recyclerViewAdapter.notifyDataSetChanged();
                }, throwable -> Log.e(TAG, "error", throwable));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoneEvent eventBus) {
        // Only the tab that is currently visible to the user reloads, from page 1, on this event.
        if (getUserVisibleHint()) {
            pageIndex = 1;
            beanResultList.clear();
            if (recyclerViewAdapter != null) {
                recyclerViewAdapter.notifyDataSetChanged();
            }
            getOrderDataForNet(type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("position", positionFlag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }



    /**
     * 从网络获取订单数据
     *
     * @param type 订单类型
     */
    private void getOrderDataForNet(final String type) {
        FastData.putString(type, type);
        // The "55" tab sends no request, so its status view and list are never updated here.
        if ("55".equals(type)) {
        } else {//除了退还货的界面

            // Set before the request and cleared on both the success and the error path.
            isRefreshing = true;
            presenter.loadOrderListByType(type, pageIndex, "", response -> {
                mSwipeRefreshLayout.setRefreshing(false);
                isRefreshing = false;

                if (response.isSuccess()) {
                    OrderListPageResponse result = response.getResult();

                    // Posts the acceptance, payment, sending and sent counts from each response
                    // through the default EventBus, whichever tab made the request.
                    EventBus.getDefault().post(new MessageEvent(result.getAcceptNum(), result.getPayNum(),
                            result.getSendNum(), result.getSendedNum() + ""));

                    // A page count of 0 shows the empty view and returns before the list or
                    // adapter is touched.
                    totalPageNum = Integer.valueOf(result.getSize());
                    if (totalPageNum == 0) {
                        statusView.showEmpty("");
                        return;
                    }

                    // Page 1 replaces the list contents; any later page is appended to the
                    // existing orders.
                    if (pageIndex == 1) {
                        beanResultList.clear();
                    }

                    beanResultList.addAll(result.getList());
                    configRecyclerView(beanResultList);

                } else {
                    // A response that is not successful shows its message and takes back the page
                    // that was requested.
                    ToastUtil.show(response.getMsg());
                    givePageBack();
                }
                isRefreshing = false;
                // After any response the status view shows empty or finishes, depending on whether
                // the list holds anything.
                if (beanResultList.isEmpty()) {
                    statusView.showEmpty("");
                } else {
                    statusView.finishWithAnimation();
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }, throwable -> {
                // On a thrown error the refresh spinner stops, the page is given back, and the
                // error is shown in the status view when one exists.
                isRefreshing = false;
                mSwipeRefreshLayout.setRefreshing(false);
                givePageBack();
                if (null != statusView) {
                    statusView.showError(throwable);
                }
                Log.e(TAG, "error", throwable);
            });
        }
    }


    /**
     * 配置 recycleView
     *
     * @param resultList 订单条目
     */
    /** Gives back a failed next page and resets its footer, so the next scroll asks again. */
    private void givePageBack() {
        // Page 1 is never given back. Example: if page 3 fails, pageIndex returns to 2, the footer
        // is set to Normal, and the next scroll to the end asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
            RecyclerViewStateUtils.setFooterViewState(mRecyclerView, LoadingFooter.State.Normal);
            headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes beanResultList itself into the adapter. The first call creates the adapter, wraps it
     * in the header and footer adapter, and sets up the layout manager, animator and order
     * listener. Later calls hand the list over again and refresh the footer.
     */
    private void configRecyclerView(final List<OrderListPageResponse.ListBean> resultList) {
        if (null == recyclerViewAdapter) {
            recyclerViewAdapter = new OrderItemRecyclerViewAdapter(getActivity(), positionFlag, presenter);
            //设置数据
            recyclerViewAdapter.setDataList(resultList);

            headerAndFooterRecyclerViewAdapter.setAdapter(recyclerViewAdapter);


            headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();

            mRecyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());

            // When an order action reports that a new request is needed, the list is emptied and
            // reloaded from page 1.
            recyclerViewAdapter.setOrderListener((position, againRequest) -> {
                if (againRequest) {
                    pageIndex = 1;
                    beanResultList.clear();
                    recyclerViewAdapter.notifyDataSetChanged();
                    getOrderDataForNet(type);
                }
            });
            RecyclerViewStateUtils.setFooterViewState(mRecyclerView, LoadingFooter.State.Normal);
            headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            recyclerViewAdapter.setDataList(resultList);
            recyclerViewAdapter.notifyDataSetChanged();
            RecyclerViewStateUtils.setFooterViewState(mRecyclerView, LoadingFooter.State.Normal);
            headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();

            isRefreshing = false;
        }

    }

    /**
     * 计算列表的纵向滚动距离
     *
     * @return 滚动距离
     */
    private int getScollYDistance() {
        // Estimates the scroll offset as the first visible position times that item's height minus
        // its top, which assumes all rows have the same height. Example: position 10, height 300
        // and top -50 give 3050. Any exception, such as a missing layout manager or child, leaves
        // the result at 0.
        int position;

        int distance = 0;
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            position = layoutManager.findFirstVisibleItemPosition();
            View firstVisiableChildView = layoutManager.findViewByPosition(position);
            int itemHeight = firstVisiableChildView.getHeight();
            distance = (position) * itemHeight - firstVisiableChildView.getTop();
        } catch (Exception e) {
            String message = e.getMessage();
        }
        return distance;
    }

    @Override
    public void onClick(View v) {
        // The back-to-top button jumps straight to the first row without animating the scroll.
        switch (v.getId()) {
            case R.id.order_bt_top:
                mRecyclerView.scrollToPosition(0);
                break;
            default:
                break;
        }
    }

}
