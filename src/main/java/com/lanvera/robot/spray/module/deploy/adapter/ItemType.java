package com.lanvera.robot.spray.module.deploy.adapter;

import java.io.Serializable;

/**
 * Integer view-type codes for menu-style recycler rows; SlidingMenuAdapter uses TYPE_MENU and
 * TYPE_NO_DATA.
 */
public class ItemType implements Serializable {

    //头部
    public static final int TYPE_HEADER = 0;

    //一级菜单
    public static final int TYPE_MENU_GROUP = 1;

    //二级菜单
    public static final int TYPE_MENU = 2;

    //尾部
    public static final int TYPE_FOOTER = 3;

    //无数据
    public static final int TYPE_NO_DATA = 4;

}
