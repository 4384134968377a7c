/*
 * Declares an empty class with no fields or methods.
 */
package com.lanvera.robot.spray.utils;

public class DownloadUtil {
}
