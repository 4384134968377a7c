/*
 * Builds each request the app sends to the robot server as a message entity, converts it to JSON
 * and writes it to the shared TCP channel. Every public method fills one entity, sets a fixed
 * message_type string that the server dispatches on, and hands it to getBooleanResult.
 * getBooleanResult serializes with GsonUtil and calls SendUtil.send on TCP_key.channel, returning
 * that call's result unchanged. sendSelfDefined is the one path that skips serialization and sends
 * a caller-supplied string as is. The only state is the eagerly created singleton; all methods
 * read the static channel at call time, so it must be set up before any send.
 */
package com.lanvera.robot.tcplibrary.tcp.send_server;

import com.lanvera.robot.tcplibrary.tcp.config.NaviContext;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.AGVHeartBeat;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.AGV_OLD_CTRL;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.AGV_OLD_SEND;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.AGV_task;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.AndroidMacAddressUtil;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Aoa_tracking_task;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Apply_map;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Auto_guided_task;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.BuildMap;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Cancel_build_map;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Cancel_goal;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Change_map_match_color;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Change_my_password;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Charge;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Command_goal;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Delete_map;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Erasure_map;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.FilterEntity;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Finish_build_map;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.FreeTrackEntity;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.GetAllMap;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.GetFile;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.GetRosConfig;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.GetSlamPak;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.GetThumbnailMap;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Move;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.POI_action;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Record_map_tf_data;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Register_client;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Request_sensor_rate;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Reset;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.SendFile;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.SetRosConfig;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Set_sensor_data_info;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Set_vel_level;
import com.lanvera.robot.tcplibrary.tcp.entity.send_entity.Start_build_map;
import com.lanvera.robot.tcplibrary.tcp.process.TCP_key;
import com.lanvera.robot.tcplibrary.tools.AGVLineJson;
import com.lanvera.robot.tcplibrary.tools.GsonUtil;
import com.lanvera.robot.tcplibrary.tools.MD5Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * app发送类型-entity的应用
 * 注意此类只是主service执行类,需要在另外的业务执行类中更改操作,否则
 * 不会有任何其他操作
 */
public class Send_toServer {
    /**
     * Created once when the class loads, so getInstance never returns null and all callers share
     * this one object; it holds no per-call state, since every send method builds a fresh entity.
     */
    private static final Send_toServer ourInstance = new Send_toServer();

    /**
     * Returns the single shared sender; no locking is needed because the instance already exists
     * before the first call.
     */
    public static Send_toServer getInstance() {
        return ourInstance;
    }

    /**
     * Private so that getInstance's object is the only way to reach the send methods.
     */
    private Send_toServer() {
    }

    /**
     * 将实体转换为json并且发送
     * @param object 向serve请求类型的实体
     * @return 是否发送成功
     */
    private boolean getBooleanResult(Object object){
        //1.将向serve请求类型的实体--json
        String json= GsonUtil.GsonString(object);
        //2.向serve发送
        return SendUtil.send(json,TCP_key.channel);
    }

    /**
     * Skips Gson entirely: the string goes to the channel byte for byte, so the caller must
     * already supply the full message in the form the server parses, including its message_type.
     */
    private boolean getBooleanResult_String(String json){
        //向serve发送
        return SendUtil.send(json,TCP_key.channel);
    }

    /**
     * 重启
     * @param robot_mac_address
     * @return
     */
    public boolean sendReset(String robot_mac_address){
        // Only message_type and the target MAC are set; the server picks the robot to reset by
        // robot_mac_address.
        Reset reset=new Reset();
        reset.setMessage_type("reset");
        reset.setRobot_mac_address(robot_mac_address);
        return getBooleanResult(reset);
    }

    /**
     * command_goal
     */
    public boolean sendCommand_goal(String robot_mac_address,double x,double y,double yaw){
        // Full goal: position plus heading. Unlike the two overloads below, this one sets x, y and
        // yaw together.
        Command_goal command_goal=new Command_goal();
        command_goal.setRobot_mac_address(robot_mac_address);
        command_goal.setMessage_type("command_goal");
        command_goal.setX(x);
        command_goal.setY(y);
        command_goal.setYaw(yaw);
        return getBooleanResult(command_goal);
    }

    /**
     * Position-only goal; yaw is never set here, so the entity carries whatever its own default is
     * and the heading is left to the entity and server.
     */
    public boolean sendCommand_goal(String robot_mac_address,double x,double y){
        Command_goal command_goal=new Command_goal();
        command_goal.setRobot_mac_address(robot_mac_address);
        command_goal.setMessage_type("command_goal");
        command_goal.setX(x);
        command_goal.setY(y);
        return getBooleanResult(command_goal);
    }

    /**
     * Rotate-in-place goal: only yaw and only_rot are set, and x and y stay at the entity's
     * defaults. The caller passes only_rot explicitly, so passing false here yields a goal with
     * heading but unset position.
     */
    public boolean sendCommand_goal(String robot_mac_address,double theta,boolean only_rot){
        Command_goal command_goal=new Command_goal();
        command_goal.setRobot_mac_address(robot_mac_address);
        command_goal.setMessage_type("command_goal");
        command_goal.setYaw(theta);
        command_goal.setOnly_rot(only_rot);
        return getBooleanResult(command_goal);
    }
    /**
     * cancel_goal
     * @param robot_mac_address
     * @return
     */
    public boolean sendCancel_goal(String robot_mac_address){
        // The same Cancel_goal entity type is reused below for cancel_build_map and cancel_charge;
        // only message_type tells the server which cancel is meant.
        Cancel_goal cancel_goal=new Cancel_goal();
        cancel_goal.setMessage_type("cancel_goal");
        cancel_goal.setRobot_mac_address(robot_mac_address);
        return getBooleanResult(cancel_goal);
    }

    /**
     * move
     * @param robot_mac_address
     * @param vx
     * @param vy
     * @param vtheta
     * @return
     */
    public boolean sendMove(String robot_mac_address,double vx,double vy,double vtheta){
        // Velocity command; vx, vy and vtheta go straight through with no clamping or range check
        // in this class.
        Move move=new Move();
        move.setMessage_type("move");
        move.setRobot_mac_address(robot_mac_address);
        move.setVx(vx);
        move.setVy(vy);
        move.setVtheta(vtheta);
        return getBooleanResult(move);
    }

    /**
     * Same as the four-argument sendMove, plus safe_mode; the shorter overload never sets
     * safe_mode, so that field keeps the entity default.
     */
    public boolean sendMove(String robot_mac_address, double vx, double vy, double vtheta, boolean safe_mode){
        Move move=new Move();
        move.setMessage_type("move");
        move.setRobot_mac_address(robot_mac_address);
        move.setVx(vx);
        move.setVy(vy);
        move.setVtheta(vtheta);
        move.setSafe_mode(safe_mode);
        return getBooleanResult(move);
    }
    /**
     * start_build_map
     * @param robot_mac_address
     * @param param
     * @param incremental
     * @param map_name
     * @param map_scale
     * @return
     */
    public boolean sendStart_build_map(String robot_mac_address, String param, String incremental, String map_name, double map_scale){
        // The map_scale argument is stored as the entity's resolution and map_name as its name;
        // incremental and param pass through as strings without validation.
        Start_build_map start_build_map=new Start_build_map();
        start_build_map.setMessage_type("start_build_map");
        start_build_map.setParam(param);
        start_build_map.setIncremental(incremental);
        start_build_map.setRobot_mac_address(robot_mac_address);
        start_build_map.setName(map_name);
        start_build_map.setResolution(map_scale);
        return getBooleanResult(start_build_map);
    }

    /**
     * finish_build_map
     * @param robot_mac_address
     * @return
     */
    public boolean sendFinish_build_map(String robot_mac_address){
        Finish_build_map finish_build_map=new Finish_build_map();
        finish_build_map.setMessage_type("finish_build_map");
        finish_build_map.setRobot_mac_address(robot_mac_address);
        return getBooleanResult(finish_build_map);
    }
    /**
     * cancel_build_map
     * 此类中由于都是同一类型改动参数
     * @return
     */
    public boolean sendCancel_build_map(String robot_mac_address){
        // Reuses Cancel_goal rather than Cancel_build_map, so no reflection flag is set; compare
        // sendCancelReflector, which uses Cancel_build_map with reflection "true" under the same
        // message_type.
        Cancel_goal cancel_goal=new Cancel_goal();
        cancel_goal.setRobot_mac_address(robot_mac_address);
        cancel_goal.setMessage_type("cancel_build_map");
        return getBooleanResult(cancel_goal);
    }
    /**
     * request_sensor_rate
     * @param robot_mac_address
     * @param laser
     * @param sonar
     * @param uwb
     * @return
     */
    public boolean sendRequest_sensor_rate(String robot_mac_address, double laser, double sonar, double uwb){
        // Each of laser, sonar and uwb is copied as given; this class does not check for zero or
        // negative rates.
        Request_sensor_rate request_sensor_rate=new Request_sensor_rate();
        request_sensor_rate.setMessage_type("request_sensor_rate");
        request_sensor_rate.setRobot_mac_address(robot_mac_address);
        request_sensor_rate.setLaser(laser);
        request_sensor_rate.setSonar(sonar);
        request_sensor_rate.setUwb(uwb);
        return getBooleanResult(request_sensor_rate);
    }
    /**
     * charge
     * @param robot_mac_address
     * @param charge_point_name
     * @return
     */
    public boolean sendCharge(String robot_mac_address,String charge_point_name){
        // The charging point is chosen by name; an empty or unknown name is still sent and left
        // for the server to reject.
        Charge charge=new Charge();
        charge.setCharge_point_name(charge_point_name);
        charge.setMessage_type("charge");
        charge.setRobot_mac_address(robot_mac_address);
        return getBooleanResult(charge);
    }
    /**
     * cancel_charge
     * @param robot_mac_address
     * @return
     */
    public boolean sendCancel_Charge(String robot_mac_address){
        // Reuses the Cancel_goal entity under the "cancel_charge" message_type.
        Cancel_goal cancel_goal=new Cancel_goal();
        cancel_goal.setMessage_type("cancel_charge");
        cancel_goal.setRobot_mac_address(robot_mac_address);
        return getBooleanResult(cancel_goal);
    }
    /**
     * change_my_password
     * @param oldPassword
     * @param newPassword
     * @param salt
     * @return
     */
    public boolean sendChange_my_password(String oldPassword,String newPassword,String salt){
        // Unlike sendRegister_verify, no hashing happens in this method: oldPassword, newPassword
        // and salt go into the entity exactly as passed, and no robot MAC is attached.
        Change_my_password change_my_password=new Change_my_password();
        change_my_password.setMessage_type("change_my_password");
        change_my_password.setNewPassword(newPassword);
        change_my_password.setOldPassword(oldPassword);
        change_my_password.setSalt(salt);
        return getBooleanResult(change_my_password);
    }
    /**
     * get_all_map
     * @return
     */
    public boolean sendGetAllMap(){
        // The message_type is "get_all_map_info", not "get_all_map"; GetAllMap serves here as a
        // bare entity carrying only message_type, and is reused the same way for get_all_file_info
        // and get_all_robot_info.
        GetAllMap getAllMap=new GetAllMap();
        getAllMap.setMessage_type("get_all_map_info");
        return getBooleanResult(getAllMap);
    }

    /**
     * apply_map
     * @param mapName
     * @return
     */
    public boolean sendApply_map(String mapName){
        // Selects a map by name only; no robot MAC is attached.
        Apply_map applyMap = new Apply_map();
        applyMap.setMap_name(mapName);
        applyMap.setMessage_type("apply_map");
        return getBooleanResult(applyMap);
    }

    /**
     * delete_map
     * @param mapName
     * @return
     */
    public boolean sendDelete_map(String mapName){
        Delete_map deleteMap = new Delete_map();
        deleteMap.setMap_name(mapName);
        deleteMap.setMessage_type("delete_map");
        return getBooleanResult(deleteMap);
    }

    /**
     * thumbnail_map
     * @param mapName
     * @return
     */
    public boolean sendGetThumbnailMap(String mapName){
        // Thumbnail requests travel as a generic "get_file" message with the fixed file name
        // "thumbnail.png" plus the map name, so the reply arrives through the same get_file
        // handling as sendGetFile.
        GetThumbnailMap getThumbnailMap = new GetThumbnailMap();
        getThumbnailMap.setMap_name(mapName);
        getThumbnailMap.setFile_name("thumbnail.png");
        getThumbnailMap.setMessage_type("get_file");
        return getBooleanResult(getThumbnailMap);
    }

    /**
     * registerClient
     * @param userName
     * @param password
     * @param salt
     * @return
     */
    public boolean sendRegister_verify(String userName,String password,String salt){
        // The password is salted by plain string concatenation and then MD5-hashed, e.g. password
        // "abc" with salt "xyz" becomes MD5("abcxyz"); the plain password is never placed in the
        // entity.
        String hashedPassword = password + salt;
        hashedPassword = MD5Util.getMD5String(hashedPassword);
        String mac_address = AndroidMacAddressUtil.getMac();
        // Falls back to the Wi-Fi local IP only when getMac returns exactly the empty string; a
        // null result does not match "".equals and would be sent as is. The fallback needs
        // NaviContext's context to be initialized first.
        if ("".equals(mac_address)) {
            mac_address = AndroidMacAddressUtil.getWIFILocalIpAdress(NaviContext.getSingleton().getContext());
        }
        Register_client account = new Register_client();
        // Client type is fixed at 3 for every registration made through this method.
        account.setClient_type(3);
        account.setMac_address(mac_address);
        account.setMessage_type("register_client");
        account.setUser_name(userName);
        account.setPassword(hashedPassword);
        return getBooleanResult(account);
    }


    /**
     * poi_goto
     * @param robot_mac_address
     * @param target_name
     * @return
     */
    public boolean sendGoto(String robot_mac_address,String target_name){
        POI_action poi_action=new POI_action();
        poi_action.setMessage_type("poi_action");
        poi_action.setMode("goto");
        poi_action.setRobot_mac_address(robot_mac_address);
        // The goto target is passed inside a param map under the key "name", which Gson writes as
        // a nested JSON object.
        Map<String,Object> map=new HashMap<>();
        map.put("name",target_name);
        poi_action.setParam(map);
        return getBooleanResult(poi_action);
    }
    /**
     * poi_roam
     * @param robot_mac_address
     * @param group_name
     * @param stay_time
     * @param index
     * @param waiting
     * @return
     */
    public boolean sendRandom_roaming(String robot_mac_address,String group_name, float stay_time, List<Integer> index,String waiting){
        POI_action poi_action=new POI_action();
        poi_action.setRobot_mac_address(robot_mac_address);
        poi_action.setMode("random_roaming");
        poi_action.setMessage_type("poi_action");
        // Keys put into the map become JSON field names, so they must match what the server reads:
        // group, sleep_time, indexes and perform_waiting. stay_time is boxed to a Float and
        // serialized as a number.
        Map<String,Object> map=new HashMap<>();
        map.put("group",group_name);
        map.put("sleep_time",stay_time);
        // The index list is stored by reference, not copied, so changing it before
        // getBooleanResult runs would change what is sent.
        map.put("indexes",index);
        map.put("perform_waiting",waiting);
        poi_action.setParam(map);
        return getBooleanResult(poi_action);
    }
    /**
     * poi_roam
     * @param robot_mac_address
     * @param stay_time
     * @param waiting
     * @return
     */
    public boolean sendRandom_roaming(String robot_mac_address, float stay_time,String waiting){
        POI_action poi_action=new POI_action();
        poi_action.setRobot_mac_address(robot_mac_address);
        poi_action.setMode("random_roaming");
        poi_action.setMessage_type("poi_action");
        // No "group" key is put in this overload, so the JSON param object has only sleep_time and
        // perform_waiting; a HashMap holds only the keys actually put.
        Map<String,Object> map=new HashMap<>();
        map.put("sleep_time",stay_time);
        map.put("perform_waiting",waiting);
        poi_action.setParam(map);
        return getBooleanResult(poi_action);
    }
    /**
     * poi_roam
     * @param robot_mac_address
     * @param stay_time
     * @param loop
     * @param waiting
     * @return
     */
    public boolean sendOrder_roaming(String robot_mac_address, float stay_time, String loop,String waiting){
        POI_action poi_action=new POI_action();
        poi_action.setRobot_mac_address(robot_mac_address);
        poi_action.setMode("order_roaming");
        poi_action.setMessage_type("poi_action");
        // Order roaming adds a "loop" entry, passed as a string, which the random-roaming
        // overloads do not send.
        Map<String,Object> map=new HashMap<>();
        map.put("sleep_time",stay_time);
        map.put("loop",loop);
        map.put("perform_waiting",waiting);
        poi_action.setParam(map);
        return getBooleanResult(poi_action);
    }

    /**
     * poi_roam
     * @param robot_mac_address
     * @param group_name
     * @param stay_time
     * @param loop
     * @param waiting
     * @return
     */
    public boolean sendOrder_roaming(String robot_mac_address,String group_name,float stay_time,String loop,String waiting){
        POI_action poi_action=new POI_action();
        poi_action.setRobot_mac_address(robot_mac_address);
        poi_action.setMode("order_roaming");
        poi_action.setMessage_type("poi_action");
        // Same as the shorter sendOrder_roaming, plus the "group" key that limits roaming to one
        // named group.
        Map<String,Object> map=new HashMap<>();
        map.put("group",group_name);
        map.put("sleep_time",stay_time);
        map.put("loop",loop);
        map.put("perform_waiting",waiting);
        poi_action.setParam(map);
        return getBooleanResult(poi_action);
    }
    /**
     * poi_roam
     * @param robot_mac_address
     * @return
     */
    public boolean sendContinue_roaming(String robot_mac_address){
        // Resumes roaming with no param map at all; only mode and message_type identify the
        // action.
        POI_action poi_action=new POI_action();
        poi_action.setRobot_mac_address(robot_mac_address);
        poi_action.setMode("continue_roaming");
        poi_action.setMessage_type("poi_action");
        return getBooleanResult(poi_action);
    }

    public boolean sendFile(byte[] data,String filename){
        // The "update_file" message carries the whole file inline: the content Base64-encoded, its
        // MD5 and its size, all computed by SendUtil from the same byte array. Destination is
        // fixed to "both".
        SendFile file = new SendFile();
        file.setMessage_type("update_file");
        file.setDestination("both");
        file.setFile_name(filename);
        file.setContent(SendUtil.dealBase64(data));
        file.setMd5(SendUtil.dealMD5(data));
        file.setFile_size(SendUtil.dealSize(data));
        return getBooleanResult(file);
    }
    /**
     * self_defined
     *
     * @param msg
     * @return
     */
    public boolean sendSelfDefined(String msg){
        // Delegates to getBooleanResult_String, so msg must already be complete wire-format text.
        return getBooleanResult_String(msg);
    }

    /**
     * agv_path
     *
     * @return
     */
    public boolean sendAGV_OLD(String robot_mac_address,List<List<Object>> key_pt, double velocity, double crossing, int backward){
        // The path list is built by AGVLineJson.getAGVList_OLD from key_pt, velocity and crossing
        // before sending; backward is passed through as an int.
        AGV_OLD_SEND agv_send=new AGV_OLD_SEND();
        agv_send.setBackward(backward);
        agv_send.setMessage_type("agv_path");
        agv_send.setRobot_mac_address(robot_mac_address);
        agv_send.setAgv_path_info(AGVLineJson.getAGVList_OLD(key_pt,velocity,crossing));
        return getBooleanResult(agv_send);
    }

    public boolean sendAGV_OLD_ctrl(String robot_mac_address, int move_command){
        // Sends a single integer move_command under "agv_ctrl"; this class does not check which
        // values are meaningful.
        AGV_OLD_CTRL agv_ctrl=new AGV_OLD_CTRL();
        agv_ctrl.setMessage_type("agv_ctrl");
        agv_ctrl.setMove_command(move_command);
        agv_ctrl.setRobot_mac_address(robot_mac_address);
        return getBooleanResult(agv_ctrl);
    }

    /**
     * auto_guided_task
     *
     * @return
     */
    public boolean sendAGV_auto(String robot_mac_address,List<List<List<Double>>> list_pd){
        Auto_guided_task auto_guided_task=new Auto_guided_task();
        auto_guided_task.setMessage_type("auto_guided_task");
        auto_guided_task.setRobot_mac_address(robot_mac_address);
        // Task id, task type and vehicle id are fixed literals here, so every call sends the same
        // three ids; only the segments built from list_pd and the MAC vary. Use sendAgvAuto to
        // control these ids.
        auto_guided_task.setTask_id(2536);
        auto_guided_task.setTask_type(201);
        auto_guided_task.setVehicle_id(3);
        auto_guided_task.setSegments(AGVLineJson.getAGV_Task(list_pd));
        return getBooleanResult(auto_guided_task);
    }

    /**
     * auto_guided_task
     *
     * @return
     */
    public boolean sendAgvAuto(Auto_guided_task auto_guided_task){
        // Sends a caller-built entity unchanged; unlike the other methods it sets no message_type,
        // so the caller must set it along with the ids and segments.
        return getBooleanResult(auto_guided_task);
    }
    /**
     * agv_new_ctrl-暂停
     *
     * @return
     */
    public boolean sendAGV_new_pause(String robot_mac_address,int task_id,int vehicle_id){
        // Pause, continue and cancel share the "task_action" message and the AGV_task entity,
        // differing only in the action string; task_id and vehicle_id must match the running task.
        AGV_task agv_task=new AGV_task();
        agv_task.setMessage_type("task_action");
        agv_task.setAction("pause");
        agv_task.setRobot_mac_address(robot_mac_address);
        agv_task.setTask_id(task_id);
        agv_task.setVehicle_id(vehicle_id);
        return getBooleanResult(agv_task);
    }

    /**
     * agv_new_ctrl-继续
     *
     * @return
     */
    public boolean sendAGV_new_continue(String robot_mac_address,int task_id,int vehicle_id){
        // Same task_action message as sendAGV_new_pause with action "continue".
        AGV_task agv_task=new AGV_task();
        agv_task.setMessage_type("task_action");
        agv_task.setAction("continue");
        agv_task.setRobot_mac_address(robot_mac_address);
        agv_task.setTask_id(task_id);
        agv_task.setVehicle_id(vehicle_id);
        return getBooleanResult(agv_task);
    }
    /**
     * agv_new_ctrl-取消任务
     *
     * @return
     */
    public boolean sendAGV_new_cancel(String robot_mac_address,int task_id,int vehicle_id){
        // Same task_action message as sendAGV_new_pause with action "cancel".
        AGV_task agv_task=new AGV_task();
        agv_task.setMessage_type("task_action");
        agv_task.setAction("cancel");
        agv_task.setRobot_mac_address(robot_mac_address);
        agv_task.setTask_id(task_id);
        agv_task.setVehicle_id(vehicle_id);
        return getBooleanResult(agv_task);
    }

    /**
     * 请求配置文件
     *
     * @return
     */
    public boolean sendGet_ros_config(String robot_mac_address){
        // The configuration file name is fixed to "config.dat", the same name sendSet_ros_config
        // writes.
        GetRosConfig get_ros_config=new GetRosConfig();
        get_ros_config.setMessage_type("get_ros_config");
        get_ros_config.setFile_name("config.dat");
        get_ros_config.setRobot_mac_address(robot_mac_address);
        return getBooleanResult(get_ros_config);
    }
    public boolean sendSet_ros_config(byte[] data,String robot_mac_address){
        //设置配置文件
        SetRosConfig set_ros_config=new SetRosConfig();
        set_ros_config.setFile_name("config.dat");
        set_ros_config.setMessage_type("set_ros_config");
        set_ros_config.setContent(SendUtil.dealBase64(data));
        // The size is converted to a String here because this entity's setter takes text, whereas
        // sendFile passes the dealSize result to its setter unconverted.
        set_ros_config.setFile_size(String.valueOf(SendUtil.dealSize(data)));
        set_ros_config.setRobot_mac_address(robot_mac_address);
        set_ros_config.setMd5(SendUtil.dealMD5(data));
        return getBooleanResult(set_ros_config);
    }


    /**
     * 发送设置
     *
     * @return
     */
    public boolean sendSet_sensor_data_info(String robot_mac_address,String sensor_type,List<Set_sensor_data_info.Sensor_data> sensor_data){
        // The sensor_data list is set by reference on the entity; Gson serializes it when
        // getBooleanResult runs.
        Set_sensor_data_info set_sensor_data_info=new Set_sensor_data_info();
        set_sensor_data_info.setMessage_type("set_sensor_data_info");
        set_sensor_data_info.setRobot_mac_address(robot_mac_address);
        set_sensor_data_info.setSensor_type(sensor_type);
        set_sensor_data_info.setSensor_data(sensor_data);
        return getBooleanResult(set_sensor_data_info);
    }
    /**
     * reflector
     *
     * @param robot_mac_address
     * @param param
     * @param incremental
     * TODO 此处暂时用build_map中的结构体
     * @return
     */
    public boolean sendBuildReflector(String robot_mac_address, String param, String incremental, double map_scale,String map_name){
        // Reflector mapping reuses the "start_build_map" message but through the BuildMap entity,
        // which adds reflection set to the string "true". Note that map_scale comes before
        // map_name here, the reverse of sendStart_build_map.
        BuildMap buildMap=new BuildMap();
        buildMap.setMessage_type("start_build_map");
        buildMap.setIncremental(incremental);
        buildMap.setParam(param);
        buildMap.setReflection("true");
        buildMap.setRobot_mac_address(robot_mac_address);
        buildMap.setName(map_name);
        buildMap.setResolution(map_scale);
        return getBooleanResult(buildMap);
    }

    /**
     * cancel_reflector
     *
     * @param robot_mac_address
     * @return
     */
    public boolean sendCancelReflector(String robot_mac_address){
        // Same message_type as sendCancel_build_map, told apart on the server only by the
        // reflection "true" field.
        Cancel_build_map cancelBuildMap=new Cancel_build_map();
        cancelBuildMap.setMessage_type("cancel_build_map");
        cancelBuildMap.setReflection("true");
        cancelBuildMap.setRobot_mac_address(robot_mac_address);
        return getBooleanResult(cancelBuildMap);
    }


    /**
     * finish_reflector
     *
     * @param robot_mac_address
     * @return
     */
    public boolean sendFinishReflector(String robot_mac_address){
        // Same message_type as sendFinish_build_map, distinguished only by reflection "true".
        Finish_build_map finishBuildMap=new Finish_build_map();
        finishBuildMap.setMessage_type("finish_build_map");
        finishBuildMap.setReflection("true");
        finishBuildMap.setRobot_mac_address(robot_mac_address);
        return getBooleanResult(finishBuildMap);
    }

    /**
     * record_GivetTF
     * READ 为读取矩阵
     * write 为写入矩阵,并且需要填充具体数值
     * 矩阵数据
     * @return
     */
    public boolean sendRecord_map_tf_data(String robot_mac_address,String mode,String act){
        // mode selects reading or writing the transform matrix, per the method's doc; act carries
        // the matrix data as a string, and neither is validated here.
        Record_map_tf_data record_map_tf_data=new Record_map_tf_data();
        record_map_tf_data.setMessage_type("record_map_tf_data");
        record_map_tf_data.setMode(mode);
        record_map_tf_data.setAct(act);
        record_map_tf_data.setRobot_mac_address(robot_mac_address);
        return getBooleanResult(record_map_tf_data);
    }

    /**
     * erasure_map
     * 地图数据surface界面
     * @return
     */
    public boolean sendErasure_map(String robot_mac_address, int no_information_color, int free_color_thresh, int occupied_color_thresh, String map_name, String message_type, String uuid, List<List<Integer>> become_to_free ,List<List<Integer>> become_to_no_info ,List<List<Integer>> become_to_occupied  ) {
        // The constructor's argument order differs from this method's parameters, with map_name
        // and uuid coming before message_type and robot_mac_address, so any reordering must keep
        // the two in step. The three lists name the cells to switch to free, no-information or
        // occupied.
        Erasure_map erasure_map = new Erasure_map(no_information_color,free_color_thresh,occupied_color_thresh,map_name,uuid,message_type,robot_mac_address,become_to_free,become_to_no_info,become_to_occupied);
        return getBooleanResult(erasure_map);
    }

    public boolean sendChange_map_match_color(String robot_mac_address, String message_type, String uuid, String name, int no_information_color, int free_color_thresh, int occupied_color_thresh,int new_no_information_color, int new_free_color_thresh, int new_occupied_color_thresh) {
        // Constructor order again differs from the parameters: message_type and robot_mac_address
        // come first, then name before uuid, then the old three color values followed by the new
        // three.
        Change_map_match_color change_map_match_color = new Change_map_match_color(message_type,robot_mac_address,name,uuid,no_information_color,free_color_thresh,occupied_color_thresh,new_no_information_color,new_free_color_thresh,new_occupied_color_thresh);
        return getBooleanResult(change_map_match_color);
    }
    public boolean sendGetSlamPak(String robot_mac_address) {
        // 请求当前地图的slam.pak(实体不带MAC,map_name 留空),回复带 map_name/map_uuid
        GetSlamPak getSlamPak = new GetSlamPak("get_file","slam.pak", null);
        return getBooleanResult(getSlamPak);
    }
    /**
     * getFile
     *
     * @return
     */
    public boolean sendGetFile(String file_name){
        // Generic file request by name under "get_file"; no map name or robot MAC is set, unlike
        // sendGetThumbnailMap.
        GetFile getFile=new GetFile();
        getFile.setFile_name(file_name);
        getFile.setMessage_type("get_file");
        return getBooleanResult(getFile);
    }

    public boolean sendGetReflectorMap() {
            // Same as sendGetFile with the file name fixed to "reflector.dat".
            GetFile getFile=new GetFile();
            getFile.setFile_name("reflector.dat");
            getFile.setMessage_type("get_file");
            return getBooleanResult(getFile);
        }

    /**
     * 发送心跳
     *
     * @return
     */
    public boolean sendHeartBeat(String robot_mac_address,double timestamp){
        // The timestamp is a double supplied by the caller; this class neither generates it nor
        // schedules heartbeats.
        AGVHeartBeat agvHeartBeat=new AGVHeartBeat();
        agvHeartBeat.setMessage_type("heartbeat");
        agvHeartBeat.setRobot_mac_address(robot_mac_address);
        agvHeartBeat.setTimestamp(timestamp);
        return getBooleanResult(agvHeartBeat);
    }
    /**
     * get_all_file
     *
     * @return
     */
    public boolean sendGetAllFile(){
        // The bare GetAllMap entity is reused here with the message_type "get_all_file_info".
        GetAllMap getAllMap=new GetAllMap();
        getAllMap.setMessage_type("get_all_file_info");
        return getBooleanResult(getAllMap);
    }

    public boolean sendFilter(List<String> backUpTypeNames) {
        // The given list of names is sent under "set_filter" with no robot MAC, so it applies to
        // the connection rather than one robot.
        FilterEntity entity = new FilterEntity();
        entity.setMessage_type("set_filter");
        entity.setFilter(backUpTypeNames);
        return getBooleanResult(entity);
    }

    /**
     * 请求所有机器人信息
     * @return
     */
    public boolean sendGet_all_robot_info(){
        // Again reuses GetAllMap as a message carrying only message_type, here
        // "get_all_robot_info".
        GetAllMap getAllMap=new GetAllMap();
        getAllMap.setMessage_type("get_all_robot_info");
        return getBooleanResult(getAllMap);
    }

    /**
     * 设置速度挡位
     * @param level 对应挡位
     * @param max_vel_x x 速度
     * @param max_vel_w w 速度
     */
    public boolean send_set_vel_level(String robot_mac_address, int level, double max_vel_x, double max_vel_w) {
        // level and both speed limits go through without range checks; the server pairs the level
        // with its max_vel_x and max_vel_w.
        Set_vel_level set_vel_level = new Set_vel_level();
        set_vel_level.setRobot_mac_address(robot_mac_address);
        set_vel_level.setLevel(level);
        set_vel_level.setMessage_type("set_vel_level");
        set_vel_level.setMax_vel_x(max_vel_x);
        set_vel_level.setMax_vel_w(max_vel_w);
        return getBooleanResult(set_vel_level);
    }

    /**
     * 自由跟随
     * @param task_id
     * @param task_type
     * @param vehicle_id
     * @param robot_mac_address
     * @param remote_control_id
     * @return
     */
    public boolean sendAoa_tracking_task(int task_id, int task_type, int vehicle_id, String robot_mac_address, int remote_control_id) {
        // Unlike sendAGV_auto, all ids here come from the caller, including the remote_control_id
        // of the device to track.
        Aoa_tracking_task  aoa_tracking_task= new Aoa_tracking_task();
        aoa_tracking_task.setMessage_type("aoa_tracking_task");
        aoa_tracking_task.setRemote_control_id(remote_control_id);
        aoa_tracking_task.setRobot_mac_address(robot_mac_address);
        aoa_tracking_task.setTask_id(task_id);
        aoa_tracking_task.setTask_type(task_type);
        aoa_tracking_task.setVehicle_id(vehicle_id);
        return getBooleanResult(aoa_tracking_task);
    }

    public boolean sendFreeTrack(String robot_mac_address, int remote_id) {
        // Sends "free_track" with only the robot MAC and remote id; no task or vehicle ids are
        // attached, unlike sendAoa_tracking_task.
        FreeTrackEntity entity = new FreeTrackEntity();
        entity.setMessage_type("free_track");
        entity.setRobot_mac_address(robot_mac_address);
        entity.setRemote_id(remote_id);
        return getBooleanResult(entity);
    }
}
