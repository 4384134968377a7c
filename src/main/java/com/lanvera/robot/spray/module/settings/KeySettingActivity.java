/*
 * Shows the robot's emergency-stop key choices as a list of radio rows and lets the user pick one.
 * initView runs getKeyMode, which fetches the categories for NaviApplication.vehicle_id and
 * rebuilds llKeyMode with one inflated row per category. It checks the row whose id equals
 * scram_custom_id. Clicking a row or its button calls setKeyMode, which posts the id behind a
 * loading dialog. On a 2000 code it calls getKeyMode again, so the check mark is redrawn from the
 * robot's answer. Requests run on the io scheduler, and results are handled on the main thread.
 */
package com.lanvera.robot.spray.module.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.settings.entity.GetKeyModeResultEntity;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.CommonRadioButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 急停按键设置：从机器人给出的按键功能中选一项
 */
public class KeySettingActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvCommonTitle;
    /**
     * getKeyMode clears and refills this container on every successful fetch.
     */
    private LinearLayout llKeyMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_setting;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle = findViewById(R.id.tv_common_title);
        tvCommonTitle.setText(R.string.string_stop_key);
        llKeyMode = findViewById(R.id.ll_key_mode);
        // The fetch starts only after the views are bound, because the callback writes into
        // llKeyMode.
        getKeyMode();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> finish());
    }

    /**
     * 获取急停按键模式，每个分类一行，选中当前的 scram_custom_id
     */
    private void getKeyMode() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getKeyMode(NaviApplication.vehicle_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetKeyModeResultEntity>() {
                    @Override
                    public void onSuccess(GetKeyModeResultEntity entity) {
                        // A failed code, a null body or a missing category list leaves the
                        // previous rows untouched instead of clearing them.
                        if (entity == null || entity.getCode() != 2000 || entity.getScram_custom_category() == null) {
                            return;
                        }
                        // Clearing first stops rows from piling up when setKeyMode triggers a
                        // reload. An empty category list leaves the container empty.
                        llKeyMode.removeAllViews();
                        for (GetKeyModeResultEntity.ScramCustomCategoryBean bean : entity.getScram_custom_category()) {
                            // The row is inflated with attachToRoot false, so it takes its layout
                            // params from llKeyMode but is added explicitly at the end of the
                            // loop.
                            View item = LayoutInflater.from(KeySettingActivity.this).inflate(R.layout.item_key_setting, llKeyMode, false);
                            TextView tvKeyName = item.findViewById(R.id.tv_key_name);
                            CommonRadioButton arbKey = item.findViewById(R.id.arb_key);
                            tvKeyName.setText(bean.getDetailX());
                            // 选中状态只跟随机器人的结果
                            arbKey.setListener(() -> true);
                            arbKey.setChecked(bean.getId() == entity.getScram_custom_id());
                            // The button and its whole row send the same id, so either tap target
                            // works. Each lambda captures its own loop bean.
                            arbKey.setOnClickListener(v -> setKeyMode(bean.getId()));
                            item.findViewById(R.id.ll_key_item).setOnClickListener(v -> setKeyMode(bean.getId()));
                            llKeyMode.addView(item);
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
     * 设置急停按键模式，成功后重新读取
     */
    private void setKeyMode(int id) {
        LoadingDialogUtils.showDialog(this);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .setKeyMode(NaviApplication.vehicle_id, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        // The dialog is hidden before branching, so it closes whatever code comes
                        // back.
                        LoadingDialogUtils.hideDialog(KeySettingActivity.this);
                        if (entity != null && entity.getCode() == 2000) {
                            ToastUtils.showMessage(R.string.set_up_successfully);
                            getKeyMode();
                        } else {
                            // A null body falls back to the generic setting-failed text; otherwise
                            // the robot's detail message is shown.
                            ToastUtils.showMessage(entity != null ? entity.getDetail() : getString(R.string.string_net_error_setting_failed));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(KeySettingActivity.this);
                        Logger.e(errorMsg);
                        ToastUtils.showMessage(R.string.string_net_error_setting_failed);
                    }
                });
    }
}
