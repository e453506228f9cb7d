/*
 * String keys for extras passed between pages; each value is its name in lowercase.
 */
package com.minotix.heclass.constant;

/**
 * 页面参数常量
 */
public class ExtraConstant {
    public static final String DATA = "data";    // 其他参数名
    public static final String USERKEY = "userkey"; // 用户key
    public static final String KEY = "key";         // key
    public static final String NAME = "name";       // name
}
