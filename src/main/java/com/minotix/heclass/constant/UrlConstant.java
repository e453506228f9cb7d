package com.minotix.heclass.constant;

/**
 * 请求的Url常量
 */
public class UrlConstant {

    //用户协议链接
    public final static String AGREEMENT = "http://api.company.example/register/agreement.html";
    //支付链接
    public final static String PAY = "http://pay.company.example/pay.html?order=";

}
