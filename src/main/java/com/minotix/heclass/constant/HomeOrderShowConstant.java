/*
 * Int codes choosing what the home page shows about orders; the annotation is kept only in source.
 */
package com.minotix.heclass.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 首页订单显示类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HomeOrderShowConstant {
    int Login = 1;          // 登录，显示已购买课程
    int DontOrder = 2;      // 选择就读学校，显示未购买课程
    int Show = 3;           // 显示订单
}
