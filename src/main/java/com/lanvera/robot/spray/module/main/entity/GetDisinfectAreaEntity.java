/*
 * Reply listing disinfection areas, each with an integer id and a name, on top of the shared code
 * and detail fields.
 */
package com.lanvera.robot.spray.module.main.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

import java.util.List;

/**
 * Disinfection areas of the current map.
 */
public class GetDisinfectAreaEntity extends BaseResultEntity {

    /**
     * Filled from the reply's disinfect_areas key; it is null when the reply leaves that key out.
     */
    private List<DisinfectAreasBean> disinfect_areas;

    public List<DisinfectAreasBean> getDisinfect_areas() {
        return disinfect_areas;
    }

    public void setDisinfect_areas(List<DisinfectAreasBean> disinfect_areas) {
        this.disinfect_areas = disinfect_areas;
    }

    public static class DisinfectAreasBean {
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
}
