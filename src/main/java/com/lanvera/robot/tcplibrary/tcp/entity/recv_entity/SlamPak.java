/*
 * Holds an update_file message for slam.pak, with map_name and map_uuid identifying which map the
 * file belongs to.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.recv_entity;

/**
 * update_file for slam.pak; saved as navi_slam_pak/<map_name>_<map_uuid>.pak
 */
public class SlamPak {

    private String message_type;
    private String map_name;
    private String map_uuid;
    /**
     * Base64 text, left encoded by Gson. This type has no md5 or file_size field, unlike
     * Update_file and Thumbnail, so those keys are dropped if the message carries them.
     */
    private String content;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getMap_name() {
        return map_name;
    }

    public void setMap_name(String map_name) {
        this.map_name = map_name;
    }

    public String getMap_uuid() {
        return map_uuid;
    }

    public void setMap_uuid(String map_uuid) {
        this.map_uuid = map_uuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
