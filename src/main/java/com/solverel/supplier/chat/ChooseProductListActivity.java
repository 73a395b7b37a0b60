/*
 * Shows a paged product list, loaded either by category id or by search text, where the user picks
 * products to send in a chat. The two static open() methods decide the mode through intent extras,
 * and onCreate reads them to make the first request. Both loaders share pageIndex and size:
 * pull-to-refresh resets to page 1, and scrolling to the end asks for the next page until size is
 * passed. The picked items live in ChatFragment.list, which this screen reads on confirm and
 * clears on back, while the "picked/total" counter is updated from ChatChooseProductNumEvent.
 */
package com.solverel.supplier.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.adapter.ProductListAdapter;
import com.solverel.supplier.events.ChatChooseProductNumEvent;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.mvp.presentation.ProductPresentation;
import com.solverel.supplier.mvp.presenter.ProductPresenter;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseProductListActivity extends BasePresenterActivity implements IEventBus {
    /**
     * Intent extra key for the search text; its presence puts the screen into search mode.
     */
    private static final String SEARCH = "search";
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.search_top)
    ImageView searchTop;
    @BindView(R.id.iv_shar)
    ImageView ivShar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.swipe_recycler_view)
    SwipeRecyclerViewWithStatusView swipeRecyclerView;
    @BindView(R.id.choose_product_button)
    Button chooseProductButton;

    @BindView(R.id.choose_product_bottom_view)
    LinearLayout chooseProductBottomView;

    @BindView(R.id.split_line)
    View splitLine;
    @BindView(R.id.choose_num)
    TextView chooseNum;
    private String title;
    private String cateID;
    private String search;
    /**
     * Last picked count received through onEvent, reused when a page of either mode reloads so
     * the counter does not fall back to zero.
     */
    private int selectNum = 0;
    private ProductPresentation.Presenter presenter;
    private ProductListAdapter adapter;
    private String selectedID;

    /**
     * Taken from the response's size and used both as the empty check (0) and as the highest page
     * number that next-page loading may request.
     */
    private int size;

    /**
     * 1-based page number sent to the server as a string, with a fixed page length of "10".
     */
    private int pageIndex = 1;


    /**
     * Category mode: the extras carry the title and category id, and the search extra stays unset,
     * so onCreate calls getSecondCategoryList.
     */
    public static void open(Context mContext, String title, String cateID) {
        Intent intent = new Intent(mContext, ChooseProductListActivity.class);
        intent.putExtra("sencondcateshopname", title);
        intent.putExtra("sencondcateshopid", cateID);
        mContext.startActivity(intent);
    }

    /**
     * Search mode: only the search extra is set, so the category title and id read in onCreate are
     * null.
     */
    public static void open(Context mContext, String search) {
        Intent intent = new Intent(mContext, ChooseProductListActivity.class);
        intent.putExtra(SEARCH, search);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_product_list_layout);
        ButterKnife.bind(this);
        Util.setTitleCompat(this, "选择商品");
        title = getIntent().getStringExtra("sencondcateshopname");
        cateID = getIntent().getStringExtra("sencondcateshopid");
        search = getIntent().getStringExtra(SEARCH);
        presenter = new ProductPresenter(this);
        adapter = new ProductListAdapter(this);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerView.setAdapter(adapter);
        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                if (search != null) {
                    searchProduct(search);
                } else {
                    getSecondCategoryList();
                }
            }
        });
        // Example: with size 3 and pageIndex 3, the increment gives 4, which is above 3, so it is
        // undone and no request goes out.
        swipeRecyclerView.setNextPageListener(view -> {

            pageIndex++;
            if (pageIndex > size) {
                pageIndex--;
            } else if (search != null) {
                searchProduct(search);
            } else {
                getSecondCategoryList();
            }

        });
        // The search extra alone picks the first request; it is null when the category form of
        // open() was used.
        swipeRecyclerView.showLoading();
        if (search != null) {
            searchProduct(search);
        } else {
            getSecondCategoryList();
        }

        chooseProductButton.setOnClickListener(v -> {
            // Confirm is allowed only when ChatFragment.list holds at least one product. It then
            // posts a "finish" ChatProductTrackEvent before closing, and otherwise shows a toast.
            if (ChatFragment.list.size() > 0) {
                EventBus.getDefault().post(new ChatProductTrackEvent("finish"));
                finish();
            } else {
                ToastUtil.show("请选择商品");
            }
        });
        topBack.setOnClickListener(v -> onBackPressed());


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back, whether from the system or from topBack, discards every pick, so products leave
        // the shared list unless confirmed.
        ChatFragment.list.clear();
    }

    /**
     * Receives the search text from onCreate, refresh and next-page loading, and sends it as the
     * third argument with an empty second one. This is the reverse of getSecondCategoryList,
     * which sends the category id second.
     */
    private void searchProduct(String keyword) {
        swipeRecyclerView.showLoading();
        presenter.loadProductList("loadProductUpList",
                "", keyword, pageIndex + "", "10", response -> {
                    if (response.isSuccess()) {
                        size = Integer.valueOf(response.getResult().getSize());
                        // A size of 0 hides the list, divider and bottom bar and shows the empty
                        // view instead.
                        if (size == 0) {
                            swipeRecyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                            splitLine.setVisibility(View.GONE);
                            chooseProductBottomView.setVisibility(View.GONE);
                            swipeRecyclerView.finishLoading();
                            swipeRecyclerView.finishRefresh();
                        } else {
                            swipeRecyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            splitLine.setVisibility(View.VISIBLE);
                            chooseProductBottomView.setVisibility(View.VISIBLE);
                            // The adapter's list is cleared only for page 1, so later pages reach
                            // setDataList with the earlier rows still present.
                            if (pageIndex == 1) {
                                adapter.getDataList().clear();
                            }

                            adapter.setDataList(response.getResult().getList());
                            // Uses the last picked count, as the category path does; it is zero
                            // when the search opens.
                            chooseNum.setText(selectNum + "/" + adapter.getDataList().size());
                            swipeRecyclerView.finishLoading();
                            swipeRecyclerView.finishRefresh();
                        }
                    } else {
                        swipeRecyclerView.showEmpty(response.getMsg());
                    }
                }, throwable -> {
                    // On failure the loading state ends and the error view is shown.
                    swipeRecyclerView.finishLoading();
                    swipeRecyclerView.showError(throwable);
                });
    }

    /**
     * Loads the current pageIndex of the category given by cateID. In category mode refresh and
     * next-page loading call it, and the response fills the same size and adapter state as
     * searchProduct.
     */
    private void getSecondCategoryList() {
        presenter.loadProductList("loadSecondProductList",
                cateID, "", pageIndex + "", "10", response -> {
                    if (response.isSuccess()) {
                        size = Integer.valueOf(response.getResult().getSize());
                        if (size == 0) {
                            swipeRecyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                            splitLine.setVisibility(View.GONE);
                            chooseProductBottomView.setVisibility(View.GONE);
                            swipeRecyclerView.finishLoading();
                            swipeRecyclerView.finishRefresh();
                        } else {
                            swipeRecyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            splitLine.setVisibility(View.VISIBLE);
                            chooseProductBottomView.setVisibility(View.VISIBLE);
                            if (pageIndex == 1) {
                                adapter.getDataList().clear();
                            }

                            adapter.setDataList(response.getResult().getList());
                            // The total is the number of rows now held by the adapter, so it grows
                            // as pages are appended.
                            chooseNum.setText(selectNum + "/" + adapter.getDataList().size());
                            swipeRecyclerView.finishLoading();
                            swipeRecyclerView.finishRefresh();
                        }
                    } else {
                        swipeRecyclerView.showEmpty(response.getMsg());
                    }
                }, throwable -> {
                    // A request failure replaces the list with the error view for that throwable.
                    swipeRecyclerView.showError(throwable);
                });
    }

    /**
     * Runs on the main thread, so the TextView can be set directly. The text uses the event's own
     * total rather than the adapter's row count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatChooseProductNumEvent chooseProductNumEvent) {
        if (chooseProductNumEvent != null) {
            selectNum = chooseProductNumEvent.getNum();
            chooseNum.setText(chooseProductNumEvent.getNum() + "/" + chooseProductNumEvent.getTotalNum());
        }

    }


}
