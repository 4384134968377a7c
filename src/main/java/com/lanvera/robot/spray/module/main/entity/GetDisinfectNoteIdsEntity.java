/*
 * Carries a list of node id strings; the getter returns the stored list itself, which is null
 * until set.
 */
package com.lanvera.robot.spray.module.main.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

import java.util.List;

public class GetDisinfectNoteIdsEntity extends BaseResultEntity {

    private List<String> node_ids;

    public List<String> getNode_ids() {
        return node_ids;
    }

    public void setNode_ids(List<String> node_ids) {
        this.node_ids = node_ids;
    }
}
