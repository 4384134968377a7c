/*
 * Lists robots reported through UDPList EventBus events, lets the user pick one, and logs into it
 * before opening the main screen. onResume sets the UDP flag and registers with EventBus. Each
 * event then goes through getServerInfo and updateServerList, which add a showable robot to the
 * adapter's list unless its name plus IP is already present. Tapping a row sets the shared robot
 * API URL and chains loginWithPwd, getAllRobotInfo, getLastVersionUpgradeInfo and
 * handlerVersionInfo; each step starts only after the previous reply carries code 2000, and the
 * chain ends in MainActivity or in a dialog. Separately, a hidden dialog chooses the firmware
 * server, and getFirmwareVersionInfo compares that server's list with the locally stored firmware
 * list to switch the upgrade icon.
 */
package com.lanvera.robot.spray.module.main;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.FileUtils;
import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.login.PwdLoginActivity;
import com.lanvera.robot.spray.module.login.entity.LoginResultEntity;
import com.lanvera.robot.spray.module.main.adapter.SearchServerAdapter;
import com.lanvera.robot.spray.module.main.entity.AllRobotsInfoResultEntity;
import com.lanvera.robot.spray.module.main.entity.SearchServerEntity;
import com.lanvera.robot.spray.module.settings.DebugLogActivity;
import com.lanvera.robot.spray.module.settings.FirmwareManageActivity;
import com.lanvera.robot.spray.module.settings.RobotUpgradeActivity;
import com.lanvera.robot.spray.module.settings.entity.FirmwareVersionInfoResultEntity;
import com.lanvera.robot.spray.module.settings.entity.LastVersionResultEntity;
import com.lanvera.robot.spray.utils.DataDealUtils;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.LogUtil;
import com.lanvera.robot.spray.utils.RegexUtils;
import com.lanvera.robot.spray.utils.ScreenUtils;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.StringUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.LoadingDialog;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;
import com.lanvera.robot.spray.zxing.activity.QrCodeActivity;
import com.lanvera.robot.tcplibrary.udp.entity.UDPList;
import com.lanvera.robot.tcplibrary.udp.process.UDP_config;
import com.lanvera.robot.tcplibrary.udp.use.UDP_CONN;
import com.tencent.bugly.beta.Beta;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fills in the BaseActivity hooks for theme, views, data, listeners and layout. The fields below
 * are shared by click handlers, EventBus callbacks and network callbacks, all of which are
 * delivered on the main thread (EventBus MAIN mode, observeOn mainThread).
 */
public class SearchServerActivity extends BaseActivity {

    private RecyclerView rv_search_server;
    private TextView findRobot;
    private OptionMaterialDialog selectIPDialog, downAppDialog, versionDialog, differentDialog;
    private LinearLayout llProgress, ll_title;
    private ImageView iv_debuglog, ig_upgrade;
    private LinearLayout ll_login;
    private SwipeRefreshLayout swipe_refresh_search_server;
    private SearchServerAdapter adapter;
    /**
     * The same list object is handed to the adapter in initView and read by position in the click
     * handlers, so it is cleared in place rather than replaced.
     */
    private List<SearchServerEntity> data;
    /**
     * Timestamp shared by the title-tap counter and the back-key double-press check, so a recent
     * tap in one place shortens the 2000 ms window of the other.
     */
    private long mExitTime;
    /**
     * Robot IP last entered successfully. It is loaded from preferences in initView, used to mark
     * the matching row, and written back only when MainActivity is opened.
     */
    private String last_ip;
    /**
     * Replaced by every reply of the firmware query, including replies whose code is not 2000.
     */
    public FirmwareVersionInfoResultEntity mResultEntity = new FirmwareVersionInfoResultEntity();
    /**
     * First set from the tapped row's model, then overwritten in handlerVersionInfo by the device
     * model from the version reply or by the default model.
     */
    private String last_mode;
    /**
     * True when the firmware check finds a server entry with an unstored model or a newer version
     * or build; false when the check says otherwise or fails.
     */
    private boolean hasNewVersion;
    /**
     * Colon-separated MAC of the row whose more button was tapped; passed to QrCodeActivity
     * together with robot_name.
     */
    private String mac_address;
    private String robot_name;
    /**
     * Guards against opening a second version dialog. It is set right after show() and cleared
     * only by the dismiss listener.
     */
    private boolean isShowVersionDialog;

    @Override
    protected void initTheme() {
        super.initTheme();
        //状态栏文字颜色为黑色
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_white));
    }

    @Override
    protected void initView() {
        SharedPreferenceUtil.getInstance(mActivity).putString("linestate","1");
        // Read before any UDP event arrives, so updateServerList can mark the previously used
        // robot from the first row on.
        last_ip = SharedPreferenceUtil.getInstance(this).getString("last_robot_ip");
        rv_search_server = (RecyclerView) findViewById(R.id.rv_search_server);
        findRobot = (TextView) findViewById(R.id.find_robot);
        llProgress = (LinearLayout) findViewById(R.id.ll_progress);
        iv_debuglog = (ImageView) findViewById(R.id.iv_debuglog);
        ig_upgrade = (ImageView) findViewById(R.id.ig_upgrade);
        ll_login = (LinearLayout) findViewById(R.id.ll_login);
        ll_title = (LinearLayout) findViewById(R.id.ll_title);
        swipe_refresh_search_server = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_search_server);
        setDebugVisibility();
        data = new ArrayList<>();
        adapter = new SearchServerAdapter(this, R.layout.module_list_item_search_server, data, true);
        // With no item animator, the full refresh done on each UDP event redraws rows without
        // change animations.
        rv_search_server.setItemAnimator(null);
        rv_search_server.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Stable ids must be enabled before setAdapter, because RecyclerView rejects this change
        // once the adapter has observers.
        adapter.setHasStableIds(true);
        rv_search_server.setAdapter(adapter);
        setUserDeviceToken();
    }

    /**
     * Sends the app's device token, with an empty first argument and the app type string, to the
     * cloud base URL. Both outcomes only log, so nothing on this screen waits for or depends on
     * the reply.
     */
    private void setUserDeviceToken() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .setUserDeviceToken("", NaviApplication.DEVICE_TOKEN,
                        RobotShowManager.getAppTypeStr())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {

                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        if (entity != null) {
                            Logger.e(entity.getDetail());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        Logger.e(message);
                    }
                });
    }

    /**
     * Shows the debug-log icon only when the preference names a file that exists in the
     * "lanvera_download_file" folder under the app's external Downloads directory. It is called
     * from initView and again from onResume, so a file created while the user was away shows the
     * icon on return.
     */
    private void setDebugVisibility() {
        String sdCard = NaviApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "lanvera_download_file";
        String name = SharedPreferenceUtil.getInstance(this).getString("debuglog_name_xiaodu3");
        File debugLog = new File(sdCard, name);
        // An empty stored name and a missing file both hide the icon.
        if (TextUtils.isEmpty(name) || !FileUtils.isFileExists(debugLog)) {
            if (iv_debuglog != null) {
                iv_debuglog.setVisibility(View.GONE);
            }
        } else {
            if (iv_debuglog != null) {
                iv_debuglog.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Picks the global firmware server URL: the value saved by showSelectIpDialog if there is one,
     * otherwise the fixed default. getFirmwareVersionInfo builds its service from
     * Constants.FIRMWARE_SERVER_URL, so this value decides where the upgrade check goes.
     */
    @Override
    protected void initData() {
        String firmware_server_ip = SharedPreferenceUtil.getInstance(this).getString("firmware_server_ip");
        if (!TextUtils.isEmpty(firmware_server_ip)) {
            Constants.FIRMWARE_SERVER_URL = firmware_server_ip;
        } else {
            Constants.FIRMWARE_SERVER_URL = "http://firmware.example:7600";
        }
    }

    /**
     * Starts this screen as the root of a new, cleared task, so pressing back here leaves no
     * earlier screen behind it.
     */
    public static void jump(Activity activity) {
        Intent intent = new Intent(activity, SearchServerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.overridePendingTransition(R.anim.left_in, R.anim.center_out);
        activity.startActivity(intent);
    }

    @Override
    protected void initListener() {
        // Asks the Bugly upgrade service for a newer app build each time the listeners are set up.
        Beta.checkUpgrade();
        // A pull-to-refresh only empties the list; rows come back only with later UDP events. The
        // spinner is stopped after 500 ms, or sooner by updateServerList when a robot arrives.
        swipe_refresh_search_server.setOnRefreshListener(() -> {
            clearList();
            swipe_refresh_search_server.postDelayed(() -> swipe_refresh_search_server.setRefreshing(false), 500);
        });

        iv_debuglog.setOnClickListener(v -> startActivity(new Intent(this, DebugLogActivity.class)));

        findRobot.setOnClickListener(v -> startActivity(new Intent(this, HowFindRobotActivity.class)));
        ig_upgrade.setOnClickListener(v -> startActivity(new Intent(this, FirmwareManageActivity.class)));
        ll_login.setOnClickListener(v -> startActivity(new Intent(this, PwdLoginActivity.class)));
        // Hidden entry to the firmware server dialog. Example: the first tap arrives more than
        // 2000 ms after mExitTime and only records the time. Each further tap within 2000 ms of
        // that recorded time adds one to count, so taps at 0, 300 … 1800 ms bring count to 6, and
        // the eighth tap opens the dialog. count is never lowered, so after that every tap opens
        // it directly.
        ll_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count >= 6) {
                    showSelectIpDialog();
                } else {
                    if ((System.currentTimeMillis() - mExitTime) > 2000) {
                        mExitTime = System.currentTimeMillis();
                    } else {
                        ++count;
                    }
                }
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps are ignored while a refresh is running, because the list is being emptied and
            // the tapped position may no longer exist.
            if (swipe_refresh_search_server.isRefreshing()) return;
            SearchServerEntity model = data.get(position);
            // The robot API base is built from the row's IP on port 7700 and stored both globally
            // and in preferences before the login call. loginWithPwd builds its service from
            // Constants.BASE_API_URL, so this must happen first.
            Constants.BASE_API_URL = "http://" + model.getServerIP() + ":7700";
            SharedPreferenceUtil.getInstance().putString("baseurl", Constants.BASE_API_URL);
            last_ip = model.getServerIP();
            last_mode = model.getModel();
            String[] poTypeArray = last_mode.split(",#")[0].split("/");
            // Any MAC address kept from a previous robot is cleared before connecting to the new
            // one.
            NaviApplication.ROBOT_MAC_ADDRESS = "";
            // Logs in with a fixed account; the rest of the connection chain continues from
            // loginWithPwd's success callback.
            loginWithPwd("admin", "<ROBOT_PASSWORD>");
        });

        // Only the row's more button is handled; clicks on other child views do nothing here.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.robotmore) {
                SearchServerEntity model = data.get(position);
                robot_name = model.getServerName();
                mac_address = model.getMacAdress();
                // Inserts a colon after every two characters and then drops the trailing one. For
                // example, "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6:" and then
                // "A1:B2:C3:D4:E5:F6".
                mac_address = mac_address.replaceAll("(.{2})", "$1:");
                mac_address = mac_address.substring(0, mac_address.length() - 1);
                Logger.e("mac_address=" + mac_address + "robot_name=" + model.getServerName());
                showQrCodeActivity(view);

            }
        });
    }

    /**
     * Opens a small popup next to the tapped more button with a QR-code action. The action reads
     * robot_name and mac_address, which the child click handler sets just before this call, so the
     * popup always uses the latest tapped row. The action dismisses the popup and then starts
     * QrCodeActivity.
     */
    private void showQrCodeActivity(View view) {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.show_qrcode_view_search, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_create_qrcode = (TextView) contentView.findViewById(R.id.tv_create_qrcode);
        TextView tv_addrobot = (TextView) contentView.findViewById(R.id.tv_addrobot);
        // The add-robot action in this shared layout is hidden on this screen.
        tv_addrobot.setVisibility(View.GONE);
        tv_create_qrcode.setOnClickListener(view1 -> {
            popupWindow.dismiss();
            Intent mIntent = new Intent(mActivity, QrCodeActivity.class);
            mIntent.putExtra("robot_name", robot_name);
            mIntent.putExtra("mac_address", mac_address);
            startActivity(mIntent);
        });

        //设置可以获取焦点
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //通过弹窗设置软键盘不遮挡输入框
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup is positioned by ScreenUtils from the anchor view and content size, then moved
        // 20 px to the left. The coordinates are absolute because the gravity is START|TOP.
        int[] newPos = ScreenUtils.calculatePopWindowPos(view, contentView);
        newPos[0] = newPos[0] - 20;
        popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, newPos[0], newPos[1]);

    }


    /**
     * Shows the loading dialog and hides it in both outcomes. A reply counts as success only when
     * it is non-null with code 2000. The token is saved to preferences and to NaviApplication
     * before getAllRobotInfo is called with it; any other reply or an error shows the login-failed
     * toast and stops the chain.
     */
    public void loginWithPwd(String account, String pwd) {
        LoadingDialogUtils.showDialog(this);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .loginWithPwd(account, pwd, "password")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginResultEntity>() {

                    @Override
                    public void onSuccess(LoginResultEntity entity) {
                        LoadingDialogUtils.hideDialog(SearchServerActivity.this);
                        if (entity != null && entity.getCode() == 2000) {
                            Log.d("onNext", entity.toString());
                            String token = entity.getToken();
                            // Logs only whether a token came back, never its value.
                            LogUtil.d("登录后token--------------------->" + (TextUtils.isEmpty(token) ? "empty" : "received"));
                            SharedPreferenceUtil.getInstance(SearchServerActivity.this).putString("login_token", token);
                            NaviApplication.LOGIN_TOKEN = token;
                            // getAllRobotInfo shows the loading dialog again for the next request.
                            getAllRobotInfo(token);
                        } else {
                            ToastUtils.showMessage(getString(R.string.string_login_failed));
                            Logger.e(getString(R.string.string_login_failed));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        ToastUtils.showMessage(getString(R.string.string_login_failed));
                        LoadingDialogUtils.hideDialog(SearchServerActivity.this);
                        Logger.e(e.toString());
                    }
                });
    }

    /**
     * Empties the list and shows the searching views again. When the list is already empty it
     * changes nothing, not even the progress views.
     */
    private void clearList() {
        if (!data.isEmpty()) {
            data.clear();
            adapter.notifyDataSetChanged();
            llProgress.setVisibility(View.VISIBLE);
            findRobot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to this screen, while unregistering happens only in
        // onDestroy, so the check prevents registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The flag is set before getUDPs starts; onDestroy clears it again.
        UDP_config.exeUDP = true;
        UDP_CONN.getUDPs();
        // The firmware check runs on every resume, so the upgrade icon follows any change made on
        // other screens.
        getFirmwareVersionInfo();//获取固件版本升级信息
        setDebugVisibility();
    }

    /**
     * Reuses one dialog and sets its content each time. Confirm stores the chosen server; the
     * saved is_check_id then restores the radio state on the next opening. Meanings of
     * is_check_id: 0 default, 1 test, 2 development, 3 typed address. The views are looked up
     * after show() runs.
     */
    public void showSelectIpDialog() {
        if (selectIPDialog == null) {
            selectIPDialog = new OptionMaterialDialog(this);
        }
        selectIPDialog
                .setTitle(getString(R.string.select_firmware_server))
                .setContentView(R.layout.layout_select_ip)
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.confirm), v -> {
                    hideInput(selectIPDialog.getCustomView(R.id.ll_select_server));
                    AppCompatRadioButton arb_input = (AppCompatRadioButton) selectIPDialog.getCustomView(R.id.arb_input);
                    AppCompatRadioButton arb_test = (AppCompatRadioButton) selectIPDialog.getCustomView(R.id.arb_test);
                    AppCompatRadioButton arb_development = (AppCompatRadioButton) selectIPDialog.getCustomView(R.id.arb_development);
                    if (arb_input.isChecked()) {
                        EditText edt_input_ip = (EditText) selectIPDialog.getCustomView(R.id.edt_input_ip);
                        EditText edt_input_port = (EditText) selectIPDialog.getCustomView(R.id.edt_input_port);
                        // Only the IP is validated. On a bad IP the return skips dismiss, so the
                        // dialog stays open for correction.
                        if (TextUtils.isEmpty(edt_input_ip.getText().toString()) || !RegexUtils.isIP(edt_input_ip.getText().toString())) {
                            ToastUtils.showMessage(getString(R.string.please_enter_ip));
                            return;
                        }
                        String ip = edt_input_ip.getText().toString();
                        String port = edt_input_port.getText().toString();
                        Constants.FIRMWARE_SERVER_URL = "http://" + ip + ":" + port;
                        SharedPreferenceUtil.getInstance(this).putString("firmware_server_ip", Constants.FIRMWARE_SERVER_URL);
                        // A typed server is queried like the default one (is_test_server 0, so
                        // type "1" in getFirmwareVersionInfo), while is_check_id 3 restores the
                        // typed-address choice.
                        SharedPreferenceUtil.getInstance(this).putInt("is_test_server", 0);
                        SharedPreferenceUtil.getInstance(this).putInt("is_check_id", 3);
                        SharedPreferenceUtil.getInstance(this).putString("edtInputIP", ip);
                        SharedPreferenceUtil.getInstance(this).putString("edtInputPort", port);


                    } else if (arb_test.isChecked()) {
                        // The test and development choices write the same fixed URL as the
                        // default. They differ only in the stored is_test_server (1 or 2), which
                        // selects the type argument "2" or "3" for the firmware query.
                        Constants.FIRMWARE_SERVER_URL = "http://firmware.example:7600";
                        SharedPreferenceUtil.getInstance(this).putString("firmware_server_ip", "http://firmware.example:7600");
                        SharedPreferenceUtil.getInstance(this).putInt("is_test_server", 1);
                        SharedPreferenceUtil.getInstance(this).putInt("is_check_id", 1);//选择的是哪个server
                    } else if (arb_development.isChecked()) {
                        Constants.FIRMWARE_SERVER_URL = "http://firmware.example:7600";
                        SharedPreferenceUtil.getInstance(this).putString("firmware_server_ip", "http://firmware.example:7600");
                        SharedPreferenceUtil.getInstance(this).putInt("is_test_server", 2);
                        SharedPreferenceUtil.getInstance(this).putInt("is_check_id", 2);//选择的是哪个server
                    } else {
                        Constants.FIRMWARE_SERVER_URL = "http://firmware.example:7600";//默认的固件服务器
                        SharedPreferenceUtil.getInstance(this).putString("firmware_server_ip", "http://firmware.example:7600");
                        SharedPreferenceUtil.getInstance(this).putInt("is_test_server", 0);
                        SharedPreferenceUtil.getInstance(this).putInt("is_check_id", 0);//选择的是哪个server
                    }
                    // The dialog is dismissed first, then the firmware check is rerun at once
                    // against the new URL.
                    selectIPDialog.dismiss();
                    getFirmwareVersionInfo();//获取固件版本升级信息
                })
                .setNegativeButton(getString(R.string.cancel), v -> {
                    // Cancel closes the keyboard and the dialog without storing anything.
                    hideInput(selectIPDialog.getCustomView(R.id.ll_select_server));
                    selectIPDialog.dismiss();
                })
                .setOnDismissListener(dialog -> {

                })
                .setCanceledOnTouchOutside(true).show();

        RadioGroup rg_select_server = (RadioGroup) selectIPDialog.getCustomView(R.id.rg_select_server);
        AppCompatRadioButton arb_default = (AppCompatRadioButton) selectIPDialog.getCustomView(R.id.arb_default);
        AppCompatRadioButton arb_test = (AppCompatRadioButton) selectIPDialog.getCustomView(R.id.arb_test);
        AppCompatRadioButton arb_development = (AppCompatRadioButton) selectIPDialog.getCustomView(R.id.arb_development);
        AppCompatRadioButton arb_input = (AppCompatRadioButton) selectIPDialog.getCustomView(R.id.arb_input);
        EditText edt_input_ip = (EditText) selectIPDialog.getCustomView(R.id.edt_input_ip);
        EditText edt_input_port = (EditText) selectIPDialog.getCustomView(R.id.edt_input_port);
        int is_check_id = SharedPreferenceUtil.getInstance(this).getInt("is_check_id");
        LinearLayout ll_ip_address = (LinearLayout) selectIPDialog.getCustomView(R.id.ll_ip_address);
        // A stored value outside 0–3 leaves every button unchecked here, and the address row keeps
        // whatever visibility it had.
        switch (is_check_id) {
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
                edt_input_ip.setText(SharedPreferenceUtil.getInstance(this).getString("edtInputIP"));
                edt_input_port.setText(SharedPreferenceUtil.getInstance(this).getString("edtInputPort"));
                break;
        }
        // Changing the radio button only shows or hides the address row; nothing is stored until
        // confirm.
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
     * Reads the locally stored firmware list once, before the request, and the callback uses that
     * snapshot for its comparison. is_test_server selects the type argument: 0 gives "1", 1 gives
     * "2", 2 gives "3", and any other value gives "2". The reply sets the upgrade icon and
     * hasNewVersion.
     */
    private void getFirmwareVersionInfo() {

        List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> oldVersionInfoBeanList = SharedPreferenceUtil.getInstance(this).getNewVersionInfoBean();
        if (oldVersionInfoBeanList != null) {
            Logger.d("oldVersionInfoBeanList size ===" + oldVersionInfoBeanList.size());
        }

        Observable firmwareVersionObservable;
        int is_test_server = SharedPreferenceUtil.getInstance(this).getInt("is_test_server");
        String channel = RobotShowManager.getChannelCode();
        if (is_test_server == 0) {
            //正式
            firmwareVersionObservable = HttpFactory.getInstance().createService(HttpService.class, Constants.FIRMWARE_SERVER_URL)
                    .getFirmwareVersion(channel, RobotShowManager.getSeriesCode(), "1", "");
        } else if (is_test_server == 1) {
            //测试
            firmwareVersionObservable = HttpFactory.getInstance().createService(HttpService.class, Constants.FIRMWARE_SERVER_URL)
                    .getFirmwareVersion(channel, RobotShowManager.getSeriesCode(), "2", "");
        } else if (is_test_server == 2) {
            //开发
            firmwareVersionObservable = HttpFactory.getInstance().createService(HttpService.class, Constants.FIRMWARE_SERVER_URL)
                    .getFirmwareVersion(channel, RobotShowManager.getSeriesCode(), "3", "");
        } else {
            firmwareVersionObservable = HttpFactory.getInstance().createService(HttpService.class, Constants.FIRMWARE_SERVER_URL)
                    .getFirmwareVersion(channel, RobotShowManager.getSeriesCode(), "2", "");
        }
        firmwareVersionObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FirmwareVersionInfoResultEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FirmwareVersionInfoResultEntity entity) {
                        mResultEntity = entity;
                        if (entity.getCode() == 2000) {
                            // A null firmware list leaves both the icon and hasNewVersion as they
                            // were.
                            if (entity.getFirmwares() == null) {
                                return;
                            }
                            List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> newVersionInfoBeanList = entity.getFirmwares();
                            // With no stored list, any entry from the server counts as an
                            // available upgrade.
                            if (oldVersionInfoBeanList == null) {
                                if (newVersionInfoBeanList != null && newVersionInfoBeanList.size() > 0) {
                                    if (ig_upgrade != null) {
                                        ig_upgrade.setImageResource(R.drawable.ic_need_upgrade);
                                    }
                                    hasNewVersion = true;
                                } else {
                                    if (ig_upgrade != null) {
                                        ig_upgrade.setImageResource(R.drawable.ic_no_need_upgrade);
                                    }
                                    hasNewVersion = false;
                                }
                            } else {
                                // same_version_newer collects server entries that are newer than
                                // the stored entry for the same model. need_remove_list collects
                                // every server entry that has a stored counterpart.
                                List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> same_version_newer = new ArrayList<>();
                                List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> need_remove_list = new ArrayList<>();
                                // Pairs entries by equal device model. Example: stored model X at
                                // 1.2.0 build 5 and server X at 1.2.0 build 7 give equal versions
                                // and a higher build, so the server entry is recorded with
                                // lastBuild 5 and lastVersion 1.2.0, and it counts as newer. A
                                // lower server version only inherits the stored entry's last
                                // values. A stored list with two entries of one model processes
                                // the same server entry twice.
                                for (FirmwareVersionInfoResultEntity.NewVersionInfoBean newBean : newVersionInfoBeanList) {
                                    for (FirmwareVersionInfoResultEntity.NewVersionInfoBean oldBean : oldVersionInfoBeanList) {
                                        if (newBean.getDevice_model().equals(oldBean.getDevice_model())) {
                                            if (StringUtils.compareVersion2(newBean.getVersion(), oldBean.getVersion()) > 0) {
                                                newBean.setLastVersion(oldBean.getVersion());
                                                newBean.setLastBuild(oldBean.getBuild());
                                                same_version_newer.add(newBean);
                                            } else if (StringUtils.compareVersion2(newBean.getVersion(), oldBean.getVersion()) == 0) {
                                                int new_build = newBean.getBuild();
                                                int old_build = oldBean.getBuild();
                                                if (new_build > old_build) {
                                                    newBean.setLastBuild(old_build);
                                                    same_version_newer.add(newBean);
                                                } else if (new_build == old_build) {
                                                    newBean.setLastBuild(newBean.getBuild());
                                                } else {
                                                    newBean.setLastBuild(old_build);
                                                }
                                                newBean.setLastVersion(newBean.getVersion());
                                            } else {
                                                newBean.setLastVersion(oldBean.getLastVersion());
                                                newBean.setLastBuild(oldBean.getLastBuild());
                                            }
                                            need_remove_list.add(newBean);
                                        }
                                    }
                                }
                                // After removal, only server entries whose model is missing from
                                // the stored list remain, and each of them also counts as new.
                                newVersionInfoBeanList.removeAll(need_remove_list);
                                if (same_version_newer.size() > 0 || newVersionInfoBeanList.size() > 0) {
                                    if (ig_upgrade != null) {
                                        ig_upgrade.setImageResource(R.drawable.ic_need_upgrade);
                                    }
                                    hasNewVersion = true;
                                } else {
                                    if (ig_upgrade != null) {
                                        ig_upgrade.setImageResource(R.drawable.ic_no_need_upgrade);
                                    }
                                    hasNewVersion = false;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d(e.toString());
                        if (ig_upgrade != null) {
                            ig_upgrade.setImageResource(R.drawable.ic_no_need_upgrade);
                        }
                        hasNewVersion = false;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches all robot data with the login token. The result is kept in Constants only for code
     * 2000, and only then does the version step start. Any other reply or an error just hides the
     * loading dialog, leaving the user on the list.
     */
    private void getAllRobotInfo(String login_token) {
        LoadingDialogUtils.showDialog(this);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getAllRobotInfo(login_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AllRobotsInfoResultEntity>() {

                    @Override
                    public void onSuccess(AllRobotsInfoResultEntity entity) {
                        LoadingDialogUtils.hideDialog(SearchServerActivity.this);
                        if (entity != null && entity.getCode() == 2000) {
                            Constants.allRobotsInfoResultEntity = entity;
                            getLastVersionUpgradeInfo();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        LoadingDialogUtils.hideDialog(SearchServerActivity.this);
                        Logger.e(e.toString());
                    }
                });
    }

    /**
     * No loading dialog is shown for this step. Failures and replies whose code is not 2000 are
     * ignored, so the user stays on the list with no message.
     */
    public void getLastVersionUpgradeInfo() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getLastVersionUpgradeInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LastVersionResultEntity>() {

                    @Override
                    public void onSuccess(LastVersionResultEntity entity) {
                        if (entity != null && entity.getCode() == 2000) {
                            handlerVersionInfo(entity);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                    }
                });
    }

    /**
     * Final routing after login. last_mode becomes the reply's device model, or the default model
     * if that is empty. The RobotShowManager calls receive this robot's server version and model
     * before any screen is opened. A model that showRobot rejects gets the different-robot dialog.
     * For ST-180C, an empty version leads to the compatibility dialog, a version that
     * compareVersion2 ranks at or above current_version opens MainActivity, and a lower version
     * shows the download-app dialog. For any other showable model, any non-empty version opens
     * MainActivity.
     */
    private void handlerVersionInfo(LastVersionResultEntity entity) {
        String server_version = entity.getVersion_info().getVersion();
        String current_version = RobotShowManager.getCheckVersion();

        if (!TextUtils.isEmpty(entity.getVersion_info().getDevice_model())) {
            last_mode = entity.getVersion_info().getDevice_model();
        } else {
            last_mode = RobotShowManager.getRobotDefaultModel();
        }

        RobotShowManager.compareVersionThree(server_version);
        RobotShowManager.compareVersionThree_one(server_version);
        RobotShowManager.compareVersionFour(server_version);
        RobotShowManager.compareVersionFour_Seven(server_version);
        RobotShowManager.checkIsPPFV2(last_mode);
        Logger.e("last_mode=" + last_mode);
        if (RobotShowManager.showRobot(last_mode)) {
            if (last_mode.equals("ST-180C")) {
                if (TextUtils.isEmpty(server_version)) {
                    handleUnCompatibleVersion2C(entity, current_version);
                } else if (StringUtils.compareVersion2(server_version, current_version) >= 0) {
                    // The IP is saved only when MainActivity is actually opened, so the next
                    // search marks this robot.
                    SharedPreferenceUtil.getInstance(this).putString("last_robot_ip", last_ip);
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    showSupportDialog();
                }
            } else {
                if (TextUtils.isEmpty(server_version)) {
                    handleUnCompatibleVersion2C(entity, current_version);
                } else {
                    SharedPreferenceUtil.getInstance(this).putString("last_robot_ip", last_ip);
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
            }
        } else {
            showDifferentDialog();
        }


    }

    /**
     * Closes the dialog if it is already showing, then reuses it. Copy puts fixed link text,
     * starting with a newline, on the clipboard before closing; confirm only closes.
     */
    private void showSupportDialog() {
        if (downAppDialog != null && downAppDialog.isShow()) {
            downAppDialog.dismiss();
        }
        if (downAppDialog == null) {
            downAppDialog = new OptionMaterialDialog(this);
        }
        downAppDialog
                .setTitle(getString(R.string.down_app_tip_title))
                .setMessage(getString(R.string.str_downapp_content))
                .setNegativeButton(getString(R.string.copy), v -> {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", "\nhttp://firmware.example/#/qr?apk_id=2");
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showMessage(R.string.str_copy_tip);
                    downAppDialog.dismiss();
                })
                .setPositiveButton(getString(R.string.confirm), v -> {
                    downAppDialog.dismiss();
                })
                .setCanceledOnTouchOutside(true).show();
    }

    /**
     * Chooses between the upgrade and download variants of the compatibility dialog. With no
     * stored firmware list the download variant is used. A stored entry qualifies when
     * compareVersion2 ranks its version at or above current_version and last_mode contains its
     * device model; a substring match means an entry with an empty model matches any mode. One
     * qualifying entry is enough for the upgrade variant.
     */
    private void handleUnCompatibleVersion2C(LastVersionResultEntity entity, String current_version) {
        List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> oldVersionInfoBeanList = SharedPreferenceUtil.getInstance(this).getNewVersionInfoBean();
        List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> upgradableList = new ArrayList<>();
        //本地没有保存的固件列表
        if (oldVersionInfoBeanList == null || oldVersionInfoBeanList.isEmpty()) {
            showVersionDialog2C(false, entity);
            return;
        }
        //收藏的fw的版本大于robot的当前版本认为是可以升级的
        for (FirmwareVersionInfoResultEntity.NewVersionInfoBean b : oldVersionInfoBeanList) {
            if (StringUtils.compareVersion2(b.getVersion(), current_version) >= 0 && last_mode.contains(b.getDevice_model())) {
                upgradableList.add(b);
            }
        }

        if (upgradableList.isEmpty()) {
            showVersionDialog2C(false, entity);
        } else {
            showVersionDialog2C(true, entity);
        }
    }

    /**
     * Does nothing while a version dialog is open. The dialog cannot be closed by an outside
     * touch. Its positive button opens RobotUpgradeActivity for the upgrade variant and
     * FirmwareManageActivity otherwise. The dismiss listener clears the flag and drops the
     * instance, so the next call builds a fresh dialog. The download message puts a fixed "3.0.0"
     * between string resources.
     */
    private void showVersionDialog2C(boolean isUpdate, LastVersionResultEntity entity) {
        if (isShowVersionDialog) return;
        if (versionDialog == null) {
            versionDialog = new OptionMaterialDialog(this);
        }
        String buttonText = getString(isUpdate ? R.string.upgrade : R.string.download);
        String message = (isUpdate ? getString(R.string.upgrade_message) : (getString(R.string.download_message_one) + getString(R.string.download_message_two) + "3.0.0" + getString(R.string.download_message_three)));
        versionDialog
                .setTitle(getString(R.string.compatibility_tips))
                .setMessage(message)
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(buttonText, v -> {
                    if (isUpdate) {
                        startActivity(new Intent(this, RobotUpgradeActivity.class));
                    } else {
                        startActivity(new Intent(this, FirmwareManageActivity.class));
                    }
                    versionDialog.dismiss();
                })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.cancel), v -> {
                    versionDialog.dismiss();
                })
                .setOnDismissListener(dialog -> {
                    isShowVersionDialog = false;
                    versionDialog = null;
                })
                .show();
        // Set after show(), so every later call returns early until this dialog is dismissed.
        isShowVersionDialog = true;
    }

    /**
     * Shown when the robot's model is not one this app displays. If the dialog is already open it
     * is closed and shown again with a single confirm button.
     */
    private void showDifferentDialog() {
        if (differentDialog != null && differentDialog.isShow()) {
            differentDialog.dismiss();
        }
        if (differentDialog == null) {
            differentDialog = new OptionMaterialDialog(this);
        }
        differentDialog
                .setTitle(getString(R.string.different_tips))
                .setMessage(getString(R.string.different_message))
                .setPositiveButton(getString(R.string.confirm), v -> {
                    differentDialog.dismiss();
                })
                .setCanceledOnTouchOutside(true).show();
    }

    /**
     * Same selection as handleUnCompatibleVersion2C (no stored list, or no entry ranked at or
     * above current_version whose model last_mode contains, gives the download variant), but it
     * routes to showVersionDialog.
     */
    private void handleUnCompatibleVersion(LastVersionResultEntity entity, String current_version) {
        List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> oldVersionInfoBeanList = SharedPreferenceUtil.getInstance(this).getNewVersionInfoBean();
        List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> upgradableList = new ArrayList<>();
        //本地没有保存的固件列表
        if (oldVersionInfoBeanList == null || oldVersionInfoBeanList.isEmpty()) {
            showVersionDialog(false, entity);
            return;
        }
        //收藏的fw的版本大于robot的当前版本认为是可以升级的
        for (FirmwareVersionInfoResultEntity.NewVersionInfoBean b : oldVersionInfoBeanList) {
            if (StringUtils.compareVersion2(b.getVersion(), current_version) >= 0 && last_mode.contains(b.getDevice_model())) {
                upgradableList.add(b);
            }
        }

        if (upgradableList.isEmpty()) {
            showVersionDialog(false, entity);
        } else {
            showVersionDialog(true, entity);
        }
    }


    /**
     * Both variants of the version dialog share versionDialog and isShowVersionDialog, so only one
     * version dialog of either kind can be open at a time.
     */
    public void showVersionDialog(boolean isUpdate, LastVersionResultEntity entity) {
        if (isShowVersionDialog) return;
        if (versionDialog == null) {
            versionDialog = new OptionMaterialDialog(this);
        }
        String buttonText = getString(isUpdate ? R.string.upgrade : R.string.download);
        String message = (isUpdate ? getString(R.string.upgrade_message) : (getString(R.string.download_message_one) + getString(R.string.download_message_two) + "3.0.0" + getString(R.string.download_message_three)));
        versionDialog
                .setTitle(getString(R.string.compatibility_tips))
                .setMessage(message)
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(buttonText, v -> {
                    if (isUpdate) {
                        startActivity(new Intent(this, RobotUpgradeActivity.class));
                    } else {
                        startActivity(new Intent(this, FirmwareManageActivity.class));
                    }
                    versionDialog.dismiss();
                })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.cancel), v -> {
                    versionDialog.dismiss();
                })
                .setOnDismissListener(dialog -> {
                    isShowVersionDialog = false;
                    versionDialog = null;
                })
                .show();
        isShowVersionDialog = true;
    }

    /**
     * Title-tap counter used by the listener in initListener; it is only ever incremented and is
     * compared against 6.
     */
    private int count = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the UDP flag set in onResume, dismisses any loading dialog the request chain left
        // open, and unregisters the EventBus subscription made in onResume.
        UDP_config.exeUDP = false;
        LoadingDialog loadingDialog = LoadingDialogUtils.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each event carries one robot as a list read by position: 0 name, 1 IP, 2 lock, 3 model, 4
     * MAC. Name and IP joined form the duplicate key; for example, name "R1" with IP "ip" gives
     * "R1ip".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getServerInfo(UDPList list) {
        if (list == null) return;
        // The list is made visible when the first robot event arrives.
        rv_search_server.setVisibility(View.VISIBLE);
        String serverName = list.getList().get(0);
        String serverIP = list.getList().get(1);
        String serverKey = serverName + serverIP;
        String model = list.getList().get(3);
        updateServerList(serverKey, data, list, model, serverIP);
    }

    /**
     * Returns without any change when DataDealUtils.isSame finds the key in the current rows.
     * Otherwise it builds a row from the event; usedId is 1 only for a showable model whose IP
     * equals last_ip. Only rows whose model showRobot accepts are inserted, but every
     * non-duplicate event still hides the progress views once rows exist, stops a running refresh
     * and refreshes the adapter.
     */
    public void updateServerList(String serverKey, List<SearchServerEntity> data, UDPList list, String model, String ip) {
        boolean isContain = DataDealUtils.isSame(data, serverKey);
        if (isContain) {
            return;
        }
        SearchServerEntity entity = new SearchServerEntity();
        entity.setServerName(list.getList().get(0));
        entity.setServerIP(list.getList().get(1));
        entity.setLock(list.getList().get(2));
        entity.setModel(list.getList().get(3));
        entity.setMacAdress(list.getList().get(4));
        if (RobotShowManager.showRobot(model)) {
            //已经登录的ip是否和返回的ip相同
            if (ip.equals(last_ip)) {
                entity.setUsedId(1);
            } else {
                entity.setUsedId(0);
            }
        } else {
            entity.setUsedId(0);
        }
        //根据型号标识设置名称类型
        if (model.contains("#ds")) {
            entity.setName_id(4);
        } else if (model.contains("#oryx")) {
            entity.setName_id(3);
        } else if (model.contains("#xiaodu")) {
            entity.setName_id(1);
        } else if (model.contains("#uvd")) {
            entity.setName_id(2);
        } else if (model.contains("#hamster")) {
            entity.setName_id(6);
        } else {
            entity.setName_id(5);
        }
        if (RobotShowManager.showRobot(model)) {
            adapter.insert(entity);
        }
        // The searching views stay visible until at least one row exists.
        if (data.size() > 0) {
            llProgress.setVisibility(View.GONE);
            findRobot.setVisibility(View.GONE);
        }
        if (swipe_refresh_search_server.isRefreshing()) {
            swipe_refresh_search_server.setRefreshing(false);
        }
        // A full refresh follows every accepted event; this is why item animations are turned off
        // in initView.
        adapter.notifyDataSetChanged();
    }

    /**
     * Closes the soft keyboard attached to the window of the given view. Both dialog buttons call
     * it before dismissing.
     */
    public void hideInput(View keyboard) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(keyboard, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(keyboard.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * Double back to exit. Example: a press at t=0 shows the toast, a press at t=1500 ms exits
     * through NaviApplication.exitApp, and a press at t=2500 ms would show the toast again.
     * Held-key repeats are ignored, and the event is consumed either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showMessage(getString(R.string.press_again_exit));
                mExitTime = System.currentTimeMillis();
            } else {
                NaviApplication.exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_activity_search_server;
    }
}
