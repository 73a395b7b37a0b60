/*
 * Sends products into a chat as product cards, picked either by keyword search or through a
 * category list. Each test logs in and opens a chat with its own peer. The test picks products by
 * tapping their rows' select controls, reads the picked counter, and sends. Closing the chooser
 * screens must leave one card per picked product in the chat. Picks are held in the static
 * ChatFragment.list, which going back from a chooser must empty.
 */
package com.solverel.supplier.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solverel.supplier.MessageHarness;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.chat.util.ChatRowPictureText;
import com.solverel.supplier.utils.Util;
import com.solverel.supplier.views.SwipeRecyclerViewWithStatusView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Products picked by search or by category go into the chat as product cards (on a tall screen that shows them all). */
@Config(qualifiers = "h1600dp")
public class ChatProductCardsTest extends MessageHarness {

    /**
     * Starts the chat the way the app does, through Util.loginEaseChat with the given peer id,
     * then builds ChatActivity from the intent it starts.
     */
    private ChatActivity chatWith(String id) throws InterruptedException {
        MainActivity main = logIn();
        Util.loginEaseChat(main, id);
        ChatActivity chat = open(ChatActivity.class, nextStarted(main));
        idleFor(100);
        return chat;
    }

    private static RecyclerView products(Activity activity) {
        return ((SwipeRecyclerViewWithStatusView) activity.findViewById(R.id.swipe_recycler_view)).getRecyclerView();
    }

    /**
     * Taps the select control inside the row containing the product's name; the row must already
     * be laid out to be found.
     */
    private static void pick(Activity activity, String product) {
        inRow(activity, product, R.id.item_shopdata_manage_select_view).performClick();
    }

    /**
     * Idles briefly before reading, since the counter changes after the click is processed. The
     * text is the picked count first, for example "1/2" after one pick in a list of two.
     */
    private static String counter(Activity activity) {
        idleFor(20);
        return ((TextView) activity.findViewById(R.id.choose_num)).getText().toString();
    }

    /** The chat's product card for the product, null if there is none. */
    private static ChatRowPictureText card(ChatActivity chat, String product) {
        View view = find(chat, product);
        // Climbs from the view holding the product name up through its parents until it reaches a
        // ChatRowPictureText. A parent that is not a View ends the climb with null, so the same
        // name shown outside a card does not count.
        while (view != null && !(view instanceof ChatRowPictureText)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return (ChatRowPictureText) view;
    }

    @Test
    public void productsFoundBySearchAreSentAsCards() throws Exception {
        ChatActivity chat = chatWith("im-2004");
        chat.findViewById(R.id.chat_search_product).performClick();
        ChatSearchProductActivity search = open(ChatSearchProductActivity.class, nextStarted(chat));
        search.findViewById(R.id.search_btn).performClick();
        // With the field still empty, the search tap only shows a toast asking for a product name.
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_search)).setText("机油");
        // No search tap follows setText; the results are expected from the text change alone.
        waitUntil("the products found", () -> products(search).getAdapter().getItemCount() > 0);
        assertEquals("0/4", counter(search));
        pick(search, "壳牌喜力HX7 5W-40 半合成机油 4L");
        pick(search, "嘉实多极护 0W-20 全合成机油 4L");
        assertEquals("2/4", counter(search));
        search.findViewById(R.id.choose_product_button).performClick();
        // Sending finishes the search screen at once, and the cards are already in the chat when
        // it is checked.
        assertTrue(search.isFinishing());

        ChatRowPictureText card = card(chat, "壳牌喜力HX7 5W-40 半合成机油 4L");
        assertNotNull(card);
        // The card must show a price as well as the name.
        assertFalse(((TextView) card.findViewById(R.id.send_content_price)).getText().toString().isEmpty());
        assertNotNull(card(chat, "嘉实多极护 0W-20 全合成机油 4L"));
        // A product that was not picked must have no card.
        assertNull(card(chat, "美孚速霸2000 5W-30 全合成机油"));
    }

    @Test
    public void productsPickedByCategoryAreSentAsCardsAndTheChoosersClose() throws Exception {
        ChatActivity chat = chatWith("im-2005");
        chat.findViewById(R.id.chat_choose_product).performClick();
        ChooseFirstCategoryActivity categories = open(ChooseFirstCategoryActivity.class, nextStarted(chat));
        waitUntil("the categories", () -> find(categories, "刹车系统") != null);
        assertNotNull(find(categories, "共14件商品"));
        inRow(categories, "刹车系统", R.id.ll_item_cate).performClick();
        ChooseProductListActivity list = open(ChooseProductListActivity.class, nextStarted(categories));
        waitUntil("the category's products", () -> find(list, "布雷博打孔刹车盘") != null);
        // The category screen leads to a list of exactly two products, which matches the counter
        // reading "1/2" after one pick.
        assertEquals(2, products(list).getAdapter().getItemCount());

        pick(list, "布雷博打孔刹车盘");
        assertEquals("1/2", counter(list));
        list.findViewById(R.id.choose_product_button).performClick();
        assertTrue(list.isFinishing());
        // Sending from the product list also finishes the category screen, so both choosers close
        // and the chat is on top.
        assertTrue(categories.isFinishing());
        assertNotNull(card(chat, "布雷博打孔刹车盘"));
    }

    @Test
    public void picksLeftByGoingBackAreDroppedAndNoneCannotBeSent() throws Exception {
        ChatActivity chat = chatWith("im-2006");
        chat.findViewById(R.id.chat_choose_product).performClick();
        ChooseFirstCategoryActivity categories = open(ChooseFirstCategoryActivity.class, nextStarted(chat));
        waitUntil("the categories", () -> find(categories, "滤清器") != null);
        inRow(categories, "滤清器", R.id.ll_item_cate).performClick();
        Intent products = nextStarted(categories);
        ChooseProductListActivity list = open(ChooseProductListActivity.class, products);
        waitUntil("the category's products", () -> find(list, "3M 空调滤清器") != null);
        pick(list, "3M 空调滤清器");
        list.findViewById(R.id.top_back).performClick();
        // Leaving by the back arrow must empty the static pick list, so the pick made above is
        // dropped rather than carried into the chat.
        assertTrue(ChatFragment.list.isEmpty());

        // Reopened from the same intent, the list starts with nothing picked. Sending then only
        // shows a toast and the screen stays open.
        ChooseProductListActivity again = open(ChooseProductListActivity.class, products);
        waitUntil("the category's products", () -> find(again, "3M 空调滤清器") != null);
        again.findViewById(R.id.choose_product_button).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertNull(card(chat, "3M 空调滤清器"));
    }
}
