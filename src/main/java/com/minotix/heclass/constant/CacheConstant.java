/*
 * String keys for cached values, held in a source-retention annotation type, so each is a
 * compile-time constant inlined where used.
 */
package com.minotix.heclass.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 缓存key常量
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CacheConstant {
    String IncGradeId = "inc_grade_id";    // 用户年级

    String Integral = "integral";      // 积分

    String Banners = "banners";        // 广告轮播图

    String HomeUnReadCount = "home_un_read";

    String SearchTag = "search_tag";
}
