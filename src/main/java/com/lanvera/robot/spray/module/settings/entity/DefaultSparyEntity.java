/*
 * Adds two int values, default_fog_class and default_fog_total_class, to BaseResultEntity.
 */
package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

public class DefaultSparyEntity extends BaseResultEntity {

    private int default_fog_class;
    private int default_fog_total_class;

    /**
     * Both start at -1 rather than Java's 0. Gson calls a no-arg constructor when one exists, so a
     * key absent from the response leaves -1, and callers can tell that from a real 0.
     */
    public DefaultSparyEntity() {
        default_fog_class = -1;
        default_fog_total_class = -1;
    }

    public int getDefault_fog_class() {
        return default_fog_class;
    }

    public void setDefault_fog_class(int default_fog_class) {
        this.default_fog_class = default_fog_class;
    }

    public int getDefault_fog_total_class() {
        return default_fog_total_class;
    }

    public void setDefault_fog_total_class(int default_fog_total_class) {
        this.default_fog_total_class = default_fog_total_class;
    }
}
