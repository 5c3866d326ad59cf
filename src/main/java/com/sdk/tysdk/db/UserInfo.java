package com.sdk.tysdk.db;

/**
 * A saved account of the login dialog's list.
 */
public class UserInfo {
    /**
     * Both values come from the saved accounts table, one row each.
     */
    public String username;
    public String password;

    public UserInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
