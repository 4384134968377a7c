/*
 * Declares one callback per incoming message kind. Every method takes the raw JSON text and an int
 * id and returns nothing, so an implementation parses the text itself and records any results
 * through its own side effects.
 */
package com.lanvera.robot.tcplibrary.tcp.interfacePck;

import android.content.Context;

/**
 * Handlers for incoming messages, one per message type; json is the raw received text and id is
 * passed along with it.
 */
public interface IJson<T> {

    void dealWith_all_robot_info(String json , int id);

    void dealWith_report_basic_status(String json , int id);

    void dealWith_report_poi_status(String json , int id);

    void dealWith_report_change_password_result(String json , int id);

    void dealWith_report_charge_status(String json , int id);

    void dealWith_report_loc_status(String json , int id);

    void dealWith_report_move_status(String json , int id);

    /**
     * This is a separate handler from dealWith_report_move_status, so both move-status variants
     * must be implemented, even if one simply forwards to the other.
     */
    void dealWith_report_move_status_v2(String json , int id);

    void dealWith_agv_stand_by_status(String json , int id);

    void dealWith_report_sensor_data_info(String json , int id);

    void dealWith_register_status(String json , int id);

    void dealWith_laser(String json , int id);

    void dealWith_sonar(String json , int id);

    void dealWith_uwb(String json , int id);

    void dealWith_all_map_info(String json , int id);

    void dealWith_report_obd_status(String json , int id);

    void dealWith_local_path(String json , int id);

    void dealWith_report_slam_pak(String json , int id);

    void dealWith_update_map(String json , int id);

    void dealWith_register_warning(String json , int id);

    void dealWith_along_the_wall(String json , int id);

    void dealWith_report_button_status(String json , int id);

    void dealWith_real_path(String json , int id);

    void dealWith_report_pos_vel_status(String json , int id);

    void dealWith_report_free_track_report(String json , int id);

    void dealWith_report_ros_config(String json , int id);

    void dealWith_aoa_tracking_task_status(String json , int id);

    /**
     * This is the only handler that also receives an Android Context, passed between the JSON text
     * and the id.
     */
    void dealWith_all_file_info(String json, Context context , int id);

    void dealWith_update_file(String json, int id);

    void dealWith_report_stat(String json, int id);

    void dealWith_thumbnail(String json, int id);

    /**
     * Separate from dealWith_laser, so this laser source gets its own method.
     */
    void dealWith_sickNav350_laser(String json, int id);

    void dealWith_device_status(String json, int id);

    void dealWith_system_message(String json, int id);

    /**
     * Like every method here it has no default body, so adding a handler forces each
     * implementation to add it too.
     */
    void dealWith_report_fault_code(String json, int id);


}
