/*
 * Wraps a single map under the roaming key, holding the group name and index shown in the sample.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

import java.util.Map;

public class Roaming {

    /**
     * roaming : {"group":"巡游组1","index":0}
     */

    private Map<String, Object> roaming;

    public Map<String, Object> getRoaming() {
        return roaming;
    }

    public void setRoaming(Map<String, Object> roaming) {
        this.roaming = roaming;
    }
}
