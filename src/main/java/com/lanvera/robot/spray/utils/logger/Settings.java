package com.lanvera.robot.spray.utils.logger;

/**
 * 日志设置: 输出级别 (FULL 输出, NONE 不输出) 与输出目标。
 */
public final class Settings {

  private LogLevel logLevel = LogLevel.FULL;
  private LogAdapter logAdapter;

  public Settings logLevel(LogLevel logLevel) {
    this.logLevel = logLevel;
    return this;
  }

  public LogLevel getLogLevel() {
    return logLevel;
  }

  public Settings logAdapter(LogAdapter logAdapter) {
    this.logAdapter = logAdapter;
    return this;
  }

  public LogAdapter getLogAdapter() {
    return logAdapter;
  }
}
