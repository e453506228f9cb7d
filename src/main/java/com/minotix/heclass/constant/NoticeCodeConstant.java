/*
 * Zero-padded three-digit string codes for four notice categories.
 */
package com.minotix.heclass.constant;

public class NoticeCodeConstant {
    public static final String SYS = "001";
    public static final String ORDER = "002";
    public static final String TESTS = "003";
    public static final String JIFEN = "004";
}
