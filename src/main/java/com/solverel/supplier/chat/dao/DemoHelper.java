/*
 * Eager single instance with no state; isPictureTxtMessage treats a message as a card exactly when
 * it has the goods JSON attribute.
 */
package com.solverel.supplier.chat.dao;

import com.hyphenate.chat.EMMessage;
import com.solverel.supplier.chat.Constant;

/**
 * 聊天辅助类（单例）：判断消息类型。
 */
public class DemoHelper {
    /**
     * Created at class load, so getInstance never returns null.
     */
    private static final DemoHelper instance = new DemoHelper();

    public static DemoHelper getInstance() {
        return instance;
    }

    /**
     * 带 "goodsJsonString" 扩展属性的消息是商品卡片（图文）消息。
     */
    public boolean isPictureTxtMessage(EMMessage message) {
        try {
            return message.getStringAttribute(Constant.MESSAGE_ATTR_GOODS_JSON) != null;
        } catch (Exception e) {
            // 没有该属性时 SDK 抛出异常
            return false;
        }
    }
}
