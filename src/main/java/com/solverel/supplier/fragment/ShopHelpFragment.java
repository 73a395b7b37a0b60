/*
 * Sets up an empty help list for the shop. onCreateView inflates fragment_shop_help, binds its
 * views with ButterKnife and gives the RecyclerView a vertical LinearLayoutManager. onDestroyView
 * releases that binding again.
 */
package com.solverel.supplier.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solverel.supplier.R;

/**
 * 店铺帮助列表。
 */
public class ShopHelpFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView, so it can only be used between onCreateView and
     * onDestroyView.
     */
    @BindView(R.id.recy_shop_help)
    RecyclerView recyShopHelp;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView unbinds through it, so it is null before
     * the first onCreateView.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_help, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Uses the host activity as context, so this must run while the fragment is attached.
        recyShopHelp.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is gone, so the fragment keeps no reference
        // to a destroyed view hierarchy.
        unbinder.unbind();
    }
}
