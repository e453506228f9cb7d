/*
 * Provides the settings menu as a cached list of MenuBean entries with click tags. getMenu builds
 * the list through initMenu the first time, or whenever the list is null or empty, and returns
 * that same list afterwards.
 */
package com.minotix.heclass.constant;

import com.blankj.utilcode.util.AppUtils;
import com.minotix.heclass.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置菜单常量
 */
public class SettingConstant {

    /**
     * 空Tag，空对应的点击事件，需要编写默认方法
     */
    public static final int TAG_NULL = -1;
    /**
     * 清理图片缓存
     */
    public static final int TAG_CLEAN_IAMGE = 1;
    /**
     * 清理软件缓存
     */
    public static final int TAG_CLEAN_APP = 2;
    /**
     * 清空搜索历史
     */
    public static final int TAG_CLEAN_SEARCH_HISTORY = 3;

    private static List<MenuBean> menuBeans;

    /**
     * 获取所有菜单
     *
     * @return 菜单列表
     */
    public static List<MenuBean> getMenu() {
        if (menuBeans == null || menuBeans.size() == 0) {
            initMenu();
        }
        return menuBeans;
    }

    /**
     * 初始化菜单子项
     */
    private static void initMenu() {
        menuBeans = new ArrayList<>();

        menuBeans.add(new MenuBean(6, TAG_NULL, "清理图片缓存", null, TAG_CLEAN_IAMGE));

        menuBeans.add(new MenuBean(4));

        menuBeans.add(new MenuBean(6, TAG_NULL, "清理软件缓存", null, TAG_CLEAN_APP));

        menuBeans.add(new MenuBean(4));

        menuBeans.add(new MenuBean(6, TAG_NULL, "清空搜索历史", null, TAG_CLEAN_SEARCH_HISTORY));

        menuBeans.add(new MenuBean(1));

        // The version text is read from AppUtils when the list is built; for example, name 1.2 and
        // code 12 give "Ver :1.2(12)". Its tag is TAG_NULL, so a click on it falls to the default
        // handling.
        menuBeans.add(new MenuBean(6, TAG_NULL, "版本信息", "Ver :" + AppUtils.getAppVersionName() + "(" + AppUtils.getAppVersionCode() + ")", TAG_NULL));
    }
}
