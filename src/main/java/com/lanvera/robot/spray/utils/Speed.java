/*
 * Holds two shared, mutable speed values, linear and angular, as statics.
 */
package com.lanvera.robot.spray.utils;

public class Speed {
    public static float Vx=0.4f;//线速度
    public static float Vtheta=0.6f;//角速度
}
