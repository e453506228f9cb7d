/*
 * String codes for actions, grouped under banner comments by the action class they belong to.
 * Values are only meaningful together with their group: they restart in each group and some repeat
 * inside one, so a value alone does not name a constant. For example "5" is WEIXIN_LOGIN,
 * SEND_CHAT, GET_COLLECTION and ADD_PLAY_HISTORY at once.
 */
package com.minotix.heclass.constant;

public class ActionConstant {
    /*************** 行为MemberAction *****************/
    public static final String SIGN = "1";              // 签到
    public static final String GUEST_LOGIN = "2";       // 游客登录
    public static final String PURCHASED = "3";         // 已购买教材
    public static final String LOGIN = "4";             // 登录
    public static final String WEIXIN_LOGIN = "5";      // 微信登录
    public static final String SWITCH_USER = "6";       // 切换用户


    /*************** 消息MessageAction *****************/
    public static final String GET_CHAT_GROUP = "3";            // 获取会话列表
    public static final String GET_MESSAGE_GROUP = "1";         // 获取消息分组列表
    public static final String GET_NOTICE_MESSAGE = "2";        // 获取系统公告

    /*************** 聊天IMAction *****************/
    public static final String GET_CHAT = "4";      // 获取聊天消息
    public static final String SEND_CHAT = "5";    // 发送聊天消息


    /*************** 系统ProductAction *****************/
    public static final String GET_COLLECTION = "5";   // 获取收藏列表
    public static final String ADD_PLAY_HISTORY = "5"; // 添加播放记录
    public static final String GET_DATA_TABLE = "6";   // 获取数据字典
    public static final String GET_TEACHER_VIDEO = "9";//获取名师讲解
    public static final String GET_TEACHER = "8";
    public static final String GET_COMMENTS = "7";//获取评论列表
    public static final String COLLECTION = "4";//收藏和取消收藏
    public static final String SEND_COMMENTS = "11";//发送评论
    public static final String GET_QUESTION = "11";//获取同步练习列表
    public static final String GET_COURSE = "10";//获取课程目录
    public static final String SUBMIT_ORDER = "12";//提交订单
    public static final String ORDER_QUESTION = "14";//提交课堂提问
    public static final String ORDER_HISTORY = "14";
    public static final String SEARCH = "15";//搜索课程目录
    public static final String AUTH_PLAY = "15";//验证当前课程是否允许播放
    public static final String GET_ORDER_STATE = "16";//验证是否已购买当前课程
    public static final String GET_PLAY_HISTORY = "17";//获取以观看课程
    public static final String GET_ORDER_TEACHER_PAPER = "18";//获取课程模式试卷（教师试题)
    public static final String GET_ORDER_TEACHER_QUESTION = "19";//获取课程模式同步练习（教师试题)
    public static final String GET_PRODUCT = "13";//获取产品（科目）
    public static final String GET_SUBJECT = "13";//获取科目

    /*************** 积分IntegrationAction *****************/
    public static final String GET_JIFEN = "1";  // 获取积分
}
