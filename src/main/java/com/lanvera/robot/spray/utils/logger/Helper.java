/*
 * Static string helpers for the logger package: a null-or-empty test, content equality across any
 * CharSequence types, and turning a Throwable's stack trace into a String.
 */
package com.lanvera.robot.spray.utils.logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

final class Helper {
  private Helper() {}

  static boolean isEmpty(CharSequence str) {
    return str == null || str.length() == 0;
  }

  static boolean equals(CharSequence a, CharSequence b) {
    //noinspection StringEquality
    if (a == b) {
      return true;
    }
    // Two nulls already matched by identity; one null or unequal lengths give false, and
    // non-String pairs compare char by char, so a StringBuilder holding "ab" equals the String
    // "ab".
    if (a != null && b != null) {
      int length = a.length();
      if (length == b.length()) {
        if (a instanceof String && b instanceof String) {
          return a.equals(b);
        } else {
          for (int i = 0; i < length; i++) {
            if (a.charAt(i) != b.charAt(i)) {
              return false;
            }
          }
          return true;
        }
      }
    }
    return false;
  }

  static String getStackTraceString(Throwable tr) {
    if (tr == null) {
      return "";
    }
    //判断是否是UnknownHostException
    Throwable cause = tr;
    // An UnknownHostException anywhere in the cause chain, at any depth, yields an empty string
    // instead of a trace.
    while (cause != null) {
      //判断是否是UnknownHostException
      if (cause instanceof UnknownHostException) {
        return "";
      }
      //得到上一层
      cause = cause.getCause();

    }
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    // Throwable 打印调用栈
    tr.printStackTrace(pw);
    //刷新
    pw.flush();
    //这里就传递了一个错误栈，而没有错误信息
    return sw.toString();
  }
}
