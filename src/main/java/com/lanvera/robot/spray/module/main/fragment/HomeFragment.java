/*
 * Drives the home screen of a robot-control app: it polls the robot over HTTP and turns each reply
 * into the battery gauge, status texts, status button, alert icons and a set of modal dialogs.
 * onResume starts a MyTimeTask whose TimerTask posts TIMER to mHandler, and each TIMER message
 * sends getAllRobotInfo, getRobotInfo and, when a robot MAC address is set, getAlertDetail; onStop
 * stops the task. getAllRobotInfo refreshes the vehicle id that most other requests send, and
 * getRobotInfo passes the summary state to the handle methods, which open or close dialogs to
 * match it. Each reusable dialog has an isShow flag that is set after show() and cleared by its
 * dismiss listener, so repeated polls with the same state do not stack copies. Taps on the status
 * button, the status card, the option rows and the dialog buttons send one-off requests such as
 * one-key return, cancel all tasks, manual control, scram relief and motor reset.
 */
package com.lanvera.robot.spray.module.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseFragment;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.deploy.CornTaskActivity;
import com.lanvera.robot.spray.module.deploy.WebViewActivity;
import com.lanvera.robot.spray.module.main.FindRobotActivity;
import com.lanvera.robot.spray.module.main.ManualControlActivity;
import com.lanvera.robot.spray.module.main.SearchServerActivity;
import com.lanvera.robot.spray.module.main.StartDisinfectActivity;
import com.lanvera.robot.spray.module.main.entity.AlertDetailEntity;
import com.lanvera.robot.spray.module.main.entity.AllRobotsInfoResultEntity;
import com.lanvera.robot.spray.module.main.entity.ChangeDeployStateResultEntity;
import com.lanvera.robot.spray.module.main.entity.ManualWorkEntity;
import com.lanvera.robot.spray.module.main.entity.RobotInfoResultEntity;
import com.lanvera.robot.spray.module.main.entity.RobotTimeResultEntity;
import com.lanvera.robot.spray.module.settings.DrainageActivity;
import com.lanvera.robot.spray.module.settings.RobotUpgradeActivity;
import com.lanvera.robot.spray.module.settings.SyncTimeActivity;
import com.lanvera.robot.spray.module.settings.WaterTankActivity;
import com.lanvera.robot.spray.module.settings.entity.WaterPumpEntity;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.LogUtil;
import com.lanvera.robot.spray.utils.MyTimeTask;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.InitPositioningOptionBottomDialog;
import com.lanvera.robot.spray.widget.OptionHomeDialog;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;
import com.google.android.material.button.MaterialButton;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment {
    private TextView tvPower, tv_status, tv_status_info, tv_line, tv_robot_name;
    private MaterialButton btn_status;
    private ImageView igProgress, iv_home_right_arrow, iv_robot_disinfect, ig_throw;

    /**
     * Id of the first vehicle in the latest robot list. It stays 0 until initData or
     * getAllRobotInfo finds a vehicle, so until then getRobotInfo asks for /data/vehicles/0.
     * getRobotInfo, oneKeyReturn and the registration calls read this field, while most other
     * requests read NaviApplication.vehicle_id instead.
     */
    private int vehiclesId = 0;
    /**
     * Makes status 313 build the positioning dialog only on the first poll that reports it; after
     * that, a new one is built only when the status card is tapped.
     */
    private boolean isFirstInit = true;
    /**
     * Makes getRobotTime run once per fragment instance, on the first robot-info reply that
     * carries platform details.
     */
    private boolean isFirsGetRobotTime = true;
    /**
     * Bullet text rebuilt by handleDeviceFaulty on every successful poll and shown by
     * showDeviceFaultDialog when the card is tapped in status 490.
     */
    private String faultyDetailsStr = "";
    private String motion_hardware_version = "";
    /**
     * Filled by initData with DR1001303 to DR1001315. handleMotor only reports reported faulty
     * codes that appear in this list. initData appends to it and nothing in this class clears it.
     */
    private List<String> motorFaultyCode = new ArrayList<>();
    /**
     * Starts as an empty bean, so the field is not null before the first robot list arrives.
     */
    private AllRobotsInfoResultEntity.VehiclesBean vehiclesBean = new AllRobotsInfoResultEntity.VehiclesBean();
    private AllRobotsInfoResultEntity mAllRobotsInfoResultEntity;
    private int deploymentStatus = 0;
    /**
     * Built by handleSummaryStatus on the first 313 poll and rebuilt by a card tap in 313.
     * handleVehiclesState dismisses it on 420 or 421 when it is showing.
     */
    public InitPositioningOptionBottomDialog initPositioningOptionBottomDialog;
    private LinearLayout ll_disinfect, ll_view_route, ll_manual_control, ll_drainage;
    private LinearLayout card_view_disinfect, card_view_route, card_manual_control, card_view_status;
    /**
     * Each dialog is created on its first show and then reused, so its title, message and button
     * listeners are set again on every show.
     */
    private OptionMaterialDialog cancleAllTaskDialog, emergencyOpenDialog, emergencyCloseDialog,
            deviceFaultDialog, untieRobotDialog, deployingDialog, buildMapDialog,
            resetMotorDialog, syncTimeDialog, insuranceClosedDialog, findPeopleDialog, findBstaclesDialog,
            collisionDialog;
    private OptionMaterialDialog stopPumpDialog, doingWaterPumpDialog,disinfectTipDialog;
    private ConstraintLayout cl_status, cl_title,cl_btmview;
    /**
     * synthesisState holds the platform summary_state of the last successful poll and is the value
     * the status button and status card act on when tapped. common_state holds the platform
     * common_state and is only compared inside the obstacle and collision dialogs.
     */
    private int synthesisState = 0, common_state = 0;
    private OptionHomeDialog workAndRechargeDialog, shareAndDeleteDialog;
    /**
     * Each isShow flag mirrors whether its dialog is open: the show method sets it after show()
     * and the dialog's dismiss listener clears it. The isAutoShow flags control automatic
     * reopening in handleSummaryStatus. A confirm tap clears them, and the next poll with a
     * different status sets them again.
     */
    private boolean isShowDeployingDialog = false, isShowBuildMapDialog = false,
            isShowEmergencyOpenDialog = false, isShowEmergencyCloseDialog = false,
            isShowResetMotorDialog = false, isShowDeviceFaultDialog = false,
            isShowsyncTimeDialog = false, isShowfindPeopleDialog = false,
            isShowinsuranceClosedDialog = false, isShowfindBstaclesDialog = false,
            isShowcollisionDialog = false, isAutoShowInsuranceClosedDialog = false,
            isAutoShowfindPeopleDialog = false;
    /**
     * loginType and linestate are read once in initData. Each detail string holds the alert text
     * for one icon and is emptied before every alert pass. The SR, BN, PW, DR and MN0101900 groups
     * append each message with a space in front, while the other groups keep only the last
     * matching message.
     */
    private String loginType = "", linestate = "", detailXdybz = "", detailWhqgb = "",
            detailZawzs = "", detailDj = "", detailDcyc = "", detailJtcf = "",
            detailCgq = "", detailTllx = "", detailSX = "";
    /**
     * Nine alert icons, one for each alert group in getAlertDetail. Each icon is shown when its
     * isHome flag is true, and while it is held down a popup shows its detail string.
     */
    @BindView(R.id.ig_home_xdybz)
    ImageView igHomeXdybz;
    @BindView(R.id.ig_home_whqgb)
    ImageView igHomeWhqgb;
    @BindView(R.id.ig_home_zawzs)
    ImageView igHomeZawzs;
    @BindView(R.id.ig_home_dj)
    ImageView igHomeDj;
    @BindView(R.id.ig_home_dcyc)
    ImageView igHomeDcyc;
    @BindView(R.id.ig_home_jtcf)
    ImageView igHomeJtcf;
    @BindView(R.id.ig_home_cgq)
    ImageView igHomeCgq;
    @BindView(R.id.ig_home_tllx)
    ImageView igHomeTllx;
    @BindView(R.id.ig_home_sx)
    ImageView igHomeSx;
    /**
     * Popup that belongs to the current press on an alert icon. Every press creates a new
     * PopupWindow and overwrites this reference, and a release dismisses whichever popup it holds.
     */
    private PopupWindow mWindow;
    /**
     * Per-icon flags that are set during one pass over the alert list and reset by initDefaultSet
     * before each pass.
     */
    private boolean isHomeXdybz, isHomeWhqgb, isHomeZawzs, isHomeDj, isHomeDcyc, isHomeJtcf, isHomeCgq,
            isHomeTllx, isHomeSX;
    /**
     * Tapping this icon toggles manual mode through setManualWork. Its image follows the state
     * that getManualWork reads.
     */
    @BindView(R.id.iv_home_top_tip)
    ImageView igHomeTopTip;
    @BindView(R.id.ig_manual_tip)
    ImageView igManualTip;
    /**
     * Set to 1 when the last getManualWork reply had code 2000 and getManual_disinfection_down()
     * == 1, otherwise 0. setManualWork sends the opposite value.
     */
    private int emergency_custom = 0;


    /**
     * The what-code of the periodic poll message. handleMessage ignores any other code.
     */
    private static final int TIMER = 999;
    private MyTimeTask task;

    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that builds
     * the fragment, and each poll starts there rather than inside the TimerTask. relieveScram also
     * uses it to delay hiding the loading dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TIMER) {
                // All requests in one tick go out together without waiting for each other, so
                // getRobotInfo uses the vehiclesId from an earlier getAllRobotInfo reply, not from
                // this tick's reply.
                getAllRobotInfo(NaviApplication.LOGIN_TOKEN);
                getRobotInfo();
                // Alert polling requires a MAC address. showChoseRobot clears the address, which
                // stops this request until the address is set again.
                if (!TextUtils.isEmpty(NaviApplication.ROBOT_MAC_ADDRESS)) {
                    getAlertDetail();
                }
                // Pump state is only polled when both RobotShowManager checks pass. initView uses
                // the same condition for the bottom row.
                if (RobotShowManager.getIsPPFV2() && RobotShowManager.isVersionUpFour()) {
                    getWaterPump();
                }
                if (TextUtils.equals("xiaodu", "penguin")) {
                    getManualWork();
                }
            }
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // Both preference values are read once here. loginType picks the robot search screen in
        // showChoseRobot, and linestate picks the access label in initView.
        loginType = SharedPreferenceUtil.getInstance(getActivity()).getString("logintype");
        linestate = SharedPreferenceUtil.getInstance(getActivity()).getString("linestate");
        // Builds 13 codes for i = 3 to 15. The two prefixes keep every code nine characters long:
        // i = 9 gives DR1001309 and i = 10 gives DR1001310.
        for (int i = 3; i < 16; i++) {
            String str = "";
            if (i < 10) {
                str = "DR100130" + i;
            } else {
                str = "DR10013" + i;
            }
            motorFaultyCode.add(str);
        }
        // Starts from the robot list that a previous getAllRobotInfo cached in Constants. Only the
        // first vehicle is used, and its id is copied to NaviApplication.vehicle_id for the
        // requests that read it from there.
        mAllRobotsInfoResultEntity = Constants.allRobotsInfoResultEntity;
        if (mAllRobotsInfoResultEntity != null) {
            List<AllRobotsInfoResultEntity.VehiclesBean> vehicles = mAllRobotsInfoResultEntity.getVehicles();
            // A null or empty vehicle list keeps vehiclesId at 0 and leaves
            // NaviApplication.vehicle_id unchanged.
            if (vehicles != null && vehicles.size() > 0) {
                vehiclesBean = vehicles.get(0);
                vehiclesId = vehiclesBean.getId();
                NaviApplication.vehicle_id = vehiclesId;
            }
        } else {
            // Without a cached list, vehiclesId stays 0 until the first successful getAllRobotInfo
            // poll.
            Logger.d(getString(R.string.string_robot_not));
        }
    }

    @Override
    public void initView() {
        tvPower = mRootView.findViewById(R.id.tv_power);
        igProgress = mRootView.findViewById(R.id.ig_progress);
        tv_robot_name = mRootView.findViewById(R.id.tv_home_title);
        tv_status = mRootView.findViewById(R.id.tv_status);
        tv_status_info = mRootView.findViewById(R.id.tv_status_info);
        btn_status = mRootView.findViewById(R.id.btn_status);
        iv_home_right_arrow = mRootView.findViewById(R.id.iv_home_right_arrow);
        iv_robot_disinfect = mRootView.findViewById(R.id.iv_robot_disinfect);
        card_view_status = mRootView.findViewById(R.id.card_view_status);
        cl_status = mRootView.findViewById(R.id.cl_status);
        cl_title = mRootView.findViewById(R.id.cl_title);
        ig_throw = mRootView.findViewById(R.id.ig_throw);
        tv_line = mRootView.findViewById(R.id.tv_line);
        ll_disinfect = mRootView.findViewById(R.id.ll_disinfect);
        ll_view_route = mRootView.findViewById(R.id.ll_view_route);
        ll_manual_control = mRootView.findViewById(R.id.ll_manual_control);
        ll_drainage = mRootView.findViewById(R.id.ll_drainage);
        cl_btmview = mRootView.findViewById(R.id.cl_btmview);
        card_view_disinfect = mRootView.findViewById(R.id.card_view_disinfect);
        card_view_route = mRootView.findViewById(R.id.card_view_route);
        card_manual_control = mRootView.findViewById(R.id.card_manual_control);
        ll_waterclear = mRootView.findViewById(R.id.ll_waterclear);
        // Picks the robot picture and the visibility of the manual-mode top tip by comparing the
        // literal xiaodu with each variant name. The penguin branch is the only one that shows the
        // tip and reads the manual state at once.
        if (TextUtils.equals("xiaodu", "xiaodu")) {
            igHomeTopTip.setVisibility(View.GONE);
            iv_robot_disinfect.setImageResource(R.mipmap.ic_home_robot);
        } else if (TextUtils.equals("xiaodu", "popofish")) {
            igHomeTopTip.setVisibility(View.GONE);
            iv_robot_disinfect.setImageResource(R.mipmap.ic_home_robot_fish);
        } else if (TextUtils.equals("xiaodu", "penguin")) {
            igHomeTopTip.setVisibility(View.VISIBLE);
            iv_robot_disinfect.setImageResource(R.mipmap.ic_home_robot_pg);
            getManualWork();
        }else if (TextUtils.equals("xiaodu", "uvdr")) {
            igHomeTopTip.setVisibility(View.GONE);
            iv_robot_disinfect.setImageResource(R.mipmap.ic_home_robot_uv);
        }
        else {
            igHomeTopTip.setVisibility(View.GONE);
            iv_robot_disinfect.setImageResource(R.mipmap.ic_home_robot_xc);
        }
        // One immediate fetch fills the screen before the first timer tick that onResume starts.
        getRobotInfo();
        if (!TextUtils.isEmpty(NaviApplication.ROBOT_MAC_ADDRESS)) {
            getAlertDetail();
        }
        // linestate "0" shows the remote-access label with its background. Any other value shows
        // the local label.
        if ("0".equals(linestate)) {
            tv_line.setText(R.string.string_remote_access);
            tv_line.setBackgroundResource(R.drawable.bg_tvremote);
        } else {
            tv_line.setBackgroundResource(R.drawable.bg_tvlocal);
            tv_line.setText(R.string.string_local_access);
        }
        // The bottom row holding the water-clear entry is visible only in the popofish branch, and
        // only when both RobotShowManager checks are true. In every other case it is hidden.
        if (TextUtils.equals("xiaodu", "popofish")) {
            if (RobotShowManager.getIsPPFV2() && RobotShowManager.isVersionUpFour()) {
                cl_btmview.setVisibility(View.VISIBLE);
            } else {
                cl_btmview.setVisibility(View.GONE);
            }
        } else {
            cl_btmview.setVisibility(View.GONE);
        }
    }

    /**
     * Water-tank entry. getRobotInfo shows it when remaining_percentage is 0 outside the penguin
     * and uvdr branches, and a tap opens WaterTankActivity.
     */
    private LinearLayout ll_waterclear;

    /**
     * Reads the manual mode for NaviApplication.vehicle_id and copies it into emergency_custom,
     * igManualTip and the top-tip image. Only code 2000 with getManual_disinfection_down() == 1
     * selects the on state. A null reply, any other code or a failure all fall back to 0, a hidden
     * tip and the _n image.
     */
    private void getManualWork() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getManualWork(NaviApplication.vehicle_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ManualWorkEntity>() {
                    @Override
                    public void onSuccess(ManualWorkEntity manualWorkEntity) {
                        if (manualWorkEntity != null) {
                            if (manualWorkEntity.getCode() == 2000) {
                                if (manualWorkEntity.getManual_disinfection_down() == 1) {// 1 是手动关闭
                                    emergency_custom = 1;
                                    igHomeTopTip.setImageResource(R.mipmap.ic_home_manual_tip_y);
                                    igManualTip.setVisibility(View.VISIBLE);
                                } else {
                                    emergency_custom = 0;
                                    igManualTip.setVisibility(View.GONE);
                                    igHomeTopTip.setImageResource(R.mipmap.ic_home_manual_tip_n);
                                }
                            } else {
                                emergency_custom = 0;
                                igManualTip.setVisibility(View.GONE);
                                igHomeTopTip.setImageResource(R.mipmap.ic_home_manual_tip_n);
                            }
                        } else {
                            emergency_custom = 0;
                            igManualTip.setVisibility(View.GONE);
                            igHomeTopTip.setImageResource(R.mipmap.ic_home_manual_tip_n);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failure also resets to the off state, so the next tap on the top tip
                        // sends flag 1.
                        emergency_custom = 0;
                        Logger.e(e.getMessage() + errorMsg);
                        igManualTip.setVisibility(View.GONE);
                        igHomeTopTip.setImageResource(R.mipmap.ic_home_manual_tip_n);
                    }
                });
    }

    /**
     * Toggles manual mode: emergency_custom 0 sends flag 1, and 1 sends flag 0. On code 2000 it
     * shows the server detail and calls getManualWork, so the icon follows the server's answer
     * rather than flipping locally. Other codes only hide the loading dialog, without a message.
     */
    private void setManualWork() {
        LoadingDialogUtils.showDialog(getActivity());
        int flag = 0;
        if (emergency_custom == 0) {// 0 是没有关闭，点击进入关闭紧急状态
            flag = 1;
        }
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .setManualWork(NaviApplication.vehicle_id, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        LoadingDialogUtils.hideDialog(getActivity());
                        if (baseResultEntity != null) {
                            if (baseResultEntity.getCode() == 2000) {
                                ToastUtils.showMessage(baseResultEntity.getDetail());
                                getManualWork();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(getActivity());
                        ToastUtils.showMessage(errorMsg);
                        Logger.e(e.getMessage() + errorMsg);
                    }
                });
    }

    @Override
    public void initListener() {
        // The status button and the status card pass synthesisState from the last poll. A tap
        // before any reply passes 0, which neither handler matches, so nothing happens.
        igHomeTopTip.setOnClickListener(v -> setManualWork());
        cl_title.setOnClickListener(v -> showChoseRobot(v));
        // The row opens WaterTankActivity directly, without a confirmation.
        ll_waterclear.setOnClickListener(v -> startActivity(new Intent(getActivity(), WaterTankActivity.class)));
        ll_disinfect.setOnClickListener(v -> startActivity(new Intent(getActivity(), CornTaskActivity.class)));

        ll_view_route.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            // The route view, the deploy screen and the build-map screens all load the bundled
            // index.html in WebViewActivity and differ only in the hash route passed as webUrl.
            bundle.putString("webUrl", "file:///android_asset/html/index.html#/mapmonitor");
            intent.putExtras(bundle);
            startActivity(intent);
        });
        ll_drainage.setOnClickListener(v -> startActivity(new Intent(getActivity(), DrainageActivity.class)));
        // The manual-control row first shows the confirm dialog in showCancleAllTaskDialog; no
        // request is sent until the user confirms.
        ll_manual_control.setOnClickListener(v -> showCancleAllTaskDialog());
        btn_status.setOnClickListener(v -> handleStatusButtonListener(synthesisState));
        cl_status.setOnClickListener(v -> handleStatusLayoutListener(synthesisState));
        setIgErrorOnTouchListener();
    }

    /**
     * Gives all nine alert icons the same press-and-hold behaviour: ACTION_DOWN opens a popup with
     * that icon's detail string and ACTION_UP closes it. Returning true claims the gesture, so the
     * view keeps getting events up to ACTION_UP. The detail field is read at press time, so the
     * popup shows what the last alert poll stored and does not change if a poll lands during the
     * press.
     */
    private void setIgErrorOnTouchListener() {
        igHomeCgq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        showErrorDetailsDialog(detailCgq, v);
                        break;
                    case MotionEvent.ACTION_UP:
                        // The null check covers a release when no press has created a popup yet.
                        if (mWindow != null) {
                            if (mWindow.isShowing()) {
                                mWindow.dismiss();
                            }
                        }
                        break;
                }
                return true;
            }
        });

        igHomeDj.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        showErrorDetailsDialog(detailDj, v);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mWindow != null) {
                            if (mWindow.isShowing()) {
                                mWindow.dismiss();
                            }
                        }
                        break;
                }
                return true;
            }
        });

        igHomeDcyc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        showErrorDetailsDialog(detailDcyc, v);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mWindow != null) {
                            if (mWindow.isShowing()) {
                                mWindow.dismiss();
                            }
                        }
                        break;
                }
                return true;
            }
        });


        igHomeJtcf.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        showErrorDetailsDialog(detailJtcf, v);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mWindow != null) {
                            if (mWindow.isShowing()) {
                                mWindow.dismiss();
                            }
                        }
                        break;
                }
                return true;
            }
        });

        igHomeTllx.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        showErrorDetailsDialog(detailTllx, v);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mWindow != null) {
                            if (mWindow.isShowing()) {
                                mWindow.dismiss();
                            }
                        }
                        break;
                }
                return true;
            }
        });

        igHomeWhqgb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        showErrorDetailsDialog(detailWhqgb, v);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mWindow != null) {
                            if (mWindow.isShowing()) {
                                mWindow.dismiss();
                            }
                        }
                        break;
                }
                return true;
            }
        });


        igHomeXdybz.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        showErrorDetailsDialog(detailXdybz, v);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mWindow != null) {
                            if (mWindow.isShowing()) {
                                mWindow.dismiss();
                            }
                        }
                        break;
                }
                return true;
            }
        });


        igHomeZawzs.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        showErrorDetailsDialog(detailZawzs, v);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mWindow != null) {
                            if (mWindow.isShowing()) {
                                mWindow.dismiss();
                            }
                        }
                        break;
                }
                return true;
            }
        });


        igHomeSx.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        showErrorDetailsDialog(detailSX, v);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mWindow != null) {
                            if (mWindow.isShowing()) {
                                mWindow.dismiss();
                            }
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Inflates the popup, measures it with UNSPECIFIED specs to learn its natural size before
     * layout, and places it centred above the pressed icon. Example: an icon at screen x 100, y
     * 500 and 40 wide, with a popup 200 wide and 80 high, gives x = 100 + 20 - 100 = 20 and y =
     * 500 - 80 - 16 = 404, which leaves a 16-pixel gap above the icon.
     */
    private void showErrorDetailsDialog(String str, View v) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.show_error_details_pop, null);
        mWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView errordetail = view.findViewById(R.id.tv_errordetail);
        errordetail.setText(str);
        mWindow.setOutsideTouchable(false);
        mWindow.setFocusable(true);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = view.getMeasuredHeight();
        int popupWidth = view.getMeasuredWidth();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        mWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight - 16);

    }

    /**
     * Sends NaviApplication.ROBOT_ID to the cloud base URL and sorts each returned alert code into
     * one of nine icon groups by its prefix. initDefaultSet runs at the start of every success, so
     * flags and texts are rebuilt from scratch on each poll rather than growing. When count is 0
     * or below all icons are hidden. A failure also hides them but leaves the detail strings as
     * they were.
     */
    private void getAlertDetail() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .getAlertDetail(NaviApplication.ROBOT_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AlertDetailEntity>() {
                    @Override
                    public void onSuccess(AlertDetailEntity alertDetailEntity) {
                        initDefaultSet();
                        if (alertDetailEntity != null) {
                            if (alertDetailEntity.getCode() == 2000) {
                                // Any code other than 2000 skips every visibility change, so the
                                // icons keep their previous state even though their flags and
                                // texts were just reset.
                                int count = alertDetailEntity.getData().getCount();
                                if (count > 0) {
                                    // When count is positive the loop walks every alert_code
                                    // entry; count only decides between running the loop and
                                    // hiding all icons.
                                    for (int i = 0; i < alertDetailEntity.getData().getAlert_code().size(); i++) {
                                        // The checks run in order and the first match wins, so any
                                        // code starting with 13 always goes to the Zawzs group.
                                        // MN0101900 must match exactly, while MN0101916 and
                                        // MN0101917 are prefixes. A code that matches none of them
                                        // is ignored.
                                        if (alertDetailEntity.getData().getAlert_code().get(i).getCodeX().startsWith("13")) {
                                            isHomeZawzs = true;
                                            detailZawzs = alertDetailEntity.getData().getAlert_code().get(i).getMsg();
                                        } else if (alertDetailEntity.getData().getAlert_code().get(i).getCodeX().startsWith("MN0101916")) {
                                            isHomeWhqgb = true;
                                            detailWhqgb = alertDetailEntity.getData().getAlert_code().get(i).getMsg();
                                        } else if (alertDetailEntity.getData().getAlert_code().get(i).getCodeX().startsWith("MN0101917")) {
                                            isHomeXdybz = true;
                                            detailXdybz = alertDetailEntity.getData().getAlert_code().get(i).getMsg();
                                        } else if (alertDetailEntity.getData().getAlert_code().get(i).getCodeX().startsWith("21")) {
                                            isHomeTllx = true;
                                            detailTllx = alertDetailEntity.getData().getAlert_code().get(i).getMsg();
                                        } else if (alertDetailEntity.getData().getAlert_code().get(i).getCodeX().startsWith("SR")) {
                                            isHomeCgq = true;
                                            // These groups append. Example: two SR alerts with
                                            // messages a and b give detailCgq = " a b", with a
                                            // leading space. The groups above keep only the last
                                            // message.
                                            detailCgq = detailCgq + " " + alertDetailEntity.getData().getAlert_code().get(i).getMsg();
                                        } else if (alertDetailEntity.getData().getAlert_code().get(i).getCodeX().startsWith("BN")) {
                                            isHomeJtcf = true;
                                            detailJtcf = detailJtcf + " " + alertDetailEntity.getData().getAlert_code().get(i).getMsg();
                                        } else if (alertDetailEntity.getData().getAlert_code().get(i).getCodeX().startsWith("PW")) {
                                            isHomeDcyc = true;
                                            detailDcyc = detailDcyc + " " + alertDetailEntity.getData().getAlert_code().get(i).getMsg();
                                        } else if (alertDetailEntity.getData().getAlert_code().get(i).getCodeX().startsWith("DR")) {
                                            isHomeDj = true;
                                            detailDj = detailDj + " " + alertDetailEntity.getData().getAlert_code().get(i).getMsg();
                                        } else if (alertDetailEntity.getData().getAlert_code().get(i).getCodeX().equals("MN0101900")) {
                                            isHomeSX = true;
                                            detailSX = detailSX + " " + alertDetailEntity.getData().getAlert_code().get(i).getMsg();
                                        }
                                    }
                                    // Visibility is applied once, after the loop, from the flags
                                    // the loop set.
                                    igHomeCgq.setVisibility(isHomeCgq ? View.VISIBLE : View.GONE);
                                    igHomeDcyc.setVisibility(isHomeDcyc ? View.VISIBLE : View.GONE);
                                    igHomeDj.setVisibility(isHomeDj ? View.VISIBLE : View.GONE);
                                    igHomeJtcf.setVisibility(isHomeJtcf ? View.VISIBLE : View.GONE);
                                    igHomeTllx.setVisibility(isHomeTllx ? View.VISIBLE : View.GONE);
                                    igHomeWhqgb.setVisibility(isHomeWhqgb ? View.VISIBLE : View.GONE);
                                    igHomeXdybz.setVisibility(isHomeXdybz ? View.VISIBLE : View.GONE);
                                    igHomeZawzs.setVisibility(isHomeZawzs ? View.VISIBLE : View.GONE);
                                    igHomeSx.setVisibility(isHomeSX ? View.VISIBLE : View.GONE);
                                } else {
                                    igHomeCgq.setVisibility(View.GONE);
                                    igHomeDcyc.setVisibility(View.GONE);
                                    igHomeDj.setVisibility(View.GONE);
                                    igHomeJtcf.setVisibility(View.GONE);
                                    igHomeTllx.setVisibility(View.GONE);
                                    igHomeWhqgb.setVisibility(View.GONE);
                                    igHomeXdybz.setVisibility(View.GONE);
                                    igHomeZawzs.setVisibility(View.GONE);
                                    igHomeSx.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(errorMsg);
                        igHomeCgq.setVisibility(View.GONE);
                        igHomeDcyc.setVisibility(View.GONE);
                        igHomeDj.setVisibility(View.GONE);
                        igHomeJtcf.setVisibility(View.GONE);
                        igHomeTllx.setVisibility(View.GONE);
                        igHomeWhqgb.setVisibility(View.GONE);
                        igHomeXdybz.setVisibility(View.GONE);
                        igHomeZawzs.setVisibility(View.GONE);
                        igHomeSx.setVisibility(View.GONE);
                    }
                });

    }

    //机器人异常信息信息
    private void initDefaultSet() {
        // Clears every detail string and icon flag. getAlertDetail depends on this before each
        // pass, because five groups append to their string.
        detailXdybz = "";
        detailWhqgb = "";
        detailZawzs = "";
        detailDj = "";
        detailDcyc = "";
        detailJtcf = "";
        detailCgq = "";
        detailTllx = "";
        detailSX = "";
        isHomeZawzs = false;
        isHomeWhqgb = false;
        isHomeXdybz = false;
        isHomeCgq = false;
        isHomeJtcf = false;
        isHomeDcyc = false;
        isHomeDj = false;
        isHomeSX = false;
        isHomeTllx = false;
    }

    /**
     * Drops a full-width popup under the title with the current robot entry. The arrow image
     * changes to ic_throw_bottom while the popup is open, and the dismiss listener changes it back
     * to ic_throw_top however the popup closes. Tapping the empty area only closes the popup.
     */
    private void showChoseRobot(View view) {
        ig_throw.setImageResource(R.mipmap.ic_throw_bottom);
        View popuView = LayoutInflater.from(getActivity()).inflate(R.layout.show_robot_name, null);
        PopupWindow popupWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_robot_name = popuView.findViewById(R.id.tv_robot_name);
        popuView.findViewById(R.id.viewempty).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // Choosing the robot entry clears the app-wide device list and MAC address and sets
        // vehicle_id to -1 before leaving, so polling stops asking for alerts. The vehiclesId
        // field keeps its old value. loginType "1" opens FindRobotActivity; any other value opens
        // SearchServerActivity.
        tv_robot_name.setOnClickListener(v -> {
            popupWindow.dismiss();
            // isAdded is checked after dismissing because getActivity and the jump methods need an
            // attached fragment.
            if (!isAdded()) return;
            NaviApplication.listDates.clear();
            NaviApplication.ROBOT_MAC_ADDRESS = "";
            NaviApplication.vehicle_id = -1;
            if ("1".equals(loginType)) {
                FindRobotActivity.jump(getActivity());
            } else {
                SearchServerActivity.jump(getActivity());
            }
        });
        popupWindow.setOnDismissListener(() -> {
            ig_throw.setImageResource(R.mipmap.ic_throw_top);

        });
        // Outside touches close the drop-down, which runs the dismiss listener and restores the
        // arrow.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAsDropDown(view, 0, 0, Gravity.BOTTOM);
    }

    /**
     * Stopping first means a repeated resume does not leave an older MyTimeTask posting TIMER next
     * to the new one.
     */
    @Override
    public void onResume() {
        super.onResume();
        stopTimer();
        setTimer();
    }

    /**
     * Polling stops here, so no new requests go out while the fragment is stopped. Replies already
     * in flight can still arrive, which is why several callbacks check isAdded.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopTimer();
    }

    /**
     * Builds a fresh MyTimeTask on every call, with 2000L and a TimerTask that only posts TIMER.
     * All HTTP work starts from mHandler, not inside the TimerTask.
     */
    private void setTimer() {
        task = new MyTimeTask(2000L, new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(TIMER);
            }
        });
        task.start();
    }

    /**
     * Does nothing while task is still null, as on the first onResume.
     */
    private void stopTimer() {
        if (task != null) {
            task.stop();
        }
    }


    /**
     * Polled on each tick when enabled. Code 2000 with pump == 1 opens the pump-in-progress
     * dialog, and any other pump value closes it if it is open. Null replies, other codes and
     * failures change nothing.
     */
    private void getWaterPump() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getWaterPump(NaviApplication.vehicle_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WaterPumpEntity>() {
                    @Override
                    public void onSuccess(WaterPumpEntity waterPumpEntity) {
                        // A reply can arrive after the fragment is detached, and the dialog code
                        // below needs an attached fragment and its resources.
                        if (!isAdded()) return;
                        if (waterPumpEntity != null) {
                            if (waterPumpEntity.getCode() == 2000) {
                                if (waterPumpEntity.getPump() == 1) {
                                    showDoingWaterPump();
                                } else {
                                    if (doingWaterPumpDialog != null) {
                                        if (doingWaterPumpDialog.isShowing()) {
                                            doingWaterPumpDialog.dismiss();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(errorMsg + "---" + e.getMessage());
                    }
                });

    }

    /**
     * Creates the dialog once and returns early while it is showing, so the two-second poll does
     * not rebuild it. View progress opens DrainageActivity with status 1; stop sends
     * setWaterPump(0).
     */
    private void showDoingWaterPump() {
        if (!isAdded()) return;
        if (doingWaterPumpDialog == null) {
            doingWaterPumpDialog = new OptionMaterialDialog(getActivity());
        } else {
            if (doingWaterPumpDialog.isShowing()) return;
        }
        doingWaterPumpDialog.setMessage(getString(R.string.doing_pump_message))
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.view_progress), view -> {
                    // The dialog closes before DrainageActivity opens. If the pump still reports 1
                    // after the user returns and polling resumes, the next poll opens it again.
                    doingWaterPumpDialog.dismiss();
                    startActivity(new Intent(getActivity(), DrainageActivity.class).putExtra("status", 1));
                })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.string_stop), view -> {
                    doingWaterPumpDialog.dismiss();
                    setWaterPump(0);
                }).show();
    }

    /**
     * Reuses one dialog and returns while it is showing. Both buttons only close it.
     */
    private void showStopPump() {
        if (stopPumpDialog == null) {
            stopPumpDialog = new OptionMaterialDialog(getActivity());
        } else {
            if (stopPumpDialog.isShowing()) return;
        }
        stopPumpDialog.setMessage(getString(R.string.stop_pump_message))
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.stop_pump), view -> {
                    stopPumpDialog.dismiss();
                })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.string_continue), view -> {
                    stopPumpDialog.dismiss();
                }).show();
    }

    /**
     * Shows the loading dialog during the request and hides it in both callbacks. Any non-null
     * reply has its detail shown, whatever its code.
     */
    private void setWaterPump(int pump) {
        LoadingDialogUtils.showDialog(getActivity());
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .setWaterPump(NaviApplication.vehicle_id, pump)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        LoadingDialogUtils.hideDialog(getActivity());
                        if (baseResultEntity != null) {
                            ToastUtils.showMessage(baseResultEntity.getDetail());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(getActivity());
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    /**
     * On code 2000 the reply replaces the list cached in Constants, and the first vehicle becomes
     * vehiclesId and NaviApplication.vehicle_id. An empty vehicle list leaves both ids unchanged.
     * A null reply or any other code is only logged.
     */
    private void getAllRobotInfo(String authorization) {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getAllRobotInfo(authorization)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AllRobotsInfoResultEntity>() {
                    @Override
                    public void onSuccess(AllRobotsInfoResultEntity allRobotsInfoResultEntity) {
                        if (allRobotsInfoResultEntity != null && allRobotsInfoResultEntity.getCode() == 2000) {
                            // The refreshed list is stored in Constants so that initData on a new
                            // instance starts from it.
                            Constants.allRobotsInfoResultEntity = allRobotsInfoResultEntity;
                            mAllRobotsInfoResultEntity = Constants.allRobotsInfoResultEntity;
                            List<AllRobotsInfoResultEntity.VehiclesBean> vehicles = mAllRobotsInfoResultEntity.getVehicles();
                            if (vehicles != null && vehicles.size() > 0) {
                                vehiclesBean = vehicles.get(0);
                                vehiclesId = vehiclesBean.getId();
                                NaviApplication.vehicle_id = vehiclesId;
                            }
                        } else {
                            Logger.e(getString(R.string.string_robot_not));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(errorMsg);
                    }
                });
    }

    /**
     * Asks for /data/vehicles/{vehiclesId} with the platform from RobotShowManager; with no
     * vehicle yet the path is /data/vehicles/0. A 2000 reply with platform details drives the
     * whole status area. A reply without platform details, any other code, or a failure all show
     * the not-connected texts and hide the arrow and the status button.
     */
    public void getRobotInfo() {
        HttpFactory.getInstance()
                .createService(HttpService.class, Constants.BASE_API_URL, false)
                .getRobotInfo("/data/vehicles/" + vehiclesId, RobotShowManager.getPlatform())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RobotInfoResultEntity>() {
                    @Override
                    public void onSuccess(RobotInfoResultEntity baseResultEntity) {
                        // Replies can arrive after the fragment is detached, and every UI step
                        // below needs it attached.
                        if (!isAdded()) return;
                        if (baseResultEntity != null && baseResultEntity.getCode() == 2000) {
                            // Kept sticky for the manual control push page (PromoteFragment).
                            EventBus.getDefault().postSticky(baseResultEntity);
                            // The top-level synthesis state is checked here, apart from the
                            // platform summary state used below. If both are 520 in one reply, the
                            // registration request is sent twice.
                            handleRobotState(baseResultEntity.getSynthesis_state());
                            if (baseResultEntity.getPlatform_detail() != null) {
                                // Stored so that the status button and the card act on the state
                                // this reply shows.
                                synthesisState = baseResultEntity.getPlatform_detail().getSummary_state();
                                common_state = baseResultEntity.getPlatform_detail().getCommon_state();
                                tv_status.setText(baseResultEntity.getPlatform_detail().getSummary_state_detail());
                                tv_status_info.setText(baseResultEntity.getPlatform_detail().getSummary_describe_detail());
                                // demo_mode and the maintenance values are written to
                                // NaviApplication, where code outside this class can read them.
                                NaviApplication.demo_mode = baseResultEntity.getPlatform_detail().getDemo_mode();
                                // The maintenance fields and the water-clear row change only when
                                // maintenance details are present; otherwise the row keeps its
                                // last visibility.
                                if (baseResultEntity.getPlatform_detail().getMaintenance_detail() != null) {
                                    NaviApplication.remaining_days = baseResultEntity.getPlatform_detail().getMaintenance_detail().getRemaining_days();
                                    NaviApplication.remaining_percentage = baseResultEntity.getPlatform_detail().getMaintenance_detail().getRemaining_percentage();

                                    NaviApplication.atomizer_run_days = baseResultEntity.getPlatform_detail().getMaintenance_detail().getAtomizer_run_days();
                                    if (!TextUtils.equals("xiaodu", "penguin")
                                            && !TextUtils.equals("xiaodu", "uvdr")) {
                                        // Example: remaining_percentage 0 shows the water-clear
                                        // row and 1 or more hides it. The penguin and uvdr branch
                                        // always hides it.
                                        if (baseResultEntity.getPlatform_detail().getMaintenance_detail().getRemaining_percentage() == 0) {
                                            ll_waterclear.setVisibility(View.VISIBLE);
                                        } else {
                                            ll_waterclear.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ll_waterclear.setVisibility(View.GONE);
                                    }

                                }
                                // An empty name also clears the name stored in RobotShowManager,
                                // so it does not keep the previous robot's name.
                                if (!TextUtils.isEmpty(baseResultEntity.getName())) {
                                    tv_robot_name.setText(baseResultEntity.getName());
                                    RobotShowManager.setRobotName(baseResultEntity.getName());
                                } else {
                                    tv_robot_name.setText(getString(R.string.no_connect_robot));
                                    RobotShowManager.setRobotName("");
                                }
                                // Runs after synthesisState and common_state are updated above,
                                // because handleVehiclesState, handleSummaryStatus and the dialogs
                                // they open read the new values.
                                handlerPower(baseResultEntity);
                                handleVehiclesState(synthesisState);
                                handleSummaryStatus(baseResultEntity, synthesisState);
                                handleDeviceFaulty(baseResultEntity);
                                handleMotor(baseResultEntity);
                                // Clock drift is checked once, after the first reply that reaches
                                // this branch.
                                if (isFirsGetRobotTime) {
                                    isFirsGetRobotTime = false;
                                    getRobotTime();
                                }

                            } else {
                                // A reply without platform details is shown the same way as no
                                // robot connection.
                                iv_home_right_arrow.setVisibility(View.GONE);
                                btn_status.setVisibility(View.GONE);
                                tv_status.setText(R.string.no_connect_robot);
                                tv_status_info.setText("");
                                tv_robot_name.setText(getString(R.string.no_connect_robot));
                            }
                        } else {
                            iv_home_right_arrow.setVisibility(View.GONE);
                            btn_status.setVisibility(View.GONE);
                            tv_status.setText(R.string.no_connect_robot);
                            tv_status_info.setText("");
                            tv_robot_name.setText(getString(R.string.no_connect_robot));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(e.getMessage() + errorMsg);
                        // The log line always runs, but the UI updates need an attached fragment
                        // because a failure can arrive after detach.
                        if (isAdded()) {
                            iv_home_right_arrow.setVisibility(View.GONE);
                            btn_status.setVisibility(View.GONE);
                            tv_status.setText(R.string.no_connect_robot);
                            tv_status_info.setText("");
                            tv_robot_name.setText(getString(R.string.no_connect_robot));
                        }
                    }
                });

    }


    /**
     * Only 520 triggers an action: a registration request with status 1 for the current
     * vehiclesId. Any other value does nothing.
     */
    private void handleRobotState(int state) {
        if (state == 520) {
            registerVehicles(1, vehiclesId);
        }
    }

    /**
     * Rebuilds faultyDetailsStr from scratch on each reply. Each fault becomes a bullet line with
     * its code in brackets and an indented detail line. Example: code E1 with detail x gives "•
     * [E1]\n   x\n". An empty list gives an empty string.
     */
    private void handleDeviceFaulty(RobotInfoResultEntity baseResultEntity) {
        List<RobotInfoResultEntity.FaultyDetailsBean> faulty_details = baseResultEntity.getFaulty_details();
        StringBuffer stringBuffer = new StringBuffer();
        for (RobotInfoResultEntity.FaultyDetailsBean faultyDetailsBean : faulty_details) {
            String faulty_code = faultyDetailsBean.getFaulty_code();
            String faulty_detail = faultyDetailsBean.getFaulty_detail();
            stringBuffer.append("•" + "  " + "[" + faulty_code + "]" + "\n" + "   " + faulty_detail + "\n");
        }
        faultyDetailsStr = stringBuffer.toString();
    }

    /**
     * Handles emergency-stop codes. 420 closes the other task dialogs and shows the emergency-open
     * dialog. 421 does the same and shows the emergency-close dialog. 520 registers the vehicle and
     * leaves the dialogs as they are. Any other code closes both emergency dialogs.
     */
    private void handleVehiclesState(int state) {
        if (state == 520) {
            registerVehicles(1, vehiclesId);
        } else if (state == 420) {
            if (buildMapDialog != null && isShowBuildMapDialog) {
                buildMapDialog.dismiss();
            }
            if (deployingDialog != null && isShowDeployingDialog) {
                deployingDialog.dismiss();
            }
            if (insuranceClosedDialog != null && isShowinsuranceClosedDialog) {
                insuranceClosedDialog.dismiss();
            }
            if (findPeopleDialog != null && isShowfindPeopleDialog) {
                findPeopleDialog.dismiss();
            }
            if (findBstaclesDialog != null && isShowfindBstaclesDialog) {
                findBstaclesDialog.dismiss();
            }
            if (collisionDialog != null && isShowcollisionDialog) {
                collisionDialog.dismiss();
            }
            if (emergencyCloseDialog != null && isShowEmergencyCloseDialog) {
                emergencyCloseDialog.dismiss();
            }
            // The positioning dialog is tracked through isShowing() rather than a flag, because it
            // is a different dialog type with no isShow field.
            if (initPositioningOptionBottomDialog != null && initPositioningOptionBottomDialog.isShowing()) {
                initPositioningOptionBottomDialog.dismiss();
            }
            showEmergencyOpenDialog();
        } else if (state == 421) {
            if (buildMapDialog != null && isShowBuildMapDialog) {
                buildMapDialog.dismiss();
            }
            if (deployingDialog != null && isShowDeployingDialog) {
                deployingDialog.dismiss();
            }
            if (emergencyOpenDialog != null && isShowEmergencyOpenDialog) {
                emergencyOpenDialog.dismiss();
            }
            if (insuranceClosedDialog != null && isShowinsuranceClosedDialog) {
                insuranceClosedDialog.dismiss();
            }
            if (findPeopleDialog != null && isShowfindPeopleDialog) {
                findPeopleDialog.dismiss();
            }
            if (findBstaclesDialog != null && isShowfindBstaclesDialog) {
                findBstaclesDialog.dismiss();
            }
            if (collisionDialog != null && isShowcollisionDialog) {
                collisionDialog.dismiss();
            }
            if (initPositioningOptionBottomDialog != null && initPositioningOptionBottomDialog.isShowing()) {
                initPositioningOptionBottomDialog.dismiss();
            }
            showEmergencyCloseDialog();
        } else {
            if (emergencyCloseDialog != null && isShowEmergencyCloseDialog) {
                emergencyCloseDialog.dismiss();
            }
            if (emergencyOpenDialog != null && isShowEmergencyOpenDialog) {
                emergencyOpenDialog.dismiss();
            }
        }
    }


    /**
     * Runs only when motor_status is not 0 and the reset dialog is not already open. It keeps the
     * reported faulty codes that also appear in motorFaultyCode, in reported order, and joins them
     * with a trailing comma. Example: [DR1001303, X9, DR1001310] gives "DR1001303,DR1001310," for
     * showResetMotorDialog.
     */
    private void handleMotor(RobotInfoResultEntity baseResultEntity) {
        int motor_status = baseResultEntity.getMotor_status();
        if (motor_status != 0) {
            // The flag stops the dialog from being rebuilt on every poll while the motor stays
            // faulted.
            if (isShowResetMotorDialog) return;
            List<String> faulty_code = baseResultEntity.getFaulty_code();
            List<String> faultyCode = new ArrayList<>();// faulty_code里面存在的motorFaultyCode
            // For each reported code the inner loop scans all of motorFaultyCode, so a code
            // reported twice is listed twice.
            for (String fcode : faulty_code) {
                for (String mcode : motorFaultyCode) {
                    if (fcode.equals(mcode)) {
                        faultyCode.add(fcode);
                    }
                }
            }
            // If no reported code matches, no dialog appears even though motor_status is not 0.
            if (faultyCode.size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (String str : faultyCode) {
                    stringBuffer.append(str + ",");
                }
                showResetMotorDialog(stringBuffer.toString());
            }
        }

    }

    /**
     * The parameter vehiclesId hides the field of the same name. The value passed in is used, not
     * the field.
     */
    private void registerVehicles(int registerStatus, int vehiclesId) {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .registVehicles(registerStatus, vehiclesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    // Both callbacks are empty, so the result is neither shown nor retried. The
                    // next poll that still reports 520 sends the request again.
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    /**
     * 更新电量信息
     */
    private void handlerPower(RobotInfoResultEntity baseResultEntity) {
        if (!isAdded()) return;
        // Power is cut to an int and mapped to one of six icons: 0 to 20 use color_d96e54, and
        // higher values use color_b3174746. Example: 55.9 becomes 55 and shows ic_home_power_60. A
        // value below 0 or above 100 changes neither the icon nor the colour, but it is still
        // written as text.
        int power = (int) baseResultEntity.getPower();
        if (power == 0) {
            igProgress.setImageResource(R.mipmap.ic_home_power_0);
            tvPower.setTextColor(mContext.getResources().getColor(R.color.color_d96e54));
        } else if (power >= 0 && power <= 20) {
            igProgress.setImageResource(R.mipmap.ic_home_power_20);
            tvPower.setTextColor(mContext.getResources().getColor(R.color.color_d96e54));
        } else if (power > 20 && power <= 40) {
            igProgress.setImageResource(R.mipmap.ic_home_power_40);
            tvPower.setTextColor(mContext.getResources().getColor(R.color.color_b3174746));
        } else if (power > 40 && power <= 60) {
            igProgress.setImageResource(R.mipmap.ic_home_power_60);
            tvPower.setTextColor(mContext.getResources().getColor(R.color.color_b3174746));
        } else if (power > 60 && power <= 80) {
            igProgress.setImageResource(R.mipmap.ic_home_power_80);
            tvPower.setTextColor(mContext.getResources().getColor(R.color.color_b3174746));
        } else if (power > 80 && power <= 100) {
            igProgress.setImageResource(R.mipmap.ic_home_power_100);
            tvPower.setTextColor(mContext.getResources().getColor(R.color.color_b3174746));
        }
        tvPower.setText(power + "%");
    }

    /**
     * 设置不同状态下的UI显示
     */
    private void handleSummaryStatus(RobotInfoResultEntity baseResultEntity, int status) {
        // First closes any state dialog whose status is no longer current, so a dialog opened for
        // 320, 309, 410, 264, 261 or 265 closes on the first poll with another status.
        if (status != 320) {
            if (buildMapDialog != null && isShowBuildMapDialog) {
                buildMapDialog.dismiss();
            }
        }
        if (status != 309) {
            if (deployingDialog != null && isShowDeployingDialog) {
                deployingDialog.dismiss();
            }
        }
        if (status != 410) {
            if (collisionDialog != null && isShowcollisionDialog) {
                collisionDialog.dismiss();
            }
        }
        if (status != 264) {
            if (findBstaclesDialog != null && isShowfindBstaclesDialog) {
                findBstaclesDialog.dismiss();
            }
        }
        if (status != 261) {
            if (findPeopleDialog != null && isShowfindPeopleDialog) {
                findPeopleDialog.dismiss();
            }
            // Leaving 261 re-arms the automatic find-people dialog. Example: a 261 poll opens it;
            // confirm clears the flag, so further 261 polls stay quiet; a 200 poll sets the flag;
            // the next 261 poll opens it again.
            isAutoShowfindPeopleDialog = true;
        }
        if (status != 265) {
            if (insuranceClosedDialog != null && isShowinsuranceClosedDialog) {
                insuranceClosedDialog.dismiss();
            }
            // The same re-arm rule applies to status 265 and the insurance-closed dialog.
            isAutoShowInsuranceClosedDialog = true;
        }
        // The chain below sets only the arrow and the status button, plus the automatic dialogs
        // for 261, 265, 309 and 320 and the first positioning dialog for 313. A status that is not
        // listed hides both the arrow and the button.
        if (status == 200) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 201) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 202) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 100) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 251) {
            iv_home_right_arrow.setVisibility(View.VISIBLE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 254) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.VISIBLE);
            btn_status.setText(getResources().getString(R.string.recharge));
        } else if (status == 253) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.VISIBLE);
            btn_status.setText(getResources().getString(R.string.start_work));
        } else if (status == 252) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.VISIBLE);
            btn_status.setText(getResources().getString(R.string.recharge));
        } else if (status == 205) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.VISIBLE);
            btn_status.setText(getResources().getString(R.string.recharge));
        } else if (status == 255) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.VISIBLE);
            btn_status.setText(getResources().getString(R.string.start_work));
        } else if (status == 256) {
            iv_home_right_arrow.setVisibility(View.VISIBLE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 260) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 261) {
            iv_home_right_arrow.setVisibility(View.VISIBLE);
            btn_status.setVisibility(View.GONE);
            // The dialog opens only while re-armed, under the 261 rule above.
            if (isAutoShowfindPeopleDialog) {
                showFindPeopleDialog();
            }
        } else if (status == 262) {
            iv_home_right_arrow.setVisibility(View.VISIBLE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 410) {
            iv_home_right_arrow.setVisibility(View.VISIBLE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 264) {
            iv_home_right_arrow.setVisibility(View.VISIBLE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 265) {
            iv_home_right_arrow.setVisibility(View.VISIBLE);
            btn_status.setVisibility(View.GONE);
            if (isAutoShowInsuranceClosedDialog) {
                showInsuranceClosedDialog();
            }
        } else if (status == 266) {
            // For 266 and 267 the button depends on charge_status: 0 or 10 shows recharge, and any
            // other value hides both the arrow and the button.
            if (baseResultEntity.getCharge_status() == 0 || baseResultEntity.getCharge_status() == 10) {
                iv_home_right_arrow.setVisibility(View.GONE);
                btn_status.setVisibility(View.VISIBLE);
                btn_status.setText(getResources().getString(R.string.recharge));
            } else {
                iv_home_right_arrow.setVisibility(View.GONE);
                btn_status.setVisibility(View.GONE);
            }
        } else if (status == 267) {
            if (baseResultEntity.getCharge_status() == 0 || baseResultEntity.getCharge_status() == 10) {
                iv_home_right_arrow.setVisibility(View.GONE);
                btn_status.setVisibility(View.VISIBLE);
                btn_status.setText(getResources().getString(R.string.recharge));
            } else {
                iv_home_right_arrow.setVisibility(View.GONE);
                btn_status.setVisibility(View.GONE);
            }
        } else if (status == 300) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 305) {
            iv_home_right_arrow.setVisibility(View.VISIBLE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 308) {
            iv_home_right_arrow.setVisibility(View.VISIBLE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 309) {
            iv_home_right_arrow.setVisibility(View.VISIBLE);
            btn_status.setVisibility(View.GONE);
            // 309 and 320 call their tip dialog on every poll, and the isShow flag inside each
            // keeps it to a single copy.
            showDeployingTipDialog();
        } else if (status == 310) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 311) {
            iv_home_right_arrow.setVisibility(View.VISIBLE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 312) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 313) {
            iv_home_right_arrow.setVisibility(View.VISIBLE);
            btn_status.setVisibility(View.GONE);
            // Only the first 313 poll builds the positioning dialog; later 313 polls leave it
            // alone.
            if (isFirstInit) {
                initPositioningOptionBottomDialog = new InitPositioningOptionBottomDialog(getActivity());
                isFirstInit = false;
            }
        } else if (status == 320) {
            iv_home_right_arrow.setVisibility(View.VISIBLE);
            btn_status.setVisibility(View.GONE);
            showBuildMapTipDialog();
        } else if (status == 400) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 401) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 420) {
            iv_home_right_arrow.setVisibility(View.VISIBLE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 421) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 430) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 431) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.VISIBLE);
            btn_status.setText(getResources().getString(R.string.recharge));
        } else if (status == 490) {
            iv_home_right_arrow.setVisibility(View.VISIBLE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 501) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 502) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 510) {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 520) {
            iv_home_right_arrow.setVisibility(View.VISIBLE);
            btn_status.setVisibility(View.GONE);
        } else if (status == 515) {
            iv_home_right_arrow.setVisibility(View.VISIBLE);
            btn_status.setVisibility(View.GONE);
        } else {
            iv_home_right_arrow.setVisibility(View.GONE);
            btn_status.setVisibility(View.GONE);
        }


    }

    /**
     * Maps the status behind the button to an action. 253 and 255, which are labelled start_work,
     * go to showDialog(2). The recharge-labelled states 252, 205, 254, 266, 267 and 431, plus 261
     * and 251, go to showDialog(1). Any other status ignores the tap.
     */
    private void handleStatusButtonListener(int status) {
        if (status == 253) {
            showDialog(2);
        } else if (status == 252) {
            showDialog(1);
        } else if (status == 205) {
            showDialog(1);
        } else if (status == 254) {
            showDialog(1);
        } else if (status == 261) {
            showDialog(1);
        } else if (status == 266) {
            showDialog(1);
        } else if (status == 267) {
            showDialog(1);
        } else if (status == 255) {
            showDialog(2);
        } else if (status == 431) {
            showDialog(1);
        } else if (status == 251) {
            showDialog(1);
        }
    }

    /**
     * Maps a tap on the status card to a screen or dialog, using the status of the last poll.
     * Statuses not listed here, such as 420 or 520, ignore the tap.
     */
    private void handleStatusLayoutListener(int status) {
        if (status == 308) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", "file:///android_asset/html/index.html#/deployultraviolet");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (status == 309) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", "file:///android_asset/html/index.html#/deployultraviolet");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (status == 313) {
            // Unlike the automatic path, a tap builds a new positioning dialog each time, unless
            // one is already showing.
            if (initPositioningOptionBottomDialog != null && initPositioningOptionBottomDialog.isShowing())
                return;
            initPositioningOptionBottomDialog = new InitPositioningOptionBottomDialog(getActivity());
        } else if (status == 311) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", "file:///android_asset/html/index.html#tool/buildmap/choosecar");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (status == 320) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", "file:///android_asset/html/index.html#tool/buildmap/choosecar");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (status == 490) {
            showDeviceFaultDialog();
        } else if (status == 515) {
            startActivity(new Intent(getActivity(), RobotUpgradeActivity.class));
        } else if (status == 305) {
            showCancleAllTaskDialog();
        } else if (status == 262) {
            showCancleAllTaskDialog();
        } else if (status == 251) {
            showWorkAndRechargeDialog();
        } else if (status == 256) {
            showWorkAndRechargeDialog();
        } else if (status == 261) {
            showFindPeopleDialog();
        } else if (status == 410) {
            showCollisionDialog();
        } else if (status == 264) {
            showFindBstaclesDialog();
        } else if (status == 265) {
            showInsuranceClosedDialog();
        }

    }

    /**
     * Returns when the dialog is already open, by flag or by isShowing. Give up closes it and
     * calls cancelAllTask. Confirm closes it and clears isAutoShowInsuranceClosedDialog, so polls
     * in 265 stop reopening it, although a tap on the card still can.
     */
    private void showInsuranceClosedDialog() {
        if (isShowinsuranceClosedDialog) return;
        if (insuranceClosedDialog == null) {
            insuranceClosedDialog = new OptionMaterialDialog(getActivity());
        } else {
            if (insuranceClosedDialog.isShowing()) return;
        }
        insuranceClosedDialog.setTitle(getString(R.string.string_insuranceClosed_tite))
                .setMessage(getString(R.string.string_insuranceClosed_message))
                .setNegativeButton(getString(R.string.string_giveup_task), view -> {
                    insuranceClosedDialog.dismiss();
                    // The dialog is closed before cancelAllTask is sent; the request's result only
                    // appears as a toast.
                    cancelAllTask();
                })
                .setPositiveButton(getString(R.string.confirm), view -> {
                    insuranceClosedDialog.dismiss();
                    isAutoShowInsuranceClosedDialog = false;
                })
                .setOnDismissListener(dialog -> isShowinsuranceClosedDialog = false)
                .setCanceledOnTouchOutside(false).show();
        // The flag is set after show(), and the dismiss listener registered in the same chain
        // clears it.
        isShowinsuranceClosedDialog = true;
    }

    /**
     * Opened only from a card tap in status 264, and closed by handleSummaryStatus once the status
     * changes. Give up also calls cancelAllTask; confirm only closes it.
     */
    private void showFindBstaclesDialog() {
        if (isShowfindBstaclesDialog) return;
        if (findBstaclesDialog == null) {
            findBstaclesDialog = new OptionMaterialDialog(getActivity());
        } else {
            if (findBstaclesDialog.isShowing()) return;
        }

        String content = "";
        if (common_state == 253) {
            content = getString(R.string.string_findBstacles_message);
        } else {
            content = getString(R.string.string_findBstacles_message);
        }

        findBstaclesDialog.setTitle(getString(R.string.string_findBstacles_tite))
                .setMessage(content)
                .setNegativeButton(getString(R.string.string_giveup_task), view -> {
                    findBstaclesDialog.dismiss();
                    cancelAllTask();
                })
                .setPositiveButton(getString(R.string.confirm), view -> findBstaclesDialog.dismiss())
                .setOnDismissListener(dialog -> isShowfindBstaclesDialog = false)
                .setCanceledOnTouchOutside(false).show();
        isShowfindBstaclesDialog = true;
    }

    /**
     * Opened only from a card tap in status 410, and closed by handleSummaryStatus once the status
     * changes. Give up also calls cancelAllTask; confirm only closes it.
     */
    private void showCollisionDialog() {
        if (isShowcollisionDialog) return;
        if (collisionDialog == null) {
            collisionDialog = new OptionMaterialDialog(getActivity());
        } else {
            if (collisionDialog.isShowing()) return;
        }

        String content = "";
        if (common_state == 254) {
            content = getString(R.string.string_fcollision_message);
        } else {
            content = getString(R.string.string_fcollision_message);
        }

        collisionDialog.setTitle(getString(R.string.string_collision_tite))
                .setMessage(content)
                .setNegativeButton(getString(R.string.string_giveup_task), view -> {
                    collisionDialog.dismiss();
                    cancelAllTask();
                })
                .setPositiveButton(getString(R.string.confirm), view -> collisionDialog.dismiss())
                .setCanceledOnTouchOutside(false)
                .setOnDismissListener(dialog -> isShowcollisionDialog = false).show();
        isShowcollisionDialog = true;
    }

    /**
     * Opened automatically in 261 while re-armed, or by a card tap. Confirm clears
     * isAutoShowfindPeopleDialog so that polls stop reopening it until the status changes and
     * comes back. Give up also calls cancelAllTask.
     */
    private void showFindPeopleDialog() {
        if (isShowfindPeopleDialog) return;
        if (findPeopleDialog == null) {
            findPeopleDialog = new OptionMaterialDialog(getActivity());
        } else {
            if (findPeopleDialog.isShowing()) return;
        }
        findPeopleDialog.setTitle(getString(R.string.string_find_people_title))
                .setMessage(getString(R.string.string_find_people_message))
                .setNegativeButton(getString(R.string.string_giveup_task), view -> {
                    findPeopleDialog.dismiss();
                    cancelAllTask();
                })
                .setPositiveButton(getString(R.string.confirm), view -> {
                    findPeopleDialog.dismiss();
                    isAutoShowfindPeopleDialog = false;
                })
                .setCanceledOnTouchOutside(false)
                .setOnDismissListener(dialog -> isShowfindPeopleDialog = false).show();
        isShowfindPeopleDialog = true;
    }

    /**
     * Sends the vehiclesId field as a string rather than NaviApplication.vehicle_id. After
     * showChoseRobot sets vehicle_id to -1, the field still holds the previous id. Code 2000 shows
     * execution_succeed, and any other code shows execution_failed.
     */
    private void oneKeyReturn() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .oneKeyReturn(String.valueOf(vehiclesId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        if (baseResultEntity != null) {
                            if (baseResultEntity.getCode() == 2000) {
                                ToastUtils.showMessage(getString(R.string.execution_succeed));
                            } else {
                                ToastUtils.showMessage(getString(R.string.execution_failed));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.showMessage(errorMsg);
                        Logger.e(e.toString());
                    }
                });
    }

    /**
     * Type 1 asks for confirmation and sends oneKeyReturn on confirm; an outside touch cancels it.
     * Any other type goes to StartDisinfectActivity, except that the branch comparing xiaodu with
     * uvdr shows the disinfect tip first when a MAC address is set.
     */
    public void showDialog(int type) {
        if (type == 1) {
            // This dialog is built fresh on each call instead of being kept in a field.
            OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(getActivity());
            mMaterialDialog
                    .setMessage(getString(R.string.confirm_execute))
                    .setPositiveButtonTextColor(R.color.color_theme)
                    .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMaterialDialog.dismiss();
                            oneKeyReturn();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), view -> mMaterialDialog.dismiss())
                    .setCanceledOnTouchOutside(true)
                    .show();
        } else {
            if(TextUtils.equals("xiaodu", "uvdr")){
                if (!TextUtils.isEmpty(NaviApplication.ROBOT_MAC_ADDRESS)) {
                    showDisinfectTipDialog();
                }else{
                    jumpChoseArea();
                }
            }else{
                jumpChoseArea();
            }
        }
    }

    /**
     * Reuses one dialog without checking whether it is showing. Confirm continues to
     * StartDisinfectActivity; cancel only closes it.
     */
    private void showDisinfectTipDialog() {
        if (disinfectTipDialog == null) {
            disinfectTipDialog = new OptionMaterialDialog(getActivity());
        }
        disinfectTipDialog.setTitle(getString(R.string.string_disinfectTip_title))
                .setMessage(getString(R.string.string_disinfectTip_content))
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.confirm), view -> {
                    disinfectTipDialog.dismiss();
                    jumpChoseArea();
                })
                .setNegativeButton(getString(R.string.cancel), view -> disinfectTipDialog.dismiss())
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * The content view is set and shown before getCustomView looks up the two rows, and their
     * listeners are set again on every show. Work follows the same path as showDialog(2). Recharge
     * closes this dialog and opens the showDialog(1) confirm.
     */
    private void showWorkAndRechargeDialog() {
        if (workAndRechargeDialog == null) {
            workAndRechargeDialog = new OptionHomeDialog(getActivity());
        } else {
            if (workAndRechargeDialog.isShowing()) return;
        }
        workAndRechargeDialog.setContentView(R.layout.work_recharge).setCanceledOnTouchOutside(true).show();
        TextView tv_work = (TextView) workAndRechargeDialog.getCustomView(R.id.tv_work);
        TextView tv_recharge = (TextView) workAndRechargeDialog.getCustomView(R.id.tv_recharge);
        tv_work.setOnClickListener(v -> {
            workAndRechargeDialog.dismiss();
            if(TextUtils.equals("xiaodu", "uvdr")){
                if (!TextUtils.isEmpty(NaviApplication.ROBOT_MAC_ADDRESS)) {
                    showDisinfectTipDialog();
                }else{
                    jumpChoseArea();
                }
            }else{
                jumpChoseArea();
            }
        });
        tv_recharge.setOnClickListener(v -> {
            workAndRechargeDialog.dismiss();
            showDialog(1);
        });

    }

    private void jumpChoseArea() {
        startActivity(new Intent(getActivity(), StartDisinfectActivity.class));
    }

    /**
     * Reached from the manual-control row and from a card tap in 305 or 262. Confirm calls
     * manualControl, which opens ManualControlActivity only after a 2000 reply. The dismiss
     * listener is empty.
     */
    public void showCancleAllTaskDialog() {
        if (cancleAllTaskDialog == null) {
            cancleAllTaskDialog = new OptionMaterialDialog(getActivity());
        } else {
            if (cancleAllTaskDialog.isShowing()) return;
        }
        cancleAllTaskDialog
                .setMessage(getString(R.string.cancel_task_message))
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancleAllTaskDialog.dismiss();
                        manualControl();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancleAllTaskDialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .show();
    }

    /**
     * Sends manualControl with NaviApplication.vehicle_id and 1. A null reply or any other code
     * just hides the loading dialog with no message; a failure shows operation_failed.
     */
    private void manualControl() {
        LoadingDialogUtils.showDialog(getActivity());
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .manualControl(NaviApplication.vehicle_id, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        LoadingDialogUtils.hideDialog(getActivity());
                        if (baseResultEntity != null) {
                            if (baseResultEntity.getCode() == 2000) {
                                startActivity(new Intent(getActivity(), ManualControlActivity.class));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(getActivity());
                        ToastUtils.showMessage(getString(R.string.operation_failed));
                    }
                });
    }

    /**
     * Uses a plain Observer, so there is no loading dialog and errors arrive in onError, which
     * shows operation_failed. A 2000 reply shows the server detail.
     */
    private void cancelAllTask() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .cancelAllTask(String.valueOf(NaviApplication.vehicle_id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        if (baseResultEntity != null) {
                            if (baseResultEntity.getCode() == 2000) {
                                ToastUtils.showMessage(baseResultEntity.getDetail());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(getActivity(), getString(R.string.operation_failed));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * This dialog does not check isShowing(). It relies only on its isShow flag.
     */
    public void showDeployingTipDialog() {
        if (isShowDeployingDialog) return;
        if (null == deployingDialog) {
            deployingDialog = new OptionMaterialDialog(getActivity());
        }
        // Continue closes the dialog and opens the deploy web page. End immediately sends
        // changeDeployState(0). handleSummaryStatus closes the dialog once the status leaves 309.
        deployingDialog.setTitle(getString(R.string.deploying_title))
                .setMessage(getString(R.string.deploying_tips))
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.continue_deploy), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deployingDialog.dismiss();
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("webUrl", "file:///android_asset/html/index.html#/deployultraviolet");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(getString(R.string.end_immediately), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deployingDialog.dismiss();
                        changeDeployState(0);
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setOnDismissListener(dialog -> isShowDeployingDialog = false)
                .show();
        isShowDeployingDialog = true;
    }

    /**
     * The same pattern for status 320: one copy guarded by isShowBuildMapDialog. Continue opens
     * the build-map web page, end immediately calls closeBuildMap, and handleSummaryStatus closes
     * the dialog when the status moves on.
     */
    public void showBuildMapTipDialog() {
        if (isShowBuildMapDialog) return;
        if (null == buildMapDialog) {
            buildMapDialog = new OptionMaterialDialog(getActivity());
        }
        buildMapDialog.setTitle(getString(R.string.build_map_title))
                .setMessage(getString(R.string.build_map_tips))
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.continue_build_map), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buildMapDialog.dismiss();
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("webUrl", "file:///android_asset/html/index.html#tool/buildmap/choosecar");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(getString(R.string.end_immediately), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buildMapDialog.dismiss();
                        closeBuildMap();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isShowBuildMapDialog = false;
                    }
                })
                .show();
        isShowBuildMapDialog = true;
    }

    /**
     * This dialog has no buttons and cannot be cancelled by an outside touch. handleVehiclesState
     * closes it when the status leaves 420 for any code other than 520.
     */
    public void showEmergencyOpenDialog() {
        // The flag alone blocks a second show while the first is open, and only the dismiss
        // listener clears it.
        if (isShowEmergencyOpenDialog) return;
        if (null == emergencyOpenDialog) {
            emergencyOpenDialog = new OptionMaterialDialog(getActivity());
        }
        emergencyOpenDialog.setTitle(getString(R.string.stop_down_title))
                .setMessage(getString(R.string.stop_down_content))
                .setCanceledOnTouchOutside(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isShowEmergencyOpenDialog = false;
                    }
                })
                .show();
        isShowEmergencyOpenDialog = true;
    }

    /**
     * Continue sends 0 and give-up sends 1 as is_cancel_task. The dialog stays open until a 2000
     * response, or until the status leaves 421 for any code other than 520.
     */
    public void showEmergencyCloseDialog() {
        if (isShowEmergencyCloseDialog) return;
        if (null == emergencyCloseDialog) {
            emergencyCloseDialog = new OptionMaterialDialog(getActivity());
        }
        emergencyCloseDialog.setTitle(getString(R.string.stop_on_title))
                .setMessage(getString(R.string.stop_on_content))
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.continue_task), new View.OnClickListener() {
                    // Neither button closes the dialog. relieveScram closes it after a 2000 reply,
                    // so after a failure the dialog stays and the user can press again.
                    @Override
                    public void onClick(View v) {
                        relieveScram(0);
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.give_up_task), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        relieveScram(1);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isShowEmergencyCloseDialog = false;
                    }
                })
                .show();
        isShowEmergencyCloseDialog = true;
    }

    /**
     * Hides the loading dialog two seconds after the reply, whatever the outcome. On code 2000 it
     * shows operation_success and closes the emergency-close dialog, whose dismiss listener clears
     * isShowEmergencyCloseDialog. Other codes leave the dialog open without a message.
     */
    private void relieveScram(int is_cancel_task) {
        LoadingDialogUtils.showDialog(getActivity());
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .relieveScram(NaviApplication.vehicle_id, is_cancel_task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        // This handler runs on the main thread because of observeOn, so the
                        // loading dialog is hidden two seconds later through mHandler instead of
                        // blocking the screen.
                        mHandler.postDelayed(() -> LoadingDialogUtils.hideDialog(getActivity()), 2 * 1000);
                        if (baseResultEntity != null) {
                            if (baseResultEntity.getCode() == 2000) {
                                ToastUtils.show(getActivity(), getResources().getString(R.string.operation_success));
                                emergencyCloseDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d(e.toString());
                        String failedMsg = getResources().getString(R.string.operation_failed);
                        // The failure toast is delayed by the same two seconds, together with
                        // hiding the loading dialog.
                        mHandler.postDelayed(() -> {
                            ToastUtils.showMessage(failedMsg);
                            LoadingDialogUtils.hideDialog(getActivity());
                        }, 2 * 1000);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The message is faultyDetailsStr at the time of the tap, which is the fault list from the
     * last successful poll. It does not change while the dialog is open.
     */
    public void showDeviceFaultDialog() {
        if (isShowDeviceFaultDialog) return;
        if (null == deviceFaultDialog) {
            deviceFaultDialog = new OptionMaterialDialog(getActivity());
        }
        deviceFaultDialog.setTitle(getString(R.string.device_fault))
                .setMessage(faultyDetailsStr)
                .setCanceledOnTouchOutside(false)
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deviceFaultDialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isShowDeviceFaultDialog = false;
                    }
                })
                .show();
        isShowDeviceFaultDialog = true;
    }

    /**
     * No flag check here; handleMotor checks isShowResetMotorDialog before calling. Example: the
     * argument "DR1001303," gives the failure-code text, then "DR1001303,", then the motor content
     * text. The button sends resetMotor without closing the dialog, and resetMotor closes it on a
     * 2000 reply.
     */
    public void showResetMotorDialog(String faultyCode) {
        String code = getString(R.string.string_failure_code) + faultyCode + getString(R.string.motor_falty_content);
        if (null == resetMotorDialog) {
            resetMotorDialog = new OptionMaterialDialog(getActivity());
        }
        resetMotorDialog.setTitle(getString(R.string.motor_falty_title))
                .setMessage(code)
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.motor_falty_button), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetMotor();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setOnDismissListener(dialog -> isShowResetMotorDialog = false)
                .show();
        isShowResetMotorDialog = true;

    }

    /**
     * Failures and non-2000 replies leave the reset dialog open, so the reset can be tried again.
     * Failures also show the error message.
     */
    private void resetMotor() {
        LoadingDialogUtils.showDialog(getActivity());
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .resetMotor(NaviApplication.vehicle_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        LoadingDialogUtils.hideDialog(getActivity());
                        if (baseResultEntity != null) {
                            if (baseResultEntity.getCode() == 2000) {
                                resetMotorDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(getActivity());
                        ToastUtils.showMessage(errorMsg);
                        LogUtil.d(e.toString());
                    }
                });
    }

    /**
     * Only getRobotTime calls this, once per fragment instance. Calibrate opens SyncTimeActivity;
     * not processing only closes the dialog.
     */
    public void showSyncTimeDialog() {
        if (isShowsyncTimeDialog) return;
        if (null == syncTimeDialog) {
            syncTimeDialog = new OptionMaterialDialog(getActivity());
        }
        syncTimeDialog.setMessage(getString(R.string.calibrate_tips))
                .setPositiveButtonTextColor(R.color.color_theme)
                .setNegativeButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.calibrate), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        syncTimeDialog.dismiss();
                        startActivity(new Intent(getActivity(), SyncTimeActivity.class));
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.not_processing), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        syncTimeDialog.dismiss();
                    }
                })
                .setOnDismissListener(dialog -> isShowsyncTimeDialog = false)
                .show();
        isShowsyncTimeDialog = true;
    }

    /**
     * Calls closeBuildMap4 when RobotShowManager.isVersionUpFour() is true and closeBuildMap
     * otherwise, both with the vehicle id and an empty second argument. A 2000 reply shows the
     * server detail, and failures are only logged.
     */
    private void closeBuildMap() {
        if (RobotShowManager.isVersionUpFour()) {
            HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                    .closeBuildMap4(NaviApplication.vehicle_id, "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResultEntity>() {
                        @Override
                        public void onSuccess(BaseResultEntity baseResultEntity) {
                            if (baseResultEntity != null) {
                                if (baseResultEntity.getCode() == 2000) {
                                    ToastUtils.showMessage(baseResultEntity.getDetail());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            Logger.e(errorMsg);
                        }
                    });
        } else {
            HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                    .closeBuildMap(NaviApplication.vehicle_id, "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResultEntity>() {
                        @Override
                        public void onSuccess(BaseResultEntity baseResultEntity) {
                            if (baseResultEntity != null) {
                                if (baseResultEntity.getCode() == 2000) {
                                    ToastUtils.showMessage(baseResultEntity.getDetail());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            Logger.e(errorMsg);
                        }
                    });
        }


    }

    /**
     * Sends the given state with NaviApplication.vehicle_id; the deploying dialog passes 0. Only a
     * 2000 reply is shown to the user.
     */
    private void changeDeployState(int state) {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .changeDeployState(state, NaviApplication.vehicle_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChangeDeployStateResultEntity>() {
                    @Override
                    public void onSuccess(ChangeDeployStateResultEntity responseBody) {
                        if (responseBody != null) {
                            if (responseBody.getCode() == 2000) {
                                ToastUtils.showMessage(responseBody.getDetail());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(e.toString());
                    }
                });
    }

    /**
     * Compares the robot timestamp, parsed as whole seconds, with the phone clock in seconds, and
     * asks for calibration at a gap of 5 or more in either direction. Example: phone 1000 and
     * robot "997" give 3 and no dialog; robot "1006" gives 6 and opens showSyncTimeDialog.
     */
    private void getRobotTime() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getRobotTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RobotTimeResultEntity>() {
                    @Override
                    public void onSuccess(RobotTimeResultEntity responseBody) {
                        if (responseBody != null) {
                            if (responseBody.getCode() == 2000) {
                                String timestamp = responseBody.getTimestamp();
                                long timestampLong = System.currentTimeMillis() / 1000;
                                long robotLong = Long.valueOf(timestamp).longValue();
                                long diffSeconds = Math.abs(timestampLong - robotLong);
                                if (diffSeconds >= 5) {
                                    showSyncTimeDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.d(e.toString());
                    }
                });
    }

}
