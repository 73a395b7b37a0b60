/*
 * Hosts the chat fragment, titled with the user id from the launching intent, and passes every
 * intent extra on to the fragment as its arguments.
 */
package com.solverel.supplier.chat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.hyphenate.easeui.EaseConstant;
import com.solverel.supplier.R;
import com.solverel.supplier.utils.Util;

/**
 * 聊天页：标题为对方账号，内容为 ChatFragment（由 Util.loginEaseChat 打开）。
 */
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        Util.setTitleCompat(this, getIntent().getStringExtra(EaseConstant.EXTRA_USER_ID));
        Util.setTopLeftClick(this);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            ChatFragment fragment = new ChatFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.chat_container, fragment).commit();
        }
    }
}
