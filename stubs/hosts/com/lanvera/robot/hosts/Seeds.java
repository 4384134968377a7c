package com.lanvera.robot.hosts;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Seed data of the plain stand-in hosts (robot API, cloud account server, firmware catalogue):
 * path -> JSON record, in the shape the app's entity classes parse (field names = JSON keys).
 * In the robot's logs, times are seconds before the host starts (negative); RobotApiHost moves
 * them to the start time.
 */
final class Seeds {

    /** The account the cloud knows: user id without dashes, robot_owner with them. */
    static final String USER_ID = "5b0e6d2a9c4f4e1b8a7d3c2b1a0f9e8d";
    static final String USER_PHONE = "13800000000";
    static final String OTHER_USER_ID = "7c1f8e3b2d6a4c5e9f0a1b2c3d4e5f60";

    private Seeds() {
    }

    static Map<String, String> robot() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("/data/vehicles/1", """
                {"id":1,"name":"Spray Robot 01","mac_address":"02:00:00:00:00:01","ip_address":"127.0.0.1",
                 "version":"4.0.7","motion_hardware_version":"MH-2.1","motion_software_version":"MS-3.4.2",
                 "obd":"OBD-1.0","license_info":"Licensed","vehicle_type":1,"online":1,"power":86.0,
                 "charge_status":0,"task_type":0,"location_status":1,"loc_status":1,"firmware_status":0,
                 "version_sign":0,"vx":0.0,"vy":0.0,"vtheta":0.0,"x":1.25,"y":-0.5,"yaw":0.0,
                 "synthesis_state":253,"synthesis_detail":"Idle","build_map_status":0,"build_map_status_detail":"",
                 "deployment_status":0,"move_status":0,"node_id":1,"configuration_status":1,"register_status":1,
                 "emergency_button":0,"motor_status":0,"motor_lock_switch":1,"scram_status":0,"work_mode":1,
                 "manual_status":0,"business_state":0,"map_id":1,"delivery_area_id":0,"task_id":"","parent_task_id":0,
                 "faulty_code":[],"faulty_details":[],"collision":[],"driver":[],
                 "ros_libs":[{"name":"navigation","version":"2.3.1"}],
                 "ros_nodes":[{"name":"spray_driver","version":"1.4.0"}],
                 "platform_detail":{"vehicle_id":1,"mac_address":"02:00:00:00:00:01","summary_state":253,
                  "summary_state_detail":"Idle","summary_describe_detail":"Ready to disinfect","common_state":0,
                  "common_state_detail":"","common_faulty":0,"common_faulty_detail":"","uv_work_status":0,
                  "body_check_work_status":0,"uv_switch_status":0,"body_check_switch_status":0,"remote_status":0,
                  "is_sim":0,"sim_info":"","demo_mode":0,
                  "maintenance_detail":{"work_duration_time":120.5,"remaining_percentage":80.0,
                   "remaining_days":"72","atomizer_run_days":"18"}}}""");
        m.put("/app_atomizer/atomizer_v3/1", """
                {"atomizer_robot_detail":{"robot_id":1,"mac_address":"02:00:00:00:00:01","atomizer_state":"ready",
                 "hydropenia_state":1,"main_switch":1,"knob_switch":1,"switch_state":0,"charge_counts":12,
                 "summary_status":253,"last_task_mode":1,"deployment_status":0,"work_mode":1,"is_run":0,
                 "is_charge":0,"init_status":1,"run_status":0,"malfunction_status":0,"power":86.0,
                 "synthesis_state":253,"running_state":0,"summary_describe_detail":"Ready to disinfect",
                 "motion_hardware_version":"MH-2.1"}}""");
        m.put("/user/upload_version/last/", """
                {"version_info":{"version":"4.0.7","build":1,"device_model":"ST-180C"}}""");
        m.put("/user/upload_version/status/", "{\"status\":0}");
        m.put("/user/upload_version/process/", "{\"process\":0}");
        m.put("/app_atomizer/action/pump", "{\"pump\":0,\"status\":0}");
        m.put("/app_atomizer/action/manual_work", "{\"manual_disinfection_down\":0}");
        m.put("/app_atomizer/action/o3_shield", "{\"o3_shield\":0}");
        m.put("/app_atomizer/action/default_fog/1", "{\"up_down\":1,\"up_percent\":60,\"down_percent\":40}");
        m.put("/app_atomizer/action/default_fog_class/1", "{\"default_fog_class\":2,\"default_fog_total_class\":3}");
        m.put("/uv/tracking_mode/", "{\"tracking_mode\":1}");
        m.put("/uv/disinfect_time/", "{\"disinfection_time_mode\":1,\"duration_time\":\"120\"}");
        m.put("/uv/control_body_check/", "{\"is_body_check\":1}");
        m.put("/audio/custom_config/", "{\"custom_config_info\":{\"start_delay\":5,\"play_interval\":10}}");
        m.put("/sys_setting/language/", """
                {"language":"en","language_category":[
                 {"id":1,"language_ident":"zh","language_show":"中文","language_show_detail":"Chinese"},
                 {"id":2,"language_ident":"en","language_show":"English","language_show_detail":"English"}]}""");
        m.put("/sys_setting/wifi_status/", "{\"ssid\":\"Ward-3\"}");
        m.put("/data/vehicles/1/scram/custom/", """
                {"scram_custom_id":1,"scram_custom_category":[{"id":1,"detail":"Pause"},{"id":2,"detail":"Stop"}]}""");
        m.put("/data/vehicle/1/volume/", "{\"volume_mode\":2}");
        m.put("/maps/current_map/", """
                {"map_id":1,"map_name":"Ward 3","uuid":"6f1d2c3b-0a9e-4d8c-b7a6-5e4f3d2c1b0a","map_png":1,
                 "resolution":"0.05","scene_id":1,"agv_graph":1,"width":"800","height":"600","poi":0,"anchors":"",
                 "free_color_thresh":"0.196","occupied_color_thresh":"0.65","no_information_color":"205","message":""}""");
        m.put("/maps/scene/1/agv_graph/", """
                {"count_node_id":3,"count_edge_id":2,"count_line_id":1,
                 "node_types":[{"type_num":1,"directed":0,"navigation_feature":0,"detail_zh":"普通点","detail_en":"Point"}],
                 "nodes":[
                  {"node_id":1,"name":"A","x":0.0,"y":0.0,"yaw":0.0,"node_type":1,"is_singular":0,"directed":0,"navigation_feature":0,"reference_count":1,"map_id":1},
                  {"node_id":2,"name":"B","x":2.0,"y":0.0,"yaw":0.0,"node_type":1,"is_singular":0,"directed":0,"navigation_feature":0,"reference_count":2,"map_id":1},
                  {"node_id":3,"name":"C","x":4.0,"y":0.0,"yaw":0.0,"node_type":1,"is_singular":0,"directed":0,"navigation_feature":0,"reference_count":1,"map_id":1}],
                 "edges":[
                  {"edge_id":1,"start_node_id":1,"end_node_id":2,"distance":2.0,"max_linear_velocity":1,"max_angular_velocity":0.5,"left_width":1,"right_width":1,"edge_type":0,"tracking_mode":1,"line_id":1,"map_id":1},
                  {"edge_id":2,"start_node_id":2,"end_node_id":3,"distance":2.0,"max_linear_velocity":1,"max_angular_velocity":0.5,"left_width":1,"right_width":1,"edge_type":0,"tracking_mode":1,"line_id":1,"map_id":1}],
                 "lines":[{"line_id":1,"name":"Corridor","distance":4.0,"max_linear_velocity":1,"max_angular_velocity":0.5,
                  "left_width":1,"right_width":1,"tracking_mode":1,"line_type":0,"two_way":true,"map_id":1,
                  "nodes":[1,2,3],"edges":[1,2],"start_node_pose":{"x":0.0,"y":0.0,"yaw":0.0},"end_node_pose":{"x":4.0,"y":0.0,"yaw":0.0}}]}""");
        m.put("/app_atomizer/path", """
                {"path_detail":{"path_node":[1,2,3],"start_node":1,"end_node":3,"path_node_name":["A","B","C"]}}""");
        m.put("/maps/current_scene/default_map/disinfect_area", """
                {"disinfect_areas":[
                 {"id":1,"name":"Ward A","node_ids":["1","2"],"fog_model":1,"up_percent":60,"down_percent":40},
                 {"id":2,"name":"Ward B","node_ids":["3"],"fog_model":1,"up_percent":60,"down_percent":40}]}""");
        m.put("/uv/cron_task", """
                {"cron_tasks":[{"cron_id":1,"robot_id":1,"name":"","path_id":0,"hour":1,"minute":30,"is_active":1,
                 "loop_counts":1,"cron_type":1,"is_check_all":0,"cron_status":0,"workday":[],"workday_detail":[],
                 "disinfect_area_ids":[1],"disinfect_area_names":["Ward A"],"error_area_ids":[],"error_area_names":[]}]}""");
        m.put("/audio/custom_audio/", """
                {"custom_audio_detail":[
                 {"audio_id":1,"audio_type":1,"audio_name":"","audio_describe":"Start of disinfection (wav or mp3)","is_exist":0,"file_size_format":"","file_last_mtime_format":""},
                 {"audio_id":2,"audio_type":2,"audio_name":"","audio_describe":"Please keep away","is_exist":0,"file_size_format":"","file_last_mtime_format":""},
                 {"audio_id":3,"audio_type":2,"audio_name":"","audio_describe":"Disinfection finished","is_exist":0,"file_size_format":"","file_last_mtime_format":""}]}""");
        // one list of task logs serves /uv/task_log, /app_atomizer/task_log and /app_atomizer/task_log/{id}
        m.put("/app_atomizer/task_log", """
                {"task_logs":[
                 {"log_id":1,"task_id":"1","log_type":1,"tasklog_type":1,"tasklog_type_detail":"Scheduled task",
                  "log_status":20,"log_status_detail":"Completed","create_time":-90000,"complete_time":-88200,
                  "charge_time":0,"working_time":"1800","current_disinfect_area_name":"Ward A","disinfect_mode":1,
                  "loop_counts":1,"current_loop_num":1,"remaining_pp":70.0,"working_area":{"area":120.5},
                  "log_particulars":[],"fault_data":[],"fault_data_detail":[],"last_position":["4.0","0.0"],
                  "working_route":{"work_node":[1,2,3],"work_node_all":[1,2,3],"all_areas":[]},
                  "node_data":"","x":"4.0","y":"0.0","yaw":"0.0","map_data":""},
                 {"log_id":2,"task_id":"2","log_type":2,"tasklog_type":2,"tasklog_type_detail":"Manual task",
                  "log_status":30,"log_status_detail":"Failed","create_time":-10800,"complete_time":-9900,
                  "charge_time":0,"working_time":"900","current_disinfect_area_name":"Ward B","disinfect_mode":2,
                  "loop_counts":1,"current_loop_num":1,"remaining_pp":55.5,"working_area":{"area":40.0},
                  "log_particulars":[{"area_id":2,"area_name":"Ward B","node_ids":[3],"log_status":4,"log_status_detail":"Area error"}],
                  "fault_data":[[1303]],"fault_data_detail":[["-10500","DR1001303 Left drive motor over-current"]],
                  "last_position":["2.0","0.0"],
                  "working_route":{"work_node":[3],"work_node_all":[3],"all_areas":[{"id":2,"name":"Ward B","node_ids":[3],"map_id":1}]},
                  "node_data":"","x":"2.0","y":"0.0","yaw":"0.0","map_data":""},
                 {"log_id":3,"task_id":"3","log_type":2,"tasklog_type":2,"tasklog_type_detail":"Manual task",
                  "log_status":20,"log_status_detail":"Completed","create_time":-3600,"complete_time":-1800,
                  "charge_time":0,"working_time":"1800","current_disinfect_area_name":"Ward A","disinfect_mode":2,
                  "loop_counts":1,"current_loop_num":1,"remaining_pp":62.0,"working_area":{"area":196.0},
                  "log_particulars":[{"area_id":1,"area_name":"Ward A","node_ids":[1,2],"log_status":3,"log_status_detail":"Completed"}],
                  "fault_data":[],"fault_data_detail":[],"last_position":["2.0","0.0"],
                  "working_route":{"work_node":[1,2],"work_node_all":[1,2],"all_areas":[{"id":1,"name":"Ward A","node_ids":[1,2],"map_id":1}]},
                  "node_data":"","x":"2.0","y":"0.0","yaw":"0.0","map_data":""}]}""");
        m.put("/oper_log", """
                {"task_logs":[
                 {"timestamp":-90060,"content":"Scheduled disinfection started","level":2},
                 {"timestamp":-10860,"content":"Disinfection started from the app","level":2},
                 {"timestamp":-9900,"content":"Left drive motor over-current","level":4},
                 {"timestamp":-3660,"content":"Water level low","level":3},
                 {"timestamp":-1800,"content":"Disinfection finished","level":2}]}""");
        return m;
    }

    static Map<String, String> cloud() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("/api/v1/auth/user/" + USER_ID + "/", """
                {"data":{"user_id":"5b0e6d2a9c4f4e1b8a7d3c2b1a0f9e8d","username":"13800000000","nick_name":"Wang Fang",
                 "mobile":"13800000000","email":"wang.fang@example.org","avatar":""}}""");
        m.put("/api/v1/auth/user/" + OTHER_USER_ID + "/", """
                {"data":{"user_id":"7c1f8e3b2d6a4c5e9f0a1b2c3d4e5f60","username":"13900000000","nick_name":"Li Lei",
                 "mobile":"13900000000","email":"li.lei@example.org","avatar":""}}""");
        // robots the cloud knows; robot_owner is the owner's user id with dashes, robot_users whom it is shared to
        m.put("/api/v1/robot/vehicles/", """
                {"data":[
                 {"id":101,"robot_id":"101","name":"Spray Robot 01","mac_address":"02:00:00:00:00:01","version":"4.0.7",
                  "model":"ST-180C","vehicle_type":"1","online_state":"1","register_state":"1","relation_state":"1",
                  "auth_state":"1","power":"86","faulty_code":[],"date_joined":"2024-03-01 09:00:00",
                  "date_modified":"2024-03-01 09:00:00","robot_owner":"5b0e6d2a-9c4f-4e1b-8a7d-3c2b1a0f9e8d",
                  "synthesis_state":253,"synthesis_state_detail":"Idle","synthesis_state_type":"1","islocal":0,"ip":"",
                  "robot_users":[],"alert_code":[{"code":"SR0100002","msg":"Ultrasonic sensor 2 reports no data"}]},
                 {"id":102,"robot_id":"102","name":"Spray Robot 02","mac_address":"02:00:00:00:00:02","version":"4.0.7",
                  "model":"ST-180C","vehicle_type":"1","online_state":"0","register_state":"1","relation_state":"1",
                  "auth_state":"1","power":"40","faulty_code":[],"date_joined":"2024-03-02 09:00:00",
                  "date_modified":"2024-03-02 09:00:00","robot_owner":"7c1f8e3b-2d6a-4c5e-9f0a-1b2c3d4e5f60",
                  "synthesis_state":0,"synthesis_state_detail":"Offline","synthesis_state_type":"0","islocal":0,"ip":"",
                  "robot_users":[{"user_id":"5b0e6d2a9c4f4e1b8a7d3c2b1a0f9e8d","nick_name":"Wang Fang","mobile":"13800000000"}],
                  "alert_code":[]}]}""");
        m.put("/api/v1/alert/token/", "{\"tokens\":{}}");
        return m;
    }

    static Map<String, String> firmware() {
        Map<String, String> m = new LinkedHashMap<>();
        // release_status: 1 official, 2 test, 3 development (the app's server choice 0/1/2)
        m.put("/oem/custom_models/firmwares/", """
                {"firmwares":[
                 {"id":11,"firmware":11,"factory_code":"bcx:xd_3.0","series_code":"xiaodu","series_name":"Spray",
                  "device_model":"ST-180C","dev_model_id":1,"release_status":1,"version":"4.0.8","build":2,
                  "file_name":"ST-180C_4.0.8_B_2.bin","upload_time":1714521600,"upload_user":"release",
                  "description":"Smoother docking; fixes the water level reading"},
                 {"id":12,"firmware":12,"factory_code":"bcx:xd_3.0","series_code":"xiaodu","series_name":"Spray",
                  "device_model":"Spray-Pro","dev_model_id":2,"release_status":1,"version":"4.0.8","build":2,
                  "file_name":"Spray-Pro_4.0.8_B_2.bin","upload_time":1714521600,"upload_user":"release",
                  "description":"Smoother docking"},
                 {"id":21,"firmware":21,"factory_code":"bcx:xd_3.0","series_code":"xiaodu","series_name":"Spray",
                  "device_model":"ST-180C","dev_model_id":1,"release_status":2,"version":"4.1.0","build":1,
                  "file_name":"ST-180C_4.1.0_B_1.bin","upload_time":1717200000,"upload_user":"test",
                  "description":"Test build: area spraying by node"},
                 {"id":31,"firmware":31,"factory_code":"bcx:xd_3.0","series_code":"xiaodu","series_name":"Spray",
                  "device_model":"ST-180C","dev_model_id":1,"release_status":3,"version":"4.2.0","build":5,
                  "file_name":"ST-180C_4.2.0_B_5.bin","upload_time":1719792000,"upload_user":"develop",
                  "description":"Development build"}]}""");
        return m;
    }
}
