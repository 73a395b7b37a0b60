// Stand-in for EaseUI's constant holder (EaseUI is not served by any registry); the app's
// Constant extends it and adds its own keys.
package com.hyphenate.easeui;

public class EaseConstant {
}
