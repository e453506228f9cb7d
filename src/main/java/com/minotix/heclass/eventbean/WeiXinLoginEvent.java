package com.minotix.heclass.eventbean;

/**
 * Posted by WXEntryActivity with the WeChat auth code; state is the WeiXinLoginStateBean.STATE
 * that started the request (1 login, 2 bind, 3 register, 4 forget/modify password).
 */
public class WeiXinLoginEvent {
    private int state;
    private String code;

    public WeiXinLoginEvent(int state, String code) {
        this.state = state;
        this.code = code;
    }

    public int getState() {
        return state;
    }

    public String getCode() {
        return code;
    }
}
