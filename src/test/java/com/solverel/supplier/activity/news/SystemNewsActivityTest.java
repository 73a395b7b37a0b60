/*
 * Opens the system-news and business-school lists from the messages tab, then checks paging,
 * filtering by category and refresh. The lists page five items at a time, and a row opens its
 * article in WebViewActivity through the "h5" extra. Every count is awaited with waitUntil,
 * because each page arrives asynchronously.
 */
package com.solverel.supplier.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solverel.supplier.MessageHarness;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.activity.WebViewActivity;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

import org.junit.Test;

/** System news and business-school articles, five a page, each opening its H5 page. */
public class SystemNewsActivityTest extends MessageHarness {

    /**
     * Uses the category row's own intent rather than opening the screen directly, so that row
     * decides which list appears. The helper returns only after the first page has items.
     */
    private SystemNewsActivity openFromMessages(String category) throws InterruptedException {
        MainActivity main = logIn();
        main.findViewById(R.id.rb_news).performClick();
        waitUntil("the categories", () -> find(main, category) != null);
        tapRow(main, category);
        SystemNewsActivity news = open(SystemNewsActivity.class, nextStarted(main));
        waitUntil("the first page", () -> list(news).getAdapter().getItemCount() > 0);
        return news;
    }

    /**
     * The list sits inside SwipeRecyclerViewWithStatusView and is reached through getRecyclerView;
     * it is looked up again on every call.
     */
    private static RecyclerView list(SystemNewsActivity news) {
        return ((SwipeRecyclerViewWithStatusView) news.findViewById(R.id.swipe_recycler_view)).getRecyclerView();
    }

    @Test
    public void systemNewsPagesAndOpensAnArticle() throws Exception {
        SystemNewsActivity news = openFromMessages("系统消息");
        assertNotNull(find(news, "系统消息"));
        // Pages hold five items. Scrolling to the end fetches a second page of 2, making 7. A
        // further scroll adds nothing, because the short page was the last one.
        assertEquals(5, list(news).getAdapter().getItemCount());

        scrollToEnd(list(news));
        waitUntil("the second page", () -> list(news).getAdapter().getItemCount() == 7);
        scrollToEnd(list(news));
        assertEquals(7, list(news).getAdapter().getItemCount());

        // Scrolls back to the top so the article's row is laid out again and can be found by its
        // text.
        list(news).scrollToPosition(0);
        inRow(news, "关于调整提现到账时间的通知", R.id.ll_item).performClick();
        Intent page = nextStarted(news);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.supplier.example/news/9002.html", page.getStringExtra("h5"));
    }

    @Test
    public void theBusinessSchoolListsItsOwnArticlesAndRefreshStartsAgainAtPageOne() throws Exception {
        SystemNewsActivity news = openFromMessages("天天商学院");
        assertNotNull(find(news, "天天商学院"));
        assertNotNull(find(news, "如何拍出好看的商品主图"));
        // An article from the other category must be absent, which shows the list is filtered by
        // the category that was tapped.
        assertNull(find(news, "平台春季保养节报名开启"));
        scrollToEnd(list(news));
        // In this category the second page brings a single item, so 5 + 1 = 6.
        waitUntil("the second page", () -> list(news).getAdapter().getItemCount() == 6);

        // onRefresh is called directly in place of a swipe. The count falling back from 6 to 5
        // shows that page one replaces the loaded pages instead of being appended to them.
        news.onRefresh();
        waitUntil("the first page again", () -> list(news).getAdapter().getItemCount() == 5);
    }
}
