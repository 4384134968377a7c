/*
 * Models one page of task log results: paging values (page, all_page, per_page, data_count), the
 * filter and order strings, a current_timestamp, and the list of TaskLogsBean entries. Each
 * TaskLogsBean carries a log's id, type, status, raw int times and their text forms, the current
 * area name and working_time, plus a list of LogParticularsBean per-area statuses. Both nested
 * beans are Serializable, so an entry and its areas can travel as one object graph; the outer
 * result class is not Serializable. All values are only stored, and nothing here computes one
 * field from another.
 */
package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

import java.io.Serializable;
import java.util.List;

public class DisinfectLogResultEntity extends BaseResultEntity {

    /**
     * Stored as an int like the create, complete and charge times below; this class never converts
     * it to any other form.
     */
    private int current_timestamp;
    /**
     * page, all_page, per_page and data_count are independent ints. No code here ties them
     * together, so nothing checks, for example, that page stays at or below all_page.
     */
    private int per_page;
    private int data_count;
    /**
     * filter and order are kept as opaque Strings, and this class never parses them.
     */
    private String filter;
    private String order;
    private int page;
    private int all_page;
    /**
     * Null until set; for callers, an empty list and a missing one are different states.
     */
    private List<TaskLogsBean> task_logs;

    public int getCurrent_timestamp() {
        return current_timestamp;
    }

    public void setCurrent_timestamp(int current_timestamp) {
        this.current_timestamp = current_timestamp;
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

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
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
     * Serializable, and every field is a primitive, a String or the list of Serializable
     * LogParticularsBean. Java serialization of an entry therefore succeeds as long as the list
     * instance it holds is itself serializable.
     */
    public static class TaskLogsBean implements Serializable {

        private String complete_time_detail;
        private String create_time_detail;
        private int log_id;
        /**
         * create_time, complete_time and charge_time are raw ints. The matching *_detail Strings
         * are separate fields and are not derived from them here, so the two forms can disagree if
         * they are set inconsistently.
         */
        private int create_time;
        private String charge_time_detail;
        private int log_type;
        private int complete_time;
        private int log_status;
        private int charge_time;
        private String log_status_detail;
        private String tasklog_type_detail;
        private String current_disinfect_area_name;
        /**
         * A String, not a number, so any arithmetic on it needs the caller to parse it first.
         */
        private String working_time;
        /**
         * Null until set; each element holds one area's id, name and status.
         */
        private List<LogParticularsBean> log_particulars;

        public String getWorking_time() {
            return working_time;
        }

        public void setWorking_time(String working_time) {
            this.working_time = working_time;
        }


        public String getComplete_time_detail() {
            return complete_time_detail;
        }

        public void setComplete_time_detail(String complete_time_detail) {
            this.complete_time_detail = complete_time_detail;
        }

        public String getCreate_time_detail() {
            return create_time_detail;
        }

        public void setCreate_time_detail(String create_time_detail) {
            this.create_time_detail = create_time_detail;
        }

        public int getLog_id() {
            return log_id;
        }

        public void setLog_id(int log_id) {
            this.log_id = log_id;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getCharge_time_detail() {
            return charge_time_detail;
        }

        public void setCharge_time_detail(String charge_time_detail) {
            this.charge_time_detail = charge_time_detail;
        }

        public int getLog_type() {
            return log_type;
        }

        public void setLog_type(int log_type) {
            this.log_type = log_type;
        }

        public int getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(int complete_time) {
            this.complete_time = complete_time;
        }

        public int getLog_status() {
            return log_status;
        }

        public void setLog_status(int log_status) {
            this.log_status = log_status;
        }

        public int getCharge_time() {
            return charge_time;
        }

        public void setCharge_time(int charge_time) {
            this.charge_time = charge_time;
        }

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

        public String getCurrent_disinfect_area_name() {
            return current_disinfect_area_name;
        }

        public void setCurrent_disinfect_area_name(String current_disinfect_area_name) {
            this.current_disinfect_area_name = current_disinfect_area_name;
        }

        public List<LogParticularsBean> getLog_particulars() {
            return log_particulars;
        }

        public void setLog_particulars(List<LogParticularsBean> log_particulars) {
            this.log_particulars = log_particulars;
        }

        public static class LogParticularsBean implements Serializable {

            private int area_id;
            private String area_name;
            /**
             * An int code whose text form is kept separately in log_status_detail; the two are set
             * independently.
             */
            private int log_status;
            private String log_status_detail;

            /**
             * Returns "" instead of null, so a missing detail shows as empty text. With the field
             * unset the getter gives "", and with it set to "Done" it gives "Done". The other
             * getters in this bean return their fields unchanged.
             */
            public String getLog_status_detail() {
                return log_status_detail == null ? "" : log_status_detail;
            }

            public void setLog_status_detail(String log_status_detail) {
                this.log_status_detail = log_status_detail;
            }

            public int getLog_status() {
                return log_status;
            }

            public void setLog_status(int log_status) {
                this.log_status = log_status;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public int getArea_id() {
                return area_id;
            }

            public void setArea_id(int area_id) {
                this.area_id = area_id;
            }
        }
    }
}
