package com.lanvera.robot.spray.base;

/**
 * 各产品的 flavor 名, 与 BuildConfig.FLAVOR 比较 (RobotShowManager); 本应用 (小嘟) 的 flavor 为 "Spray_Robot"。
 */
public class BuildConfigNew {
    /**
     * Compared to BuildConfig.FLAVOR as an exact string, so the case must match the flavor name.
     */
    public static final String FLAVOR_XIAODU = "Spray_Robot";
    public static final String FLAVOR_POPOFISH = "popofish";
    public static final String FLAVOR_PENGUIN = "penguin";
    public static final String FLAVOR_UVD = "uvdr";
    public static final String FLAVOR_XCROBOT = "xcrobot";
}
