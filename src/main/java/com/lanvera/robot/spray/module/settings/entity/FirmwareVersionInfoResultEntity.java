/*
 * Holds a list of NewVersionInfoBean entries under firmwares, each describing one firmware
 * release. An entry carries an id, release status, device model and series, firmware and build
 * numbers, version string, file name and size, upload time and user, model id and description.
 * Most numeric fields are boxed Integers, so they read null rather than 0 when never set.
 * lastVersion and lastBuild sit beside them as a String and a primitive int.
 */
package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

import java.util.List;

public class FirmwareVersionInfoResultEntity extends BaseResultEntity {


    /**
     * Null until set; the getter hands back the same list that was set, with no copy.
     */
    private List<NewVersionInfoBean> firmwares;

    public List<NewVersionInfoBean> getFirmwares() {
        return firmwares;
    }

    public void setFirmwares(List<NewVersionInfoBean> firmwares) {
        this.firmwares = firmwares;
    }

    public static class NewVersionInfoBean {

        /**
         * Boxed, so each of these Integer fields is null when absent. Unboxing one, as in int b =
         * getBuild(), throws NullPointerException unless the caller checks for null first.
         */
        private Integer id;
        private Integer release_status;
        private String device_model;
        private String series_code;
        private String series_name;
        private Integer firmware;
        private Integer build;
        private String version;
        private String file_name;
        private Integer upload_time;
        private String upload_user;
        private Integer dev_model_id;

        private String description;

        /**
         * A String, so the size stays as text and is not parsed into a number here.
         */
        private String file_size;

        /**
         * Named in camelCase, unlike the snake_case fields above, so under Gson's default field
         * naming they bind to keys spelled lastVersion and lastBuild. Their setters also let code
         * fill them after parsing.
         */
        private String lastVersion;
        /**
         * A primitive int, so unlike build it reads 0, never null, when unset. Comparing it with
         * getBuild() needs a null check on the Integer side only.
         */
        private int lastBuild;


        public String getLastVersion() {
            return lastVersion;
        }

        public void setLastVersion(String lastVersion) {
            this.lastVersion = lastVersion;
        }

        public int getLastBuild() {
            return lastBuild;
        }

        public void setLastBuild(int lastBuild) {
            this.lastBuild = lastBuild;
        }

        public Integer getRelease_status() {
            return release_status;
        }

        public void setRelease_status(Integer release_status) {
            this.release_status = release_status;
        }

        public String getDevice_model() {
            return device_model;
        }

        public void setDevice_model(String device_model) {
            this.device_model = device_model;
        }

        public String getSeries_code() {
            return series_code;
        }

        public void setSeries_code(String series_code) {
            this.series_code = series_code;
        }

        public Integer getFirmware() {
            return firmware;
        }

        public void setFirmware(Integer firmware) {
            this.firmware = firmware;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getUpload_user() {
            return upload_user;
        }

        public void setUpload_user(String upload_user) {
            this.upload_user = upload_user;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public Integer getUpload_time() {
            return upload_time;
        }

        public void setUpload_time(Integer upload_time) {
            this.upload_time = upload_time;
        }

        public String getSeries_name() {
            return series_name;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }


        public String getFile_size() {
            return file_size;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        public Integer getBuild() {
            return build;
        }

        public void setBuild(Integer build) {
            this.build = build;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }


        public Integer getDev_model_id() {
            return dev_model_id;
        }

        public void setDev_model_id(Integer dev_model_id) {
            this.dev_model_id = dev_model_id;
        }
    }
}
