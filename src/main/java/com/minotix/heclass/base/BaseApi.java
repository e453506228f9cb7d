/*
 * Builds the POST body of one request from an action, a version and a BaseRequest. The time is
 * stamped once, in the constructor, so a reused instance keeps its first time.
 */
package com.minotix.heclass.base;

import com.minotix.heclass.helper.LocalTimeHelper;

/**
 * POST 请求体：{"action","version","time","data":{BaseRequest}}
 * time 为与服务器同步后的时间(秒)
 */
public class BaseApi {
    private String action;
    private String version;
    private String time;
    private BaseRequest data;

    public BaseApi(String action, String version, BaseRequest data) {
        this.action = action;
        this.version = version;
        this.time = LocalTimeHelper.getInstance().getTime();
        this.data = data;
    }
}
