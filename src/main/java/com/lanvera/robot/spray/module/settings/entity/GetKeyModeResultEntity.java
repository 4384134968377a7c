/*
 * Pairs an int scram_custom_id with a list of ScramCustomCategoryBean entries, each an id plus a
 * text detail, on top of BaseResultEntity.
 */
package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetKeyModeResultEntity extends BaseResultEntity {

    /**
     * Only an int is stored; nothing here checks that it matches any id in scram_custom_category.
     */
    private int scram_custom_id;

    private List<ScramCustomCategoryBean> scram_custom_category;

    public int getScram_custom_id() {
        return scram_custom_id;
    }

    public void setScram_custom_id(int scram_custom_id) {
        this.scram_custom_id = scram_custom_id;
    }

    public List<ScramCustomCategoryBean> getScram_custom_category() {
        return scram_custom_category;
    }

    public void setScram_custom_category(List<ScramCustomCategoryBean> scram_custom_category) {
        this.scram_custom_category = scram_custom_category;
    }

    public static class ScramCustomCategoryBean {
        private int id;
        /**
         * Gson reads the JSON key detail into the field detailX. Keep the annotation if the field
         * is renamed, or the value stops being filled and stays null.
         */
        @SerializedName("detail")
        private String detailX;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDetailX() {
            return detailX;
        }

        public void setDetailX(String detailX) {
            this.detailX = detailX;
        }
    }
}
