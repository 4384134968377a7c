package com.lanvera.robot.spray.module.deploy.entity;

/**
 * One weekday of the repeat list: id 1 (Monday) to 7 (Sunday) and its shown name.
 */
public class WeekListEntity {

    /**
     * Compared with checkWeekIds as its decimal string, so stored ids must use the same form.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
