/*
 * Int view types for chat list items, separating teacher and student senders from unknown ones.
 */
package com.minotix.heclass.constant;

/**
 * 用于MultiItem列表,多布局类型常量
 */
public class MultiItemConstant {
    public static final int CHAT_UNKONW = 0;     // 未知
    public static final int CHAT_TEACHER = 1;    // 老师用户
    public static final int CHAT_STUDENT = 2;    // 学生用户

}
