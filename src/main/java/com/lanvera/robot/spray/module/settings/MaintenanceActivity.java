/*
 * Shows the atomizer maintenance figures (days worked, estimated days left, percent left) and lets
 * the user reset the timers. initView first paints the values cached in NaviApplication.
 * getRobotInfo then fetches the vehicle record and repaints from its maintenance detail when that
 * is present. The reset button opens a confirm dialog. Confirming calls resetTime, which on a 2000
 * code runs getRobotInfo again so the screen shows the robot's values after the reset. Requests
 * run on the io scheduler, and callbacks run on the main thread.
 */
package com.lanvera.robot.spray.module.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 维护保养：喷头已工作天数、预计剩余天数与剩余百分比，更换后计时复位
 */
public class MaintenanceActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvCommonTitle;
    private TextView tvWorkedDays;
    private TextView tvRemainingDays;
    private TextView tvRemainingPercent;
    private ProgressBar pbRemaining;
    private TextView tvReset;
    /**
     * Created lazily on the first reset tap and reused afterwards.
     */
    private OptionMaterialDialog resetDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle = findViewById(R.id.tv_common_title);
        tvCommonTitle.setText(R.string.settings_maintenance);
        tvWorkedDays = findViewById(R.id.tv_worked_days);
        tvRemainingDays = findViewById(R.id.tv_remaining_days);
        tvRemainingPercent = findViewById(R.id.tv_remaining_percent);
        pbRemaining = findViewById(R.id.pb_remaining);
        tvReset = findViewById(R.id.tv_reset);
        // 先显示首页缓存的保养数据，再向机器人读取最新的
        showMaintenance(NaviApplication.atomizer_run_days, NaviApplication.remaining_days, NaviApplication.remaining_percentage);
        getRobotInfo();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> finish());
        tvReset.setOnClickListener(v -> showResetDialog());
    }

    /**
     * remaining_percentage 为百分数，例如 85 显示 85%
     */
    private void showMaintenance(String runDays, String remainingDays, double remainingPercentage) {
        // The day counts arrive as strings and are inserted into the settings_days_value format
        // unchanged, so a null value would appear as the text null.
        tvWorkedDays.setText(getString(R.string.settings_days_value, runDays));
        tvRemainingDays.setText(getString(R.string.settings_days_value, remainingDays));
        // The cast truncates instead of rounding: 85.9 shows as 85% and sets the bar to 85. How
        // full that looks depends on the bar's own maximum.
        tvRemainingPercent.setText((int) remainingPercentage + "%");
        pbRemaining.setProgress((int) remainingPercentage);
    }

    private void getRobotInfo() {
        // The path is built from vehicle_id, so vehicle 7 gives /data/vehicles/7. The platform
        // string comes from RobotShowManager.
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getRobotInfo("/data/vehicles/" + NaviApplication.vehicle_id, RobotShowManager.getPlatform())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RobotInfoResultEntity>() {
                    @Override
                    public void onSuccess(RobotInfoResultEntity entity) {
                        // Every level of the response is null-checked. If any part is missing, the
                        // cached values stay on screen.
                        if (entity != null && entity.getCode() == 2000 && entity.getPlatform_detail() != null
                                && entity.getPlatform_detail().getMaintenance_detail() != null) {
                            RobotInfoResultEntity.PlatformDetailBean.Maintenance_detail detail = entity.getPlatform_detail().getMaintenance_detail();
                            showMaintenance(detail.getAtomizer_run_days(), detail.getRemaining_days(), detail.getRemaining_percentage());
                        }
                    }

                    // A failed refresh only reports the error; the values already shown stay.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(errorMsg);
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    private void showResetDialog() {
        // The first call creates the dialog. Later calls return early while it is visible, so
        // repeated taps do not re-show or rebind it.
        if (resetDialog == null) {
            resetDialog = new OptionMaterialDialog(this);
        } else if (resetDialog.isShowing()) {
            return;
        }
        resetDialog.setTitle(getString(R.string.settings_reset_timer))
                .setMessage(getString(R.string.settings_reset_timer_message))
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.confirm), v -> {
                    // The dialog is dismissed before resetTime opens its loading dialog.
                    resetDialog.dismiss();
                    resetTime();
                })
                .setNegativeButton(getString(R.string.cancel), v -> resetDialog.dismiss())
                .setCanceledOnTouchOutside(true)
                .show();
    }

    /**
     * 各项组件计时复位，成功后重新读取保养数据
     */
    private void resetTime() {
        LoadingDialogUtils.showDialog(this);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .resetTime(NaviApplication.vehicle_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        // The loading dialog is hidden on every outcome before the message is
                        // shown.
                        LoadingDialogUtils.hideDialog(MaintenanceActivity.this);
                        if (entity != null && entity.getCode() == 2000) {
                            ToastUtils.showMessage(R.string.set_up_successfully);
                            // The screen reloads instead of zeroing locally, so the displayed
                            // numbers come from the robot after the reset.
                            getRobotInfo();
                        } else {
                            ToastUtils.showMessage(entity != null ? entity.getDetail() : getString(R.string.operation_failed));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(MaintenanceActivity.this);
                        Logger.e(errorMsg);
                        // A transport failure shows the observer's error text instead of a fixed
                        // string.
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }
}
