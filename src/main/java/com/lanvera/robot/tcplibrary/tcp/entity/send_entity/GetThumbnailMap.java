/*
 * Request body for a map's thumbnail: map_name picks the map and file_name names the image. Gson
 * omits either key when its field is null, so set both.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

//获取地图缩略图 file_name:thumbnail.png
public class GetThumbnailMap {

    private String message_type;
    private String map_name;
    private String file_name;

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

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
