package com.lanvera.robot.spray;

/**
 * Holds plain int constants grouped by resource kind in nested classes. Every field is static
 * final with a literal value, so each is a compile-time constant. That lets callers use them in
 * switch case labels and annotation attributes, where an ordinary int field would not compile.
 */
public final class R2 {

    /**
     * The two menu ids are consecutive, 3685 and 3686. The plurals id continues straight after at
     * 3687, so these three nested classes share one number sequence.
     */
    public static final class menu {
        /**
         * A new menu entry cannot take 3687 without colliding with
         * plurals.mtrl_badge_content_description. Any value added here must stay clear of the
         * other nested classes' ranges.
         */
        public static final int menu_main = 3685;
        public static final int menu_navigation = 3686;
    }

    /**
     * This class has a single entry. Its value, 3687, directly follows the last menu id.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 3687;
    }

    /**
     * Values run upward by one from 4105 to 4582 with no gaps. That makes 478 entries, since 4582
     * - 4105 + 1 = 478.
     */
    public static final class string {
        /**
         * This first entry sets the lower bound of the string range at 4105. Nothing in this file
         * uses the span between 3687 and 4105.
         */
        public static final int stirng_area_name_right_code = 4105;
        public static final int stirng_areaname_length = 4106;
        public static final int stirng_customize_time = 4107;
        public static final int stirng_dialog_app_size = 4108;
        public static final int stirng_five_min = 4109;
        public static final int stirng_four_min = 4110;
        public static final int stirng_mapname_length = 4111;
        public static final int stirng_nick_length = 4112;
        public static final int stirng_nick_name_right_code = 4113;
        public static final int stirng_ouline = 4114;
        public static final int stirng_plan_name = 4115;
        public static final int stirng_remaining = 4116;
        public static final int stirng_spary_btm = 4117;
        public static final int stirng_spary_top = 4118;
        /**
         * The stop_ entries sort after every stirng_ name, which is why their numbers follow the
         * stirng_ block directly.
         */
        public static final int stop_down_content = 4119;
        public static final int stop_down_title = 4120;
        public static final int stop_on_content = 4121;
        public static final int stop_on_title = 4122;
        public static final int stop_pump = 4123;
        public static final int stop_pump_message = 4124;
        /**
         * The camel-case strNetwork, strNotification, strToast and strUpgrade names sort before
         * str_ here. That ordering puts all capital letters ahead of the underscore, as plain
         * code-point comparison does. Adding a name in a different ordering scheme would break the
         * rising sequence.
         */
        public static final int strNetworkTipsCancelBtn = 4125;
        public static final int strNetworkTipsConfirmBtn = 4126;
        public static final int strNetworkTipsMessage = 4127;
        public static final int strNetworkTipsTitle = 4128;
        public static final int strNotificationClickToContinue = 4129;
        public static final int strNotificationClickToInstall = 4130;
        public static final int strNotificationClickToRetry = 4131;
        public static final int strNotificationClickToView = 4132;
        public static final int strNotificationDownloadError = 4133;
        public static final int strNotificationDownloadSucc = 4134;
        public static final int strNotificationDownloading = 4135;
        public static final int strNotificationHaveNewVersion = 4136;
        public static final int strToastCheckUpgradeError = 4137;
        public static final int strToastCheckingUpgrade = 4138;
        public static final int strToastYourAreTheLatestVersion = 4139;
        public static final int strUpgradeDialogCancelBtn = 4140;
        public static final int strUpgradeDialogContinueBtn = 4141;
        public static final int strUpgradeDialogFeatureLabel = 4142;
        public static final int strUpgradeDialogFileSizeLabel = 4143;
        public static final int strUpgradeDialogInstallBtn = 4144;
        public static final int strUpgradeDialogRetryBtn = 4145;
        public static final int strUpgradeDialogUpdateTimeLabel = 4146;
        public static final int strUpgradeDialogUpgradeBtn = 4147;
        public static final int strUpgradeDialogVersionLabel = 4148;
        /**
         * The str_ block runs from 4149 to 4193. Its entries are ordered by the characters after
         * the prefix, not by meaning or screen.
         */
        public static final int str_all_day = 4149;
        public static final int str_and = 4150;
        public static final int str_app_policy_content = 4151;
        public static final int str_chose_date = 4152;
        public static final int str_chose_time = 4153;
        public static final int str_copy_tip = 4154;
        public static final int str_delete_unit = 4155;
        public static final int str_disagree = 4156;
        public static final int str_disinfect_log_tips = 4157;
        public static final int str_disinfect_plan = 4158;
        public static final int str_disinfect_plan_tips = 4159;
        public static final int str_disinfected_area = 4160;
        public static final int str_disinfected_time = 4161;
        public static final int str_disinfectlog = 4162;
        public static final int str_downapp_content = 4163;
        public static final int str_downapp_des = 4164;
        public static final int str_fifteen_day = 4165;
        public static final int str_log_detatils = 4166;
        public static final int str_manual_disinfect = 4167;
        public static final int str_noqrcode = 4168;
        public static final int str_notread_login_tip = 4169;
        public static final int str_one_month = 4170;
        public static final int str_out_content_title = 4171;
        public static final int str_out_type = 4172;
        public static final int str_outing_log = 4173;
        public static final int str_outlog = 4174;
        public static final int str_outlog_succeed = 4175;
        public static final int str_picture = 4176;
        public static final int str_policy = 4177;
        public static final int str_policy_four = 4178;
        public static final int str_policy_one = 4179;
        public static final int str_policy_three = 4180;
        public static final int str_policy_two = 4181;
        public static final int str_privacy_policy = 4182;
        public static final int str_read_agree = 4183;
        public static final int str_readed = 4184;
        public static final int str_remaining_progress = 4185;
        public static final int str_seven_day = 4186;
        public static final int str_share = 4187;
        public static final int str_start_out = 4188;
        public static final int str_stop_to_share_me = 4189;
        public static final int str_total_disin_area = 4190;
        public static final int str_total_disin_time = 4191;
        public static final int str_total_disin_times = 4192;
        public static final int str_user_agressment = 4193;
        /**
         * strict_patrol and strict_patrol_tips sit between str_user_agressment and string_2_dec
         * only because of name order. They share no prefix group with either neighbour.
         */
        public static final int strict_patrol = 4194;
        public static final int strict_patrol_tips = 4195;
        /**
         * The string_ block is the largest run, 4196 through 4496. Entries whose names begin with
         * digits, such as string_2_dec and string_4g_dec, come first because digits sort before
         * letters.
         */
        public static final int string_2_dec = 4196;
        public static final int string_4_dec = 4197;
        public static final int string_4g_and_wifi = 4198;
        public static final int string_4g_dec = 4199;
        public static final int string_5_dec = 4200;
        public static final int string_account_number = 4201;
        public static final int string_agree = 4202;
        public static final int string_air_setting = 4203;
        public static final int string_album = 4204;
        public static final int string_all_area_din = 4205;
        public static final int string_all_selecter = 4206;
        public static final int string_allocation_area = 4207;
        public static final int string_area_error = 4208;
        public static final int string_area_name = 4209;
        public static final int string_areaname_exist = 4210;
        public static final int string_areaname_same = 4211;
        public static final int string_arra_empty_tip = 4212;
        public static final int string_atomizer_switch = 4213;
        public static final int string_audio_type_error = 4214;
        public static final int string_authority = 4215;
        public static final int string_auto = 4216;
        public static final int string_avger = 4217;
        public static final int string_big_air = 4218;
        public static final int string_big_fog = 4219;
        public static final int string_big_fog_de = 4220;
        public static final int string_binding = 4221;
        public static final int string_binding_phonenum = 4222;
        public static final int string_bluetooth_opened = 4223;
        public static final int string_bluetooth_tip = 4224;
        public static final int string_blusetooth_error = 4225;
        public static final int string_cancle_all_selecter = 4226;
        public static final int string_cancle_manaul = 4227;
        public static final int string_cancle_share = 4228;
        public static final int string_changepwd = 4229;
        public static final int string_chose_area_din = 4230;
        public static final int string_chose_countrycode = 4231;
        public static final int string_chose_lang = 4232;
        public static final int string_chose_time_error = 4233;
        public static final int string_cleanedup = 4234;
        public static final int string_cleanup = 4235;
        public static final int string_code = 4236;
        public static final int string_code_scanning_failed = 4237;
        public static final int string_collision_tite = 4238;
        public static final int string_commit = 4239;
        public static final int string_complete = 4240;
        public static final int string_config_net = 4241;
        public static final int string_connection_failed = 4242;
        public static final int string_continue = 4243;
        public static final int string_continue_find = 4244;
        public static final int string_create_new_area = 4245;
        public static final int string_create_plan = 4246;
        public static final int string_create_qrcode = 4247;
        public static final int string_custom = 4248;
        public static final int string_customize = 4249;
        public static final int string_data_is_change = 4250;
        public static final int string_day = 4251;
        public static final int string_debuglog = 4252;
        public static final int string_default_spary = 4253;
        public static final int string_defaults = 4254;
        public static final int string_demo_two = 4255;
        public static final int string_demo_two_dec = 4256;
        public static final int string_detection = 4257;
        public static final int string_device_null = 4258;
        public static final int string_dialog_continue = 4259;
        public static final int string_dialog_find_newversion = 4260;
        public static final int string_dialog_install = 4261;
        public static final int string_dialog_like_update = 4262;
        public static final int string_dialog_nexttime = 4263;
        public static final int string_dialog_note_info = 4264;
        public static final int string_dialog_retry = 4265;
        public static final int string_dialog_update_info = 4266;
        public static final int string_dialog_update_time = 4267;
        public static final int string_dialog_version = 4268;
        public static final int string_did_shared_to = 4269;
        public static final int string_disaarea_no_empty = 4270;
        public static final int string_disconnect_bluetooth = 4271;
        public static final int string_disinfectTip_content = 4272;
        public static final int string_disinfectTip_title = 4273;
        public static final int string_doing_drainage = 4274;
        public static final int string_drainage = 4275;
        public static final int string_drainage_dry = 4276;
        public static final int string_edt_tip_start_error = 4277;
        public static final int string_edt_tip_start_error_nick = 4278;
        public static final int string_email = 4279;
        public static final int string_empty_name = 4280;
        public static final int string_everyday = 4281;
        public static final int string_exit_login = 4282;
        public static final int string_expectedremaining = 4283;
        public static final int string_failure_code = 4284;
        public static final int string_fcollision_message = 4285;
        public static final int string_fcollision_message_30 = 4286;
        public static final int string_file_length_out = 4287;
        public static final int string_file_noexists = 4288;
        public static final int string_find = 4289;
        public static final int string_findBstacles_message = 4290;
        public static final int string_findBstacles_message_5 = 4291;
        public static final int string_findBstacles_tite = 4292;
        public static final int string_find_more_robot = 4293;
        public static final int string_find_people_message = 4294;
        public static final int string_find_people_title = 4295;
        public static final int string_finding_bluetooth = 4296;
        public static final int string_finding_robot = 4297;
        public static final int string_forget_pwd = 4298;
        public static final int string_forget_pwds = 4299;
        public static final int string_getcode = 4300;
        public static final int string_giveup_task = 4301;
        public static final int string_gsm_and_wifi = 4302;
        public static final int string_gsm_set_failed = 4303;
        public static final int string_gsm_set_succeed = 4304;
        public static final int string_gsm_setting = 4305;
        public static final int string_hascompleted = 4306;
        public static final int string_hotpoint_dec = 4307;
        public static final int string_hotpoint_name = 4308;
        public static final int string_hotpoint_title = 4309;
        public static final int string_how_find = 4310;
        public static final int string_how_get_robot = 4311;
        public static final int string_how_reset = 4312;
        public static final int string_how_tip_1 = 4313;
        public static final int string_how_tip_2 = 4314;
        public static final int string_how_tip_3 = 4315;
        public static final int string_i_did = 4316;
        /**
         * string_input_8_16_pwd is one field name. The digits are part of the identifier and carry
         * no numeric value in this file.
         */
        public static final int string_input_8_16_pwd = 4317;
        public static final int string_input_account_number = 4318;
        public static final int string_input_new_phonenum = 4319;
        public static final int string_input_new_pwd = 4320;
        public static final int string_input_newpassword = 4321;
        public static final int string_input_old_pwd = 4322;
        public static final int string_input_password = 4323;
        public static final int string_input_phonenum = 4324;
        public static final int string_input_share_username = 4325;
        public static final int string_input_wifi_name = 4326;
        public static final int string_input_wifi_pwd = 4327;
        public static final int string_insuranceClosed_message = 4328;
        public static final int string_insuranceClosed_tite = 4329;
        public static final int string_isexist = 4330;
        public static final int string_isnoexist = 4331;
        public static final int string_key_pause = 4332;
        public static final int string_key_pause_tip = 4333;
        public static final int string_key_stop = 4334;
        public static final int string_key_stop_tip = 4335;
        public static final int string_last_version = 4336;
        public static final int string_light_close_content = 4337;
        public static final int string_light_close_tip_title = 4338;
        public static final int string_light_swith = 4339;
        public static final int string_loading_loading = 4340;
        public static final int string_local = 4341;
        public static final int string_local_access = 4342;
        public static final int string_login = 4343;
        public static final int string_login_failed = 4344;
        public static final int string_loop = 4345;
        /**
         * string_loop_count, string_loop_count_max, string_loop_count_no_empty and
         * string_loop_count_zero are four separate ids, 4346 to 4349. A shorter name that is a
         * prefix of another always sorts first, so the base name comes lowest.
         */
        public static final int string_loop_count = 4346;
        public static final int string_loop_count_max = 4347;
        public static final int string_loop_count_no_empty = 4348;
        public static final int string_loop_count_zero = 4349;
        public static final int string_manuaul_mode = 4350;
        public static final int string_map_name = 4351;
        public static final int string_menu_title = 4352;
        public static final int string_mid_air = 4353;
        public static final int string_mid_fog = 4354;
        public static final int string_mid_fog_de = 4355;
        public static final int string_mine = 4356;
        public static final int string_minute = 4357;
        public static final int string_my_share = 4358;
        /**
         * string_my_share and string_myshare are distinct fields with distinct values, 4358 and
         * 4359. Swapping them compiles without error but changes which id a caller gets.
         */
        public static final int string_myshare = 4359;
        public static final int string_name = 4360;
        public static final int string_net_error_carete_failed = 4361;
        public static final int string_net_error_change_failed = 4362;
        public static final int string_net_error_delete_failed = 4363;
        public static final int string_net_error_downlode_failed = 4364;
        public static final int string_net_error_setting_failed = 4365;
        public static final int string_net_error_update_failed = 4366;
        public static final int string_network_error = 4367;
        public static final int string_network_state = 4368;
        public static final int string_network_timeout = 4369;
        public static final int string_new_password = 4370;
        public static final int string_new_phonenum = 4371;
        /**
         * string_new_password, string_new_phonenum and string_new_pwd are three different ids.
         * Callers must name the exact field they need, because nothing here links related names.
         */
        public static final int string_new_pwd = 4372;
        public static final int string_next_step = 4373;
        public static final int string_nickname = 4374;
        public static final int string_nickname_noempty = 4375;
        public static final int string_no_water = 4376;
        public static final int string_nodata = 4377;
        public static final int string_noresiget_tip = 4378;
        public static final int string_noset = 4379;
        public static final int string_not_empty = 4380;
        public static final int string_not_find_bluetooth = 4381;
        public static final int string_not_myrobot = 4382;
        public static final int string_notes_tip = 4383;
        public static final int string_nozzle = 4384;
        public static final int string_offline_use = 4385;
        public static final int string_old_password = 4386;
        public static final int string_online = 4387;
        public static final int string_only_4g = 4388;
        public static final int string_only_gsm = 4389;
        public static final int string_only_wifi = 4390;
        public static final int string_only_wlan = 4391;
        public static final int string_onlyone = 4392;
        public static final int string_open_atomizer = 4393;
        public static final int string_ozone_shielding = 4394;
        public static final int string_pause = 4395;
        public static final int string_peoples = 4396;
        public static final int string_phone = 4397;
        public static final int string_please_clear = 4398;
        public static final int string_please_rebind = 4399;
        public static final int string_please_set_netconfig = 4400;
        public static final int string_pwd = 4401;
        public static final int string_pwd_empty = 4402;
        public static final int string_pwd_length_tip = 4403;
        public static final int string_pwd_not_empty = 4404;
        public static final int string_qrcode_empty = 4405;
        public static final int string_rechange = 4406;
        public static final int string_reelease_notes = 4407;
        public static final int string_regist = 4408;
        public static final int string_regist_user = 4409;
        public static final int string_remote_access = 4410;
        public static final int string_reset_and_refind = 4411;
        public static final int string_reset_config = 4412;
        public static final int string_reset_net = 4413;
        public static final int string_reset_refind = 4414;
        public static final int string_retry_net_tip = 4415;
        public static final int string_return_finish = 4416;
        public static final int string_return_manaul = 4417;
        public static final int string_robot_error_connect = 4418;
        public static final int string_robot_not = 4419;
        public static final int string_robot_outline = 4420;
        public static final int string_save_qrcode = 4421;
        public static final int string_scan = 4422;
        public static final int string_scan_qrcode = 4423;
        public static final int string_second = 4424;
        public static final int string_set_failed = 4425;
        public static final int string_set_password = 4426;
        public static final int string_set_play_interval = 4427;
        public static final int string_set_succeed = 4428;
        public static final int string_setnet = 4429;
        public static final int string_setnet_dec = 4430;
        /**
         * string_share, 4431, differs from str_share, 4187. Both compile anywhere an id is
         * expected, so mixing them up produces no error.
         */
        public static final int string_share = 4431;
        public static final int string_share_phonenum = 4432;
        public static final int string_share_tome = 4433;
        public static final int string_share_username_notempty = 4434;
        public static final int string_show_qrcode = 4435;
        public static final int string_small_air = 4436;
        public static final int string_small_fog = 4437;
        public static final int string_small_fog_de = 4438;
        public static final int string_something_not_effect = 4439;
        public static final int string_sp_value = 4440;
        public static final int string_spary_values = 4441;
        public static final int string_spray_setting = 4442;
        public static final int string_spray_value = 4443;
        public static final int string_start = 4444;
        public static final int string_start_all_point_message = 4445;
        public static final int string_start_delay_time = 4446;
        public static final int string_start_drainage = 4447;
        public static final int string_start_set = 4448;
        public static final int string_stay_time = 4449;
        public static final int string_stop = 4450;
        public static final int string_stop_drainage = 4451;
        public static final int string_stop_key = 4452;
        public static final int string_synctime = 4453;
        public static final int string_timeout = 4454;
        public static final int string_timeout_stop = 4455;
        public static final int string_title_customize = 4456;
        public static final int string_title_delovepment = 4457;
        public static final int string_title_test = 4458;
        public static final int string_token_out = 4459;
        public static final int string_two_min = 4460;
        public static final int string_type_wrong = 4461;
        public static final int string_unbundling = 4462;
        public static final int string_uplode = 4463;
        public static final int string_usage_message = 4464;
        public static final int string_usage_notice = 4465;
        public static final int string_used = 4466;
        public static final int string_username = 4467;
        public static final int string_username_login = 4468;
        public static final int string_version_info = 4469;
        public static final int string_version_info_ppf = 4470;
        public static final int string_water_info = 4471;
        public static final int string_water_tank = 4472;
        public static final int string_week_empty_tip = 4473;
        /**
         * The string_week_ entries are ordered by name: fri, mon, sat, sun, thu, tue, wed. Their
         * values therefore do not follow calendar order. Code that maps a day index to one of
         * these ids must list them explicitly, not add an offset to string_week_fri.
         */
        public static final int string_week_fri = 4474;
        public static final int string_week_mon = 4475;
        public static final int string_week_sat = 4476;
        public static final int string_week_sun = 4477;
        public static final int string_week_thu = 4478;
        public static final int string_week_tue = 4479;
        public static final int string_week_wed = 4480;
        public static final int string_welcome = 4481;
        public static final int string_wen_message = 4482;
        public static final int string_wen_tip = 4483;
        public static final int string_wifi_info = 4484;
        public static final int string_wifi_name = 4485;
        public static final int string_wifi_name_title = 4486;
        public static final int string_wifi_pwd_title = 4487;
        public static final int string_wifi_set_failed = 4488;
        public static final int string_wifi_set_succeed = 4489;
        public static final int string_wifi_setting = 4490;
        public static final int string_wifipwd = 4491;
        public static final int string_wifipwd_length_tip = 4492;
        public static final int string_wlan_dec = 4493;
        public static final int string_wlan_title = 4494;
        public static final int string_worked = 4495;
        public static final int string_zi_dec = 4496;
        /**
         * After string_zi_dec at 4496, the remaining names have no common prefix. They continue
         * the same single-step sequence up to 4582.
         */
        public static final int support_message = 4497;
        public static final int switch_agv_mode = 4498;
        public static final int switch_map = 4499;
        public static final int switch_tips = 4500;
        public static final int system_default_channel = 4501;
        public static final int task_log = 4502;
        public static final int test_development = 4503;
        public static final int test_server = 4504;
        public static final int timed_task = 4505;
        public static final int times = 4506;
        public static final int tip = 4507;
        public static final int today = 4508;
        public static final int token_exception = 4509;
        public static final int tv_alittle = 4510;
        public static final int tv_area_empty = 4511;
        public static final int tv_back = 4512;
        public static final int tv_cancle = 4513;
        public static final int tv_delete = 4514;
        public static final int tv_edit = 4515;
        public static final int tv_giveup = 4516;
        public static final int tv_map_empty = 4517;
        public static final int tv_nick_empty = 4518;
        public static final int tv_retry = 4519;
        public static final int undeployed = 4520;
        public static final int unknown_state = 4521;
        public static final int update_firmware = 4522;
        public static final int updated = 4523;
        public static final int updated_fail = 4524;
        public static final int updated_success = 4525;
        public static final int updateing = 4526;
        public static final int upgrade = 4527;
        public static final int upgrade_failed = 4528;
        public static final int upgrade_firmware = 4529;
        public static final int upgrade_message = 4530;
        public static final int upgrade_success = 4531;
        public static final int upgrade_tip = 4532;
        public static final int upgraded = 4533;
        public static final int upgrading = 4534;
        public static final int upload_firmware = 4535;
        public static final int uploading = 4536;
        /**
         * The upsdk_ entries form a contiguous run from 4537 to 4561. They are ordinary constants
         * like the rest and follow the same name ordering.
         */
        public static final int upsdk_app_dl_installing = 4537;
        public static final int upsdk_app_download_info_new = 4538;
        public static final int upsdk_app_download_installing = 4539;
        public static final int upsdk_app_size = 4540;
        public static final int upsdk_app_version = 4541;
        public static final int upsdk_appstore_install = 4542;
        /**
         * upsdk_apptouch_store_url and upsdk_store_url hold int ids only. Nothing in this file
         * stores or builds an address.
         */
        public static final int upsdk_apptouch_store_url = 4543;
        public static final int upsdk_cancel = 4544;
        public static final int upsdk_checking_update_prompt = 4545;
        public static final int upsdk_choice_update = 4546;
        public static final int upsdk_connect_server_fail_prompt_toast = 4547;
        public static final int upsdk_detail = 4548;
        public static final int upsdk_getting_message_fail_prompt_toast = 4549;
        public static final int upsdk_no_available_network_prompt_toast = 4550;
        public static final int upsdk_ota_app_name = 4551;
        public static final int upsdk_ota_cancel = 4552;
        public static final int upsdk_ota_force_cancel_new = 4553;
        public static final int upsdk_ota_notify_updatebtn = 4554;
        public static final int upsdk_ota_title = 4555;
        public static final int upsdk_storage_utils = 4556;
        public static final int upsdk_store_url = 4557;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 4558;
        public static final int upsdk_third_app_dl_install_failed = 4559;
        public static final int upsdk_third_app_dl_sure_cancel_download = 4560;
        public static final int upsdk_update_check_no_new_version = 4561;
        public static final int usage_notice = 4562;
        public static final int usage_notice_message = 4563;
        public static final int user_book = 4564;
        public static final int user_guide = 4565;
        public static final int user_question = 4566;
        public static final int usercenter = 4567;
        public static final int username = 4568;
        public static final int username_tip = 4569;
        public static final int version_info = 4570;
        public static final int view_progress = 4571;
        public static final int view_route = 4572;
        public static final int voice_big = 4573;
        public static final int voice_close = 4574;
        public static final int voice_mid = 4575;
        public static final int voice_small = 4576;
        public static final int wait_robot_start = 4577;
        public static final int water_clear_message = 4578;
        public static final int wifi_configuration = 4579;
        public static final int wifi_disconnected = 4580;
        public static final int work_time = 4581;
        /**
         * This is the highest value in the class, 4582. A new string appended after it in name
         * order would take 4583 without moving any existing number.
         */
        public static final int yes = 4582;
    }
}
