/*
 * Pairs the phone with a nearby robot over Bluetooth, sends it the chosen network settings, and
 * then adds the robot to the user's cloud account. A discovery scan looks for a device whose name
 * starts with the prefix from RobotShowManager and connects to the first match. After CONNECTED, a
 * repeating 2-second task asks the robot for its status, and the user picks wired, gsm, wlan or
 * hotspot and submits credentials as JSON. Robot replies arrive through socketNotify and are
 * routed into mBluetoothHandler, then through checkReturnMsg and showResult, which pick the
 * success, partial or failure panel from shared flags such as returncode, isHavewifi/isHaveGsm and
 * issucceedwifi/issucceedgsm. From the success panel a confirm dialog runs registerVehicles and
 * then addRobot.
 */
package com.lanvera.robot.spray.module.main;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.EventBusBaseObjet;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.bluetooth.base.BaseBluetooth;
import com.lanvera.robot.spray.bluetooth.client.BluetoothClient;
import com.lanvera.robot.spray.bluetooth.client.BluetoothReceiver;
import com.lanvera.robot.spray.bluetooth.entity.BluethoothEntity;
import com.lanvera.robot.spray.bluetooth.entity.BluethoothErrorCode;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.utils.CountDownTimerCopyFromAPI26;
import com.lanvera.robot.spray.utils.GsonUtils;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.MyTimeTask;
import com.lanvera.robot.spray.utils.ScreenUtils;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives discovery and adapter-state callbacks through OnBluetoothReceiverListener, and
 * connection or socket events through BTListener.socketNotify.
 */
public class TwoStepAddRobotActivity extends BaseActivity implements BluetoothReceiver.OnBluetoothReceiverListener, BaseBluetooth.BTListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.ig_find_gif)
    ImageView ig_find_gif;
    @BindView(R.id.progressBar)
    ContentLoadingProgressBar progressBar;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.ll_find_succeed)
    LinearLayout llFindSucceed;
    @BindView(R.id.tv_nextstep)
    TextView tvNextstep;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_wifi_pwd)
    TextView tvWifiPwd;
    @BindView(R.id.tv_input_name)
    TextView tv_input_name;
    @BindView(R.id.tv_input_pwd)
    TextView tv_input_pwd;
    @BindView(R.id.arb_wlan)
    CheckBox cbWlan;
    @BindView(R.id.arb_gsm)
    CheckBox cb_gsm;
    @BindView(R.id.arb_hotpoint)
    CheckBox cbHotpoint;
    @BindView(R.id.ll_find_failed)
    LinearLayout llFindFailed;
    @BindView(R.id.tv_continue_find)
    TextView tvContinueFind;
    @BindView(R.id.tv_notfoundtip)
    TextView tv_notfoundtip;
    @BindView(R.id.ll_setting_wifi)
    LinearLayout llSettingWifi;
    @BindView(R.id.ig_wifisetting)
    ImageView ig_wifisetting;
    @BindView(R.id.tv_setting_stutes_wifi)
    TextView tvSettingStutes;
    @BindView(R.id.tv_setting_stutes_gsm)
    TextView tvSetting_stutes_gsm;
    @BindView(R.id.line_wifiname)
    View line_wifiname;
    @BindView(R.id.ll_hotpoint)
    LinearLayout llHotpoint;
    @BindView(R.id.ll_wlanset)
    LinearLayout llWlanset;
    @BindView(R.id.ll_wifi_name)
    LinearLayout llWifiName;
    @BindView(R.id.ll_wifi_pwd)
    LinearLayout llWifiPwd;
    @BindView(R.id.ll_set_succeed)
    LinearLayout llSetSucceed;
    @BindView(R.id.ll_set_failed)
    LinearLayout llSetFailed;
    @BindView(R.id.cb_setting_wifi)
    ContentLoadingProgressBar cb_setting_wifi;
    @BindView(R.id.cb_setting_gsm)
    ContentLoadingProgressBar cb_setting_gsm;
    @BindView(R.id.tv_wifi_failed)
    LinearLayout tvWifiFailed;
    @BindView(R.id.tv_gms_failed)
    LinearLayout tvGmsFailed;
    @BindView(R.id.tv_wifi_succeed)
    LinearLayout tvWifiSucceed;
    @BindView(R.id.tv_gms_succeed)
    LinearLayout tvGmsSucceed;
    @BindView(R.id.tv_set_succeed)
    TextView tvSetSucceed;
    @BindView(R.id.ll_setting_part)
    LinearLayout llSettingPart;
    @BindView(R.id.tv_part_setting_wifi)
    TextView tvPartSettingWifi;
    @BindView(R.id.tv_part_setting_gsm)
    TextView tvPartSettingGsm;
    @BindView(R.id.ig_part_setwifi)
    ImageView ig_part_setwifi;
    @BindView(R.id.ig_part_setgsm)
    ImageView ig_part_setgsm;
    @BindView(R.id.tv_part_continue_set)
    TextView tvPartContinueSet;
    @BindView(R.id.tv_part_reset)
    TextView tvPartReset;
    @BindView(R.id.tv_resetrobot)
    TextView tvResetrobot;
    @BindView(R.id.tv_resetwifi)
    TextView tvResetwifi;
    @BindView(R.id.tv_hotpoint)
    TextView tvHotpoint;
    @BindView(R.id.tv_wlan)
    TextView tvWlan;

    private BluetoothClient mBluetoothClient;
    private BluetoothReceiver mBluetoothReceiver;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Created lazily in onStateChanged to hold the one-second delayed discovery subscription.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Countdown that waits 3 seconds before starting discovery when the adapter is already on.
     */
    private CountDownTimerCopyFromAPI26 timer;
    private OptionMaterialDialog addRobotDialog;
    /**
     * Set when a matching device is found and cleared on disconnect. It stops onScanFinish from
     * rescanning and decides whether onResume restarts polling.
     */
    private boolean isFound = false;
    private BluetoothDevice mBluetoothDevice;
    /**
     * The last status reply parsed in checkReturnMsg; reset to null before each parse.
     */
    private BluethoothEntity bluethoothEntity;
    /**
     * Stays -1 until the robot acknowledges the settings with an errorCode reply. showResult acts
     * only when this is 0, and DISCONNECTED treats -1 as "robot never answered the settings".
     */
    private int returncode = -1;
    /**
     * Filled from each accepted status reply. Used for cloud registration and checked before the
     * add-robot dialog opens.
     */
    private String macadress;
    private String robot_name;
    private int robot_type;
    /**
     * Worked out again on every sendNextStepMsg call from the checkboxes, and sent to the robot as
     * the "mode" key.
     */
    private int mode;//0:有线  1：wlan  2：热点
    /**
     * Set to true by sendNextStepMsg when gsm or hotspot is checked; nothing in this class sets it
     * back to false.
     */
    private boolean gsmStatus = false; //是否启用gms网络
    /**
     * Records which links were requested in the last sendNextStepMsg, so result panels show rows
     * only for those links.
     */
    private boolean isHavewifi = false;
    private boolean isHaveGsm = false;

    /**
     * showResult decides only once this is above 3. Replies one to four see values 0 to 3 and show
     * nothing; the fifth accepted reply, seeing 4, is the first that can end the wait.
     */
    private int count = 0; //获取状态计数
    /**
     * Null until the first CONNECTED. After that it holds the active 2-second status poll.
     */
    private MyTimeTask task;
    /**
     * Shares the handler switch with BaseBluetooth's codes, so as a case label it has to differ
     * from all of them.
     */
    private static final int TIMER = 222;
    /**
     * Counts finished scan rounds. With nothing found, rounds ending at counts 0, 1 and 2 rescan
     * and the fourth round fails. It is never reset, so after "continue find" a single round runs
     * before failure shows again.
     */
    private int findCount = 0;
    private OptionMaterialDialog bluethootncloseDialog;
    /**
     * Once a reply reports a link as connected the flag stays true, even if later replies report
     * that link as still in progress.
     */
    private boolean issucceedwifi = false;
    private boolean issucceedgsm = false;

    /**
     * Light status-bar icons on a white, non-translucent status bar.
     */
    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_white));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_two_step_add_robot;
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(R.string.string_config_net);
        Glide.with(this)
                .asGif()
                .load(R.drawable.ig_find_gif)
                .into(ig_find_gif);
        // initdata must run first because scanDevice reads mBluetoothAdapter.
        initdata();
        scanDevice();
    }

    /**
     * Builds the socket client and the broadcast receiver, and wires both back to this activity's
     * listener methods.
     */
    private void initdata() {
        mBluetoothClient = new BluetoothClient(this);
        mBluetoothReceiver = new BluetoothReceiver(this, this);
        // getDefaultAdapter returns null on hardware without Bluetooth, which scanDevice handles
        // by closing the screen.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }
    /**
     * Starts one discovery round. It is used at start-up, for rescans from onScanFinish, and from
     * the "continue find" button.
     */
    public void scanDevice() {
        if (mBluetoothAdapter == null) {
            ToastUtils.showMessage(R.string.string_blusetooth_error);
            finish();
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            // enable() is asynchronous and discovery is not started here. onStateChanged starts it
            // when STATE_ON arrives.
            mBluetoothAdapter.enable();
        } else {
            llProgress.setVisibility(View.VISIBLE);
            Logger.e("11111111111111111111");
            // Only onFinish matters: 3000 ms total with an unused 1000 ms tick, so discovery
            // begins about 3 seconds after the progress view appears.
            timer = new CountDownTimerCopyFromAPI26(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    mBluetoothAdapter.startDiscovery();
                }
            };
            timer.start();
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
    }


    /**
     * Stops status polling while the screen is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts polling only if a poll was running before and the robot is still connected.
        // setTimer builds a new task instead of resuming the stopped one.
        if (task != null && isFound) {
            setTimer();
        }
    }

    private void stopTimer() {
        if (task != null) {
            task.stop();
        }
    }

    /**
     * Each call creates a fresh task and overwrites the field; onPause/onResume depend on the
     * field holding the latest task.
     */
    private void setTimer() {
        task = new MyTimeTask(2000, new TimerTask() {
            @Override
            public void run() {
                // Hands the tick to mBluetoothHandler, so sendStuteMsg runs in the handler's
                // thread rather than wherever the TimerTask runs.
                mBluetoothHandler.sendEmptyMessage(TIMER);
            }
        });
        task.start();
    }

    /**
     * Splits robot replies into two kinds. Text containing "errorCode" is an acknowledgement of
     * sent settings; anything else is parsed as a status report.
     */
    private void checkReturnMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // A plain substring test, so any reply containing that text takes this branch.
        if (msg.contains("errorCode")) {
            // A parse exception is swallowed and leaves errorCode null, which is handled below as
            // a failed configuration.
            BluethoothErrorCode errorCode = null;
            try {
                errorCode = GsonUtils.jsonToObject(msg, BluethoothErrorCode.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (errorCode != null) {
                Logger.e("errorCode=" + errorCode.getErrorcode());
                // Saved so showResult starts accepting status replies (0) and so DISCONNECTED
                // knows the robot answered.
                returncode = errorCode.getErrorcode();
                if (returncode == 0) {
                    Logger.e("发送正常");
                } else {
                    Logger.e("发送异常，配置失败");
                    // A nonzero code ends configuration: the progress panel is replaced by the
                    // failure panel, with a failure row for each requested link only.
                    llSettingWifi.setVisibility(View.GONE);
                    if (isHaveGsm) {
                        tvGmsFailed.setVisibility(View.VISIBLE);
                    } else {
                        tvGmsFailed.setVisibility(View.GONE);
                    }
                    if (isHavewifi) {
                        tvWifiFailed.setVisibility(View.VISIBLE);
                    } else {
                        tvWifiFailed.setVisibility(View.GONE);
                    }
                    llSetFailed.setVisibility(View.VISIBLE);
                }

            } else {
                // An errorCode reply that cannot be parsed leads to the same failure panel as a
                // nonzero code.
                Logger.e("接受结果异常，配置失败");
                llSettingWifi.setVisibility(View.GONE);
                if (isHaveGsm) {
                    tvGmsFailed.setVisibility(View.VISIBLE);
                } else {
                    tvGmsFailed.setVisibility(View.GONE);
                }
                if (isHavewifi) {
                    tvWifiFailed.setVisibility(View.VISIBLE);
                } else {
                    tvWifiFailed.setVisibility(View.GONE);
                }
                llSetFailed.setVisibility(View.VISIBLE);
            }

        } else {
            // Cleared first so that a failed parse does not leave the previous status in place for
            // showResult.
            bluethoothEntity = null;
            try {
                bluethoothEntity = GsonUtils.jsonToObject(msg, BluethoothEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // showResult runs only for a status reply that parsed.
            if (bluethoothEntity != null) {
                showResult();
            }
        }
    }

    /**
     * Maps the robot's wifi and gsm status codes to -1 (still in progress), 0 (failed) or 1
     * (connected). Codes 3001 and 3003 fail, codes 3002, 3004 and 2003 stay in progress, 3005
     * re-sends the settings, and any other code counts as connected.
     */
    private void showResult() {
        int wifiStatus = -1; //0：异常，1：正常结束，-1：进行中
        int gsmResult = -1; //0：异常，1：正常结束，-1：进行中
        // Status replies from polls sent before the robot accepted the settings are dropped here
        // without touching count.
        if (returncode == 0) {
            // Taken from every accepted reply, so the last reply before success supplies the mac
            // used for registration.
            macadress = bluethoothEntity.getMac();
            robot_name = bluethoothEntity.getName();
            Logger.e("bluethoothEntity.getStatus()=" + bluethoothEntity.getStatus());
            Logger.e("bluethoothEntity.getGsmStatus()=" + bluethoothEntity.getGsmStatus());
            if (bluethoothEntity.getStatus() == 3001) {
                //无线设备不可用
                Logger.d("无线设备不可用");
                wifiStatus = 0;
            } else if (bluethoothEntity.getStatus() == 3002) {
                //没有配置无线但当前为连接状态
                Logger.d("没有配置无线但当前为连接状态");
            } else if (bluethoothEntity.getStatus() == 3003) {
                //找不到无线网卡
                Logger.d("找不到无线网卡");
                wifiStatus = 0;
            } else if (bluethoothEntity.getStatus() == 3004) {
                //正等待系统切换设置
                Logger.d("正等待系统切换设置");
            } else if (bluethoothEntity.getStatus() == 3005) {
                //设置未就绪，需重新发送设置
                Logger.d("设置未就绪，需重新发送设置");
                // Submits the form again as it stands now. If the form no longer passes
                // validation, only a toast appears.
                sendNextStepMsg();
            } else if (bluethoothEntity.getStatus() == 2003) {
                //正在连接无线网络
                Logger.d("正在连接无线网络");
            } else {
                //已连接
                wifiStatus = 1;
                // Sticky success: a later in-progress reply for wifi resets wifiStatus to -1 but
                // leaves this flag true.
                issucceedwifi = true;
            }

            // Same mapping as for wifi, applied to the gsm status code.
            if (bluethoothEntity.getGsmStatus() == 3001) {
                //无线设备不可用
                Logger.d("无线设备不可用");
                gsmResult = 0;
            } else if (bluethoothEntity.getGsmStatus() == 3002) {
                //没有配置无线但当前为连接状态
                Logger.d("没有配置无线但当前为连接状态");
            } else if (bluethoothEntity.getGsmStatus() == 3003) {
                //找不到无线网卡
                Logger.d("找不到无线网卡");
                gsmResult = 0;
            } else if (bluethoothEntity.getGsmStatus() == 3004) {
                //正等待系统切换设置
                Logger.d("正等待系统切换设置");
            } else if (bluethoothEntity.getGsmStatus() == 3005) {
                //设置未就绪，需重新发送设置
                Logger.d("设置未就绪，需重新发送设置");
                // A 3005 in both codes of one reply leads to two sends in a row.
                sendNextStepMsg();
            } else if (bluethoothEntity.getGsmStatus() == 2003) {
                //正在连接4G网络
                Logger.d("正在连接4G网络");
            } else {
                //已连接
                issucceedgsm = true;
                gsmResult = 1;
            }

            // Decides only from the fifth accepted reply onward; earlier replies just advance
            // count.
            if (count > 3) {
                // With both links requested, the panel waits while either result in this reply is
                // -1. For example, wifi code 3001 with gsm code 2003 gives 0 and -1, so nothing is
                // shown yet.
                if (isHavewifi && isHaveGsm) {
                    //两个都有
                    if (gsmResult == -1 || wifiStatus == -1) {
                        //等待所有连接结束
                    } else if (issucceedgsm && issucceedwifi) {
                        //成功
                        llSettingWifi.setVisibility(View.GONE);
                        // Success needs both sticky flags. A flag may have been set by an earlier
                        // reply even if this reply's status for that link is 0.
                        llSetSucceed.setVisibility(View.VISIBLE);
                    } else if (issucceedgsm) {
                        //gms成功 wifi失败
                        llSettingWifi.setVisibility(View.GONE);
                        // Mixed result: the partial panel shows gsm as succeeded and wifi as
                        // failed, with the option to continue or reset.
                        tvPartSettingGsm.setText(R.string.string_gsm_set_succeed);
                        ig_part_setgsm.setImageResource(R.mipmap.ic_set_succeed);
                        tvPartSettingWifi.setText(R.string.string_wifi_set_failed);
                        ig_part_setwifi.setImageResource(R.mipmap.ic_set_failed);
                        llSettingPart.setVisibility(View.VISIBLE);
                    } else if (issucceedwifi) {
                        //wifi 成功 gms失败
                        llSettingWifi.setVisibility(View.GONE);
                        // The mirror case: wifi succeeded and gsm failed.
                        tvPartSettingWifi.setText(R.string.string_wifi_set_succeed);
                        ig_part_setwifi.setImageResource(R.mipmap.ic_set_succeed);
                        tvPartSettingGsm.setText(R.string.string_gsm_set_failed);
                        ig_part_setgsm.setImageResource(R.mipmap.ic_set_failed);
                        llSettingPart.setVisibility(View.VISIBLE);
                    } else {
                        //都失败
                        llSettingWifi.setVisibility(View.GONE);
                        // Both links were requested in this branch, so both failure rows become
                        // visible.
                        if (isHaveGsm) {
                            tvGmsFailed.setVisibility(View.VISIBLE);
                        } else {
                            tvGmsFailed.setVisibility(View.GONE);
                        }
                        if (isHavewifi) {
                            tvWifiFailed.setVisibility(View.VISIBLE);
                        } else {
                            tvWifiFailed.setVisibility(View.GONE);
                        }
                        llSetFailed.setVisibility(View.VISIBLE);
                    }

                } else if (isHavewifi) {
                    //仅wifi
                    if (wifiStatus != -1) {
                        //wifi 连接已结束
                        if (issucceedwifi) {
                            //wifi 成功
                            llSettingWifi.setVisibility(View.GONE);
                            // Wifi-only success shows just the wifi row on the success panel.
                            tvWifiSucceed.setVisibility(View.VISIBLE);
                            tvGmsSucceed.setVisibility(View.GONE);
                            llSetSucceed.setVisibility(View.VISIBLE);
                        } else {
                            // Wifi-only request that finished without a connected report.
                            llSettingWifi.setVisibility(View.GONE);
                            tvWifiFailed.setVisibility(View.VISIBLE);
                            tvGmsFailed.setVisibility(View.GONE);
                            llSetFailed.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (isHaveGsm) {
                    //仅gms
                    if (gsmResult != -1) {
                        //gms 连接已结束
                        if (issucceedgsm) {
                            //gms 成功
                            llSettingWifi.setVisibility(View.GONE);
                            // Gsm-only success shows just the gsm row.
                            tvWifiSucceed.setVisibility(View.GONE);
                            tvGmsSucceed.setVisibility(View.VISIBLE);
                            llSetSucceed.setVisibility(View.VISIBLE);
                        } else {
                            // Gsm-only request that finished without a connected report.
                            llSettingWifi.setVisibility(View.GONE);
                            tvWifiFailed.setVisibility(View.GONE);
                            tvGmsFailed.setVisibility(View.VISIBLE);
                            llSetFailed.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Fallback for neither flag set; failure shows once both results are no longer
                    // -1.
                    if (gsmResult != -1 && wifiStatus != -1) {
                        llSettingWifi.setVisibility(View.GONE);
                        if (isHaveGsm) {
                            tvGmsFailed.setVisibility(View.VISIBLE);
                        } else {
                            tvGmsFailed.setVisibility(View.GONE);
                        }
                        if (isHavewifi) {
                            tvWifiFailed.setVisibility(View.VISIBLE);
                        } else {
                            tvWifiFailed.setVisibility(View.GONE);
                        }
                        llSetFailed.setVisibility(View.VISIBLE);
                    }
                }

            }
            // Counts every accepted reply, including ones that left the outcome undecided.
            count++;
        }
    }

    /**
     * Turns the form into the settings message, validates it, sends it over the socket, and
     * switches to the progress panel. Called from the next-step button and when the robot reports
     * 3005.
     */
    private void sendNextStepMsg() {
        String wifiName = tvWifiName.getText().toString();
        String wifiPwd = tvWifiPwd.getText().toString();
        if (cb_gsm.isChecked() || cbHotpoint.isChecked() || cbWlan.isChecked()) {

        }
        // Later checks override earlier ones. Gsm alone gives mode 0 with gsmStatus true, wlan
        // gives 1, and hotspot gives 2 with gsmStatus true. The click handlers keep at most one
        // box checked.
        mode = 0;
        if (cb_gsm.isChecked()) {
            gsmStatus = true;
        }
        if (cbWlan.isChecked()) {
            mode = 1;
        }
        if (cbHotpoint.isChecked()) {
            mode = 2;
            gsmStatus = true;
        }
        // Nothing usable selected: only a toast, and nothing is sent.
        if (mode == 0 && !gsmStatus) {
            ToastUtils.showMessage(R.string.string_please_set_netconfig);
            return;
        } else if (mode == 1 || mode == 2) {
            // Wlan and hotspot both need a name and a password. The toast uses the current field
            // label, so it names either the wifi or the hotspot field.
            if (TextUtils.isEmpty(wifiName)) {
                ToastUtils.showMessage(tv_input_name.getText().toString() + getString(R.string.string_not_empty));
                return;
            } else if (TextUtils.isEmpty(wifiPwd)) {
                ToastUtils.showMessage(R.string.string_pwd_not_empty);
                return;
            }
        }
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // These key names make up the message the robot receives; renaming them changes what
            // it is sent.
            jsonObject.put("ssid", wifiName);
            jsonObject.put("password", wifiPwd);
            jsonObject.put("mode", mode);
            jsonObject.put("gsmStatus", gsmStatus);
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.e("mode=" + mode + " gsmStatus=" + gsmStatus);
        // The robot's answer comes back asynchronously as a MSG event and goes through
        // checkReturnMsg.
        mBluetoothClient.sendMsg(json);
        llFindSucceed.setVisibility(View.GONE);
        // Mode 0 means no wifi link, so the wifi progress row is hidden and isHavewifi keeps its
        // value.
        if (mode == 0) {
            tvSettingStutes.setVisibility(View.GONE);
            cb_setting_wifi.setVisibility(View.GONE);
        } else {
            // Marks wifi as requested; no code path clears it again.
            isHavewifi = true;
            cb_setting_wifi.setVisibility(View.VISIBLE);
            tvSettingStutes.setVisibility(View.VISIBLE);
        }
        // The gsm progress row and isHaveGsm follow gsmStatus.
        if (gsmStatus) {
            isHaveGsm = true;
            cb_setting_gsm.setVisibility(View.VISIBLE);
            tvSetting_stutes_gsm.setVisibility(View.VISIBLE);
        } else {
            cb_setting_gsm.setVisibility(View.GONE);
            tvSetting_stutes_gsm.setVisibility(View.GONE);
        }
        // The progress panel stays until checkReturnMsg, showResult or DISCONNECTED replaces it.
        llSettingWifi.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the status request sent on every poll tick; the replies are handled by
     * checkReturnMsg.
     */
    private void sendStuteMsg() {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // Sent from CONNECTED onward, even before the settings go out. Replies in that window
            // are dropped by showResult while returncode is -1.
            jsonObject.put("getInfo", 0);
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mBluetoothClient.sendMsg(json);
    }

    /**
     * Single entry point for socket events and poll ticks, so all UI changes from Bluetooth happen
     * in this handler's thread. Returning false lets Handler.handleMessage also run, and the
     * default one does nothing.
     */
    private Handler mBluetoothHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Connection lost: polling stops and the progress panels are hidden.
                case BaseBluetooth.DISCONNECTED:
                    Logger.e("设备断开");
                    // Cleared so onResume does not restart polling on a dead link.
                    isFound = false;
                    stopTimer();
                    llProgress.setVisibility(View.GONE);
                    llSettingWifi.setVisibility(View.GONE);
                    llFindSucceed.setVisibility(View.GONE);
                    // The robot never acknowledged the settings, so this is treated as a failed
                    // find and offers to search again.
                    if (returncode == -1) {
                        llSetFailed.setVisibility(View.GONE);
                        llFindFailed.setVisibility(View.VISIBLE);
                    } else {
                        // The robot had replied, so a final result is shown at once. The count
                        // threshold and in-progress states are ignored.
                        llFindFailed.setVisibility(View.GONE);
                        // Same panels as showResult, decided only by the sticky success flags, so
                        // a link still in progress counts as failed here.
                        if (isHavewifi && isHaveGsm) {
                            //两个都有
                            if (issucceedgsm && issucceedwifi) {
                                llSettingWifi.setVisibility(View.GONE);
                                llSetSucceed.setVisibility(View.VISIBLE);
                            } else if (issucceedgsm) {
                                //gms 成功 wifi失败
                                llSettingWifi.setVisibility(View.GONE);
                                tvPartSettingGsm.setText(R.string.string_gsm_set_succeed);
                                ig_part_setgsm.setImageResource(R.mipmap.ic_set_succeed);
                                tvPartSettingWifi.setText(R.string.string_wifi_set_failed);
                                ig_part_setwifi.setImageResource(R.mipmap.ic_set_failed);
                                llSettingPart.setVisibility(View.VISIBLE);
                            } else if (issucceedwifi) {
                                //wifi 成功 gms失败
                                llSettingWifi.setVisibility(View.GONE);
                                tvPartSettingWifi.setText(R.string.string_wifi_set_succeed);
                                ig_part_setwifi.setImageResource(R.mipmap.ic_set_succeed);
                                tvPartSettingGsm.setText(R.string.string_gsm_set_failed);
                                ig_part_setgsm.setImageResource(R.mipmap.ic_set_failed);
                                llSettingPart.setVisibility(View.VISIBLE);
                            } else {
                                //都失败
                                llSettingWifi.setVisibility(View.GONE);
                                if (isHaveGsm) {
                                    tvGmsFailed.setVisibility(View.VISIBLE);
                                } else {
                                    tvGmsFailed.setVisibility(View.GONE);
                                }
                                if (isHavewifi) {
                                    tvWifiFailed.setVisibility(View.VISIBLE);
                                } else {
                                    tvWifiFailed.setVisibility(View.GONE);
                                }
                                llSetFailed.setVisibility(View.VISIBLE);
                            }
                        } else if (isHavewifi) {
                            //wifi有
                            if (issucceedwifi) {
                                //wifi 成功
                                llSettingWifi.setVisibility(View.GONE);
                                tvWifiSucceed.setVisibility(View.VISIBLE);
                                tvGmsSucceed.setVisibility(View.GONE);
                                llSetSucceed.setVisibility(View.VISIBLE);
                            } else {
                                llSettingWifi.setVisibility(View.GONE);
                                tvWifiFailed.setVisibility(View.VISIBLE);
                                tvGmsFailed.setVisibility(View.GONE);
                                llSetFailed.setVisibility(View.VISIBLE);
                            }
                        } else if (isHaveGsm) {
                            //gms
                            if (issucceedgsm) {
                                //gms 成功
                                llSettingWifi.setVisibility(View.GONE);
                                tvWifiSucceed.setVisibility(View.GONE);
                                tvGmsSucceed.setVisibility(View.VISIBLE);
                                llSetSucceed.setVisibility(View.VISIBLE);
                            } else {
                                llSettingWifi.setVisibility(View.GONE);
                                tvWifiFailed.setVisibility(View.GONE);
                                tvGmsFailed.setVisibility(View.VISIBLE);
                                llSetFailed.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //都失败
                            llSettingWifi.setVisibility(View.GONE);
                            if (isHaveGsm) {
                                tvGmsFailed.setVisibility(View.VISIBLE);
                            } else {
                                tvGmsFailed.setVisibility(View.GONE);
                            }
                            if (isHavewifi) {
                                tvWifiFailed.setVisibility(View.VISIBLE);
                            } else {
                                tvWifiFailed.setVisibility(View.GONE);
                            }
                            llSetFailed.setVisibility(View.VISIBLE);
                        }
                    }

                    break;
                case BaseBluetooth.CONNECTED:
                    // mBluetoothDevice is assigned in onDeviceFound before connect is called, so
                    // it is set by the time CONNECTED arrives.
                    Logger.e(mBluetoothDevice.getName() + ":" + mBluetoothDevice.getAddress() + "  连接成功");
                    llProgress.setVisibility(View.GONE);
                    llFindSucceed.setVisibility(View.VISIBLE);
                    // Starts the 2-second status poll.
                    setTimer();
                    break;
                case BaseBluetooth.MSG:
                    // The socket payload is passed on as text through toString.
                    String sockerMessage = msg.obj.toString();
                    Logger.e("接收到消息: " + sockerMessage);
                    checkReturnMsg(sockerMessage);
                    break;
                case TIMER:
                    sendStuteMsg();
                    break;
            }
            return false;
        }
    });

    /**
     * Runs the name check on the UI thread. Devices without a name are skipped.
     */
    @Override
    public void onDeviceFound(BluetoothDevice device) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //判断名称
                if (device.getName() == null) {
                    return;
                }
                // The first device whose name starts with the configured prefix is used.
                if (device.getName().startsWith(RobotShowManager.getBlueThoothName())) {
                    isFound = true;
                    mBluetoothDevice = device;
                    // Discovery is stopped before connecting, because an ongoing discovery slows
                    // down connection attempts.
                    mBluetoothAdapter.cancelDiscovery();
                    mBluetoothClient.connect(device);
                }
            }
        });
    }


    /**
     * Called when each discovery round ends; decides whether to rescan or show the not-found
     * panel.
     */
    @Override
    public void onScanFinish() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Once a device is found, the end of the round is ignored.
                if (!isFound) {
                    if (findCount > 2) {
                        llProgress.setVisibility(View.GONE);
                        llFindFailed.setVisibility(View.VISIBLE);
                        Logger.e("扫描结束");
                    } else {
                        Logger.e("再次扫描");
                        scanDevice();
                    }
                }
                // Increments whether or not a device was found.
                findCount++;
            }
        });
    }

    /**
     * STATE_ON comes after enable() here or from the close dialog, and triggers a delayed scan.
     * STATE_OFF asks the user to turn Bluetooth back on.
     */
    @Override
    public void onStateChanged(int state) {
        if (state == BluetoothAdapter.STATE_ON) {
            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
            // RxJava's timer emits on its computation scheduler, so accept runs off the main
            // thread.
            Disposable scanDisposable = Observable.timer(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            mBluetoothAdapter.startDiscovery();
                            // The view change is posted to the UI thread because this callback is
                            // not on it.
                            if (llProgress != null) {
                                llProgress.post(() -> {
                                    llProgress.setVisibility(View.VISIBLE);
                                });
                            }
                        }
                    });
            mCompositeDisposable.add(scanDisposable);
        } else if (state == BluetoothAdapter.STATE_OFF) {
            // Bluetooth was switched off while this screen was open.
            ToastUtils.showMessage(R.string.bluethooth_close);
            Logger.e("蓝牙已关闭");
            showBluethoothCloseDialog();
        }
    }

    /**
     * Reuses a single dialog instance and returns early if it is already showing, so repeated
     * STATE_OFF events never stack dialogs.
     */
    private void showBluethoothCloseDialog() {
        if (bluethootncloseDialog == null) {
            bluethootncloseDialog = new OptionMaterialDialog(this);
        } else if (bluethootncloseDialog.isShowing()) {
            return;
        }
        bluethootncloseDialog.setTitle(getString(R.string.bluethooth_close))
                .setMessage(getString(R.string.bluethooth_close_message))
                .setPositiveButton(getString(R.string.open), v -> {
                    bluethootncloseDialog.dismiss();
                    // Turning the adapter on leads to STATE_ON, and onStateChanged then starts a
                    // new scan.
                    if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
                        mBluetoothAdapter.enable();
                    }
                }).setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.giveup), v -> {
                    // Giving up closes the whole add-robot screen.
                    bluethootncloseDialog.dismiss();
                    TwoStepAddRobotActivity.this.finish();
                })
                .setOnDismissListener(dialog -> {
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBluetoothClient != null) {
            // Closes the Bluetooth socket client when the activity is destroyed.
            mBluetoothClient.close();
        }
        // Detaches the broadcast receiver from this activity.
        unregisterReceiver(mBluetoothReceiver);
    }

    /**
     * BTListener callback; the state is one of BaseBluetooth's event codes. Repackaging it as a
     * Message moves handling into mBluetoothHandler.
     */
    @Override
    public void socketNotify(int state, Object obj) {
        Message message = Message.obtain();
        message.what = state;
        message.obj = obj;
        mBluetoothHandler.sendMessage(message);
    }
    /**
     * Registers the robot by mac and name with the cloud service. The request runs on a new thread
     * and the result is handled on the main thread.
     */
    private void registerVehicles() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .registRobot(macadress, robot_name, RobotShowManager.getVehicleType())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity vehicleEntity) {
                        if (vehicleEntity != null) {
                            Logger.e(vehicleEntity.getDetail());
                            // Code 2000 goes on to link the robot to the user.
                            if (vehicleEntity.getCode() == 2000) {
                                addRobot();
                            } else if (vehicleEntity.getCode() == 6009) {
                                // Code 6009 is handled the same way as 2000 and also proceeds to
                                // addRobot.
                                addRobot();
                            } else {
                                // Any other code shows the server's detail text and closes the
                                // screen.
                                ToastUtils.showMessage(vehicleEntity.getDetail());
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // A network failure only shows the message, leaving the success panel so
                        // the user can try again.
                        ToastUtils.showMessage(msg);
                        Logger.e(e.toString() + "--" + msg);
                    }
                });
    }
    /**
     * Links the signed-in user's id to the robot's mac. A loading dialog covers the call and is
     * hidden on both outcomes.
     */
    private void addRobot() {
        LoadingDialogUtils.showDialog(mActivity);
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .relationRobot(NaviApplication.CLOUND_USER_ID, macadress)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        LoadingDialogUtils.hideDialog(mActivity);
                        if (entity != null) {
                            Logger.e("entity=" + entity.getCode() + "-----" + entity.getDetail());
                            // On 2000 two sticky events are posted, code 1001 "refresh" and code
                            // 1002 "clear". Being sticky, they also reach subscribers that
                            // register after this screen closes.
                            if (entity.getCode() == 2000) {
                                EventBusBaseObjet refreshbasemsg = new EventBusBaseObjet();
                                refreshbasemsg.setCode(1001);
                                refreshbasemsg.setMsg("refresh");
                                EventBus.getDefault().postSticky(refreshbasemsg);
                                EventBusBaseObjet clearbasemsg = new EventBusBaseObjet();
                                clearbasemsg.setCode(1002);
                                clearbasemsg.setMsg("clear");
                                EventBus.getDefault().postSticky(clearbasemsg);
                                finish();
                            } else {
                                // Other codes close the screen without a message.
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Failure hides the loading dialog, shows the message and closes the
                        // screen.
                        LoadingDialogUtils.hideDialog(mActivity);
                        ToastUtils.showMessage(msg);
                        finish();
                    }
                });
    }
    /**
     * Handles every clickable view on the screen; ll_gsmset, ll_wlanset and ll_hotpoint act as
     * three mutually exclusive toggles.
     */
    @OnClick({R.id.iv_back, R.id.tv_nextstep, R.id.tv_continue_find, R.id.ll_wlanset, R.id.ll_hotpoint, R.id.ll_wifi_name, R.id.ll_wifi_pwd,R.id.ll_gsmset
            ,R.id.tv_resetrobot,R.id.tv_resetwifi,R.id.tv_part_reset, R.id.tv_set_succeed, R.id.tv_part_continue_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_gsmset:
                // Clicking a row flips its box and clears the other two, so zero or one box is
                // checked afterwards.
                cb_gsm.setChecked(!cb_gsm.isChecked());
                cbHotpoint.setChecked(false);
                cbWlan.setChecked(false);
                // Gsm needs no credentials: the name and password rows are hidden and their values
                // cleared.
                llWifiName.setVisibility(View.GONE);
                llWifiPwd.setVisibility(View.GONE);
                line_wifiname.setVisibility(View.GONE);
                tvWifiName.setText("");
                tvWifiPwd.setText("");
                if (cb_gsm.isChecked() || cbHotpoint.isChecked() || cbWlan.isChecked()) {
                    // The selected state of tvNextstep works as its enabled flag, and the
                    // next-step click checks it.
                    tvNextstep.setSelected(true);
                } else {
                    tvNextstep.setSelected(false);
                }
                break;
            case R.id.ll_wlanset:
                cbWlan.setChecked(!cbWlan.isChecked());
                cbHotpoint.setChecked(false);
                cb_gsm.setChecked(false);
                llWifiName.setVisibility(View.VISIBLE);
                llWifiPwd.setVisibility(View.VISIBLE);
                // Wlan and hotspot share the credential rows and differ only in the label.
                // Switching mode clears both entries.
                tv_input_name.setText(R.string.string_wifi_name);
                tv_input_pwd.setText(R.string.string_pwd);
                tvWifiName.setText("");
                tvWifiPwd.setText("");
                line_wifiname.setVisibility(View.VISIBLE);
                if (cb_gsm.isChecked() || cbHotpoint.isChecked() || cbWlan.isChecked()) {
                    tvNextstep.setSelected(true);
                } else {
                    tvNextstep.setSelected(false);
                }
                break;
            case R.id.ll_hotpoint:
                cbHotpoint.setChecked(!cbHotpoint.isChecked());
                cb_gsm.setChecked(false);
                cbWlan.setChecked(false);
                llWifiName.setVisibility(View.VISIBLE);
                llWifiPwd.setVisibility(View.VISIBLE);
                // Same rows, labelled as hotspot name and password.
                tv_input_name.setText(R.string.string_hotpoint_name);
                tv_input_pwd.setText(R.string.string_pwd);
                tvWifiName.setText("");
                tvWifiPwd.setText("");
                line_wifiname.setVisibility(View.VISIBLE);
                if (cb_gsm.isChecked() || cbHotpoint.isChecked() || cbWlan.isChecked()) {
                    tvNextstep.setSelected(true);
                } else {
                    tvNextstep.setSelected(false);
                }
                break;
            case R.id.tv_nextstep:
                // Ignores taps while no network option is selected.
                if (!tvNextstep.isSelected()) {
                    return;
                }
                sendNextStepMsg();
                break;
            case R.id.ll_wifi_name:
                showSetWifiName(view);
                break;
            case R.id.ll_wifi_pwd:
                showSetWifipwd(view);
                break;
            // Starts another scan. findCount keeps its value, so a failure again ends the search
            // after one round.
            case R.id.tv_continue_find:
                scanDevice();
                break;
            case R.id.tv_resetrobot:
                //重新设置
                startActivity(new Intent(this, OneStepAddRobotActivity.class));
                // Each reset option goes back to the first step and closes this screen.
                finish();
                break;
            case R.id.tv_resetwifi:
                //重新设置
                startActivity(new Intent(this, OneStepAddRobotActivity.class));
                finish();
                break;
            case R.id.tv_set_succeed:
                // macadress is only filled by showResult from the robot's status. Without it,
                // registration cannot go ahead, so the user is sent back to bind again.
                if (TextUtils.isEmpty(macadress)) {
                    ToastUtils.showMessage(R.string.string_please_rebind);
                    finish();
                    return;
                }
                showAddRobotDialog();
                break;

            // The partial-success panel can also go on to add the robot with the links that did
            // connect.
            case R.id.tv_part_continue_set:
                if (TextUtils.isEmpty(macadress)) {
                    ToastUtils.showMessage(R.string.string_please_rebind);
                    finish();
                    return;
                }
                showAddRobotDialog();
                break;
            case R.id.tv_part_reset:
                //重新设置
                startActivity(new Intent(this, OneStepAddRobotActivity.class));
                finish();
                break;
        }
    }

    /**
     * One reused confirm dialog; a second request while it is showing is ignored.
     */
    private void showAddRobotDialog() {
        if (addRobotDialog == null) {
            addRobotDialog = new OptionMaterialDialog(this);
        } else if (addRobotDialog.isShowing()) {
            return;
        }
        addRobotDialog.setTitle(getString(R.string.addrobot_title))
                .setMessage(getString(R.string.addrobot_message))
                .setPositiveButton(getString(R.string.confirm), v -> {
                    // Confirming starts cloud registration, which is followed by addRobot.
                    addRobotDialog.dismiss();
                    registerVehicles();
                }).setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.giveup), v -> {
                    // Declining closes the screen without registering.
                    addRobotDialog.dismiss();
                    TwoStepAddRobotActivity.this.finish();
                })
                .setOnDismissListener(dialog -> {
                })
                .show();
    }

    /**
     * Bottom popup for entering the password. The window is dimmed while it is open and restored
     * on dismiss.
     */
    private void showSetWifipwd(View view) {
        setPingMuValue(0.7f);
        View contentViewwifi = LayoutInflater.from(this).inflate(R.layout.show_wifipwd_bottom, null);
        PopupWindow popupWindow = new PopupWindow(contentViewwifi, LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT, true);
        TextView tv_pop_title = contentViewwifi.findViewById(R.id.tv_pop_title);
        TextInputLayout textinput = contentViewwifi.findViewById(R.id.textinput);
        TextInputEditText et_input_name = contentViewwifi.findViewById(R.id.et_input_name);
        TextView tv_cancle = contentViewwifi.findViewById(R.id.tv_cancle);
        TextView tv_commit = contentViewwifi.findViewById(R.id.tv_commit);
        // Titled with the current password label, so it fits both wlan and hotspot.
        tv_pop_title.setText(tv_input_pwd.getText().toString());
        // Pre-fills the popup with the trimmed current password when one is set.
        if (!TextUtils.isEmpty(tvWifiPwd.getText().toString().trim())) {
            et_input_name.setText(tvWifiPwd.getText().toString().trim());
        }
        tv_commit.setOnClickListener(v -> {
            textinput.setErrorEnabled(false);
            // Passwords shorter than 8 characters are refused with a toast, and the popup stays
            // open.
            if (et_input_name.getText().toString().length() < 8) {
                ToastUtils.showMessage(R.string.string_pwd_length_tip);
                return;
            }
            // Only committed text updates the form; cancel leaves the previous value.
            tvWifiPwd.setText(et_input_name.getText().toString().trim());
            popupWindow.dismiss();
        });
        tv_cancle.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // Every dismissal path hides the keyboard and restores full window opacity.
        popupWindow.setOnDismissListener(() -> {
            ScreenUtils.hideInputMethod(view);
            setPingMuValue(1.0f);
        });
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // A background drawable is set together with focusable, so the popup takes keyboard input
        // and handles dismiss events.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Resize mode lets the layout shrink so the bottom popup stays above the keyboard.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the bottom of the window that holds the clicked row.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same popup flow as the password entry, but with no length rule. An empty name is stored here
     * and rejected later by sendNextStepMsg.
     */
    private void showSetWifiName(View view) {
        setPingMuValue(0.7f);
        View contentViewwifi = LayoutInflater.from(this).inflate(R.layout.show_wifiname_bottom, null);
        PopupWindow popupWindow = new PopupWindow(contentViewwifi, LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT, true);
        TextView tv_pop_title = contentViewwifi.findViewById(R.id.tv_pop_title);
        TextInputLayout textinput = contentViewwifi.findViewById(R.id.textinput);
        TextInputEditText et_input_name = contentViewwifi.findViewById(R.id.et_input_name);
        TextView tv_cancle = contentViewwifi.findViewById(R.id.tv_cancle);
        TextView tv_commit = contentViewwifi.findViewById(R.id.tv_commit);
        // Uses the current name label, either the wifi name or the hotspot name.
        tv_pop_title.setText(tv_input_name.getText().toString());
        if (!TextUtils.isEmpty(tvWifiName.getText().toString().trim())) {
            et_input_name.setText(tvWifiName.getText().toString().trim());
        }
        tv_commit.setOnClickListener(v -> {
            textinput.setErrorEnabled(false);
            // The trimmed text replaces the shown name on commit.
            tvWifiName.setText(et_input_name.getText().toString().trim());
            popupWindow.dismiss();
        });
        tv_cancle.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(() -> {
            ScreenUtils.hideInputMethod(view);
            setPingMuValue(1.0f);
        });
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sets the whole window's alpha: 0.7 dims the screen behind a popup and 1.0 restores it.
     */
    private void setPingMuValue(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }
}
