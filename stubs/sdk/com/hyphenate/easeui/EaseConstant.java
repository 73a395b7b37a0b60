// Stand-in for EaseUI's constant holder (EaseUI is not served by any registry); the app's
// Constant extends it and adds its own keys.
package com.hyphenate.easeui;

public class EaseConstant {
    /** Intent extra: the id of the user to chat with. */
    public static final String EXTRA_USER_ID = "userId";
}
