/*
 * Holds one page of scheduled task records as a result object (it extends BaseResultEntity),
 * together with the paging figures that place that page. The outer class carries the counts and
 * the list, and each CronTasksBean holds one task's robot, path, time of day, repeat settings and
 * area selections. Every member is a plain field with a getter and setter. Nothing here checks,
 * derives or links values, so callers only read what other code has filled in.
 */
package com.lanvera.robot.spray.module.deploy.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

import java.io.Serializable;
import java.util.List;

public class AllCornTaskResultEntity extends BaseResultEntity {

    /**
     * The paging figures are stored as given and never cross-checked. For example, data_count 45
     * with per_page 20 would imply 3 pages, but all_page keeps whatever value was set, so read it
     * rather than assume it matches.
     */
    private int data_count;
    private String filter;
    private int per_page;
    private int page;
    private int all_page;
    /**
     * This list is null until set. The getter hands back this same list object, not a copy, so
     * changes a caller makes to it are seen by every other holder of this entity.
     */
    private List<CronTasksBean> cron_tasks;

    public int getData_count() {
        return data_count;
    }

    public void setData_count(int data_count) {
        this.data_count = data_count;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getAll_page() {
        return all_page;
    }

    public void setAll_page(int all_page) {
        this.all_page = all_page;
    }

    public List<CronTasksBean> getCron_tasks() {
        return cron_tasks;
    }

    public void setCron_tasks(List<CronTasksBean> cron_tasks) {
        this.cron_tasks = cron_tasks;
    }

    /**
     * Implements Serializable while the outer class does not, so a single task can go through Java
     * serialization on its own. That also needs the concrete lists assigned to its List fields to
     * be serializable.
     */
    public static class CronTasksBean implements Serializable{

        private int robot_id;
        private String name;
        private int cron_id;
        private int path_id;
        private int hour;
        private int minute;
        private int is_active;
        private int loop_counts;
        /**
         * Starts at 1 rather than Java's default 0, so a task whose cron_type is never set reads
         * back as 1. Every other int field here reads 0 when unset.
         */
        private int cron_type=1;
        private int is_check_all;
        private int cron_status;
        /**
         * workday and workday_detail are separate lists with no link kept between them, and
         * nothing here makes their sizes match.
         */
        private List<Integer> workday;
        private List<String> workday_detail;

        public List<String> getWorkday_detail() {
            return workday_detail;
        }

        public void setWorkday_detail(List<String> workday_detail) {
            this.workday_detail = workday_detail;
        }

        public int getCron_type() {
            return cron_type;
        }

        public void setCron_type(int cron_type) {
            this.cron_type = cron_type;
        }

        public List<Integer> getWorkday() {
            return workday;
        }

        public void setWorkday(List<Integer> workday) {
            this.workday = workday;
        }

        public List<Integer> getError_area_ids() {
            return error_area_ids;
        }

        public void setError_area_ids(List<Integer> error_area_ids) {
            this.error_area_ids = error_area_ids;
        }

        public List<String> getError_area_names() {
            return error_area_names;
        }

        public void setError_area_names(List<String> error_area_names) {
            this.error_area_names = error_area_names;
        }

        /**
         * These fields are declared after the accessors that use them. Field order has no effect
         * in Java, so they behave like the fields at the top.
         */
        private List<Integer> error_area_ids;
        private List<String> error_area_names;

        public int getCron_status() {
            return cron_status;
        }

        public void setCron_status(int cron_status) {
            this.cron_status = cron_status;
        }

        public int getIs_check_all() {
            return is_check_all;
        }

        public void setIs_check_all(int is_check_all) {
            this.is_check_all = is_check_all;
        }

        private List<String> disinfect_area_names;
        private List<Integer> disinfect_area_ids;

        public List<String> getDisinfect_area_names() {
            return disinfect_area_names;
        }

        public void setDisinfect_area_names(List<String> disinfect_area_names) {
            this.disinfect_area_names = disinfect_area_names;
        }

        public List<Integer> getDisinfect_area_ids() {
            return disinfect_area_ids;
        }

        public void setDisinfect_area_ids(List<Integer> disinfect_area_ids) {
            this.disinfect_area_ids = disinfect_area_ids;
        }

        public int getLoop_counts() {
            return loop_counts;
        }

        public void setLoop_counts(int loop_counts) {
            this.loop_counts = loop_counts;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getIs_active() {
            return is_active;
        }

        public void setIs_active(int is_active) {
            this.is_active = is_active;
        }

        public int getRobot_id() {
            return robot_id;
        }

        public void setRobot_id(int robot_id) {
            this.robot_id = robot_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPath_id() {
            return path_id;
        }

        public void setPath_id(int path_id) {
            this.path_id = path_id;
        }

        public int getCron_id() {
            return cron_id;
        }

        public void setCron_id(int cron_id) {
            this.cron_id = cron_id;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }
    }
}
