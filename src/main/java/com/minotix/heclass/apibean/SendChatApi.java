package com.minotix.heclass.apibean;

/**
 * Reply to a sent chat message: the key the server gave it.
 */
public class SendChatApi {
    private String key;

    public String getKey() {
        return key;
    }
}
