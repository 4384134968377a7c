package com.lanvera.robot.spray.utils.logger;

/**
 * Front end that formats values and hands them to the log; t() overrides the tag and method count
 * for a single call only.
 */
public interface Printer {

  /**
   * Return the log print settings
   *
   * @return logger settings
   */
  Settings getSettings();

  /**
   * Log verbose message
   */
  void v(String message, Object... args);

  /**
   * Log warning message
   */
  void w(String message, Object... args);

  /**
   * Log error message with an exception
   */
  void e(Throwable e, String message, Object... args);

  /**
   * Log error message
   */
  void e(String message, Object... args);

  /**
   * Log what a terrible failure message
   */
  void wtf(String message, Object... args);

  /**
   * Log information message
   */
  void i(String message, Object... args);

  /**
   * Log debug information
   */
  void d(String message, Object... args);

  /**
   * Log json message
   *
   * @param json json to print
   */
  void json(String json);

  /**
   * Log xml message
   *
   * @param xml xml to print
   */
  void xml(String xml);

  /**
   * Clear all presets
   */
  void clear();

  /**
   * Use a one-time tag and method count
   */
  Printer t(String tag, int methodCount);

  /**
   * Initialize with the given tag
   */
  Settings init(String tag);

}
