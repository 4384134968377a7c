/*
 * Base for the app's screens: onCreate fixes portrait orientation, registers the activity with
 * BaseAppManager, inflates the subclass layout and then wires a keyboard-hiding touch listener
 * through the view tree. setContentView is overridden so that ButterKnife binding and the
 * initData, initView and initListener hooks run right after a layout is set. Between onResume and
 * onStop it listens for connectivity broadcasts through a NetWorkReceiver. While
 * NaviApplication.ROBOT_MAC_ADDRESS is non-empty it also runs a timer whose ticks post a message
 * to mHandler, which calls connectionRobot with type "2". Font scale is pinned to the default by
 * overriding getResources.
 */
package com.lanvera.robot.spray.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.main.FindRobotActivity;
import com.lanvera.robot.spray.usercenter.entity.ConnectionEntity;
import com.lanvera.robot.spray.utils.MyTimeTask;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: Base class for all Activitys of the project.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate so anonymous callbacks, such as the connectionRobot observer, can
     * pass the activity to FindRobotActivity.jump.
     */
    protected BaseActivity mActivity;
    public BroadcastReceiver mBroadcastReceiver = new NetWorkReceiver();//定义广播
    /**
     * True while mBroadcastReceiver is registered. registerMethod and onStop check it so the
     * receiver is never registered twice and never unregistered while not registered, which would
     * throw.
     */
    private boolean mReceiverTag = false;

    /**
     * Sets the layout returned by {@link #getLayoutId()}, which must not be 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so a theme chosen by a subclass applies to the inflated
        // layout.
        initTheme();
        mActivity = this;
        initOrientation();
        BaseAppManager.getInstance().addActivity(this);
        // getLayoutId is called twice here, so it must return the same non-zero id each time. A
        // value of 0 aborts creation with an exception.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            // Must follow setContentView, because it reads the first child of
            // android.R.id.content, which exists only once a layout is set.
            setupUISetting();
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }

    }

    public void setupUISetting() {
        View contentView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        setupUI(contentView);
    }

    /**
     * 功能描述：方向控制一定要在setContentView方法前面
     */
    public void initOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    protected void initTheme() {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding before the hooks lets initData, initView and initListener use the injected
        // views. Any later setContentView call binds again and reruns all three hooks.
        ButterKnife.bind(this);
        initData();
        initView();
        initListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume and released in onStop, so NetWorkReceiver's dialog and sticky
        // events only arise between those two callbacks.
        registerMethod();
        // With no robot address no timer is started. setTimer stops any earlier task first, so
        // repeated resumes replace the task instead of adding one.
        if (!TextUtils.isEmpty(NaviApplication.ROBOT_MAC_ADDRESS)){
            setTimer();
        }
    }

    public void registerMethod(){
        if (!mReceiverTag) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            mReceiverTag = true;
            registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mReceiverTag) {
            mReceiverTag = false;
            unregisterReceiver(mBroadcastReceiver);
        }
        // Pairs with setTimer in onResume, so the timer is stopped whenever the activity stops.
        stopTimer();
    }

    private static final int TIMER = 888;
    private MyTimeTask basetask;
    /**
     * Created on the thread that constructs the activity, so handleMessage, and with it
     * connectionRobot, starts on that thread rather than on the timer task's thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TIMER){
                // Checked again at each tick because connectionRobot may clear the address. After
                // that, ticks still arrive but no request is sent.
                if (!TextUtils.isEmpty(NaviApplication.ROBOT_MAC_ADDRESS)){
                    connectionRobot("2");
                }
            }
        }
    };
    private void setTimer(){
        stopTimer();
        //设置任务，每两分钟执行一次。
        basetask = new MyTimeTask(120 *1000, new TimerTask() {
            @Override
            public void run() {
                // Only posts a message; the network call is made from handleMessage.
                mHandler.sendEmptyMessage(TIMER);
            }
        });
        basetask.start();
    }

    /**
     * Builds the service on every call and sends the robot address, the type and the current time
     * in milliseconds as a string. The request runs on the io scheduler and results are handled on
     * the main thread.
     */
    public void connectionRobot(String type){
        HttpService httpService = HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL);
        Observable<ConnectionEntity> connectionRobot = httpService.connectionRobot(NaviApplication.ROBOT_MAC_ADDRESS,type,System.currentTimeMillis()+"");
        connectionRobot.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ConnectionEntity>() {
            @Override
            public void onSuccess(ConnectionEntity connectionEntity) {
                if (connectionEntity != null){
                    // Code 6054 shows the server's detail text, clears the stored robot address
                    // (which stops later ticks and onResume from polling) and opens
                    // FindRobotActivity. Every other code is ignored.
                    if (connectionEntity.getCode() == 6054) {
                        ToastUtils.showMessage(connectionEntity.getDetail());
                        NaviApplication.ROBOT_MAC_ADDRESS = "";
                        FindRobotActivity.jump(mActivity);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, String errorMessage) {
                // Failures are only logged and the timer keeps running, so the next tick sends the
                // request again.
                Logger.e(t.getMessage()+errorMessage);
            }

        });
    }


    /**
     * 功能描述：停定时器
     */
    private void stopTimer(){
        // basetask is not cleared after stopping, so a second stopTimer call just calls stop on
        // the same task again.
        if(basetask != null){
            basetask.stop();
        }
    }

    /**
     * 功能描述：视图初始化
     */
    protected abstract void initView();

    /**
     * 功能描述：数据初始化
     */
    protected void initData(){

    }

    /**
     * 功能描述；监听器初始化
     */
    protected void initListener(){

    }

    protected abstract int getLayoutId();

    /**
     * Function: Sets a touch listener that hides the soft keyboard on the given view
     * and, recursively, on all of its descendants that are not text boxes.
     *
     * @param view root view to set up
     */
    private void setupUI(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            // Text boxes are skipped so that tapping one does not hide the keyboard it has just
            // opened.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(BaseActivity.this);
                    // Returning false leaves the event unconsumed, so the view's own click and
                    // scroll handling still runs.
                    return false;
                }

            });
        }
        // Walk into child views of containers.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The recursion covers only views present at setup time; views added later get no
                // listener.
                setupUI(group.getChildAt(i));
            }
        }
    }

    /**
     * Needs a focused view to obtain a window token; when nothing has focus it does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {

        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null) {

            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // BaseAppManager is notified after the framework finish; it received this activity in
        // onCreate.
        BaseAppManager.getInstance().finishActivity();
    }

    /**
     * Function:开启服务
     *
     * @param pServiceClass 目标服务类型
     */
    protected void openService(Class<?> pServiceClass) {
        startService(new Intent(this, pServiceClass));
    }

    /**
     * Function:关闭服务
     *
     * @param pServiceClass 目标服务类型
     */
    protected void closeService(Class<?> pServiceClass) {
        stopService(new Intent(this, pServiceClass));
    }

    /**
     * Function:默认的Intent方法
     *
     * @param pTargetClass 目标Activity类型
     */
    protected void skipActivity(Class<?> pTargetClass) {
        Intent lIntent = new Intent(this, pTargetClass);
        startActivity(lIntent);
    }

    /**
     * Function:使用Bundler传值的Intent方法
     *
     * @param pTargetClass 目标Activity类型
     * @param pBundle      Bundle参数
     */
    protected void skipActivity(Class<?> pTargetClass, Bundle pBundle) {
        Intent intent = new Intent(this, pTargetClass);
        // A null bundle is allowed and just starts the target without extras.
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * Function:使用额外的参数方法
     *
     * @param pTargetClass 目标Activity类型
     * @param pKey         键
     * @param pValue       值
     */
    protected void skipActivity(Class<?> pTargetClass, String pKey, String pValue) {
        Intent intent = new Intent(this, pTargetClass);
        intent.putExtra(pKey, pValue);
        startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // For any font scale other than 1, calling getResources resets the scale before the
        // superclass handles the change.
        if (newConfig.fontScale != 1) {// 非默认值

            getResources();

        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any font scale other than 1 is replaced by a default Configuration, so a system scale of
        // 1.3 is brought back to 1.0 and text ignores the user's font size setting. At scale 1 the
        // resources are returned unchanged.
        if (res.getConfiguration().fontScale != 1) {// 非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();// 设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

}
