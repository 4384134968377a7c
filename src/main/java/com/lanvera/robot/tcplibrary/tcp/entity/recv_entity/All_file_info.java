/*
 * Holds one all_file_info message: its type, the map's resolution, and a list of files, each with
 * a name, a size and an md5 string. The field names are the message keys, so a mapper that binds
 * by field name can fill the nested beans directly.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

import java.util.List;

/**
 * all_file_info: map_info {resolution} and the list of files the server holds, each {file_name, file_size, md5}.
 */
public class All_file_info {

    private String message_type;
    private MapInfoBean map_info;
    private List<AllFileInfoBean> all_file_info;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public MapInfoBean getMap_info() {
        return map_info;
    }

    public void setMap_info(MapInfoBean map_info) {
        this.map_info = map_info;
    }

    public List<AllFileInfoBean> getAll_file_info() {
        return all_file_info;
    }

    public void setAll_file_info(List<AllFileInfoBean> all_file_info) {
        this.all_file_info = all_file_info;
    }

    public static class MapInfoBean {
        /**
         * Kept as a double as sent; the class applies no unit or scale.
         */
        private double resolution;

        public double getResolution() {
            return resolution;
        }

        public void setResolution(double resolution) {
            this.resolution = resolution;
        }
    }

    public static class AllFileInfoBean {
        private String file_name;
        /**
         * Held as an int, so a value above 2147483647 does not fit this field.
         */
        private int file_size;
        /**
         * Stored as the text sent; no checksum is computed or compared here.
         */
        private String md5;

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public int getFile_size() {
            return file_size;
        }

        public void setFile_size(int file_size) {
            this.file_size = file_size;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }
    }
}
