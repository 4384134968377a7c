/*
 * Holds the settings of a random-roaming request in plain mutable fields: a list of integer
 * indexes, a group name, a float sleep time and a loop mode. Unlike the other send entities here,
 * it carries no message_type or robot_mac_address.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

import java.util.List;

public class Random_roaming {

    /**
     * indexes : [1,2,3]
     * group : 随机移动任务
     * sleep_time : 0.5
     * loop : one
     */

    private List<Integer> indexes;
    private String group;
    private float sleep_time;
    private String loop;

    public List<Integer> getIndexes() {
        return indexes;
    }

    public void setIndexes(List<Integer> indexes) {
        this.indexes = indexes;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public float getSleep_time() {
        return sleep_time;
    }

    public void setSleep_time(float sleep_time) {
        this.sleep_time = sleep_time;
    }

    public String getLoop() {
        return loop;
    }

    public void setLoop(String loop) {
        this.loop = loop;
    }
}
