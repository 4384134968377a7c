/*
 * Models a result that holds a list of robots, each a RobotEntity with its identity, states,
 * owner, users and network details. Most getters return the stored value unchanged. getRobot_owner
 * and getSynthesis_state_detail replace null with a fallback string, and getSynthesis_state
 * returns its int boxed as an Object. The list adapters read the name, and for shares the
 * robot_users, from each entry.
 */
package com.lanvera.robot.spray.usercenter.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

import java.util.List;

public class RobotListEntity extends BaseResultEntity {

    /**
     * Stays null unless set, so callers should check it before iterating.
     */
    private List<RobotEntity> data;

    public List<RobotEntity> getData() {
        return data;
    }

    public void setData(List<RobotEntity> data) {
        this.data = data;
    }

    /**
     * One robot entry; apart from synthesis_state, id and islocal, its state values are kept as
     * strings.
     */
    public static class RobotEntity {

        private int id;
        private String name;
        private String mac_address;
        private String version;

        /**
         * The online, register, relation and auth states are free-form strings; no values are
         * checked or limited here.
         */
        private String online_state;
        private String register_state;
        private String relation_state;

        private String auth_state;
        private String power;
        /**
         * Typed as Object, so its value may be of any kind; callers must check its type before
         * using it.
         */
        private Object faulty_code;
        private String date_joined;
        private String date_modified;
        private String robot_owner;
        /**
         * The element type is left open; the share list uses only the list's size.
         */
        private List<?> robot_users;
        private String synthesis_state_detail;
        private String robot_id;
        /**
         * Plain int, so a value that was never set reads as 0, not null.
         */
        private int synthesis_state;
        /**
         * Defaults to 0 when never set; only setIslocal changes it.
         */
        private int islocal =0;



        private String model;

        private String ip;
        private String vehicle_type;
        private String synthesis_state_type;

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getIslocal() {
            return islocal;
        }

        public void setIslocal(int islocal) {

            this.islocal = islocal;
        }


        public String getVehicle_type() {
            return vehicle_type;
        }

        public void setVehicle_type(String vehicle_type) {
            this.vehicle_type = vehicle_type;
        }

        public String getSynthesis_state_type() {
            return synthesis_state_type;
        }

        public void setSynthesis_state_type(String synthesis_state_type) {
            this.synthesis_state_type = synthesis_state_type;
        }

        /**
         * Takes an int, while getSynthesis_state returns the same value boxed as an Object.
         */
        public void setSynthesis_state(int synthesis_state) {
            this.synthesis_state = synthesis_state;
        }

        public String getOnline_state() {
            return online_state;
        }

        public void setOnline_state(String online_state) {
            this.online_state = online_state;
        }

        public String getRegister_state() {
            return register_state;
        }

        public void setRegister_state(String register_state) {
            this.register_state = register_state;
        }

        public String getRelation_state() {
            return relation_state;
        }

        public void setRelation_state(String relation_state) {
            this.relation_state = relation_state;
        }

        public String getAuth_state() {
            return auth_state;
        }

        public void setAuth_state(String auth_state) {
            this.auth_state = auth_state;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public Object getFaulty_code() {
            return faulty_code;
        }

        public void setFaulty_code(Object faulty_code) {
            this.faulty_code = faulty_code;
        }

        public String getDate_joined() {
            return date_joined;
        }

        public void setDate_joined(String date_joined) {
            this.date_joined = date_joined;
        }

        public String getDate_modified() {
            return date_modified;
        }

        public void setDate_modified(String date_modified) {
            this.date_modified = date_modified;
        }

        public String getRobot_owner() {
            // Null becomes an empty string, so callers can compare or show the owner without a
            // null check.
            if(robot_owner == null)
                return "";
            else
                return robot_owner;
        }

        public void setRobot_owner(String robot_owner) {
            this.robot_owner = robot_owner;
        }

        public List<?> getRobot_users() {
            return robot_users;
        }

        public void setRobot_users(List<?> robot_users) {
            this.robot_users = robot_users;
        }

        public String getSynthesis_state_detail() {

            // A null detail is replaced by a fixed placeholder string, so this getter never
            // returns null.
            if (synthesis_state_detail==null)
                return "缺省";
            else
                return synthesis_state_detail;

        }

        public void setSynthesis_state_detail(String synthesis_state_detail) {
            this.synthesis_state_detail = synthesis_state_detail;
        }

        public String getRobot_id() {
            return robot_id;
        }

        public void setRobot_id(String robot_id) {
            this.robot_id = robot_id;
        }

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

        public String getMac_address() {
            return mac_address;
        }

        public void setMac_address(String mac_address) {
            this.mac_address = mac_address;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Returns the int field autoboxed as an Integer inside an Object, so callers need a cast
         * to read it as a number; a value never set yields 0.
         */
        public Object getSynthesis_state() {
            return synthesis_state;
        }
    }
}
