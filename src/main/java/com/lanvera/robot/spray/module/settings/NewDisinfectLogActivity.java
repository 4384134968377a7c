/*
 * Shows disinfection logs as one pager page per day with date tabs, and exports logs or plans to a
 * file. At startup it builds one NewDisinfectLogFragment per selectable day and fetches per-day
 * log status into NaviApplication.listDates, refreshing it on every resume. A date chosen
 * elsewhere arrives through EventBus and moves the pager to the page whose tab title contains it.
 * Export starts from the right title icon: storage permission is requested, a popup collects log
 * or plan, day range and format, then a Retrofit call downloads the file into the app's downloads
 * folder. Success opens OutLogSucceedActivity; failure shows a dialog whose retry repeats the last
 * choices.
 */
package com.lanvera.robot.spray.module.settings;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.EventBusBaseObjet;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.settings.adapter.FragmentViewPagerAdapter;
import com.lanvera.robot.spray.module.settings.entity.LogStatusEntity;
import com.lanvera.robot.spray.module.settings.fragment.NewDisinfectLogFragment;
import com.lanvera.robot.spray.utils.DateUtils;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.NoScrollViewPage;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;
import com.lanvera.robot.spray.widget.OptionResultDialog;
import com.lanvera.robot.spray.widget.calendar.CalendarSelectView;
import com.google.android.material.tabs.TabLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消杀日志
 */
public class NewDisinfectLogActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tabs_disinfect_log)
    TabLayout tabLayout;
    @BindView(R.id.vp_disinfect_log)
    NoScrollViewPage viewPager;
    @BindView(R.id.ll_chose_calendar)
    LinearLayout ll_chose_calendar;


    /**
     * One page fragment per day, paired by index with titles in the adapter.
     */
    private List<Fragment> fragments;
    /**
     * Tab titles; getdate uses an index into this list directly as the pager page, so it must line
     * up entry for entry with fragments.
     */
    private List<String> titles;
    /**
     * Page found by the last date event; stays -1 until the first one arrives, and becomes 0 when
     * no title matches.
     */
    private int position = -1;
    private PopupWindow mWindow;
    /**
     * Overwritten on each export from out_type before the file is named.
     */
    private String file_end = ".xlsx";
    /**
     * Last range ("7", "15", "30" or "90") and format ("excel", "image" or "pdf") picked in the
     * popup, kept so a retry sends the same request.
     */
    private String time_chose = "", type_chose = "";
    // 1: excel, 2: 图片, 3: pdf
    private int out_type = 1;
    // true: 导出计划, false: 导出日志
    private boolean isPlan = false;
    private OptionResultDialog outLogResultDialog;
    private OptionMaterialDialog permissionDialog;
    /**
     * Rows from the log status request; the first string of each row is its key in
     * NaviApplication.listDates.
     */
    private List<List<String>> lists;
    /**
     * Latest export call, kept so onStop can cancel it.
     */
    private Call<ResponseBody> call;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_disinfect_log_new;
    }

    @Override
    protected void initData() {
        // Tab titles come from DateUtils; each must contain the date text that getdate later
        // searches for.
        titles = DateUtils.getNowAndBeforeSixDay90();
    }

    @Override
    protected void initView() {
        lists = new ArrayList<>();
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_green_back);
        ivRight.setVisibility(View.VISIBLE);
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(R.string.disinfect_log);
        ivRight.setImageResource(R.mipmap.ic_out_disinfectlog);
        viewPager = (NoScrollViewPage) findViewById(R.id.vp_disinfect_log);
        tabLayout = (TabLayout) findViewById(R.id.tabs_disinfect_log);
        fragments = new ArrayList<>();
        //每天一页日志，共90天
        for (int i = 0; i < CalendarSelectView.SELECTABLE_DAYS; i++) {
            String dayDateTime = DateUtils.getNowAndBeforeSixDayMap90().get(i + "");
            fragments.add(NewDisinfectLogFragment.newInstance(dayDateTime));
        }
        // The adapter takes fragments and titles in matching order, and TabLayout then takes its
        // tab labels from the adapter's titles.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        //获取日志状态
        getTaskLogStatus();
    }

    //获取日志状态
    private void getTaskLogStatus() {
        TimeZone defaultTimezone = TimeZone.getDefault();//拿到默认时区
        String name = defaultTimezone.getDisplayName(false, TimeZone.SHORT);//得到当前默认时区的的字符串缩写
        String id = defaultTimezone.getID();//得到它的ID
        // The request carries only the device's time zone ID; it runs on the IO scheduler and
        // reports back on the main thread, so lists and listDates are changed only on the UI
        // thread.
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL).getTaskLogStatus(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<LogStatusEntity>() {
            @Override
            public void onSuccess(LogStatusEntity logEntity) {
                // An empty data list clears lists but leaves listDates as it was; only a non-empty
                // list replaces the shared map.
                if (logEntity != null) {
                    lists.clear();
                    if (logEntity.getData() != null && logEntity.getData().size() > 0) {
                        lists.addAll(logEntity.getData());
                        NaviApplication.listDates.clear();
                        for (int i = 0; i < lists.size(); i++) {
                            // Keyed by the row's first element, so a later row with the same first
                            // element replaces the earlier one.
                            NaviApplication.listDates.put(lists.get(i).get(0), lists.get(i));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errormsg) {
                // A failed request empties the shared map, so pages see no status rather than
                // stale status.
                NaviApplication.listDates.clear();
                Logger.d(errormsg);
            }
        });
    }

    /**
     * 设置沉浸式状态栏
     */
    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.transparent));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getdate(EventBusBaseObjet event) {
        switch (event.getCode()) {
            case 0x0111:
                position = 0;
                String chose_date = event.getMsg();//选中的日期
                Logger.e("chose_date=" + chose_date);
                for (int i = 0; i < titles.size(); i++) {
                    Logger.e("title=" + titles.get(i));
                    if (titles.get(i).contains(chose_date)) {
                        position = i;
                        viewPager.setCurrentItem(i, true);
                        return;
                    }
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check keeps repeated resumes from registering twice, which EventBus
        // would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Status is fetched again on every resume, so logs written while the activity was in the
        // background show up.
        getTaskLogStatus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the activity cancels an export still in flight.
        if (call != null)
            call.cancel();  //取消网络请求
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    //选择导出日志类型
    private void showOutLogPopDialog() {
        // A tap while the popup is already open does nothing, so popups never stack.
        if (mWindow != null && mWindow.isShowing()) {
            return;
        }
        // Dims the activity to 70% while the popup is open; the dismiss listener sets it back to
        // full.
        setPingMuValue(0.7f);
        View contentView = LayoutInflater.from(this).inflate(R.layout.show_outlog_pop, null);
        mWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView ig_finish = (ImageView) contentView.findViewById(R.id.ig_finish);
        TextView tv_tips = contentView.findViewById(R.id.tv_tips);
        RadioGroup rg_log = contentView.findViewById(R.id.rg_log);
        RadioGroup rg_time = contentView.findViewById(R.id.rg_time);
        RadioGroup rg_type = contentView.findViewById(R.id.rg_type);
        RadioButton rb_log = contentView.findViewById(R.id.rb_log);
        RadioButton rb_plan = contentView.findViewById(R.id.rb_plan);
        RadioButton rb_sev = contentView.findViewById(R.id.rb_sev);
        RadioButton rb_fifteen = contentView.findViewById(R.id.rb_fifteen);
        RadioButton rb_onemonth = contentView.findViewById(R.id.rb_onemonth);
        RadioButton rb_all = contentView.findViewById(R.id.rb_all);
        RadioButton rb_excel = contentView.findViewById(R.id.rb_excel);
        RadioButton rb_pic = contentView.findViewById(R.id.rb_pic);
        RadioButton rb_pdf = contentView.findViewById(R.id.rb_pdf);
        TextView tv_start = contentView.findViewById(R.id.tv_start);
        // Each opening resets the choices to log, 7 days and Excel, matching the radio buttons
        // checked here, because the listeners fire only on a change.
        rb_log.setChecked(true);
        rb_sev.setChecked(true);
        rb_excel.setChecked(true);
        time_chose = "7";
        type_chose = "excel";
        out_type = 1;
        tv_tips.setText(R.string.str_disinfect_log_tips);
        // This group changes only the tip text; the log or plan choice is read from the buttons
        // when start is tapped.
        rg_log.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_log://日志

                    tv_tips.setText(R.string.str_disinfect_log_tips);
                    break;
                case R.id.rb_plan://计划
                    tv_tips.setText(R.string.str_disinfect_plan_tips);
                    break;
            }
        });
        // The range is sent as a day count string, e.g. "one month" becomes "30".
        rg_time.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_sev://近7天
                    time_chose = "7";
                    break;
                case R.id.rb_fifteen://近15天
                    time_chose = "15";
                    break;
                case R.id.rb_onemonth://近一月
                    time_chose = "30";
                    break;
                case R.id.rb_all://全部
                    time_chose = "90";
                    break;
            }
        });
        // type_chose is the format name sent to the server, and out_type picks the local file
        // extension and is passed on to the success screen.
        rg_type.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_excel://excel
                    type_chose = "excel";
                    out_type = 1;
                    break;
                case R.id.rb_pic://图片
                    type_chose = "image";
                    out_type = 2;
                    break;
                case R.id.rb_pdf://pdf
                    type_chose = "pdf";
                    out_type = 3;
                    break;
            }
        });
        ig_finish.setOnClickListener(view1 -> mWindow.dismiss());
        tv_start.setOnClickListener(view1 -> {
            mWindow.dismiss();
            // The log/plan choice is read from the radio button when the user taps start; isPlan
            // keeps it for a retry.
            isPlan = rb_plan.isChecked();
            if (rb_log.isChecked()) {
                startOutLog(time_chose, type_chose, out_type);
            } else {
                startOutPlan(time_chose, type_chose, out_type);
            }
        });
        // Every way of closing the popup, including start and the close icon, goes through this
        // listener and restores full opacity.
        mWindow.setOnDismissListener(() -> setPingMuValue(1.f));
        mWindow.setOutsideTouchable(false);
        mWindow.setFocusable(true);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setAnimationStyle(R.style.Animation);
        mWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The full-screen popup is anchored to the title view and attached at the bottom of the
        // window.
        mWindow.showAtLocation(tvCommonTitle, Gravity.BOTTOM, 0, 0);
    }

    //导出计划：与导出日志相同，只是请求 exportPlan
    private void startOutPlan(String timeChose, String typeChose, int outType) {
        startOutLog(timeChose, typeChose, outType);
    }

    //导出日志
    private void startOutLog(String export_date, String typeChose, int out_type) {
        TimeZone defaultTimezone = TimeZone.getDefault();//拿到默认时区
        String name = defaultTimezone.getDisplayName(false, TimeZone.SHORT);//得到当前默认时区的的字符串缩写
        String id = defaultTimezone.getID();//得到它的ID
        LoadingDialogUtils.showDialog(NewDisinfectLogActivity.this, getString(R.string.str_outing_log));
        HttpService httpService = HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL);
        // isPlan is read here rather than passed in, so a retry from the result dialog repeats
        // whichever kind was last chosen.
        call = isPlan ? httpService.exportPlan(export_date, typeChose, name, id) : httpService.exportLog(export_date, typeChose, name, id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A response without a body counts as a failed export.
                if (response == null || response.body() == null) {
                    LoadingDialogUtils.hideDialog(NewDisinfectLogActivity.this);
                    showOutLogResultDialog(false, getString(R.string.export_failed));
                    return;
                }
                InputStream is = response.body().byteStream();
                // Files go into a fixed subfolder of the app's external downloads directory,
                // created on first use.
                String saveStr = NaviApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "lanvera_download_file";
                File save_path = new File(saveStr);
                try {
                    if (!save_path.exists()) {
                        save_path.mkdirs();
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HHmm", Locale.getDefault());
                    String timeStamp = sdf.format(new Date());
                    // For example, a 15-day export yields "DR_<robot name>_<yyyyMMdd-HHmm>_15d",
                    // to which the extension below is added.
                    String name = "DR_" + RobotShowManager.getRobotName() + "_" + timeStamp + "_" + export_date + "d";
                    Logger.e("fileName=====" + name);
                    // out_type 1 gives .xlsx, 2 gives .png, and any other value gives .pdf.
                    if (out_type == 1) {
                        file_end = ".xlsx";
                    } else if (out_type == 2) {
                        file_end = ".png";
                    } else {
                        file_end = ".pdf";
                    }
                    // The full file name is stored under the preference key
                    // "disinfectlog_xiaodu3".
                    SharedPreferenceUtil.getInstance(NaviApplication.getContext()).putString("disinfectlog_xiaodu3", name + file_end);
                    String fileName = name + "" + file_end;
                    File file = new File(saveStr, fileName);
                    // The streams are closed after every export, including when writing fails.
                    try (BufferedInputStream bis = new BufferedInputStream(is);
                         FileOutputStream os = new FileOutputStream(file)) {
                        // Copies the body in 1024-byte chunks until read returns -1, flushing
                        // after each chunk.
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = bis.read(buffer)) != -1) {
                            os.write(buffer, 0, len);
                            os.flush();
                        }
                    }
                    LoadingDialogUtils.hideDialog(NewDisinfectLogActivity.this);
                    // The success screen receives out_type so it knows the format of the saved
                    // file.
                    startActivity(new Intent(NewDisinfectLogActivity.this, OutLogSucceedActivity.class).putExtra("out_type", out_type));
                } catch (Exception e) {
                    Logger.e(e.toString());
                    LoadingDialogUtils.hideDialog(NewDisinfectLogActivity.this);
                    showOutLogResultDialog(false, getString(R.string.export_failed));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.e(t.toString());
                LoadingDialogUtils.hideDialog(NewDisinfectLogActivity.this);
                showOutLogResultDialog(false, getString(R.string.export_failed));
            }
        });
    }

    /**
     * Builds the dialog once and reuses it; while it is showing, further calls return at once, so
     * repeated failures show a single dialog.
     */
    private void showOutLogResultDialog(boolean isSuccess, String errorMessage) {
        if (outLogResultDialog == null) {
            outLogResultDialog = new OptionResultDialog(this);
        } else if (outLogResultDialog.isShowing())
            return;
        outLogResultDialog.setContentView(R.layout.layout_add_result_dialog)
                .setOnDismissListener(dialog -> {
                })
                .setCanceledOnTouchOutside(true)
                .show();
        ImageView iv_result = (ImageView) outLogResultDialog.getCustomView(R.id.iv_upgrade_result);
        TextView tv_result = (TextView) outLogResultDialog.getCustomView(R.id.tv_upgrade_result);
        LinearLayout ll_failed = (LinearLayout) outLogResultDialog.getCustomView(R.id.ll_failed);
        TextView tv_giveup = (TextView) outLogResultDialog.getCustomView(R.id.tv_giveup);
        TextView tv_retry = (TextView) outLogResultDialog.getCustomView(R.id.tv_retry);
        tv_giveup.setOnClickListener(v -> outLogResultDialog.dismiss());
        // Retry reruns startOutLog with the stored range, format and out_type, and isPlan still
        // picks log or plan.
        tv_retry.setOnClickListener(v -> {
            outLogResultDialog.dismiss();
            startOutLog(time_chose, type_chose, out_type);
        });
        if (isSuccess) {
            iv_result.setImageResource(R.mipmap.ic_upgrade_succes);
            tv_giveup.setText(getString(R.string.tv_alittle));
            tv_retry.setText(getString(R.string.now_edit));
            tv_result.setTextColor(getResources().getColor(R.color.black_de));
        } else {
            iv_result.setImageResource(R.mipmap.ic_upgrade_failed);
            tv_result.setText(errorMessage);
            tv_giveup.setText(getString(R.string.tv_giveup));
            tv_retry.setText(getString(R.string.tv_retry));
            tv_result.setTextColor(getResources().getColor(R.color.black_de));
        }
    }


    /**
     * Back closes the screen, the right icon starts the export flow through the permission check,
     * and the calendar row opens the date picker.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.ll_chose_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                requestPers();
                break;
            case R.id.ll_chose_calendar:
                startActivity(new Intent(this, ChoseCalendarActivity.class));
                break;
        }
    }

    /**
     * RxPermissions emits a single result that is true only if both storage permissions are
     * granted; otherwise the settings prompt is shown.
     */
    private void requestPers() {
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                showOutLogPopDialog();
            } else {
                showDenyPermissionTipDialog();
            }
        });
    }

    /**
     * The dialog is created once and its buttons and texts are set again on each call.
     */
    public void showDenyPermissionTipDialog() {
        if (permissionDialog == null) {
            permissionDialog = new OptionMaterialDialog(this);
        }
        permissionDialog
                .setTitle(R.string.permission_request)
                .setMessage(R.string.permission_open_tip)
                .setPositiveButton(getString(R.string.go_set), v -> {
                    permissionDialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    // Request code 2 makes onActivityResult ask for the permissions again when the
                    // user comes back from the app settings.
                    startActivityForResult(intent, 2);
                })
                .setNegativeButton(getString(R.string.cancel), v -> permissionDialog.dismiss())
                .setCanceledOnTouchOutside(false)
                .show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from settings checks again, so the user either reaches the export popup or
        // sees the prompt again.
        if (requestCode == 2) {
            requestPers();
        }
    }

    /**
     * 设置透明度
     *
     * @param i 窗口透明度
     */
    private void setPingMuValue(float alpha) {
        // 1.0 is fully opaque; the popup passes 0.7 to dim the screen behind it.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }
}
