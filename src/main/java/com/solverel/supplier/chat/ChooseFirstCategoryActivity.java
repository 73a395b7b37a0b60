/*
 * Shows the first-level product categories for choosing products. onCreate loads the categories
 * through the presenter into a list topped by a header. The header shows the overall item count
 * and opens the full product list. The keyboard search and the header both open
 * ChooseProductListActivity. A progress dialog covers each load, and the screen closes when a
 * ChatProductTrackEvent with a non-null id arrives.
 */
package com.solverel.supplier.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.adapter.FirstCategoryAdapter;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.mvp.presentation.ProductPresentation;
import com.solverel.supplier.mvp.presenter.ProductPresenter;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;
import com.solverel.supplier.views.TProgressDialogFragment;
import com.solverel.supplier.views.recyleview.HeaderAndFooterRecyclerViewAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择一级目录
 */
public class ChooseFirstCategoryActivity extends BasePresenterActivity implements IEventBus {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_shar)
    ImageView ivShar;
    @BindView(R.id.et_search_view)
    RelativeLayout etSearchView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_rel_right)
    RelativeLayout topRelRight;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.swipe_recycler_view)
    SwipeRecyclerViewWithStatusView swipeRecyclerView;
    @BindView(R.id.search_top)
    ImageView searchTop;

    private FirstCategoryAdapter dataAdapter;//一级目录的adapter
    private HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    /**
     * Set to 1 only by pull-to-refresh. It starts at 0, so the first load does not clear the
     * adapter.
     */
    private int index;//页码
    private int pageCount; // 总页数

    private ProductPresentation.Presenter presenter;
    private TextView all_cate_hint;
    private View ll_shopdata_cate;

    public static void open(Context context) {
        Intent intent = new Intent(context, ChooseFirstCategoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_product_layout);
        ButterKnife.bind(this);
        Util.setTitleCompat(this, "选择商品");

        Util.setTopLeftClick(this);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search opens ChooseProductListActivity with the typed text rather
                // than filtering this list. Empty input only shows a toast.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        ToastUtil.show(ChooseFirstCategoryActivity.this, "请输入商品名称");
                    } else {
                        ChooseProductListActivity.open(ChooseFirstCategoryActivity.this, etSearch.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the first page, so the next successful response clears the old categories
                // before adding the new ones.
                index = 1;
                getFirstCategoryList();
            }
        });

        presenter = new ProductPresenter(this);
        dataAdapter = new FirstCategoryAdapter(this);
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter();

        View headview = LayoutInflater.from(this).inflate(R.layout.headlayout_shopdata_cate, null);
        all_cate_hint = headview.findViewById(R.id.all_cate_hint);
        ll_shopdata_cate = headview.findViewById(R.id.ll_shopdata_cate);
        ll_shopdata_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A header tap opens the product list with a fixed title and an empty second
                // argument.
                ChooseProductListActivity.open(ChooseFirstCategoryActivity.this, "全部宝贝", "");
            }
        });

        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(dataAdapter);
        headerAndFooterRecyclerViewAdapter.addHeaderView(headview);
        swipeRecyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        // The first load runs after the adapter chain is attached, so the response has a list to
        // fill.
        getFirstCategoryList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatProductTrackEvent event) {
        // Any non-null id closes this screen, for example the event posted by the confirm button
        // in ChatSearchProductActivity.
        if (event.getId() != null) {
            finish();
        }
    }

    /**
     * Created together with the activity. The null check in getFirstCategoryList rebuilds it if it
     * has been cleared.
     */
    private TProgressDialogFragment dialogFragment = TProgressDialogFragment.newInstance("正在加载");

    /**
     * 获取一级目录
     */
    private void getFirstCategoryList() {
        if (dialogFragment == null) {
            dialogFragment = TProgressDialogFragment.newInstance("正在加载");
        }
        // Dismisses a dialog that is already added before showing it again, so the same fragment
        // is not shown twice when loads overlap, such as a refresh during the first load.
        if (dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }
        dialogFragment.show(getCurrentActivity());

        presenter.loadFirstCategory(firstCategoryBeanBaseResponse -> {
                    // Both callbacks dismiss the dialog first, so it does not stay up after a
                    // response or an error.
                    if (dialogFragment != null && dialogFragment.isAdded()) {
                        dialogFragment.dismiss();
                    }
                    swipeRecyclerView.finishRefresh();
                    if (firstCategoryBeanBaseResponse.isSuccess()) {
                        // 得到商品一级目录，第一项为全部商品的汇总
                        int length = firstCategoryBeanBaseResponse.getResult().size();
                        // The header count comes from item 0. For a result of 5 entries, item 0
                        // fills the header and subList(1, 5) passes items 1 to 4 to the adapter.
                        all_cate_hint.setText("共" + firstCategoryBeanBaseResponse.getResult().get(0).getGoodsCnt() + "件商品");

                        if (index == 1) {
                            dataAdapter.getDatalist().clear();
                        }
                        dataAdapter.setDataList(firstCategoryBeanBaseResponse.getResult().subList(1, length));

                    } else {
                        // On failure the message is shown in a toast and the current list is left
                        // as it is.
                        ToastUtil.show(firstCategoryBeanBaseResponse.getMsg());
                    }
                },

                throwable -> {
                    // Errors close the dialog and show a short message.
                    if (dialogFragment != null && dialogFragment.isAdded()) {
                        dialogFragment.dismiss();
                    }
                    swipeRecyclerView.finishRefresh();
                    ToastUtil.show(ChooseFirstCategoryActivity.this, "加载失败，请重试");

                });


    }
}
