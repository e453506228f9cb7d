/*
 * Holds one login-flow state, one of the STATE codes, plus a random UUID made in the constructor,
 * and turns both into JSON through Gson; two beans with the same state still get different UUIDs.
 */
package com.minotix.heclass.bean;

import com.google.gson.Gson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

public class WeiXinLoginStateBean {
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATE {
        int STATE_LOGIN = 1;
        int STATE_BIND_WEIXIN = 2;
        int STATE_REGISTER = 3;
        int STATE_FORGET = 4;
    }

    private int state;
    private String uuid;

    public WeiXinLoginStateBean(int state) {
        this.state = state;
        this.uuid = UUID.randomUUID().toString();
    }

    public String toJson() {
        // Gson reads the two private fields by reflection, giving an object with state and uuid
        // keys.
        return new Gson().toJson(this);
    }

    public int getState() {
        return state;
    }

    public String getUuid() {
        return uuid;
    }
}
