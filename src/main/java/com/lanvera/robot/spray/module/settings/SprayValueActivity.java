/*
 * Lets the user choose the default spray level from up to three rows. getDefaultSparyValue hides
 * rows beyond the robot's reported count and checks the row matching the current level. Tapping a
 * row or its button sends that level. Only a 2000 reply moves the check mark, through fogClass and
 * showFogClass, with no refetch. Rows, radios and levels line up by index, with level = index + 1.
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
import com.lanvera.robot.spray.module.settings.entity.DefaultSparyEntity;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.CommonRadioButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 默认喷雾量：小/中/大三档（default_fog_class 1..3），档数由 default_fog_total_class 决定
 */
public class SprayValueActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvCommonTitle;
    /**
     * 下标 + 1 即喷雾档位
     */
    private View[] rows;
    /**
     * Parallel to rows. Both arrays must keep the same length and order, because initListener and
     * showFogClass index them together.
     */
    private CommonRadioButton[] radios;
    /**
     * -1 means the level is not yet known, so showFogClass checks nothing until the robot answers.
     */
    private int fogClass = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spray_value;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle = findViewById(R.id.tv_common_title);
        // The order small, mid, big fixes the levels as 1, 2 and 3.
        rows = new View[]{findViewById(R.id.ll_small_fog), findViewById(R.id.ll_mid_fog), findViewById(R.id.ll_big_fog)};
        radios = new CommonRadioButton[]{findViewById(R.id.arb_small_fog), findViewById(R.id.arb_mid_fog), findViewById(R.id.arb_big_fog)};
        tvCommonTitle.setText(R.string.string_spary_values);
        for (CommonRadioButton radio : radios) {
            radio.setListener(() -> true);
        }
        getDefaultSparyValue();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> finish());
        for (int i = 0; i < rows.length; i++) {
            // The index is copied into a final local so each lambda keeps its own level instead of
            // the loop counter.
            final int value = i + 1;
            rows[i].setOnClickListener(v -> setDefaultSparyValue(value));
            radios[i].setOnClickListener(v -> setDefaultSparyValue(value));
        }
    }

    private void showFogClass() {
        for (int i = 0; i < radios.length; i++) {
            // A level outside 1..3, including the initial -1, leaves every radio unchecked.
            radios[i].setChecked(i + 1 == fogClass);
        }
    }

    private void getDefaultSparyValue() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getDefaultSparyValue(NaviApplication.vehicle_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultSparyEntity>() {
                    @Override
                    public void onSuccess(DefaultSparyEntity entity) {
                        if (entity == null || entity.getCode() != 2000) {
                            return;
                        }
                        // -1 表示机器人没有给出档数，三档都显示
                        int total = entity.getDefault_fog_total_class();
                        // A total of 2 shows small and mid and hides big. A total of 0 hides all
                        // three. A total of 5 shows all three.
                        for (int i = 0; i < rows.length; i++) {
                            rows[i].setVisibility(total == -1 || i < total ? View.VISIBLE : View.GONE);
                        }
                        // The level is stored as sent, so a level whose row is hidden still gets
                        // its hidden radio checked.
                        fogClass = entity.getDefault_fog_class();
                        showFogClass();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(errorMsg);
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    /**
     * There is no local range check; the callers in initListener pass only 1, 2 or 3.
     */
    private void setDefaultSparyValue(int value) {
        LoadingDialogUtils.showDialog(this);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .setDefaultSparyValue(NaviApplication.vehicle_id, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        // The loading dialog is hidden on every outcome before the message is
                        // shown.
                        LoadingDialogUtils.hideDialog(SprayValueActivity.this);
                        if (entity != null && entity.getCode() == 2000) {
                            // The check is updated locally instead of by refetching, so it shows
                            // the value that was sent once the robot replies 2000.
                            fogClass = value;
                            showFogClass();
                            ToastUtils.showMessage(R.string.set_up_successfully);
                        } else {
                            ToastUtils.showMessage(entity != null ? entity.getDetail() : getString(R.string.string_net_error_setting_failed));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(SprayValueActivity.this);
                        Logger.e(errorMsg);
                        // A transport error shows a fixed message, and errorMsg is only logged.
                        ToastUtils.showMessage(R.string.string_net_error_setting_failed);
                    }
                });
    }
}
