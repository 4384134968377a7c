/*
 * Shows the robot's current WiFi and sends a new network name and password to it. initView calls
 * getWifiStatus, which writes either a disconnected label or the connected SSID and pre-fills the
 * name field with that SSID. The set button checks the input locally before setWifi posts it
 * behind a loading dialog. A 2000 code triggers getWifiStatus again, so the label shows the
 * network the robot reports afterwards. Requests run on the io scheduler, with results on the main
 * thread.
 */
package com.lanvera.robot.spray.module.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.settings.entity.WifiStatuEntity;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络设置：查看机器人当前的 WiFi，输入 WiFi 名称和密码后下发给机器人
 */
public class NetWorkSettingActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvCommonTitle;
    private TextView tvNetworkState;
    private EditText etWifiName;
    private EditText etWifiPwd;
    private TextView tvSetWifi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_work_setting;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle = findViewById(R.id.tv_common_title);
        tvCommonTitle.setText(R.string.string_wifi_setting);
        tvNetworkState = findViewById(R.id.tv_network_state);
        etWifiName = findViewById(R.id.et_wifi_name);
        etWifiPwd = findViewById(R.id.et_wifi_pwd);
        tvSetWifi = findViewById(R.id.tv_set_wifi);
        getWifiStatus();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> finish());
        tvSetWifi.setOnClickListener(v -> {
            // The name is trimmed, so a name of only spaces counts as empty and is rejected.
            String ssid = etWifiName.getText().toString().trim();
            // The password is not trimmed, so leading and trailing spaces are sent and count
            // toward the inclusive 8 to 63 bound. 8 and 63 characters pass and 7 or 64 fail, so an
            // empty password for an open network is rejected.
            String password = etWifiPwd.getText().toString();
            if (TextUtils.isEmpty(ssid)) {
                ToastUtils.showMessage(R.string.string_input_wifi_name);
                return;
            }
            // WPA 密码 8 到 63 位
            if (password.length() < 8 || password.length() > 63) {
                ToastUtils.showMessage(R.string.string_wifipwd_length_tip);
                return;
            }
            setWifi(ssid, password);
        });
    }

    /**
     * 查询机器人当前的 WiFi
     */
    private void getWifiStatus() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getWifiStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WifiStatuEntity>() {
                    @Override
                    public void onSuccess(WifiStatuEntity entity) {
                        // A null or non-2000 response leaves the label unchanged.
                        if (entity == null || entity.getCode() != 2000) {
                            return;
                        }
                        // TextUtils.isEmpty treats both null and an empty string as no connection.
                        if (TextUtils.isEmpty(entity.getSsid())) {
                            tvNetworkState.setText(R.string.wifi_disconnected);
                        } else {
                            tvNetworkState.setText(getString(R.string.settings_wifi_connected, entity.getSsid()));
                            // Pre-filling the name also overwrites whatever the user had typed
                            // when the reload after setWifi arrives.
                            etWifiName.setText(entity.getSsid());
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
     * 设置 WiFi，成功后重新查询
     */
    private void setWifi(String ssid, String password) {
        LoadingDialogUtils.showDialog(this);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .SetWifiSetting(ssid, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        // The loading dialog is hidden on every outcome before the message is
                        // shown.
                        LoadingDialogUtils.hideDialog(NetWorkSettingActivity.this);
                        if (entity != null && entity.getCode() == 2000) {
                            ToastUtils.showMessage(R.string.string_wifi_set_succeed);
                            getWifiStatus();
                        } else {
                            // A null body falls back to the fixed failure text; otherwise the
                            // robot's detail is shown.
                            ToastUtils.showMessage(entity != null ? entity.getDetail() : getString(R.string.string_wifi_set_failed));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(NetWorkSettingActivity.this);
                        Logger.e(errorMsg);
                        // A transport error shows the fixed failure text, and errorMsg goes only
                        // to the log.
                        ToastUtils.showMessage(R.string.string_wifi_set_failed);
                    }
                });
    }
}
