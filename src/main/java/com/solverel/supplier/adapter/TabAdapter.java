/*
 * Builds one order-list page per title. The page count and tab text come from the titles array,
 * while each page's fragment gets only its index.
 */
package com.solverel.supplier.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solverel.supplier.fragment.TabFragment;

/**
 * 我的订单 pages: one TabFragment per title, the page index telling it which orders to list.
 */
public class TabAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public TabAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager does not already hold a fragment
        // for that page.
        return TabFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
