/*
 * Holds the click tags and the lazily built menu list for the security settings screen. getMenu
 * fills the shared list through initMenu on first use, or whenever the list is empty, and then
 * returns that same instance to every caller.
 */
package com.minotix.heclass.constant;

import com.minotix.heclass.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全设置菜单常量
 */
public class SafeSettingConstant {


    /**
     * 空Tag，空对应的点击事件，需要编写默认方法
     */
    public static final int TAG_NULL = -1;

    /**
     * 跳转到修改密码界面
     */
    public static final int TAG_MODIFY_PASSWORD = 1;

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


    private static void initMenu() {
        menuBeans = new ArrayList<>();

        menuBeans.add(new MenuBean(6, TAG_NULL, "修改密码", null, TAG_MODIFY_PASSWORD));

    }
}
