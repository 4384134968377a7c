/*
 * Each entry supplies the Locale that Country.load uses to name regions; PickActivity chooses one
 * from the device locale.
 */
package com.lanvera.robot.spray.countrypicker;

import java.util.Locale;

/**
 * 国家名显示语言。
 */
public enum Language {
    SIMPLIFIED_CHINESE(Locale.SIMPLIFIED_CHINESE),
    TRADITIONAL_CHINESE(Locale.TRADITIONAL_CHINESE),
    ENGLISH(Locale.ENGLISH);

    final Locale locale;

    Language(Locale locale) {
        this.locale = locale;
    }
}
