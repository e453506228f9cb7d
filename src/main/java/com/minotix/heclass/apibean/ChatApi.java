package com.minotix.heclass.apibean;

import com.minotix.heclass.greendaobean.Chat;
import java.util.List;

/**
 * One page of chat messages of a group.
 */
public class ChatApi {
    private List<Chat> messages;

    public List<Chat> getMessages() {
        return messages;
    }
}
