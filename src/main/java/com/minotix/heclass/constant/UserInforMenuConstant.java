/*
 * Supplies the user information menu, built lazily into a shared list that getMenu rebuilds only
 * when it is null or empty.
 */
package com.minotix.heclass.constant;

import com.minotix.heclass.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息菜单常量
 */
public class UserInforMenuConstant {


    /**
     * 空Tag，空对应的点击事件，需要编写默认方法
     */
    public static final int TAG_NULL = -1;
    /**
     * 修改头像
     */
    public static final int TAG_MODIF_IMAGE = 1;
    /**
     * 修改昵称
     */
    public static final int TAG_MODIF_NAME = 2;

    private static List<MenuBean> menuBeans;

    /**
     * 获取菜单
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

        // Entries keep insertion order, so this one-argument entry comes first, ahead of the
        // avatar and nickname items and their click tags.
        menuBeans.add(new MenuBean(1));

        menuBeans.add(new MenuBean(6, TAG_NULL, "修改头像", null, TAG_MODIF_IMAGE));

        menuBeans.add(new MenuBean(4));

        menuBeans.add(new MenuBean(6, TAG_NULL, "修改昵称", null, TAG_MODIF_NAME));

    }
}
