package com.solverel.supplier.recycleheader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.solverel.supplier.R;

/**
 * 首页列表头部：横幅、可提现/不可提现金额、访客/交易额/订单统计。
 * The home fragment looks the views up by id and fills them.
 */
public class SampleHeaderHomePage extends RelativeLayout {

    public SampleHeaderHomePage(Context context) {
        this(context, null);
    }

    public SampleHeaderHomePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.sample_header_home_page, this);
    }
}
