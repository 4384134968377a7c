/*
 * Plain holder of four strings (a type, a MAC address, a robot name and a uuid) that MessagePack
 * can serialize because of @Message.
 */
package com.lanvera.robot.spray.usercenter.entity;

import org.msgpack.annotation.Message;

@Message
public class QrCodeEntity {

    private String _type;
    private String mac_address;
    private String robot_name;
    private String uuid;

    public String get_type() {
        return _type;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    public String getMac_address() {
        return mac_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public String getRobot_name() {
        return robot_name;
    }

    public void setRobot_name(String robot_name) {
        this.robot_name = robot_name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "QrCodeEntity{" +
                "_type='" + _type + '\'' +
                ", mac_address='" + mac_address + '\'' +
                ", robot_name='" + robot_name + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
