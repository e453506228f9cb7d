// Stand-in for the Getui push SDK (com.igexin.sdk), not served on Maven Central: only the members this app calls.
package com.igexin.sdk.message;

/** The result of a command sent to the push service. */
public class GTCmdMessage {

    private final int action;
    private final String clientId;

    public GTCmdMessage(int action, String clientId) {
        this.action = action;
        this.clientId = clientId;
    }

    public int getAction() {
        return action;
    }

    public String getClientId() {
        return clientId;
    }
}
