/*
 * Shows the phone's clock, the robot's clock and the gap between them in seconds, and lets the
 * user push the phone's time to the robot. initView finds the views and calls getRobotTime, whose
 * successful reply passes the robot's timestamp string to showTime. The sync button calls
 * syncTime, which sends the phone's current seconds. After a successful sync, getRobotTime runs
 * again, so the robot time and the difference are redrawn from what the robot now reports.
 */
package com.lanvera.robot.spray.module.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.main.entity.RobotTimeResultEntity;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.TimeUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 同步时间：显示手机与机器人的时间，把机器人时间校准为手机时间
 */
public class SyncTimeActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvCommonTitle;
    private TextView tvPhoneTime;
    private TextView tvRobotTime;
    private TextView tvTimeDifference;
    private TextView tvSyncTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sync_time;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle = findViewById(R.id.tv_common_title);
        tvCommonTitle.setText(R.string.string_synctime);
        tvPhoneTime = findViewById(R.id.tv_phone_time);
        tvRobotTime = findViewById(R.id.tv_robot_time);
        tvTimeDifference = findViewById(R.id.tv_time_difference);
        tvSyncTime = findViewById(R.id.tv_sync_time);
        getRobotTime();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> finish());
        tvSyncTime.setOnClickListener(v -> syncTime());
    }

    /**
     * 机器人时间为秒级时间戳
     */
    private void showTime(String robotTimestamp) {
        // Phone time is cut to whole seconds, and that same value is used for both the display and
        // the difference, so the two agree. Example: 12345678 ms becomes 12345 s.
        long phoneSeconds = System.currentTimeMillis() / 1000;
        tvPhoneTime.setText(TimeUtils.milliseconds2String(phoneSeconds * 1000));
        // Phone time is always drawn. A null or empty robot timestamp leaves the robot time and
        // the difference as they were.
        if (TextUtils.isEmpty(robotTimestamp)) {
            return;
        }
        // The string is parsed as a double and then truncated, so "12345.9" gives 12345. A
        // non-numeric string throws NumberFormatException.
        long robotSeconds = (long) Double.parseDouble(robotTimestamp);
        tvRobotTime.setText(TimeUtils.milliseconds2String(robotSeconds * 1000));
        // The absolute value gives the same result whichever clock is ahead. Example: phone 12345
        // and robot 12300 show 45.
        tvTimeDifference.setText(getString(R.string.settings_seconds_value, (int) Math.abs(phoneSeconds - robotSeconds)));
    }

    private void getRobotTime() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getRobotTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RobotTimeResultEntity>() {
                    @Override
                    public void onSuccess(RobotTimeResultEntity entity) {
                        // Only a reply with code 2000 is drawn. Any other reply is ignored without
                        // a message.
                        if (entity != null && entity.getCode() == 2000) {
                            showTime(entity.getTimestamp());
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
     * 把手机当前时间（秒）下发给机器人，成功后重新读取机器人时间
     */
    private void syncTime() {
        // The phone's seconds are taken when the request is built, so time spent before the robot
        // applies them shows up as a difference after the refresh. Both callbacks hide this
        // dialog.
        LoadingDialogUtils.showDialog(this);
        // type 1: 由 App 校准
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .syncTime(String.valueOf(System.currentTimeMillis() / 1000), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RobotTimeResultEntity>() {
                    @Override
                    public void onSuccess(RobotTimeResultEntity entity) {
                        LoadingDialogUtils.hideDialog(SyncTimeActivity.this);
                        if (entity != null && entity.getCode() == 2000) {
                            ToastUtils.showMessage(R.string.set_up_successfully);
                            // The robot's time is read back instead of assumed, so the difference
                            // shown is the one the robot actually reports.
                            getRobotTime();
                        } else {
                            ToastUtils.showMessage(entity != null ? entity.getDetail() : getString(R.string.string_net_error_setting_failed));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(SyncTimeActivity.this);
                        Logger.e(errorMsg);
                        // A transport failure shows a fixed message here, whereas a failed read in
                        // getRobotTime shows the raw error text.
                        ToastUtils.showMessage(R.string.string_net_error_setting_failed);
                    }
                });
    }
}
