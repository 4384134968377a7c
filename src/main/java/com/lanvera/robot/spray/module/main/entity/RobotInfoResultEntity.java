/*
 * Holds one robot status snapshot as plain mutable state: numeric status codes, pose and velocity
 * values, version strings, and nested beans for platform detail, maintenance figures, fault
 * entries and software component lists. Beyond getters and setters the class adds no behaviour.
 * Each getter returns whatever its setter last stored, or the Java default if nothing was set: 0
 * for int, 0.0 for double, and null for String, List and nested-bean fields. The nested types are
 * static, so each one can be created and filled without an instance of the enclosing class.
 */
package com.lanvera.robot.spray.module.main.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Inherits whatever BaseResultEntity declares. All fields below are private and no constructor is
 * declared, so a new instance starts with every field at its default until setters fill it.
 */
public class RobotInfoResultEntity extends BaseResultEntity {
    /**
     * Status-like values are raw ints with no constants or range checks. Any value, including a
     * negative one, is stored as given, and 0 cannot be told apart from a value that was never
     * set.
     */
    private int task_type;
    private int location_status;
    private String name;
    private int firmware_status;
    private int version_sign;
    /**
     * version is free text. version_sign above is a separate int, and nothing here ties the two
     * together.
     */
    private String version;
    private String motion_hardware_version;
    /**
     * vx, vy and vtheta are independent doubles. No unit, limit or relation between them is
     * enforced, and NaN or infinities are stored unchanged.
     */
    private double vx;
    private double vtheta;
    /**
     * loc_status and location_status are two distinct fields with separate accessors, so setting
     * one leaves the other untouched.
     */
    private int loc_status;
    /**
     * Stays null until setPlatform_detail is called. Callers reading nested values such as the
     * maintenance detail must check each level for null.
     */
    private PlatformDetailBean platform_detail;
    private double vy;
    private int synthesis_state;
    private String synthesis_detail;
    /**
     * id, node_id and the vehicle_id inside PlatformDetailBean are separate ints, and none is
     * derived from another.
     */
    private int id;
    /**
     * x, y and yaw are the pose values. Like the velocities they are plain doubles with no
     * normalisation, so a yaw outside any particular range is kept as given.
     */
    private double x;
    private double yaw;
    private String ip_address;
    /**
     * Independent of the mac_address held inside PlatformDetailBean. The two can differ, and
     * neither is copied into the other.
     */
    private String mac_address;
    private int motor_status;
    private int motor_lock_switch;
    private int charge_status;
    private String motion_software_version;
    private int work_mode;
    private int scram_status;
    private int online;
    private int build_map_status;
    /**
     * power is a double with no clamping, so a value such as 120.5 or -1 is stored and returned as
     * is.
     */
    private double power;
    private String obd;
    private String build_map_status_detail;
    private int deployment_status;
    private double y;
    private int move_status;
    private int node_id;
    private int configuration_status;
    private int vehicle_type;
    private int emergency_button;
    private int register_status;
    private String license_info;
    private int manual_status;
    private int business_state;
    /**
     * Each list field holds whatever list object was assigned, with no defensive copy. A list that
     * was never set stays null rather than empty.
     */
    private List<FaultyDetailsBean> faulty_details;
    /**
     * collision and driver are lists of integer lists with no fixed inner length. Inner lists may
     * differ in size and may themselves be null.
     */
    private List<List<Integer>> collision;
    private List<RosLibsBean> ros_libs;
    private List<RosNodesBean> ros_nodes;
    /**
     * This faulty_code is a list of strings, while each FaultyDetailsBean carries its own single
     * faulty_code string. Nothing keeps the list and the detail entries in step.
     */
    private List<String> faulty_code;
    private List<List<Integer>> driver;

    /**
     * Each getter and setter below is a direct field read or write with no validation, copying or
     * side effects, so the order in which setters are called does not matter.
     */
    public int getManual_status() {
        return manual_status;
    }

    public void setManual_status(int manual_status) {
        this.manual_status = manual_status;
    }

    public int getBusiness_state() {
        return business_state;
    }

    public void setBusiness_state(int business_state) {
        this.business_state = business_state;
    }

    public String getObd() {
        return obd;
    }

    public void setObd(String obd) {
        this.obd = obd;
    }

    public String getBuild_map_status_detail() {
        return build_map_status_detail;
    }

    public void setBuild_map_status_detail(String build_map_status_detail) {
        this.build_map_status_detail = build_map_status_detail;
    }

    public int getDeployment_status() {
        return deployment_status;
    }

    public void setDeployment_status(int deployment_status) {
        this.deployment_status = deployment_status;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public int getMove_status() {
        return move_status;
    }

    public void setMove_status(int move_status) {
        this.move_status = move_status;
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

    public int getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(int vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public int getEmergency_button() {
        return emergency_button;
    }

    public void setEmergency_button(int emergency_button) {
        this.emergency_button = emergency_button;
    }

    public int getRegister_status() {
        return register_status;
    }

    public void setRegister_status(int register_status) {
        this.register_status = register_status;
    }

    public String getLicense_info() {
        return license_info;
    }

    public void setLicense_info(String license_info) {
        this.license_info = license_info;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public int getLocation_status() {
        return location_status;
    }

    public void setLocation_status(int location_status) {
        this.location_status = location_status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFirmware_status() {
        return firmware_status;
    }

    public void setFirmware_status(int firmware_status) {
        this.firmware_status = firmware_status;
    }

    public int getVersion_sign() {
        return version_sign;
    }

    public void setVersion_sign(int version_sign) {
        this.version_sign = version_sign;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMotion_hardware_version() {
        return motion_hardware_version;
    }

    public void setMotion_hardware_version(String motion_hardware_version) {
        this.motion_hardware_version = motion_hardware_version;
    }

    public double getVx() {
        return vx;
    }

    public void setVx(double vx) {
        this.vx = vx;
    }

    public double getVtheta() {
        return vtheta;
    }

    public void setVtheta(double vtheta) {
        this.vtheta = vtheta;
    }

    public int getLoc_status() {
        return loc_status;
    }

    public void setLoc_status(int loc_status) {
        this.loc_status = loc_status;
    }

    /**
     * Returns the stored reference itself. Changes made through the returned bean are therefore
     * visible to every holder of this entity.
     */
    public PlatformDetailBean getPlatform_detail() {
        return platform_detail;
    }

    public void setPlatform_detail(PlatformDetailBean platform_detail) {
        this.platform_detail = platform_detail;
    }

    public double getVy() {
        return vy;
    }

    public void setVy(double vy) {
        this.vy = vy;
    }

    public int getSynthesis_state() {
        return synthesis_state;
    }

    public void setSynthesis_state(int synthesis_state) {
        this.synthesis_state = synthesis_state;
    }

    public String getSynthesis_detail() {
        return synthesis_detail;
    }

    public void setSynthesis_detail(String synthesis_detail) {
        this.synthesis_detail = synthesis_detail;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public String getMac_address() {
        return mac_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public int getMotor_status() {
        return motor_status;
    }

    public void setMotor_status(int motor_status) {
        this.motor_status = motor_status;
    }

    public int getMotor_lock_switch() {
        return motor_lock_switch;
    }

    public void setMotor_lock_switch(int motor_lock_switch) {
        this.motor_lock_switch = motor_lock_switch;
    }

    public int getCharge_status() {
        return charge_status;
    }

    public void setCharge_status(int charge_status) {
        this.charge_status = charge_status;
    }

    public String getMotion_software_version() {
        return motion_software_version;
    }

    public void setMotion_software_version(String motion_software_version) {
        this.motion_software_version = motion_software_version;
    }

    public int getWork_mode() {
        return work_mode;
    }

    public void setWork_mode(int work_mode) {
        this.work_mode = work_mode;
    }

    public int getScram_status() {
        return scram_status;
    }

    public void setScram_status(int scram_status) {
        this.scram_status = scram_status;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getBuild_map_status() {
        return build_map_status;
    }

    public void setBuild_map_status(int build_map_status) {
        this.build_map_status = build_map_status;
    }

    public double getPower() {
        return power;
    }

    public void setPower(double power) {
        this.power = power;
    }

    /**
     * Returns the live list, so adding or removing entries through it changes this entity's state.
     * Returns null if the list was never set.
     */
    public List<FaultyDetailsBean> getFaulty_details() {
        return faulty_details;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here too.
     */
    public void setFaulty_details(List<FaultyDetailsBean> faulty_details) {
        this.faulty_details = faulty_details;
    }

    /**
     * Returns the outer list by reference, and its inner lists are the same objects the setter
     * received.
     */
    public List<List<Integer>> getCollision() {
        return collision;
    }

    public void setCollision(List<List<Integer>> collision) {
        this.collision = collision;
    }

    public List<RosLibsBean> getRos_libs() {
        return ros_libs;
    }

    public void setRos_libs(List<RosLibsBean> ros_libs) {
        this.ros_libs = ros_libs;
    }

    public List<RosNodesBean> getRos_nodes() {
        return ros_nodes;
    }

    public void setRos_nodes(List<RosNodesBean> ros_nodes) {
        this.ros_nodes = ros_nodes;
    }

    /**
     * Returns null, not an empty list, when no list was set, so iterating the result without a
     * check throws NullPointerException.
     */
    public List<String> getFaulty_code() {
        return faulty_code;
    }

    public void setFaulty_code(List<String> faulty_code) {
        this.faulty_code = faulty_code;
    }

    /**
     * Has the same reference behaviour as getCollision: the nested lists come back exactly as
     * stored.
     */
    public List<List<Integer>> getDriver() {
        return driver;
    }

    public void setDriver(List<List<Integer>> driver) {
        this.driver = driver;
    }

    /**
     * Static nested class holding platform-level switch, work and state codes plus their text
     * details. Being static, it has no link to an enclosing RobotInfoResultEntity and can be built
     * on its own.
     */
    public static class PlatformDetailBean {
        private int uv_work_status;
        private int body_check_work_status;
        private int uv_switch_status;
        private int body_check_switch_status;
        private int remote_status;
        private int common_faulty;
        /**
         * Some int codes sit beside String detail fields: common_faulty beside
         * common_faulty_detail, common_state beside common_state_detail, and summary_state beside
         * summary_state_detail. Setting a code never updates its detail text, and setting the text
         * never updates the code.
         */
        private int common_state;
        private String mac_address;
        private int summary_state;

        private String common_faulty_detail;
        private String summary_describe_detail;
        private int vehicle_id;
        private String common_state_detail;
        private String summary_state_detail;

        private String sim_info;
        /**
         * is_sim is an int rather than a boolean, so any value is accepted. sim_info is a separate
         * string that is not cleared or checked when is_sim changes.
         */
        private int is_sim;

        /**
         * demo_mode is also a raw int, stored without any check.
         */
        private int demo_mode;

        /**
         * Stays null until setMaintenance_detail is called. Unlike its enclosing class, the type
         * of this field implements Serializable.
         */
        private Maintenance_detail maintenance_detail;

        /**
         * This getter and its setter are separated in the class body but behave like the other
         * accessors: a plain read and write of maintenance_detail.
         */
        public Maintenance_detail getMaintenance_detail() {
            return maintenance_detail;
        }

        public String getSim_info() {
            return sim_info;
        }

        public void setSim_info(String sim_info) {
            this.sim_info = sim_info;
        }

        public int getIs_sim() {
            return is_sim;
        }

        public void setIs_sim(int is_sim) {
            this.is_sim = is_sim;
        }

        public void setMaintenance_detail(Maintenance_detail maintenance_detail) {
            this.maintenance_detail = maintenance_detail;
        }

        public int getDemo_mode() {
            return demo_mode;
        }

        public void setDemo_mode(int demo_mode) {
            this.demo_mode = demo_mode;
        }

        public String getSummary_describe_detail() {
            return summary_describe_detail;
        }

        public void setSummary_describe_detail(String summary_describe_detail) {
            this.summary_describe_detail = summary_describe_detail;
        }

        public String getCommon_faulty_detail() {
            return common_faulty_detail;
        }

        public void setCommon_faulty_detail(String common_faulty_detail) {
            this.common_faulty_detail = common_faulty_detail;
        }

        public int getVehicle_id() {
            return vehicle_id;
        }

        public void setVehicle_id(int vehicle_id) {
            this.vehicle_id = vehicle_id;
        }

        public int getSummary_state() {
            return summary_state;
        }

        public void setSummary_state(int summary_state) {
            this.summary_state = summary_state;
        }

        public int getBody_check_switch_status() {
            return body_check_switch_status;
        }

        public void setBody_check_switch_status(int body_check_switch_status) {
            this.body_check_switch_status = body_check_switch_status;
        }

        public String getSummary_state_detail() {
            return summary_state_detail;
        }

        public void setSummary_state_detail(String summary_state_detail) {
            this.summary_state_detail = summary_state_detail;
        }

        public int getBody_check_work_status() {
            return body_check_work_status;
        }

        public void setBody_check_work_status(int body_check_work_status) {
            this.body_check_work_status = body_check_work_status;
        }

        public int getRemote_status() {
            return remote_status;
        }

        public void setRemote_status(int remote_status) {
            this.remote_status = remote_status;
        }

        public int getUv_work_status() {
            return uv_work_status;
        }

        public void setUv_work_status(int uv_work_status) {
            this.uv_work_status = uv_work_status;
        }

        public int getCommon_faulty() {
            return common_faulty;
        }

        public void setCommon_faulty(int common_faulty) {
            this.common_faulty = common_faulty;
        }

        public int getCommon_state() {
            return common_state;
        }

        public void setCommon_state(int common_state) {
            this.common_state = common_state;
        }

        public String getMac_address() {
            return mac_address;
        }

        public void setMac_address(String mac_address) {
            this.mac_address = mac_address;
        }

        public String getCommon_state_detail() {
            return common_state_detail;
        }

        public void setCommon_state_detail(String common_state_detail) {
            this.common_state_detail = common_state_detail;
        }

        public int getUv_switch_status() {
            return uv_switch_status;
        }

        public void setUv_switch_status(int uv_switch_status) {
            this.uv_switch_status = uv_switch_status;
        }

        /**
         * The only nested type here that declares Serializable. As a static nested class, its
         * serialized form carries no enclosing instance. It declares no serialVersionUID, so the
         * JVM computes one from the class shape, and changing its fields can make previously
         * serialized data unreadable.
         */
        public static class Maintenance_detail implements Serializable {
            /**
             * work_duration_time and remaining_percentage are doubles with no range check, so the
             * percentage is not limited to 0–100 here.
             */
            private double work_duration_time;
            private double remaining_percentage;
            /**
             * remaining_days and atomizer_run_days are kept as text. Any arithmetic on them needs
             * parsing first and must cope with null or non-numeric strings.
             */
            private String remaining_days;
            private String atomizer_run_days;

            public double getWork_duration_time() {
                return work_duration_time;
            }

            public void setWork_duration_time(double work_duration_time) {
                this.work_duration_time = work_duration_time;
            }

            public double getRemaining_percentage() {
                return remaining_percentage;
            }

            public void setRemaining_percentage(double remaining_percentage) {
                this.remaining_percentage = remaining_percentage;
            }

            public String getRemaining_days() {
                return remaining_days;
            }

            public void setRemaining_days(String remaining_days) {
                this.remaining_days = remaining_days;
            }

            public String getAtomizer_run_days() {
                return atomizer_run_days;
            }

            public void setAtomizer_run_days(String atomizer_run_days) {
                this.atomizer_run_days = atomizer_run_days;
            }
        }
    }

    /**
     * One fault entry pairing a code string with its detail text. Both are null until set, and
     * neither is checked.
     */
    public static class FaultyDetailsBean {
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
     * RosLibsBean and RosNodesBean have the same two String fields but are separate types, so a
     * list of one cannot be assigned where a list of the other is expected.
     */
    public static class RosLibsBean {
        private String name;
        private String version;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Element type of ros_nodes. A name or version left unset reads back as null.
     */
    public static class RosNodesBean {
        private String name;
        private String version;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
