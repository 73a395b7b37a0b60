/*
 * Stacks a paging grid over a row of dots, one dot per page. setData builds an adapter that loads
 * each recommended product's image from ShopViewPager.IMAGE_HOST plus its path and fills in its
 * name and price. It then hands the adapter to the grid and rebuilds the dots. Each page change
 * the grid reports recolors the dots through updateDots.
 */
package com.solverel.supplier.views.productdetailviews;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solverel.supplier.R;
import com.solverel.supplier.entity.Product_RecommendEntity;
import com.solverel.supplier.views.RVAdapter;
import com.solverel.supplier.views.RecyclerViewHolder;

import java.util.List;

/**
 * 推荐商品翻页：每页若干商品（图片、名称、价格），下方圆点表示当前页。
 */
public class DotViewPager extends LinearLayout {

    private final ShopViewPager.PageRecyclerView mRecyclerView;
    private final LinearLayout mDots;
    /**
     * Null until setData runs; kept so callers can reach the adapter through getAdapter.
     */
    private RVAdapter<Product_RecommendEntity.Result> mAdapter;

    public DotViewPager(Context context) {
        this(context, null);
    }

    public DotViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRecyclerView = new ShopViewPager.PageRecyclerView(context);
        // A height of 0 with weight 1 lets the grid take all the height left after the dots row.
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mDots = new LinearLayout(context);
        mDots.setGravity(Gravity.CENTER);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dotsParams.topMargin = dp(6);
        dotsParams.bottomMargin = dp(6);
        addView(mDots, dotsParams);
        mRecyclerView.setOnPageChangeListener(this::updateDots);
    }

    /**
     * 设置商品，每页 pageSize 个，每行 columns 个
     */
    public void setData(List<Product_RecommendEntity.Result> list, int pageSize, int columns) {
        mAdapter = new RVAdapter<Product_RecommendEntity.Result>(list) {
            @Override
            protected View onCreateItemView(ViewGroup parent, int viewType) {
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dot_view_pager, parent, false);
            }

            @Override
            protected void onBindItem(RecyclerViewHolder holder, int position, Product_RecommendEntity.Result data) {
                ImageView image = holder.getView(R.id.dot_item_image);
                TextView name = holder.getView(R.id.dot_item_name);
                TextView price = holder.getView(R.id.dot_item_price);
                Glide.with(holder.itemView.getContext()).load(ShopViewPager.IMAGE_HOST + data.path).into(image);
                name.setText(data.name);
                // A null price shows empty text rather than the currency sign alone.
                price.setText(data.price == null ? "" : "¥" + data.price);
            }
        };
        // setGrid resets the current page to 0 without calling the page listener, which is why the
        // dots are colored by a direct updateDots(0) at the end.
        mRecyclerView.setGrid(pageSize, columns);
        mRecyclerView.setAdapter(mAdapter);
        mDots.removeAllViews();
        // Dots are made only for two or more pages; for example 7 items at 3 per page give 3 dots.
        // With one page or none the row stays empty, and updateDots then changes nothing.
        int pages = mRecyclerView.getPageCount();
        if (pages > 1) {
            for (int i = 0; i < pages; i++) {
                View dot = new View(getContext());
                LayoutParams params = new LayoutParams(dp(6), dp(6));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                mDots.addView(dot, params);
            }
        }
        updateDots(0);
    }

    public RVAdapter<Product_RecommendEntity.Result> getAdapter() {
        return mAdapter;
    }

    private void updateDots(int page) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            // Each dot gets a new oval drawable. The current page's dot takes the first color and
            // every other dot the grey.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == page ? 0xFFFF434E : 0xFFCCCCCC);
            mDots.getChildAt(i).setBackground(circle);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
