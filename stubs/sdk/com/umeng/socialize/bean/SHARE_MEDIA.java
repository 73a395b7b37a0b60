// Stand-in for Umeng share's platform enum (the Umeng share SDK is not served by any registry).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
