/*
 * Sends chat messages and checks that they appear in the conversation. The tests cover three ways
 * in: a buyer store's detail screen, the mine tab's customer-service entry, and a login with no
 * chat account. Sent messages must survive reopening the chat, whitespace-only input must not be
 * sent, and without an account the chat must show an error and disable its input controls.
 */
package com.solverel.supplier.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.easeui.EaseConstant;
import com.solverel.supplier.MessageHarness;
import com.solverel.supplier.R;
import com.solverel.supplier.activity.MainActivity;
import com.solverel.supplier.activity.home.store.MenDianDetailActivity;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.utils.SharedPreferencesCommon;
import com.solverel.supplier.utils.Util;

import org.junit.Test;

/** Chatting with a buyer store or with customer service: what is sent stands in the conversation. */
public class ChatFragmentTest extends MessageHarness {

    /**
     * Asserts that the intent targets ChatActivity before building the screen, then idles briefly
     * so the conversation can load before callers read it.
     */
    private static ChatActivity openChat(Intent intent) throws InterruptedException {
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        ChatActivity chat = open(ChatActivity.class, intent);
        idleFor(100);
        return chat;
    }

    @Test
    public void aTextSentToABuyerStoreStandsInTheConversation() throws Exception {
        logIn();
        MenDianDetailActivity store = open(MenDianDetailActivity.class, new Intent().putExtra("id", "2001"));
        waitUntil("the store", () -> find(store, "城东汽修厂") != null);
        store.findViewById(R.id.liaoyiliao).performClick();
        Intent intent = nextStarted(store);
        // The chat intent carries the store's chat account in EaseUI's user id extra, and the
        // screen then shows that account.
        assertEquals("im-2001", intent.getStringExtra(EaseConstant.EXTRA_USER_ID));
        ChatActivity chat = openChat(intent);
        assertNotNull(find(chat, "im-2001"));
        ListView messages = chat.findViewById(R.id.chat_message_list);
        int before = messages.getAdapter().getCount();

        EditText input = chat.findViewById(R.id.chat_input);
        // Text made only of spaces counts as empty: tapping send leaves the message count
        // unchanged.
        input.setText("   ");
        chat.findViewById(R.id.chat_send).performClick();
        assertEquals(before, messages.getAdapter().getCount());

        input.setText("您好，美孚机油明天到货");
        chat.findViewById(R.id.chat_send).performClick();
        assertNotNull(find(chat, "您好，美孚机油明天到货"));
        // A real text adds exactly one row and clears the input field.
        assertEquals(before + 1, messages.getAdapter().getCount());
        assertEquals("", input.getText().toString());

        // A new ChatActivity built from the same intent must show the message again, so sent
        // messages outlive the screen that sent them.
        ChatActivity again = openChat(intent);
        assertNotNull(find(again, "您好，美孚机油明天到货"));
    }

    @Test
    public void customerServiceIsReachedFromMine() throws Exception {
        MainActivity main = logIn();
        main.findViewById(R.id.rb_mine).performClick();
        idleFor(100);
        main.findViewById(R.id.lin_my_rgkf).performClick();
        ChatActivity chat = openChat(nextStarted(main));
        ((EditText) chat.findViewById(R.id.chat_input)).setText("提现什么时候到账？");
        chat.findViewById(R.id.chat_send).performClick();
        // The customer-service account name must appear in the conversation alongside the sent
        // question.
        assertNotNull(find(chat, "service_account"));
        assertNotNull(find(chat, "提现什么时候到账？"));
    }

    @Test
    public void withoutAChatAccountTheChatSaysSoAndTakesNoInput() throws Exception {
        MainActivity main = logIn();
        // The store's chat account is blanked before loginEaseChat runs. The chat must still open,
        // but it shows the error text and disables both sending and product search.
        FastData.putString(SharedPreferencesCommon.STOREIM, "");
        Util.loginEaseChat(main, "im-2002");
        ChatActivity chat = openChat(nextStarted(main));
        assertNotNull(find(chat, "聊天暂不可用：user name is empty"));
        assertFalse(chat.findViewById(R.id.chat_send).isEnabled());
        assertFalse(chat.findViewById(R.id.chat_search_product).isEnabled());
    }
}
