/*
 * Chat user type that lower-cases the given username before handing it to EaseUser.
 */
package com.solverel.supplier.chat.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {
    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
