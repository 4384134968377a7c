/*
 * Holds a full path graph as a result object: node types, nodes, edges between nodes, and lines
 * grouping nodes and edges, plus three id counters. Nodes, edges and lines refer to one another
 * only by int ids (start_node_id, end_node_id, line_id, and the nodes and edges id lists), never
 * by object reference. Any lookup or consistency check between them therefore happens outside
 * these classes. Every class is a plain field holder with getters and setters and no logic; unset
 * primitives read as 0, 0.0 or false, and unset lists as null.
 */
package com.lanvera.robot.spray.module.deploy.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

import java.util.List;

public class AllPathNodeResultEntity extends BaseResultEntity {

    /**
     * The three counters are stored as given. Nothing here compares count_node_id with
     * nodes.size() or the other counters with their lists, so treat them as independent values.
     */
    private int count_node_id;
    private int count_edge_id;
    private int count_line_id;
    private List<NodeTypesBean> node_types;
    private List<NodesBean> nodes;
    private List<EdgesBean> edges;
    /**
     * shelf_layers and node_tags are typed List<?>, so elements come back as Object and the caller
     * must cast them. Only null can be added through the wildcard type, while the setters accept a
     * list of any element type.
     */
    private List<?> shelf_layers;
    private List<?> node_tags;
    private List<LinesBean> lines;

    public int getCount_node_id() {
        return count_node_id;
    }

    public void setCount_node_id(int count_node_id) {
        this.count_node_id = count_node_id;
    }

    public int getCount_edge_id() {
        return count_edge_id;
    }

    public void setCount_edge_id(int count_edge_id) {
        this.count_edge_id = count_edge_id;
    }

    public int getCount_line_id() {
        return count_line_id;
    }

    public void setCount_line_id(int count_line_id) {
        this.count_line_id = count_line_id;
    }

    public List<NodeTypesBean> getNode_types() {
        return node_types;
    }

    public void setNode_types(List<NodeTypesBean> node_types) {
        this.node_types = node_types;
    }

    public List<NodesBean> getNodes() {
        return nodes;
    }

    public void setNodes(List<NodesBean> nodes) {
        this.nodes = nodes;
    }

    public List<EdgesBean> getEdges() {
        return edges;
    }

    public void setEdges(List<EdgesBean> edges) {
        this.edges = edges;
    }

    public List<?> getShelf_layers() {
        return shelf_layers;
    }

    public void setShelf_layers(List<?> shelf_layers) {
        this.shelf_layers = shelf_layers;
    }

    public List<?> getNode_tags() {
        return node_tags;
    }

    public void setNode_tags(List<?> node_tags) {
        this.node_tags = node_tags;
    }

    public List<LinesBean> getLines() {
        return lines;
    }

    public void setLines(List<LinesBean> lines) {
        this.lines = lines;
    }

    /**
     * One entry of node_types: an int type code, two description strings and int flags. Nothing
     * here gives any code a meaning or behaviour.
     */
    public static class NodeTypesBean {

        private int directed;
        private String detail_zh;
        private String detail_en;
        private int type_num;
        private int navigation_feature;

        public int getDirected() {
            return directed;
        }

        public void setDirected(int directed) {
            this.directed = directed;
        }

        public String getDetail_zh() {
            return detail_zh;
        }

        public void setDetail_zh(String detail_zh) {
            this.detail_zh = detail_zh;
        }

        public String getDetail_en() {
            return detail_en;
        }

        public void setDetail_en(String detail_en) {
            this.detail_en = detail_en;
        }

        public int getType_num() {
            return type_num;
        }

        public void setType_num(int type_num) {
            this.type_num = type_num;
        }

        public int getNavigation_feature() {
            return navigation_feature;
        }

        public void setNavigation_feature(int navigation_feature) {
            this.navigation_feature = navigation_feature;
        }
    }

    /**
     * One graph vertex, with its pose as x, y and yaw doubles plus integer flags and ids.
     * node_type is a bare int, so matching it against the type_num of a NodeTypesBean, if wanted,
     * is the caller's job.
     */
    public static class NodesBean {

        /**
         * Flags such as is_singular and directed are ints, not booleans, so any int value is
         * accepted and stored. Nothing restricts them to 0 and 1.
         */
        private int is_singular;
        private int directed;
        private String name;
        private int navigation_feature;
        private int node_id;
        private double x;
        private double y;
        private double yaw;
        private int node_type;
        /**
         * reference_count is stored as delivered. It is not updated when edges or lines that use
         * this node are added or removed in these objects.
         */
        private int reference_count;
        /**
         * Typed List<?>, so elements must be cast on read.
         */
        private List<?> tags;
        private int map_id;

        public int getMap_id() {
            return map_id;
        }

        public void setMap_id(int map_id) {
            this.map_id = map_id;
        }

        public int getNavigation_feature() {
            return navigation_feature;
        }

        public void setNavigation_feature(int navigation_feature) {
            this.navigation_feature = navigation_feature;
        }

        public int getReference_count() {
            return reference_count;
        }

        public void setReference_count(int reference_count) {
            this.reference_count = reference_count;
        }

        public int getDirected() {
            return directed;
        }

        public void setDirected(int directed) {
            this.directed = directed;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public int getIs_singular() {
            return is_singular;
        }

        public void setIs_singular(int is_singular) {
            this.is_singular = is_singular;
        }

        public int getNode_type() {
            return node_type;
        }

        public void setNode_type(int node_type) {
            this.node_type = node_type;
        }

        public double getYaw() {
            return yaw;
        }

        public void setYaw(double yaw) {
            this.yaw = yaw;
        }

        public int getNode_id() {
            return node_id;
        }

        public void setNode_id(int node_id) {
            this.node_id = node_id;
        }

        public List<?> getTags() {
            return tags;
        }

        public void setTags(List<?> tags) {
            this.tags = tags;
        }
    }

    /**
     * One link between start_node_id and end_node_id. The ids are plain ints, so an edge can name
     * a node that is absent from nodes without any error here.
     */
    public static class EdgesBean {

        private int end_node_id;
        /**
         * Nothing recomputes distance from the end nodes' coordinates. For nodes at (0,0) and
         * (3,4), the stored value is whatever was set, not necessarily 5.0.
         */
        private double distance;
        /**
         * max_linear_velocity is an int while max_angular_velocity is a double, so only the
         * angular limit can carry a fraction in this class. A linear limit such as 0.5 cannot be
         * held in this field.
         */
        private int max_linear_velocity;
        /**
         * left_width and right_width are separate ints kept independently. No check keeps them
         * equal or non-negative.
         */
        private int right_width;
        private int start_node_id;
        private int edge_id;
        private int left_width;
        private double max_angular_velocity;
        private int edge_type;
        private int tracking_mode;
        /**
         * line_id ties this edge to a LinesBean only by number. An unset value also reads 0, so a
         * 0 here cannot be told apart from a missing value.
         */
        private int line_id;
        private int map_id;

        public int getLine_id() {
            return line_id;
        }

        public void setLine_id(int line_id) {
            this.line_id = line_id;
        }

        public int getTracking_mode() {
            return tracking_mode;
        }

        public void setTracking_mode(int tracking_mode) {
            this.tracking_mode = tracking_mode;
        }

        public int getMap_id() {
            return map_id;
        }

        public void setMap_id(int map_id) {
            this.map_id = map_id;
        }

        public double getMax_angular_velocity() {
            return max_angular_velocity;
        }

        public void setMax_angular_velocity(double max_angular_velocity) {
            this.max_angular_velocity = max_angular_velocity;
        }

        public int getEnd_node_id() {
            return end_node_id;
        }

        public void setEnd_node_id(int end_node_id) {
            this.end_node_id = end_node_id;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getMax_linear_velocity() {
            return max_linear_velocity;
        }

        public void setMax_linear_velocity(int max_linear_velocity) {
            this.max_linear_velocity = max_linear_velocity;
        }

        public int getRight_width() {
            return right_width;
        }

        public void setRight_width(int right_width) {
            this.right_width = right_width;
        }

        public int getStart_node_id() {
            return start_node_id;
        }

        public void setStart_node_id(int start_node_id) {
            this.start_node_id = start_node_id;
        }

        public int getEdge_id() {
            return edge_id;
        }

        public void setEdge_id(int edge_id) {
            this.edge_id = edge_id;
        }

        public int getLeft_width() {
            return left_width;
        }

        public void setLeft_width(int left_width) {
            this.left_width = left_width;
        }

        public int getEdge_type() {
            return edge_type;
        }

        public void setEdge_type(int edge_type) {
            this.edge_type = edge_type;
        }
    }

    /**
     * Groups nodes and edges by their ids and carries its own speed and width limits plus start
     * and end poses. These limits are neither pushed down to nor read from the member EdgesBean
     * objects.
     */
    public static class LinesBean {

        private int max_linear_velocity;
        private int right_width;
        private String name;
        private double distance;
        /**
         * The end and start poses are separate nested types with identical fields, so one cannot
         * be assigned to the other. Copying a start pose into an end pose must be done field by
         * field.
         */
        private EndNodePoseBean end_node_pose;
        private StartNodePoseBean start_node_pose;
        private int left_width;
        private double max_angular_velocity;
        private int tracking_mode;
        private int line_id;
        private int line_type;
        /**
         * A boolean property, so its getter is isTwo_way rather than getTwo_way, following the
         * JavaBeans rule for booleans. Renaming either accessor changes the property name that a
         * bean-based mapper sees. It reads false when unset.
         */
        private boolean two_way;
        private int map_id;
        /**
         * nodes and edges hold ids, not bean objects, and nothing checks them against the
         * top-level nodes and edges lists. Both are null until set.
         */
        private List<Integer> nodes;
        private List<Integer> edges;

        public int getLine_id() {
            return line_id;
        }

        public void setLine_id(int line_id) {
            this.line_id = line_id;
        }

        public boolean isTwo_way() {
            return two_way;
        }

        public void setTwo_way(boolean two_way) {
            this.two_way = two_way;
        }

        public int getMap_id() {
            return map_id;
        }

        public void setMap_id(int map_id) {
            this.map_id = map_id;
        }

        public EndNodePoseBean getEnd_node_pose() {
            return end_node_pose;
        }

        public void setEnd_node_pose(EndNodePoseBean end_node_pose) {
            this.end_node_pose = end_node_pose;
        }

        public double getMax_angular_velocity() {
            return max_angular_velocity;
        }

        public void setMax_angular_velocity(double max_angular_velocity) {
            this.max_angular_velocity = max_angular_velocity;
        }

        public int getLine_type() {
            return line_type;
        }

        public void setLine_type(int line_type) {
            this.line_type = line_type;
        }

        public StartNodePoseBean getStart_node_pose() {
            return start_node_pose;
        }

        public void setStart_node_pose(StartNodePoseBean start_node_pose) {
            this.start_node_pose = start_node_pose;
        }

        public int getMax_linear_velocity() {
            return max_linear_velocity;
        }

        public void setMax_linear_velocity(int max_linear_velocity) {
            this.max_linear_velocity = max_linear_velocity;
        }

        public int getRight_width() {
            return right_width;
        }

        public void setRight_width(int right_width) {
            this.right_width = right_width;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getTracking_mode() {
            return tracking_mode;
        }

        public void setTracking_mode(int tracking_mode) {
            this.tracking_mode = tracking_mode;
        }

        public int getLeft_width() {
            return left_width;
        }

        public void setLeft_width(int left_width) {
            this.left_width = left_width;
        }

        public List<Integer> getNodes() {
            return nodes;
        }

        public void setNodes(List<Integer> nodes) {
            this.nodes = nodes;
        }

        public List<Integer> getEdges() {
            return edges;
        }

        public void setEdges(List<Integer> edges) {
            this.edges = edges;
        }

        /**
         * End pose of the line as x, y and yaw, with 0.0 for any value never set.
         */
        public static class EndNodePoseBean {

            private double x;
            private double y;
            private double yaw;

            public double getYaw() {
                return yaw;
            }

            public void setYaw(double yaw) {
                this.yaw = yaw;
            }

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
         * Start pose with the same three doubles as EndNodePoseBean but a distinct type. No
         * conversion between the two exists in this class.
         */
        public static class StartNodePoseBean {

            private double x;
            private double y;
            private double yaw;

            public double getYaw() {
                return yaw;
            }

            public void setYaw(double yaw) {
                this.yaw = yaw;
            }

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
