/*
 * Lets a user sign in with a username and password. initView builds the clickable consent text and
 * limits which characters the password field accepts. userNameChanged keeps the clear and show
 * icons and the login button's selected state in step with the two fields, and onViewClicked
 * routes every tap. A login tap goes ahead only when the button is selected and the consent box is
 * checked; the password is then RSA-encrypted and posted. On success the token and user fields are
 * written both to shared preferences and to static NaviApplication fields, then a second request
 * registers the device token. Whether that second request succeeds or fails, the screen opens
 * FindRobotActivity and finishes.
 */
package com.lanvera.robot.spray.module.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.BaseAppManager;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.login.entity.LoginResultEntity;
import com.lanvera.robot.spray.module.main.FindRobotActivity;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.RSAUtils;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.VerifyUtils;
import com.lanvera.robot.spray.utils.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.security.PublicKey;

/**
 * 使用用户名和密码登录
 */
public class PwdLoginActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.ig_clear)
    ImageView igClear;
    @BindView(R.id.ll_username)
    LinearLayout llUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.login)
    TextView tvlogin;
    @BindView(R.id.tv_codelogin)
    TextView tvCodelogin;
    @BindView(R.id.tv_forgetpwd)
    TextView tv_forgetpwd;
    @BindView(R.id.ig_clear_pwd)
    ImageView ig_clear_pwd;
    @BindView(R.id.ig_show_pwd)
    CheckBox ig_show_pwd;
    /**
     * Consent checkbox: loginWithPwd refuses to send anything while it is unchecked, and tapping
     * the first part of tv_logintip toggles it.
     */
    @BindView(R.id.ig_check)
    CheckBox ig_check;
    /**
     * Shows the consent sentence assembled by settext.
     */
    @BindView(R.id.tv_logintip)
    TextView tv_logintip;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;

    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTransparent(this);
        // Light status-bar mode and transparency are set first, then the bar is painted solid
        // white.
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_white));
    }
    /**
     * Builds one spannable from three clickable pieces and a plain joining word. Each piece gets a
     * ClickableSpan and a colour span covering its whole length, then the result is set on
     * tv_logintip.
     */
    private void settext(){
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder("");
        SpannableString spannable = new SpannableString(getString(R.string.str_readed));
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Only this first piece overrides updateDrawState, so only it loses the underline;
                // the two policy links keep the default link underline.
                ds.setUnderlineText(false); // 去除下划线
            }
            @Override
            public void onClick(View widget) {
                // Tapping the "read" text flips the consent box exactly as tapping the box would.
                if(ig_check.isChecked()){
                    ig_check.setChecked(false);
                }else{
                    ig_check.setChecked(true);
                }

            }
        }, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#8a000000")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentBuilder.append(spannable);

        spannable = new SpannableString(getString(R.string.str_policy_two));
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(PwdLoginActivity.this, PolicyWebActivity.class);
                // The "flag" extra tells PolicyWebActivity which document to open: "agreement"
                // here, "policy" for the next link.
                intent.putExtra("flag", "agreement");
                startActivity(intent);
            }
        }, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2F8B99")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentBuilder.append(spannable);

        // The joining word is appended as plain text, so it has no click handler and takes the
        // TextView's own colour.
        contentBuilder.append(getString(R.string.str_and));
        spannable = new SpannableString(getString(R.string.str_policy_three));
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(PwdLoginActivity.this, PolicyWebActivity.class);
                intent.putExtra("flag", "policy");
                startActivity(intent);
            }
        }, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2f8b99")), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentBuilder.append(spannable);

        // Without a LinkMovementMethod, the ClickableSpans above would never receive taps.
        tv_logintip.setMovementMethod(new LinkMovementMethod());
        tv_logintip.setText(contentBuilder);
        // A transparent highlight keeps a tapped link from flashing a coloured background.
        tv_logintip.setHighlightColor(ContextCompat.getColor(NaviApplication.getContext(), R.color.transparent));
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        settext();
        // The show-password checkbox switches the field between plain text and masked dots.
        ig_show_pwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // 显示明文密码
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                // 显示密文密码
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        // Typed password characters are limited to ASCII letters, digits and the symbols listed
        // below, so keys such as space are rejected.
        etPwd.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                String str = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*()_+{}|:?\"<>/.,';\\][=-`";
                return str.toCharArray();
            }
            @Override
            public int getInputType() {
                // Overridden so the soft keyboard offers a text password layout, not the numeric
                // one a DigitsKeyListener would otherwise report.
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
    }

    /**
     * Runs after every edit of either field, keeping the icons and the login button's state
     * current.
     */
    @OnTextChanged(value = {R.id.et_username, R.id.et_pwd}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void userNameChanged() {
        // Reapplies the masking that matches ig_show_pwd after each edit, so the field always
        // agrees with the checkbox.
        if(ig_show_pwd.isChecked()){
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        String username = etUsername.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            igClear.setVisibility(View.GONE);
        } else {
            // The cursor is left where the user placed it.
            igClear.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(pwd)) {
            ig_clear_pwd.setVisibility(View.GONE);
            ig_show_pwd.setVisibility(View.GONE);
        } else {
            // Puts the cursor at the trimmed length: for "ab12 " that is 4, before the trailing
            // space.
            etPwd.setSelection(etPwd.getText().toString().trim().length());
            ig_clear_pwd.setVisibility(View.VISIBLE);
            ig_show_pwd.setVisibility(View.VISIBLE);
        }
        // The login button's selected state is set only when both trimmed fields are non-empty;
        // onViewClicked treats it as the enabled flag.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
            tvlogin.setSelected(true);
        } else {
            tvlogin.setSelected(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.ig_clear, R.id.login, R.id.tv_codelogin, R.id.tv_forgetpwd, R.id.ig_clear_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ig_clear:
                etUsername.setText("");
                break;
            case R.id.ig_clear_pwd:
                etPwd.setText("");
                break;
            case R.id.login:
                // Taps on an unselected button are ignored, so no request is sent while a field is
                // empty.
                if (!tvlogin.isSelected()) {
                    return;
                }
                loginWithPwd("1");
                break;
            case R.id.tv_codelogin:
                // Finishing here keeps Back on the code-login screen from returning to this one.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.tv_forgetpwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
        }
    }
    /**
     * 密码登录逻辑
     */
    public void loginWithPwd(String loginType) {
        // Checks run in a fixed order: consent first, then VerifyUtils.isPassWord. A failed
        // password check returns without a request, and this method shows no message of its own.
        if(!ig_check.isChecked()){
            ToastUtils.showMessage(R.string.str_notread_login_tip);
            return;
        }
        // The username field's text is what the request sends as the phone number argument.
        String phoneNum = etUsername.getText().toString().trim();
        String password = etPwd.getText().toString().trim();
        if (!VerifyUtils.isPassWord(password)) {
            return;
        }
        String pubkey="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDwc26Rs/ZwKPdccGDZAPmJYA3RbNkGhDO/FXz8G9gRNyCGjPZq5oGRTotdd/kqhQmFjMk65bNZOJ8KmGTkhrPDKjVqbKm4144m4WmkZMC14QS9DzBNFPK7RYh9cyIIKl774job36hu27NDkwoBLhiX4YV0blKVyeEYP+aUtqi9PwIDAQAB";
        // The embedded base64 key text is parsed into a PublicKey. The password bytes, in the
        // platform default charset, are encrypted with it, so the request carries pwdResult
        // instead of the typed password.
        PublicKey publicKey = RSAUtils.keyStrToPublicKey(pubkey);
        String pwdResult = RSAUtils.encryptDataByPublicKey(password.getBytes(), publicKey);
        // The loading dialog is shown before the request and hidden in both onSuccess and
        // onFailure.
        LoadingDialogUtils.showDialog(mActivity);
        // The request runs on the io scheduler, while the callbacks come back on the main thread
        // because they touch views and dialogs.
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .loginCloudWithPwd(phoneNum,pwdResult,loginType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginResultEntity>() {
                    @Override
                    public void onSuccess(LoginResultEntity result) {
                        LoadingDialogUtils.hideDialog(mActivity);
                        if(result!=null){
                            // Only code 2000 counts as success; any other code toasts the server's
                            // detail text. A 2000 result with null data does nothing further, and
                            // the screen stays open.
                            if(result.getCode()==2000){
                                if(result.getData()!=null){
                                    String token=result.getData().getToken();
                                    SharedPreferenceUtil.getInstance(PwdLoginActivity.this).putString("logintype","1");
                                    SharedPreferenceUtil.getInstance(PwdLoginActivity.this).putString("login_token_clound",token);
                                    SharedPreferenceUtil.getInstance(PwdLoginActivity.this).putString("clound_userid",result.getData().getUser_info().getUser_id());
                                    SharedPreferenceUtil.getInstance(PwdLoginActivity.this).putString("clound_mobile",result.getData().getUser_info().getMobile());
                                    // Values are saved to preferences and also copied into static
                                    // fields; setUserDeviceToken reads CLOUND_PHONENUM from these
                                    // fields.
                                    NaviApplication.LOGIN_TOKEN_CLOUND=token;
                                    NaviApplication.CLOUND_USER_ID=result.getData().getUser_info().getUser_id();
                                    NaviApplication.CLOUND_PHONENUM=result.getData().getUser_info().getMobile();
                                    Logger.e("CLOUND_USER_ID="+result.getData().getUser_info().getUser_id());
                                    // Called only after the static fields above are set, because
                                    // the follow-up request sends NaviApplication.CLOUND_PHONENUM.
                                    setUserDeviceToken();
                                }
                            }else{
                                ToastUtils.showMessage(result.getDetail());
                            }
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(mActivity);
                        Logger.e(e.toString());
                        // Every transport failure shows the same login-failed text; errorMsg is
                        // not shown to the user.
                        ToastUtils.show2sMessage(getString(R.string.string_login_failed));
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_login;
    }

    /**
     * Registers NaviApplication.DEVICE_TOKEN for the logged-in phone number along with the app
     * type string. Both callbacks open FindRobotActivity and finish this screen, so a failure here
     * does not block entering the app.
     */
    private void setUserDeviceToken() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .setUserDeviceToken(NaviApplication.CLOUND_PHONENUM,NaviApplication.DEVICE_TOKEN,RobotShowManager.getAppTypeStr())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResult) {
                        if(baseResult!=null){
                            Logger.e(baseResult.getDetail());
                        }
                        FindRobotActivity.jump(PwdLoginActivity.this);
                        finish();
                    }
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        FindRobotActivity.jump(PwdLoginActivity.this);
                        finish();
                        Logger.e(errorMsg);
                    }
                });
    }

    /**
     * Opens a fresh login screen, applies the slide animation, then asks BaseAppManager to finish
     * every activity it tracks.
     */
    public static void logout(Activity activity) {
        Intent intent = new Intent(activity, PwdLoginActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.left_in, R.anim.center_out);
        BaseAppManager.getInstance().finishAllActivity();
    }
}
