/*
 * Holds a result that extends BaseResultEntity with a list of CustomAudioDetail entries. Each
 * entry describes one audio item by id, name, type, description, formatted size and modification
 * time, and an is_exist flag. The outer list and every String field stay null, and every int stays
 * 0, until assigned. Nothing here copies or validates, so the getter returns the same list object
 * that was set.
 */
package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

import java.util.List;

public class CustomAudioEntity extends BaseResultEntity {

    /**
     * Null until set, so callers iterating it should check for null first.
     */
    private List<CustomAudioDetail> custom_audio_detail;

    public void setCustom_audio_detail(List<CustomAudioDetail> custom_audio_detail) {
        this.custom_audio_detail = custom_audio_detail;
    }

    public List<CustomAudioDetail> getCustom_audio_detail() {
        return custom_audio_detail;
    }

    /**
     * file_size_format and file_last_mtime_format are Strings, so they hold text rather than
     * numbers, and this class does no formatting of its own.
     */
    public static class CustomAudioDetail {
        private String audio_describe;
        private int audio_type;
        private String file_size_format;
        private String file_last_mtime_format;
        private String audio_name;
        private int audio_id;
        private int is_exist;

        public String getAudio_describe() {
            return audio_describe;
        }

        public void setAudio_describe(String audio_describe) {
            this.audio_describe = audio_describe;
        }

        public int getAudio_type() {
            return audio_type;
        }

        public void setAudio_type(int audio_type) {
            this.audio_type = audio_type;
        }

        public String getFile_size_format() {
            return file_size_format;
        }

        public void setFile_size_format(String file_size_format) {
            this.file_size_format = file_size_format;
        }

        public String getFile_last_mtime_format() {
            return file_last_mtime_format;
        }

        public void setFile_last_mtime_format(String file_last_mtime_format) {
            this.file_last_mtime_format = file_last_mtime_format;
        }

        public void setAudio_name(String audio_name) {
            this.audio_name = audio_name;
        }

        public String getAudio_name() {
            return audio_name;
        }

        public void setAudio_id(int audio_id) {
            this.audio_id = audio_id;
        }

        public int getAudio_id() {
            return audio_id;
        }

        public void setIs_exist(int is_exist) {
            this.is_exist = is_exist;
        }

        public int getIs_exist() {
            return is_exist;
        }
    }
}
