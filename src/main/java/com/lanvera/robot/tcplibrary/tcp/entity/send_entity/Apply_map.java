/*
 * Request body that Gson writes with the keys message_type and map_name. It leaves map_name out
 * when the field is null.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

//应用地图
public class Apply_map {

    private String message_type;
    private String map_name;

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
}
