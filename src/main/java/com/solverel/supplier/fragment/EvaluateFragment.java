/*
 * Shows a paged list of evaluations for the item whose "id" comes in the fragment arguments, ten
 * per request. onActivityCreated connects a RecyclerView to an EvaluateAdapter wrapped in a
 * header/footer adapter, loads page one, and adds an endless-scroll listener that asks for the
 * next page. loadEvaluations is the only fetch path. It reads pageIndex, and its callbacks update
 * pageIndex, size, the adapter data and the footer state, which the scroll listener then reads
 * back. Showing the fragment again resets it to page one and reloads, and image events from the
 * list open a full-screen viewer.
 */
package com.solverel.supplier.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.supplier.R;
import com.solverel.supplier.adapter.EvaluateAdapter;
import com.solverel.supplier.entity.EvaluateBean;
import com.solverel.supplier.mvp.base.BasePresenterFragment;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.mvp.presentation.OrderPresentation;
import com.solverel.supplier.mvp.presenter.OrderPresenter;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.TStatusView;
import com.solverel.supplier.views.recyleview.EndlessRecyclerOnScrollListener;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;
import com.solverel.supplier.views.recyleview.LoadingFooter;
import com.solverel.supplier.views.recyleview.RecyclerViewStateUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论Fragment
 */

public class EvaluateFragment extends BasePresenterFragment implements IEventBus {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Holds the view bindings made in onCreateView; they are released in onDestroyView.
     */
    Unbinder unbinder;

    private OrderPresentation.Presenter presenter;
    private EvaluateAdapter evaluateAdapter;
    private HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    private String id;
    @BindView(R.id.t_status_view)
    TStatusView tStatusView;
    /**
     * Upper bound for pageIndex, taken from the result's size field on each successful load. It
     * stays 0 until the first success, so an earlier scroll-end goes straight to TheEnd.
     */
    private int size;
    /**
     * One-based page number sent with each request. The scroll listener raises it and the error
     * callback lowers it again.
     */
    private int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluate, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        evaluateAdapter = new EvaluateAdapter(getActivity());
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(evaluateAdapter);
        presenter = new OrderPresenter(this);
        recyclerview.setAdapter(headerAndFooterRecyclerViewAdapter);
        // The fragment must be created with an arguments bundle, because getArguments() is used
        // directly. With no "id" entry the value is empty and loadEvaluations sends nothing.
        id = getArguments().getString("id", "");

        loadEvaluations();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerview);

                // While a request is in flight the footer stays in Loading, so further scroll-end
                // events are ignored instead of requesting a page twice.
                if (state == LoadingFooter.State.Loading) {
                    Log.d("@Sample", "the state is Loading, just wait..");
                } else {
                    // The page is raised before the check. With size 3 and pageIndex 3, it becomes
                    // 4, exceeds 3, drops back to 3 and the footer shows TheEnd, so the last page
                    // is not requested again.
                    pageIndex++;
                    if (pageIndex > size) {
                        pageIndex--;
                        //the end
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerview, 10, LoadingFooter.State.TheEnd, null);
                    } else {
                        // loading more
                        RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerview, 10, LoadingFooter.State.Loading, null);
                        // loadEvaluations reads the pageIndex that was just raised, so this
                        // fetches the next page.
                        loadEvaluations();
                        headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();

                    }
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Returning to the fragment starts over from page one with an empty list, so the
            // first-page branch in loadEvaluations replaces the data rather than appending to it.
            pageIndex = 1;
            evaluateAdapter.getData().clear();
            headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
            if (tStatusView != null) {
                tStatusView.showLoading();
            }
            loadEvaluations();
        }
    }

    public void loadEvaluations() {
        if (id != null && !TextUtils.isEmpty(id)) {
            // Page number and page size are sent as strings; the response arrives in the first
            // lambda and a failure in the second.
            presenter.evaluateProductList(id, pageIndex + "", "10", evaluateOrderListBeanBaseResponse -> {
                if (evaluateOrderListBeanBaseResponse.isSuccess()) {
                    if (tStatusView != null) {
                        tStatusView.finish();
                    }
                    // Only the first page replaces the list; later pages are added by setData on
                    // the adapter.
                    if (pageIndex == 1) {
                        evaluateAdapter.getData().clear();
                    }
                    // Integer.valueOf throws NumberFormatException if the size field is null or
                    // not numeric.
                    size = Integer.valueOf(evaluateOrderListBeanBaseResponse.getResult().getSize());
                    evaluateAdapter.setData(evaluateOrderListBeanBaseResponse.getResult().getList());
                    headerAndFooterRecyclerViewAdapter.notifyDataSetChanged();
                    //加载结束
                    RecyclerViewStateUtils.setFooterViewState(recyclerview, LoadingFooter.State.Normal);
                } else if (tStatusView != null) {
                    tStatusView.showEmpty(evaluateOrderListBeanBaseResponse.getMsg());
                }
            }, throwable -> {
                // Undoes the increment made by the scroll listener, so the next scroll-end retries
                // the page that failed; page one is never lowered below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                if (tStatusView != null) {
                    tStatusView.finish();
                }
                // The footer shows a network error with a click listener that does nothing.
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerview, 10, LoadingFooter.State.NetWorkError, v -> {
                });
            });
        }
    }

    /**
     * Delivered on the main thread because it opens a dialog; the event carries the tapped
     * position and the image list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvaluateImagesEvent(EvaluateBean messageEvent) {
        Util.showFullScreenDialog(getActivity(), messageEvent.getPosition(), messageEvent.getList());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView so the destroyed view is not kept.
        unbinder.unbind();
    }
}
