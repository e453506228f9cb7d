package com.minotix.heclass.apibean;

import com.minotix.heclass.greendaobean.MessageGroup;
import java.util.List;

/**
 * The notice message groups.
 */
public class MsgGroupApi {
    private List<MessageGroup> groups;

    public List<MessageGroup> getGroups() {
        return groups;
    }
}
