/*
 * Home screen that lists robots in two tabbed pages and offers ways to add one: scanning a QR
 * code, a manual flow, and pairing with a nearby robot found over Bluetooth. A scanned QR payload
 * arrives as an EventBus event and is unpacked with MessagePack. It leads either to a QR login or
 * to registering the robot and then binding it to the cloud user, which broadcasts sticky refresh
 * events. Bluetooth discovery, connection results and a repeating timer all meet in one
 * main-thread Handler, and the fields isForeground, isClickStartSet and discount decide what each
 * message does. On each resume the screen also asks the firmware server, stored in prefs, for
 * versions and sets the upgrade icon.
 */
package com.lanvera.robot.spray.module.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.EventBusBaseMessage;
import com.lanvera.robot.spray.base.EventBusBaseObjet;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.bluetooth.base.BaseBluetooth;
import com.lanvera.robot.spray.bluetooth.client.BluetoothReceiver;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.main.adapter.FindRobotAdapter;
import com.lanvera.robot.spray.module.main.entity.QRLoginEntity;
import com.lanvera.robot.spray.module.settings.DebugLogActivity;
import com.lanvera.robot.spray.module.settings.FirmwareManageActivity;
import com.lanvera.robot.spray.module.settings.entity.FirmwareVersionInfoResultEntity;
import com.lanvera.robot.spray.umeng.NotificationUtil;
import com.lanvera.robot.spray.usercenter.UserCenterActivity;
import com.lanvera.robot.spray.usercenter.entity.QrCodeEntity;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.LogUtil;
import com.lanvera.robot.spray.utils.MyTimeTask;
import com.lanvera.robot.spray.utils.RegexUtils;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.StringUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.LoadingDialog;
import com.lanvera.robot.spray.widget.OptionHomeDialog;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;
import com.lanvera.robot.spray.zxing.activity.CaptureActivity;
import com.google.android.material.tabs.TabLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.beta.Beta;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.msgpack.MessagePack;

public class FindRobotActivity extends BaseActivity implements BluetoothReceiver.OnBluetoothReceiverListener {
    @BindView(R.id.iv_debuglog)
    ImageView iv_debuglog;
    @BindView(R.id.home_add)
    ImageView homeAdd;
    @BindView(R.id.tv_formal)
    TextView tv_formal;
    @BindView(R.id.ig_mine)
    ImageView igMine;
    @BindView(R.id.ig_login)
    ImageView igLogin;
    @BindView(R.id.ig_upgrade)
    ImageView igUpgrade;
    @BindView(R.id.tv_robot_title)
    TextView tv_robot_title;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Bluetooth-found popup; the TIMER branch checks it so a periodic scan does not start while
     * the popup is showing.
     */
    private PopupWindow mWindow;
    private OptionMaterialDialog bluethootncloseDialog;
    /**
     * Device picked in onDeviceFound; the DISCONNECTED branch reconnects to it.
     */
    private BluetoothDevice mBluetoothDevice;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothReceiver mBluetoothReceiver;
    private static final int TIMER = 444;
    /**
     * Set in onResume and cleared in onPause; onDeviceFound popups and socket-notify forwarding
     * are ignored while this is false.
     */
    private boolean isForeground;
    private OptionHomeDialog addRobotDialog;
    /**
     * Robot MAC address taken from a type-201 QR code; registerVehicles and addRobot both send it
     * to the cloud.
     */
    private String adress;
    private String robot_name;
    /**
     * Device name with everything up to its second underscore removed; passed on to
     * BluetoothSetNetActivity.
     */
    private String showName;
    /**
     * Count of DISCONNECTED messages since the last user-started connection; only the first one
     * triggers a reconnect.
     */
    private int discount = 0;
    private CompositeDisposable mCompositeDisposable;

    private MyTimeTask task;

    List<String> titles;
    /**
     * Time of the last counted tap, shared by the back-key double-press check and the title tap
     * counter, so either can reset the other's 2000 ms window.
     */
    private long mExitTime;
    /**
     * Number of quick title taps; it is never reset, so once it reaches 6 every later title tap
     * opens the server dialog.
     */
    private int count;
    private OptionMaterialDialog selectIPDialog;
    private OptionMaterialDialog notifyDialog;
    private OptionMaterialDialog permissionDialog;

    /**
     * True only after the user taps start in the Bluetooth popup; the CONNECTED branch acts only
     * then, and onResume clears it.
     */
    private boolean isClickStartSet;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_robot;
    }

    @Override
    protected void initData() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        String ipString = SharedPreferenceUtil.getInstance(mActivity).getString("firmware_server_ip");
        if(!TextUtils.isEmpty(ipString)){
            Constants.FIRMWARE_SERVER_URL = ipString;
        }else{
            Constants.FIRMWARE_SERVER_URL = "http://firmware-server.example:7600";
        }

    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, so registration, the receiver, the timer, the
        // firmware check and the notification prompt all repeat each time.
        super.onResume();
        isClickStartSet = false;
        // The subscriber is unregistered only in onDestroy, so repeated resumes would register it
        // twice without this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isForeground = true;
        // The receiver and timer are created under the same string check that onPause uses for
        // unregistering and stopping, so the two stay paired.
        if (TextUtils.equals("xiaodu", "popofish") || TextUtils.equals("xiaodu", "penguin")) {
            mBluetoothReceiver = new BluetoothReceiver(this, this);
            setTimer();
        }
        // Falls back to the user id saved in prefs when the in-memory id is empty, for example
        // after the process has been restarted.
        if (TextUtils.isEmpty(NaviApplication.CLOUND_USER_ID)) {
            NaviApplication.CLOUND_USER_ID = SharedPreferenceUtil.getInstance(NaviApplication.getContext()).getString("clound_userid");
        }
        getFirmwareVersionInfo();

        setDebugVisibility();
        if(!NotificationUtil.isNotifyEnabled(this)){
            showNotificationDialog();
        }else {
            Logger.e("Notification is open");
        }
        tv_formal.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        // stop the bluetooth scan
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
        if (TextUtils.equals("xiaodu", "popofish") || TextUtils.equals("xiaodu", "penguin")) {
            unregisterReceiver(mBluetoothReceiver);
            stopTimer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Null check covers a pause where setTimer was never called.
     */
    private void stopTimer() {
        if (task != null) {
            task.stop();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog left open, such as one shown by the Bluetooth start button
        // or the add flow, so it does not outlive the activity.
        LoadingDialog loadingDialog = LoadingDialogUtils.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // Pairs with the conditional register in onResume.
        EventBus.getDefault().unregister(this);
    }


    private void setTimer() {
        // Builds a MyTimeTask with 60000 whose job only posts TIMER; posting to the Handler moves
        // the scan onto the thread the Handler was created on.
        task = new MyTimeTask(60000, new TimerTask() {
            @Override
            public void run() {
                mBluetoothHandler.sendEmptyMessage(TIMER);
            }
        });
        task.start();

    }

    /**
     * Handler built in a field initializer, so it uses the looper of the thread that creates the
     * activity. It receives Bluetooth status codes forwarded by getSocketNotify as well as TIMER
     * messages from setTimer.
     */
    private Handler mBluetoothHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case BaseBluetooth.DISCONNECTED:     // disconnected
                    Logger.e("\u8bbe\u5907\u65ad\u5f00");
                    // Example: the first disconnect has discount 0, so it reconnects to
                    // mBluetoothDevice; a second disconnect has discount 1, so it hides the
                    // loading dialog and shows the error toast.
                    if (discount < 1) {
                        NaviApplication.mBluetoothClient.connect(mBluetoothDevice);
                    } else {
                        LoadingDialogUtils.hideDialog(FindRobotActivity.this);
                        ToastUtils.showMessage(R.string.string_robot_error_connect);
                    }
                    discount++;
                    break;
                case BaseBluetooth.CONNECTED:     // connected
                    Logger.e("\u8fde\u63a5\u6210\u529f");
                    // Ignores connections the user did not start from the popup, so an unrelated
                    // connect does not navigate away.
                    if (isClickStartSet) {
                        // Resets the retry budget so the next attempt again gets one automatic
                        // reconnect.
                        discount = 0;
                        LoadingDialogUtils.hideDialog(FindRobotActivity.this);
                        // The getInfo request is sent before the network-setup screen opens.
                        sendStuteMsg();
                        startActivity(new Intent(FindRobotActivity.this, BluetoothSetNetActivity.class).putExtra("ishome", true).putExtra("showName", showName));
                    }
                    break;
                case TIMER:
                    // Scans only when no Bluetooth popup is up and the adapter is already on; this
                    // path never turns Bluetooth on.
                    if (mWindow == null || !mWindow.isShowing()) {
                        if (mBluetoothAdapter.isEnabled()) {
                            scanDevice();
                        }

                    }
                    break;
            }
            return false;
        }
    });


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSocketNotify(EventBusBaseMessage messageEvent) {
        // Other flags are left to other subscribers, and messages arriving while the screen is not
        // in front are dropped so no dialog or navigation starts in the background.
        if (isForeground && "msgNotify".equals(messageEvent.getFlag())) {
            Message msg = Message.obtain();
            // The event's code becomes msg.what, so it must match the BaseBluetooth constants or
            // TIMER to be handled.
            msg.what = messageEvent.getCode();
            msg.obj = messageEvent.getObj();
            mBluetoothHandler.sendMessage(msg);
        }
    }

    private void sendStuteMsg() {
        // If building the JSON fails, the empty string is still sent.
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // Request body is the JSON object {"getInfo":0}.
            jsonObject.put("getInfo", 0);
            data = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NaviApplication.mBluetoothClient.sendMsg(data);
    }


    private void showNotificationDialog() {
        // Reuses one dialog instance across resumes; the builder calls below reset its text and
        // buttons each time.
        if (notifyDialog == null) {
            notifyDialog = new OptionMaterialDialog(this);
        }
        notifyDialog.setTitle(getString(R.string.notify_title))
                .setMessage(getString(R.string.notify_tips))
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.confirm), v -> {
                    notifyDialog.dismiss();
                    // Dismisses first, then opens the system notification settings for this app.
                    NotificationUtil.jumpNotifySetting(FindRobotActivity.this);
                }).setNegativeButton(getString(R.string.cancel), v -> {
            notifyDialog.dismiss();
        }).setCanceledOnTouchOutside(false).show();
    }


    @Override
    protected void initView() {
        // Stores login type "1" each time the screen is built.
        SharedPreferenceUtil.getInstance(this).putString("logintype", "1");
        Beta.checkUpgrade();
        // Must run before the adapter is created, because FindRobotAdapter receives the titles
        // list.
        setListData();
        setDebugVisibility();
        // The TabLayout follows adapter changes on the pager it is set up with, so its tabs appear
        // once setAdapter below runs.
        tablayout.setupWithViewPager(viewpager);
        FindRobotAdapter adapter = new FindRobotAdapter(getSupportFragmentManager(), titles);

        viewpager.setAdapter(adapter);

    }

    /**
     * Shows the debug log icon only when the debug log file exists.
     */
    private void setDebugVisibility() {
        // The icon shows only when a file name is stored in prefs and a file with that name exists
        // in the app's external Downloads folder under this subfolder.
        final String mYuanPath = NaviApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "lanvera_download_file";
        String debugFileName = SharedPreferenceUtil.getInstance(this).getString("debuglog_name_xiaodu3");
        File file = new File(mYuanPath, debugFileName);
        if(!TextUtils.isEmpty(debugFileName) && FileUtils.isFileExists(file)){
            // Null checks guard against the view being unbound when this runs from onResume or
            // initView.
            if(iv_debuglog != null){
                iv_debuglog.setVisibility(View.VISIBLE);
            }
        }else{
            if(iv_debuglog != null){
                iv_debuglog.setVisibility(View.GONE);
            }
        }
    }

    private void setListData() {
        // Two tab titles, in the order the adapter's pages use.
        titles = new ArrayList<>();
        titles.add(getString(R.string.string_mine));
        titles.add(getString(R.string.string_local));

    }

    /**
     * Scans for devices, turning bluetooth on first if it is off.
     */
    public void scanDevice() {
        if (mBluetoothAdapter == null) {// no bluetooth adapter
            ToastUtils.showMessage(R.string.string_blusetooth_error);
            return;
        }
        // enable() only requests the change; discovery then starts in onStateChanged once STATE_ON
        // arrives.
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        } else {
            mBluetoothAdapter.startDiscovery();
        }
    }

    @OnClick({R.id.home_add, R.id.ig_login, R.id.ig_mine, R.id.tv_robot_title, R.id.ig_upgrade,R.id.iv_debuglog})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.home_add:
                showAddRobotType(view);
                break;
            case R.id.ig_mine:
                startActivity(new Intent(FindRobotActivity.this, UserCenterActivity.class));
                break;
            case R.id.tv_robot_title:
                // Hidden gesture: tap once to start a 2000 ms window, then each tap within it adds
                // one. Example: taps at 0, 300, 600, ... 1800 ms raise count to 6, and the next
                // tap opens the server dialog.
                if (count >= 6) {
                    showSelectIpDialog();
                } else if (System.currentTimeMillis() - mExitTime > 2000) {
                    mExitTime = System.currentTimeMillis();
                } else {
                    count++;
                }
                break;
            case R.id.ig_upgrade:
                startActivity(new Intent(FindRobotActivity.this, FirmwareManageActivity.class));
                break;
            case R.id.iv_debuglog:
                startActivity(new Intent(FindRobotActivity.this, DebugLogActivity.class));
                break;
        }
    }


    private void showAddRobotType(View view) {
        View customView = LayoutInflater.from(mActivity).inflate(R.layout.show_chose_addtype, null);
        // The popup is kept in a local variable, so the mWindow field checked by the TIMER branch
        // and showBlueToothDialog does not see it.
        PopupWindow mWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView scanAddRobot = customView.findViewById(R.id.tv_scan);
        TextView manualAddRobot = customView.findViewById(R.id.tv_manual);
        // The manual-add entry is shown only when the same string check used in onResume passes.
        if (!TextUtils.equals("xiaodu", "popofish") && !TextUtils.equals("xiaodu", "penguin")) {
            manualAddRobot.setVisibility(View.GONE);
        } else {
            manualAddRobot.setVisibility(View.VISIBLE);
        }
        manualAddRobot.setOnClickListener(v -> {
            mWindow.dismiss();
            startActivity(new Intent(FindRobotActivity.this, OneStepAddRobotActivity.class));
        });

        scanAddRobot.setOnClickListener(v -> {
            mWindow.dismiss();
            // The QR path goes through the camera permission check before the scanner opens.
            requestPers();
        });
        mWindow.setOutsideTouchable(false);
        mWindow.setFocusable(true);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Drops the menu below the tapped view, moved 16 pixels to the left.
        mWindow.showAsDropDown(view, -16, 0, Gravity.BOTTOM);
    }



    /**
     * Opens this screen as the root of a new task.
     *
     * @param activity
     */
    public static void jump(Activity activity) {
        Intent intent = new Intent(activity, FindRobotActivity.class);
        // Together with NEW_TASK this clears the existing back stack, so this screen becomes the
        // only activity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.overridePendingTransition(R.anim.left_in, R.anim.center_out);
        activity.startActivity(intent);
    }

    /**
     * Status bar text colour
     */
    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_white));
    }

    @SuppressLint("CheckResult")
    private void requestPers() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Requests the camera permission for the scanner; a refusal leads to the settings dialog.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                CaptureActivity.launch(this);
            } else {
                showDenyPermissionTipDialog();
            }
        });
    }

    public void showDenyPermissionTipDialog() {
        if (permissionDialog == null) {
            permissionDialog = new OptionMaterialDialog(this);
        }
        permissionDialog.setTitle(R.string.permission_request)
                .setMessage(R.string.permission_open_tip)
                .setPositiveButton(getString(R.string.go_set), view -> {

                    permissionDialog.dismiss();
                    // Opens this app's system settings page; request code 2 is matched in
                    // onActivityResult.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 2);
                })
                .setNegativeButton(getString(R.string.cancel), v -> {
                    permissionDialog.dismiss();
                }).setCanceledOnTouchOutside(false).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from settings with code 2 asks for the camera again, so a still-denied
        // permission shows the dialog once more.
        switch (requestCode) {
            case 2:
                requestPers();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQrCodeInfo(EventBusBaseObjet messageEvent) {
        // Code 1000 carries the scanner's text result; other codes posted with this event type are
        // ignored here.
        if (messageEvent.getCode() == 1000) {
            String result = messageEvent.getMsg();
            if (result.startsWith("#BQR#")) {
                // Splitting on the marker leaves the part after it in index 1, which holds Base64
                // data.
                String[] split = result.split("#BQR#");
                // Decoded to a string only to log it and check it is not empty; the entity below
                // is read from the same bytes.
                String newResult = new String(Base64.decode(split[1].getBytes(), Base64.NO_WRAP));
                Logger.e("newResult=" + newResult);
                if (TextUtils.isEmpty(newResult)) {
                    ToastUtils.showMessage(R.string.str_noqrcode);
                } else {
                    MessagePack messagePack = new MessagePack();
                    QrCodeEntity qrCodeEntity = null;
                    try {
                        // Unpacks the MessagePack bytes into QrCodeEntity; an IOException leaves
                        // the entity null and shows the no-QR-code toast.
                        qrCodeEntity = messagePack.read(Base64.decode(split[1].getBytes(), Base64.NO_WRAP), QrCodeEntity.class);
                        Logger.e("qrCodeEntity=" + qrCodeEntity.toString());
                    } catch (IOException e) {
                        ToastUtils.showMessage(R.string.str_noqrcode);
                        e.printStackTrace();
                    }
                    if (qrCodeEntity != null) {
                        Logger.e("result=" + qrCodeEntity.toString());
                        // Type "201" marks a robot to register and bind; any other type is treated
                        // as a login code and its uuid is sent to qrLogin.
                        if (qrCodeEntity.get_type().equals("201")) {
                            adress = qrCodeEntity.getMac_address();
                            robot_name = qrCodeEntity.getRobot_name();
                            registerVehicles();
                        } else {
                            qrCodeLogin(qrCodeEntity.getUuid());
                        }
                    } else {
                        ToastUtils.showMessage(R.string.str_noqrcode);
                    }
                }
            } else {
                ToastUtils.showMessage(R.string.str_noqrcode);
            }
        }
    }

    /**
     * Logs in with a scanned QR code.
     *
     * @param uuid
     */
    private void qrCodeLogin(String uuid) {
        // Sends the scanned uuid to the cloud login endpoint on the IO scheduler and shows the
        // server's detail text on the main thread.
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .qrLogin(uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QRLoginEntity>() {
                    @Override
                    public void onSuccess(QRLoginEntity entity) {
                        if (entity != null) {
                            ToastUtils.showMessage(entity.getDetail());
                            Logger.e(entity.getDetail());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.showMessage(errorMsg);
                        Logger.e(e.toString() + errorMsg);
                    }
                });
    }

    /**
     * Registers the robot, then binds it to the current user.
     */
    private void registerVehicles() {
        // The model name is sent along with the address and name taken from the QR code.
        String model = RobotShowManager.getVehicleType();

        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .registRobot(adress, robot_name, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        if (entity != null) {
                            Logger.e(entity.getDetail());
                            // Codes 2000 and 6009 both go on to bind the robot; any other code
                            // only shows the server's message.
                            if (entity.getCode() == 2000) {
                                addRobot();
                            } else if (entity.getCode() == 6009) {
                                addRobot();
                            } else {
                                ToastUtils.showMessage(entity.getDetail());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.showMessage(errorMsg);
                        Logger.e(e.toString() + errorMsg);
                    }
                });
    }

    /**
     * Dialog for adding a robot by code.
     */
    private void showAddRobotDialog() {
        // Creates the dialog once, and returns early if it is already showing so a second tap does
        // not rebuild it on top.
        if (addRobotDialog == null) {
            addRobotDialog = new OptionHomeDialog(this);
        } else {
            if (addRobotDialog.isShowing()) return;
        }
        // Views are looked up only after show(), from the content layout set just before.
        addRobotDialog.setContentView(R.layout.add_robot_dialog)
                .setCanceledOnTouchOutside(true)
                .show();
        TextView tv_addrobot = (TextView) addRobotDialog.getCustomView(R.id.tv_addrobot);
        TextView tv_cancle = (TextView) addRobotDialog.getCustomView(R.id.tv_cancle);
        EditText et_code = addRobotDialog.getCustomView(R.id.et_code);

        tv_cancle.setOnClickListener(view -> addRobotDialog.dismiss());
        // Binds using whatever address is currently in the adress field.
        tv_addrobot.setOnClickListener(view -> {
            addRobotDialog.dismiss();
            addRobot();
        });
    }

    /**
     * Binds the robot to the current user.
     */
    private void addRobot() {
        // Binds the robot at the adress field to the cloud user id; both callbacks hide the
        // loading dialog first.
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .relationRobot(NaviApplication.CLOUND_USER_ID, adress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        LoadingDialogUtils.hideDialog(mActivity);
                        if (entity != null) {
                            ToastUtils.showMessage(entity.getDetail());
                            if (entity.getCode() == 2000) {

                                // Posted as sticky events, so subscribers that register after this
                                // call still receive the latest refresh (code 1001) and clear
                                // (code 1002) events.
                                EventBusBaseObjet refreshEvent = new EventBusBaseObjet();
                                refreshEvent.setCode(1001);
                                refreshEvent.setMsg("refresh");
                                EventBus.getDefault().postSticky(refreshEvent);
                                EventBusBaseObjet clearEvent = new EventBusBaseObjet();
                                clearEvent.setCode(1002);
                                clearEvent.setMsg("clear");
                                EventBus.getDefault().postSticky(clearEvent);
                            } else {
                                Logger.e(entity.getDetail());
                            }
                        } else {
                            // A null body is shown as a network error.
                            ToastUtils.showMessage(R.string.string_network_error);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(mActivity);
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    /**
     * Selects the firmware server.
     */
    public void showSelectIpDialog() {
        if (selectIPDialog == null) {
            selectIPDialog = new OptionMaterialDialog(mActivity);
        }
        // The saved choice maps to two prefs: is_test_server chooses the query value used in
        // getFirmwareVersionInfo, and is_check_id chooses which radio button is checked next time.
        // Input saves 0 and 3, test 1 and 1, development 2 and 2, default 0 and 0.
        selectIPDialog.setTitle(getString(R.string.select_firmware_server))
                .setContentView(R.layout.layout_select_ip).setPositiveButton(getString(R.string.confirm), v -> {
            hideInput(selectIPDialog.getCustomView(R.id.ll_select_server));
            AppCompatRadioButton arb_input = selectIPDialog.getCustomView(R.id.arb_input);
            AppCompatRadioButton arb_test = selectIPDialog.getCustomView(R.id.arb_test);
            AppCompatRadioButton arb_development = selectIPDialog.getCustomView(R.id.arb_development);
            if (arb_input.isChecked()) {
                EditText edt_input_ip = (EditText) selectIPDialog.getCustomView(R.id.edt_input_ip);
                EditText edt_input_port = (EditText) selectIPDialog.getCustomView(R.id.edt_input_port);
                // The IP must be valid and the port must be non-empty digits. On invalid input
                // the method returns early and the dialog stays open for correction.
                if (!TextUtils.isEmpty(edt_input_ip.getText().toString()) && RegexUtils.isIP(edt_input_ip.getText().toString())
                        && !TextUtils.isEmpty(edt_input_port.getText().toString()) && TextUtils.isDigitsOnly(edt_input_port.getText().toString())) {
                    String ip = edt_input_ip.getText().toString();
                    String prot = edt_input_port.getText().toString();
                    Constants.FIRMWARE_SERVER_URL = "http://" + ip + ":" + prot;
                    SharedPreferenceUtil.getInstance(mActivity).putString("firmware_server_ip", Constants.FIRMWARE_SERVER_URL);
                    SharedPreferenceUtil.getInstance(mActivity).putInt("is_test_server", 0);
                    SharedPreferenceUtil.getInstance(mActivity).putInt("is_check_id", 3);
                    SharedPreferenceUtil.getInstance(mActivity).putString("edtInputIP", ip);
                    SharedPreferenceUtil.getInstance(mActivity).putString("edtInputPort", prot);
                } else {
                    ToastUtils.showMessage(getString(R.string.please_enter_ip));
                    return;
                }
            } else if (arb_test.isChecked()) {
                Constants.FIRMWARE_SERVER_URL = "http://firmware-server.example:7600";
                SharedPreferenceUtil.getInstance(mActivity).putString("firmware_server_ip", "http://firmware-server.example:7600");
                SharedPreferenceUtil.getInstance(mActivity).putInt("is_test_server", 1);
                SharedPreferenceUtil.getInstance(mActivity).putInt("is_check_id", 1);
            } else if (arb_development.isChecked()) {
                Constants.FIRMWARE_SERVER_URL = "http://firmware-server.example:7600";
                SharedPreferenceUtil.getInstance(mActivity).putString("firmware_server_ip", "http://firmware-server.example:7600");
                SharedPreferenceUtil.getInstance(mActivity).putInt("is_test_server", 2);
                SharedPreferenceUtil.getInstance(mActivity).putInt("is_check_id", 2);
            } else {
                Constants.FIRMWARE_SERVER_URL = "http://firmware-server.example:7600";
                SharedPreferenceUtil.getInstance(mActivity).putString("firmware_server_ip", "http://firmware-server.example:7600");
                SharedPreferenceUtil.getInstance(mActivity).putInt("is_test_server", 0);
                SharedPreferenceUtil.getInstance(mActivity).putInt("is_check_id", 0);
            }
            // Closes the dialog, then runs the firmware check again against the newly chosen
            // server.
            selectIPDialog.dismiss();
            getFirmwareVersionInfo();
        }).setNegativeButton(getString(R.string.cancel), v -> {
            hideInput(selectIPDialog.getCustomView(R.id.ll_select_server));
            selectIPDialog.dismiss();
        }).setOnDismissListener(dialog -> {

        }).setCanceledOnTouchOutside(true).show();
        RadioGroup rg_select_server = selectIPDialog.getCustomView(R.id.rg_select_server);
        AppCompatRadioButton arb_default = selectIPDialog.getCustomView(R.id.arb_default);
        AppCompatRadioButton arb_test = selectIPDialog.getCustomView(R.id.arb_test);
        AppCompatRadioButton arb_development = selectIPDialog.getCustomView(R.id.arb_development);
        AppCompatRadioButton arb_input = selectIPDialog.getCustomView(R.id.arb_input);
        EditText edt_input_ip = (EditText) selectIPDialog.getCustomView(R.id.edt_input_ip);
        EditText edt_input_port = (EditText) selectIPDialog.getCustomView(R.id.edt_input_port);
        // Pre-selects the saved choice; for a value outside 0 to 3 nothing is checked here.
        int isCheckId = SharedPreferenceUtil.getInstance(mActivity).getInt("is_check_id");
        LinearLayout ll_ip_address = selectIPDialog.getCustomView(R.id.ll_ip_address);
        switch (isCheckId) {
            case 0:
                arb_default.setChecked(true);
                ll_ip_address.setVisibility(View.GONE);
                break;
            case 1:
                arb_test.setChecked(true);
                ll_ip_address.setVisibility(View.GONE);
                break;
            case 2:
                arb_development.setChecked(true);
                ll_ip_address.setVisibility(View.GONE);
                break;
            case 3:
                arb_input.setChecked(true);
                ll_ip_address.setVisibility(View.VISIBLE);
                edt_input_ip.setText(SharedPreferenceUtil.getInstance(mActivity).getString("edtInputIP"));
                edt_input_port.setText(SharedPreferenceUtil.getInstance(mActivity).getString("edtInputPort"));
                break;
        }
        // Only the custom-input choice shows the IP and port fields.
        rg_select_server.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.arb_default:
                    ll_ip_address.setVisibility(View.GONE);
                    break;
                case R.id.arb_test:
                    ll_ip_address.setVisibility(View.GONE);
                    break;
                case R.id.arb_development:
                    ll_ip_address.setVisibility(View.GONE);
                    break;
                case R.id.arb_input:
                    ll_ip_address.setVisibility(View.VISIBLE);
                    break;
            }
        });

    }

    /**
     * Fetches the firmware versions and updates the upgrade icon.
     */
    private void getFirmwareVersionInfo() {
        // Firmware list saved in prefs earlier; it is the baseline the server's list is compared
        // to.
        List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> oldVersionInfoBeanList = SharedPreferenceUtil.getInstance(this).getNewVersionInfoBean();
        if (oldVersionInfoBeanList != null) {
            LogUtil.d("oldVersionInfoBeanList size ===" + oldVersionInfoBeanList.size());
        }
        // Maps the saved flag to the query value: 0 sends "1", 1 sends "2", 2 sends "3", and any
        // other value sends "2".
        int testServerFlag = SharedPreferenceUtil.getInstance(this).getInt("is_test_server");
        String identification = RobotShowManager.getChannelCode();

        Observable<FirmwareVersionInfoResultEntity> firmwareVersionObservable;
        if (testServerFlag == 0) {
            firmwareVersionObservable = HttpFactory.getInstance().createService(HttpService.class, Constants.FIRMWARE_SERVER_URL).getFirmwareVersion(identification, RobotShowManager.getSeriesCode(), "1", "");

        } else if (testServerFlag == 1) {
            firmwareVersionObservable = HttpFactory.getInstance().createService(HttpService.class, Constants.FIRMWARE_SERVER_URL).getFirmwareVersion(identification, RobotShowManager.getSeriesCode(), "2", "");

        } else if (testServerFlag == 2) {
            firmwareVersionObservable = HttpFactory.getInstance().createService(HttpService.class, Constants.FIRMWARE_SERVER_URL).getFirmwareVersion(identification, RobotShowManager.getSeriesCode(), "3", "");

        } else {
            firmwareVersionObservable = HttpFactory.getInstance().createService(HttpService.class, Constants.FIRMWARE_SERVER_URL).getFirmwareVersion(identification, RobotShowManager.getSeriesCode(), "2", "");
        }
        firmwareVersionObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FirmwareVersionInfoResultEntity>() {
                    @Override
                    public void onSuccess(FirmwareVersionInfoResultEntity firmwareVersionInfoResultEntity) {
                        // A non-2000 code or a missing list leaves the icon as it was.
                        if (firmwareVersionInfoResultEntity.getCode() != 2000) {
                            return;
                        }
                        if (firmwareVersionInfoResultEntity.getFirmwares() == null) {
                            return;
                        }
                        List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> newVersionInfoBeans = firmwareVersionInfoResultEntity.getFirmwares();
                        // With no saved baseline, any firmware entry from the server counts as an
                        // upgrade.
                        if (oldVersionInfoBeanList == null) {
                            if (newVersionInfoBeans != null && newVersionInfoBeans.size() > 0) {
                                if (igUpgrade != null) {
                                    igUpgrade.setImageResource(R.drawable.ic_need_upgrade);
                                }
                            } else {
                                if (igUpgrade != null) {
                                    igUpgrade.setImageResource(R.drawable.ic_no_need_upgrade);
                                }
                            }
                        } else {
                            List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> updateFirmwareBeanList = new ArrayList<>();
                            List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> updated = new ArrayList<>();



                            // Matches server entries to saved ones by device model and records the
                            // previous version and build on each server entry.
                            for (FirmwareVersionInfoResultEntity.NewVersionInfoBean newBean : newVersionInfoBeans) {
                                for (FirmwareVersionInfoResultEntity.NewVersionInfoBean oldBean : oldVersionInfoBeanList) {
                                    if (newBean.getDevice_model().equals(oldBean.getDevice_model())) {
                                        // Example: saved A 1.2 build 5 and server A 1.2 build 7
                                        // give equal versions, so builds are compared; 7 > 5 puts
                                        // A in the upgrade list.
                                        if(StringUtils.compareVersion2(newBean.getVersion(),oldBean.getVersion()) > 0){// newer version than the stored one: needs upgrade
                                            newBean.setLastVersion(oldBean.getVersion());
                                            newBean.setLastBuild(oldBean.getBuild());
                                            updateFirmwareBeanList.add(newBean);
                                        } else if (StringUtils.compareVersion2(newBean.getVersion(),oldBean.getVersion()) == 0) {// same version: compare build numbers
                                            int newBuild = newBean.getBuild();
                                            int oldBuild = oldBean.getBuild();
                                            if(newBuild > oldBuild){
                                                newBean.setLastBuild(oldBuild);
                                                updateFirmwareBeanList.add(newBean);
                                            }else if(newBuild == oldBuild){
                                                newBean.setLastBuild(newBean.getBuild());
                                            }else{
                                                newBean.setLastBuild(oldBuild);
                                            }
                                            newBean.setLastVersion(newBean.getVersion());
                                        }else{
                                            // Server version older than the saved one: the saved
                                            // entry's last version and build are carried over and
                                            // no upgrade is flagged.
                                            newBean.setLastVersion(oldBean.getLastVersion());
                                            newBean.setLastBuild(oldBean.getLastBuild());
                                        }
                                        updated.add(newBean);
                                    }
                                }
                            }
                            // Takes the matched entries out of the server's list, so what is left
                            // are models the saved list does not have, and those also count as
                            // upgrades.
                            newVersionInfoBeans.removeAll(updated);
                            if (updateFirmwareBeanList.size() > 0 || newVersionInfoBeans.size() > 0) {
                                if (igUpgrade != null) {
                                    igUpgrade.setImageResource(R.drawable.ic_need_upgrade);
                                }
                            } else {
                                if (igUpgrade != null) {
                                    igUpgrade.setImageResource(R.drawable.ic_no_need_upgrade);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        LogUtil.d(e.toString());
                        if (igUpgrade != null) {
                            igUpgrade.setImageResource(R.drawable.ic_no_need_upgrade);
                        }
                    }
                });


    }

    /**
     * Hides the soft keyboard.
     */
    public void hideInput(View view) {
        // Hides the keyboard using the given view's window token; both dialog buttons call this
        // before dismissing.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 ignores auto-repeat while the key is held. A first press shows a toast
        // and starts a 2000 ms window, and a second press inside it exits the app.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0
        ) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.showMessage(getString(R.string.press_again_exit));
                mExitTime = System.currentTimeMillis();
            } else {
                NaviApplication.exitApp();
            }
            // Returning true consumes the back key, so the activity is never finished the default
            // way.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        // Receiver callbacks may arrive off the main thread, and the popup must be built on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only devices whose name starts with the robot's Bluetooth prefix are offered.
                if (device.getName() != null && device.getName().startsWith(RobotShowManager.getBlueThoothName())
                ) {
                    mBluetoothDevice = device;
                    // Strips the name up to and including its first two underscores. Example:
                    // P_X_Robot1 becomes X_Robot1 and then Robot1; with no underscore, indexOf
                    // returns -1 and the whole name is kept.
                    String s = device.getName().substring(device.getName().indexOf("_") + 1);
                    showName = s.substring(s.indexOf("_") + 1);
                    // Discovery stops once a match is found, before the popup appears.
                    mBluetoothAdapter.cancelDiscovery();
                    showBlueToothDialog(showName, device);
                }
            }
        });
    }

    private void showBlueToothDialog(String name, BluetoothDevice device) {
        // Skips showing when the activity is finishing or in the background, and when a popup is
        // already up, so they do not stack.
        if (isFinishing()) return;
        if (!isForeground) return;
        if (mWindow != null && mWindow.isShowing()) return;
        // Dims the whole activity window behind the popup; the dismiss listener restores full
        // opacity.
        setPingMuValue(0.7f);
        View customView = LayoutInflater.from(this).inflate(R.layout.show_bluetooth_robot_pop, null);
        mWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView robotname = customView.findViewById(R.id.tv_robotname);
        TextView startset = customView.findViewById(R.id.tv_startset);
        TextView noset = customView.findViewById(R.id.tv_noset);
        robotname.setText(getString(R.string.string_find) + " " + name);
        noset.setOnClickListener(v -> {
            mWindow.dismiss();
        });
        startset.setOnClickListener(v -> {
            // Set before connecting so the CONNECTED branch knows the user started this connection
            // and moves on to network setup.
            isClickStartSet = true;
            mWindow.dismiss();
            NaviApplication.mBluetoothClient.connect(device);
            LoadingDialogUtils.showDialog(FindRobotActivity.this);
        });
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setPingMuValue(1f);
            }
        });
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setAnimationStyle(R.style.Animation);
        mWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onScanFinish() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only logs the end of a scan; the timer starts the next one.
                Logger.e("\u626b\u63cf\u7ed3\u675f,\u672a\u626b\u63cf\u5230\u8bbe\u5907");
            }
        });

    }

    @Override
    public void onStateChanged(int state) {
        // Adapter on: discovery starts after a one-second delay. This is how a scan continues
        // after scanDevice turned Bluetooth on.
        if (state == BluetoothAdapter.STATE_ON) {// bluetooth turned on
            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
            // The delay runs on RxJava's default timer scheduler, so startDiscovery is called off
            // the main thread; the disposable is kept in mCompositeDisposable.
            mCompositeDisposable.add(Observable.timer(1, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    mBluetoothAdapter.startDiscovery();
                }
            }));
        } else if (state == BluetoothAdapter.STATE_OFF) {// bluetooth turned off
            // Adapter off: a toast, a log line and a dialog offering to turn it back on.
            ToastUtils.showMessage(R.string.bluethooth_close);
            Logger.e("\u84dd\u7259\u5df2\u5173\u95ed");
            showBluethoothCloseDialog();
        }
    }

    private void showBluethoothCloseDialog() {

        // Reuses a single dialog and returns if it is already showing, so repeated off events do
        // not stack dialogs.
        if (bluethootncloseDialog == null) {
            bluethootncloseDialog = new OptionMaterialDialog(this);
        } else {
            if (bluethootncloseDialog.isShowing()) {
                return;
            }
        }
        bluethootncloseDialog.setTitle(getString(R.string.bluethooth_close))
                .setMessage(getString(R.string.bluethooth_close_message))
                .setPositiveButton(getString(R.string.open), v -> {
                    bluethootncloseDialog.dismiss();
                    // Turning the adapter on fires STATE_ON, which then starts discovery through
                    // onStateChanged.
                    if (mBluetoothAdapter != null) {
                        if (!mBluetoothAdapter.isEnabled()) {
                            mBluetoothAdapter.enable();
                        }
                    }
                }).setCanceledOnTouchOutside(false).setNegativeButton(getString(R.string.giveup), v -> {
            bluethootncloseDialog.dismiss();
        }).setOnDismissListener(dialog -> {

        }).show();
    }

    /**
     * Sets the alpha of the activity's own window: 0.7 dims it while a popup is up and 1 restores
     * it.
     */
    private void setPingMuValue(float currentAlpha) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = currentAlpha;
        window.setAttributes(layoutParams);
    }
}
