/*
 * Request body for an auto_guided_task. Gson writes the task header fields and then the segments
 * array, where each SegmentsBean becomes one object and its start_node, end_node and third_node
 * become nested objects with x and y. Reference fields left null are omitted from the JSON. Every
 * int and double field is always written, as 0 or 0.0 when never set. Segments go out in list
 * order.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

import java.util.List;

/**
 * auto_guided_task: one AGV task made of line/arc segments; third_node is set for an arc only.
 */
public class Auto_guided_task {

    private String message_type;
    private String robot_mac_address;
    /**
     * A primitive, so a task built without setTask_id is sent with task_id 0 rather than without
     * the key. The same holds for task_type and vehicle_id.
     */
    private int task_id;
    private int task_type;
    private int vehicle_id;
    /**
     * A null list drops the segments key entirely, while an empty list is sent as [].
     */
    private List<SegmentsBean> segments;

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getRobot_mac_address() {
        return robot_mac_address;
    }

    public void setRobot_mac_address(String robot_mac_address) {
        this.robot_mac_address = robot_mac_address;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public int getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(int vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public List<SegmentsBean> getSegments() {
        return segments;
    }

    public void setSegments(List<SegmentsBean> segments) {
        this.segments = segments;
    }

    /**
     * One piece of the path. start_node_id and end_node_id name its end nodes, and start_node and
     * end_node carry their coordinates; nothing in this class checks that the ids and the
     * coordinates agree.
     */
    public static class SegmentsBean {
        private int segment_id;
        /**
         * A free-form string as far as this class goes. Per the class comment, an arc segment
         * needs setThird_node and any other segment leaves third_node null.
         */
        private String segment_type;
        private int start_node_id;
        private int end_node_id;
        private StartNodeBean start_node;
        private EndNodeBean end_node;
        /**
         * The extra point of an arc. Left null, the third_node key is not written at all, which is
         * how a non-arc segment goes out.
         */
        private ThirdNodeBean third_node;
        /**
         * A primitive int, so it is always sent, as 0 when never set.
         */
        private int attitude;
        /**
         * A string, so Gson writes it quoted; when it is null the key is omitted.
         */
        private String crossing;
        /**
         * precision and speed are doubles that Gson always writes as numbers, e.g. 1 is written as
         * 1.0 and an unset value as 0.0.
         */
        private double precision;
        private double speed;

        public int getSegment_id() {
            return segment_id;
        }

        public void setSegment_id(int segment_id) {
            this.segment_id = segment_id;
        }

        public String getSegment_type() {
            return segment_type;
        }

        public void setSegment_type(String segment_type) {
            this.segment_type = segment_type;
        }

        public int getStart_node_id() {
            return start_node_id;
        }

        public void setStart_node_id(int start_node_id) {
            this.start_node_id = start_node_id;
        }

        public int getEnd_node_id() {
            return end_node_id;
        }

        public void setEnd_node_id(int end_node_id) {
            this.end_node_id = end_node_id;
        }

        public StartNodeBean getStart_node() {
            return start_node;
        }

        public void setStart_node(StartNodeBean start_node) {
            this.start_node = start_node;
        }

        public EndNodeBean getEnd_node() {
            return end_node;
        }

        public void setEnd_node(EndNodeBean end_node) {
            this.end_node = end_node;
        }

        public ThirdNodeBean getThird_node() {
            return third_node;
        }

        public void setThird_node(ThirdNodeBean third_node) {
            this.third_node = third_node;
        }

        public int getAttitude() {
            return attitude;
        }

        public void setAttitude(int attitude) {
            this.attitude = attitude;
        }

        public String getCrossing() {
            return crossing;
        }

        public void setCrossing(String crossing) {
            this.crossing = crossing;
        }

        public double getPrecision() {
            return precision;
        }

        public void setPrecision(double precision) {
            this.precision = precision;
        }

        public double getSpeed() {
            return speed;
        }

        public void setSpeed(double speed) {
            this.speed = speed;
        }

        /**
         * Start, end and third points are distinct types with identical fields, so a StartNodeBean
         * cannot be passed to setEnd_node. Each is written as an object with x and y.
         */
        public static class StartNodeBean {
            /**
             * By default Gson refuses NaN and infinite doubles. A coordinate computed as 0.0/0.0
             * therefore makes serialization throw instead of being sent.
             */
            private double x;
            private double y;

            public double getX() {
                return x;
            }

            public void setX(double x) {
                this.x = x;
            }

            public double getY() {
                return y;
            }

            public void setY(double y) {
                this.y = y;
            }
        }

        /**
         * Same shape as StartNodeBean. An EndNodeBean that is created but never given setX and
         * setY is sent as the point 0.0, 0.0.
         */
        public static class EndNodeBean {
            private double x;
            private double y;

            public double getX() {
                return x;
            }

            public void setX(double x) {
                this.x = x;
            }

            public double getY() {
                return y;
            }

            public void setY(double y) {
                this.y = y;
            }
        }

        /**
         * Same shape again; per the class comment, it is set only on arc segments.
         */
        public static class ThirdNodeBean {
            private double x;
            private double y;

            public double getX() {
                return x;
            }

            public void setX(double x) {
                this.x = x;
            }

            public double getY() {
                return y;
            }

            public void setY(double y) {
                this.y = y;
            }
        }
    }
}
