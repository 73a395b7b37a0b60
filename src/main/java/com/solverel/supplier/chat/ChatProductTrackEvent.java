/*
 * Immutable event holding a single string id, set at construction.
 */
package com.solverel.supplier.chat;

/**
 * 选择商品卡片后发出的事件；id 为 "finish" 时关闭选择商品的各个页面。
 */
public class ChatProductTrackEvent {
    private final String id;

    public ChatProductTrackEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
