// Stand-in for EaseUI's user (EaseUI is not served by any registry): a user named by its
// username; two users with the same username are equal.
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EaseUser && username.equals(((EaseUser) o).username);
    }

    @Override
    public int hashCode() {
        return username.hashCode();
    }
}
