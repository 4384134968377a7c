package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

import java.util.Map;

/**
 * Outgoing POI_action message. Field names are the wire keys, so renaming a field changes the JSON
 * key; for goto, params carries the target under the "name" key (see Send_toServer.sendGoto).
 */
public class POI_action {

    /**
     * robot_mac_address : {MAC地址}
     * mode : 参考robot_mode字段说明
     * message_type : POI_action
     * params : {"poi":"{点位}"}
     */

    private String robot_mac_address;
    private String mode;
    private String message_type;
    private Map<String,Object> params;

    public String getRobot_mac_address() {
        return robot_mac_address;
    }

    public void setRobot_mac_address(String robot_mac_address) {
        this.robot_mac_address = robot_mac_address;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    /**
     * Accessors are named getParam/setParam while the field is params; bean-style tools that read
     * accessor names would see "param".
     */
    public Map<String,Object> getParam() {
        return params;
    }

    public void setParam(Map<String,Object> params) {
        this.params = params;
    }


}
