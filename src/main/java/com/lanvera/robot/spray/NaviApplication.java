/*
 * Sets up process-wide services when the app starts and holds the shared session state that the
 * rest of the app reads and writes. onCreate stores the application context first, then configures
 * the upgrade module, starts push and a control thread, and initializes crash reporting with an
 * app id and channel chosen by build flavor. A static Bluetooth client forwards every socket
 * notification onto the default EventBus. A static handler reacts to token expiry by wiping the
 * saved login and reopening the login-type screen, or shows a server message. exitApp ends the app
 * and then kills the process.
 */
package com.lanvera.robot.spray;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.lanvera.robot.spray.base.BaseAppManager;
import com.lanvera.robot.spray.base.EventBusBaseMessage;
import com.lanvera.robot.spray.bluetooth.base.BaseBluetooth;
import com.lanvera.robot.spray.bluetooth.client.BluetoothClient;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.module.login.ChoseLoginTypeActivity;
import com.lanvera.robot.spray.module.main.FindRobotActivity;
import com.lanvera.robot.spray.umeng.MyPreferences;
import com.lanvera.robot.spray.umeng.PushHelper;
import com.lanvera.robot.spray.utils.InitDataUtil;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.SystemUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NaviApplication extends Application {

    private final static String TAG = "OnUILifecycleListener";
    private static volatile NaviApplication instance = null;


    public static double vx = 0.0;
    public static double vyaw = 0.0;

    /**
     * Application context, assigned at the start of onCreate; getContext, the handler and exitApp
     * all read it, so they return or use null if called before onCreate runs.
     */
    private static Context mContext;

    public static final String AGREEMENT_URL = "http://cloud.vendor.example/useragreement.html";
    public static final String POLICY_URL = "http://cloud.vendor.example/privacypolicy.html";
    public static final String APP_CHANNEL = "M40";
    public static final String APP_CHANNEL_PG = "VendorChannel";
    public static final String APP_CHANNEL_POPO = "VendorChannel";
    public static final String APP_CHANNEL_UV = "M40";
    public static final String APP_CHANNEL_XC = "SH_XC3";
    //小嘟
    public static final String APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String DOWN_APP_URL = "\n" +"http://oem.vendor.example/#/qr?apk_id=2";

    public static final String Device_model = "ST-180C";

    public static final String Device_model_PG1 = "PG1";

    public static final String Device_model_PPF = "PPF1";

    public static final String Device_model_PPF_V2 = "PPF1-V2";


    public static final String Device_model_UV = "UV-1500";

    public static final String Device_model_XC = "Spray-280";

    /**
     * Comes from the build config; onCreate compares it with the four flavor names below to choose
     * the crash-report app id and channel.
     */
    public static final String APP_FLAVORS = BuildConfig.APP_TYPE_NAME;
    //pg
    public static final String APP_ID_PG = "YOUR_BUGLY_APP_ID_PG";
    public static final String APP_FLAVORS_PG = "penguin";

    public static final String APP_ID_POPO = "YOUR_BUGLY_APP_ID_POPO";
    public static final String APP_FLAVORS_POPO = "popofish";

    //uv
    public static final String APP_ID_UV = "YOUR_BUGLY_APP_ID_UV";
    public static final String APP_FLAVORS_UV = "uvdr";

    public static final String APP_ID_XC = "YOUR_BUGLY_APP_ID_XC";
    public static final String APP_FLAVORS_XC = "xcrobot";

    /**
     * These session values live only in memory and start empty; the token-expiry handler clears
     * ROBOT_MAC_ADDRESS together with the stored login keys.
     */
    public static String CLOUND_USER_ID = "";
    public static String ROBOT_ID = "";
    public static String CLOUND_PHONENUM = "";
    public static String LOGIN_TOKEN = "";
    public static String LOGIN_TOKEN_CLOUND = "";
    public static String DEVICE_TOKEN = "";
    public static String ROBOT_MAC_ADDRESS = "";
    public static final String BASEURL = "baseurl";
    public static final String ROBOT_SAFE_MODE = "robotSafeMode";
    /**
     * Message codes read from msg.what by mHandler: TOKEN_OUT forces a new login and TOAST shows a
     * server reply.
     */
    public static final int TOKEN_OUT = 888;
    public static final int TOAST = 999;


    public static final String agv_vel = "0.3";
    public static boolean isSendMoveRobotCommand = false;

    public static String atomizer_run_days = "0";
    public static String remaining_days = "0";
    public static double remaining_percentage = 0.00;
    public static double Total_area = 0.00;
    public static int Total_count = 0;
    public static double Total_time = 0.00;
    public static Map<String, List<String>> listDates = new HashMap<String, List<String>>();
    public static int vehicle_id = -1;

    /**
     * Built during class initialization, before onCreate. Its listener wraps each state code and
     * payload in an EventBusBaseMessage with the flag "msgNotify" and posts it on the default
     * EventBus, so subscribers can tell these socket events apart by that flag.
     */
    public static BluetoothClient mBluetoothClient = new BluetoothClient(new BaseBluetooth.BTListener() {

        @Override
        public void socketNotify(int state, Object obj) {
            EventBusBaseMessage eventBusBaseMessage = new EventBusBaseMessage();
            eventBusBaseMessage.setCode(state);
            eventBusBaseMessage.setFlag("msgNotify");
            eventBusBaseMessage.setObj(obj);
            EventBus.getDefault().post(eventBusBaseMessage);
        }
    });
    public static boolean isTargetVersion = false;

    public static int demo_mode = 0;//是否为demo模式

    /**
     * Created with the no-argument constructor, so it processes messages on the looper of the
     * thread that first loads this class.
     */
    public static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Stored login keys are overwritten with empty strings rather than removed, and
                // the in-memory MAC address is cleared before navigating, so the login screen
                // starts with no saved session.
                case TOKEN_OUT:
                    ToastUtils.showMessage(R.string.string_token_out);
                    Logger.e("token过期");
                    //跳转之前清楚并替换本地数据
                    SharedPreferenceUtil.getInstance(getContext()).putString("logintype", "");
                    SharedPreferenceUtil.getInstance(getContext()).putString("login_token_clound", "");
                    SharedPreferenceUtil.getInstance(getContext()).putString("clound_userid", "");
                    SharedPreferenceUtil.getInstance(getContext()).putString("clound_mobile", "");
                    ROBOT_MAC_ADDRESS = "";
                    Intent intent = new Intent(getContext(), ChoseLoginTypeActivity.class);
                    // The activity is started from the application context, which requires
                    // NEW_TASK; CLEAR_TASK, which only takes effect together with NEW_TASK,
                    // removes every activity already on the task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                    break;
                // Expects a Serializable BaseResultEntity under the key "response" in the message
                // data; if the key is absent nothing is shown.
                case TOAST:
                    Bundle bundle = msg.getData();
                    BaseResultEntity response = (BaseResultEntity) bundle.getSerializable("response");
                    if (response != null) {
                        ToastUtils.showMessage(response.getDetail());
                    }
                    break;

            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Done first so that getContext works for any code called later in onCreate.
        mContext = getApplicationContext();
        MultiDex.install(this);
        UMConfigure.setLogEnabled(true);
        PushHelper.preInit(this);
        initPushSDK();
        InitDataUtil.initControlThread();
        // Read once at startup and cached in the static field.
        isTargetVersion = SystemUtils.getTargetVersion();

        // The Beta fields are assigned before Bugly.init below so they are already in place when
        // the upgrade module initializes.
        initBuglySetting();

        Context context = getApplicationContext();
        // 获得当前包名
        String packageName = context.getPackageName();
        // 获得当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only the main process uploads reports. The process name "com.lanvera.robot.spray" equals
        // the package name and gives true, while a name such as "com.lanvera.robot.spray:push"
        // gives false. A name that cannot be read (null) is also treated as the main process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        /**
         * 第三个参数为SDK调试模式开关，调试模式的行为特性如下：
         *
         * 输出详细的Bugly SDK的Log；
         * 每一条Crash都会被立即上报；
         * 自定义日志将会在Logcat中输出。
         */

        if (TextUtils.equals(APP_FLAVORS, APP_FLAVORS_XC)){
            // Every branch makes the same three calls, with debug off, and passes the strategy
            // built above so the upload-process rule applies.
            Bugly.init(getApplicationContext(), APP_ID_XC, false);
            Bugly.setAppChannel(getApplicationContext(), APP_CHANNEL_XC);
            CrashReport.initCrashReport(context, APP_ID_XC, false, strategy);

        }else if (TextUtils.equals(APP_FLAVORS, APP_FLAVORS_POPO)){
            Bugly.init(getApplicationContext(), APP_ID_POPO, false);
            Bugly.setAppChannel(getApplicationContext(), APP_CHANNEL_POPO);
            CrashReport.initCrashReport(context, APP_ID_POPO, false, strategy);

        }else if (TextUtils.equals(APP_FLAVORS, APP_FLAVORS_PG)){
            Bugly.init(getApplicationContext(), APP_ID_PG, false);
            Bugly.setAppChannel(getApplicationContext(), APP_CHANNEL_PG);
            CrashReport.initCrashReport(context, APP_ID_PG, false, strategy);


        }else if (TextUtils.equals(APP_FLAVORS, APP_FLAVORS_UV)){
            Bugly.init(getApplicationContext(), APP_ID_UV, false);
            Bugly.setAppChannel(getApplicationContext(), APP_CHANNEL_UV);
            CrashReport.initCrashReport(context, APP_ID_UV, false, strategy);

        }else{
            // Default branch, taken when APP_FLAVORS matches none of the four names above. The
            // shown build config value matches none of them, so this branch runs.
            Bugly.init(getApplicationContext(), APP_ID, false);
            Bugly.setAppChannel(getApplicationContext(), APP_CHANNEL);
            CrashReport.initCrashReport(context, APP_ID, false, strategy);
        }

    }

    /**
     * Only assigns static Beta fields and reads string resources through getString, which works
     * because onCreate calls it after the base context is attached.
     */
    private void initBuglySetting() {
        /**
         * true表示app启动自动初始化升级模块;
         * false不好自动初始化
         */
        Beta.autoInit = true;
        /**
         * true表示初始化时自动检查升级
         * false表示不会自动检查升级,需要手动调用Beta.checkUpgrade()方法;
         */
        Beta.autoCheckUpgrade = false;
        /**
         * 初始化的最大超时时，防止在无网络情况下阻塞主线程
         */
        Beta.initDelay = 10000;

        //set control behaviors when updating
        Beta.enableHotfix = false;

        // Downloaded upgrade packages are saved to the shared public Downloads directory.
        Beta.storageDir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = true;
        Beta.strToastYourAreTheLatestVersion =  "";
        Beta.strToastCheckUpgradeError = "";
        Beta.strToastCheckingUpgrade =  "";
        Beta.strUpgradeDialogVersionLabel = getString(R.string.string_dialog_version);
        Beta.strUpgradeDialogFileSizeLabel =  getString(R.string.stirng_dialog_app_size);
        Beta.strUpgradeDialogUpdateTimeLabel =  getString(R.string.string_dialog_update_time);
        Beta.strUpgradeDialogFeatureLabel = getString(R.string.string_dialog_update_info);
        Beta.strUpgradeDialogUpgradeBtn =   getString(R.string.string_dialog_like_update);
        Beta.strUpgradeDialogInstallBtn =  getString(R.string.string_dialog_install);
        Beta.strUpgradeDialogRetryBtn =  getString(R.string.string_dialog_retry);
        Beta.strUpgradeDialogContinueBtn =  getString(R.string.string_dialog_continue);
        Beta.strUpgradeDialogCancelBtn = getString(R.string.string_dialog_nexttime);
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;
        // The upgrade dialog may appear only while an activity in this list is in front;
        // FindRobotActivity is the only one added.
        Beta.canShowUpgradeActs.add(FindRobotActivity.class);
    }

    /**
     * 在子线程中初始化推送SDK
     */
    private void initPushSDK() {
        // 如果已经同意过隐私政策后则进行初始化操作
        if (MyPreferences.getInstance(this).hasAgreePrivacyAgreement()) {
            // 只在主进程初始化
            if (PushHelper.isMainProcess(this)) {
                // The thread is neither kept nor joined, so onCreate goes on while push starts.
                // Push is started only after the privacy agreement is accepted and only in the
                // main process.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PushHelper.init(getApplicationContext());
                    }
                }).start();
            }
        }
    }

    /**
     * On first call this builds its own NaviApplication with new. That object is not the one the
     * system runs onCreate on and has no base context, so code that needs a context should use
     * getContext.
     */
    public static NaviApplication getInstance() {
        if (instance == null) {
            synchronized (NaviApplication.class) {
                instance = new NaviApplication();
            }
        }
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline. Arguments there are separated by NUL bytes, and
     * trim strips characters up to and including space, so a line read as "name\0" becomes "name".
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only when opening or reading the file throws; onCreate then treats the process
        // as the main one.
        return null;
    }


    /**
     * Asks the app manager to exit, requests garbage collection, then kills this process. All
     * static session fields held only in memory are lost.
     */
    public static void exitApp(){
        BaseAppManager.getInstance().AppExit(mContext);
        System.gc();
        // 退出进程
        android.os.Process.killProcess(android.os.Process.myPid());

    }


}
