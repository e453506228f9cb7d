/*
 * Checked exception that only carries a message; throwDataError in the base screens raises it.
 */
package com.minotix.heclass.exception;

/**
 * 服务器返回的错误信息
 */
public class ApiErrorException extends Exception {
    public ApiErrorException(String message) {
        super(message);
    }
}
