/*
 * Shows and changes the robot's tracking mode, 0 or 1, through two radio buttons, each with a
 * clickable row around it. initView finds the views and calls getAgvMode to read the current mode.
 * Each row or button click in initListener calls setAgvMode with its fixed mode. Both requests run
 * on the io scheduler and deliver on the main thread. trackingMode is the shared state: only a
 * successful reply writes it, and showAgvMode draws the buttons from it.
 */
package com.lanvera.robot.spray.module.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.settings.entity.GetAgvModeResultEntity;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.CommonRadioButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 循迹模式切换：0 自动（自行绕障） 1 严格巡线
 */
public class SwitchAgvModeActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvCommonTitle;
    private CommonRadioButton arbAgvAuto;
    private CommonRadioButton arbStrictPatrol;
    /**
     * -1 means not yet known; it matches neither 0 nor 1, so showAgvMode would leave both buttons
     * unchecked.
     */
    private int trackingMode = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_agv_mode;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle = findViewById(R.id.tv_common_title);
        tvCommonTitle.setText(R.string.switch_agv_mode);
        arbAgvAuto = findViewById(R.id.arb_agv_auto);
        arbStrictPatrol = findViewById(R.id.arb_strict_patrol);
        // The checked state of both buttons is set only by showAgvMode, which runs after the
        // server has answered.
        arbAgvAuto.setListener(() -> true);
        arbStrictPatrol.setListener(() -> true);
        getAgvMode();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> finish());
        // The row and the button inside it send the same mode, so a tap anywhere on the row acts
        // alike. Tapping the mode that is already selected still sends a request.
        findViewById(R.id.ll_agv_auto).setOnClickListener(v -> setAgvMode(0));
        arbAgvAuto.setOnClickListener(v -> setAgvMode(0));
        findViewById(R.id.ll_strict_patrol).setOnClickListener(v -> setAgvMode(1));
        arbStrictPatrol.setOnClickListener(v -> setAgvMode(1));
    }

    private void showAgvMode() {
        arbAgvAuto.setChecked(trackingMode == 0);
        arbStrictPatrol.setChecked(trackingMode == 1);
    }

    private void getAgvMode() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getAgvMode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetAgvModeResultEntity>() {
                    @Override
                    public void onSuccess(GetAgvModeResultEntity entity) {
                        // A null reply or a code other than 2000 is dropped silently: trackingMode
                        // keeps its value and the buttons are not redrawn.
                        if (entity != null && entity.getCode() == 2000) {
                            trackingMode = entity.getTracking_mode();
                            showAgvMode();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(errorMsg);
                        // The raw error text is shown to the user as well as logged.
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    private void setAgvMode(int mode) {
        // Both callbacks hide the dialog, so it closes on every outcome.
        LoadingDialogUtils.showDialog(this);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .setAgvMode(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        LoadingDialogUtils.hideDialog(SwitchAgvModeActivity.this);
                        if (entity != null && entity.getCode() == 2000) {
                            // trackingMode changes only after success, so a failed switch keeps
                            // the old selection. Example: while on 0, tapping strict sends 1; only
                            // on code 2000 does trackingMode become 1, and showAgvMode then checks
                            // strict and unchecks auto.
                            trackingMode = mode;
                            showAgvMode();
                            ToastUtils.showMessage(R.string.set_up_successfully);
                        } else {
                            // The generic failure text is used only when the reply is null;
                            // otherwise the server's detail is shown.
                            ToastUtils.showMessage(entity != null ? entity.getDetail() : getString(R.string.string_net_error_setting_failed));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(SwitchAgvModeActivity.this);
                        Logger.e(errorMsg);
                        ToastUtils.showMessage(R.string.string_net_error_setting_failed);
                    }
                });
    }
}
