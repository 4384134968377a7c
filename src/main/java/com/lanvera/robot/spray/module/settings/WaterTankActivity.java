/*
 * Confirmation page: the user ticks a checkbox, which makes the confirm button usable, and
 * confirming calls resetTime for the current vehicle. The selected state of tvCleanedup mirrors
 * the checkbox and is the only gate on sending. The page closes itself only when the robot accepts
 * the reset.
 */
package com.lanvera.robot.spray.module.settings;

import android.view.View;
import android.widget.CheckBox;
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
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 水箱清洗提醒：剩余百分比为 0 时首页显示入口，清洗完成后复位计时并返回
 */
public class WaterTankActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvCommonTitle;
    private CheckBox cbIDid;
    private TextView tvCleanedup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_water_tank;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle = findViewById(R.id.tv_common_title);
        tvCommonTitle.setText(R.string.string_water_tank);
        cbIDid = findViewById(R.id.cb_i_did);
        tvCleanedup = findViewById(R.id.tv_cleanedup);
        // 勾选“已清洗”后按钮才可用
        tvCleanedup.setSelected(cbIDid.isChecked());
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> finish());
        // Every change to the checkbox is copied to the button's selected state, including changes
        // made through the row click below.
        cbIDid.setOnCheckedChangeListener((v, checked) -> tvCleanedup.setSelected(checked));
        // A tap anywhere on the row toggles the checkbox, which then fires the listener above.
        findViewById(R.id.ll_i_did).setOnClickListener(v -> cbIDid.setChecked(!cbIDid.isChecked()));
        tvCleanedup.setOnClickListener(v -> {
            // An unselected button does nothing on click, so no request is sent until the box is
            // ticked.
            if (tvCleanedup.isSelected()) {
                resetTime();
            }
        });
    }

    /**
     * 各项组件计时复位，成功后关闭页面，首页下次刷新时隐藏入口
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
                        LoadingDialogUtils.hideDialog(WaterTankActivity.this);
                        if (entity != null && entity.getCode() == 2000) {
                            ToastUtils.showMessage(R.string.set_up_successfully);
                            // The page finishes only on success; on any other outcome it stays
                            // open so the user can try again.
                            finish();
                        } else {
                            ToastUtils.showMessage(entity != null ? entity.getDetail() : getString(R.string.operation_failed));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(WaterTankActivity.this);
                        Logger.e(errorMsg);
                        // A transport failure shows the raw error text. A rejected reply instead
                        // shows the server's detail, or the generic text when the reply is null.
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }
}
