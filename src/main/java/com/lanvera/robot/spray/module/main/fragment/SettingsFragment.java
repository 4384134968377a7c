/*
 * Builds the robot settings screen: it shows or hides menu rows by build flavour and robot
 * version, opens a settings activity (or runs a Bugly upgrade check) when a row is tapped, and
 * shows three totals: run count, area and duration. The totals reach the same TextViews by two
 * paths. getTaskLogTotal fetches them over HTTP on each resume when
 * RobotShowManager.isVersionUpThree() holds, and getTotalData copies the static NaviApplication
 * totals when an EventBus event with code 1003 arrives. Both paths use the same area and duration
 * formatting rules. The EventBus subscription starts in onResume and ends in onDestroy.
 */
package com.lanvera.robot.spray.module.main.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseFragment;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.EventBusBaseObjet;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.settings.DemoAndTestActivity;
import com.lanvera.robot.spray.module.settings.DisinfectLogActivity;
import com.lanvera.robot.spray.module.settings.HelpAndReturnActivity;
import com.lanvera.robot.spray.module.settings.KeySettingActivity;
import com.lanvera.robot.spray.module.settings.MaintenanceActivity;
import com.lanvera.robot.spray.module.settings.NetWorkSettingActivity;
import com.lanvera.robot.spray.module.settings.NewDisinfectLogActivity;
import com.lanvera.robot.spray.module.settings.ProductInstructionsActivity;
import com.lanvera.robot.spray.module.settings.RobotUpgradeActivity;
import com.lanvera.robot.spray.module.settings.RunLogActivity;
import com.lanvera.robot.spray.module.settings.SpraySettingActivity;
import com.lanvera.robot.spray.module.settings.SprayValueActivity;
import com.lanvera.robot.spray.module.settings.SwitchAgvModeActivity;
import com.lanvera.robot.spray.module.settings.SyncTimeActivity;
import com.lanvera.robot.spray.module.settings.VoiceSettingActivity;
import com.lanvera.robot.spray.module.settings.VolumeSettingActivity;
import com.lanvera.robot.spray.module.settings.WorkTimeActivity;
import com.lanvera.robot.spray.module.settings.entity.TaskLogTotalEntity;
import com.lanvera.robot.spray.utils.AppUtils;
import com.lanvera.robot.spray.utils.TimeUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.tencent.bugly.beta.Beta;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsFragment extends BaseFragment {

    @BindView(R.id.ic_product_info)
    ImageView icProductInfo;
    @BindView(R.id.ll_top_msg)
    LinearLayout llTopMsg;
    @BindView(R.id.cl_settings_content)
    NestedScrollView clSettingsContent;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_product_info)
    TextView tvProductInfo;
    @BindView(R.id.rl_product_info)
    RelativeLayout rlProductInfo;
    @BindView(R.id.ic_version_info)
    ImageView icVersionInfo;
    @BindView(R.id.tv_version_info)
    TextView tvVersionInfo;
    @BindView(R.id.rl_version_info)
    RelativeLayout rlVersionInfo;
    @BindView(R.id.ic_user_guide)
    ImageView icUserGuide;
    @BindView(R.id.tv_user_guide)
    TextView tvUserGuide;
    @BindView(R.id.rl_user_guide)
    RelativeLayout rlUserGuide;
    @BindView(R.id.ic_firmware_upgrade)
    ImageView icFirmwareUpgrade;
    @BindView(R.id.tv_firmware_upgrade)
    TextView tvFirmwareUpgrade;
    @BindView(R.id.rl_firmware_upgrade)
    RelativeLayout rlFirmwareUpgrade;
    @BindView(R.id.ic_switch)
    ImageView icSwitch;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.ic_volume)
    ImageView icVolume;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.rl_volume)
    RelativeLayout rlVolume;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    /**
     * The label and icon of this row are rewritten in initView, so the same row and the same
     * SprayValueActivity target serve as either spray value or air setting.
     */
    @BindView(R.id.ic_spray_value)
    ImageView ic_spray_value;
    @BindView(R.id.tv_spray_value)
    TextView tv_spray_value;
    @BindView(R.id.rl_spray_value)
    RelativeLayout rlSprayValue;
    /**
     * The divider views (line_* and view_*) are toggled together with the row they follow, so a
     * hidden row never leaves a stray separator behind.
     */
    @BindView(R.id.line_spray_value)
    View lineSprayValue;
    @BindView(R.id.ic_work_time)
    ImageView icWorkTime;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.rl_work_time)
    RelativeLayout rlWorkTime;
    @BindView(R.id.line_work_time)
    View lineWorkTime;
    @BindView(R.id.ic_demo_mode)
    ImageView icDemoMode;
    @BindView(R.id.tv_demo_mode)
    TextView tvDemoMode;
    @BindView(R.id.rl_demo_mode)
    RelativeLayout rlDemoMode;
    @BindView(R.id.view_demo_mode)
    View viewDemoMode;
    @BindView(R.id.ic_serve_info)
    ImageView icServeInfo;
    @BindView(R.id.tv_serve_info)
    TextView tvServeInfo;
    @BindView(R.id.rl_serve_info)
    RelativeLayout rlServeInfo;
    @BindView(R.id.line_keyset)
    View lineKeyset;
    @BindView(R.id.ic_sync_time)
    ImageView icSyncTime;
    @BindView(R.id.tv_sync_timee)
    TextView tvSyncTimee;
    @BindView(R.id.rl_sync_time)
    RelativeLayout rlSyncTime;
    @BindView(R.id.ic_switch_agv_mode)
    ImageView icSwitchAgvMode;
    @BindView(R.id.tv_switch_agv_mode)
    TextView tvSwitchAgvMode;
    @BindView(R.id.rl_switch_agv_mode)
    RelativeLayout rlSwitchAgvMode;
    @BindView(R.id.view_switch_agv_mode)
    View viewSwitchAgvMode;
    @BindView(R.id.ic_disinfect_log)
    ImageView icDisinfectLog;
    @BindView(R.id.tv_disinfect_log)
    TextView tvDisinfectLog;
    @BindView(R.id.rl_disinfect_log)
    RelativeLayout rlDisinfectLog;
    @BindView(R.id.ic_run_log)
    ImageView icRunLog;
    @BindView(R.id.tv_run_log)
    TextView tvRunLog;
    @BindView(R.id.rl_run_log)
    RelativeLayout rlRunLog;
    @BindView(R.id.rl_spray_setting)
    RelativeLayout rlSpraySetting;
    @BindView(R.id.view_spray_setting)
    View viewSpraySetting;
    /**
     * These views make up the top statistics strip inside llTopMsg. The hour and minute values
     * each have a separate title view, so a unit can be hidden together with its number.
     */
    @BindView(R.id.tv_disi_times)
    TextView tvDisiTimes;
    @BindView(R.id.tv_area_value)
    TextView tvAreaValue;
    @BindView(R.id.tv_duration_h)
    TextView tvDurationH;
    @BindView(R.id.tv_duration_h_title)
    TextView tvDurationHTitle;
    @BindView(R.id.tv_duration_m)
    TextView tvDurationM;
    @BindView(R.id.tv_duration_m_title)
    TextView tvDurationMTitle;
    /**
     * Holds the area unit. It switches between "k㎡" and "㎡" depending on which size band the area
     * falls in.
     */
    @BindView(R.id.tv_area_company)
    TextView tvAreaCompany;
    @BindView(R.id.rl_keyset)
    RelativeLayout rlKeyset;
    @BindView(R.id.line_maintenance)
    View lineMaintenance;
    @BindView(R.id.rl_maintenance)
    RelativeLayout rlMaintenance;
    @BindView(R.id.rl_networksetting)
    RelativeLayout rlNetworksetting;



    /**
     * Android recreates fragments through a public no-argument constructor, so this empty
     * constructor must stay.
     */
    public SettingsFragment() {
    }

    @Override
    public int getContentViewId() {
        // The layout that holds every view bound above.
        return R.layout.fragment_settings;
    }

    @Override
    public void initView() {
        // The first argument is the build flavour this app was built for
        if (TextUtils.equals("xiaodu", "xiaodu")){
            // Layout for this flavour: the key setting, AGV mode switch and maintenance rows are
            // shown, and spray value, spray setting, work time and demo rows are hidden. Rows not
            // touched here keep whatever visibility the layout XML gives them.
            rlKeyset.setVisibility(View.VISIBLE);
            lineKeyset.setVisibility(View.VISIBLE);
            rlSwitchAgvMode.setVisibility(View.VISIBLE);
            viewSwitchAgvMode.setVisibility(View.VISIBLE);
            rlSprayValue.setVisibility(View.GONE);
            lineSprayValue.setVisibility(View.GONE);
            rlSpraySetting.setVisibility(View.GONE);
            viewSpraySetting.setVisibility(View.GONE);
            rlWorkTime.setVisibility(View.GONE);
            lineWorkTime.setVisibility(View.GONE);
            rlDemoMode.setVisibility(View.GONE);
            viewDemoMode.setVisibility(View.GONE);
            // The spray value label and icon are set in every branch, even where the row is
            // hidden, so the row always has a defined text and image.
            tv_spray_value.setText(R.string.string_spray_value);
            ic_spray_value.setImageResource(R.mipmap.ic_spray_value);
            rlMaintenance.setVisibility(View.VISIBLE);
            lineMaintenance.setVisibility(View.VISIBLE);
        }else if (TextUtils.equals("xiaodu", "popofish")){
            // For this flavour the only difference is the AGV mode row. It is shown only when both
            // RobotShowManager.getIsPPFV2() and isVersionUpFourSeven() are true, and all other
            // rows match in both sub-branches.
            if (RobotShowManager.getIsPPFV2() && RobotShowManager.isVersionUpFourSeven()){
                rlSprayValue.setVisibility(View.VISIBLE);
                lineSprayValue.setVisibility(View.VISIBLE);
                rlKeyset.setVisibility(View.GONE);
                lineKeyset.setVisibility(View.GONE);
                rlSwitchAgvMode.setVisibility(View.VISIBLE);
                viewSwitchAgvMode.setVisibility(View.VISIBLE);
                rlSpraySetting.setVisibility(View.GONE);
                viewSpraySetting.setVisibility(View.GONE);
                rlWorkTime.setVisibility(View.GONE);
                lineWorkTime.setVisibility(View.GONE);
                rlDemoMode.setVisibility(View.GONE);
                viewDemoMode.setVisibility(View.GONE);
                tv_spray_value.setText(R.string.string_spray_value);
                ic_spray_value.setImageResource(R.mipmap.ic_spray_value);
                rlMaintenance.setVisibility(View.VISIBLE);
                lineMaintenance.setVisibility(View.VISIBLE);
            }else{
                rlSprayValue.setVisibility(View.VISIBLE);
                lineSprayValue.setVisibility(View.VISIBLE);
                rlKeyset.setVisibility(View.GONE);
                lineKeyset.setVisibility(View.GONE);
                rlSwitchAgvMode.setVisibility(View.GONE);
                viewSwitchAgvMode.setVisibility(View.GONE);
                rlSpraySetting.setVisibility(View.GONE);
                viewSpraySetting.setVisibility(View.GONE);
                rlWorkTime.setVisibility(View.GONE);
                lineWorkTime.setVisibility(View.GONE);
                rlDemoMode.setVisibility(View.GONE);
                viewDemoMode.setVisibility(View.GONE);
                tv_spray_value.setText(R.string.string_spray_value);
                ic_spray_value.setImageResource(R.mipmap.ic_spray_value);
                rlMaintenance.setVisibility(View.VISIBLE);
                lineMaintenance.setVisibility(View.VISIBLE);
            }
        }else if (TextUtils.equals("xiaodu", "penguin")){
            // For this flavour the spray value row is relabelled as air setting with the air icon,
            // but tapping it still opens SprayValueActivity. The maintenance row and its divider
            // are hidden.
            rlSprayValue.setVisibility(View.VISIBLE);
            lineSprayValue.setVisibility(View.VISIBLE);
            rlKeyset.setVisibility(View.GONE);
            lineKeyset.setVisibility(View.GONE);
            rlSwitchAgvMode.setVisibility(View.GONE);
            viewSwitchAgvMode.setVisibility(View.GONE);
            rlSpraySetting.setVisibility(View.GONE);
            viewSpraySetting.setVisibility(View.GONE);
            rlWorkTime.setVisibility(View.GONE);
            lineWorkTime.setVisibility(View.GONE);
            rlDemoMode.setVisibility(View.GONE);
            viewDemoMode.setVisibility(View.GONE);
            tv_spray_value.setText(R.string.string_air_setting);
            ic_spray_value.setImageResource(R.mipmap.ic_air_value);
            rlMaintenance.setVisibility(View.GONE);
            lineMaintenance.setVisibility(View.GONE);
        }else if (TextUtils.equals("xiaodu", "uvdr")){
            // For this flavour the work time, demo mode and AGV mode rows are shown. The spray
            // value, key setting and maintenance rows are hidden.
            rlSprayValue.setVisibility(View.GONE);
            lineSprayValue.setVisibility(View.GONE);
            rlKeyset.setVisibility(View.GONE);
            lineKeyset.setVisibility(View.GONE);
            rlSwitchAgvMode.setVisibility(View.VISIBLE);
            viewSwitchAgvMode.setVisibility(View.VISIBLE);
            rlSpraySetting.setVisibility(View.GONE);
            viewSpraySetting.setVisibility(View.GONE);
            rlWorkTime.setVisibility(View.VISIBLE);
            lineWorkTime.setVisibility(View.VISIBLE);
            rlDemoMode.setVisibility(View.VISIBLE);
            viewDemoMode.setVisibility(View.VISIBLE);
            tv_spray_value.setText(R.string.string_spray_value);
            ic_spray_value.setImageResource(R.mipmap.ic_spray_value);
            rlMaintenance.setVisibility(View.GONE);
            lineMaintenance.setVisibility(View.GONE);
        }else{
            // Fallback layout: the spray setting, AGV mode and maintenance rows are shown. The
            // spray value, key setting, work time and demo rows are hidden.
            rlSprayValue.setVisibility(View.GONE);
            lineSprayValue.setVisibility(View.GONE);
            rlKeyset.setVisibility(View.GONE);
            lineKeyset.setVisibility(View.GONE);
            rlSwitchAgvMode.setVisibility(View.VISIBLE);
            viewSwitchAgvMode.setVisibility(View.VISIBLE);
            rlSpraySetting.setVisibility(View.VISIBLE);
            viewSpraySetting.setVisibility(View.VISIBLE);
            rlWorkTime.setVisibility(View.GONE);
            lineWorkTime.setVisibility(View.GONE);
            rlDemoMode.setVisibility(View.GONE);
            viewDemoMode.setVisibility(View.GONE);
            tv_spray_value.setText(R.string.string_spray_value);
            ic_spray_value.setImageResource(R.mipmap.ic_spray_value);
            rlMaintenance.setVisibility(View.VISIBLE);
            lineMaintenance.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.rl_product_info,
            R.id.rl_version_info,
            R.id.rl_keyset,
            R.id.rl_user_guide,
            R.id.rl_serve_info,
            R.id.rl_firmware_upgrade,
            R.id.rl_switch,
            R.id.rl_voice,
            R.id.rl_volume,
            R.id.rl_maintenance,
            R.id.rl_spray_value,
            R.id.rl_spray_setting,
            R.id.rl_work_time,
            R.id.rl_switch_agv_mode,
            R.id.rl_demo_mode,
            R.id.rl_disinfect_log,
            R.id.rl_run_log,
            R.id.rl_sync_time,
            R.id.rl_networksetting,
    })
    public void onViewClicked(View view) {
        // Sends each tapped row id to its screen, using the hosting activity as the Intent
        // context. Ids with no case fall to default and do nothing.
        switch (view.getId()) {
            case R.id.rl_work_time: {
                startActivity(new Intent(getActivity(), WorkTimeActivity.class));
            }
            break;
            case R.id.rl_product_info: {
                startActivity(new Intent(getActivity(), HelpAndReturnActivity.class));
            }
            break;
            case R.id.rl_version_info: {
                // The Bugly toast text is assigned before checkUpgrade, so the check uses the
                // localized string when no newer version is found.
                Beta.strToastYourAreTheLatestVersion = getString(R.string.string_last_version);
                Beta.checkUpgrade();
            }
            break;
            case R.id.rl_maintenance: {
                startActivity(new Intent(getActivity(), MaintenanceActivity.class));
            }
            break;
            case R.id.rl_spray_value: {
                startActivity(new Intent(getActivity(), SprayValueActivity.class));
            }
            break;
            case R.id.rl_user_guide: {
                // The "title" extra tells ProductInstructionsActivity which document to open; this
                // row passes "usebook".
                startActivity(new Intent(getActivity(), ProductInstructionsActivity.class).putExtra("title", "usebook"));
            }
            break;
            case R.id.rl_firmware_upgrade: {
                startActivity(new Intent(getActivity(), RobotUpgradeActivity.class));
            }
            break;
            case R.id.rl_spray_setting: {
                startActivity(new Intent(getActivity(), SpraySettingActivity.class));
            }
            break;
            case R.id.rl_disinfect_log: {
                // Robots that pass isVersionUpThree_One get the newer log screen. Older firmware
                // keeps the original DisinfectLogActivity.
                if (RobotShowManager.isVersionUpThree_One()) {
                    startActivity(new Intent(getActivity(), NewDisinfectLogActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), DisinfectLogActivity.class));
                }
            }
            break;
            case R.id.rl_demo_mode: {
                startActivity(new Intent(getActivity(), DemoAndTestActivity.class));
            }
            break;
            case R.id.rl_volume: {
                startActivity(new Intent(getActivity(), VolumeSettingActivity.class));
            }
            break;
            case R.id.rl_voice: {
                startActivity(new Intent(getActivity(), VoiceSettingActivity.class));
            }
            break;
            case R.id.rl_run_log: {
                startActivity(new Intent(getActivity(), RunLogActivity.class));
            }
            break;
            case R.id.rl_sync_time: {
                startActivity(new Intent(getActivity(), SyncTimeActivity.class));
            }
            break;
            case R.id.rl_keyset: {
                startActivity(new Intent(getActivity(), KeySettingActivity.class));
            }
            break;
            case R.id.rl_switch_agv_mode: {
                startActivity(new Intent(getActivity(), SwitchAgvModeActivity.class));
            }
            break;
            case R.id.rl_networksetting: {
                startActivity(new Intent(getActivity(), NetWorkSettingActivity.class));
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The version label is rebuilt on every resume from the prefix string plus the installed
        // app's version name.
        tvVersionInfo.setText(getString(R.string.version_info) + AppUtils.getAppVersionName(getActivity()));

        // The statistics strip is shown, and its data fetched, only on robots that pass
        // isVersionUpThree. On other robots the strip is hidden and no request is made.
        if (RobotShowManager.isVersionUpThree()) {
            getTaskLogTotal();
            llTopMsg.setVisibility(View.VISIBLE);
        } else {
            llTopMsg.setVisibility(View.GONE);
        }

        // onResume runs each time the fragment comes back to the foreground. EventBus throws if
        // the same subscriber registers twice, so the isRegistered check keeps later resumes from
        // failing. The subscription then lasts through pauses until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This ends the subscription begun in onResume, so no events reach the views of a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTotalData(EventBusBaseObjet objet) {
        // Only events with code 1003 refresh the strip; this handler ignores all other codes. It
        // runs on the main thread, as the Subscribe annotation requires, so it can write to the
        // views directly.
        if (objet.getCode() == 1003) {
            Logger.e("收到消息，刷新");
            // Reads the totals from the static fields on NaviApplication rather than from the
            // event, so whatever code posts code 1003 must update those fields first.
            tvDisiTimes.setText("" + NaviApplication.Total_count);
            // Three area bands are used. A value of 1,000,000 or more is divided by 1,000,000 and
            // shown with unit k㎡. A value from 1,000 up to 999,999 is divided by 1,000, gets a "K"
            // suffix and keeps ㎡. Anything below 1,000 is shown as it is. For example, 4,500 is
            // divided by 1,000 and shown with K and ㎡. The same rules are repeated in
            // getTaskLogTotal, so a change to one must be made in both.
            if (NaviApplication.Total_area >= 1000000) {
                tvAreaValue.setText(TimeUtils.doubleToString(NaviApplication.Total_area / 1000000));
                tvAreaCompany.setText("k㎡");
            } else if (NaviApplication.Total_area >= 1000 && NaviApplication.Total_area < 1000000) {
                tvAreaValue.setText(TimeUtils.doubleToString(NaviApplication.Total_area / 1000) + "K");
                tvAreaCompany.setText("㎡");
            } else {
                tvAreaValue.setText(TimeUtils.doubleToString(NaviApplication.Total_area));
                tvAreaCompany.setText("㎡");
            }

            // The cast drops any fraction before TimeUtils.getHours. The code then splits the
            // result on "_" and reads part 0 as the hour value and part 1 as the minute value. It
            // needs both parts to be present.
            String s = TimeUtils.getHours((int) NaviApplication.Total_time);
            String[] ss = s.split("_");
            // When the hour part is exactly "0", the hour number and title are hidden and only
            // minutes are shown. The other branch must make the hour views visible again, because
            // an earlier update may have hidden them.
            if ("0".equals(ss[0])) {
                tvDurationMTitle.setVisibility(View.VISIBLE);
                tvDurationM.setVisibility(View.VISIBLE);
                tvDurationH.setVisibility(View.GONE);
                tvDurationHTitle.setVisibility(View.GONE);
                tvDurationM.setText(ss[1]);
            } else {
                tvDurationH.setVisibility(View.VISIBLE);
                tvDurationHTitle.setVisibility(View.VISIBLE);
                // Hour counts of 1000 or more are shown in thousands with a "K" suffix, and the
                // minutes are hidden, e.g. 1500 hours shows as 1.5K.
                if (Integer.parseInt(ss[0]) >= 1000) {
                    tvDurationMTitle.setVisibility(View.GONE);
                    tvDurationM.setVisibility(View.GONE);
                    tvDurationH.setText(TimeUtils.doubleToString(Integer.parseInt(ss[0]) / 1000.0) + "K");
                } else {
                    tvDurationMTitle.setVisibility(View.VISIBLE);
                    tvDurationM.setVisibility(View.VISIBLE);
                    tvDurationH.setText(ss[0]);
                    tvDurationM.setText(ss[1]);
                }

            }
        }
    }

    private void getTaskLogTotal() {
        // Builds the HTTP service for Constants.BASE_API_URL and requests the totals. The call
        // runs on the io scheduler, and the result is delivered on the Android main thread so the
        // callbacks can update views.
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getTaskLogTotal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaskLogTotalEntity>() {
                    @Override
                    public void onSuccess(TaskLogTotalEntity totalEntity) {
                        // A null entity or a null data payload leaves the strip as it was. The
                        // code does not reset the views in that case.
                        if (totalEntity != null && totalEntity.getData() != null) {
                            tvDisiTimes.setText("" + totalEntity.getData().getTotal_count());
                            if (totalEntity.getData().getTotal_area() >= 1000000) {
                                tvAreaValue.setText(TimeUtils.doubleToString(totalEntity.getData().getTotal_area() / 1000000));
                                tvAreaCompany.setText("k㎡");
                            } else if (totalEntity.getData().getTotal_area() >= 1000 && totalEntity.getData().getTotal_area() < 1000000) {
                                tvAreaValue.setText(TimeUtils.doubleToString(totalEntity.getData().getTotal_area() / 1000) + "K");
                                tvAreaCompany.setText("㎡");
                            } else {
                                tvAreaValue.setText(TimeUtils.doubleToString(totalEntity.getData().getTotal_area()));
                                tvAreaCompany.setText("㎡");
                            }
                            // Same hour and minute split as in getTotalData. The hour views are
                            // shown or hidden here too, because a previous update may have hidden
                            // either unit.
                            String s = TimeUtils.getHours((int) totalEntity.getData().getTotal_time());
                            String[] ss = s.split("_");
                            if ("0".equals(ss[0])) {
                                tvDurationMTitle.setVisibility(View.VISIBLE);
                                tvDurationM.setVisibility(View.VISIBLE);
                                tvDurationH.setVisibility(View.GONE);
                                tvDurationHTitle.setVisibility(View.GONE);
                                tvDurationM.setText(ss[1]);
                            } else {
                                tvDurationH.setVisibility(View.VISIBLE);
                                tvDurationHTitle.setVisibility(View.VISIBLE);
                                // Same thousands rule as in getTotalData.
                                if (Integer.parseInt(ss[0]) >= 1000) {
                                    tvDurationMTitle.setVisibility(View.GONE);
                                    tvDurationM.setVisibility(View.GONE);
                                    tvDurationH.setText(TimeUtils.doubleToString(Integer.parseInt(ss[0]) / 1000.0) + "K");
                                } else {
                                    tvDurationMTitle.setVisibility(View.VISIBLE);
                                    tvDurationM.setVisibility(View.VISIBLE);
                                    tvDurationH.setText(ss[0]);
                                    tvDurationM.setText(ss[1]);
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure the error is logged and shown as a toast. The count, area,
                        // hour and minute values are then reset to "0", while the area unit and
                        // the visibility of each view keep their previous state.
                        Logger.d(errorMsg);
                        ToastUtils.showMessage(errorMsg);
                        tvAreaValue.setText("0");
                        tvDisiTimes.setText("0");
                        tvDurationH.setText("0");
                        tvDurationM.setText("0");
                    }
                });
    }

    @OnClick
    public void onViewClicked() {
    }
}
