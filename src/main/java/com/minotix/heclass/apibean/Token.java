package com.minotix.heclass.apibean;

/**
 * Fresh token reply, read by TokenTimeoutRefresh.
 */
public class Token {
    private String token;

    public String getToken() {
        return token;
    }
}
