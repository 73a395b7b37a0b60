/*
 * Drives the 评价管理 list and the reply screen, checking that a review shows its reply and that a
 * reply can be sent only once. The list is the RecyclerView inside the swipe view, and rows are
 * found by the text they show. The test needs a signed-in store with reviews already on the
 * server: one with a reply, one follow-up and one waiting for an answer.
 */
package com.solverel.supplier.activity.home.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solverel.supplier.R;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 评价管理: the buyers' reviews, and the store's reply to one of them. */
@Config(qualifiers = "w360dp-h4000dp")
public class EvaluateOrderActivityTest extends OrderScreens {

    /**
     * The review that has no reply yet and is answered in this test.
     */
    private static final String REVIEW = "刹车片质量不错，就是下单前要看清前后轮。";

    @Test
    public void aReplyIsSentOnceAndTheListShowsIt() throws Exception {
        // The reviews screen is opened directly, so the store must be signed in first.
        logIn();
        EvaluateOrderActivity reviews = open(EvaluateOrderActivity.class, new Intent());
        RecyclerView list = ((SwipeRecyclerViewWithStatusView) reviews.findViewById(R.id.swipe_recycler_view)).getRecyclerView();
        waitUntil("the reviews", () -> row(list, REVIEW) != null);
        // A review that already has a reply shows the reply in the same row.
        assertTrue(texts(row(list, "感谢支持，欢迎再次光临！")).contains("机油是正品，发货很快，下次还来。"));
        View addition = row(list, "退了一片，换的那片装上了，刹车很稳。");
        // The row of this text has its reply button hidden.
        assertEquals(View.GONE, addition.findViewById(R.id.evaluate_reply_button).getVisibility());

        row(list, REVIEW).findViewById(R.id.evaluate_reply_button).performClick();
        ReplyEvaluatedOrderActivity reply = follow(reviews, ReplyEvaluatedOrderActivity.class);
        // The reply screen shows the review's text and the 后轮 text from that review.
        assertTrue(texts(reply).containsAll(Arrays.asList(REVIEW, "后轮")));
        reply.findViewById(R.id.top_right).performClick();
        // An empty reply is refused on the screen, so the toast is there at once.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());

        // The empty tap above counted as the one tap allowed, so without the wait the next tap
        // would be dropped.
        Thread.sleep(2100); // the button lets one tap through in two seconds
        ((EditText) reply.findViewById(R.id.reply_order_text)).setText("已为您补发一片后轮刹车片");
        reply.findViewById(R.id.top_right).performClick();
        waitUntil("the reply", reply::isFinishing);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());

        // The list reloads after the reply, and the new text then appears.
        waitUntil("the list to show the reply", () -> row(list, "已为您补发一片后轮刹车片") != null);
        View answered = row(list, REVIEW);
        assertTrue(texts(answered).contains("已为您补发一片后轮刹车片"));
        // An answered review no longer offers the reply button.
        assertFalse(answered.findViewById(R.id.evaluate_reply_button).isShown());
    }
}
