/*
 * Holds one page of robot records as plain data: the outer class keeps four int paging counters
 * and a list of VehiclesBean, and each VehiclesBean keeps one robot's int status flags, double
 * readings, String identifiers and nested lists of node, library and fault entries. Nothing here
 * computes or checks anything; every getter returns the stored field and every setter overwrites
 * it, so values exist only once some caller fills them. Until then every int reads 0, every double
 * 0.0, the long 0, and every String and List null.
 */
package com.lanvera.robot.spray.module.main.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The accessors keep the snake_case field names unchanged (getAll_page rather than getAllPage), so
 * renaming a field means renaming its getter and setter by hand as well.
 */
public class AllRobotsInfoResultEntity extends BaseResultEntity implements Serializable {
    /**
     * The four paging ints are stored independently of vehicles; nothing ties all_page, data_count
     * or per_page to the list's size, so with per_page set to 10 the list could still hold 3 or 30
     * entries, and a caller needing consistency must compare them itself.
     */
    private int all_page;
    private int data_count;
    private int per_page;
    private int page;
    /**
     * Null until setVehicles is called, so a reader must handle a null list separately from an
     * empty one.
     */
    private List<VehiclesBean> vehicles;

    public int getAll_page() {
        return all_page;
    }

    public void setAll_page(int all_page) {
        this.all_page = all_page;
    }

    public int getData_count() {
        return data_count;
    }

    public void setData_count(int data_count) {
        this.data_count = data_count;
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this entity.
     */
    public List<VehiclesBean> getVehicles() {
        return vehicles;
    }

    /**
     * Keeps the caller's list reference as is; later changes the caller makes to that list show up
     * here too.
     */
    public void setVehicles(List<VehiclesBean> vehicles) {
        this.vehicles = vehicles;
    }

    /**
     * One robot entry; being a static nested class, it can be created without an outer
     * AllRobotsInfoResultEntity and holds no link back to the page that contains it.
     */
    public static class VehiclesBean {
        private int build_map_status;
        private int id;
        /**
         * Text field beside the int build_map_status; the two are set through separate setters and
         * nothing here keeps them in agreement.
         */
        private String build_map_status_detail;
        private int charge_status;
        private int configuration_status;
        private int register_status;
        private int map_id;
        private int delivery_area_id;
        private int version_sign;
        /**
         * task_id is a String while parent_task_id below is a long, so the two cannot be compared
         * without converting one of them.
         */
        private String task_id;
        /**
         * vx is declared here, but vy and vtheta are declared further down beside their accessors;
         * field declaration order has no effect on the class's behaviour.
         */
        private double vx;
        private int move_status;
        private double x;
        private double y;
        private double yaw;
        private int node_id;
        private int online;
        private int emergency_button;
        private int motor_lock_switch;
        private double power;
        private int task_type;
        private int firmware_status;
        /**
         * The only long in this bean, so values above Integer.MAX_VALUE fit here, but a cast into
         * any of the int fields would truncate them.
         */
        private long parent_task_id;
        private int location_status;
        private String mac_address;
        private String ip_address;
        private int loc_status;
        private int vehicle_type;
        private String name;
        private String version;
        private String synthesis_detail;
        private int synthesis_state;
        private int work_mode;
        private List<RosNodesBean> ros_nodes;
        private List<RosLibsBean> ros_libs;
        /**
         * Typed as List<?>, so no non-null element can be added through this reference and each
         * element read comes back as Object that the caller must cast; the coded entries with text
         * are kept separately in faulty_details, whose own faulty_code is a String.
         */
        private List<?> faulty_code;
        /**
         * Set independently of faulty_code, so the two lists need not match in length or content.
         */
        private List<FaultyDetailsBean> faulty_details;
        /**
         * driver and collision are lists of integer lists, such as [[1, 0], [0, 1]]; no shape is
         * enforced, so inner lists may differ in length, and both start null.
         */
        private List<List<Integer>> driver;
        private List<List<Integer>> collision;

        public void setFaulty_details(List<FaultyDetailsBean> faulty_details) {
            this.faulty_details = faulty_details;
        }


        public List<FaultyDetailsBean> getFaulty_details() {
            return faulty_details;
        }

        public int getMotor_lock_switch() {
            return motor_lock_switch;
        }

        public void setMotor_lock_switch(int motor_lock_switch) {
            this.motor_lock_switch = motor_lock_switch;
        }

        public int getBuild_map_status() {
            return build_map_status;
        }

        public void setBuild_map_status(int build_map_status) {
            this.build_map_status = build_map_status;
        }

        public String getSynthesis_detail() {
            return synthesis_detail;
        }

        public void setSynthesis_detail(String synthesis_detail) {
            this.synthesis_detail = synthesis_detail;
        }

        public int getWork_mode() {
            return work_mode;
        }

        public void setWork_mode(int work_mode) {
            this.work_mode = work_mode;
        }

        /**
         * vy and vtheta are declared just below their accessors yet behave like vx: both read 0.0
         * until their setters run.
         */
        public double getVy() {
            return vy;
        }

        public void setVy(double vy) {
            this.vy = vy;
        }

        private double vy;

        public double getVtheta() {
            return vtheta;
        }

        public void setVtheta(double vtheta) {
            this.vtheta = vtheta;
        }

        private double vtheta;

        public int getCharge_status() {
            return charge_status;
        }


        public void setCharge_status(int charge_status) {
            this.charge_status = charge_status;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBuild_map_status_detail() {
            return build_map_status_detail;
        }

        public void setBuild_map_status_detail(String build_map_status_detail) {
            this.build_map_status_detail = build_map_status_detail;
        }

        public int getMap_id() {
            return map_id;
        }

        public void setMap_id(int map_id) {
            this.map_id = map_id;
        }

        public int getDelivery_area_id() {
            return delivery_area_id;
        }

        public void setDelivery_area_id(int delivery_area_id) {
            this.delivery_area_id = delivery_area_id;
        }
        public int getVersion_sign() {
            return version_sign;
        }

        public void setVersion_sign(int version_sign) {
            this.version_sign = version_sign;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public double getVx() {
            return vx;
        }

        public void setVx(double vx) {
            this.vx = vx;
        }

        public int getMove_status() {
            return move_status;
        }

        public void setMove_status(int move_status) {
            this.move_status = move_status;
        }

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getYaw() {
            return yaw;
        }

        public void setYaw(double yaw) {
            this.yaw = yaw;
        }

        public int getSynthesis_state() {
            return synthesis_state;
        }

        public void setSynthesis_state(int synthesis_state) {
            this.synthesis_state = synthesis_state;
        }
        public int getNode_id() {
            return node_id;
        }

        public void setNode_id(int node_id) {
            this.node_id = node_id;
        }

        public int getConfiguration_status() {
            return configuration_status;
        }

        public void setConfiguration_status(int configuration_status) {
            this.configuration_status = configuration_status;
        }

        public int getRegister_status() {
            return register_status;
        }

        public void setRegister_status(int register_status) {
            this.register_status = register_status;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public int getEmergency_button() {
            return emergency_button;
        }

        public void setEmergency_button(int emergency_button) {
            this.emergency_button = emergency_button;
        }

        public double getPower() {
            return power;
        }

        public void setPower(double power) {
            this.power = power;
        }

        public int getTask_type() {
            return task_type;
        }

        public void setTask_type(int task_type) {
            this.task_type = task_type;
        }

        public int getFirmware_status() {
            return firmware_status;
        }

        public void setFirmware_status(int firmware_status) {
            this.firmware_status = firmware_status;
        }

        public long getParent_task_id() {
            return parent_task_id;
        }

        public void setParent_task_id(long parent_task_id) {
            this.parent_task_id = parent_task_id;
        }

        public int getLocation_status() {
            return location_status;
        }

        public void setLocation_status(int location_status) {
            this.location_status = location_status;
        }

        public String getMac_address() {
            return mac_address;
        }

        public void setMac_address(String mac_address) {
            this.mac_address = mac_address;
        }

        public String getIp_address() {
            return ip_address;
        }

        public void setIp_address(String ip_address) {
            this.ip_address = ip_address;
        }

        public int getLoc_status() {
            return loc_status;
        }

        public void setLoc_status(int loc_status) {
            this.loc_status = loc_status;
        }

        public int getVehicle_type() {
            return vehicle_type;
        }

        public void setVehicle_type(int vehicle_type) {
            this.vehicle_type = vehicle_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Like getVehicles on the outer class, this hands back the live list; getRos_libs,
         * getFaulty_details, getFaulty_code, getDriver and getCollision do the same.
         */
        public List<RosNodesBean> getRos_nodes() {
            return ros_nodes;
        }

        public void setRos_nodes(List<RosNodesBean> ros_nodes) {
            this.ros_nodes = ros_nodes;
        }

        public List<RosLibsBean> getRos_libs() {
            return ros_libs;
        }

        public void setRos_libs(List<RosLibsBean> ros_libs) {
            this.ros_libs = ros_libs;
        }

        public List<List<Integer>> getCollision() {
            return collision;
        }

        public void setCollision(List<List<Integer>> collision) {
            this.collision = collision;
        }

        public List<List<Integer>> getDriver() {
            return driver;
        }

        public void setDriver(List<List<Integer>> driver) {
            this.driver = driver;
        }

        /**
         * Any element read from this list is typed as Object, so a caller must know the actual
         * element type and cast it.
         */
        public List<?> getFaulty_code() {
            return faulty_code;
        }

        public void setFaulty_code(List<?> faulty_code) {
            this.faulty_code = faulty_code;
        }
        /**
         * Pairs a code and its detail text as two Strings; both are null until set, and nothing
         * here validates them or checks that they match.
         */
        public static class FaultyDetailsBean{
            private String faulty_code;
            private String faulty_detail;

            public String getFaulty_code() {
                return faulty_code;
            }

            public void setFaulty_code(String faulty_code) {
                this.faulty_code = faulty_code;
            }

            public String getFaulty_detail() {
                return faulty_detail;
            }

            public void setFaulty_detail(String faulty_detail) {
                this.faulty_detail = faulty_detail;
            }
        }
        /**
         * RosNodesBean and RosLibsBean have the same name and version String fields but are
         * separate types, so a list of one cannot be assigned to a field of the other.
         */
        public static class RosNodesBean {
            private String name;
            private String version;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }

        /**
         * Same shape as RosNodesBean; a change to one class does not carry over to the other.
         */
        public static class RosLibsBean {
            private String name;
            private String version;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }
    }
}
