/*
 * Builds and caches the personal-center menu as one static list of MenuBean rows: spacers, thin
 * dividers and ten clickable items, each item carrying one of the TAG constants to identify it.
 * getMenu creates the list on first use and hands the same list to every caller.
 */
package com.minotix.heclass.constant;

import com.minotix.heclass.R;
import com.minotix.heclass.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心列表常量
 */
public class PersonMenuConstant {
    /**
     * Shared by all callers; null until the first getMenu call.
     */
    private static List<MenuBean> menuBeans;
    public static final int TAG_CREATE_ORDER = 1;   // 订购课程
    public static final int TAG_SIGN_IN = 2;        // 签到领积分
    public static final int TAG_PLAY_HISTORY = 3;   // 播放记录
    public static final int TAG_COLLECTION = 4;     // 我的收藏
    public static final int TAG_ORDER = 5;          // 已购课程
    public static final int TAG_HISTORY_ORDER = 6;  // 历史订单
    public static final int TAG_SAFE = 7;           // 账户安全
    public static final int TAG_SETTING = 8;        // 系统设置
    public static final int TAG_ABOUT = 9;          // 关于合·云课堂
    public static final int TAG_LOGOUT = 10;        // 退出登陆

    /**
     * 获取个人中心列表
     *
     * @return List<MenuBean>
     */
    public static List<MenuBean> getMenu() {
        // An empty list is treated like a missing one, so a list a caller has cleared is rebuilt
        // on the next call; changes that leave it non-empty persist for everyone.
        if (menuBeans == null || menuBeans.size() == 0) {
            initMenu();
        }
        return menuBeans;
    }

    // 1: 分隔间距, 2: 细分隔线, 6: 菜单项
    private static void initMenu() {
        // Replaces the list with a fresh one instead of appending, so a rebuild never duplicates
        // rows.
        menuBeans = new ArrayList<>();
        // Type 1 spacers start each group and type 2 thin lines separate items inside a group:
        // ordering, then sign-in/history/collection, then purchased/past orders, then
        // safety/settings/about, then logout, 20 rows holding 10 items.
        menuBeans.add(new MenuBean(1));
        menuBeans.add(new MenuBean(6, R.mipmap.icon_order_menu, "订购课程", null, TAG_CREATE_ORDER));
        menuBeans.add(new MenuBean(1));
        menuBeans.add(new MenuBean(6, R.mipmap.icon_sign_in, "签到领积分", null, TAG_SIGN_IN));
        menuBeans.add(new MenuBean(2));
        menuBeans.add(new MenuBean(6, R.mipmap.icon_play_history, "播放记录", null, TAG_PLAY_HISTORY));
        menuBeans.add(new MenuBean(2));
        menuBeans.add(new MenuBean(6, R.mipmap.icon_collection, "我的收藏", null, TAG_COLLECTION));
        menuBeans.add(new MenuBean(1));
        menuBeans.add(new MenuBean(6, R.mipmap.icon_order, "已购课程", null, TAG_ORDER));
        menuBeans.add(new MenuBean(2));
        menuBeans.add(new MenuBean(6, R.mipmap.icon_history_order, "历史订单", null, TAG_HISTORY_ORDER));
        menuBeans.add(new MenuBean(1));
        menuBeans.add(new MenuBean(6, R.mipmap.icon_safe, "账户安全", null, TAG_SAFE));
        menuBeans.add(new MenuBean(2));
        menuBeans.add(new MenuBean(6, R.mipmap.icon_setting, "系统设置", null, TAG_SETTING));
        menuBeans.add(new MenuBean(2));
        menuBeans.add(new MenuBean(6, R.mipmap.icon_about, "关于合·云课堂", null, TAG_ABOUT));
        menuBeans.add(new MenuBean(1));
        menuBeans.add(new MenuBean(6, R.mipmap.icon_logout, "退出登陆", null, TAG_LOGOUT));
    }
}
