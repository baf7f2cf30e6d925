/*
 * Holds at most one User in a process-wide singleton: login replaces it, logout clears it, and
 * isLoggedIn reports whether one is held. Nothing is stored, so the user is lost when the process
 * ends.
 */
package com.melrivel.gushici.util;

/**
 * Keeps the signed-in user for every screen of the running app.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();
    /**
     * Null means signed out, and getUser then returns null.
     */
    private User user;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    public User getUser() {
        return user;
    }

    public void login(User user) {
        this.user = user;
    }

    public void logout() {
        user = null;
    }

    /**
     * Immutable value holding name, nickname and login type.
     */
    public static class User {
        private final String username;
        private final String nickName;
        /**
         * "2" shows the nickname instead of the username.
         */
        private final String loginType;

        public User(String username, String nickName, String loginType) {
            this.username = username;
            this.nickName = nickName;
            this.loginType = loginType;
        }

        public String getUsername() {
            return username;
        }

        public String getNickName() {
            return nickName;
        }

        public String getLoginType() {
            return loginType;
        }
    }
}
