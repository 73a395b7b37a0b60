package com.solverel.supplier.mvp.base.eventbus;

/**
 * 更新消息列表
 */
public class UpdateConversationEvent {
}
