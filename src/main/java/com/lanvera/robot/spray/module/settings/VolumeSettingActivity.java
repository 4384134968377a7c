/*
 * Reads and sets the robot's announcement volume mode, 0 to 3, for the vehicle in
 * NaviApplication.vehicle_id. rows and radios are parallel arrays whose index is the mode.
 * initListener binds each pair to setVolumeMode with that index. Opening the page fetches the mode
 * and draws it with showVolumeMode. A set changes volumeMode only after the robot accepts it.
 */
package com.lanvera.robot.spray.module.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.deploy.entity.GetVolumeModeResultEntity;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.CommonRadioButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 播报音量设置：关闭/弱/中/强
 */
public class VolumeSettingActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvCommonTitle;
    /**
     * 下标即音量模式 0:关闭 1:弱 2:中 3:强
     */
    private View[] rows;
    /**
     * Same order as rows: index i in both must be the same mode, because initListener and
     * showVolumeMode both work by index.
     */
    private CommonRadioButton[] radios;
    /**
     * Starts at 0, so when the first read is not successful, showVolumeMode checks the first (off)
     * button.
     */
    private int volumeMode = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_volume_setting;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle = findViewById(R.id.tv_common_title);
        tvCommonTitle.setText(R.string.setting_voice);
        // The order here fixes the mode numbers sent to the robot, so reordering these ids changes
        // what each row sends.
        rows = new View[]{findViewById(R.id.ll_voice_close), findViewById(R.id.ll_voice_small),
                findViewById(R.id.ll_voice_mid), findViewById(R.id.ll_voice_big)};
        radios = new CommonRadioButton[]{findViewById(R.id.arb_voice_close), findViewById(R.id.arb_voice_small),
                findViewById(R.id.arb_voice_mid), findViewById(R.id.arb_voice_big)};
        // 选中状态只跟随机器人的结果，点击本身不切换
        for (CommonRadioButton radio : radios) {
            radio.setListener(() -> true);
        }
        getVolumeMode();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> finish());
        // The loop runs over rows.length and indexes radios with the same i, so radios must be at
        // least as long as rows.
        for (int i = 0; i < rows.length; i++) {
            // A final copy of i lets each lambda capture its own value, because the loop variable
            // itself is not effectively final.
            final int mode = i;
            rows[i].setOnClickListener(v -> setVolumeMode(mode));
            radios[i].setOnClickListener(v -> setVolumeMode(mode));
        }
    }

    /**
     * 获取音量模式
     */
    private void getVolumeMode() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getVolumeMode(NaviApplication.vehicle_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetVolumeModeResultEntity>() {
                    @Override
                    public void onSuccess(GetVolumeModeResultEntity entity) {
                        if (entity != null && entity.getCode() == 2000) {
                            volumeMode = entity.getVolume_mode();
                        }
                        // This runs even when the code is not 2000, so a rejected read still draws
                        // the current volumeMode. A transport failure goes to onFailure instead
                        // and draws nothing.
                        showVolumeMode();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(errorMsg);
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    /**
     * 设置音量模式，成功后才改变选中项
     */
    private void setVolumeMode(int mode) {
        LoadingDialogUtils.showDialog(this);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .setVolumeMode(NaviApplication.vehicle_id, mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        LoadingDialogUtils.hideDialog(VolumeSettingActivity.this);
                        if (entity != null && entity.getCode() == 2000) {
                            // The field is updated only on success, so a rejected set leaves the
                            // previous selection checked.
                            volumeMode = mode;
                            showVolumeMode();
                            ToastUtils.showMessage(R.string.set_up_successfully);
                        } else {
                            ToastUtils.showMessage(entity != null ? entity.getDetail() : getString(R.string.string_net_error_setting_failed));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(VolumeSettingActivity.this);
                        Logger.e(errorMsg);
                        ToastUtils.showMessage(R.string.string_net_error_setting_failed);
                    }
                });
    }

    private void showVolumeMode() {
        for (int i = 0; i < radios.length; i++) {
            // Exactly one button is checked when volumeMode is 0 to 3; any other value checks
            // none.
            radios[i].setChecked(i == volumeMode);
        }
    }
}
