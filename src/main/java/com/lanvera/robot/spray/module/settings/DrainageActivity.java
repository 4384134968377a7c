/*
 * Runs a drainage screen for the robot given by NaviApplication.vehicle_id. It shows a two-image
 * guide banner picked by locale, polls the pump state from the server on each timer tick, and
 * redraws the start button and status rows from the returned pump and status values. The poll
 * callback writes the fields pump, status and isclickstart, and the click handler reads them to
 * choose between sending a start, asking to confirm a stop, or doing nothing. initView must run
 * initList before initIndicator and initBanner, because both read the lists it fills. The timer
 * runs only between onResume and onStop, and a manual-mode switch mirrors a server flag that
 * manualControl changes.
 */
package com.lanvera.robot.spray.module.settings;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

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
import com.lanvera.robot.spray.module.main.entity.RobotInfoResultEntity;
import com.lanvera.robot.spray.module.settings.adapter.CustomViewHolder3;
import com.lanvera.robot.spray.module.settings.entity.CustomData;
import com.lanvera.robot.spray.module.settings.entity.WaterPumpEntity;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.MyTimeTask;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.CommonSwitch;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;
import com.lanvera.robot.spray.widget.OptionResultDialog;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimerTask;

public class DrainageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.ll_manuaul_mode)
    LinearLayout ll_manuaul_mode;
    @BindView(R.id.switch_manuaul_mode)
    CommonSwitch switch_manuaul_mode;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.ll_drainage_status)
    LinearLayout ll_drainage_status;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Its selected state also acts as the enable flag for starting: onViewClicked ignores start
     * clicks while it is not selected, and both the checkbox listener and the poll callback set
     * it.
     */
    @BindView(R.id.start)
    TextView tvStart;

    /**
     * Read once from the "status" intent extra, with 0 when absent; a value of 1 pre-checks the
     * checkbox, and any other value leaves it unchecked.
     */
    private int homeStatus;

    /**
     * mList only sets the number of indicator dots and the modulus in onPageSelected; the images
     * the banner actually shows come from arrList.
     */
    private List<CustomData> mList;
    private List<ImageView> indicatorImages = new ArrayList<>();
    private int mIndicatorSelectedResId = R.drawable.indicator;
    private int mIndicatorUnselectedResId = R.drawable.indicator2;
    /**
     * Banner page whose dot is currently highlighted, so onPageSelected can reset that dot before
     * highlighting the new one.
     */
    private int lastPosition = 0;

    /**
     * Banner pages chosen by locale in initList; it holds the same count as mList, so dot indexes
     * line up with pages.
     */
    private ArrayList<CustomData> arrList;


    /**
     * Both dialogs are created on first use and reused afterwards.
     */
    private OptionMaterialDialog stopPumpDialog;
    private OptionResultDialog waterClearDialog;

    /**
     * Last pump and status values from a successful poll. Both start at 0, so a start tap before
     * the first poll answer takes the pump != 1 branch and sends start (1).
     */
    private int pump = 0;
    private int status = 0;

    /**
     * Set true only by a start request answered with code 2000 and never reset here, so after that
     * the poll no longer shows the checkbox row for this activity instance.
     */
    private boolean isclickstart = false;
    /**
     * Set when the water-clear dialog first shows and never cleared, so that dialog appears at
     * most once per activity instance even while the poll keeps reporting status 3.
     */
    private boolean isshowWaterClear = false;
    @Override
    protected void initTheme() {
        super.initTheme();
        // Makes the status bar light with a solid white color, after the base theme has been
        // applied.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_white));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_drainage;
    }

    @Override
    protected void initView() {
        homeStatus = getIntent().getIntExtra("status",0);

        tvCommonTitle.setText(getString(R.string.string_drainage));
        ivBack.setVisibility(View.VISIBLE);

        // initList must run first: initIndicator and initBanner read mList and arrList, which are
        // null until it runs. It also fires the first pump and robot-info requests.
        initList();
        // 初始化指示器
        initIndicator();
        initBanner();

        // In the shown code, the switch's checked state changes only through setChecked in
        // getRobotInfo and manualControl, after a server reply.
        switch_manuaul_mode.setListener(() -> true);
        switch_manuaul_mode.setClickable(false);

        // Example: opened with extra status 1, the checkbox is checked and tvStart selected, so
        // start taps work at once. With any other value, the user must tick the checkbox first.
        cb_check.setChecked(homeStatus == 1);
        tvStart.setSelected(cb_check.isChecked());

        // Keeps tvStart's selection in step with the checkbox, including toggles made through
        // ll_check clicks.
        cb_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            tvStart.setSelected(isChecked);
        });

    }

    private void initBanner() {
        // Pages come from arrList and are rendered by CustomViewHolder3, with no auto-play, no
        // looping and a scale transition.
        banner1.setAutoPlay(false).setPages(arrList, new CustomViewHolder3()).setLoop(false)
                .setBannerStyle(0).setBannerAnimation(Transformer.Scale).start();
        banner1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The index is wrapped with (p + size) % size. With two images, page 1 gives (1 +
                // 2) % 2 = 1 and page 2 would give 0, so the lookup stays inside indicatorImages.
                indicatorImages.get((lastPosition + mList.size()) % mList.size()).setImageResource(mIndicatorUnselectedResId);
                indicatorImages.get((position + mList.size()) % mList.size()).setImageResource(mIndicatorSelectedResId);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    private void initList() {
        mList = new ArrayList<>();
        mList.add(new CustomData(R.mipmap.ic_drainage_p1));
        mList.add(new CustomData(R.mipmap.ic_drainage_p2));


        arrList = new ArrayList<>();
        Locale locale;
        // getLocales() exists only from API 24 (N); older versions fall back to the single
        // deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }
        // Built as language-country, for example "zh-TW".
        String currentLocaleFull = locale.getLanguage() + "-" + locale.getCountry();

        String currentZh = Locale.CHINA.getLanguage() + "-" + Locale.CHINA.getCountry();//"zh-CN"
        String currentEn = Locale.US.getLanguage() + "-" + Locale.US.getCountry();//"en-US"

        // The startsWith("zh") test already covers the exact "zh-CN" match, so every Chinese
        // variant such as "zh-TW" gets the plain images. Every other locale, English or not, gets
        // the _en images.
        if (currentLocaleFull.equals(currentZh) || currentLocaleFull.startsWith("zh")) {//当前为中文
            CustomData bean1 = new CustomData(R.mipmap.ic_drainage_p1);
            CustomData bean2 = new CustomData(R.mipmap.ic_drainage_p2);
            arrList.add(bean1);
            arrList.add(bean2);
        } else if (currentLocaleFull.equals(currentEn) || currentLocaleFull.startsWith("en")) {
            CustomData bean1 = new CustomData(R.mipmap.ic_drainage_p1_en);
            CustomData bean2 = new CustomData(R.mipmap.ic_drainage_p2_en);
            arrList.add(bean1);
            arrList.add(bean2);
        } else {
            CustomData bean1 = new CustomData(R.mipmap.ic_drainage_p1_en);
            CustomData bean2 = new CustomData(R.mipmap.ic_drainage_p2_en);
            arrList.add(bean1);
            arrList.add(bean2);
        }

        // Both requests run asynchronously and their replies are handled on the main thread, after
        // the views are set up.
        getWaterPump();
        getRobotInfo();
    }

    /**
     * Message code the timer posts; the handler acts only on this value.
     */
    private static final int TIMER = 777;
    @Override
    public void onResume() {
        super.onResume();
        // The timer starts in onResume and stops in onStop. A resume without onStop stops the
        // previous task before a new one starts.
        stopTimer();
        setTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTimer();
    }

    private MyTimeTask task;
    /**
     * The period argument is 1 * 1000. Each tick posts TIMER rather than calling getWaterPump
     * directly, so the request is started from the handler's thread instead of the timer thread.
     */
    private void setTimer() {

        //定时获取排水状态
        task = new MyTimeTask(1 * 1000, new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(TIMER);
            }
        });

        task.start();
    }

    private void stopTimer(){
        // Does nothing when no timer has been started. task keeps its reference after stop and is
        // replaced by the next setTimer.
        if (task != null) {
            task.stop();
        }
    }
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * handleMessage runs there; other message codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIMER:
                    getWaterPump();
                    break;
            }
        }
    };

    /**
     * Fetches vehicle data for the current vehicle_id and platform, then syncs the manual-mode
     * switch. With code 2000 the switch is checked for any manual_status other than 0; a failure
     * unchecks it; any other code leaves it unchanged.
     */
    public void getRobotInfo() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL, false)
                .getRobotInfo("/data/vehicles/" + NaviApplication.vehicle_id, RobotShowManager.getPlatform())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RobotInfoResultEntity>() {

                    @Override
                    public void onSuccess(RobotInfoResultEntity entity) {
                        if (entity != null) {
                            int code = entity.getCode();

                            if (code == 2000) {
                                if(entity.getManual_status()==0){
                                    switch_manuaul_mode.setChecked(false);
                                }else {
                                    switch_manuaul_mode.setChecked(true);
                                }
                            }

                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        switch_manuaul_mode.setChecked(false);

                    }
                });
    }

    /**
     * 初始化指示器
     */
    private void initIndicator() {
        // Adds one dot per mList entry. The margins of 8 are raw pixels, not dp, so the spacing
        // looks smaller on denser screens.
        for (int i = 0; i < mList.size(); i++) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //以下为创建指示器的几个参数
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //参数左边距
            lp.leftMargin = 8;
            //参数右边距
            lp.rightMargin = 8;
            //指示器默认指向第一张图片
            if (i == 0) {
                image.setImageResource(mIndicatorSelectedResId);
            } else {
                image.setImageResource(mIndicatorUnselectedResId);
            }
            // indicatorImages keeps the same order as the dots in the layout, so index i in
            // onPageSelected is dot i.
            indicatorImages.add(image);
            indicator.addView(image, lp);
        }

    }

    @OnClick({R.id.iv_back, R.id.switch_manuaul_mode, R.id.ll_manuaul_mode,
            R.id.ll_check, R.id.start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_check:
                // Flipping the checkbox fires its change listener, which updates tvStart's
                // selection.
                cb_check.setChecked(!cb_check.isChecked());
                break;
            case R.id.ll_manuaul_mode:
                // Requests the opposite of the switch's current state: checked sends 0 and
                // unchecked sends 1. The switch itself only changes when manualControl's reply has
                // code 2000.
                if (switch_manuaul_mode.isChecked()) {
                    manualControl(0);
                } else {
                    manualControl(1);
                }
                break;

            case R.id.switch_manuaul_mode:
                // Sends the same request as the row click, so tapping either the row or the switch
                // behaves the same.
                if (switch_manuaul_mode.isChecked()) {
                    manualControl(0);
                } else {
                    manualControl(1);
                }
                break;
            case R.id.start:
                // Start clicks are ignored while tvStart is not selected, that is, before the
                // checkbox is ticked, unless the poll has selected the button.
                if (!tvStart.isSelected()){
                    return;
                }
                // Uses pump and status from the last poll. Only pump 1 with status 1 asks for
                // confirmation before a stop (0). Pump 1 with status 0, 2, 3 or 4, and every pump
                // value other than 1, send start (1). Pump 1 with any other status sends nothing.
                if (pump == 1) {
                    if (this.status == 0) {//空闲
                        setWaterPump(1);
                    } else if (this.status == 1) {//排水中
                        showStopPump();
                    } else if (this.status == 2) {//排水结束-待发指令
                        setWaterPump(1);
                    } else if (this.status == 3) {//排水结束-待发指令-清水
                        setWaterPump(1);
                    }else if (this.status == 4) {//排水结束-超时未开始-停止排水
                        setWaterPump(1);
                    }
                } else {//集水不足
                    setWaterPump(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reuses one dialog instance and returns early while it is showing, so repeated taps don't
     * stack dialogs; touches outside the dialog don't dismiss it.
     */
    private void showStopPump() {
        if (stopPumpDialog == null) {
            stopPumpDialog = new OptionMaterialDialog(this);
        } else if (stopPumpDialog.isShowing()) {
            return;
        }
        stopPumpDialog
                .setMessage(getString(R.string.stop_pump_message))
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.stop_pump),
                        view -> {
                            stopPumpDialog.dismiss();
                            // Stop is sent only after the user confirms; the negative button just
                            // closes the dialog.
                            setWaterPump(0);

                        })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.string_continue), view -> stopPumpDialog.dismiss())
                .show();
    }

    /**
     * Called once from initList and then on each TIMER message; null entities and codes other than
     * 2000 change nothing.
     */
    private void getWaterPump() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getWaterPump(NaviApplication.vehicle_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WaterPumpEntity>() {

                    @Override
                    public void onSuccess(WaterPumpEntity entity) {
                        if (entity != null) {
                            int code = entity.getCode();

                            if (code == 2000) {
                                // Stored before the UI branches, so a later start tap acts on the
                                // newest values.
                                pump = entity.getPump();
                                status = entity.getStatus();
                                // With pump 1, status 3 or any status not listed below leaves the
                                // views as they were.
                                if (pump == 1) {//有集水
                                    if (status == 0) {//空闲
                                        // After an accepted start, the status row replaces the
                                        // checkbox row; before that, the checkbox row stays and
                                        // tvStart follows the checkbox.
                                        if (isclickstart){
                                            tvStart.setSelected(true);
                                            ll_check.setVisibility(View.GONE);
                                            ll_drainage_status.setVisibility(View.VISIBLE);
                                            tvStatus.setText(R.string.string_stop_drainage);
                                        }else {
                                            tvStart.setSelected(cb_check.isChecked());
                                            ll_check.setVisibility(View.VISIBLE);
                                            ll_drainage_status.setVisibility(View.GONE);
                                        }
                                        tvStart.setText(R.string.string_start_drainage);

                                    } else if (status == 1) {//排水中
                                        tvStart.setSelected(true);
                                        ll_check.setVisibility(View.GONE);
                                        ll_drainage_status.setVisibility(View.VISIBLE);
                                        tvStatus.setText(R.string.string_doing_drainage);
                                        tvStart.setText(R.string.string_stop);
                                    } else if (status == 2) {//排水结束,排水完成
                                        tvStart.setSelected(true);
                                        ll_check.setVisibility(View.GONE);
                                        ll_drainage_status.setVisibility(View.VISIBLE);
                                        tvStatus.setText(R.string.string_stop_drainage);
                                        tvStart.setText(R.string.string_start_drainage);
                                    }else if (status == 4) {//排水超时停止
                                        tvStart.setSelected(true);
                                        ll_check.setVisibility(View.GONE);
                                        ll_drainage_status.setVisibility(View.VISIBLE);
                                        tvStatus.setText(R.string.string_timeout_stop);
                                        tvStart.setText(R.string.string_start_drainage);
                                    }
                                } else {//集水不足
                                    // When pump is not 1, the button text is always reset to
                                    // start, and the status row appears only after an accepted
                                    // start.
                                    if (isclickstart){
                                        if (status == 3){//泵排满水排干
                                            tvStart.setSelected(true);
                                            ll_check.setVisibility(View.GONE);
                                            ll_drainage_status.setVisibility(View.VISIBLE);
                                            tvStatus.setText(R.string.string_drainage_dry);
                                            // showWaterClear guards itself, so the poll can reach
                                            // this on every tick without stacking dialogs.
                                            showWaterClear();
                                        }else if (status == 4) {//排水开始-超时-停止排水
                                            tvStart.setSelected(true);
                                            ll_check.setVisibility(View.GONE);
                                            ll_drainage_status.setVisibility(View.VISIBLE);
                                            tvStatus.setText(R.string.string_timeout_stop);
                                        }else {
                                            tvStart.setSelected(true);
                                            ll_check.setVisibility(View.GONE);
                                            ll_drainage_status.setVisibility(View.VISIBLE);
                                            tvStatus.setText(R.string.string_stop_drainage);
                                        }
                                    }else {
                                        tvStart.setSelected(cb_check.isChecked());
                                        ll_check.setVisibility(View.VISIBLE);
                                        ll_drainage_status.setVisibility(View.GONE);
                                    }
                                    tvStart.setText(R.string.string_start_drainage);
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        // Each failing poll shows a toast and writes a log entry, so a lasting
                        // failure repeats both on every tick.
                        ToastUtils.showMessage(message);
                        Logger.e(message+"---"+e.getMessage());

                    }
                });
    }

    private void showWaterClear() {
        if (isshowWaterClear){
            return;
        }
        if (waterClearDialog == null) {
            waterClearDialog = new OptionResultDialog(this);
        } else if (waterClearDialog.isShowing()) {
            return;
        }
        waterClearDialog.setContentView(R.layout.water_clear_result_dialog)
                .setCanceledOnTouchOutside(true)
                .show();
        isshowWaterClear = true;
    }


    /**
     * The status parameter, not the field of the same name, is sent; callers pass 1 to start and 0
     * to stop. A loading dialog is shown before the request and hidden in both callbacks.
     */
    private void setWaterPump(int status) {
        LoadingDialogUtils.showDialog(DrainageActivity.this);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .setWaterPump(NaviApplication.vehicle_id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {

                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        LoadingDialogUtils.hideDialog(DrainageActivity.this);
                        // Only a start the robot accepts (code 2000) marks isclickstart.
                        if (status==1 && entity != null && entity.getCode() == 2000){
                            isclickstart = true;
                        }
                        if (entity != null) {
                            // The server's detail text is shown for any code, so a rejected
                            // request still gives the user feedback.
                            ToastUtils.showMessage(entity.getDetail());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        LoadingDialogUtils.hideDialog(DrainageActivity.this);
                        ToastUtils.showMessage(message);
                    }
                });
    }


    /**
     * The parameter shadows the status field. Only a code 2000 reply moves the switch to match it
     * (0 unchecked, 1 checked); other codes show the detail text, and a null entity shows a
     * generic failure message.
     */
    private void manualControl(int status) {
        LoadingDialogUtils.showDialog(DrainageActivity.this);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .manualControl(NaviApplication.vehicle_id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {

                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        LoadingDialogUtils.hideDialog(DrainageActivity.this);
                        if (entity != null) {
                            int code = entity.getCode();
                            if (code == 2000) {
                                if (status == 0) {
                                    switch_manuaul_mode.setChecked(false);
                                } else {
                                    switch_manuaul_mode.setChecked(true);
                                }
                            } else {
                                ToastUtils.showMessage(entity.getDetail());
                            }
                        } else {
                            ToastUtils.showMessage(getString(R.string.operation_failed));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        LoadingDialogUtils.hideDialog(DrainageActivity.this);
                        ToastUtils.showMessage(message);
                    }
                });
    }
}
