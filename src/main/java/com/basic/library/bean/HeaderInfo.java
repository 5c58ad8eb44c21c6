package com.basic.library.bean;

/**
 * The signed-in user as the "Custom" request header carries it (Base64 of this object's JSON).
 */
public class HeaderInfo {
    private String token;
    private String userId;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
