package com.minotix.heclass.apibean;

import java.util.List;

/**
 * One page of notice messages of a message group.
 */
public class NoticeMessage {
    private List<MessagesBean> messages;

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public static class MessagesBean {
        private String time;
        private String content;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
