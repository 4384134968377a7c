/*
 * Wraps a nested ConfigInformation holding two int settings, start_delay and play_interval, on top
 * of BaseResultEntity.
 */
package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

public class GetCustomConfigEntity extends BaseResultEntity {

    /**
     * The accessors are named getConfig_information and setConfig_information, but the field is
     * custom_config_info. Gson binds by field name, as elsewhere in this package, so the key read
     * is custom_config_info, and renaming this field changes that key.
     */
    private ConfigInformation custom_config_info;

    public ConfigInformation getConfig_information() {
        return custom_config_info;
    }

    public void setConfig_information(ConfigInformation custom_config_info) {
        this.custom_config_info = custom_config_info;
    }

    public static class ConfigInformation {
        private int start_delay;
        private int play_interval;

        public int getStart_delay() {
            return start_delay;
        }

        public void setStart_delay(int start_delay) {
            this.start_delay = start_delay;
        }

        public int getPlay_interval() {
            return play_interval;
        }

        public void setPlay_interval(int play_interval) {
            this.play_interval = play_interval;
        }
    }
}
