/*
 * Holds a fog mode, two percentages and a list of node ids as a result object, with no logic.
 */
package com.lanvera.robot.spray.module.deploy.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

import java.util.List;

public class DisinfectAreaIdsEntity extends BaseResultEntity{

    private int fog_model;
    private int down_percent;
    /**
     * Starts at -1 while down_percent starts at 0, so an up_percent that was never set reads
     * differently from a real 0.
     */
    private int up_percent=-1;
    /**
     * Node ids are Strings here, unlike the int ids in the path entities.
     */
    private List<String> node_ids;

    public int getFog_model() {
        return fog_model;
    }

    public void setFog_model(int fog_model) {
        this.fog_model = fog_model;
    }

    public int getDown_percent() {
        return down_percent;
    }

    public void setDown_percent(int down_percent) {
        this.down_percent = down_percent;
    }

    public int getUp_percent() {
        return up_percent;
    }

    public void setUp_percent(int up_percent) {
        this.up_percent = up_percent;
    }

    public List<String> getNode_ids() {
        return node_ids;
    }

    public void setNode_ids(List<String> node_ids) {
        this.node_ids = node_ids;
    }
}
