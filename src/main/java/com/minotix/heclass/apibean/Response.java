package com.minotix.heclass.apibean;

/**
 * 接口返回外层：{"code":int,"message":String,"data":...}，data 由 ApiCall 单独解析
 */
public class Response {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
