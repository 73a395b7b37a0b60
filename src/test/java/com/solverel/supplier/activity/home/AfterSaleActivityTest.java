/*
 * Opens the after-sale list, waits until its RecyclerView has three children and checks each row's
 * texts, then scrolls to the end to see that no further rows are loaded.
 */
package com.solverel.supplier.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solverel.supplier.R;
import com.solverel.supplier.activity.home.order.OrderScreens;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** 售后管理: the buyers' after-sale requests, newest first, a page at a time. */
@Config(qualifiers = "w360dp-h4000dp")
public class AfterSaleActivityTest extends OrderScreens {

    @Test
    public void theRequestsShowTheirOrderMoneyReasonAndState() throws Exception {
        logIn();
        AfterSaleActivity afterSale = open(AfterSaleActivity.class, new Intent());
        RecyclerView list = ((SwipeRecyclerViewWithStatusView) afterSale.findViewById(R.id.swipe_recycler_view)).getRecyclerView();
        // The tall screen qualifier lets all three rows be laid out at once, so getChildAt reaches
        // each of them.
        waitUntil("the requests", () -> list.getChildCount() == 3);
        // containsAll checks only that these texts occur somewhere in the row, in any order and
        // among others.
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("订单号：10015009", "待处理", "曼牌机油滤清器 W719/30",
                "退款金额：¥28.00", "售后原因：发错型号")));
        assertTrue(texts(list.getChildAt(1)).containsAll(Arrays.asList("订单号：10015012", "退款成功")));
        assertTrue(texts(list.getChildAt(2)).containsAll(Arrays.asList("订单号：10015013", "处理中")));

        // all fit on the first page: reaching the end asks for no more
        list.smoothScrollToPosition(2);
        idleFor(1000);
        // The adapter still holds three items after the scroll.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
