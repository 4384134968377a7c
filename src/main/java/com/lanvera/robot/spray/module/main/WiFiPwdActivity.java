/*
 * Runs the Wi-Fi setup step of adding a robot over Bluetooth. The user types a password for the
 * network named in the intent, and the activity sends it with the SSID to the robot through the
 * application's shared Bluetooth client. While the screen is in the foreground, a repeating task
 * posts TIMER messages that trigger status requests. Replies arrive as EventBus messages and are
 * forwarded into one Handler, which parses them and switches between the progress, success,
 * partial and failure panels. Fields such as returncode, count and the succeed flags carry
 * progress across replies and into the disconnect case. After success, confirming a dialog
 * registers the robot with the cloud service and links it to the current user before navigating
 * away.
 */
package com.lanvera.robot.spray.module.main;

import android.annotation.SuppressLint;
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

/**
 * Also serves as the BluetoothReceiver listener; of its callbacks, only the adapter state change
 * does any work here.
 */
public class WiFiPwdActivity extends BaseActivity implements BluetoothReceiver.OnBluetoothReceiverListener {


    @BindView(R.id.ll_editpwd)
    LinearLayout ll_editpwd;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.et_wifi_pwd)
    EditText et_wifipwd;
    @BindView(R.id.tv_commit_pwd)
    TextView tv_confirm;
    @BindView(R.id.ll_setting_wifi)
    LinearLayout llSettingWifi;
    @BindView(R.id.tv_setting_stutes_wifi)
    TextView tvSettingStutes;
    @BindView(R.id.cb_setting_wifi)
    ContentLoadingProgressBar cb_setting_wifi;
    @BindView(R.id.ig_wifisetting)
    ImageView ig_wifisetting;
    @BindView(R.id.cb_setting_gsm)
    ContentLoadingProgressBar cb_setting_gsm;
    @BindView(R.id.tv_setting_stutes_gsm)
    TextView tvSetting_stutes_gsm;
    @BindView(R.id.ll_set_failed)
    LinearLayout llSetFailed;
    @BindView(R.id.ll_set_succeed)
    LinearLayout llSetSucceed;
    @BindView(R.id.tv_resetwifi)
    TextView tvResetwifi;
    @BindView(R.id.tv_set_succeed)
    TextView tvSetSucceed;
    @BindView(R.id.tv_gms_failed)
    LinearLayout tvGmsFailed;
    @BindView(R.id.tv_gms_succeed)
    LinearLayout tvGmsSucceed;
    @BindView(R.id.tv_wifi_failed)
    LinearLayout tvWifiFailed;
    @BindView(R.id.tv_wifi_succeed)
    LinearLayout tvWifiSucceed;
    @BindView(R.id.tv_part_setting_wifi)
    TextView tvPartSettingWifi;
    @BindView(R.id.ig_part_setwifi)
    ImageView ig_part_setwifi;
    @BindView(R.id.tv_part_setting_gsm)
    TextView tvPartSettingGsm;
    @BindView(R.id.ig_part_setgsm)
    ImageView ig_part_setgsm;
    @BindView(R.id.ll_setting_part)
    LinearLayout llSettingPart;
    @BindView(R.id.tv_part_reset)
    TextView tvPartReset;
    @BindView(R.id.tv_part_continue_set)
    TextView tvPartContinueSet;
    @BindView(R.id.ll_show_inputpwd)
    ConstraintLayout ll_show_inputpwd;

    /**
     * Sent as the "mode" field of the configuration. It is set to 1 before each send, which makes
     * sendNextStepMsg treat Wi-Fi as requested.
     */
    private int mode;
    /**
     * SSID taken from the "wifiname" extra. It is shown as the screen title and sent as "ssid".
     */
    private String titleName;
    private BluetoothReceiver mBluetoothReceiver;
    private BluetoothAdapter mBluetoothAdapter;
    private OptionMaterialDialog bluethootncloseDialog;
    private OptionMaterialDialog addRobotDialog;

    private CountDownTimerCopyFromAPI26 timer;
    private MyTimeTask task;
    private boolean isFound = false;
    private int returncode = -1;//解析蓝牙返回状态
    /**
     * Message code that the repeating task posts to mBluetoothHandler, where each one sends a
     * status request.
     */
    private static final int TIMER = 222;  //定时器 时间更新
    /**
     * Set once a configuration has been sent. From then on, leaving the screen closes Bluetooth
     * and restarts at FindRobotActivity instead of simply finishing.
     */
    private boolean isSeted;
    private boolean gsmStatus = false;
    private BluethoothEntity bluethoothEntity;
    /**
     * Filled from status replies once returncode is 0. An empty value makes the success button ask
     * the user to rebind instead of registering the robot.
     */
    private String macadress;
    private String robot_name;
    /**
     * Record which links the last send asked for. They choose the result branch and which failure
     * rows are shown.
     */
    private boolean isHavewifi = false;
    private boolean isHaveGsm = false;
    /**
     * Number of status replies handled while returncode is 0. Result panels only appear from the
     * third such reply on, when count > 1.
     */
    private int count = 0;
    private int robot_type;
    private CompositeDisposable mCompositeDisposable;
    private int findCount = 0;
    /**
     * Set true by the first status reply that reports success for that link. Nothing here resets
     * them, so a later failing reply cannot clear them.
     */
    private boolean issucceedwifi = false;
    private boolean issucceedgsm = false;
    /**
     * True between onResume and onPause. getSocketNotify drops events while it is false.
     */
    private boolean isForeground = false;

    /**
     * Gives dark status bar icons on a white status bar.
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
        return R.layout.activity_wi_fi_pwd;
    }

    /**
     * Creates the receiver with this activity as both context and listener, so adapter state
     * changes reach onStateChanged. getDefaultAdapter returns null on devices without Bluetooth,
     * which is why the dialog checks the adapter before using it.
     */
    private void initdata() {

        mBluetoothReceiver = new BluetoothReceiver(this, this);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }


    /**
     * Reads the SSID into the title, then limits the password field to 60 characters and to the
     * characters listed in the key listener.
     */
    @Override
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        titleName = getIntent().getStringExtra("wifiname");
        tvCommonTitle.setText(titleName);
        initdata();
        et_wifipwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});

        et_wifipwd.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                // Characters outside this list are dropped as they are typed or pasted, so the
                // password can hold only printable ASCII without spaces.
                return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*()_+{}|:?\"<>/.,';\\][=-`".toCharArray();
            }

            @Override
            public int getInputType() {
                // setKeyListener applies this input type to the field, so the password class keeps
                // the typed text masked.
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
    }

    InputFilter filter2 = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dStart, int dEnd) {


            Pattern pattern = Pattern.compile("(?:[\uD83E\uDD00-\uD83E\uDDFF]|[\uD83D\uDE00-\uD83D\uDE4F]|[\uD83D\uDE80-\uD83D\uDEFF]|[\u2600-\u26FF]\uFE0F?|[\u2700-\u27BF]\uFE0F?|\u24C2\uFE0F?|[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}|[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?|[#*0-9]\uFE0F?\u20E3|[\u2194-\u2199\u21A9-\u21AA]\uFE0F?|[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?|[\u2934\u2935]\uFE0F?|[\u3030\u303D]\uFE0F?|[\u3297\u3299]\uFE0F?|[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|[\u203C\u2049]\uFE0F?|[\u25AA\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|[\u00A9\u00AE]\uFE0F?|[\u2122\u2139]\uFE0F?|\uD83C\uDC04\uFE0F?|\uD83C\uDCCF\uFE0F?|[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?)");
            Matcher emojiMatcher = pattern.matcher(source.toString());
            if (emojiMatcher.find()) {
                //不允许输入
                return "";
            }
            //允许输入
            return null;
        }
    };

    /**
     * Each resume starts a new timer task, paired with stopTimer in onPause. EventBus registration
     * is guarded, so repeated resumes register only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        setTimer();
        isForeground = true;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters the receiver built in initdata, and unregisters from EventBus only if this
     * activity is still registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBluetoothReceiver);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. Only events flagged "msgNotify" are relayed: their code becomes
     * msg.what, so the handler can branch on DISCONNECTED, CONNECTED or MSG, and their object
     * carries the reply text. Events that arrive while the screen is paused are dropped, not
     * queued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSocketNotify(EventBusBaseMessage messageEvent) {
        if (!isForeground) {
            return;
        }
        if ("msgNotify".equals(messageEvent.getFlag())) {
            Message message = Message.obtain();
            message.what = messageEvent.getCode();
            message.obj = messageEvent.getObj();
            mBluetoothHandler.sendMessage(message);
        }
    }

    /**
     * Clearing isForeground before stopping the timer means no relayed reply or status poll runs
     * while the screen is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
        stopTimer();
    }

    /**
     * The null check covers a pause or exit before the first task exists. The reference stays
     * after stop, and the next onResume replaces it.
     */
    private void stopTimer() {
        if (task != null) {
            task.stop();
        }
    }


    /**
     * The TimerTask only posts TIMER. It runs off the main thread, so the hop through
     * mBluetoothHandler moves the Bluetooth send, and the UI work that follows, onto the main
     * thread that created the handler.
     */
    private void setTimer() {
        task = new MyTimeTask(2000L, new TimerTask() {
            @Override
            public void run() {
                mBluetoothHandler.sendEmptyMessage(TIMER);
            }
        });
        task.start();
    }


    // 0: device disconnected, 1: device connected, 3: message received
    private Handler mBluetoothHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returns false, so the message is not marked as consumed by this callback.
            switch (msg.what) {
                case TIMER:
                    sendStuteMsg();
                    break;
                // A disconnect ends polling. If returncode is still -1, no errorCode reply was
                // ever parsed, so every requested link is shown as failed. Otherwise, the latched
                // succeed flags choose between the full success panel, the partial panel and the
                // failure panel, with the same branches that showResult uses.
                case BaseBluetooth.DISCONNECTED:
                    Logger.e("设备断开");
                    isFound = false;
                    stopTimer();
                    llSettingWifi.setVisibility(View.GONE);
                    if (returncode == -1) {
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
                    } else {
                        // With both links requested, full success needs both flags. When exactly
                        // one flag is set, the partial panel shows which link worked and which
                        // failed.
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
                            if (issucceedwifi) {
                                llSettingWifi.setVisibility(View.GONE);
                                tvWifiSucceed.setVisibility(View.VISIBLE);
                                tvGmsSucceed.setVisibility(View.GONE);
                                llSetSucceed.setVisibility(View.VISIBLE);
                            } else {
                                tvGmsFailed.setVisibility(View.GONE);
                                tvWifiFailed.setVisibility(View.VISIBLE);
                                llSetFailed.setVisibility(View.VISIBLE);
                            }
                        } else if (isHaveGsm) {
                            if (issucceedgsm) {
                                llSettingWifi.setVisibility(View.GONE);
                                tvWifiSucceed.setVisibility(View.GONE);
                                tvGmsSucceed.setVisibility(View.VISIBLE);
                                llSetSucceed.setVisibility(View.VISIBLE);
                            }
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
                    break;
                case BaseBluetooth.CONNECTED:
                    Logger.e("设备连接成功");
                    break;
                // Reply text from msg.obj goes to checkReturnMsg for parsing.
                case BaseBluetooth.MSG:
                    String resultMsg = msg.obj.toString();
                    Logger.e("WiFiPwdActivity--接收到消息: " + resultMsg);
                    checkReturnMsg(resultMsg);
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    /**
     * Tells two reply shapes apart by whether the text contains "errorCode". An error-code reply
     * sets returncode, which gates showResult; a nonzero code, or a reply that fails to parse,
     * switches straight to the failure panel. Any other text is parsed as a status entity and
     * passed to showResult if parsing succeeds. Empty text is ignored.
     */
    private void checkReturnMsg(String resultMsg) {

        if (!TextUtils.isEmpty(resultMsg)) {
            if (resultMsg.contains("errorCode")) {
                BluethoothErrorCode errorEntity = null;
                try {
                    errorEntity = GsonUtils.jsonToObject(resultMsg, BluethoothErrorCode.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (errorEntity != null) {
                    Logger.e("errorCode=" + errorEntity.getErrorcode());
                    returncode = errorEntity.getErrorcode();
                    if (returncode != 0) {
                        Logger.e("发送异常，配置失败");
                        llSettingWifi.setVisibility(View.GONE);
                        // Only the rows for links that were requested are marked as failed.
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
                    } else {
                        Logger.e("发送正常");
                    }
                } else {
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
                // Cleared before parsing, so a failed parse leaves null rather than the previous
                // reply's entity, and showResult is skipped.
                bluethoothEntity = null;
                try {
                    bluethoothEntity = GsonUtils.jsonToObject(resultMsg, BluethoothEntity.class);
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
     * Acts only after an errorCode reply of 0. Each status code maps to a per-link result: 3001
     * and 3003 give 0 (final failure); 3002, 3004 and 2003 leave -1 (still pending); 3005 resends
     * the configuration and stays pending; any other value gives 1 and sets the succeed flag. For
     * example, status 1000 with gsmStatus 3003 yields wifistatus 1 and gsmResult 0.
     */
    private void showResult() {
        if (returncode == 0) {
            macadress = bluethoothEntity.getMac();
            robot_name = bluethoothEntity.getName();
            int wifistatus = -1;
            int gsmResult = -1;
            Logger.e("bluethoothEntity.getStatus()=" + bluethoothEntity.getStatus());
            Logger.e("bluethoothEntity.getGsmStatus()=" + bluethoothEntity.getGsmStatus());

            if (bluethoothEntity.getStatus() == 3001) {
                Logger.d("无线设备不可用");
                wifistatus = 0;
            } else if (bluethoothEntity.getStatus() == 3002) {
                Logger.d("没有配置无线但当前为连接状态");

            } else if (bluethoothEntity.getStatus() == 3003) {
                Logger.d("找不到无线网卡");
                wifistatus = 0;
            } else if (bluethoothEntity.getStatus() == 3004) {
                Logger.d("正等待系统切换设置");
            } else if (bluethoothEntity.getStatus() == 3005) {
                Logger.d("设置未就绪，需重新发送设置");
                // Resends using whatever is in the password field now, so editing the field
                // between sends changes what is sent.
                sendNextStepMsg();
            } else if (bluethoothEntity.getStatus() == 2003) {
                Logger.d("正在连接无线网络");
            } else {
                wifistatus = 1;
                issucceedwifi = true;
            }
            // The GSM code uses the same mapping as the Wi-Fi code.
            if (bluethoothEntity.getGsmStatus() == 3001) {
                Logger.d("无线设备不可用");
                gsmResult = 0;
            } else if (bluethoothEntity.getGsmStatus() == 3002) {
                Logger.d("没有配置无线但当前为连接状态");
            } else if (bluethoothEntity.getGsmStatus() == 3003) {
                Logger.d("找不到无线网卡");
                gsmResult = 0;
            } else if (bluethoothEntity.getGsmStatus() == 3004) {
                Logger.d("正等待系统切换设置");
            } else if (bluethoothEntity.getGsmStatus() == 3005) {
                Logger.d("设置未就绪，需重新发送设置");
                sendNextStepMsg();
            } else if (bluethoothEntity.getGsmStatus() == 2003) {
                Logger.d("正在连接4G网络");

            } else {
                gsmResult = 1;
                issucceedgsm = true;

            }
            // The first two replies after a zero error code only update state and never switch
            // panels. Count is 0, then 1, and nothing is shown; the third reply, seen with count
            // 2, can show a result.
            if (count > 1) {
                // With both links requested, a panel is chosen only once neither result is still
                // pending (-1).
                if (isHavewifi && isHaveGsm) {
                    if (gsmResult != -1 && wifistatus != -1) {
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
                    // With only Wi-Fi requested, a final status shows either the success screen or
                    // the failure screen.
                    if (wifistatus != -1) {
                        if (issucceedwifi) {
                            llSettingWifi.setVisibility(View.GONE);
                            tvWifiSucceed.setVisibility(View.VISIBLE);
                            tvGmsSucceed.setVisibility(View.GONE);
                            llSetSucceed.setVisibility(View.VISIBLE);
                        } else {
                            llSettingWifi.setVisibility(View.GONE);
                            tvGmsFailed.setVisibility(View.GONE);
                            tvWifiFailed.setVisibility(View.VISIBLE);
                            llSetFailed.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (isHaveGsm) {
                    // Only a GSM success changes the panel here; a final GSM failure leaves the
                    // progress panel showing.
                    if (gsmResult != -1) {
                        if (issucceedgsm) {
                            llSettingWifi.setVisibility(View.GONE);
                            tvWifiSucceed.setVisibility(View.GONE);
                            tvGmsSucceed.setVisibility(View.VISIBLE);
                            llSetSucceed.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // With neither link requested, once both results are final, the failure panel
                    // shows with both rows hidden.
                    if (gsmResult != -1 && wifistatus != -1) {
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
            // Counted even when no panel changed, so that later replies pass the count > 1 gate.
            count++;
        }
    }

    /**
     * Rejects passwords shorter than 8 characters with a toast and sends nothing. Otherwise it
     * hides the input, marks the flow as set, sends JSON with ssid, password, mode and gsmStatus
     * over the shared client, and shows the progress rows for the links requested. Besides the
     * commit button, showResult calls it on status 3005.
     */
    private void sendNextStepMsg() {
        String ssid = titleName;
        String password = et_wifipwd.getText().toString();
        if (password.length() < 8) {
            ToastUtils.showMessage(R.string.string_pwd_length_tip);
        } else {
            ll_show_inputpwd.setVisibility(View.GONE);
            isSeted = true;
            mode = 1;
            gsmStatus = false;
            JSONObject jsonObject = null;
            String str = "";
            try {
                jsonObject = new JSONObject();
                jsonObject.put("ssid", ssid);
                jsonObject.put("password", password);
                jsonObject.put("mode", mode);
                jsonObject.put("gsmStatus", gsmStatus);
                str = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();

            }
            Logger.e("ssid=" + ssid + ", mode=" + mode + ", gsmStatus=" + gsmStatus);
            NaviApplication.mBluetoothClient.sendMsg(str);

            // mode was just set to 1, so the Wi-Fi branch runs and marks Wi-Fi as requested for
            // the result logic.
            if (mode == 0) {
                tvSettingStutes.setVisibility(View.GONE);
                cb_setting_wifi.setVisibility(View.GONE);
            } else {
                isHavewifi = true;
                cb_setting_wifi.setVisibility(View.VISIBLE);
                tvSettingStutes.setVisibility(View.VISIBLE);
            }
            // gsmStatus is false here, so the GSM progress row is hidden and isHaveGsm keeps its
            // previous value.
            if (gsmStatus) {
                isHaveGsm = true;
                cb_setting_gsm.setVisibility(View.VISIBLE);
                tvSetting_stutes_gsm.setVisibility(View.VISIBLE);
            } else {
                cb_setting_gsm.setVisibility(View.GONE);
                tvSetting_stutes_gsm.setVisibility(View.GONE);
            }
            llSettingWifi.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Sends the status query {"getInfo":0} on each TIMER tick. Replies come back through
     * getSocketNotify as MSG events and end up in checkReturnMsg and showResult.
     */
    private void sendStuteMsg() {
        String str = "";
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("getInfo", 0);
            str = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();

        }
        NaviApplication.mBluetoothClient.sendMsg(str);

    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
    }

    @Override
    public void onScanFinish() {
    }

    /**
     * When Bluetooth turns off, the configuration cannot continue: polling stops, the shared
     * client is closed, and the app restarts at OneStepAddRobotActivity in a fresh task with
     * isSeted set. Turning Bluetooth on only logs, after a one-second delay held in the composite
     * disposable.
     */
    @Override
    public void onStateChanged(int state) {
        if (state == BluetoothAdapter.STATE_ON) {
            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
            mCompositeDisposable.add(Observable.timer(1, TimeUnit.SECONDS)
                    .subscribe(aLong -> {
                        Logger.e("请重新配置");
                    }));
        } else if (state == BluetoothAdapter.STATE_OFF) {
            Logger.e("蓝牙已关闭");
            ToastUtils.showMessage(R.string.string_disconnect_bluetooth);
            finishedActivity();
            overridePendingTransition(R.anim.left_in,
                    R.anim.center_out);
            startActivity(new Intent(this, OneStepAddRobotActivity.class).putExtra("isSeted", true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }
    }


    /**
     * Uses the confirm view's selected state as its enabled flag: it is selected whenever the
     * field holds any text, and the commit click checks it.
     */
    @OnTextChanged(value = {R.id.et_wifi_pwd}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void wifipwdChanged() {
        if (!TextUtils.isEmpty(et_wifipwd.getText().toString())) {
            tv_confirm.setSelected(true);
        } else {
            tv_confirm.setSelected(false);
        }
    }

    /**
     * Commit proceeds only when the confirm view is selected; the 8-character minimum is enforced
     * later, in sendNextStepMsg. Reset closes Bluetooth and restarts at OneStepAddRobotActivity
     * with a cleared task. The success button needs a MAC from a status reply; without one it asks
     * the user to rebind and goes back.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_back, R.id.tv_commit_pwd, R.id.tv_resetwifi, R.id.tv_set_succeed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit_pwd:
                if (!tv_confirm.isSelected()) {
                    return;
                } else {
                    // Same values that sendNextStepMsg assigns again before building the message.
                    mode = 1;
                    gsmStatus = false;
                    sendNextStepMsg();
                }
                break;
            case R.id.iv_back:
                setOnClickBack();
                break;
            case R.id.tv_resetwifi:
                finishedActivity();
                overridePendingTransition(R.anim.left_in,
                        R.anim.center_out);
                startActivity(new Intent(this, OneStepAddRobotActivity.class).putExtra("isSeted", true)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
                break;
            case R.id.tv_set_succeed:
                if (TextUtils.isEmpty(macadress)) {
                    ToastUtils.showMessage(R.string.string_please_rebind);
                    setOnClickBack();
                } else {
                    showAddRobotDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Before any configuration is sent, it just finishes. After one is sent, it stops polling,
     * closes the Bluetooth client and starts FindRobotActivity as the root of a new task, clearing
     * this half-configured screen from the back stack.
     */
    private void setOnClickBack() {
        if (isSeted) {
            finishedActivity();
            overridePendingTransition(R.anim.left_in,
                    R.anim.center_out);
            startActivity(new Intent(this, FindRobotActivity.class).putExtra("isSeted", true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        } else {
            finish();
        }
    }

    /**
     * Stops polling before closing, so the timer task posts no further status requests. The client
     * is a static field on NaviApplication and may be null.
     */
    private void finishedActivity() {
        stopTimer();
        if (NaviApplication.mBluetoothClient != null) {
            NaviApplication.mBluetoothClient.close();
        }
    }

    /**
     * Reuses one dialog instance and returns early if it is already showing, so repeated calls
     * never stack dialogs. "Open" turns the adapter on only when it exists and is off; "give up"
     * finishes the activity. Touching outside does not cancel it.
     */
    private void showBluethoothCloseDialog() {
        if (bluethootncloseDialog == null) {
            bluethootncloseDialog = new OptionMaterialDialog(this);
        } else if (bluethootncloseDialog.isShowing()) {
            return;
        }
        bluethootncloseDialog.setTitle(getString(R.string.bluethooth_close))
                .setMessage(getString(R.string.bluethooth_close_message))
                .setPositiveButton(getString(R.string.open), view -> {
                    bluethootncloseDialog.dismiss();
                    if (mBluetoothAdapter != null) {
                        if (!mBluetoothAdapter.isEnabled()) {
                            mBluetoothAdapter.enable();
                        }
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.giveup), view -> {
                    bluethootncloseDialog.dismiss();
                    finish();
                })
                .setOnDismissListener(dialog -> {

                })
                .show();
    }

    /**
     * Registers the robot's MAC and name along with the vehicle type from RobotShowManager. The
     * request runs on a new thread and results are delivered on the main thread. Codes 2000 and
     * 6009 both continue to addRobot; any other code shows its detail and leaves; a null entity
     * does nothing. A network failure only shows a toast and leaves the user on this screen.
     */
    private void registerVehicles() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .registRobot(macadress, robot_name, RobotShowManager.getVehicleType())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        if (baseResultEntity != null) {
                            Logger.e(baseResultEntity.getDetail());
                            if (baseResultEntity.getCode() == 2000) {
                                addRobot();
                            } else if (baseResultEntity.getCode() == 6009) {
                                addRobot();
                            } else {
                                ToastUtils.showMessage(baseResultEntity.getDetail());
                                setOnClickBack();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.showMessage(errorMsg);
                        Logger.e(e.toString() + "--" + errorMsg);
                    }
                });
    }

    /**
     * Links the MAC to the current cloud user, with the loading dialog hidden in both callbacks.
     * On code 2000 it posts two sticky events, 1001 "refresh" and then 1002 "clear"; EventBus
     * keeps sticky events, so subscribers that register later still receive them. Any non-null
     * reply or a failure ends in setOnClickBack.
     */
    private void addRobot() {
        LoadingDialogUtils.showDialog(mActivity);
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .relationRobot(NaviApplication.CLOUND_USER_ID, macadress)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        LoadingDialogUtils.hideDialog(mActivity);
                        if (baseResultEntity != null) {
                            ToastUtils.showMessage(baseResultEntity.getDetail());
                            Logger.e("entity=" + baseResultEntity.getCode() + "-----" + baseResultEntity.getDetail());
                            if (baseResultEntity.getCode() == 2000) {
                                EventBusBaseObjet msg = new EventBusBaseObjet();
                                msg.setCode(1001);
                                msg.setMsg("refresh");
                                EventBus.getDefault().postSticky(msg);
                                EventBusBaseObjet messge = new EventBusBaseObjet();
                                messge.setCode(1002);
                                messge.setMsg("clear");
                                EventBus.getDefault().postSticky(messge);

                            }
                            setOnClickBack();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(mActivity);
                        ToastUtils.showMessage(errorMsg);
                        setOnClickBack();
                    }
                });


    }


    /**
     * Confirm starts the register-then-link chain; give up leaves through setOnClickBack without
     * registering. Like the Bluetooth dialog, it reuses one instance and is never shown twice at
     * once.
     */
    private void showAddRobotDialog() {
        if (addRobotDialog == null) {
            addRobotDialog = new OptionMaterialDialog(this);
        } else if (addRobotDialog.isShowing()) {
            return;
        }
        addRobotDialog.setTitle(getString(R.string.addrobot_title))
                .setMessage(getString(R.string.addrobot_message))
                .setPositiveButton(getString(R.string.confirm), view -> {
                    addRobotDialog.dismiss();
                    registerVehicles();
                })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.giveup), view -> {
                    addRobotDialog.dismiss();
                    setOnClickBack();
                })
                .setOnDismissListener(dialog -> {

                })
                .show();
    }

    /**
     * Routes the first back press through setOnClickBack, so hardware back behaves like the
     * toolbar arrow. Repeated events from a held key fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //拦截返回键
            setOnClickBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


}
