/*
 * Serializes to a single-key object, for example {"message_type":"get_all_map_info"}.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

//只带消息类型的请求:get_all_map_info / get_all_file_info / get_all_robot_info
public class GetAllMap {

    private String message_type;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }
}
