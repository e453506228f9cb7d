// Stand-in for the Getui push SDK (com.igexin.sdk), not served on Maven Central: only the members this app calls.
package com.igexin.sdk.message;

/** A notification shown by the push service. */
public class GTNotificationMessage {

    private final String taskId;
    private final String messageId;
    private final String clientId;
    private final String title;
    private final String content;

    public GTNotificationMessage(String taskId, String messageId, String clientId, String title, String content) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.clientId = clientId;
        this.title = title;
        this.content = content;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
