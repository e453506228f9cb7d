package com.minotix.heclass.exception;

import java.io.IOException;

/**
 * 服务器返回 token 错误，由 TokenTimeoutRefresh 刷新 token 后重试
 */
public class TokenException extends IOException {
    public TokenException() {
        super("登录已失效，请重新登录");
    }
}
