/*
 * Movement control message holding a message type, the robot's MAC address and an integer move
 * command.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

/*send_entity包下的类的实体*/

//移动控制类

public class AGV_OLD_CTRL {

    private String message_type;
    private String robot_mac_address;
    /**
     * No range check on the command code; it stays 0 until setMove_command is called.
     */
    private int move_command;


    public AGV_OLD_CTRL() {
    }


    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getRobot_mac_address() {
        return robot_mac_address;
    }

    public void setRobot_mac_address(String robot_mac_address) {
        this.robot_mac_address = robot_mac_address;
    }

    public int getMove_command() {
        return move_command;
    }

    public void setMove_command(int move_command) {
        this.move_command = move_command;
    }
}
