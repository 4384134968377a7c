/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit builds an implementation
 * from these annotations. The endpoints cover account login and passwords, robot listing, binding
 * and sharing, live robot control, device settings, firmware upgrades, task and run logs, maps and
 * disinfection areas, and scheduled tasks. Most calls return an RxJava Observable that emits one
 * parsed result entity. File downloads and exports return Call<ResponseBody> marked @Streaming, so
 * the body is read as a stream rather than held in memory. Several methods share a path and differ
 * only in the form fields they send, such as the start_working, custom_config, login and cron_task
 * endpoints.
 */
package com.lanvera.robot.spray.http;

import com.lanvera.robot.spray.module.deploy.entity.AllCornTaskResultEntity;
import com.lanvera.robot.spray.module.deploy.entity.AllPathNodeResultEntity;
import com.lanvera.robot.spray.module.deploy.entity.CreateCornTaskResultEntity;
import com.lanvera.robot.spray.module.deploy.entity.CurrentMapResultEntity;
import com.lanvera.robot.spray.module.deploy.entity.CurrentPathAllNodesResultEntity;
import com.lanvera.robot.spray.module.deploy.entity.DisinfectAreaIdsEntity;
import com.lanvera.robot.spray.module.deploy.entity.GetVolumeModeResultEntity;
import com.lanvera.robot.spray.module.login.entity.LoginResultEntity;
import com.lanvera.robot.spray.module.main.entity.AlertDetailEntity;
import com.lanvera.robot.spray.module.main.entity.AllRobotsInfoResultEntity;
import com.lanvera.robot.spray.module.main.entity.AtomizerStateResultEntity;
import com.lanvera.robot.spray.module.main.entity.ChangeDeployStateResultEntity;
import com.lanvera.robot.spray.module.main.entity.GetDisinfectAreaEntity;
import com.lanvera.robot.spray.module.main.entity.GetDisinfectTimeResultEntity;
import com.lanvera.robot.spray.module.main.entity.GetUpdateProcessResultEntity;
import com.lanvera.robot.spray.module.main.entity.ManualWorkEntity;
import com.lanvera.robot.spray.module.main.entity.QRLoginEntity;
import com.lanvera.robot.spray.module.main.entity.RobotErrorListEntity;
import com.lanvera.robot.spray.module.main.entity.RobotInfoResultEntity;
import com.lanvera.robot.spray.module.main.entity.RobotTimeResultEntity;
import com.lanvera.robot.spray.module.main.entity.RunLogResultEntity;
import com.lanvera.robot.spray.module.settings.entity.BodyCheckEntity;
import com.lanvera.robot.spray.module.settings.entity.CustomAudioEntity;
import com.lanvera.robot.spray.module.settings.entity.DefaultFogEntity;
import com.lanvera.robot.spray.module.settings.entity.DefaultSparyEntity;
import com.lanvera.robot.spray.module.settings.entity.DisinfectLogResultEntity;
import com.lanvera.robot.spray.module.settings.entity.FirmwareVersionInfoResultEntity;
import com.lanvera.robot.spray.module.settings.entity.GetAgvModeResultEntity;
import com.lanvera.robot.spray.module.settings.entity.GetCustomConfigEntity;
import com.lanvera.robot.spray.module.settings.entity.GetKeyModeResultEntity;
import com.lanvera.robot.spray.module.settings.entity.LastVersionResultEntity;
import com.lanvera.robot.spray.module.settings.entity.LogStatusEntity;
import com.lanvera.robot.spray.module.settings.entity.O3ShieldEntity;
import com.lanvera.robot.spray.module.settings.entity.SysLanguageResultEntity;
import com.lanvera.robot.spray.module.settings.entity.TaskLogDetailEntity;
import com.lanvera.robot.spray.module.settings.entity.TaskLogResultEntity;
import com.lanvera.robot.spray.module.settings.entity.TaskLogTotalEntity;
import com.lanvera.robot.spray.module.settings.entity.UpgradeStatusResultEntity;
import com.lanvera.robot.spray.module.settings.entity.WaterPumpEntity;
import com.lanvera.robot.spray.module.settings.entity.WifiStatuEntity;
import com.lanvera.robot.spray.usercenter.entity.AuthTokenResultEntity;
import com.lanvera.robot.spray.usercenter.entity.ConnectionEntity;
import com.lanvera.robot.spray.usercenter.entity.RobotListEntity;
import com.lanvera.robot.spray.usercenter.entity.ShareManagerEntity;
import com.lanvera.robot.spray.usercenter.entity.UserCenterEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpService {
    /**
     * 短信验证码获取接口
     * @param phone
     * @param businessType
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/sms/")
    Observable<BaseResultEntity> getSmsCode(@Field("phonenum") String phone,
                                            @Field("type") String businessType);
    /**
     * 用短信验证码注册
     * @param phone
     * @param code
     * @param pwd
     * @param confirmPwd
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/register/")
    Observable<BaseResultEntity> registerWithCode(@Field("phonenum") String phone,
                                                  @Field("code") String code,
                                                  @Field("pwd") String pwd,
                                                  @Field("confirm_pwd") String confirmPwd);
    /**
     * 用短信验证码登录
     * @param phone
     * @param verifyCode
     * @param businessType 业务类型
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/login/")
    Observable<LoginResultEntity> loginWithCode(@Field("phonenum") String phone,
                                                @Field("code") String verifyCode,
                                                @Field("type") String businessType);
    /**
     * This method posts to the same login path as loginWithCode, but it sends the secret under the
     * "pwd" key instead of "code", so the pwd argument is sent as the password
     * field. The phone number and business type go out under the same keys as the code login. Keep
     * "pwd" here distinct from the "code" key above, since the field name is the only difference
     * between the two requests on the wire.
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/login/")
    Observable<LoginResultEntity> loginCloudWithPwd(@Field("phonenum") String phone,
                                                    @Field("pwd") String pwd,
                                                    @Field("type") String businessType);


    /**
     * 用密码登录
     * @param username
     * @param password
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/auth/signin_form/")
    Observable<LoginResultEntity> loginWithPwd(@Field("username") String username,
                                               @Field("password") String password,
                                               @Field("type") String type);
    /**
     * 设置密码
     * @param phone
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/set_pwd/")
    Observable<BaseResultEntity> setPwd(@Field("phonenum") String phone,
                                                 @Field("pwd") String pwd,
                                                 @Field("confirm_pwd") String confirm_pwd);

    /**
     * 用二维码登录
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/qr_login/")
    Observable<QRLoginEntity> qrLogin(@Field("qr_uuid") String key);

    /**
     * 用上次的授权信息登录
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/auth/token/")
    Observable<AuthTokenResultEntity> authToken(@Field("token") String token);

    /**
     * 查询机器人列表
     * @return
     */
    @GET("/api/v1/robot/vehicles/")
    Observable<RobotListEntity> getRobotList(
            @Query("user_id") String user_id,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("area_id") String area_id,
            @Query("vehicle_type") String vehicle_type,
            @Query("access_type") String access_type,
            @Query("share_type") String share_type
    );

    /**
     * 获取所有机器人信息
     * @param token
     * @return
     */
    @GET("/data/vehicles/")
    Observable<AllRobotsInfoResultEntity> getAllRobotInfo(@Query("token") String token);

    /**
     * 获取机器人信息
     * @return
     */
    @GET
    Observable<RobotInfoResultEntity> getRobotInfo(
            @Url String url,
            @Query("platform") String platform
    );

    /**
     * 更改部署状态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/data/vehicles/action/deployment_route/")
    Observable<ChangeDeployStateResultEntity> changeDeployState(
            @Field("deployment_status") int deployment_status,
            @Field("vehicle_id") int vehicle_id
    );

    /**
     * 控制开关门
     *
     * @param vehicle_id
     * @param lock_switch
     * @param platform
     * @return
     */
    @FormUrlEncoded
    @POST("/data/vehicles/lock_switch/")
    Observable<BaseResultEntity> lockSwitch(
            @Field("vehicle_id") int vehicle_id,
            @Field("lock_switch") int lock_switch,
            @Field("platform") String platform
    );

    /**
     * 复位电机
     * @param vehicle_id
     * @return
     */
    @FormUrlEncoded
    @POST("/data/vehicles/reset_motor/")
    Observable<BaseResultEntity> resetMotor(
            @Field("vehicle_id") int vehicle_id
    );

    /**
     * 一键返航
     * @param robot_id
     * @return
     */
    @FormUrlEncoded
    @POST("/uv/action/return_base")
    Observable<BaseResultEntity> oneKeyReturn(
            @Field("robot_id") String robot_id
    );
    /**
     * 连接机器人
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/robot/vehicle/connection/")
    Observable<ConnectionEntity> connectionRobot(
            @Field("mac_address") String mac_address,
            @Field("type") String type,
            @Field("timestamp") String timestamp
    );

    /**
     * 注册机器人
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/robot/register/")
    Observable<BaseResultEntity> registRobot(@Field("mac_address") String mac_address,
                                             @Field("name") String name,
                                             @Field("vehicle_type") String vehicle_type);
    /**
     * 绑定机器人
     * @return
     */

    @FormUrlEncoded
    @POST("/api/v1/robot/relation/")
    Observable<BaseResultEntity> relationRobot(@Field("user_id") String user_id,
                                               @Field("mac_address") String mac_address);
    /**
     * 分享机器人
     * @return
     */

    @FormUrlEncoded
    @POST("/api/v1/robot/share/")
    Observable<BaseResultEntity> shareRobot(@Field("user_id") String user_id,
                                            @Field("phonenum") String phone,
                                            @Field("robot_id") String robot_id);

    /**
     * 取消分享
     * @return
     */
    @HTTP(method = "DELETE",path = "/api/v1/robot/share/", hasBody = true)
    @FormUrlEncoded
    Observable<BaseResultEntity> cancleshare(@Field("user_id_list") String user_id_list,
                                             @Field("robot_id") String robot_id);

    /**
     * 解绑机器人
     * @return
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/v1/robot/relation/", hasBody = true)
    Observable<BaseResultEntity> deleteRobot(
            @Field("user_id") String user_id,
            @Field("mac_address") String mac_address
    );

    /**
     * 启动遍历模式
     * @param robot_id
     * @param disinfect_model
     * @return
     */
    @FormUrlEncoded
    @POST("/uv/action/start_working")
    Observable<BaseResultEntity> startWorkAll(@Field("robot_id") String robot_id,
                                              @Field("disinfect_mode") int disinfect_model);

    /**
     * 按选择的区域启动
     * @param robot_id
     * @param disinfect_model
     * @param disinfection_area_info
     * @return
     */
    @FormUrlEncoded
    @POST("/uv/action/start_working")
    Observable<BaseResultEntity> startWorkChose(@Field("robot_id") String robot_id,
                                                @Field("disinfect_mode") int disinfect_model,
                                                @Field("disinfection_area_info") String disinfection_area_info);

    /**
     * 取消所有任务
     * @param robot_id
     * @return
     */
    @FormUrlEncoded
    @POST("/app_atomizer/action/cancel_all")
    Observable<BaseResultEntity> cancelAllTask(@Field("robot_id") String robot_id);

    /**
     * 修改用户昵称
     * @param nick_name
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/modify_nick_name/")
    Observable<BaseResultEntity> changeNick(@Field("nick_name") String nick_name,
                                            @Field("user_id") String user_id);
    /**
     * 修改密码
     * @param phone
     * @param pwd
     * @param new_pwd
     * @param new_confirm_pwd
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/modify_pwd/")
    Observable<BaseResultEntity> modifyPwd(@Field("phonenum") String phone,
                                           @Field("pwd") String pwd,
                                           @Field("new_pwd") String new_pwd,
                                           @Field("new_confirm_pwd") String new_confirm_pwd);

    /**
     * 修改电话
     * @param phone
     * @param code
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/modify_phonenum/")
    Observable<BaseResultEntity> changePhone(@Field("phonenum") String phone,
                                             @Field("code") String code,
                                             @Field("user_id") String userId);

    /**
     * 重置密码
     * @param phone
     * @param code
     * @param new_pwd
     * @param new_confirm_pwd
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/reset_pwd/")
    Observable<BaseResultEntity> resetPwd(@Field("phonenum") String phone,
                                          @Field("code") String code,
                                          @Field("new_pwd") String new_pwd,
                                          @Field("new_confirm_pwd") String new_confirm_pwd);


    /***
     * 获取用户信息接口
     * @return
     */
    @GET("/api/v1/auth/user/{user_id}/")
    Observable<UserCenterEntity> getUserInfo(@Path("user_id") String user_id);

    /**
     * 检测版本号
     * @return
     */
    @GET("/user/upload_version/last/")
    Observable<LastVersionResultEntity> getLastVersionUpgradeInfo();

    /**
     * 上传升级包
     * @param file
     * @return
     */
    @Multipart
    @POST("/user/upload_version/")
    Observable<BaseResultEntity> uploadFile(
            @Part MultipartBody.Part file
            );

    /***
     * 查询当前升级状态
     * @return
     */
    @GET("/user/upload_version/status/")
    Observable<UpgradeStatusResultEntity> getUpgradeStatus();

    /**
     * 获取升级进度
     * @return
     */
    @GET("/user/upload_version/process/")
    Observable<GetUpdateProcessResultEntity> getUpgradeProcess();

    /***
     * 获取升级结果
     * @return
     */
    @GET("/user/upload_version/result/")
    Observable<BaseResultEntity> getUpgradeResult();

    /**
     * 下载文件
     * @param url 下载地址
     * @return
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * 新下载接口
     * @param url
     * @return
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadNewFile(@Url String url);

    /**
     * 导出运行日志
     * @param url
     * @return
     */
    @POST
    @Streaming
    Call<ResponseBody> downloadRunlog(@Url String url);

    /**
     * 获取新版固件包信息
     * @param factory
     * @param series_code
     * @param release_status
     * @param original_model
     * @return
     */
    @GET("/oem/custom_models/firmwares/")
    Observable<FirmwareVersionInfoResultEntity> getFirmwareVersion(
            @Query("factory_code") String factory,
            @Query("series_code") String series_code,
            @Query("release_status") String release_status,
            @Query("original_model") String original_model);


    /**
     * 获取开发版的固件信息
     * @return
     */
    @GET("/develop_firmware_info/")
    Observable<FirmwareVersionInfoResultEntity> getDevelopFirmwareVersionInfo(
            @Query("series_code") String series_code);

    /**
     * 获取固件信息测试版接口
     * @param series_code
     * @return
     */
    @GET("/beta_firmware_info/")
    Observable<FirmwareVersionInfoResultEntity> getBetaFirmwareVersionInfo(
            @Query("series_code") String series_code);

    /**
     * 设置WiFi
     * @return
     */
    @FormUrlEncoded
    @POST("/sys_setting/wifi_status/")
    Observable<BaseResultEntity> SetWifiSetting(@Field("ssid") String ssid,
                                                @Field("password") String password);

    /**
     * 查询Wifi
     * @return
     */
    @GET("/sys_setting/wifi_status/")
    Observable<WifiStatuEntity> getWifiStatus();

    /**
     * 重启
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/sys_setting/reset/")
    Observable<BaseResultEntity> resetRobot(@Field("type") int type);


    /**
     * 获取固件信息
     * @param series_code
     * @return
     */
    @GET("/firmware_info/")
    Observable<FirmwareVersionInfoResultEntity> getFirmwareVersionInfo(@Query("series_code") String series_code);

    /**
     * 获取指定日期范围的操作日志
     * @param start_ts
     * @param end_ts
     * @return
     */
    @GET("/oper_log?order=desc")
    Observable<RunLogResultEntity> getRunLogByDate(
            @Query("page") int page,
            @Query("start_ts") long start_ts,
            @Query("end_ts") long end_ts,
            @Query("per_page") int pre_page
    );

    /**
     * 获取任务日志
     * @param page
     * @return
     */
    @GET("/app_atomizer/task_log?order=desc")
    Observable<TaskLogResultEntity> getAllTaskLog(@Query("page") int page,
                                                  @Query("filter") String filter);

    /**
     * 获取任务日志状态
     * @param tz_id
     * @return
     */
    @GET("/app_atomizer/task_log_status")
    Observable<LogStatusEntity> getTaskLogStatus(@Query("tz_id") String tz_id);

    /**
     * 获取任务日志详细信息
     * @param task_log_id
     * @return
     */
    @GET("/app_atomizer/task_log/{task_log_id}")
    Observable<TaskLogDetailEntity> getTaskLogDetails(@Path("task_log_id") int task_log_id);

    /**
     * 修改任务日志的手动记录
     * @param task_log_id
     * @param robot_id
     * @return
     */
    @FormUrlEncoded
    @POST("/app_atomizer/task_log_manual/{task_log_id}")
    Observable<BaseResultEntity> changTaskLogManual(@Path("task_log_id") int task_log_id,
                                                    @Field("robot_id") int robot_id);

    /**
     * 获取当前所有任务的统计信息
     * @return
     */

    @GET("/app_atomizer/task_log_total")
    Observable<TaskLogTotalEntity> getTaskLogTotal();

    /**
     * 设置启动延时
     * @param start_delay
     * @return
     */
    @FormUrlEncoded
    @POST("/audio/custom_config/")
    Observable<BaseResultEntity> setStartDelayTime(@Field("start_delay") int start_delay);

    /**
     * 修改播放间隔时间
     * @param play_time
     * @return
     */
    @FormUrlEncoded
    @POST("/audio/custom_config/")
    Observable<BaseResultEntity> setplayIntervalTime(@Field("play_interval") int play_time);



    /**
     * 获取定制设置信息
     * @return
     */
    @GET("/audio/custom_config/")
    Observable<GetCustomConfigEntity> getCustomConfig();

    /**
     * 获取消毒时间
     * @return
     */
    @GET("/uv/disinfect_time/")
    Observable<GetDisinfectTimeResultEntity> getDisinfectTime();

    /**
     * 设置消毒时间
     * @param mode
     * @param timeFog
     * @return
     */
    @FormUrlEncoded
    @POST("/uv/disinfect_time/")
    Observable<BaseResultEntity> setDisinfectTime(@Field("disinfection_time_mode") int mode,
                                                  @Field("duration_time") int timeFog);

    /**
     * 获取人体检测设置
     * @return
     */
    @GET("/uv/control_body_check/")
    Observable<BodyCheckEntity> getbodyCheck();

    /**
     * 设置人体检测
     * @param is_body_check
     * @return
     */
    @FormUrlEncoded
    @POST("/uv/control_body_check/")
    Observable<BaseResultEntity> setbodyCheck(@Field("is_body_check") int is_body_check);


    /**
     * 获取自定义语音
     * @return
     */
    @GET("/audio/custom_audio/")
    Observable<CustomAudioEntity> getCustomAudio();

    /**
     * 上传自定义语音
     * @param params
     * @param file
     * @return
     */
    @Multipart
    @POST("/audio/custom_audio/")
    Observable<BaseResultEntity> upload(@PartMap Map<String, RequestBody> params,
                                        @Part MultipartBody.Part file);

    /**
     * 删除自定义语音
     * @param audio_id
     * @return
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/audio/custom_audio/", hasBody = true)
    Observable<BaseResultEntity> deleteCustomAudio(@Field("audio_id") int audio_id);

    /**
     * 设置手动控制状态
     * @param vehicle_id
     * @param manual_status
     * @return
     */
    @FormUrlEncoded
    @POST("/data/vehicles/action/manual_control/")
    Observable<BaseResultEntity> manualControl(@Field("vehicle_id") int vehicle_id,
                                               @Field("manual_status") int manual_status);


    /**
     * 获取系统时间
     * @return
     */
    @GET("/app_atomizer/current_time")
    Observable<RobotTimeResultEntity> getRobotTime();


    /**
     * 同步系统时间
     * @param time
     * @return
     */
    @FormUrlEncoded
    @POST("/app_atomizer/set_time/{timestamp}/")
    Observable<RobotTimeResultEntity> syncTime(@Path("timestamp") String time,
                                               @Field("type") String type);


    /**
     * 导出工作计划
     * @return
     */
    @GET("/app_atomizer/export_plan")
    @Streaming
    Call<ResponseBody> exportPlan(@Query("export_date") String export_date,
                                          @Query("export_type") String export_type,
                                          @Query("tz") String tz,
                                          @Query("tz_id") String tz_id);

    /***
     * 导出工作记录
     * @return
     */
    @GET("/app_atomizer/export_log")
    @Streaming
    Call<ResponseBody> exportLog(@Query("export_date") String export_date,
                               @Query("export_type") String export_type,
                               @Query("tz") String tz,
                               @Query("tz_id") String tz_id);

    /**
     * 获取系统语言
     * @return
     */
    @GET("/sys_setting/language/")
    Observable<SysLanguageResultEntity> getSysLanguage();

    /**
     * 设置系统语言
     * @param language
     * @return
     */
    @FormUrlEncoded
    @POST("/sys_setting/language/")
    Observable<BaseResultEntity> setSysLanguage(@Field ("language") String language);

    /**
     * 设置总开关
     * @param robot_id
     * @param mainSwitch
     * @return
     */
    @FormUrlEncoded
    @POST("/app_atomizer/action/main_switch")
    Observable<BaseResultEntity> updateSwitch(@Field("robot_id") int robot_id,
                                              @Field("main_switch") int mainSwitch);

    /**
     * 设置急停按键模式
     * @param vehicle_id
     * @param emergency_custom
     * @return
     */
    @FormUrlEncoded
    @POST("/data/vehicles/{vehicle_id}/scram/custom/")
    Observable<BaseResultEntity> setKeyMode(@Path("vehicle_id") int vehicle_id,
                                              @Field("emergency_custom") int emergency_custom);

    /**
     * 设置音量模式
     * @param volume_mode
     * @return
     */
    @FormUrlEncoded
    @POST("/data/vehicle/{vehicle_id}/volume/")
    Observable<BaseResultEntity> setVolumeMode(@Path("vehicle_id") int vehicle_id,
                                            @Field("volume_mode") int volume_mode);

    /**
     * 获取急停按键模式
     * @param vehicle_id
     * @return
     */
    @GET("/data/vehicles/{vehicle_id}/scram/custom/")
    Observable<GetKeyModeResultEntity> getKeyMode(@Path("vehicle_id") int vehicle_id);

    /**
     * 获取音量模式
     * @param vehicle_id
     * @return
     */
    @GET("/data/vehicle/{vehicle_id}/volume/")
    Observable<GetVolumeModeResultEntity> getVolumeMode(@Path("vehicle_id") int vehicle_id);

    /**
     * 设置o3屏蔽
     * @param vehicle_id
     * @param o3_shield
     * @return
     */
    @FormUrlEncoded
    @POST("/app_atomizer/action/o3_shield")
    Observable<BaseResultEntity> SetO3Shield (@Field("robot_id") int vehicle_id,
                                            @Field("o3_shield") int o3_shield);
    /**
     * 获取o3屏蔽状态
     * @return
     */
    @GET("/app_atomizer/action/o3_shield")
    Observable<O3ShieldEntity> getO3Shield(@Query("robot_id") int vehicle_id);


    /**
     * 获取喷雾机状态
     * @return
     */
    @GET
    Observable<AtomizerStateResultEntity> getAtomizerState(@Url String url);

    /**
     * 解除急停
     * @param vehicle_id
     * @return
     */
    @FormUrlEncoded
    @POST("/app_atomizer/action/relieve_scram")
    Observable<BaseResultEntity> relieveScram(@Field("robot_id")int vehicle_id,
                                              @Field("is_cancel") int is_cancel);

    /**
     * 获取路径信息
     * @return
     */
    @GET("/app_atomizer/path")
    Observable<CurrentPathAllNodesResultEntity> getPathInfo();

    /**
     * 新建路径
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/app_atomizer/path")
    Observable<BaseResultEntity> createPath(@Field("start_node") int start_node,
                                         @Field("end_node") int end_node,
                                         @Field("path_node") String path_node,
                                            @Field("path_node_name") String path_node_name);

    /**
     * 虚拟遥控
     * @return
     */
    @FormUrlEncoded
    @POST("/data/vehicles/rt_control/")
    Observable<BaseResultEntity> control(@Field("vehicle_id") String vehicle_id,
                                         @Field("vx") String vx,
                                         @Field("vy") String vy,
                                         @Field("vtheta") String vtheta);

    /**
     * 停止建图
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/data/cancel_build_map/{vehicle_id}")
    Observable<BaseResultEntity> closeBuildMap(@Path("vehicle_id") int vehicle_id,
                                               @Field("type") String type);

    /**
     * 停止建图
     *
     * @param
     * @return
     */

    @FormUrlEncoded
    @POST("/data/build_map/{vehicle_id}/cancel")
    Observable<BaseResultEntity> closeBuildMap4(@Path("vehicle_id") int vehicle_id,
                                               @Field("type") String type);

    /**
     * 喷雾机的开启和关闭
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/app_atomizer/action/atomizer_switch")
    Observable<BaseResultEntity> setAtomizerSwitch(@Field("robot_id") int robot_id,
                                                   @Field("switch") int switch_key);

    /**
     * 设置水泵开关
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/app_atomizer/action/pump")
    Observable<BaseResultEntity> setWaterPump(@Field("robot_id") int robot_id,
                                              @Field("pump") int pump);

    /**
     * 获取水泵状态
     * @param robot_id
     * @return
     */
    @GET("/app_atomizer/action/pump")
    Observable<WaterPumpEntity> getWaterPump(@Query("robot_id") int robot_id);

    /**
     * 各项组件计时复位
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/app_atomizer/reset_work_duration_time")
    Observable<BaseResultEntity> resetTime(@Field("robot_id") int robot_id);

    /**
     * 获取消毒区域
     *
     * @return
     */
    @GET("/maps/current_scene/default_map/disinfect_area")
    Observable<GetDisinfectAreaEntity> getDisinfectArea();

    /**
     * 新增消毒区域
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/maps/current_scene/default_map/disinfect_area")
    Observable<BaseResultEntity> addDisinfectArea(@Field("name") String name);

    /**
     * 删除消毒区域
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/maps/current_scene/default_map/disinfect_area", hasBody = true)
    Observable<BaseResultEntity> deleteDisinfectArea(@Field("ids") String ids);

    /**
     * 根据时间戳获取特定的消毒日志
     * @param start_ts
     * @param end_ts
     * @return
     */
    @GET("/uv/task_log?order=desc")
    Observable<DisinfectLogResultEntity> getDisinfectLogByDate(
            @Query("page") int page,
            @Query("start_ts") long start_ts,
            @Query("end_ts") long end_ts
    );

    /**
     * 修改消毒区域名称
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @PUT("/maps/current_scene/default_map/disinfect_area/{id}")
    Observable<BaseResultEntity> changeDisinfectName(@Path("id") int id,
                                                     @Field("name") String name);

    /**
     * 根据id查询消毒区域信息
     *
     * @param
     * @return
     */
    @GET("/maps/current_scene/default_map/disinfect_area/{id}")
    Observable<DisinfectAreaIdsEntity> getDisinfectAreaById(@Path("id") int id);

    /**
     * 修改消毒区域节点
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @PUT("/maps/current_scene/default_map/disinfect_area/{id}/node")
    Observable<BaseResultEntity> changeSinglenodeId(@Path("id") int id,
                                                    @Field("node_ids") String id_list);

    /**
     * 修改消毒区域节点
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @PUT("/maps/current_scene/default_map/disinfect_area/{id}/node")
    Observable<BaseResultEntity> changeSinglenodeId_xc(@Path("id") int id,
                                                    @Field("node_ids") String id_list,
                                                       @Field("fog_model")int fog_model,
                                                       @Field("up_percent")int up_percent,
                                                       @Field("down_percent")int down_percent);


    /**
     * 快捷设置喷雾量
     *
     * @param
     * @return
     */

    @FormUrlEncoded
    @POST("/app_atomizer/action/default_fog_class")
    Observable<BaseResultEntity> setDefaultSparyValue(@Field("robot_id") int robot_id,
                                         @Field("default_fog_class") int default_fog_class);

    /**
     * 获取默认喷雾量
     *
     * @param robot_id
     * @return
     */
    @GET("/app_atomizer/action/default_fog_class/{robot_id}")
    Observable<DefaultSparyEntity> getDefaultSparyValue(@Path("robot_id") int robot_id);
    /**
     * 修改地图名称
     *
     * @param map_id
     * @param map_name
     * @return
     */
    @FormUrlEncoded
    @POST("/maps/map/update_map/{map_id}")
    Observable<BaseResultEntity> changeMapName(@Path("map_id") String map_id,
                                               @Field("map_name") String map_name);

    /**
     * 获取当前地图
     *
     * @param
     * @return
     */
    @GET("maps/current_map/")
    Observable<CurrentMapResultEntity> getCurrentMap();

    /**
     * 获取喷雾条件的默认值
     *
     * @param robot_id
     * @return
     */
    @GET("/app_atomizer/action/default_fog/{robot_id}")
    Observable<DefaultFogEntity> getDefaultFog(@Path("robot_id") int robot_id);
    /**
     * 设置喷雾条件的默认值
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/app_atomizer/action/default_fog")
    Observable<BaseResultEntity>  setDefaultFog(@Field("robot_id") int robot_id,
                                                @Field("default_up_down")int default_up_down,
                                                @Field("default_up_percent")int default_up_percent,
                                                @Field("default_down_percent")int default_down_percent);

    /**
     * 获取地图的所有路径节点
     *
     * @param
     * @return
     */
    @GET("maps/scene/{map_id}/agv_graph/")
    Observable<AllPathNodeResultEntity> getAllPathNode(@Path("map_id") int map_id);

    /**
     * 获取所有Alert
     *
     * @return
     */
    @GET("/api/v1/alert/count/")
    Observable<RobotErrorListEntity> getRobotErrorList(@Query("user_id") String user_id,
                                                       @Query("vehicle_type") String vehicle_type);

    /**
     * 上传新的token
     *
     * @param app_type
     * @param phone_number
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/alert/token/")
    Observable<BaseResultEntity> setUserDeviceToken(@Field("phone_number") String phone_number,
                                                    @Field("device_token") String device_token,
                                                    @Field("app_type") String app_type);

    /**
     * 删除token
     *
     * @param phone_number
     * @return
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/v1/alert/token/", hasBody = true)
    Observable<BaseResultEntity> deleteUserDeviceToken(
            @Field("phone_number") String phone_number,
            @Field("device_token") String device_token
            );

    /**
     * 获取机器故障详情
     *
     * @param robot_id
     * @return
     */
    @GET("/api/v1/alert/detail/")
    Observable<AlertDetailEntity> getAlertDetail(@Query("robot_id") String robot_id);

    /**
     * 查询当前机器人共享信息
     *
     * @return
     */
    @GET("/api/v1/robot/share/")
    Observable<ShareManagerEntity> getShareList(@Query("user_id") String user_id,
                                                @Query("robot_id") String robot_id);

    /**
     * 查询机器人列表
     *
     * @return
     */
    @GET("/api/v1/robot/vehicles/")
    Observable<RobotListEntity> getRobotList2(
            @Query("user_id") String user_id,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("access_type") String access_type,
            @Query("vehicle_type") String vehicle_type,
            @Query("disinfect_type") String disinfect_type
    );

    /**
     * 修改工作流程
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("/app_atomizer/action/manual_work")
    Observable<BaseResultEntity> setManualWork (@Field("robot_id") int robot_id,
                                                @Field("manual_disinfection_down") int manual_disinfection_down);
    /**
     * 查询工作流程
     *
     * @return
     */
    @GET("/app_atomizer/action/manual_work")
    Observable<ManualWorkEntity> getManualWork (@Query("robot_id") int robot_id);

    /**
     * 查看所有定时任务
     * @return
     */
    @GET("/uv/cron_task")
    Observable<AllCornTaskResultEntity> getAllCronTask(
            @Query("page") int page,
            @Query("per_page") int per_page,
            @Query("tz") String tz,
            @Query("tz_id") String tz_id
    );

    /**
     * 创建定时任务
     * @return
     */
    @FormUrlEncoded
    @POST("/uv/cron_task")
    Observable<CreateCornTaskResultEntity> createCronTask(
            @Field("robot_id") int robot_id,
            @Field("hour") int hour,
            @Field("minute") int minute,
            @Field("loop_counts") long loop_counts,
            @Field("is_active") int is_active,
            @Field("disinfect_area_ids") String disinfect_area_ids,
            @Field("is_check_all") int is_check_all,
            @Field("cron_type") int cron_type,
            @Field("workday") String workday
    );
    /**
     * 编辑定时任务
     * @return
     */
    @FormUrlEncoded
    @POST("/uv/cron_task")
    Observable<CreateCornTaskResultEntity> editCronTask(
            @Field("robot_id") int robot_id,
            @Field("hour") int hour,
            @Field("minute") int minute,
            @Field("loop_counts") long loop_counts,
            @Field("is_active") int is_active,
            @Field("old_cron_id") int old_cron_id,
            @Field("disinfect_area_ids") String disinfect_area_ids,
            @Field("is_check_all") int is_check_all,
            @Field("cron_type") int cron_type,
            @Field("workday") String workday
    );

    /**
     * 删除定时任务
     * @param cron_id
     * @param robot_id
     * @return
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/uv/cron_task/{cron_id}", hasBody = true)
    Observable<BaseResultEntity> deleteCronTask(@Path("cron_id") int cron_id,
                                                @Field("robot_id") int robot_id);

    /**
     * 获取循迹模式
     * @return
     */
    @GET("/uv/tracking_mode/")
    Observable<GetAgvModeResultEntity> getAgvMode();

    /**
     * 修改循迹模式
     * @param tracking_mode
     * @return
     */
    @FormUrlEncoded
    @POST("/uv/tracking_mode/")
    Observable<BaseResultEntity> setAgvMode(
            @Field("tracking_mode") int tracking_mode
    );

    /**
     * 设置演示模式
     * @param robot_id
     * @param demo_mode
     * @return
     */
    @FormUrlEncoded
    @POST("/uv/demo_mode/")
    Observable<BaseResultEntity> setDemoMode(
            @Field("robot_id") int robot_id,
            @Field("demo_mode") int demo_mode
    );

    /**
     * 设置演示模式及等待时间
     * @param vehicle_id
     * @param wait_time
     * @param demo_mode
     * @return
     */
    @FormUrlEncoded
    @POST("/cpm1000/vehicle/{vehicle_id}/demo_mode/")
    Observable<BaseResultEntity> setDemoMode(
            @Path("vehicle_id") int vehicle_id,
            @Field("demo_mode") int demo_mode,
            @Field("wait_time") int wait_time
    );

    /**
     * 注册车辆
     * @return
     */
    @FormUrlEncoded
    @POST("/data/vehicles_regist/")
    Observable<BaseResultEntity> registVehicles(@Field("register_status") int register_status,
                                             @Field("vehicles_id") int vehicles_id);

}
