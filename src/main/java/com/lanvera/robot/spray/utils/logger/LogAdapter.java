package com.lanvera.robot.spray.utils.logger;

/**
 * Sink that receives one already-formatted message per level; the tag is passed through unchanged.
 */
public interface  LogAdapter {
    /**
     * Verbose log
     */
  void v(String tag, String message);

    /**
     * Debug log
     */
  void d(String tag, String message);

    /**
     * Information log
     */
  void i(String tag, String message);

    /**
     * Warning log
     */
  void w(String tag, String message);

   /**
    * What a Terrible Failure log
    */
  void wtf(String tag, String message);

  /**
   * Error log
   */
  void e(String tag, String message);
}
