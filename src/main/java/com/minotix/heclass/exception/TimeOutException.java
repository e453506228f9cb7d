/*
 * Extends IOException, so it travels the I/O error path; its message is fixed.
 */
package com.minotix.heclass.exception;

import java.io.IOException;

/**
 * 服务器返回验证超时(本地时间与服务器时间不一致)，由 TokenTimeoutRefresh 同步时间后重试
 */
public class TimeOutException extends IOException {
    public TimeOutException() {
        super("请求超时，请检查系统时间");
    }
}
