/*
 * Wraps one task log's full detail in a single DataBean under data. DataBean repeats the list
 * view's log fields and adds run data: remaining_pp, loop counts, disinfect_mode, map and position
 * Strings, fault codes with their text, the worked area, the last position and the working route.
 * WorkingRouteBean holds node id lists and AllAreasBean entries, each an area id, map_id, name and
 * node_ids. LogParticularsBean gives the per-area status along with node_ids. Everything is stored
 * as received, and no method computes one field from another.
 */
package com.lanvera.robot.spray.module.settings.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TaskLogDetailEntity extends BaseResultEntity {

    /**
     * Null until set, so callers should check it before reading any detail field.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String complete_time_detail;
        private String create_time_detail;
        private int log_id;
        /**
         * create_time, complete_time and charge_time are ints stored alongside their *_detail
         * Strings, as in the list view's TaskLogsBean. Both forms are kept, and neither is derived
         * from the other here.
         */
        private int create_time;
        private String charge_time_detail;
        private int complete_time;
        private int log_type;
        /**
         * A double, unlike the int fields around it, so fractional values survive parsing.
         */
        private double remaining_pp;
        private int log_status;
        private int charge_time;
        private int loop_counts;
        private String log_status_detail;
        private String tasklog_type_detail;
        private String current_disinfect_area_name;
        private String working_time;
        /**
         * Initialised to -1, not Java's 0. Gson builds DataBean through its implicit no-arg
         * constructor, which runs this initializer. A response without disinfect_mode therefore
         * leaves -1, and a real 0 stays distinguishable.
         */
        private int disinfect_mode=-1;
        private List<LogParticularsBean> log_particulars;
        /**
         * node_data, x and y are declared together as Strings. Each has its own accessor, and no
         * parsing happens here.
         */
        private String node_data, x, y;
        /**
         * This class keeps it as an opaque String and never interprets it.
         */
        private String map_data;
        /**
         * A String like x and y, so callers must parse it before any numeric use.
         */
        private String yaw;
        /**
         * current_loop_num and loop_counts are separate ints; nothing here checks that the current
         * one stays within the count.
         */
        private int current_loop_num;
        /**
         * A list of int lists; the layout of the inner lists is not interpreted anywhere in this
         * class.
         */
        private List<List<Integer>> fault_data;

        /**
         * Accessors for fault_data_detail, placed ahead of the field itself; Java allows that
         * order. The inner lists are typed ArrayList<String>, so a setter caller must pass
         * ArrayList instances, not just any List, while Gson fills such a field with ArrayLists on
         * its own.
         */
        public List<ArrayList<String>> getFault_data_detail() {
            return fault_data_detail;
        }

        public void setFault_data_detail(List<ArrayList<String>> fault_data_detail) {
            this.fault_data_detail = fault_data_detail;
        }

        /**
         * Kept beside fault_data but with String inner lists. The two are separate fields, and
         * this class does not pair them up by index.
         */
        private List<ArrayList<String>> fault_data_detail;

        /**
         * working_area, last_position and working_route are null until set. Each needs a null
         * check before use, as in getWorking_area().getArea().
         */
        private WorkingAreaBean working_area;
        /**
         * A list of Strings rather than numbers, so the caller parses each element.
         */
        private List<String> last_position;
        private WorkingRouteBean working_route;

        public String getYaw() {
            return yaw;
        }

        public void setYaw(String yaw) {
            this.yaw = yaw;
        }

        public double getRemaining_pp() {
            return remaining_pp;
        }

        public void setRemaining_pp(double remaining_pp) {
            this.remaining_pp = remaining_pp;
        }

        public int getLog_type() {
            return log_type;
        }

        public void setLog_type(int log_type) {
            this.log_type = log_type;
        }

        public String getTasklog_type_detail() {
            return tasklog_type_detail;
        }

        public void setTasklog_type_detail(String tasklog_type_detail) {
            this.tasklog_type_detail = tasklog_type_detail;
        }

        public int getLog_status() {
            return log_status;
        }

        public void setLog_status(int log_status) {
            this.log_status = log_status;
        }

        public int getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(int complete_time) {
            this.complete_time = complete_time;
        }

        public int getLoop_counts() {
            return loop_counts;
        }

        public void setLoop_counts(int loop_counts) {
            this.loop_counts = loop_counts;
        }

        public int getLog_id() {
            return log_id;
        }

        public void setLog_id(int log_id) {
            this.log_id = log_id;
        }

        public String getCreate_time_detail() {
            return create_time_detail;
        }

        public void setCreate_time_detail(String create_time_detail) {
            this.create_time_detail = create_time_detail;
        }

        public String getCurrent_disinfect_area_name() {
            return current_disinfect_area_name;
        }

        public void setCurrent_disinfect_area_name(String current_disinfect_area_name) {
            this.current_disinfect_area_name = current_disinfect_area_name;
        }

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

        public WorkingRouteBean getWorking_route() {
            return working_route;
        }

        public void setWorking_route(WorkingRouteBean working_route) {
            this.working_route = working_route;
        }

        public String getLog_status_detail() {
            return log_status_detail;
        }

        public void setLog_status_detail(String log_status_detail) {
            this.log_status_detail = log_status_detail;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getCurrent_loop_num() {
            return current_loop_num;
        }

        public void setCurrent_loop_num(int current_loop_num) {
            this.current_loop_num = current_loop_num;
        }

        public WorkingAreaBean getWorking_area() {
            return working_area;
        }

        public void setWorking_area(WorkingAreaBean working_area) {
            this.working_area = working_area;
        }

        public List<List<Integer>> getFault_data() {
            return fault_data;
        }

        public void setFault_data(List<List<Integer>> fault_data) {
            this.fault_data = fault_data;
        }

        public int getDisinfect_mode() {
            return disinfect_mode;
        }

        public void setDisinfect_mode(int disinfect_mode) {
            this.disinfect_mode = disinfect_mode;
        }

        public String getNode_data() {
            return node_data;
        }

        public void setNode_data(String node_data) {
            this.node_data = node_data;
        }

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getMap_data() {
            return map_data;
        }

        public void setMap_data(String map_data) {
            this.map_data = map_data;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }

        public List<LogParticularsBean> getLog_particulars() {
            return log_particulars;
        }

        public void setLog_particulars(List<LogParticularsBean> log_particulars) {
            this.log_particulars = log_particulars;
        }

        public List<String> getLast_position() {
            return last_position;
        }

        public void setLast_position(List<String> last_position) {
            this.last_position = last_position;
        }

        /**
         * Per-area status inside the detail view. Unlike the list view's bean, it carries node_ids,
         * and it has no null-safe getter for log_status_detail.
         */
        public static class LogParticularsBean {

            private int area_id;
            private String area_name;
            /**
             * Null until set, and independent of the route's node lists.
             */
            private List<Integer> node_ids;
            /**
             * Gson reads the JSON keys log_status and log_status_detail into these X-suffixed
             * fields. Keep both annotations when renaming, or the values stop being filled and
             * stay 0 and null.
             */
            @SerializedName("log_status")
            private int log_statusX;
            @SerializedName("log_status_detail")
            private String log_status_detailX;

            public int getLog_statusX() {
                return log_statusX;
            }

            public void setLog_statusX(int log_statusX) {
                this.log_statusX = log_statusX;
            }

            public int getArea_id() {
                return area_id;
            }

            public void setArea_id(int area_id) {
                this.area_id = area_id;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public String getLog_status_detailX() {
                return log_status_detailX;
            }

            public void setLog_status_detailX(String log_status_detailX) {
                this.log_status_detailX = log_status_detailX;
            }

            public List<Integer> getNode_ids() {
                return node_ids;
            }

            public void setNode_ids(List<Integer> node_ids) {
                this.node_ids = node_ids;
            }
        }

        /**
         * Carries only one value, area, a double that reads 0.0 when unset.
         */
        public static class WorkingAreaBean {
            private double area;

            public double getArea() {
                return area;
            }

            public void setArea(double area) {
                this.area = area;
            }
        }


        /**
         * Holds two Integer lists and the area list. work_node and work_node_all are independent
         * fields, and nothing here relates one to the other.
         */
        public static class WorkingRouteBean {
            private List<Integer> work_node;
            private List<AllAreasBean> all_areas;
            private List<Integer> work_node_all;

            public List<Integer> getWork_node_all() {
                return work_node_all;
            }

            public void setWork_node_all(List<Integer> work_node_all) {
                this.work_node_all = work_node_all;
            }

            public List<AllAreasBean> getAll_areas() {
                return all_areas;
            }

            public void setAll_areas(List<AllAreasBean> all_areas) {
                this.all_areas = all_areas;
            }

            public List<Integer> getWork_node() {
                return work_node;
            }

            public void setWork_node(List<Integer> work_node) {
                this.work_node = work_node;
            }

            /**
             * Each entry carries an id, a map_id, a name and its node_ids. map_id's accessors sit
             * above its field declaration, which Java permits and which doesn't change how the
             * field is bound.
             */
            public static class AllAreasBean {

                private int id;
                private List<Integer> node_ids;
                private String name;

                public int getMap_id() {
                    return map_id;
                }

                public void setMap_id(int map_id) {
                    this.map_id = map_id;
                }

                private int map_id;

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

                public List<Integer> getNode_ids() {
                    return node_ids;
                }

                public void setNode_ids(List<Integer> node_ids) {
                    this.node_ids = node_ids;
                }
            }

        }
    }
}
