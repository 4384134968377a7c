package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

import java.util.List;

/**
 * Disinfection log status per day: each row starts with its date key.
 */
public class LogStatusEntity extends BaseResultEntity {

    /**
     * Read index 0 of a row as its date key, but check the row is non-empty first. The outer list
     * may be null.
     */
    private List<List<String>> data;

    public List<List<String>> getData() {
        return data;
    }

    public void setData(List<List<String>> data) {
        this.data = data;
    }
}
