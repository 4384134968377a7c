/*
 * First step of adding a robot: the user ticks a confirmation row, then taps next to continue to
 * BluetoothSetNetActivity. On start it checks that system location is on and that both location
 * permissions are granted, sending the user to the matching settings screen and re-checking in
 * onActivityResult when either is missing, or closing on cancel. If Bluetooth is off when next is
 * tapped, it turns the adapter on and waits; onStateChanged, called through the BluetoothReceiver
 * listener, continues once the adapter reports on, guarded by isclick. Leaving returns to
 * FindRobotActivity only when isSeted is true.
 */
package com.lanvera.robot.spray.module.main;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.bluetooth.client.BluetoothReceiver;
import com.lanvera.robot.spray.utils.DialogUtils;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 一步添加机器人
 */
public class OneStepAddRobotActivity extends BaseActivity implements BluetoothReceiver.OnBluetoothReceiverListener {

    /**
     * Set only when next is tapped, so Bluetooth being switched on from elsewhere just shows a
     * toast and does not advance the flow.
     */
    private boolean isclick = false;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.cb_setnet)
    CheckBox cbSetnet;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.ll_select_setnet)
    LinearLayout llSelectSetnet;
    private BluetoothReceiver mBluetoothReceiver;
    private boolean isSeted; // true 已添加过机器人 false 本机已经没有机器人
    /**
     * Created on the first STATE_ON callback and holds the delayed-navigation timers.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Null on devices without Bluetooth; the next-step handler checks for that before use.
     */
    private BluetoothAdapter mBluetoothAdapter;
    @BindView(R.id.iv_nettip)
    ImageView ivNettip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_step_add_robot;
    }

    @Override
    protected void initTheme() {
        super.initTheme();
        //设置状态栏黑色字体图标，
        StatusBarUtil.setLightMode(this);
        //设置浸入式状态栏、导航栏
        StatusBarUtil.setTransparent(this);
        //改变状态栏颜色
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_white));
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(R.string.string_config_net);
        // Defaults to false when the starting intent carries no such extra.
        isSeted = getIntent().getBooleanExtra("isSeted", false);
        setTopImage();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mBluetoothReceiver = new BluetoothReceiver(this, this);
        // The next button's selected state mirrors the checkbox and is what onViewClicked tests
        // before going on.
        cbSetnet.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvNextStep.setSelected(true);
            } else {
                tvNextStep.setSelected(false);
            }
        });

        // Starts the location and permission checks as soon as the screen is built.
        isLocationEnabled();
    }

    /**
     * 设置语言切换图片
     */
    private void setTopImage() {
        Locale locale;
        // From API 24 the first entry of the locale list is the primary locale; older releases
        // expose only the single configuration locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = getResources().getConfiguration().getLocales();
            locale = localeList.get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }
        String currentLanguage = locale.getLanguage() + "-" + locale.getCountry();
        String usLanguage = Locale.US.getLanguage() + "-" + Locale.US.getCountry();
        String chinaLanguage = Locale.CHINA.getLanguage() + "-" + Locale.CHINA.getCountry();
        // Matching also uses the language prefix, so "zh-TW" picks the Chinese image; every other
        // language, such as "fr-FR", gets the English image just like "en-GB".
        if (currentLanguage.equals(chinaLanguage) || currentLanguage.startsWith("zh")) {
            ivNettip.setImageResource(R.mipmap.ic_longclick);
        } else if (currentLanguage.equals(usLanguage) || currentLanguage.startsWith("en")) {
            ivNettip.setImageResource(R.mipmap.ic_longclick_en);
        } else {
            ivNettip.setImageResource(R.mipmap.ic_longclick_en);
        }
    }

    /**
     * 监听退出按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Same exit path as the back icon: when a robot was already added, FindRobotActivity
            // is opened before this screen closes.
            if (isSeted) {
                FindRobotActivity.jump(OneStepAddRobotActivity.this);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.tv_next_step,R.id.ll_select_setnet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: //退出
                if (isSeted) {
                    FindRobotActivity.jump(OneStepAddRobotActivity.this);
                }
                finish();
                break;
            case R.id.tv_next_step: //下一步
                // Not selected means the checkbox is unticked, so the tap is ignored.
                if (!tvNextStep.isSelected()) {
                    return;
                }
                if (mBluetoothAdapter == null) {
                    ToastUtils.showMessage(R.string.string_blusetooth_error);
                    finish();
                    return;
                }
                // Set before enabling so the STATE_ON callback knows the user asked to continue.
                isclick = true;
                if (!mBluetoothAdapter.isEnabled()) {
                    // Returns without navigating; the flow resumes in onStateChanged when the
                    // adapter reports STATE_ON.
                    mBluetoothAdapter.enable();
                    return;
                }
                startActivity(new Intent(OneStepAddRobotActivity.this, BluetoothSetNetActivity.class));
                finish();
                break;
                case R.id.ll_select_setnet:
                    // Tapping anywhere on the row toggles the checkbox, whose listener then
                    // updates the next button.
                    cbSetnet.setChecked(!cbSetnet.isChecked());
        }
    }

    public boolean checkLocationEnabled() {
        int locationMode = 0;
        try {
            // A missing setting counts as location off; LOCATION_MODE_OFF is the only value
            // treated as disabled, and every other mode counts as on.
            locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * Routes rather than reports: with location on it goes straight to the permission request,
     * otherwise it shows the dialog leading to location settings.
     */
    public void isLocationEnabled() {
        if (checkLocationEnabled()) {
            requestPers();
        } else {
            showLocationDialog();
        }
    }

    private void showLocationDialog() {
        DialogUtils.showSimpleDialog(this, R.string.permission_request, R.string.permission_location_tip, R.string.go_set, R.string.cancel,
                (dialog, which) -> {
                    dialog.dismiss();
                    Intent localIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Request code 3 brings the user back through onActivityResult to re-check the
                    // location mode.
                    startActivityForResult(localIntent, 3);
                },
                (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
    }

    private void requestPers() {
        // RxPermissions emits true only when both permissions are granted; a denial leads to the
        // settings dialog, while a grant needs no further action.
        new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION

        ).subscribe(aBoolean -> {
            if (!aBoolean) {
                showDenyPermissionTipDialog();
            }
        });

    }

    /**
     * 显示权限被拒绝后提示对话框
     */
    public void showDenyPermissionTipDialog() {
        DialogUtils.showSimpleDialog(this, R.string.permission_request, R.string.permission_open_tip, R.string.go_set, R.string.cancel,
                (dialog, which) -> {
                    dialog.dismiss();
                    Intent localIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    // Request code 2 makes onActivityResult ask for the permissions again after
                    // the user returns from the app's settings page.
                    startActivityForResult(localIntent, 2);
                },
                (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; the state is simply tested again, which can reopen the
        // same dialog if nothing changed.
        if (requestCode == 2) {
            requestPers();
        } else if (requestCode == 3) {
            isLocationEnabled();
        }
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {

    }

    @Override
    public void onStateChanged(int curState) {
        if (curState == BluetoothAdapter.STATE_ON) {
            ToastUtils.showMessage(R.string.string_bluetooth_opened);
            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
            // Waits 1000 ms after the adapter reports on before opening the network-setup screen,
            // and only if the user had tapped next.
            mCompositeDisposable.add(Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(@NonNull Long aLong) throws Exception {
                    if (isclick) {
                        startActivity(new Intent(OneStepAddRobotActivity.this, BluetoothSetNetActivity.class));
                        finish();
                    }
                }
            }));
        } else if (curState == BluetoothAdapter.STATE_OFF) {
            Logger.e("蓝牙已关闭");
        }
    }

    @Override
    public void onScanFinish() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver created in initView.
        unregisterReceiver(mBluetoothReceiver);
    }
}
