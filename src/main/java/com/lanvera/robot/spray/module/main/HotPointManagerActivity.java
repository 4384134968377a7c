/*
 * Lets the user set a hotspot name and password for a robot, sends them to the robot over the
 * shared Bluetooth client, and then polls the robot until it reports how its Wi-Fi and 4G links
 * came out. A MyTimeTask posts TIMER to mBluetoothHandler, which sends a status query; replies
 * arrive through EventBus as msgNotify events and are forwarded to the same handler, where
 * checkReturnMsg and showResult parse them and switch the progress, success, partial and failure
 * panels. The fields returncode, count, isHavewifi/isHaveGsm and issucceedwifi/issucceedgsm carry
 * state between these callbacks. Once the robot reports success, the user can confirm to register
 * the robot with the cloud and link it to the current user. Bluetooth loss, the back key and the
 * reset button all close the client and move to another screen.
 */
package com.lanvera.robot.spray.module.main;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.EventBusBaseMessage;
import com.lanvera.robot.spray.base.EventBusBaseObjet;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.bluetooth.base.BaseBluetooth;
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
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HotPointManagerActivity extends BaseActivity implements BluetoothReceiver.OnBluetoothReceiverListener {

    @BindView(R.id.et_wifi_name)
    EditText et_wifi_name;
    @BindView(R.id.tv_commit_pwd)
    TextView tv_confirm;
    @BindView(R.id.tv_wifi_pwd_error)
    TextView tv_wifi_pwd_error;
    @BindView(R.id.tv_wifi_name_error)
    TextView tv_wifi_name_error;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.cb_setting_wifi)
    ContentLoadingProgressBar cb_setting_wifi;
    @BindView(R.id.cb_setting_gsm)
    ContentLoadingProgressBar cb_setting_gsm;
    @BindView(R.id.ll_edithotpoint)
    ConstraintLayout ll_edithotpoint;
    @BindView(R.id.ll_setting_wifi)
    LinearLayout llSettingWifi;
    @BindView(R.id.ll_setting_part)
    LinearLayout llSettingPart;
    @BindView(R.id.ll_editname)
    LinearLayout ll_editname;
    @BindView(R.id.ll_editpwd)
    LinearLayout ll_editpwd;
    @BindView(R.id.tv_setting_stutes_wifi)
    TextView tvSettingStutes;
    @BindView(R.id.tv_setting_stutes_gsm)
    TextView tvSetting_stutes_gsm;
    @BindView(R.id.ig_wifisetting)
    ImageView ig_wifisetting;
    @BindView(R.id.ll_set_succeed)
    LinearLayout llSetSucceed;
    @BindView(R.id.ll_set_failed)
    LinearLayout llSetFailed;
    @BindView(R.id.tv_set_succeed)
    TextView tvSetSucceed;
    @BindView(R.id.ig_part_setwifi)
    ImageView ig_part_setwifi;
    @BindView(R.id.tv_part_setting_wifi)
    TextView tvPartSettingWifi;
    @BindView(R.id.ig_part_setgsm)
    ImageView ig_part_setgsm;
    @BindView(R.id.tv_part_setting_gsm)
    TextView tvPartSettingGsm;
    @BindView(R.id.tv_part_continue_set)
    TextView tvPartContinueSet;
    @BindView(R.id.tv_part_reset)
    TextView tvPartReset;
    @BindView(R.id.tv_resetwifi)
    TextView tvResetwifi;
    @BindView(R.id.tv_wifi_succeed)
    LinearLayout tvWifiSucceed;
    @BindView(R.id.tv_gms_succeed)
    LinearLayout tvGmsSucceed;
    @BindView(R.id.tv_wifi_failed)
    LinearLayout tvWifiFailed;
    @BindView(R.id.tv_gms_failed)
    LinearLayout tvGmsFailed;
    @BindView(R.id.et_wifi_pwd)
    EditText et_wifipwd;

    /**
     * MAC address taken from the first status reply processed in showResult; while it is empty,
     * the success button refuses to register and sends the user back.
     */
    private String macadress;
    //手机运行时蓝牙就需要打开
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothReceiver mBluetoothReceiver;
    private boolean isFound = false;
    /**
     * Error code from the robot's last errorCode reply; -1 means no such reply has arrived yet,
     * and showResult does nothing until it becomes 0.
     */
    private int returncode = -1;
    private String titleName;
    /**
     * Sent as the gsmStatus flag in the configuration JSON; sendNextStepMsg always sets it to true
     * before building the message.
     */
    private boolean gsmStatus = false;
    private BluethoothEntity bluethoothEntity;
    /**
     * Set once a configuration asks for that link; together with isHaveGsm it decides which result
     * rows the success and failure panels show.
     */
    private boolean isHavewifi = false;
    private boolean isHaveGsm = false;
    private OptionMaterialDialog addRobotDialog, bluethootncloseDialog;
    /**
     * Network mode written into the configuration JSON; any non-zero value marks Wi-Fi as
     * requested.
     */
    private int mode;
    private String showName;
    /**
     * Polling task; each onResume replaces it with a new one and stopTimer halts it, so a null
     * check covers the case before the first resume.
     */
    private MyTimeTask task;
    /**
     * Handler message code for a poll tick, chosen so it sits in the same switch as the
     * BaseBluetooth codes.
     */
    private static final int TIMER = 222;
    private CountDownTimerCopyFromAPI26 timer;
    private int robot_type;
    private String robot_name;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Number of status replies handled after returncode became 0; showResult shows no verdict
     * until it has passed 1.
     */
    private int count = 0;
    private int findCount = 0;
    /**
     * Latched true by the first status reply that counts as a success; nothing in this class
     * resets either flag, so one good reply is enough for the final verdict.
     */
    private boolean issucceedwifi = false;
    private boolean issucceedgsm = false;
    /**
     * Also gates getSocketNotify, so robot messages that arrive while the page is paused are
     * dropped instead of queued.
     */
    private boolean isForeground = false; // 页面是否位于前台
    /**
     * True once a configuration has been sent; setOnClickBack then restarts the add flow at
     * FindRobotActivity instead of just finishing.
     */
    private boolean isSeted;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_point_manager;
    }

    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_white));
    }

    /**
     * Creates the state receiver with this activity as its listener and keeps the default adapter
     * for the enable-Bluetooth dialog; the adapter may be null on devices without Bluetooth.
     */
    private void initdata() {
        mBluetoothReceiver = new BluetoothReceiver(this, this);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    protected void initView() {
        // The hotspot name is prefilled from the showName intent extra, which may be absent and
        // leave the field empty.
        showName = getIntent().getStringExtra("showName");
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(R.string.string_hotpoint_title);
        initdata();
        // 初始化配置自己的热点账号密码
        et_wifi_name.setText(showName);
        // The fixed default password is 8 characters, exactly the lower bound that wifipwdChanged
        // and sendNextStepMsg accept.
        et_wifipwd.setText("robot123");
        // 限制wifi名字和密码长度
        et_wifi_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        // 16 is the same upper bound that wifipwdChanged and sendNextStepMsg check.
        et_wifipwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        // The custom DigitsKeyListener limits typed characters to ASCII letters, digits and the
        // listed punctuation, and reports a text-password input type so the field stays masked.
        et_wifipwd.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*()_+{}|:?\"<>/.,';\\][=-`".toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
    }

    /**
     * Polling starts on every resume and stops in onPause, so status queries are only sent while
     * the page is visible; the EventBus registration check stops a second register on later
     * resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 开启定时器
        setTimer();
        isForeground = true;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The receiver and EventBus registration are released here, while the polling task is already
     * stopped by onPause.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销蓝牙广播接收器
        unregisterReceiver(mBluetoothReceiver);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 监听推送的通知消息，转交给蓝牙消息处理
     *
     * @param eventBusBaseMessage 通知消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSocketNotify(EventBusBaseMessage eventBusBaseMessage) {
        // Only events flagged msgNotify are taken; their code becomes the handler's what and their
        // payload its obj, so they reach the same switch as the timer ticks.
        if (isForeground && "msgNotify"
                .equals(eventBusBaseMessage.getFlag())) {
            Message message = Message.obtain();
            message.what = eventBusBaseMessage.getCode();
            message.obj = eventBusBaseMessage.getObj();
            mBluetoothHandler.sendMessage(message);
        }
    }


    /**
     * Clearing isForeground before stopping the timer makes getSocketNotify ignore any reply that
     * arrives afterwards.
     */
    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
        stopTimer();
    }

    /**
     * Stops the current task only; the reference is kept and setTimer replaces it on the next
     * resume.
     */
    private void stopTimer() {
        if (task != null) {
            task.stop();
        }
    }

    /**
     * 设置定时器，定时查询设备的设置状态
     */
    private void setTimer() {
        // The TimerTask only posts TIMER, so the Bluetooth send in sendStuteMsg runs on the
        // handler's thread rather than on the timer's thread.
        task = new MyTimeTask(2000, new TimerTask() {
            @Override
            public void run() {
                mBluetoothHandler.sendEmptyMessage(TIMER);
            }
        });
        task.start();
    }

    //蓝牙的消息处理
    private Handler mBluetoothHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Handler(Callback) binds to the looper of the thread that builds the activity, the
            // main thread, so every branch below may touch views directly.
            switch (msg.what) {
                // Queries are sent even before a configuration has gone out; their replies are
                // parsed but showResult ignores them while returncode is still -1.
                case TIMER: {
                    //轮询查询设备状态
                    sendStuteMsg();
                }
                break;
                // A disconnect ends polling, and the panel shown is decided from the state
                // gathered so far rather than from a last reply.
                case BaseBluetooth.DISCONNECTED: {
                    //蓝牙设备断开连接
                    Logger.e("设备断开");
                    isFound = false;
                    stopTimer();
                    llSettingWifi.setVisibility(View.GONE);
                    // No errorCode reply ever arrived, so the robot never acknowledged the
                    // configuration and only the failure panel is shown, with a row for each
                    // requested link.
                    if (returncode == -1) {
                        llSetFailed.setVisibility(View.GONE);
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
                    } else { //已在设备端设置成功，显示最终结果
                        // Same verdict table as showResult: both succeeded shows the full success
                        // panel, exactly one shows the partial panel with matching icons, and
                        // neither shows failure.
                        if (isHavewifi && isHaveGsm) {
                            if (issucceedgsm && issucceedwifi) {
                                llSettingWifi.setVisibility(View.GONE);
                                llSetSucceed.setVisibility(View.VISIBLE);
                            } else if (issucceedgsm) {
                                llSettingWifi.setVisibility(View.GONE);
                                tvPartSettingGsm.setText(R.string.string_gsm_set_succeed);
                                ig_part_setgsm.setImageResource(R.mipmap.ic_set_succeed);
                                tvPartSettingWifi.setText(R.string.string_wifi_set_failed);
                                ig_part_setwifi.setImageResource(R.mipmap.ic_set_failed);
                                llSettingPart.setVisibility(View.VISIBLE);
                            } else if (issucceedwifi) {
                                llSettingWifi.setVisibility(View.GONE);
                                tvPartSettingWifi.setText(R.string.string_wifi_set_succeed);
                                ig_part_setwifi.setImageResource(R.mipmap.ic_set_succeed);
                                tvPartSettingGsm.setText(R.string.string_gsm_set_failed);
                                ig_part_setgsm.setImageResource(R.mipmap.ic_set_failed);
                                llSettingPart.setVisibility(View.VISIBLE);
                            } else {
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
                            // With only Wi-Fi requested, the success panel appears only if it
                            // succeeded; otherwise just the progress panel is hidden.
                            if (issucceedwifi) {
                                llSettingWifi.setVisibility(View.GONE);
                                tvWifiSucceed.setVisibility(View.VISIBLE);
                                tvGmsSucceed.setVisibility(View.GONE);
                                llSetSucceed.setVisibility(View.VISIBLE);
                            }
                        } else if (isHaveGsm) {
                            if (issucceedgsm) {
                                llSettingWifi.setVisibility(View.GONE);
                                tvWifiSucceed.setVisibility(View.GONE);
                                tvGmsSucceed.setVisibility(View.VISIBLE);
                                llSetSucceed.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Neither link was requested, so both failure rows stay hidden and
                            // only the failure panel frame appears.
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
                break;
                case BaseBluetooth.CONNECTED: {
                    //蓝牙设备连接成功
                    Logger.e("设备连接成功");
                }
                break;
                // Robot replies arrive as text in obj; msg.obj.toString() requires a non-null
                // payload.
                case BaseBluetooth.MSG: {
                    String fromServer = msg.obj.toString();
                    Logger.e("HotPointManagerActivity--接收到消息: " + fromServer);
                    checkReturnMsg(fromServer);
                }
                break;
                default:
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    /**
     * Splits robot replies into two kinds: an acknowledgement of the sent configuration, detected
     * by the errorCode key, and a status report with link states. Empty strings are ignored.
     */
    private void checkReturnMsg(String str) {
        if (!TextUtils.isEmpty(str)) {
            // A plain substring test, so any status reply that contains the text errorCode
            // anywhere is also parsed as an acknowledgement.
            if (str.contains("errorCode")) {
                //返回蓝牙配置异常追踪结果
                BluethoothErrorCode bluethoothErrorCode = null;
                try {
                    bluethoothErrorCode = GsonUtils.jsonToObject(str, BluethoothErrorCode.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed parse leaves the object null and counts as a failed configuration in
                // the else branch below.
                if (bluethoothErrorCode != null) {
                    Logger.e("errorCode=" + bluethoothErrorCode.getErrorcode());
                    returncode = bluethoothErrorCode.getErrorcode();
                    // 0 is the only acknowledgement that lets showResult start reading status
                    // replies; any other code shows the failure panel at once.
                    if (returncode == 0) {
                        Logger.e("发送正常");
                    } else {
                        Logger.e("发送异常，配置失败");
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
                    // An acknowledgement that cannot be parsed is treated the same as a non-zero
                    // error code.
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
                //返回蓝牙设备状态结果
                bluethoothEntity = null;
                // The field is cleared first so a failed parse leaves no stale entity for
                // showResult; on failure the reply is dropped without changing any panel.
                try {
                    bluethoothEntity = GsonUtils.jsonToObject(str, BluethoothEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bluethoothEntity != null) {
                    showResult();
                }
            }
        }
    }


    /**
     * Turns one status reply into a verdict per link and, once enough replies have come in, shows
     * the matching panel. It only runs after a zero error code, so replies to polls sent before
     * the configuration are ignored.
     */
    private void showResult() {
        // Per-link result codes: 1 means success, 0 means a final failure, and -1 means still in
        // progress, which postpones any verdict.
        int wifi = 0;
        int gsm_rc = 0; // 4G网络返回值
        if (returncode == 0) {
            macadress = bluethoothEntity.getMac();
            robot_name = bluethoothEntity.getName();
            // Status codes 3001 and 3003 count as a final failure, 3002, 3004, 3005 and 2003 as
            // still pending, and every other value as success. For example, 2003 gives wifi = -1
            // and no panel change, while an unlisted value gives wifi = 1 and latches
            // issucceedwifi.
            Logger.e("bluethoothEntity.getStatus()=" + bluethoothEntity.getStatus());
            Logger.e("bluethoothEntity.getGsmStatus()=" + bluethoothEntity.getGsmStatus());
            //执行返回结果处理
            if (bluethoothEntity.getStatus() == 3001) {
                Logger.d("无线设备不可用");
                wifi = 0;
            } else if (bluethoothEntity.getStatus() == 3002) {
                Logger.d("没有配置无线但当前为连接状态");
                wifi = -1;
            } else if (bluethoothEntity.getStatus() == 3003) {
                Logger.d("找不到无线网卡");
                wifi = 0;
            } else if (bluethoothEntity.getStatus() == 3004) {
                //继续等待返回结果
                Logger.d("正等待系统切换设置");
                wifi = -1;
            } else if (bluethoothEntity.getStatus() == 3005) {
                //设置未就绪，需要重新设置
                Logger.d("设置未就绪，需重新发送设置");
                // A not-ready report sends the whole configuration again, rebuilt from the current
                // text fields; if the password no longer passes the length check, only a toast is
                // shown and nothing is sent.
                sendNextStepMsg();
                wifi = -1;
            } else if (bluethoothEntity.getStatus() == 2003) {
                Logger.d("正在连接无线网络");
                wifi = -1;
            } else {
                issucceedwifi = true;
                wifi = 1;
            }

            // The 4G status uses the same code table as Wi-Fi, so a 3005 on both links in one
            // reply sends the configuration twice.
            if (bluethoothEntity.getGsmStatus() == 3001) {
                Logger.d("无线设备不可用");
                gsm_rc = 0;
            } else if (bluethoothEntity.getGsmStatus() == 3002) {
                Logger.d("没有配置无线但当前为连接状态");
                gsm_rc = -1;
            } else if (bluethoothEntity.getGsmStatus() == 3003) {
                Logger.d("找不到无线网卡");
                gsm_rc = 0;
            } else if (bluethoothEntity.getGsmStatus() == 3004) {
                //继续等待返回结果
                Logger.d("正等待系统切换设置");
                gsm_rc = -1;
            } else if (bluethoothEntity.getGsmStatus() == 3005) {
                //设置未就绪，需要重新设置
                Logger.d("设置未就绪，需重新发送设置");
                sendNextStepMsg();
                gsm_rc = -1;
            } else if (bluethoothEntity.getGsmStatus() == 2003) {
                Logger.d("正在连接4G网络");
                gsm_rc = -1;
            } else {
                issucceedgsm = true;
                gsm_rc = 1;
            }
            // The first two replies after acknowledgement never show a verdict: count is 0, then
            // 1, and the panel can change only from the third reply, when count is 2. This leaves
            // time for the robot to switch networks before early states are taken as final.
            if (count > 1) {
                if (isHavewifi && isHaveGsm) {
                    // With both links requested, the panel changes only when neither link is
                    // pending in this reply; the verdict then uses the latched success flags, so a
                    // link that succeeded in an earlier reply still counts as succeeded.
                    if (gsm_rc != -1 && wifi != -1) {
                        if (issucceedgsm && issucceedwifi) {
                            llSettingWifi.setVisibility(View.GONE);
                            llSetSucceed.setVisibility(View.VISIBLE);
                        } else if (issucceedgsm) {
                            llSettingWifi.setVisibility(View.GONE);
                            tvPartSettingGsm.setText(R.string.string_gsm_set_succeed);
                            ig_part_setgsm.setImageResource(R.mipmap.ic_set_succeed);
                            tvPartSettingWifi.setText(R.string.string_wifi_set_failed);
                            ig_part_setwifi.setImageResource(R.mipmap.ic_set_failed);
                            llSettingPart.setVisibility(View.VISIBLE);
                        } else if (issucceedwifi) {
                            llSettingWifi.setVisibility(View.GONE);
                            tvPartSettingWifi.setText(R.string.string_wifi_set_succeed);
                            ig_part_setwifi.setImageResource(R.mipmap.ic_set_succeed);
                            tvPartSettingGsm.setText(R.string.string_gsm_set_failed);
                            ig_part_setgsm.setImageResource(R.mipmap.ic_set_failed);
                            llSettingPart.setVisibility(View.VISIBLE);
                        } else {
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
                } else if (isHavewifi) {
                    if (wifi != -1) {
                        if (issucceedwifi) {
                            llSettingWifi.setVisibility(View.GONE);
                            tvWifiSucceed.setVisibility(View.VISIBLE);
                            tvGmsSucceed.setVisibility(View.GONE);
                            llSetSucceed.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (isHaveGsm) {
                    if (gsm_rc != -1) {
                        if (issucceedgsm) {
                            llSettingWifi.setVisibility(View.GONE);
                            tvWifiSucceed.setVisibility(View.GONE);
                            tvGmsSucceed.setVisibility(View.VISIBLE);
                            llSetSucceed.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (gsm_rc != -1 && wifi != -1) {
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
            // Only counted while returncode is 0, so replies before the acknowledgement do not use
            // up the two-reply delay.
            count++;
        }


    }

    /**
     * 向设备发送热点名称、密码及网络模式配置
     */
    private void sendNextStepMsg() {
        // Validates the password, sends the hotspot configuration over Bluetooth and switches the
        // page from the edit form to the progress panel, setting the flags that the result code
        // reads later.
        String wifiname = et_wifi_name.getText().toString();
        String wifipwd = et_wifipwd.getText().toString();
        // Length must be 8 to 16 characters; a rejected password leaves every flag and panel
        // unchanged.
        if (wifipwd.length() < 8) {
            ToastUtils.showMessage(R.string.string_wifipwd_length_tip);
            return;
        }
        if (wifipwd.length() > 16) {
            ToastUtils.showMessage(R.string.string_wifipwd_length_tip);
            return;
        }
        // The edit form is hidden for good once a configuration goes out; a new attempt goes
        // through the reset path, which reopens the add flow.
        ll_edithotpoint.setVisibility(View.GONE);
        // From here on, backing out restarts the add flow because the robot may already be
        // reconfigured.
        isSeted = true;
        // Both links are always requested here, so isHavewifi and isHaveGsm both become true
        // below.
        mode = 2;
        gsmStatus = true;
        // 1、封装发送的wifi网络数据
        String str = "";
        // The JSON carries ssid, password, mode and gsmStatus; if building it fails, the empty
        // string is still sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ssid", wifiname);
            jsonObject.put("password", wifipwd);
            jsonObject.put("mode", mode);
            jsonObject.put("gsmStatus", gsmStatus);
            str = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.e("ssid=" + wifiname);
        // 2、通过蓝牙将wifi名称和密码发送给设备
        NaviApplication.mBluetoothClient.sendMsg(str);
        // The request flags are set after sending, and are what later decide which result rows
        // appear.
        if (mode == 0) {
            tvSettingStutes.setVisibility(View.GONE);
            cb_setting_wifi.setVisibility(View.GONE);
        } else {
            isHavewifi = true;
            cb_setting_wifi.setVisibility(View.VISIBLE);
            tvSettingStutes.setVisibility(View.VISIBLE);
        }
        if (gsmStatus) {
            isHaveGsm = true;
            cb_setting_gsm.setVisibility(View.VISIBLE);
            tvSetting_stutes_gsm.setVisibility(View.VISIBLE);
        } else {
            cb_setting_gsm.setVisibility(View.GONE);
            tvSetting_stutes_gsm.setVisibility(View.GONE);
        }
        // The progress panel stays visible until a verdict, an error code or a disconnect replaces
        // it.
        llSettingWifi.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the status query as a JSON object with getInfo set to 0 and sends it; the reply comes
     * back later as a MSG message and is read by checkReturnMsg.
     */
    private void sendStuteMsg() {
        //查看wifi设置状态
        String str = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("getInfo", 0);
            str = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NaviApplication.mBluetoothClient.sendMsg(str);
    }


    /**
     * Reacts to adapter state broadcasts from BluetoothReceiver. Turning Bluetooth on only
     * schedules a log line after one second; turning it off ends this screen.
     */
    @Override
    public void onStateChanged(int state) {
        if (BluetoothAdapter.STATE_ON == state) {
            if (null == mCompositeDisposable) {
                mCompositeDisposable = new CompositeDisposable();
            }
            // The timer callback runs off the main thread because no observeOn is given, which is
            // acceptable since it only logs; the disposable is kept in a composite that this class
            // never disposes.
            mCompositeDisposable.add(Observable.timer(1, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    Logger.e("请重新配置");
                }
            }));
        } else if (BluetoothAdapter.STATE_OFF == state) {
            // Losing Bluetooth ends the configuration, so the user is sent back to the start of
            // the add flow.
            Logger.e("蓝牙已关闭");
            ToastUtils.showMessage(R.string.string_disconnect_bluetooth);
            // Stops polling and closes the shared client before leaving, so no further query is
            // sent on a dead link.
            finishedActivity();
            overridePendingTransition(R.anim.left_in, R.anim.center_out);
            // CLEAR_TASK with NEW_TASK drops every activity in the task, so back from the new
            // screen cannot return to this one.
            startActivity(new Intent(this, OneStepAddRobotActivity.class).putExtra("isSeted", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }
    }


    /**
     * 弹出关闭Dialog
     */
    private void showBluethoothCloseDialog() {
        // The dialog is built once and reused; if it is already showing, the call returns so no
        // second prompt stacks on top.
        if (bluethootncloseDialog == null) {
            //手机运行时蓝牙就需要打开
            bluethootncloseDialog = new OptionMaterialDialog(this);
        } else {
            if (bluethootncloseDialog.isShowing()) {
                return;
            }
        }
        bluethootncloseDialog.setTitle(getString(R.string.bluethooth_close))
                .setMessage(getString(R.string.bluethooth_close_message)).setPositiveButton(getString(R.string.open), view -> {
            bluethootncloseDialog.dismiss();
            // enable() is asynchronous; the result arrives through onStateChanged as STATE_ON.
            if (mBluetoothAdapter != null) {
                if (!mBluetoothAdapter.isEnabled()) {
                    mBluetoothAdapter.enable();
                }
            }
        }).setCanceledOnTouchOutside(false).setNegativeButton(getString(R.string.giveup), view -> {
            bluethootncloseDialog.dismiss();
            finish();
        }).setOnDismissListener(dialog -> {
        }).show();
    }

    /**
     * 注册车辆
     */
    private void registerVehicles() {
        // Registers the robot with the cloud using the MAC and name from the status reply and the
        // current vehicle type. The request runs on a new thread and its result is handled on the
        // main thread.
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL).registRobot(macadress, robot_name, RobotShowManager.getVehicleType()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity baseResultEntity) {
                if (null != baseResultEntity) {
                    Logger.e(baseResultEntity.getDetail());
                    // 2000 is success and 6009 is also treated as a case where linking can go
                    // ahead, so both continue to addRobot; any other code shows the server detail
                    // and leaves the page.
                    if (baseResultEntity.getCode() == 2000) {
                        //注册成功，去关联机器人
                        addRobot();
                    } else if (baseResultEntity.getCode() == 6009) {
                        addRobot();
                    } else {
                        // setOnClickBack leaves through FindRobotActivity because isSeted is
                        // already true when this dialog can appear.
                        ToastUtils.showMessage(baseResultEntity.getDetail());
                        setOnClickBack();
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A network failure only shows a toast and keeps the user on the success panel, so
                // the confirm button can be pressed again.
                ToastUtils.showMessage(errorMsg);
                Logger.e(e.toString() + "--" + errorMsg);
            }
        });
    }

    /**
     * 添加车辆
     */
    private void addRobot() {
        // Links the robot's MAC to the current cloud user. The loading dialog is hidden on both
        // outcomes before anything else happens.
        LoadingDialogUtils.showDialog(mActivity);
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL).relationRobot(NaviApplication.CLOUND_USER_ID, macadress).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity baseResultEntity) {
                LoadingDialogUtils.hideDialog(mActivity);
                if (baseResultEntity != null) {
                    ToastUtils.showMessage(baseResultEntity.getDetail());
                    Logger.e("entity=" + baseResultEntity.getCode() + "-----" + baseResultEntity.getDetail());
                    // Only code 2000 posts the refresh and clear events, but the page is left
                    // whenever the server answers, whatever the code.
                    if (baseResultEntity.getCode() == 2000) {
                        //添加机器人成功
                        EventBusBaseObjet refreshEvent = new EventBusBaseObjet();
                        refreshEvent.setCode(1001);
                        refreshEvent.setMsg("refresh");
                        // Sticky posts are kept by EventBus, so screens that register after this
                        // page closes still receive them.
                        EventBus.getDefault().postSticky(refreshEvent);
                        EventBusBaseObjet clearEvent = new EventBusBaseObjet();
                        clearEvent.setCode(1002);
                        clearEvent.setMsg("clear");
                        EventBus.getDefault().postSticky(clearEvent);
                    }
                    setOnClickBack();
                }

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                LoadingDialogUtils.hideDialog(mActivity);
                ToastUtils.showMessage(errorMsg);
                // Unlike a failed registration, a failed link leaves the page at once.
                setOnClickBack();
            }
        });
    }


    /**
     * Runs after each edit of either field. It marks the password field red outside 8 to 16
     * characters and enables the confirm button whenever both fields are non-empty, so a password
     * that is too short still enables it and is rejected later in sendNextStepMsg.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = {R.id.et_wifi_name, R.id.et_wifi_pwd})
    public void wifipwdChanged() {
        final String wifiName = et_wifi_name.getText().toString();
        final String wifipwd = et_wifipwd.getText().toString();
        // For example, a 5-character password shows the error, while an 8-character one clears it.
        if (wifipwd.length() < 8) {
            et_wifipwd.setBackgroundResource(R.drawable.bg_et_pwd_error_selecler);
            tv_wifi_pwd_error.setVisibility(View.VISIBLE);
            tv_wifi_pwd_error.setText(R.string.string_wifipwd_length_tip);
        } else if (wifipwd.length() > 16) {
            et_wifipwd.setBackgroundResource(R.drawable.bg_et_pwd_error_selecler);
            tv_wifi_pwd_error.setVisibility(View.VISIBLE);
            tv_wifi_pwd_error.setText(R.string.string_wifipwd_length_tip);
        } else {
            et_wifipwd.setBackgroundResource(R.drawable.bg_et_pwd_selecler);
            tv_wifi_pwd_error.setVisibility(View.GONE);
        }
        // Selected state doubles as the enabled flag; onViewClicked ignores taps while it is
        // false.
        if (!TextUtils.isEmpty(wifipwd) && !TextUtils.isEmpty(wifiName)) {
            tv_confirm.setSelected(true);
        } else {
            tv_confirm.setSelected(false);
        }
    }

    /**
     * 是否是emoji
     *
     * @param string 判断的字符
     * @return 是否是emoji
     */
    public static boolean isEmoji(String string) {
        // The pattern is rebuilt on every call; supplementary characters are written as UTF-16
        // surrogate pairs, so each range matches one complete pair.
        String regElement = "(?:[\uD83E\uDD00-\uD83E\uDDFF]|"
                + "[\uD83D\uDE00-\uD83D\uDE4F]|[\uD83D\uDE80-\uD83D\uDEFF]|"
                + "[\u2600-\u26FF]\uFE0F?|[\u2700-\u27BF]\uFE0F?|\u24C2\uFE0F?|"
                + "[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}|"
                + "[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?|"
                + "[#*0-9]\uFE0F?\u20E3|[\u2194-\u2199\u21A9-\u21AA]\uFE0F?|[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?|"
                + "[\u2934\u2935]\uFE0F?|[\u3030\u303D]\uFE0F?|[\u3297\u3299]\uFE0F?|"
                + "[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|"
                + "[\u203C\u2049]\uFE0F?|[\u25AA\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|"
                + "[\u00A9\u00AE]\uFE0F?|[\u2122\u2139]\uFE0F?|\uD83C\uDC04\uFE0F?|\uD83C\uDCCF\uFE0F?|"
                + "[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?)";
        Pattern pattern = Pattern.compile(regElement);
        Matcher matcher = pattern.matcher(string);
        // find() succeeds if any part of the string matches, so one emoji anywhere makes the whole
        // string count.
        return matcher.find();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit_pwd, R.id.tv_resetwifi, R.id.tv_set_succeed})
    public void onViewClicked(View view) {
        // Back, confirm, reset and success-confirm buttons share this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                setOnClickBack();
                break;
            case R.id.tv_commit_pwd://点击下一步
                // Ignores taps until wifipwdChanged has marked both fields non-empty.
                if (!tv_confirm.isSelected()) {
                    return;
                }
                mode = 2;
                gsmStatus = true;
                sendNextStepMsg();
                break;
            case R.id.tv_resetwifi:
                // Reset closes the Bluetooth client and restarts the add flow from
                // OneStepAddRobotActivity, clearing the task so this page cannot be returned to.
                finishedActivity();
                overridePendingTransition(R.anim.left_in, R.anim.center_out);
                startActivity(new Intent(this, OneStepAddRobotActivity.class).putExtra("isSeted", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
                break;
            case R.id.tv_set_succeed:

                // The MAC comes from a status reply handled in showResult; without it there is
                // nothing to register.
                if (TextUtils.isEmpty(macadress)) {
                    // 机器人还未绑定连接
                    ToastUtils.showMessage(R.string.string_please_rebind);
                    setOnClickBack();
                    return;
                }
                showAddRobotDialog();
                break;
            default:
                break;
        }
    }


    /**
     * 处理返回键被按下的处理
     */
    private void setOnClickBack() {
        // Before a configuration has been sent, back just closes the page and the Bluetooth link
        // stays open; afterwards it closes the link and restarts the add flow with the task
        // cleared.
        if (isSeted) {
            finishedActivity();
            overridePendingTransition(R.anim.left_in, R.anim.center_out);
            startActivity(new Intent(this, FindRobotActivity.class).putExtra("isSeted", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        } else {
            finish();
        }
    }


    /**
     * 停止定时器并关闭蓝牙连接
     */
    private void finishedActivity() {
        // Stops polling first so no query is sent on a client that is being closed; a null client
        // is skipped.
        stopTimer();
        if (null != NaviApplication.mBluetoothClient) {
            NaviApplication.mBluetoothClient.close();
        }
    }

    /**
     * 添加机器人提示框
     */
    private void showAddRobotDialog() {
        // Reuses one dialog instance, and a second call while it is visible does nothing.
        if (addRobotDialog == null) {
            addRobotDialog = new OptionMaterialDialog(this);
        } else {
            if (addRobotDialog.isShowing()) {
                return;
            }
        }
        addRobotDialog.setMessage(getString(R.string.addrobot_message)).setPositiveButton(getString(R.string.confirm), view -> {
            addRobotDialog.dismiss();
            // Confirm starts the chain registerVehicles then addRobot, and each step may leave the
            // page.
            registerVehicles();
        }).setCanceledOnTouchOutside(false).setNegativeButton(getString(R.string.giveup), view -> {
            addRobotDialog.dismiss();
            // Declining still leaves through setOnClickBack, which closes the Bluetooth client.
            setOnClickBack();
        }).setOnDismissListener(dialog -> {
        }).show();
    }

    // 监听物理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Only the first press of the back key is handled and consumed; key-repeat events go
            // to the default handling.
            setOnClickBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * InputFilter that rejects any inserted text containing a character matched by the same
     * pattern as isEmoji; returning an empty string drops the whole inserted chunk, and returning
     * null keeps it unchanged.
     */
    InputFilter filter2 = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The pattern is compiled again on every keystroke or paste that reaches the filter.
            Pattern emoji = Pattern.compile("(?:[\uD83E\uDD00-\uD83E\uDDFF]|" +
                    "[\uD83D\uDE00-\uD83D\uDE4F]|[\uD83D\uDE80-\uD83D\uDEFF]|" + "[\u2600-\u26FF]\uFE0F?|[\u2700-\u27BF]\uFE0F?|\u24C2\uFE0F?|" +
                    "[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}|" + "[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?|" +
                    "[#*0-9]\uFE0F?\u20E3|[\u2194-\u2199\u21A9-\u21AA]\uFE0F?|[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?|" +
                    "[\u2934\u2935]\uFE0F?|[\u3030\u303D]\uFE0F?|[\u3297\u3299]\uFE0F?|" +
                    "[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|" +
                    "[\u203C\u2049]\uFE0F?|[\u25AA\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|" + "[\u00A9\u00AE]\uFE0F?|[\u2122\u2139]\uFE0F?|\uD83C\uDC04\uFE0F?|\uD83C\uDCCF\uFE0F?|" +
                    "[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?)");

            Matcher emojiMatcher = emoji.matcher(source.toString());
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    /**
     * Empty body, so devices reported by the receiver are ignored on this page.
     */
    @Override
    public void onDeviceFound(BluetoothDevice bTdevice) {

    }

    /**
     * Empty body; the end of a scan changes nothing on this page.
     */
    @Override
    public void onScanFinish() {

    }
}
