/*
 * Int result codes for API responses, plus the string UPGRADE_EDITION. The int fields are static
 * but not final, so they are set at class load and can be reassigned.
 */
package com.minotix.heclass.constant;

/**
 * api常量
 */
public class ApiConstant {
    public static int SUCCESS = 0;                   // 成功
    public static int EMPTY = 1;                     // 搜索结果为空
    public static int ERROR = 2;                     // 网络或数据错误
    public static int EXCEPTION = 3;                 // 服务器繁忙
    public static int GROUP_EMPTY = 4;               // 分组消息为空
    public static int TIME_OUT = 5;                  // 验证超时
    public static int TOKEN_ERROR = 6;               // token错误
    public static int BIND_EMPTY = 7;                // 没有绑定孩子
    public static int INVALID_VERSION = 8;           // 无效版本
    public static int INVALID_SIGN = 9;              // 无效签名

    /**
     * Built from the values at class load, so reassigning a code later leaves the array unchanged;
     * SUCCESS, EMPTY, TIME_OUT and TOKEN_ERROR are not in it.
     */
    public static int[] ERROR_ARRAY = new int[]{ERROR, EXCEPTION, GROUP_EMPTY, BIND_EMPTY, INVALID_VERSION, INVALID_SIGN};

    public static final String UPGRADE_EDITION = "88";  // 已是最新版本
}
