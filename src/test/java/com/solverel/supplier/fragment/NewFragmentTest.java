/*
 * Robolectric tests of the news tab of MainActivity on MessageHarness, which supplies the login
 * and the row lookups by text. Each test opens the tab and checks one of three things: the
 * category rows, their unread dots and the chat conversations, or the toast shown when the server
 * refuses the token.
 */
package com.solverel.supplier.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.solverel.supplier.MessageHarness;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.activity.news.SystemNewsActivity;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.chat.ChatActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The message centre: the categories with their unread dots and the chat conversations. */
public class NewFragmentTest extends MessageHarness {

    /**
     * Logs in, switches to the news tab and returns only once the 系统消息 row is on screen, so later
     * lookups by text find the list.
     */
    private MainActivity openMessages() throws InterruptedException {
        MainActivity main = logIn();
        main.findViewById(R.id.rb_news).performClick();
        waitUntil("the categories", () -> find(main, "系统消息") != null);
        return main;
    }

    /** Whether the row of the category shows its unread dot. */
    private static boolean dot(MainActivity main, String category) {
        // Only VISIBLE counts as a dot; INVISIBLE and GONE both count as read.
        return inRow(main, category, R.id.image_hongdian).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theCategoriesAndTheConversationsEachOpenTheirScreen() throws Exception {
        // a conversation this store's chat account already has on this machine
        EMClient.getInstance().login("im_supplier01", "im-1001", new EMCallBack() {
            public void onSuccess() { }
            public void onError(int code, String error) { }
            public void onProgress(int progress, String status) { }
        });
        // The text sent here is the one the conversation row is expected to show next to im-2003.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("这款机油有货吗", "im-2003"));

        MainActivity main = openMessages();
        assertTrue(texts(main).containsAll(Arrays.asList("订单消息", "系统消息", "天天商学院", "会员申请",
                "春季保养节火热报名中，报名商家商品将在首页专区展示。", "金陵车友汽修申请成为您的会员", "im-2003", "这款机油有货吗")));

        tapRow(main, "系统消息");
        Intent news = nextStarted(main);
        assertEquals(SystemNewsActivity.class.getName(), news.getComponent().getClassName());
        // The 系统消息 row is expected to open SystemNewsActivity with the extra "which" set to "2".
        assertEquals("2", news.getStringExtra("which"));

        tapRow(main, "im-2003");
        Intent chat = nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("im-2003", chat.getStringExtra(EaseConstant.EXTRA_USER_ID));
    }

    @Test
    public void readingACategoryTakesItsDotAway() throws Exception {
        MainActivity main = openMessages();
        assertTrue(dot(main, "系统消息"));
        assertTrue(dot(main, "天天商学院"));

        tapRow(main, "系统消息");
        SystemNewsActivity news = open(SystemNewsActivity.class, nextStarted(main));
        waitUntil("the news", () -> find(news, "平台春季保养节报名开启") != null);
        main.findViewById(R.id.rb_home).performClick();
        // The dot is only checked after leaving the tab and coming back, when the categories are
        // shown again.
        main.findViewById(R.id.rb_news).performClick();
        waitUntil("the dot to go", () -> !dot(main, "系统消息"));
        assertTrue(dot(main, "天天商学院"));
    }

    @Test
    public void aLapsedLoginShowsTheServersMessage() throws Exception {
        MainActivity main = logIn();
        // The token is replaced after login, so the request made on entering the tab carries it;
        // the server's refusal is expected as a toast, with no category rows shown.
        FastData.putToken("lapsed");
        main.findViewById(R.id.rb_news).performClick();
        waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(find(main, "系统消息") == null);
    }
}
