/*
 * Sets up a robot's network over Bluetooth, then links the robot to the user's cloud account. It
 * finds the robot by Bluetooth name prefix, connects, and sends a Wi-Fi, 4G or hotspot setup
 * command. It then polls the robot's status every two seconds and shows the outcome, and finally
 * registers and binds the robot over HTTP. Discovery arrives through the BluetoothReceiver
 * listener callbacks. Connection and message events from the shared client arrive through EventBus
 * and are replayed into mBluetoothHandler, which also runs the poll ticks. The fields returncode,
 * isHave*, issucceed* and count link sendNextStepMsg, checkReturnMsg, showResult and the
 * disconnect branch.
 */
package com.lanvera.robot.spray.module.main;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.lanvera.robot.spray.utils.GsonUtils;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.MyTimeTask;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;
import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//蓝牙配网界面
public class BluetoothSetNetActivity extends BaseActivity implements BluetoothReceiver.OnBluetoothReceiverListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.ig_find_gif)
    ImageView ig_find_gif;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.ll_find_failed)
    LinearLayout llFindFailed;
    @BindView(R.id.ll_find_succeed)
    LinearLayout llFindSucceed;
    @BindView(R.id.tv_wlan)
    TextView tvWlan;
    @BindView(R.id.tv_hotpoint)
    TextView tvHotpoint;
    @BindView(R.id.tv_continue_find)
    TextView tvContinueFind;
    @BindView(R.id.tv_notfoundtip)
    TextView tv_notfoundtip;
    @BindView(R.id.progressBar)
    ContentLoadingProgressBar progressBar;
    @BindView(R.id.cb_setting_wifi)
    ContentLoadingProgressBar cb_setting_wifi;
    @BindView(R.id.cb_setting_gsm)
    ContentLoadingProgressBar cb_setting_gsm;
    @BindView(R.id.tv_gms_succeed)
    LinearLayout tvGmsSucceed;
    @BindView(R.id.tv_gms_failed)
    LinearLayout tvGmsFailed;
    @BindView(R.id.tv_set_succeed) TextView tvSetSucceed;
    @BindView(R.id.ll_set_succeed) LinearLayout llSetSucceed;
    @BindView(R.id.ll_set_failed) LinearLayout llSetFailed;
    //wifi
    @BindView(R.id.tv_setting_stutes_wifi)
    TextView tvSettingStutes;
    @BindView(R.id.tv_resetwifi)
    TextView tvResetwifi;
    @BindView(R.id.tv_wifi_succeed)
    LinearLayout tvWifiSucceed;
    @BindView(R.id.tv_wifi_failed)
    LinearLayout tvWifiFailed;
    @BindView(R.id.ll_setting_wifi)
    LinearLayout llSettingWifi;

    //gsm
    @BindView(R.id.tv_setting_stutes_gsm)
    TextView tvSetting_stutes_gsm;
    @BindView(R.id.tv_resetrobot)
    TextView tvResetrobot;

    @BindView(R.id.ig_wifisetting)
    ImageView ig_wifisetting;

    @BindView(R.id.ll_wlanset)
    LinearLayout llWlanset;

    //连接失败
    @BindView(R.id.ll_connect_failed)
    LinearLayout ll_connect_failed;
    @BindView(R.id.tv_connect_retry)
    TextView tv_connect_retry;
    @BindView(R.id.ll_hotpoint)
    LinearLayout llHotpoint;
    @BindView(R.id.tv_reset_connect)
    TextView tv_reset_connect;

    //设置成功，部分成功，部分失败
    @BindView(R.id.ll_setting_part)
    LinearLayout llSettingPart;
    @BindView(R.id.ig_part_setwifi)
    ImageView ig_part_setwifi;
    @BindView(R.id.ig_part_setgsm)
    ImageView ig_part_setgsm;
    @BindView(R.id.tv_part_setting_wifi)
    TextView tvPartSettingWifi;
    @BindView(R.id.tv_part_setting_gsm)
    TextView tvPartSettingGsm;
    @BindView(R.id.tv_part_continue_set)
    TextView tvPartContinueSet;
    @BindView(R.id.tv_part_reset)
    TextView tvPartReset;


    /**
     * Created on first use and reused; showAddRobotDialog returns early while it is showing, so
     * taps cannot stack copies.
     */
    private OptionMaterialDialog addRobotDialog;
    /**
     * The last status reply that parsed. It is cleared before each parse, so a failed parse leaves
     * it null and showResult is skipped.
     */
    private BluethoothEntity bluethoothEntity; //蓝牙信息
    /**
     * Created lazily in onStateChanged and holds the one-second delayed discovery restarts.
     */
    private CompositeDisposable mCompositeDisposable;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Set only when a matching device is found. It stays null when the screen opens with the
     * ishome extra, so retry and onResume's connection check then work with null.
     */
    private BluetoothDevice mBluetoothDevice;
    private BluetoothReceiver mBluetoothReceiver;
    /**
     * Becomes true once a matching device is seen or a connection already exists. onScanFinish
     * reads it to decide between rescanning and showing the not-found panel.
     */
    private boolean isFound = false;
    /**
     * Gates getSocketNotify, so client events that arrive while paused are dropped, not queued.
     */
    private boolean isForeground;//是否在前台
    /**
     * The message code for poll ticks. It shares the handler switch with the BaseBluetooth codes,
     * so it must differ from all of them.
     */
    private static final int TIMER = 222;
    private MyTimeTask task;
    private OptionMaterialDialog bluethootncloseDialog;
    /**
     * Filled from the first status reply that showResult processes. The success buttons treat an
     * empty value as "no reply", and the HTTP calls send it as the robot's identity.
     */
    private String macadress;
    private String robot_name;
    /**
     * -1 until a reply containing errorCode is parsed. showResult only runs when it is 0, and a
     * disconnect while it is still -1 shows the connection-failed panel, not a setup result.
     */
    private int returncode = -1;//返回错误码
    /**
     * Sent as the gsmStatus field of the setup command. With mode 0 it must be true, or
     * sendNextStepMsg refuses to send.
     */
    private boolean gsmStatus = false;//是否配置gsm
    private String showName;
    private int robot_type; //车辆类型
    /**
     * Set by sendNextStepMsg when a Wi-Fi or hotspot mode is sent. Together with isHaveGsm it
     * decides whether one or both results must settle before a final panel is shown.
     */
    private boolean isHavewifi = false;//是否有wifi
    private boolean isHaveGsm = false;//是否有gsm
    /**
     * Counts processed status replies. showResult only draws a final panel once two earlier
     * replies have been counted.
     */
    private int count = 0; //统计返回结果的数量
    /**
     * Counts finished discovery runs, including ones that found the robot. It is never reset, so
     * after the not-found panel has shown, any later rescan that ends empty shows the panel again
     * at once.
     */
    private int findCount = 0;//扫描蓝牙次数计数
    /**
     * Set to true by a settled success status and never cleared in this class. A later failing
     * reply in the same session therefore does not undo it.
     */
    private boolean issucceedwifi = false;
    private boolean issucceedgsm = false;

    /**
     * Sent as the mode field of the setup command: 1 for Wi-Fi, 0 for 4G and 2 for hotspot. It is
     * chosen by the click handlers.
     */
    private int mode;//配置类型
    /**
     * Built without an explicit Looper, so it binds to the thread that creates the activity. Timer
     * ticks and EventBus events are therefore all handled on the UI thread.
     */
    private Handler mBluetoothHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // A disconnect ends polling and hides every in-progress panel. The remaining
                // branches then choose which final panel to show from the flags collected so far.
                case BaseBluetooth.DISCONNECTED: //连接断开
                    Logger.e("设备断开");
                    isFound = false;//重新扫描蓝牙
                    stopTimer();
                    llProgress.setVisibility(View.GONE);
                    llSettingWifi.setVisibility(View.GONE);
                    llFindSucceed.setVisibility(View.GONE);
                    llFindFailed.setVisibility(View.GONE);
                    llSetFailed.setVisibility(View.GONE);
                    // No errorCode reply was ever received, so the setup command never got an
                    // answer. The connection-failed panel is offered only while the activity is
                    // not finishing.
                    if (returncode == -1) {
                        Logger.e("returncode==-1");
                        if(!isFinishing()){
                            ll_connect_failed.setVisibility(View.VISIBLE);
                        }else{
                            ll_connect_failed.setVisibility(View.GONE);
                        }
                    } else {
                        Logger.e("returncode==正常");
                        // When both links were requested, the two sticky success flags pick one of
                        // four panels: full success, 4G only, Wi-Fi only, or both failed.
                        if (isHavewifi && isHaveGsm) { //有wifi，有4g
                            if(issucceedgsm&&issucceedwifi){ //都配置成功
                                llSettingWifi.setVisibility(View.GONE);
                                llSetSucceed.setVisibility(View.VISIBLE);
                            }else if(issucceedgsm){//4g配置成功
                                llSettingWifi.setVisibility(View.GONE);
                                tvPartSettingGsm.setText(R.string.string_gsm_set_succeed);
                                ig_part_setgsm.setImageResource(R.mipmap.ic_set_succeed);
                                tvPartSettingWifi.setText(R.string.string_wifi_set_failed);
                                ig_part_setwifi.setImageResource(R.mipmap.ic_set_failed);
                                llSettingPart.setVisibility(View.VISIBLE);
                            }else if(issucceedwifi){ //wifi配置成功
                                llSettingWifi.setVisibility(View.GONE);
                                tvPartSettingWifi.setText(R.string.string_wifi_set_succeed);
                                ig_part_setwifi.setImageResource(R.mipmap.ic_set_succeed);
                                tvPartSettingGsm.setText(R.string.string_gsm_set_failed);
                                ig_part_setgsm.setImageResource(R.mipmap.ic_set_failed);
                                llSettingPart.setVisibility(View.VISIBLE);
                            }else{//都配置失败
                                llSettingWifi.setVisibility(View.GONE);
                                // Both flags are known to be true inside this branch, so both
                                // failure rows are shown.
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
                        } else { //有其中一种方式网络
                            // Only one link was requested, so only that link's success flag
                            // decides between the success panel and the failure panel.
                            if (isHavewifi) {
                                if(issucceedwifi){
                                    llSettingWifi.setVisibility(View.GONE);
                                    tvWifiSucceed.setVisibility(View.VISIBLE);
                                    tvGmsSucceed.setVisibility(View.GONE);
                                    llSetSucceed.setVisibility(View.VISIBLE);
                                }else{
                                    llSettingWifi.setVisibility(View.GONE);
                                    tvGmsFailed.setVisibility(View.GONE);
                                    tvWifiFailed.setVisibility(View.VISIBLE);
                                    llSetFailed.setVisibility(View.VISIBLE);
                                }
                            } else if (isHaveGsm) {
                                if(issucceedgsm){
                                    llSettingWifi.setVisibility(View.GONE);
                                    tvWifiSucceed.setVisibility(View.GONE);
                                    tvGmsSucceed.setVisibility(View.VISIBLE);
                                    llSetSucceed.setVisibility(View.VISIBLE);
                                }else{
                                    llSettingWifi.setVisibility(View.GONE);
                                    tvWifiFailed.setVisibility(View.GONE);
                                    tvGmsFailed.setVisibility(View.VISIBLE);
                                    llSetFailed.setVisibility(View.VISIBLE);
                                }
                            } else { //两个都没配置
                                // Reached when no setup command was sent. Both isHave flags are
                                // false, so the failure panel shows with no rows.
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
                // Polling starts only after a connection, because each TIMER tick sends a status
                // request over that link.
                case BaseBluetooth.CONNECTED: //连接成功
                    Logger.e("连接成功");
                    llProgress.setVisibility(View.GONE);
                    ll_connect_failed.setVisibility(View.GONE);
                    llFindSucceed.setVisibility(View.VISIBLE);
                    setTimer();//连接成功后，定时查询设备状态
                    break;
                case BaseBluetooth.MSG: //接收到消息返回
                    // The EventBus object is turned into text. A null object here would throw
                    // before checkReturnMsg's empty check runs.
                    String strMsg = msg.obj.toString();
                    Logger.e("BluetoothSetNetActivity--接收到消息: " + strMsg);
                    checkReturnMsg(strMsg);
                    break;
                // Each tick sends one status request. The replies come back as MSG events and are
                // handled by checkReturnMsg and showResult.
                case TIMER:
                    sendStuteMsg();
                    break;
            }

            // Returning false also lets the Handler's own handleMessage run. That does nothing
            // extra here, because the Handler is not subclassed.
            return false;
        }
    });

    /**
     * Gives the status bar light-mode icons over a white colour to match this screen.
     */
    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_white));
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(R.string.string_config_net);
        Glide.with(this).asGif().load(R.drawable.ig_find_gif).into(ig_find_gif);
        initdata();
        boolean haveMac = getIntent().getBooleanExtra("ishome", false);
        showName = getIntent().getStringExtra("showName");
        if (haveMac) {
            isFound = true;
            Logger.e("已经连接成功");
            llProgress.setVisibility(View.GONE);
            llFindSucceed.setVisibility(View.VISIBLE);
        } else {
            //开始查找蓝牙设备
            scanDevice();
        }
    }

    /**
     * The receiver gets this activity as its listener. It is unregistered in onDestroy.
     */
    private void initdata() {
        mBluetoothReceiver = new BluetoothReceiver(this, this);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * A device without Bluetooth ends the screen. If Bluetooth is off, enable() is requested and
     * discovery is started later by onStateChanged when STATE_ON arrives. Only an adapter that is
     * already on starts discovery here.
     */
    public void scanDevice() {
        if (mBluetoothAdapter == null) {
            ToastUtils.showMessage(R.string.string_blusetooth_error);
            finish();
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        } else {
            llFindFailed.setVisibility(View.GONE);
            llFindSucceed.setVisibility(View.GONE);
            llProgress.setVisibility(View.VISIBLE);
            mBluetoothAdapter.startDiscovery();
        }
    }

    /**
     * Restarts polling after a pause, if the shared client reports a connection to the found
     * device. Pausing stopped the timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
        if (NaviApplication.mBluetoothClient.isConnected(mBluetoothDevice)) {
            Logger.e("onResume=" + NaviApplication.mBluetoothClient.isConnected(mBluetoothDevice));
            //启动定时器
            setTimer();
        }
        // The registration check keeps repeated resumes from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Undoes the receiver and EventBus registrations. The Bluetooth connection itself is closed
     * only by finishedActivity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBluetoothReceiver);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSocketNotify(EventBusBaseMessage loginEvent) {
        String flag = loginEvent.getFlag();
        if (isForeground && "msgNotify".equals(flag)) {
            Message message = Message.obtain();
            message.what = loginEvent.getCode();
            message.obj = loginEvent.getObj();
            mBluetoothHandler.sendMessage(message);
        }
    }


    /**
     * Discovery and polling both stop while the screen is hidden. onResume restarts polling only
     * if the link is still up.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
        isForeground = false;
        stopTimer();
    }

    private void stopTimer() {
        // Null until the first setTimer call.
        if (task != null) {
            task.stop();
        }
    }

    /**
     * Replaces the task reference with a new two-second ticker. The tick only posts TIMER, so the
     * status request is sent from the handler's thread.
     */
    private void setTimer() {
        task = new MyTimeTask(2 * 1000, new TimerTask() {
            public void run() {
                mBluetoothHandler.sendEmptyMessage(TIMER);
            }
        });
        task.start();
    }

    /**
     * Replies containing the text "errorCode" are treated as command acknowledgements, and all
     * other replies as status reports. An empty string is ignored.
     */
    private void checkReturnMsg(String returnStr) {
        if (TextUtils.isEmpty(returnStr)) {
            return;
        }
        boolean cotain = returnStr.contains("errorCode");
        if (cotain) {
            BluethoothErrorCode errorCodeEntity = null;
            try {
                errorCodeEntity = GsonUtils.jsonToObject(returnStr, BluethoothErrorCode.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (errorCodeEntity != null) {
                Logger.e("errorCode=" + errorCodeEntity.getErrorcode());
                // Stored even when nonzero, so a later disconnect takes the result branch rather
                // than the connection-failed one.
                returncode = errorCodeEntity.getErrorcode();
                // 0 means the robot accepted the command, and later status replies will then be
                // evaluated. Any other code shows the failure panel straight away.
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
                // An acknowledgement that cannot be parsed is treated as a failed setup.
                // returncode keeps its previous value.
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
            bluethoothEntity = null;
            try {
                bluethoothEntity = GsonUtils.jsonToObject(returnStr, BluethoothEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only replies that parse into the status entity reach showResult.
            if (bluethoothEntity != null) {
                showResult();
            }
        }
    }

    /**
     * Runs only after an acknowledgement with code 0. Each link's status is mapped to 0 (failed:
     * 3001, 3003), -1 (pending: 3002, 3004, 3005, 2003) or 1 (any other value, which also sets
     * that link's sticky success flag). For example, a status of 3005 is pending and also resends
     * the setup command.
     */
    private void showResult() {
        if (returncode == 0) { //错误为0
            // Recorded from every processed reply, so the values used for registration come from
            // the latest status.
            macadress = bluethoothEntity.getMac();
            robot_name = bluethoothEntity.getName();
            int wifiresult = 0; //0配置失败 1配置正常 -1配置中
            int gsmresult = 0;
            Logger.e("bluethoothEntity.getStatus()=" + bluethoothEntity.getStatus());
            Logger.e("bluethoothEntity.getGsmStatus()=" + bluethoothEntity.getGsmStatus());
            if (bluethoothEntity.getStatus() == 3001) {
                wifiresult = 0;
                Logger.d("无线设备不可用");
            } else if (bluethoothEntity.getStatus() == 3002) {
                wifiresult = -1;
                Logger.d("没有配置无线但当前为连接状态");
            } else if (bluethoothEntity.getStatus() == 3003) {
                wifiresult = 0;
                Logger.d("找不到无线网卡");
            } else if (bluethoothEntity.getStatus() == 3004) {
                wifiresult = -1;
                Logger.d("正等待系统切换设置");
            } else if (bluethoothEntity.getStatus() == 3005) {
                wifiresult = -1;
                Logger.d("设置未就绪，需重新发送设置");
                // The robot asked for the setup to be sent again, so the same command is resent
                // with the current mode and gsmStatus.
                sendNextStepMsg();
            } else if (bluethoothEntity.getStatus() == 2003) {
                wifiresult = -1;
                Logger.d("正在连接无线网络");
            } else {
                wifiresult = 1;
                issucceedwifi = true;
            }
            if (bluethoothEntity.getGsmStatus() == 3001) {
                gsmresult = 0;
                Logger.d("无线设备不可用");
            } else if (bluethoothEntity.getGsmStatus() == 3002) {
                gsmresult = -1;
                Logger.d("没有配置无线但当前为连接状态");
            } else if (bluethoothEntity.getGsmStatus() == 3003) {
                gsmresult = 0;
                Logger.d("找不到无线网卡");
            } else if (bluethoothEntity.getGsmStatus() == 3004) {
                gsmresult = -1;
                Logger.d("正等待系统切换设置");
            } else if (bluethoothEntity.getGsmStatus() == 3005) {
                gsmresult = -1;
                Logger.d("设置未就绪，需重新发送设置");
                sendNextStepMsg();
            } else if (bluethoothEntity.getGsmStatus() == 2003) {
                gsmresult = -1;
                Logger.d("正在连接4G网络");
            } else {
                issucceedgsm = true;
                gsmresult = 1;
            }
            // The first two processed replies never draw a panel. With count starting at 0, reply
            // one sees 0 and reply two sees 1, and only reply three (count 2) onward can end the
            // flow.
            if (count > 1) { //需要两次都有结果
                if (isHavewifi && isHaveGsm) { //判断是否需要两次结果
                    //两个都有结果
                    if(gsmresult == -1 || wifiresult == -1){//还在连接中
                    }else{
                        if(issucceedgsm&&issucceedwifi){ //都配置成功
                            llSettingWifi.setVisibility(View.GONE);
                            llSetSucceed.setVisibility(View.VISIBLE);
                        }else if(issucceedgsm){//4g配置成功
                            llSettingWifi.setVisibility(View.GONE);
                            tvPartSettingGsm.setText(R.string.string_gsm_set_succeed);
                            ig_part_setgsm.setImageResource(R.mipmap.ic_set_succeed);
                            tvPartSettingWifi.setText(R.string.string_wifi_set_failed);
                            ig_part_setwifi.setImageResource(R.mipmap.ic_set_failed);
                            llSettingPart.setVisibility(View.VISIBLE);
                        }else if(issucceedwifi){ //wifi配置成功
                            llSettingWifi.setVisibility(View.GONE);
                            tvPartSettingWifi.setText(R.string.string_wifi_set_succeed);
                            ig_part_setwifi.setImageResource(R.mipmap.ic_set_succeed);
                            tvPartSettingGsm.setText(R.string.string_gsm_set_failed);
                            ig_part_setgsm.setImageResource(R.mipmap.ic_set_failed);
                            llSettingPart.setVisibility(View.VISIBLE);
                        }else{//都配置失败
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
                } else {
                    //看是否有一个有结果
                    if (isHavewifi) {
                        //有wifi显示wifi的
                        if(wifiresult == -1) {//还在连接中
                        }else{
                            if(issucceedwifi){
                                llSettingWifi.setVisibility(View.GONE);
                                tvWifiSucceed.setVisibility(View.VISIBLE);
                                tvGmsSucceed.setVisibility(View.GONE);
                                llSetSucceed.setVisibility(View.VISIBLE);
                            }else{
                                llSettingWifi.setVisibility(View.GONE);
                                tvGmsFailed.setVisibility(View.GONE);
                                tvWifiFailed.setVisibility(View.VISIBLE);
                                llSetFailed.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (isHaveGsm) {
                        //显示4g的
                        if(gsmresult == -1) {//还在连接中

                        }else{
                            if(issucceedgsm){
                                llSettingWifi.setVisibility(View.GONE);
                                tvWifiSucceed.setVisibility(View.GONE);
                                tvGmsSucceed.setVisibility(View.VISIBLE);
                                llSetSucceed.setVisibility(View.VISIBLE);
                            }else{
                                llSettingWifi.setVisibility(View.GONE);
                                tvWifiFailed.setVisibility(View.GONE);
                                tvGmsFailed.setVisibility(View.VISIBLE);
                                llSetFailed.setVisibility(View.VISIBLE);
                            }

                        }
                    } else {
                        // Neither link was requested. Once both statuses settle, the failure panel
                        // is shown without rows.
                        if (gsmresult == -1 || wifiresult == -1) {//还在连接中

                        } else { //连接完成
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
            }
            // Incremented only inside the returncode == 0 branch, so replies that arrive before a
            // good acknowledgement do not count toward the two-reply wait.
            count++;
        }

    }

    /**
     * Sends the setup JSON over the shared client and switches to the setting panel. It also
     * records which links were requested, which steers showResult and the disconnect handling. It
     * is called from the 4G click and from showResult when a status of 3005 asks for a resend.
     */
    private void sendNextStepMsg() {
        // 4G mode without gsmStatus has nothing to configure, so the user is prompted and nothing
        // is sent.
        if (mode == 0 && !gsmStatus) {
            ToastUtils.showMessage(R.string.string_please_set_netconfig);
            return;
        }
        String str = "";
        try {
            JSONObject object = new JSONObject();
            object.put("ssid", "BKS-PaoPao-Fish-001");
            object.put("password", "<HOTSPOT_PASSWORD>");
            // mode 1 is Wi-Fi, 0 is 4G and 2 is hotspot, as the click handlers set it.
            object.put("mode", mode);//mode:1 wifi,0 gsm,2热点
            object.put("gsmStatus", gsmStatus);
            str = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.e("str=" + str);
        // If building the JSON failed, an empty string is still sent.
        NaviApplication.mBluetoothClient.sendMsg(str);
        llFindSucceed.setVisibility(View.GONE);
        // Mode 0 is 4G only, so the Wi-Fi row is hidden. Modes 1 and 2 both count as having Wi-Fi.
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
        llSettingWifi.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the status request {"getInfo":0} for each timer tick. The robot's answer comes back
     * as a MSG event.
     */
    private void sendStuteMsg() {
        String str = "";
        try {
            JSONObject object = new JSONObject();
            object.put("getInfo", 0);
            str = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NaviApplication.mBluetoothClient.sendMsg(str);
    }

    @Override
    public void onDeviceFound(final BluetoothDevice bluetoothDevice) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bluetoothDevice.getName() != null) {
                    // Devices with a null name are skipped. Only names starting with the robot
                    // prefix match, and the first match stops discovery.
                    if (bluetoothDevice.getName().startsWith(RobotShowManager.getBlueThoothName())) {
                        isFound = true;
                        mBluetoothDevice = bluetoothDevice;
                        mBluetoothAdapter.cancelDiscovery();
                        String devicename = bluetoothDevice.getName();
                        // The display name is whatever follows the second underscore. For example,
                        // "P_ID_Robot7" gives "ID_Robot7" after the first cut and then "Robot7".
                        // With no underscores, both indexOf calls return -1 and the whole name is
                        // kept.
                        devicename = devicename.substring(devicename.indexOf("_") + 1);
                        int index = devicename.indexOf("_");
                        showName = devicename.substring(index + 1);
                        // The connect call is delayed two seconds after cancelDiscovery. It is
                        // posted on a view, so it runs on the UI thread.
                        tvCommonTitle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //连接蓝牙设备
                                NaviApplication.mBluetoothClient.connect(bluetoothDevice);
                            }
                        }, 2 * 1000);
                    }
                }

            }
        });
    }

    @Override
    public void onScanFinish() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFound) {
                    if (findCount > 2) {
                        llProgress.setVisibility(View.GONE);
                        llFindFailed.setVisibility(View.VISIBLE);
                        Logger.e("扫描结束,未扫描到设备");
                    } else {
                        Logger.e("再次扫描");
                        scanDevice();
                    }

                }
                // Also counts runs that found the robot, so a later rescan starts partway through
                // its retry budget.
                findCount++;
            }
        });
    }

    @Override
    public void onStateChanged(int state) {
        if (state == BluetoothAdapter.STATE_ON) {
            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
            // Observable.timer emits on RxJava's computation scheduler. The progress panel is
            // therefore posted to its view so it is changed on the UI thread.
            mCompositeDisposable.add(Observable
                    .timer(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            mBluetoothAdapter.startDiscovery();
                            if (llProgress != null) {
                                llProgress.post(() -> llProgress.setVisibility(View.VISIBLE));
                            }
                        }
                    }));
        } else if (state == BluetoothAdapter.STATE_OFF) {
            ToastUtils.showMessage(R.string.bluethooth_close);
            Logger.e("蓝牙已关闭");
            showBluethoothCloseDialog();
        }
    }

    /**
     * The dialog is built once and reused. It returns early while showing, so repeated STATE_OFF
     * events do not stack dialogs.
     */
    private void showBluethoothCloseDialog() {
        if (bluethootncloseDialog == null) {
            bluethootncloseDialog = new OptionMaterialDialog(BluetoothSetNetActivity.this);
        } else {
            if (bluethootncloseDialog.isShowing()) {
                return;
            }
        }
        bluethootncloseDialog.setTitle(getString(R.string.bluethooth_close))
                .setMessage(getString(R.string.bluethooth_close_message))
                .setPositiveButton(getString(R.string.open), (v) -> {
                    bluethootncloseDialog.dismiss();
                    if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
                        mBluetoothAdapter.enable();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.giveup), (v) -> {
                    bluethootncloseDialog.dismiss();
                    finish();
                })
                .setOnDismissListener(dialog -> {

                })
                .show();
    }

    /**
     * The first of two HTTP steps, using the MAC and name from the latest status reply. Codes 2000
     * and 6009 both go on to the binding step. Any other code shows its detail, closes the
     * Bluetooth link and leaves. A network failure only shows a message, so the user stays on the
     * screen.
     */
    private void registerVehicles() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL).registRobot(macadress, robot_name, RobotShowManager.getVehicleType())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        // A null entity does nothing, so the screen stays open.
                        if (null != entity) {
                            Logger.e(entity.getDetail());
                            if (entity.getCode() == 2000) { //激活成功
                                addRobot();
                            } else if (entity.getCode() == 6009) {
                                addRobot();
                            } else {
                                ToastUtils.showMessage(entity.getDetail());
                                finishedActivity();
                                finish();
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
     * Binds the robot's MAC to the current cloud user. Every answer closes the Bluetooth link and
     * ends the screen, except a null entity, which only hides the loading dialog.
     */
    private void addRobot() {//绑定车辆
        LoadingDialogUtils.showDialog(mActivity);
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .relationRobot(NaviApplication.CLOUND_USER_ID, macadress)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        LoadingDialogUtils.hideDialog(mActivity);
                        if (null != entity) {
                            ToastUtils.showMessage(entity.getDetail());
                            Logger.e("entity=" + entity.getCode() + "-----" + entity.getDetail());
                            finishedActivity();
                            // On success, two sticky events are posted, code 1001 "refresh" and
                            // code 1002 "clear", so subscribers registered later still receive
                            // them.
                            if (entity.getCode() == 2000) {
                                EventBusBaseObjet eventBusBaseObjet = new EventBusBaseObjet();
                                eventBusBaseObjet.setCode(1001);
                                eventBusBaseObjet.setMsg("refresh");
                                EventBus.getDefault().postSticky(eventBusBaseObjet);
                                EventBusBaseObjet eventBusBaseObjet1 = new EventBusBaseObjet();
                                eventBusBaseObjet1.setCode(1002);
                                eventBusBaseObjet1.setMsg("clear");
                                EventBus.getDefault().postSticky(eventBusBaseObjet1);
                                finish();
                            } else {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(mActivity);
                        ToastUtils.showMessage(errorMsg);
                        finishedActivity();
                        finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_set_net;
    }

    /**
     * Clicks fall into four groups: leaving, confirming a finished setup, choosing a setup mode,
     * and starting over with OneStepAddRobotActivity. Only the 4G choice sends the setup command
     * directly. Wi-Fi and hotspot only set mode and gsmStatus, then open their own screens.
     */
    @OnClick({R.id.iv_back, R.id.tv_continue_find, R.id.ll_hotpoint, R.id.ll_gsmset, R.id.ll_wlanset, R.id.tv_set_succeed,
            R.id.tv_resetwifi, R.id.tv_resetrobot, R.id.tv_connect_retry,R.id.tv_part_continue_set,
            R.id.tv_part_reset,R.id.tv_reset_connect
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishedActivity();
                finish();
                break;
            case R.id.tv_part_continue_set:
                // An empty MAC means no status reply was processed after a good acknowledgement,
                // so there is nothing to register.
                if (TextUtils.isEmpty(macadress)) { //为空表示没有收到蓝牙返回
                    ToastUtils.showMessage(R.string.string_please_rebind);
                    finish();
                    return;
                }
                showAddRobotDialog();
                break;
            case R.id.tv_set_succeed://设置成功用这里
                if (TextUtils.isEmpty(macadress)) { //为空表示没有收到蓝牙返回
                    ToastUtils.showMessage(R.string.string_please_rebind);
                    finishedActivity();
                    finish();
                    return;
                }
                showAddRobotDialog();
                break;
            case R.id.ll_hotpoint:
                //需要配置热点
                mode = 2;
                gsmStatus = true;
                startActivity(new Intent(this, HotPointManagerActivity.class).putExtra("showName", showName));
                break;
            case R.id.ll_gsmset:
                //gsm配置
                mode = 0;
                gsmStatus = true;
                sendNextStepMsg();
                break;
            case R.id.ll_wlanset:
                //wifi配置
                mode = 1;
                gsmStatus = false;
                startActivity(new Intent(this, WifiManagerListActivity.class));
                break;
            case R.id.tv_resetwifi:
            case R.id.tv_resetrobot:
            case R.id.tv_reset_connect:
            case R.id.tv_part_reset:
                finishedActivity();
                startActivity(new Intent(this, OneStepAddRobotActivity.class));
                finish();
                break;
            case R.id.tv_continue_find:
                //重新扫描
                scanDevice();
                break;
            case R.id.tv_connect_retry:
                //重新连接
                if (NaviApplication.mBluetoothClient != null && mBluetoothDevice != null) {
                    NaviApplication.mBluetoothClient.connect(mBluetoothDevice);
                } else {
                    ToastUtils.showMessage(R.string.string_device_null);
                }
                break;
        }
    }

    /**
     * Stops polling before closing the shared client's connection, so no timer tick sends over a
     * closed link. Every exit path that leaves the setup calls it first.
     */
    private void finishedActivity() {
        stopTimer();
        if (NaviApplication.mBluetoothClient != null) {
            NaviApplication.mBluetoothClient.close();//关闭蓝牙连接
        }
    }

    /**
     * Confirming starts registerVehicles, which leads to addRobot. Giving up closes the link and
     * leaves.
     */
    private void showAddRobotDialog() {
        if (addRobotDialog == null) {
            addRobotDialog = new OptionMaterialDialog(BluetoothSetNetActivity.this);
        } else {
            if (addRobotDialog.isShowing()) {
                return;
            }
        }
        addRobotDialog.setTitle(getString(R.string.addrobot_title))
                .setMessage(getString(R.string.addrobot_message))
                .setPositiveButton(getString(R.string.confirm), (v) -> {
                    addRobotDialog.dismiss();
                    registerVehicles();
                })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.giveup), (v) -> {
                    addRobotDialog.dismiss();
                    finishedActivity();
                    finish();
                })
                .setOnDismissListener(dialog -> {
                })
                .show();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void setPingMuValue(float bgAlpha) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishedActivity();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
