/*
 * Shows the detail page for one disinfection task log: it reads the log id and status from the
 * launching Intent, loads a bundled HTML page into a WebView, and fetches the log from the server
 * through HttpService. getTaskLogDetails runs once from initView and again on every TIMER message
 * that the MyTimeTask posts between onResume and onStop. Each response restyles the native views
 * and, once the page has called androidGetLogInfo, is pushed to the page as JSON through
 * listenLogInfo. Polling ends in onStop, or in the listenLogInfo callback once the status reaches
 * 20. The manual button calls changTaskLogManual and then fetches the log again.
 */
package com.lanvera.robot.spray.module.settings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.settings.adapter.DisinfectAreaNameAdapter;
import com.lanvera.robot.spray.module.settings.adapter.DisinfectDetailAdapter;
import com.lanvera.robot.spray.module.settings.entity.TaskLogDetailEntity;
import com.lanvera.robot.spray.utils.MyTimeTask;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.TimeUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * 日志详情
 */

public class NewDisLogDetActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_log_statu)
    TextView tvLogStatu;
    @BindView(R.id.tv_disinfect_mode)
    TextView tv_disinfect_mode;
    @BindView(R.id.ll_disining)
    LinearLayout llDisining;
    @BindView(R.id.line_disining)
    View lineDisining;
    @BindView(R.id.tv_manual)
    TextView tvManual;
    @BindView(R.id.tv_disied_time_h)
    TextView tvDisiedTimeH;
    @BindView(R.id.tv_disied_time_h_title)
    TextView tvDisiedTimeHTitle;
    @BindView(R.id.tv_disied_time_m)
    TextView tvDisiedTimeM;
    @BindView(R.id.tv_disied_time_m_title)
    TextView tvDisiedTimeMTitle;
    @BindView(R.id.tv_disied_time_s)
    TextView tvDisiedTimeS;
    @BindView(R.id.tv_disied_time_s_title)
    TextView tvDisiedTimeSTitle;
    @BindView(R.id.tv_surplus_time)
    TextView tvSurplusTime;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.ll_btm_showmsg)
    LinearLayout llbtmShowmsg;
    @BindView(R.id.view_btm)
    View viewBtm;
    @BindView(R.id.tv_area_value)
    TextView tvAreaValue;
    @BindView(R.id.cl_title)
    ConstraintLayout cl_title;
    @BindView(R.id.ll_show_message)
    LinearLayout llShowMessage;
    @BindView(R.id.tv_loop_counts)
    TextView tv_loop_counts;
    @BindView(R.id.bg_view)
    View bgView;
    @BindView(R.id.bottom_sheet)
    LinearLayout llBottomSheet;
    /**
     * Holds the fault rows. DisinfectDetailAdapter is given this same list instance, and every
     * successful poll clears it and then refills it.
     */
    List<ArrayList<String>> failed_list;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.log_recycler)
    RecyclerView logRecycler;
    @BindView(R.id.tv_area_title)
    TextView tv_area_title;
    @BindView(R.id.tv_disied_title)
    TextView tv_disied_title;
    @BindView(R.id.webview)
    WebView mWebView;
    /**
     * The running poll timer, if any. setTimer replaces it and stopTimer stops it; the field is
     * never reset to null.
     */
    private MyTimeTask task;
    /**
     * Comes from the "task_log_id" extra, defaulting to 0 when the extra is absent. It goes into
     * the page URL and into both HTTP calls.
     */
    private int taskLogId;
    private DisinfectDetailAdapter adapter;
    private DisinfectAreaNameAdapter logDetailAdapter;
    /**
     * Starts as the "task_log_status" extra, which is baked into the page URL once in setWebview.
     * Each poll overwrites it, and it drives both the styling branches and the timer stop rule in
     * CallJsListenLogInfo.
     */
    private int taskLogStatus;
    /**
     * These two flags are only read and written inside the WebViewClient callbacks in setWebview.
     */
    private boolean loadingFinished = true;
    private boolean redirect = false;
    /**
     * Read once in initView from the "login_token" preference. It is put into the page URL and
     * returned to the page by getToken.
     */
    private String token;
    private String logInfo;
    /**
     * Stays false until the page calls androidGetLogInfo. Until then, poll results update only the
     * native views and are not sent to the page.
     */
    private boolean isLogInfo=false;

    /**
     * Order matters here: the id, status and token must be read before setWebview, because the URL
     * is built from them at that moment. The first fetch runs at the end, so the page shows data
     * before the timer's first tick.
     */
    @Override
    protected void initView() {
        failed_list = new ArrayList<>();
        Intent intent = getIntent();
        taskLogId = intent.getIntExtra("task_log_id", 0);
        taskLogStatus = intent.getIntExtra("task_log_status", 0);
        token = SharedPreferenceUtil.getInstance(mActivity).getString("login_token");
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(R.string.str_log_detatils);
        setWebview();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The log recycler gets only a layout manager here; its adapter is created on the first
        // mode-2 response.
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        logRecycler.setLayoutManager(linearLayoutManager);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        adapter = new DisinfectDetailAdapter(R.layout.item_disinfect_details, failed_list);
        recyclerView.setAdapter(adapter);

        // Dims the screen behind the sheet while it is open or moving. The callback recolours four
        // views and keeps the status bar transparent in both branches.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(llBottomSheet);
        //添加BottomSheet状态改变监听
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                Log.e("bottomSheet", "newState=" + newState);
                // The expanded, dragging and settling states all get the translucent 7F7F7F7F
                // colour. Every other state, such as collapsed or hidden, falls to the else
                // branch, which restores white, with bgView made transparent.
                if (newState == BottomSheetBehavior.STATE_EXPANDED ||
                        newState == BottomSheetBehavior.STATE_DRAGGING ||
                        newState == BottomSheetBehavior.STATE_SETTLING
                ) {
                    bgView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F7F));
                    viewTop.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F7F));
                    cl_title.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F7F));
                    llShowMessage.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F7F));
                    StatusBarUtil.setColorNoTranslucent(mActivity, ContextCompat.getColor(mActivity, R.color.transparent));
                } else {
                    bgView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));
                    viewTop.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_white));
                    cl_title.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_white));
                    llShowMessage.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_white));
                    StatusBarUtil.setColorNoTranslucent(mActivity, ContextCompat.getColor(mActivity, R.color.transparent));
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        // Decides per touch whether the sheet may take the gesture. canScrollVertically(-1) is
        // false only when the list is already at its top, so dragging down there moves the sheet
        // instead of the list.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!recyclerView.canScrollVertically(-1)) {
                    // 不可滚动则禁止recyclerview的嵌套滑动
                    recyclerView.requestDisallowInterceptTouchEvent(false);
                } else {
                    recyclerView.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event to the RecyclerView's own handling; the
                // listener only adjusts interception.
                return false;
            }
        });
        getTaskLogDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTimer();
    }

    @Override
    public void onStop() {
        // Stopping here keeps the activity from polling the server while it is not visible.
        super.onStop();
        stopTimer();
    }

    /**
     * The message code that handleMessage matches to trigger a poll.
     */
    private static final int TIMER = 0x222;

    private void setTimer() {
        // Stopping first keeps at most one timer running when onResume fires again.
        stopTimer();
        task = new MyTimeTask(3000, new TimerTask() {
            @Override
            public void run() {
                // The TimerTask does not run on the main thread. It only posts a message, so the
                // HTTP call and the view updates start from mHandler.
                mHandler.sendEmptyMessage(TIMER);
            }
        });
        task.start();
    }

    private void stopTimer() {
        if (task != null) {
            task.stop();
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, which
     * is the main thread, so handleMessage can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIMER:
                    getTaskLogDetails();
                    break;
            }
        }
    };

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread. The success
     * path updates every detail view from one TaskLogDetailEntity, and the failure path only logs
     * and toasts the message.
     */
    private void getTaskLogDetails() {
        HttpService httpService = HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL);
        httpService.getTaskLogDetails(taskLogId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaskLogDetailEntity>() {
                    @Override
                    public void onSuccess(TaskLogDetailEntity taskLogDetailEntity) {
                        // The list is cleared before the null check. A response with no data
                        // empties the list without telling the adapter, and leaves every other
                        // view as it was.
                        failed_list.clear();
                        if (taskLogDetailEntity != null && taskLogDetailEntity.getData() != null) {
                            taskLogStatus = taskLogDetailEntity.getData().getLog_status();
                            // Serialises the whole data object, so the page receives the same
                            // fields this method reads.
                            logInfo = new Gson().toJson(taskLogDetailEntity.getData());
                            // The JSON is sent only after the page has asked for it, and it is
                            // resent on every poll from then on.
                            if(isLogInfo){
                                Logger.e("--------\n"+logInfo);
                                CallJsListenLogInfo(logInfo);
                            }
                            // The adapter is refreshed only when faults exist. An empty or null
                            // fault list leaves the adapter showing whatever it showed before.
                            if (taskLogDetailEntity.getData().getFault_data_detail() != null && taskLogDetailEntity.getData().getFault_data_detail().size() > 0) {
                                failed_list.addAll(taskLogDetailEntity.getData().getFault_data_detail());
                                adapter.setNewData(failed_list);
                            }
                            // Builds the text from two string resources around the count. For
                            // example, a count of 3 gives the loop string, " 3 ", then the times
                            // string.
                            tv_loop_counts.setText(getString(R.string.string_loop) + " " + taskLogDetailEntity.getData().getLoop_counts() + " " + getString(R.string.times));
                            if (taskLogDetailEntity.getData().getDisinfect_mode() == 1) {//全区域消杀

                                tv_disinfect_mode.setVisibility(View.VISIBLE);
                                tv_disinfect_mode.setText(R.string.allarea_disinfect);
                            } else if (taskLogDetailEntity.getData().getDisinfect_mode() == 2) {//区域消杀

                                tv_disinfect_mode.setVisibility(View.VISIBLE);
                                tv_disinfect_mode.setText(R.string.chosearea);
                            } else if (taskLogDetailEntity.getData().getDisinfect_mode() == 3) {//点位消杀
                                tv_disinfect_mode.setVisibility(View.VISIBLE);
                                tv_disinfect_mode.setText(R.string.all_point);

                            } else {
                                tv_disinfect_mode.setVisibility(View.GONE);
                            }
                            //区域消毒
                            if (taskLogDetailEntity.getData().getDisinfect_mode() == 2) {
                                if(taskLogDetailEntity.getData().getLog_particulars() != null){

                                    logRecycler.setVisibility(View.VISIBLE);
                                    // The adapter is created once on the first mode-2 response.
                                    // Later polls only swap its data, so the recycler is not
                                    // re-bound each time.
                                    if (logDetailAdapter == null) {
                                        logDetailAdapter = new DisinfectAreaNameAdapter(R.layout.item__dis_area_name_details, taskLogDetailEntity.getData().getLog_particulars());
                                        logRecycler.setAdapter(logDetailAdapter);
                                    }
                                    logDetailAdapter.setNewData(taskLogDetailEntity.getData().getLog_particulars());
                                }else {
                                    logRecycler.setVisibility(View.GONE);
                                }

                            } else {
                                logRecycler.setVisibility(View.GONE);
                            }

                            tvLogStatu.setText(taskLogDetailEntity.getData().getLog_status_detail());
                            if (taskLogDetailEntity.getData().getWorking_time() != null) {
                                // Parses the server string as a double and truncates it toward
                                // zero, so "3725.6" becomes 3725. A non-numeric string throws
                                // NumberFormatException.
                                int working_time = (int) Double.parseDouble(taskLogDetailEntity.getData().getWorking_time());
                                String hours = TimeUtils.getHours(working_time);
                                // Expects at least three parts split on "_", read as hours,
                                // minutes and seconds. A result like "0_5_30" hides the hour views
                                // but shows 5 minutes and 30 seconds.
                                String[] allTime = hours.split("_");
                                if ("0".equals(allTime[0])) {
                                    tvDisiedTimeH.setVisibility(View.GONE);
                                    tvDisiedTimeHTitle.setVisibility(View.GONE);
                                } else {
                                    tvDisiedTimeH.setVisibility(View.VISIBLE);
                                    tvDisiedTimeHTitle.setVisibility(View.VISIBLE);
                                }
                                if ("0".equals(allTime[1])) {
                                    tvDisiedTimeM.setVisibility(View.GONE);
                                    tvDisiedTimeMTitle.setVisibility(View.GONE);
                                } else {
                                    tvDisiedTimeM.setVisibility(View.VISIBLE);
                                    tvDisiedTimeMTitle.setVisibility(View.VISIBLE);
                                }

                                // Seconds are never hidden, so even a zero duration shows one
                                // value.
                                tvDisiedTimeH.setText("" + allTime[0]);
                                tvDisiedTimeM.setText("" + allTime[1]);
                                tvDisiedTimeS.setText("" + allTime[2]);
                            } else {
                                tvDisiedTimeH.setVisibility(View.GONE);
                                tvDisiedTimeHTitle.setVisibility(View.GONE);
                                tvDisiedTimeM.setVisibility(View.GONE);
                                tvDisiedTimeMTitle.setVisibility(View.GONE);
                                tvDisiedTimeS.setText("" + "0");

                            }

                            if (taskLogDetailEntity.getData().getWorking_area() != null) {
                                tvAreaValue.setText(TimeUtils.doubleToString(taskLogDetailEntity.getData().getWorking_area().getArea()));
                            } else {
                                tvAreaValue.setText("0");
                            }

                            // Scales a fraction to a whole percentage by truncation: 0.456 gives
                            // 45, and 0.999 gives 99.
                            int remaining_pp = (int) (taskLogDetailEntity.getData().getRemaining_pp() * 100);
                            tvSurplusTime.setText(remaining_pp + "");
                            // The status code sets the styling. Below 20 counts as running, 20 to
                            // 29 as succeeded, and 30 or above falls to the else branch. Only that
                            // else branch shows the manual button.
                            if (taskLogStatus >= 20 && taskLogStatus < 30) {//成功
                                tvManual.setVisibility(View.GONE);
                                lineDisining.setVisibility(View.GONE);
                                llDisining.setVisibility(View.GONE);
                                llbtmShowmsg.setBackgroundResource(R.drawable.bg_ll_disi_succeed);
                                tvLogStatu.setTextColor(getResources().getColor(R.color.color_009892));
                                viewBtm.setBackgroundResource(R.drawable.bg_line_succeed);
                                tv_area_title.setText(R.string.disinfect_area);
                                tv_disied_title.setText(R.string.disinfect_time);
                            } else if (taskLogStatus < 20) {//正在进行中
                                tvManual.setVisibility(View.GONE);
                                lineDisining.setVisibility(View.VISIBLE);
                                llDisining.setVisibility(View.VISIBLE);
                                tv_area_title.setText(R.string.str_disinfected_area);
                                tv_disied_title.setText(R.string.str_disinfected_time);

                                llbtmShowmsg.setBackgroundResource(R.drawable.bg_ll_disifect_ing);
                                tvLogStatu.setTextColor(getResources().getColor(R.color.color_406BC5));
                                viewBtm.setBackgroundResource(R.drawable.bg_line_disifect_ing);
                            } else {
                                lineDisining.setVisibility(View.GONE);
                                tvManual.setVisibility(View.VISIBLE);
                                llDisining.setVisibility(View.GONE);
                                tv_area_title.setText(R.string.disinfect_area);
                                tv_disied_title.setText(R.string.disinfect_time);
                                tvLogStatu.setTextColor(getResources().getColor(R.color.color_F1660A));
                                llbtmShowmsg.setBackgroundResource(R.drawable.bg_ll_disi_failed_n);
                                viewBtm.setBackgroundResource(R.drawable.bg_line_failed_n);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(errorMsg);
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }


    /**
     * Butter Knife binds this one handler to both the back icon and the manual button.
     */
    @OnClick({R.id.iv_back, R.id.tv_manual})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_manual:
                ManualDisinfect();
                break;
        }
    }

    /**
     * Asks the server to switch this log to manual, sending the log id with
     * NaviApplication.vehicle_id.
     */
    private void ManualDisinfect() {
        HttpService httpService = HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL);
        httpService.changTaskLogManual(taskLogId, NaviApplication.vehicle_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        if (baseResultEntity != null) {
                            ToastUtils.showMessage(baseResultEntity.getDetail());
                            // Fetches again right away, so the status and the manual button update
                            // without waiting for the next timer tick. A null result skips both
                            // the toast and the refresh.
                            getTaskLogDetails();
                        }
                    }


                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.d(errorMsg);
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.transparent));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_dis_log_det;
    }

    private void setWebview() {
        // The window resizes for the soft keyboard and starts with the keyboard hidden.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //允许webview对文件的操作
        webSettings.setAllowFileAccess(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Caps the app cache at 1024 × 1024 × 8 = 8,388,608 bytes, stored in the app's cache
        // directory.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setDatabaseEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.requestFocus();
        // The name "android" must match the callback=android query value, because the page reaches
        // these methods through that global.
        mWebView.addJavascriptInterface(new JavaScripObject(), "android");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!loadingFinished) {
                    redirect = true;
                }
                loadingFinished = false;
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingFinished = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!redirect) {
                    loadingFinished = true;
                    redirect = true;
                } else {
                    redirect = false;
                }
            }
        });


        // Opens the bundled page at its "#/transfer" route. The query names the target view, the
        // server base URL, the token and an API version. The map, scene, "isnow" and area ids are
        // all fixed at 0.
        StringBuffer sb = new StringBuffer();
        sb.append("file:///android_asset/html/index.html");
        sb.append("#/transfer");
        sb.append("?callback=android");
        sb.append("&willgo=");
        sb.append("disareainfo");
        sb.append("&map_id=");
        sb.append(0 + "");
        sb.append("&scene_id=");
        sb.append(0 + "");
        sb.append("&isnow=");
        sb.append(0 + "");
        sb.append("&area_id=");
        sb.append(0 + "");
        if ("".equals(token)) {
            sb.append("&token=");
        } else {
            sb.append("&token=");
            sb.append(token);
        }
        sb.append("&server=");
        sb.append(Constants.BASE_API_URL);
        sb.append("&version=");
        // Version 4 or 3 is chosen by RobotShowManager.isVersionUpFour().
        if (RobotShowManager.isVersionUpFour()) {
            sb.append(4);
        } else {
            sb.append(3);
        }
        sb.append("&params=");
        // The text is appended raw, without encoding. With id 12 and status 10, the URL ends
        // "&params=log_id=12&status=10", so status reads as a separate query parameter.
        sb.append("log_id=" + taskLogId);
        sb.append("&status=" + taskLogStatus);
        String loadUrl = sb.toString();
        // 日志中隐藏登录token
        Logger.e("loadUrl=" + (token == null || token.isEmpty() ? loadUrl : loadUrl.replace(token, "***")));
        mWebView.loadUrl(loadUrl);
    }

    /**
     * Calls the page's global listenLogInfo function with the JSON wrapped in single quotes.
     */
    private void CallJsListenLogInfo(String logInfo) {
        mWebView.evaluateJavascript("javascript:listenLogInfo('" + logInfo + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Logger.e("listenLogInfo");
                // Reads the field when the page returns, so it uses the latest polled status. Once
                // a log reaches 20 or more, polling stops for good until the next onResume.
                if (taskLogStatus >= 20) {
                    stopTimer();
                }
            }
        });

    }
    class JavaScripObject {
        @JavascriptInterface
        public String getToken() {
            // Returns the token read in initView; the page can use it without parsing the URL.
            return token;
        }

        @JavascriptInterface
        public void toast(final String message) {

            ToastUtils.showMessage(message);
        }

        @JavascriptInterface
        public void goBack() {
            // Lets the page close the activity the same way the back icon does.
            finish();
        }
        @JavascriptInterface
        public void androidGetLogInfo() {
            Logger.e("isLogInfo = true");
            // Called by the page when it is ready for data. The next successful poll then starts
            // sending listenLogInfo.
            isLogInfo=true;
        }

    }
}
