/*
 * Settings screen that shows the robot's demo-mode, detection and ozone flags as switches and
 * changes them through HTTP calls. initView sets the title and hides the optional rows. Each
 * onResume re-syncs the light and disinfect switches from the application-wide
 * NaviApplication.demo_mode and reads the detection flag from the server. A row tap sends the
 * inverse of its switch's current state through setDemoMode, setBodyCheck or setO3Shield. The
 * switches change only in the response callbacks, which run on the main thread. Light and
 * disinfect share one server value, so switching one on switches the other off.
 */
package com.lanvera.robot.spray.module.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.settings.entity.BodyCheckEntity;
import com.lanvera.robot.spray.module.settings.entity.O3ShieldEntity;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.LogUtil;
import com.lanvera.robot.spray.utils.ThrowableUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.CommonSwitch;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DemoAndTestActivity extends BaseActivity {
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.switch_light)
    CommonSwitch switchLight;
    @BindView(R.id.switch_disinfect)
    CommonSwitch switchDisinfect;
    @BindView(R.id.switch_ozone)
    CommonSwitch switchOzone;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_light_swith)
    LinearLayout llLightSwith;
    /**
     * Created on the first blocked light tap and reused for later ones.
     */
    private OptionMaterialDialog lightTipDialog;
    @BindView(R.id.ll_ozone_shielding)
    LinearLayout llOzoneShielding;
    @BindView(R.id.switch_detection)
    CommonSwitch switchDetection;
    /**
     * 0未开启 1开启
     */
    private int check = 1;
    @BindView(R.id.ll_detection_swith)
    LinearLayout llDetectionSwith;
    @BindView(R.id.ll_disinfection_swith)
    LinearLayout llDisinfectionSwith;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demo_and_test;
    }

    @Override
    protected void initView() {
        tvCommonTitle.setText(getString(R.string.demo_mode));
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        // Each switch gets a listener that returns true and is made non-clickable. onViewClicked
        // acts only on the row ids, so state changes come through row taps.
        switchOzone.setListener(() -> {
            return true;
        });
        switchOzone.setClickable(false);
        switchLight.setListener(() -> {
            return true;
        });
        switchLight.setClickable(false);
        switchDetection.setListener(() -> {
            return true;
        });
        switchDetection.setClickable(false);
        // The literals never match, so only the last branch runs: every optional row
        // (light, detection, ozone) is hidden here.
        if (TextUtils.equals("xiaodu", "penguin")){
            llLightSwith.setVisibility(View.GONE);
            llDetectionSwith.setVisibility(View.GONE);
            llOzoneShielding.setVisibility(View.VISIBLE);
        }else if (TextUtils.equals("xiaodu", "uvdr")){
            llLightSwith.setVisibility(View.VISIBLE);
            llDetectionSwith.setVisibility(View.VISIBLE);
            llOzoneShielding.setVisibility(View.GONE);
        }else {
            llLightSwith.setVisibility(View.GONE);
            llDetectionSwith.setVisibility(View.GONE);
            llOzoneShielding.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setSwithch();
        // As in initView, these two literals differ, so the ozone state is not read here.
        // geto3Shield runs only after a successful setO3Shield.
        if (TextUtils.equals("xiaodu", "penguin")){
            geto3Shield();
        }
        getbodyCheck();
    }

    /**
     * Shows the loading dialog and hides it in both callbacks. Only a response with code 2000
     * updates check and the switch. For example, is_body_check 1 turns the switch on, and 0 or any
     * other value turns it off. Any other code, or a failure, leaves the switch as it was.
     */
    private void getbodyCheck() {
        LoadingDialogUtils.showDialog(DemoAndTestActivity.this);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL).getbodyCheck()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BodyCheckEntity>() {
                    @Override
                    public void onSuccess(BodyCheckEntity entity) {
                        LoadingDialogUtils.hideDialog(DemoAndTestActivity.this);
                        if (entity != null) {
                            if (entity.getCode() == 2000) {
                                check = entity.getIs_body_check();
                                if (check == 1) {
                                    switchDetection.setChecked(true);
                                } else {
                                    switchDetection.setChecked(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        LoadingDialogUtils.hideDialog(DemoAndTestActivity.this);
                        Logger.e(throwable.toString());
                    }
                });
    }

    /**
     * Runs without a loading dialog. With code 2000 the switch is on only when o3_shield equals 1.
     * On failure the message is toasted and the switch is forced off.
     */
    private void geto3Shield() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL).getO3Shield(NaviApplication.vehicle_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<O3ShieldEntity>() {
                    @Override
                    public void onSuccess(O3ShieldEntity entity) {
                        if (entity != null) {
                            if (entity.getCode() == 2000) {
                                switchOzone.setChecked(entity.getO3_shield() == 1);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        Logger.d(throwable.toString());
                        ToastUtils.showMessage(message);
                        switchOzone.setChecked(false);
                    }
                });
    }

    /**
     * Maps the application-wide demo_mode to the two switches: 1 turns on light only, 2 turns on
     * disinfect only, and any other value, such as 0, turns both off. setDemoMode's failure path
     * also calls it to roll the switches back.
     */
    private void setSwithch() {
        Logger.e("NaviApplication.demo_mode=" + NaviApplication.demo_mode);
        if (NaviApplication.demo_mode == 1) {
            switchLight.setChecked(true);
            switchDisinfect.setChecked(false);
        } else if (NaviApplication.demo_mode == 2) {
            switchLight.setChecked(false);
            switchDisinfect.setChecked(true);
        } else {
            switchLight.setChecked(false);
            switchDisinfect.setChecked(false);
        }
    }

    /**
     * The switch ids are bound too, but they have no case here and fall into default. Because
     * switches change only in response callbacks, each row tap requests the inverse of what its
     * switch showed at tap time.
     */
    @OnClick({R.id.iv_back, R.id.switch_light, R.id.ll_light_swith, R.id.switch_disinfect, R.id.ll_disinfection_swith, R.id.switch_ozone, R.id.ll_ozone_shielding, R.id.switch_detection, R.id.ll_detection_swith})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_detection_swith:
                if (switchDetection.isChecked()) {
                    setBodyCheck(0);
                } else {
                    setBodyCheck(1);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_light_swith:
                // With a non-empty ROBOT_MAC_ADDRESS and light off, a tap shows the tip dialog and
                // sends no request. Turning light off still sends 0.
                if (!TextUtils.isEmpty(NaviApplication.ROBOT_MAC_ADDRESS) && !switchLight.isChecked()) {
                    showLightTipDialog();
                    break;
                }
                if (switchLight.isChecked()) {
                    setDemoMode(0);
                } else {
                    setDemoMode(1);
                }
                break;
            case R.id.ll_ozone_shielding:
                if (switchOzone.isChecked()) {
                    setO3Shield(0);
                } else {
                    setO3Shield(1);
                }
                break;
            // On sends 0, which clears both switches. Off sends 2, which on success also turns
            // light off.
            case R.id.ll_disinfection_swith:
                if (switchDisinfect.isChecked()) {
                    setDemoMode(0);
                } else {
                    setDemoMode(2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog object is built once, but its title, message and button are set again on every
     * call. Confirm only dismisses it, and taps outside do not close it.
     */
    private void showLightTipDialog() {
        if (lightTipDialog == null) {
            lightTipDialog = new OptionMaterialDialog(DemoAndTestActivity.this);

        }
        lightTipDialog.setTitle(getString(R.string.string_light_close_tip_title))
                .setMessage(getString(R.string.string_light_close_content))
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.confirm), v -> {
                    lightTipDialog.dismiss();
                }).setCanceledOnTouchOutside(false).show();
    }

    /**
     * Success toasts the server's detail for any code, but only code 2000 moves the switch to the
     * requested value. For example, a request of 1 answered with 2000 turns the switch on, while 1
     * answered with another code leaves it unchanged.
     */
    private void setBodyCheck(int is_body_check) {
        LoadingDialogUtils.showDialog(DemoAndTestActivity.this);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL).setbodyCheck(is_body_check)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {

                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        LoadingDialogUtils.hideDialog(DemoAndTestActivity.this);
                        if (entity != null) {
                            ToastUtils.showMessage(entity.getDetail());
                            if (entity.getCode() == 2000) {
                                if (is_body_check==0){
                                    switchDetection.setChecked(false);
                                }else {
                                    switchDetection.setChecked(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        LoadingDialogUtils.hideDialog(DemoAndTestActivity.this);
                        Logger.e("is_body_check="+is_body_check);
                        LogUtil.e(throwable.toString());
                        // On failure the switch keeps the previous state, the opposite of the
                        // requested one.
                        if (is_body_check==1){
                            switchDetection.setChecked(false);
                        }else {
                            switchDetection.setChecked(true);
                        }
                        // Only HTTP errors are toasted; other failures are just logged.
                        if (ThrowableUtils.isHttpException(throwable)) {
                            ToastUtils.showMessage(ThrowableUtils.getThrowable(throwable));
                        }
                    }
                });
    }

    /**
     * Has no loading dialog. With code 2000 it re-reads the flag through geto3Shield instead of
     * setting the switch itself, so the switch shows the server's stored value. On failure the
     * switch is left unchanged.
     */
    private void setO3Shield(int o3Shield) {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL).SetO3Shield(NaviApplication.vehicle_id, o3Shield)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        if (entity != null) {
                            ToastUtils.showMessage(entity.getDetail());
                            if (entity.getCode() == 2000) {
                                geto3Shield();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        Logger.d(throwable.toString());
                        ToastUtils.showMessage(message);
                    }
                });
    }

    /**
     * On success with code 2000, both switches are set from the requested mode. On failure,
     * setSwithch restores them from NaviApplication.demo_mode.
     */
    private void setDemoMode(int demo_mode) {
        LoadingDialogUtils.showDialog(DemoAndTestActivity.this);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL).setDemoMode(NaviApplication.vehicle_id, demo_mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        LoadingDialogUtils.hideDialog(DemoAndTestActivity.this);
                        if (entity != null) {
                            // Unlike setBodyCheck, the detail is toasted only when the code is
                            // 2000.
                            if (entity.getCode() == 2000) {
                                ToastUtils.showMessage(entity.getDetail());
                                if (demo_mode == 1) {
                                    switchLight.setChecked(true);
                                    switchDisinfect.setChecked(false);
                                } else if (demo_mode == 2) {
                                    switchLight.setChecked(false);
                                    switchDisinfect.setChecked(true);
                                } else {
                                    switchLight.setChecked(false);
                                    switchDisinfect.setChecked(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        LoadingDialogUtils.hideDialog(DemoAndTestActivity.this);
                        LogUtil.d(throwable.toString());
                        setSwithch();
                        ToastUtils.showMessage(message);
                    }
                });
    }


}
