package com.elterel.hy.wsl.txedu.info;

/**
 * The signed-in user, as sign-in keeps it in the app's preferences.
 */
public class UserInfo {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
