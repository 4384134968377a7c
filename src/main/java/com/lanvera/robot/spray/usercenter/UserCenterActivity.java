/*
 * Shows the signed-in account's profile and lets the user change nickname, phone number and
 * password, open the share screens, or sign out. Each edit dialog validates its input, dismisses
 * itself and passes a prepared call to request(). request() shows a loading dialog, toasts the
 * server's detail, and reloads the profile through getUserInfo on code 2000. getUserInfo writes
 * the returned phone number into NaviApplication.CLOUND_PHONENUM and preferences, and the password
 * change and sign-out calls read that value. One downTimer field drives the resend countdown on
 * the phone dialog's code button.
 */
package com.lanvera.robot.spray.usercenter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.login.PwdLoginActivity;
import com.lanvera.robot.spray.usercenter.entity.UserCenterEntity;
import com.lanvera.robot.spray.usercenter.entity.UserCenterInfo;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.RSAUtils;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.VerifyUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;

import java.security.PublicKey;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人中心：资料、修改昵称/手机号/密码、我的分享、退出登录
 */
public class UserCenterActivity extends BaseActivity {

    /**
     * Key text that RSAUtils.keyStrToPublicKey turns into a PublicKey each time a password change
     * is submitted; all three password fields are encrypted with it.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDwc26Rs/ZwKPdccGDZAPmJYA3RbNkGhDO/FXz8G9gRNyCGjPZq5oGRTotdd/kqhQmFjMk65bNZOJ8KmGTkhrPDKjVqbKm4144m4WmkZMC14QS9DzBNFPK7RYh9cyIIKl774job36hu27NDkwoBLhiX4YV0blKVyeEYP+aUtqi9PwIDAQAB";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.ig_avger)
    ImageView igAvger;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_nikename)
    TextView tvNikename;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_exit_login)
    TextView tvExitLogin;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_changpwd)
    LinearLayout llChangpwd;
    @BindView(R.id.ll_myshare)
    LinearLayout llMyshare;

    /**
     * Holds only the most recent countdown; it is cancelled when the phone dialog is dismissed and
     * when the activity is destroyed.
     */
    private CountDownTimer downTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_white));
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(R.string.usercenter);
        // Shows the cached phone number at once, so the row is not blank while getUserInfo is
        // still in flight.
        tvPhonenum.setText(NaviApplication.CLOUND_PHONENUM);
        getUserInfo();
    }

    /**
     * Builds the cloud API service; every request on this screen goes to CLOUND_APP_BASE_URL.
     */
    private HttpService cloud() {
        return HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        cloud().getUserInfo(NaviApplication.CLOUND_USER_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserCenterEntity>() {
                    @Override
                    public void onSuccess(UserCenterEntity entity) {
                        // A code-2000 response that has no data falls through to the else branch,
                        // which only shows its detail text.
                        if (entity != null && entity.getCode() == 2000 && entity.getData() != null) {
                            showUserInfo(entity.getData());
                        } else if (entity != null) {
                            ToastUtils.showMessage(entity.getDetail());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(errorMsg);
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    private void showUserInfo(UserCenterInfo info) {
        tvUsername.setText(info.getUsername());
        tvNikename.setText(info.getNick_name());
        tvPhonenum.setText(info.getMobile());
        // 手机号改过后, 改密码和退出登录要用新号码
        NaviApplication.CLOUND_PHONENUM = info.getMobile();
        // Also persisted under "clound_mobile", the same key that logout clears.
        SharedPreferenceUtil.getInstance(this).putString("clound_mobile", info.getMobile());
        tvEmail.setText(info.getEmail());
        // When the avatar URL is empty, the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(info.getAvatar())) {
            Glide.with(this).load(info.getAvatar()).into(igAvger);
        }
    }

    /**
     * One handler serves every listed view by switching on its id; a tap on the avatar does
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.ig_avger, R.id.tv_exit_login, R.id.ll_nickname, R.id.ll_phone, R.id.ll_changpwd, R.id.ll_myshare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ig_avger:
                // 服务端没有上传头像的接口，头像只做显示
                break;
            case R.id.tv_exit_login:
                showExitDialog();
                break;
            case R.id.ll_nickname:
                showNickDialog();
                break;
            case R.id.ll_phone:
                showPhoneDialog();
                break;
            case R.id.ll_changpwd:
                showPwdDialog();
                break;
            case R.id.ll_myshare:
                startActivity(new Intent(this, MyShareActivity.class));
                break;
        }
    }

    /**
     * 修改昵称
     */
    private void showNickDialog() {
        OptionMaterialDialog dialog = new OptionMaterialDialog(this);
        dialog.setTitle(R.string.string_nickname).setContentView(R.layout.layout_user_nickname);
        EditText etNickname = dialog.getCustomView(R.id.et_nickname);
        // Starts from the nickname currently shown, so the user edits it rather than retyping it.
        etNickname.setText(tvNikename.getText());
        dialog.setNegativeButton(getString(R.string.cancel), v -> dialog.dismiss())
                .setPositiveButton(getString(R.string.confirm), v -> {
                    String nick = etNickname.getText().toString().trim();
                    if (TextUtils.isEmpty(nick)) {
                        ToastUtils.showMessage(R.string.string_nickname_noempty);
                        return;
                    }
                    // Length counts Java chars, so 16 characters pass and 17 are rejected; on
                    // either error the dialog stays open, because dismiss is reached only after
                    // both checks pass.
                    if (nick.length() > 16) {
                        ToastUtils.showMessage(R.string.stirng_nick_length);
                        return;
                    }
                    dialog.dismiss();
                    request(cloud().changeNick(nick, NaviApplication.CLOUND_USER_ID));
                }).show();
    }

    /**
     * 修改绑定手机号：先取验证码，再提交新号码和验证码
     */
    private void showPhoneDialog() {
        OptionMaterialDialog dialog = new OptionMaterialDialog(this);
        dialog.setTitle(R.string.string_new_phonenum).setContentView(R.layout.layout_user_phone);
        EditText etPhone = dialog.getCustomView(R.id.et_new_phonenum);
        EditText etCode = dialog.getCustomView(R.id.et_code);
        TextView tvGetcode = dialog.getCustomView(R.id.tv_getcode);
        // The button's selected state marks a running countdown: countDown sets it and the timer's
        // onFinish clears it.
        tvGetcode.setOnClickListener(v -> {
            // 倒计时中不能重复获取
            if (tvGetcode.isSelected()) {
                return;
            }
            String phone = etPhone.getText().toString().trim();
            if (!VerifyUtils.isMobile(phone)) {
                return;
            }
            getSmsCode(phone, tvGetcode);
        });
        dialog.setNegativeButton(getString(R.string.cancel), v -> dialog.dismiss())
                .setPositiveButton(getString(R.string.confirm), v -> {
                    String phone = etPhone.getText().toString().trim();
                    String code = etCode.getText().toString().trim();
                    // If either the phone number or the code is invalid, the dialog stays open and
                    // nothing is sent.
                    if (!VerifyUtils.isMobile(phone) || !VerifyUtils.isAuthCode(code)) {
                        return;
                    }
                    dialog.dismiss();
                    request(cloud().changePhone(phone, code, NaviApplication.CLOUND_USER_ID));
                })
                .setOnDismissListener(d -> {
                    // Dismissing the dialog stops the countdown, so no further ticks write to the
                    // button of a closed dialog.
                    if (downTimer != null) {
                        downTimer.cancel();
                    }
                }).show();
    }

    private void getSmsCode(String phone, TextView tvGetcode) {
        // Type "4" is the code type of a phone-number change ("3" is a password reset).
        cloud().getSmsCode(phone, "4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        if (entity != null) {
                            ToastUtils.showMessage(entity.getDetail());
                            if (entity.getCode() == 2000) {
                                // The countdown starts only after the server accepts the request;
                                // after a failure the button can be tapped again at once.
                                countDown(tvGetcode);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        ToastUtils.showMessage(msg);
                    }
                });
    }

    private void countDown(TextView tvGetcode) {
        // Runs 60 000 ms with a tick every 1 000 ms; the integer division truncates, so 59 999 ms
        // left is shown as "59s".
        downTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetcode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetcode.setSelected(false);
                tvGetcode.setText(R.string.string_getcode);
            }
        };
        downTimer.start();
        // Marked selected right after starting, so further taps return early in the click
        // listener.
        tvGetcode.setSelected(true);
    }

    /**
     * 修改密码：旧密码、新密码、确认密码都用公钥加密后提交
     */
    private void showPwdDialog() {
        OptionMaterialDialog dialog = new OptionMaterialDialog(this);
        dialog.setTitle(R.string.string_changepwd).setContentView(R.layout.layout_user_pwd);
        EditText etOld = dialog.getCustomView(R.id.et_old_pwd);
        EditText etNew = dialog.getCustomView(R.id.et_new_pwd);
        EditText etConfirm = dialog.getCustomView(R.id.et_confirm_pwd);
        dialog.setNegativeButton(getString(R.string.cancel), v -> dialog.dismiss())
                .setPositiveButton(getString(R.string.confirm), v -> {
                    String oldPwd = etOld.getText().toString().trim();
                    String newPwd = etNew.getText().toString().trim();
                    String confirmPwd = etConfirm.getText().toString().trim();
                    // VerifyUtils decides the accepted password format; the confirmation only has
                    // to equal the trimmed new password exactly.
                    if (!VerifyUtils.isPassWord(oldPwd) || !VerifyUtils.isPassWord(newPwd)) {
                        return;
                    }
                    if (!newPwd.equals(confirmPwd)) {
                        ToastUtils.showMessage(R.string.string_pwd_not_same);
                        return;
                    }
                    dialog.dismiss();
                    // One key encrypts all three fields; getBytes uses the platform default
                    // charset, which is UTF-8 on Android.
                    PublicKey publicKey = RSAUtils.keyStrToPublicKey(PUBLIC_KEY);
                    // The account is identified by CLOUND_PHONENUM, which showUserInfo keeps
                    // current after a phone change.
                    request(cloud().modifyPwd(NaviApplication.CLOUND_PHONENUM,
                            RSAUtils.encryptDataByPublicKey(oldPwd.getBytes(), publicKey),
                            RSAUtils.encryptDataByPublicKey(newPwd.getBytes(), publicKey),
                            RSAUtils.encryptDataByPublicKey(confirmPwd.getBytes(), publicKey)));
                }).show();
    }

    /**
     * 提交修改：提示服务端信息，成功后刷新资料
     */
    private void request(Observable<BaseResultEntity> observable) {
        // Shown before subscribing; both observer branches hide it.
        LoadingDialogUtils.showDialog(mActivity);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        LoadingDialogUtils.hideDialog(mActivity);
                        if (entity != null) {
                            ToastUtils.showMessage(entity.getDetail());
                            // Only code 2000 reloads the profile, which refreshes the views and
                            // the stored phone number.
                            if (entity.getCode() == 2000) {
                                getUserInfo();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        LoadingDialogUtils.hideDialog(mActivity);
                        ToastUtils.showMessage(msg);
                    }
                });
    }

    private void showExitDialog() {
        OptionMaterialDialog dialog = new OptionMaterialDialog(this);
        dialog.setMessage(R.string.string_exit_login_tip)
                .setNegativeButton(getString(R.string.cancel), v -> dialog.dismiss())
                .setPositiveButton(getString(R.string.string_exit_login), v -> {
                    dialog.dismiss();
                    exitLogin();
                }).show();
    }

    /**
     * 退出登录：注销推送 token，清除云端账号信息，回到登录页
     */
    private void exitLogin() {
        // Removes the device token on the server first; sign-out goes ahead whether that call
        // succeeds or fails.
        cloud().deleteUserDeviceToken(NaviApplication.CLOUND_PHONENUM, NaviApplication.DEVICE_TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        logout();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        Logger.e(msg);
                        logout();
                    }
                });
    }

    private void logout() {
        // Blanks the stored login values and their in-memory copies in NaviApplication before
        // PwdLoginActivity.logout takes over.
        SharedPreferenceUtil.getInstance(this).putString("logintype", "");
        SharedPreferenceUtil.getInstance(this).putString("login_token_clound", "");
        SharedPreferenceUtil.getInstance(this).putString("clound_userid", "");
        SharedPreferenceUtil.getInstance(this).putString("clound_mobile", "");
        NaviApplication.LOGIN_TOKEN_CLOUND = "";
        NaviApplication.CLOUND_USER_ID = "";
        NaviApplication.CLOUND_PHONENUM = "";
        NaviApplication.ROBOT_MAC_ADDRESS = "";
        PwdLoginActivity.logout(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep ticking after the activity is gone.
        if (downTimer != null) {
            downTimer.cancel();
        }
        super.onDestroy();
    }
}
