package com.lanvera.robot.spray.utils.logger;

/**
 * Two settings: FULL lets logs through, NONE means an empty log.
 */
public enum LogLevel {
  //完整的Log Level
  FULL,
  //空Log
  NONE;
}
