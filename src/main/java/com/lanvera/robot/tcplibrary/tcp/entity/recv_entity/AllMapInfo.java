/*
 * Holds one all_map_info message: its type and the list of maps, each with a name and a uuid. The
 * field names match the message keys, so a mapper that binds by field name fills them without
 * extra mapping.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

import java.util.List;

/**
 * message_type : all_map_info
 * all_map_info : [{"name":string,"uuid":string}]
 */
public class AllMapInfo {

    private String message_type;
    private List<AllMapInfoBean> all_map_info;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public List<AllMapInfoBean> getAll_map_info() {
        return all_map_info;
    }

    public void setAll_map_info(List<AllMapInfoBean> all_map_info) {
        this.all_map_info = all_map_info;
    }

    /**
     * One map of the list; the uuid is carried as a plain string with no parsing.
     */
    public static class AllMapInfoBean {
        private String name;
        private String uuid;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
