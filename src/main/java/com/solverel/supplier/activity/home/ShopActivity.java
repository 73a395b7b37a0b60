/*
 * Lists buyer stores, reloading through load() whenever the search text, area, business scope or
 * distance flag changes. Area, scope and distance arrive as EventBus events and are kept in fields
 * that every load sends. The supplier's own store coordinates are fetched once at start and sent
 * only while sorting by distance.
 */
package com.solverel.supplier.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.solverel.supplier.R;
import com.solverel.supplier.adapter.ShopFragmentAdapter;
import com.solverel.supplier.events.AreaListEvent;
import com.solverel.supplier.events.ShopRecentEvent;
import com.solverel.supplier.events.ShopScopeEvent;
import com.solverel.supplier.mvp.base.BasePresenterActivity;
import com.solverel.supplier.mvp.presentation.ShopPresentation;
import com.solverel.supplier.mvp.presenter.ShopPresenter;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.ShopHeadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找门店：按名称搜索买家门店，按区域、经营范围筛选，或按离本店的远近排序。
 */
public class ShopActivity extends BasePresenterActivity {
    private ShopPresentation.Presenter presenter;
    private ShopFragmentAdapter adapter;
    private ShopHeadView shopHeadView;
    private EditText et_shop_search;
    /**
     * An empty string means no filter for area and scope, and no coordinates.
     */
    private String areaId = "";
    private String scope = "";
    private boolean recent;
    private String longitude = "";
    private String latitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        Util.setTitleCompat(this, "找门店");
        Util.setTopLeftClick(this);
        presenter = new ShopPresenter(this);
        shopHeadView = findViewById(R.id.shop_head_view);
        et_shop_search = findViewById(R.id.et_shop_search);
        et_shop_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                load();
            }
            // Returning false leaves the key event to the default handling after the search
            // starts.
            return false;
        });
        RecyclerView rv_shop = findViewById(R.id.rv_shop);
        rv_shop.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopFragmentAdapter(this);
        rv_shop.setAdapter(adapter);
        // "recent" sorts by the distance from this supplier's own store
        presenter.shopDetail(response -> {
            // On failure the coordinates stay empty, so a distance sort sends empty coordinates.
            if (response.isSuccess()) {
                longitude = response.getResult().getLongitude();
                latitude = response.getResult().getLatitude();
                if (recent) {
                    // "recent" was chosen before the store's place was known
                    load();
                }
            }
        }, throwable -> Log.e(TAG, "error", throwable));
        EventBus.getDefault().register(this);
        // The first load starts right away with empty filters, alongside the store detail request.
        load();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void load() {
        // Always asks for page "1" with size "100", so at most 100 stores are listed and there is
        // no further paging. Coordinates go out only when recent is true; otherwise both are ""
        // even after they have arrived.
        presenter.loadStoreList(et_shop_search.getText().toString().trim(), "1", "100", scope, areaId,
                recent ? longitude : "", recent ? latitude : "", response -> {
                    if (response.isSuccess()) {
                        // Replaces the whole list with the new result.
                        adapter.setShopList(response.getResult().getList());
                    } else {
                        ToastUtil.show(this, response.getMsg());
                    }
                }, throwable -> Log.e(TAG, "error", throwable));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AreaListEvent event) {
        areaId = event.getAreaId();
        // The header shows the name of the chosen area.
        shopHeadView.setAreaName(event.getAreaName());
        load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShopScopeEvent event) {
        scope = event.getScope();
        // An empty scope shows the default header label instead of a blank.
        shopHeadView.setScopeName(scope.isEmpty() ? "经营范围" : scope);
        load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShopRecentEvent event) {
        // Turning recent off reloads without coordinates, back to the unsorted list.
        recent = event.isRecent();
        load();
    }
}
