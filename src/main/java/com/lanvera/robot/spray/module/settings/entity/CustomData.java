package com.lanvera.robot.spray.module.settings.entity;

/**
 * One banner page: the image resource it shows.
 */
public class CustomData {

    /**
     * Set only by the constructor. With no setter, a page's image cannot change.
     */
    private int resourceId;

    public CustomData(int resId) {
        this.resourceId = resId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
