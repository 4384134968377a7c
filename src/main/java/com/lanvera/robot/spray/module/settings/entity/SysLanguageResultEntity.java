/*
 * Carries the current language String and a list of LanguageCategoryBean options on top of
 * BaseResultEntity. Each option has an int id, a language_ident and two display strings.
 */
package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

import java.util.List;

public class SysLanguageResultEntity extends BaseResultEntity {
    /**
     * A plain String. This class does no lookup, so matching it against a category's
     * language_ident or any other field is up to the caller.
     */
    private String language;
    private List<LanguageCategoryBean> language_category;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<LanguageCategoryBean> getLanguage_category() {
        return language_category;
    }

    public void setLanguage_category(List<LanguageCategoryBean> language_category) {
        this.language_category = language_category;
    }

    /**
     * Fields are only stored and returned: the Strings stay null and id stays 0 until assigned.
     */
    public static class LanguageCategoryBean {
        private String language_ident;
        private String language_show_detail;
        private int id;
        private String language_show;

        public String getLanguage_ident() {
            return language_ident;
        }

        public void setLanguage_ident(String language_ident) {
            this.language_ident = language_ident;
        }

        public String getLanguage_show_detail() {
            return language_show_detail;
        }

        public void setLanguage_show_detail(String language_show_detail) {
            this.language_show_detail = language_show_detail;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLanguage_show() {
            return language_show;
        }

        public void setLanguage_show(String language_show) {
            this.language_show = language_show;
        }
    }
}
