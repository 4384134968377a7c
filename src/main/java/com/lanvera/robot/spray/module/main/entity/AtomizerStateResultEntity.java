/*
 * Wraps one detail record for an atomizer robot in the single field atomizer_robot_detail, which
 * stays null until its setter runs. The nested bean is a flat set of status values: mostly ints,
 * plus String fields for the atomizer state, MAC address, hardware version and summary text, and a
 * double power reading, each reached through a plain getter and setter pair. Two ints, main_switch
 * and knob_switch, start at -1 instead of 0, which is the only default logic in the file.
 */
package com.lanvera.robot.spray.module.main.entity;

import com.lanvera.robot.spray.http.BaseResultEntity;

/**
 * Nothing creates the nested bean by default, so callers must null-check getAtomizer_robot_detail
 * before reading any state from it.
 */
public class AtomizerStateResultEntity extends BaseResultEntity {

    private AtomizerRobotDetailBean atomizer_robot_detail;

    public AtomizerRobotDetailBean getAtomizer_robot_detail() {
        return atomizer_robot_detail;
    }

    public void setAtomizer_robot_detail(AtomizerRobotDetailBean atomizer_robot_detail) {
        this.atomizer_robot_detail = atomizer_robot_detail;
    }

    /**
     * A static nested class, so it can be built and passed around without an outer
     * AtomizerStateResultEntity.
     */
    public static class AtomizerRobotDetailBean {
        /**
         * atomizer_state is a String while every other field here named with _state is an int, so
         * it is compared as text rather than by number.
         */
        private String atomizer_state;
        private int robot_id;
        private int hydropenia_state;
        /**
         * Starts at -1 rather than the int default of 0, so a freshly built bean reports -1:
         * getMain_switch() returns -1 until setMain_switch(0) runs and then returns 0, which lets
         * a reader tell an untouched value from an explicit zero.
         */
        private int main_switch = -1;
        private int charge_counts;
        private int summary_status;
        private int last_task_mode;
        private int deployment_status;
        private int work_mode;
        private int is_run;
        private int is_charge;
        private int switch_state;

        private int init_status;
        private int run_status;
        /**
         * Same -1 starting value as main_switch; every other int in this bean starts at 0, so only
         * these two can tell never set apart from set to zero.
         */
        private int knob_switch = -1;
        private String mac_address;
        private int malfunction_status;
        private double power;
        private int synthesis_state;
        private int running_state;

        /**
         * summary_describe_detail is declared below its accessors; the placement has no effect,
         * and it is null until set while summary_status starts at 0.
         */
        public String getSummary_describe_detail() {
            return summary_describe_detail;
        }

        public void setSummary_describe_detail(String summary_describe_detail) {
            this.summary_describe_detail = summary_describe_detail;
        }

        private String summary_describe_detail;
        private String motion_hardware_version;

        public int getCharge_counts() {
            return charge_counts;
        }

        public void setCharge_counts(int charge_counts) {
            this.charge_counts = charge_counts;
        }

        public int getMain_switch() {
            return main_switch;
        }

        public void setMain_switch(int main_switch) {
            this.main_switch = main_switch;
        }

        public int getSummary_status() {
            return summary_status;
        }

        public void setSummary_status(int summary_status) {
            this.summary_status = summary_status;
        }

        public int getIs_charge() {
            return is_charge;
        }

        public void setIs_charge(int is_charge) {
            this.is_charge = is_charge;
        }

        public int getInit_status() {
            return init_status;
        }

        public void setInit_status(int init_status) {
            this.init_status = init_status;
        }

        public String getAtomizer_state() {
            return atomizer_state;
        }

        public void setAtomizer_state(String atomizer_state) {
            this.atomizer_state = atomizer_state;
        }

        public int getKnob_switch() {
            return knob_switch;
        }

        public void setKnob_switch(int knob_switch) {
            this.knob_switch = knob_switch;
        }

        public int getRun_status() {
            return run_status;
        }

        public void setRun_status(int run_status) {
            this.run_status = run_status;
        }

        public int getMalfunction_status() {
            return malfunction_status;
        }

        public void setMalfunction_status(int malfunction_status) {
            this.malfunction_status = malfunction_status;
        }

        public String getMotion_hardware_version() {
            return motion_hardware_version;
        }

        public void setMotion_hardware_version(String motion_hardware_version) {
            this.motion_hardware_version = motion_hardware_version;
        }

        public int getRunning_state() {
            return running_state;
        }

        public void setRunning_state(int running_state) {
            this.running_state = running_state;
        }

        public int getHydropenia_state() {
            return hydropenia_state;
        }

        public void setHydropenia_state(int hydropenia_state) {
            this.hydropenia_state = hydropenia_state;
        }

        public int getRobot_id() {
            return robot_id;
        }

        public void setRobot_id(int robot_id) {
            this.robot_id = robot_id;
        }


        public int getLast_task_mode() {
            return last_task_mode;
        }

        public void setLast_task_mode(int last_task_mode) {
            this.last_task_mode = last_task_mode;
        }

        /**
         * Stored as a double, so a fractional reading such as 87.5 keeps its fraction, unlike the
         * int fields around it.
         */
        public double getPower() {
            return power;
        }

        public void setPower(double power) {
            this.power = power;
        }

        public int getDeployment_status() {
            return deployment_status;
        }

        public void setDeployment_status(int deployment_status) {
            this.deployment_status = deployment_status;
        }

        public int getSwitch_state() {
            return switch_state;
        }

        public void setSwitch_state(int switch_state) {
            this.switch_state = switch_state;
        }

        public int getSynthesis_state() {
            return synthesis_state;
        }

        public void setSynthesis_state(int synthesis_state) {
            this.synthesis_state = synthesis_state;
        }

        public String getMac_address() {
            return mac_address;
        }

        public void setMac_address(String mac_address) {
            this.mac_address = mac_address;
        }

        public int getIs_run() {
            return is_run;
        }

        public void setIs_run(int is_run) {
            this.is_run = is_run;
        }

        public int getWork_mode() {
            return work_mode;
        }

        public void setWork_mode(int work_mode) {
            this.work_mode = work_mode;
        }
    }
}
