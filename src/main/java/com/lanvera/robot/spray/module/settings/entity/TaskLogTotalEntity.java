/*
 * Wraps a single DataBean of task log totals (area, time, count and a last log id) in a
 * BaseResultEntity response, with plain accessors and no checks.
 */
package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

public class TaskLogTotalEntity extends BaseResultEntity {

    /**
     * Null until setData is called, so a reader must check it before using the totals.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private double total_area;
        private double total_time;
        /**
         * Kept as a String, while total_count is an int and the other two totals are doubles.
         */
        private String last_add_log_id;
        private int total_count;

        public double getTotal_area() {
            return total_area;
        }

        public void setTotal_area(double total_area) {
            this.total_area = total_area;
        }

        public double getTotal_time() {
            return total_time;
        }

        public void setTotal_time(double total_time) {
            this.total_time = total_time;
        }

        public String getLast_add_log_id() {
            return last_add_log_id;
        }

        public void setLast_add_log_id(String last_add_log_id) {
            this.last_add_log_id = last_add_log_id;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }
    }
}
