/*
 * Edits which spray head is the default and the spray percentage for each head. The state lives in
 * three fields: up_down picks the head (1 top, 2 bottom), and up_percent and down_percent hold
 * each head's level. Row clicks and the seek bar change these fields, and showFog repaints the
 * checks, bar and label from them. getDefaultFog overwrites the fields from the robot. Saving
 * sends all three values at once, so switching heads before saving keeps both percentages.
 */
package com.lanvera.robot.spray.module.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.settings.entity.DefaultFogEntity;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.CommonRadioButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 喷雾设置：默认喷头（1 上喷头 2 下喷头）及其喷雾百分比，5 档 20/40/60/80/100
 */
public class SpraySettingActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvCommonTitle;
    private CommonRadioButton cbTopSpary;
    private CommonRadioButton cbBototmSpary;
    private TextView tvSparyPercent;
    private SeekBar sbSparyPercent;
    private TextView tvSave;
    /**
     * Any value other than 2 is treated as the top head by showFog and the seek bar listener.
     */
    private int up_down = 1;
    /**
     * The defaults of 20 match bar position 0 and are shown until the robot's values arrive.
     */
    private int up_percent = 20;
    private int down_percent = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spray_setting;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle = findViewById(R.id.tv_common_title);
        tvCommonTitle.setText(R.string.string_spray_setting);
        cbTopSpary = findViewById(R.id.cb_top_spary);
        cbBototmSpary = findViewById(R.id.cb_bototm_spary);
        tvSparyPercent = findViewById(R.id.tv_spary_percent);
        sbSparyPercent = findViewById(R.id.sb_spary_percent);
        tvSave = findViewById(R.id.tv_save);
        // 选中哪个喷头只由行点击决定
        cbTopSpary.setListener(() -> true);
        cbBototmSpary.setListener(() -> true);
        // Painting the defaults first gives the bar a valid position before the fetch returns.
        showFog();
        getDefaultFog();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> finish());
        View.OnClickListener top = v -> {
            up_down = 1;
            showFog();
        };
        View.OnClickListener bottom = v -> {
            up_down = 2;
            showFog();
        };
        findViewById(R.id.ll_top_spary).setOnClickListener(top);
        // The row and the radio share one handler per head, so tapping either one selects that
        // head.
        cbTopSpary.setOnClickListener(top);
        findViewById(R.id.ll_bottom_spary).setOnClickListener(bottom);
        cbBototmSpary.setOnClickListener(bottom);
        sbSparyPercent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 进度 0..4 对应 20%..100%
                int percent = 20 + progress * 20;
                // The new value goes only to the selected head's field, so moving the bar never
                // changes the other head's percentage.
                if (up_down == 2) {
                    down_percent = percent;
                } else {
                    up_percent = percent;
                }
                tvSparyPercent.setText(percent + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        tvSave.setOnClickListener(v -> setDefaultFog());
    }

    /**
     * 显示选中的喷头和它的百分比
     */
    private void showFog() {
        // up_down is only ever 1 or 2 here, so exactly one head appears checked.
        cbTopSpary.setChecked(up_down == 1);
        cbBototmSpary.setChecked(up_down == 2);
        // The value is clamped to 20..100 before mapping, so a robot value of 0 shows as 20% and
        // 150 as 100%. Integer division maps 50 to position 1. The listener ignores fromUser, so
        // if the position changes, it writes 20 + 1 * 20 = 40 back into the selected head's field.
        int percent = Math.max(20, Math.min(100, up_down == 2 ? down_percent : up_percent));
        sbSparyPercent.setProgress((percent - 20) / 20);
        tvSparyPercent.setText(percent + "%");
    }

    private void getDefaultFog() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getDefaultFog(NaviApplication.vehicle_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultFogEntity>() {
                    @Override
                    public void onSuccess(DefaultFogEntity entity) {
                        if (entity != null && entity.getCode() == 2000) {
                            // Anything the robot sends other than 2, including 0, selects the top
                            // head.
                            up_down = entity.getUp_down() == 2 ? 2 : 1;
                            // Percentages are stored as sent; showFog clamps them only for
                            // display.
                            up_percent = entity.getUp_percent();
                            down_percent = entity.getDown_percent();
                            showFog();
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
     * Sends the in-memory state as it is; the screen is not reloaded after a successful save.
     */
    private void setDefaultFog() {
        LoadingDialogUtils.showDialog(this);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .setDefaultFog(NaviApplication.vehicle_id, up_down, up_percent, down_percent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        LoadingDialogUtils.hideDialog(SpraySettingActivity.this);
                        if (entity != null && entity.getCode() == 2000) {
                            ToastUtils.showMessage(R.string.set_up_successfully);
                        } else {
                            ToastUtils.showMessage(entity != null ? entity.getDetail() : getString(R.string.string_net_error_setting_failed));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(SpraySettingActivity.this);
                        Logger.e(errorMsg);
                        // A transport error shows a fixed message, and errorMsg is only logged.
                        ToastUtils.showMessage(R.string.string_net_error_setting_failed);
                    }
                });
    }
}
