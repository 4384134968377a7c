/*
 * Holds one page of task log records from a server response, together with the paging counters for
 * that page, on top of the fields BaseResultEntity carries. Every field is a plain bean property,
 * and its getter and setter keep the field's snake_case spelling. No method computes or checks
 * anything. The nested TaskLogsBean is one record, and the outer object holds the list of them in
 * task_logs.
 */
package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

import java.util.List;

public class TaskLogResultEntity extends BaseResultEntity {

    private String filter;
    /**
     * per_page, data_count, page and all_page are stored exactly as given. Nothing here checks
     * that page lies within 1..all_page or that the list size matches per_page.
     */
    private int per_page;
    private int data_count;
    private int page;
    private int all_page;
    /**
     * Null until setTask_logs is called. The setter keeps the caller's list reference, so a change
     * made through either side is seen by both.
     */
    private List<TaskLogsBean> task_logs;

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

    public int getData_count() {
        return data_count;
    }

    public void setData_count(int data_count) {
        this.data_count = data_count;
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

    public List<TaskLogsBean> getTask_logs() {
        return task_logs;
    }

    public void setTask_logs(List<TaskLogsBean> task_logs) {
        this.task_logs = task_logs;
    }

    /**
     * One task log record. Each coded value (status, type, times) sits beside a separate String
     * "_detail" field, and nothing in the class ties the two together, so whoever builds the
     * object must fill both.
     */
    public static class TaskLogsBean {

        private int log_status;

        private int log_id;
        private int tasklog_type;
        /**
         * The times are longs while their detail fields are Strings; this class does not fix the
         * unit of the longs.
         */
        private long create_time;
        private long complete_time;
        private String create_time_detail;

        public int getLog_status() {
            return log_status;
        }

        public void setLog_status(int log_status) {
            this.log_status = log_status;
        }

        public int getLog_id() {
            return log_id;
        }

        public void setLog_id(int log_id) {
            this.log_id = log_id;
        }

        public int getTasklog_type() {
            return tasklog_type;
        }

        public void setTasklog_type(int tasklog_type) {
            this.tasklog_type = tasklog_type;
        }

        public long getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(long complete_time) {
            this.complete_time = complete_time;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getCreate_time_detail() {
            return create_time_detail;
        }

        public void setCreate_time_detail(String create_time_detail) {
            this.create_time_detail = create_time_detail;
        }

        public String getComplete_time_detail() {
            return complete_time_detail;
        }

        public void setComplete_time_detail(String complete_time_detail) {
            this.complete_time_detail = complete_time_detail;
        }

        /**
         * Declared after the accessors that use it, which Java allows for fields, so its position
         * has no effect.
         */
        private String complete_time_detail;
        private String log_status_detail;
        private String tasklog_type_detail;

        public String getLog_status_detail() {
            return log_status_detail;
        }

        public void setLog_status_detail(String log_status_detail) {
            this.log_status_detail = log_status_detail;
        }

        public String getTasklog_type_detail() {
            return tasklog_type_detail;
        }

        public void setTasklog_type_detail(String tasklog_type_detail) {
            this.tasklog_type_detail = tasklog_type_detail;
        }

        /**
         * task_id is a String while log_id is an int, so the two identifiers cannot be swapped for
         * each other.
         */
        private String task_id;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }
    }
}
