package com.lanvera.robot.spray.utils.logger;

/**
 * 日志设置: 只作为 Printer 的返回类型出现, 本应用没有 Printer 的实现, 故没有成员。
 */
public final class Settings {
}
