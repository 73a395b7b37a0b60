/*
 * Lets the user search their listed products by name and pick some of them. Typing, the search
 * button, the keyboard search action and pull-to-refresh all lead to searchProduct. That method
 * calls the presenter and then shows either the result list or the empty view. Picks are kept in
 * the static ChatFragment.list, which open clears. The selected count arrives as
 * ChatChooseProductNumEvent, and the confirm button posts ChatProductTrackEvent before closing.
 */
package com.solverel.supplier.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solverel.supplier.R;
import com.solverel.supplier.adapter.ProductListAdapter;
import com.solverel.supplier.base.Constant;
import com.solverel.supplier.events.ChatChooseProductNumEvent;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.base.eventbus.IEventBus;
import com.solverel.supplier.mvp.presentation.ProductPresentation;
import com.solverel.supplier.mvp.presenter.ProductPresenter;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatSearchProductActivity extends BasePresenterActivity implements IEventBus {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_btn)
    LinearLayout searchBtn;
    @BindView(R.id.swipe_recycler_view)
    SwipeRecyclerViewWithStatusView swipeRecyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.choose_num)
    TextView chooseNum;
    @BindView(R.id.choose_product_button)
    Button chooseProductButton;
    @BindView(R.id.choose_product_bottom_view)
    LinearLayout chooseProductBottomView;
    @BindView(R.id.split_line)
    LinearLayout splitLine;

    private ProductPresentation.Presenter presenter;

    private ProductListAdapter adapter;
    /**
     * The page sent to the presenter. Refresh resets it to 1, and a page-1 response clears the
     * adapter's old items before the new ones are set.
     */
    private int pageNum = 1;

    private int size = 0;//搜索的商品总数
    /**
     * Set only by onEvent; searchProduct reuses it when it redraws the counter for a new result
     * set.
     */
    private int selectNum = 0;//已选数量

    public static void open(Context context) {
        // Clears earlier picks so each opening of the screen starts with none selected.
        ChatFragment.list.clear();
        Intent intent = new Intent(context, ChatSearchProductActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_search_product_layout);
        ButterKnife.bind(this);

        presenter = new ProductPresenter(this);

        findViewById(R.id.ll_back).setOnClickListener(o -> finish());

        searchBtn.setOnClickListener(o -> {
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                ToastUtil.show(this, "请输入商品名称");
            } else {
                searchProduct(etSearch.getText().toString());
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches on every non-empty edit, so each keystroke sends a request. Clearing
                // the box sends nothing and leaves the last results on screen.
                if (!TextUtils.isEmpty(s.toString())) {
                    searchProduct(s.toString());
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the keyboard's search action. Returning true consumes that action;
                // returning false lets other actions go to their default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before searching so the results are not covered.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        ToastUtil.show(ChatSearchProductActivity.this, "请输入商品名称");
                    } else {
                        searchProduct(etSearch.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });

        adapter = new ProductListAdapter(this);
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerView.setAdapter(adapter);
        swipeRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Goes back to page 1 so the refreshed result replaces the list instead of adding
                // to it.
                pageNum = 1;
                searchProduct(etSearch.getText().toString());
            }
        });

        chooseProductButton.setOnClickListener(o -> {
            // Closes only when at least one product is chosen. ChooseFirstCategoryActivity handles
            // this event type and finishes itself when the event's id is non-null.
            if (ChatFragment.list.size() > 0) {
                EventBus.getDefault().post(new ChatProductTrackEvent("finish"));
                finish();
            } else {
                ToastUtil.show("请选择商品");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatChooseProductNumEvent event) {
        // Shows selected/total as the event reports them, for example 2/10.
        if (event != null) {
            selectNum = event.getNum();
            chooseNum.setText(event.getNum() + "/" + event.getTotalNum());
        }
    }

    private void searchProduct(String name) {
        // Shows the loading state before each request. Both success branches and the error
        // callback end it.
        swipeRecyclerView.showLoading();
        presenter.loadProductList(Constant.LOADPRODUCTUPLIST, "", name, pageNum + "", "10", productListBeanBaseResponse -> {
            if (productListBeanBaseResponse.isSuccess()) {
                // size is parsed from the result's total. A value of 0 switches to the empty view
                // and hides the bottom bar and split line; any other value shows the list and the
                // bar.
                size = Integer.valueOf(productListBeanBaseResponse.getResult().getSize());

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

                    // On page 1 the old items are cleared before setDataList, so a new search
                    // replaces the earlier results.
                    if (pageNum == 1) {
                        adapter.getDataList().clear();
                    }
                    adapter.setDataList(productListBeanBaseResponse.getResult().getList());
                    // The total here is the number of items the adapter holds, not size. For
                    // example, 3 chosen with 10 loaded shows 3/10.
                    chooseNum.setText(selectNum + "/" + adapter.getDataList().size());
                    swipeRecyclerView.finishLoading();
                    swipeRecyclerView.finishRefresh();
                }
            } else {
                // A failed response shows the message from the response in the status view.
                swipeRecyclerView.showEmpty(productListBeanBaseResponse.getMsg());
            }
        }, throwable -> {
            // A thrown error only stops the loading and refresh indicators; the list keeps
            // whatever it showed before.
            swipeRecyclerView.finishLoading();
            swipeRecyclerView.finishRefresh();
        });
    }
}
