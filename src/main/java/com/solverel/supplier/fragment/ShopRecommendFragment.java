/*
 * Shows two product carousels for one shop, switched by a pair of text tabs, and takes the shop id
 * from the hosting activity's intent extra "id". onCreateView creates the ProductPresenter, binds
 * the views and wires each tab so that a tap recolors both labels, shows one pager and hides the
 * other. insert asks the presenter for two product lists and loads each into a DotViewPager, whose
 * item taps open the product detail screen. Views are released in onDestroyView.
 */
package com.solverel.supplier.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.product.ProductDetailActivityV2;
import com.solverel.supplier.entity.Product_RecommendEntity;
import com.solverel.supplier.mvp.base.BasePresenterFragment;
import com.solverel.supplier.mvp.presenter.ProductPresenter;
import com.solverel.supplier.utils.ToastUtil;
import com.solverel.supplier.views.RVAdapter;
import com.solverel.supplier.views.RecyclerViewHolder;
import com.solverel.supplier.views.productdetailviews.DotViewPager;

import java.util.concurrent.TimeUnit;

public class ShopRecommendFragment extends BasePresenterFragment {
    Unbinder unbinder;
    @BindView(R.id.text_shop_recom)
    TextView textShopRecom;
    @BindView(R.id.text_shop_rank)
    TextView textShopRank;
    @BindView(R.id.hintViewPager_recom)
    DotViewPager hintViewPagerRecom;
    @BindView(R.id.hintViewPager_rank)
    DotViewPager hintViewPagerRank;

    private ProductPresenter productPresenter;
    private String id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        productPresenter = new ProductPresenter(this);
        // Requires the fragment to be attached so getActivity() is non-null; if the intent lacks
        // the extra, id is null.
        id = getActivity().getIntent().getStringExtra("id");
        View view = inflater.inflate(R.layout.fragment_shop_recommend, container, false);
        unbinder = ButterKnife.bind(this, view);
        // throttleFirst passes the first tap in each one-second window and drops the rest, so a
        // rapid double tap runs the handler once.
        RxView.clicks(textShopRecom).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // The tapped tab takes the accent color and the other tab the grey one; the two
            // handlers mirror each other.
            textShopRecom.setTextColor(Color.parseColor("#ff434e"));
            textShopRank.setTextColor(Color.parseColor("#999999"));
            hintViewPagerRecom.setVisibility(View.GONE);
            hintViewPagerRank.setVisibility(View.VISIBLE);
        });
        RxView.clicks(textShopRank).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            textShopRank.setTextColor(Color.parseColor("#ff434e"));
            textShopRecom.setTextColor(Color.parseColor("#999999"));
            hintViewPagerRecom.setVisibility(View.VISIBLE);
            hintViewPagerRank.setVisibility(View.GONE);
        });
        return view;
    }

    /**
     * The two requests are independent and may finish in either order, and each touches only its
     * own pager. A successful response with a null result leaves that pager unchanged, while an
     * unsuccessful one shows the server message as a toast.
     */
    private void insert(String id) {
        productPresenter.getShopLeaderBoard(id, baseResponse -> {
            if (baseResponse.isSuccess()) {
                if (baseResponse.getResult() != null) {
                    hintViewPagerRecom.setData(baseResponse.getResult(), 6, 3);
                    hintViewPagerRecom.getAdapter().setOnItemClickListener(new RVAdapter.OnItemClickListener<Product_RecommendEntity.Result>() {
                        @Override
                        public void onItemClick(RecyclerViewHolder holder, int position, Product_RecommendEntity.Result data) {
                            // Opens the detail screen for the tapped item's id from the fragment's
                            // current activity.
                            ProductDetailActivityV2.open(getActivity(), data.id);
                        }
                    });
                }
            } else {
                ToastUtil.show(baseResponse.getMsg());
            }
        }, throwable -> Log.e("TAG", "error", throwable));
        productPresenter.getShopRecommend(id, baseResponse -> {
            if (baseResponse.isSuccess()) {
                if (baseResponse.getResult() != null) {
                    hintViewPagerRank.setData(baseResponse.getResult(), 6, 3);
                    hintViewPagerRank.getAdapter().setOnItemClickListener(new RVAdapter.OnItemClickListener<Product_RecommendEntity.Result>() {
                        @Override
                        public void onItemClick(RecyclerViewHolder holder, int position, Product_RecommendEntity.Result data) {
                            ProductDetailActivityV2.open(getActivity(), data.id);
                        }
                    });
                }
            } else {
                ToastUtil.show(baseResponse.getMsg());
            }
        }, throwable -> {
            Log.e("TAG", "", throwable);
            Log.d("TAG", "", throwable);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
