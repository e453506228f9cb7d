package com.minotix.heclass.constant;

public class OrderPayConstant {
    //订单状态 0：提交  1：已发布 2：成功 3:不成功
    public static final String ORDER_POSTED = "1";     //已提交
    public static final String ORDER_SUCCESS = "2";     //成功
    public static final String ORDER_CLOSE = "3";     //失败

    //支付状态 0: 无，1：成功，2：失败，3:已退款
    public static final String PAY_NO = "0";           //未支付
    public static final String PAY_SUCCESS = "1";     //成功
    public static final String PAY_ERROR = "2";      //失败
    public static final String PAY_REF = "3";      //已退款
}
