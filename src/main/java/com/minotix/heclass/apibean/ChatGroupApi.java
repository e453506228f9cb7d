package com.minotix.heclass.apibean;

import com.minotix.heclass.greendaobean.ChatGroup;
import java.util.List;

/**
 * The user's chat groups (one per teacher).
 */
public class ChatGroupApi {
    private List<ChatGroup> groups;

    public List<ChatGroup> getGroups() {
        return groups;
    }
}
