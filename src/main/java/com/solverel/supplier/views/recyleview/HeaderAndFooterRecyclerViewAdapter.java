/*
 * Acts as the RecyclerView's adapter in front of an inner one. Header views take positions 0 to
 * headerCount-1, the inner items follow, and footer views come last. Positions are shifted down by
 * the header count before calls reach the inner adapter, and the data observer adds the count back
 * when the inner adapter reports changes. Each header and footer gets its own view type from its
 * index, so onCreateViewHolder can return its fixed view in a FixedViewHolder, and those holders
 * are never bound. Adding or removing a header or footer refreshes the whole list.
 */
package com.solverel.supplier.views.recyleview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an inner adapter and shows header views above and footer views below its items.
 * Changes announced by the inner adapter are forwarded with the header offset.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Header and footer view types; the inner adapter's own types are passed through unchanged.
    private static final int TYPE_HEADER_VIEW = Integer.MIN_VALUE;
    /**
     * Header types run up from Integer.MIN_VALUE and footer types start 100000 above it, one type
     * per index. The inner adapter must keep its own view types outside both ranges.
     */
    private static final int TYPE_FOOTER_VIEW = Integer.MIN_VALUE + 100000;

    /**
     * May be null, in which case it counts as zero items.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();

    /**
     * Registered only on the current inner adapter, by setAdapter.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // With 2 headers, an insert at inner position 0 is reported at position 2.
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A multi-item move has no single notification, so the whole list is redrawn.
            if (itemCount == 1) {
                notifyItemMoved(fromPosition + getHeaderViewsCount(), toPosition + getHeaderViewsCount());
            } else {
                notifyDataSetChanged();
            }
        }
    };

    public HeaderAndFooterRecyclerViewAdapter() {
    }

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        setAdapter(innerAdapter);
    }

    /**
     * Replaces the wrapped adapter; the old one stops forwarding its changes here.
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The old adapter is unregistered first so its later changes no longer reach this adapter.
        if (mInnerAdapter != null) {
            mInnerAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mInnerAdapter = adapter;
        if (mInnerAdapter != null) {
            mInnerAdapter.registerAdapterDataObserver(mDataObserver);
        }
        notifyDataSetChanged();
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public void addHeaderView(View header) {
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        mFooterViews.add(footer);
        notifyDataSetChanged();
    }

    public void removeFooterView(View footer) {
        // Removing a view that is not in the list changes nothing, but the list is still
        // refreshed.
        mFooterViews.remove(footer);
        notifyDataSetChanged();
    }

    /**
     * 返回第一个FooterView，没有时为null
     */
    public View getFooterView() {
        return mFooterViews.isEmpty() ? null : mFooterViews.get(0);
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    public int getFooterViewsCount() {
        return mFooterViews.size();
    }

    public int getInnerItemCount() {
        return mInnerAdapter == null ? 0 : mInnerAdapter.getItemCount();
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < getHeaderViewsCount();
    }

    public boolean isFooter(int position) {
        int lastPosition = getItemCount() - 1;
        // With 2 headers, 5 inner items and 2 footers, the last position is 8 and the footers sit
        // at 7 and 8: above 8 - 2 and at most 8.
        return getFooterViewsCount() > 0 && position > lastPosition - getFooterViewsCount() && position <= lastPosition;
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + getInnerItemCount() + getFooterViewsCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderViewsCount();
        int inner = getInnerItemCount();
        if (position < headers) {
            return TYPE_HEADER_VIEW + position;
        } else if (position < headers + inner) {
            // Position 2 with 2 headers is inner item 0.
            return mInnerAdapter.getItemViewType(position - headers);
        } else {
            // The footer index comes from the position: with 2 headers and 5 inner items, position
            // 8 is footer 1.
            return TYPE_FOOTER_VIEW + (position - headers - inner);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are checked against the current header and footer counts; every other type
        // belongs to the inner adapter.
        if (viewType >= TYPE_HEADER_VIEW && viewType < TYPE_HEADER_VIEW + getHeaderViewsCount()) {
            return new FixedViewHolder(prepare(mHeaderViews.get(viewType - TYPE_HEADER_VIEW)));
        } else if (viewType >= TYPE_FOOTER_VIEW && viewType < TYPE_FOOTER_VIEW + getFooterViewsCount()) {
            return new FixedViewHolder(prepare(mFooterViews.get(viewType - TYPE_FOOTER_VIEW)));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headers = getHeaderViewsCount();
        // Only inner positions are bound; header and footer holders keep their views as given.
        if (position >= headers && position < headers + getInnerItemCount()) {
            mInnerAdapter.onBindViewHolder(holder, position - headers);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int headers = getHeaderViewsCount();
        if (position >= headers && position < headers + getInnerItemCount()) {
            mInnerAdapter.onBindViewHolder(holder, position - headers, payloads);
        }
    }

    /**
     * Header and footer views made without a parent get a full-width row, and a view still held
     * by an old holder is detached first.
     */
    private View prepare(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (!(lp instanceof RecyclerView.LayoutParams)) {
            // Layout params of another kind keep their height, and the width is set to full.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lp.height));
        }
        return view;
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
