/*
 * Signs a user in with a phone number and an SMS code. initView loads the country table, sets the
 * dialing code and builds the clickable agreement line. One TextWatcher keeps the login button's
 * selected state, which serves as its enabled flag, in step with both fields. A code request
 * starts a 60 second countdown only on a 2000 reply. A login needs the agreement box and a valid
 * code; on success it saves the session, uploads the push token, and next() opens password setup
 * or the robot list. onDestroy stops the timer and releases the country data.
 */
package com.lanvera.robot.spray.module.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.countrypicker.Country;
import com.lanvera.robot.spray.countrypicker.Language;
import com.lanvera.robot.spray.countrypicker.PickActivity;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.login.entity.LoginResultEntity;
import com.lanvera.robot.spray.module.main.FindRobotActivity;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.VerifyUtils;
import com.lanvera.robot.spray.utils.logger.Logger;

import org.json.JSONException;

import java.io.IOException;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 使用手机号和短信验证码登录；账号与找回密码一样为 "区号 号码"，如 "+86 13800000000"
 */
public class LoginActivity extends BaseActivity {

    private TextView tvCountryCode;
    private EditText etUsername;
    private ImageView igClear;
    private EditText etCode;
    private TextView tvGetcode;
    private TextView tvLogin;
    private CheckBox igCheck;
    /**
     * The running countdown, kept so onDestroy can cancel it; countDown() replaces it on each
     * accepted code request.
     */
    private CountDownTimer downTimer;
    /**
     * Copied from the login reply and read later by next(), after the push token upload ends, to
     * choose between password setup and the robot list.
     */
    private boolean needSetPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_white));
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.iv_back);
        tvCountryCode = findViewById(R.id.tv_country_code);
        etUsername = findViewById(R.id.et_username);
        igClear = findViewById(R.id.ig_clear);
        etCode = findViewById(R.id.et_code);
        tvGetcode = findViewById(R.id.tv_getcode);
        tvLogin = findViewById(R.id.login);
        igCheck = findViewById(R.id.ig_check);
        ivBack.setVisibility(View.VISIBLE);
        // A failed load is only printed, so the screen still opens and getDefaultCode still runs
        // below.
        try {
            //加载国家码
            Country.load(this, getLanguage());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        // Must follow Country.load, since getDefaultCode scans Country.getAll() for the phone's
        // region.
        tvCountryCode.setText(getDefaultCode());
        setTipText();
    }

    /**
     * Maps the UI locale to the country list language: "zh" with region "CN" gives simplified
     * Chinese, "zh" with any other region (e.g. "TW") gives traditional, and every other language
     * gives English.
     */
    private Language getLanguage() {
        Locale locale = getResources().getConfiguration().locale;
        if ("zh".equals(locale.getLanguage())) {
            return "CN".equals(locale.getCountry()) ? Language.SIMPLIFIED_CHINESE : Language.TRADITIONAL_CHINESE;
        }
        return Language.ENGLISH;
    }

    /**
     * 按手机所在地区取区号，取不到默认 +86
     */
    private String getDefaultCode() {
        // Compares the locale's region with each entry's locale, ignoring case, and the first
        // match wins; e.g. region "US" matches an entry whose locale is "us" and returns "+"
        // followed by that entry's code.
        String country = getResources().getConfiguration().locale.getCountry();
        for (Country item : Country.getAll()) {
            if (country.equalsIgnoreCase(item.locale)) {
                return "+" + item.code;
            }
        }
        return "+86";
    }

    /**
     * 协议提示：用户协议、隐私政策可点击查看
     */
    private void setTipText() {
        // The text is str_readed, then the agreement link, then str_and, then the policy link;
        // each link gets a click span and a color span over its full length.
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.str_readed));
        SpannableString agreement = new SpannableString(getString(R.string.str_policy_two));
        agreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the user agreement; PolicyWebActivity shows it for any flag other than
                // "policy".
                startActivity(new Intent(LoginActivity.this, PolicyWebActivity.class).putExtra("flag", "agreement"));
            }
        }, 0, agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setSpan(new ForegroundColorSpan(Color.parseColor("#2F8B99")), 0, agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(agreement).append(getString(R.string.str_and));
        SpannableString policy = new SpannableString(getString(R.string.str_policy_three));
        policy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(LoginActivity.this, PolicyWebActivity.class).putExtra("flag", "policy"));
            }
        }, 0, policy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        policy.setSpan(new ForegroundColorSpan(Color.parseColor("#2F8B99")), 0, policy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(policy);
        TextView tvLogintip = findViewById(R.id.tv_logintip);
        // Without LinkMovementMethod the ClickableSpans would not receive taps; the transparent
        // highlight set below hides the tap background on the linked text.
        tvLogintip.setMovementMethod(new LinkMovementMethod());
        tvLogintip.setText(builder);
        tvLogintip.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }

    @Override
    protected void initListener() {
        // Shared by both fields: whichever one changes, afterTextChanged re-reads both, so the
        // clear icon and the button state follow the current text of each.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = etUsername.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // The clear icon follows the trimmed phone text, so a number made only of spaces
                // keeps it hidden.
                igClear.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
                // 号码和验证码都填写后登录按钮才可用
                tvLogin.setSelected(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code));
            }
        };
        etUsername.addTextChangedListener(watcher);
        etCode.addTextChangedListener(watcher);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        igClear.setOnClickListener(v -> etUsername.setText(""));
        // Request code 222 is the one onActivityResult checks for the picked country.
        findViewById(R.id.ll_chose_code).setOnClickListener(v -> startActivityForResult(new Intent(this, PickActivity.class), 222));
        tvGetcode.setOnClickListener(v -> getSmsCode());
        // An unselected button, meaning one of the fields is blank, ignores taps.
        tvLogin.setOnClickListener(v -> {
            if (tvLogin.isSelected()) {
                loginWithCode();
            }
        });
        // Finishing here keeps this screen off the back stack when the user switches to password
        // login.
        findViewById(R.id.tv_pwdlogin).setOnClickListener(v -> {
            startActivity(new Intent(this, PwdLoginActivity.class));
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a null intent, or JSON for which Country.fromJson returns null leaves
        // the shown code unchanged.
        if (requestCode == 222 && resultCode == RESULT_OK && data != null) {
            Country country = Country.fromJson(data.getStringExtra("country"));
            if (country != null) {
                tvCountryCode.setText("+" + country.code);
            }
        }
    }

    private String getAccount() {
        // Reads the shown dialing code at call time, so a country picked later applies to both the
        // code request and the login.
        return tvCountryCode.getText().toString() + " " + etUsername.getText().toString().trim();
    }

    private void getSmsCode() {
        // 倒计时中不能重复获取
        if (tvGetcode.isSelected()) {
            return;
        }
        if (TextUtils.isEmpty(etUsername.getText().toString().trim())) {
            ToastUtils.showMessage(R.string.string_input_phonenum);
            return;
        }
        // Each callback below hides the dialog first, so it closes on success and on failure.
        LoadingDialogUtils.showDialog(mActivity);
        // Type "2" is the code type of a login ("3" is a password reset, ForgetPwdActivity).
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .getSmsCode(getAccount(), "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        LoadingDialogUtils.hideDialog(mActivity);
                        if (entity != null) {
                            // The server detail is shown for every reply, but only code 2000
                            // starts the countdown; any other code leaves the button free for
                            // another try.
                            ToastUtils.show2sMessage(entity.getDetail());
                            if (entity.getCode() == 2000) {
                                countDown();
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

    private void countDown() {
        // Sixty seconds with a tick each second; the label uses whole seconds by integer division,
        // so 45500 ms left shows "45s".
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
        // The selected state is the guard getSmsCode checks; onFinish clears it and restores the
        // label.
        tvGetcode.setSelected(true);
    }

    /**
     * 验证码登录，成功后与密码登录一样保存登录信息
     */
    private void loginWithCode() {
        // The agreement check comes first, so nothing is validated or sent until the box is
        // ticked.
        if (!igCheck.isChecked()) {
            ToastUtils.showMessage(R.string.str_notread_login_tip);
            return;
        }
        String code = etCode.getText().toString().trim();
        // A code that fails VerifyUtils.isAuthCode ends the login here without a request.
        if (!VerifyUtils.isAuthCode(code)) {
            return;
        }
        LoadingDialogUtils.showDialog(mActivity);
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .loginWithCode(getAccount(), code, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginResultEntity>() {
                    @Override
                    public void onSuccess(LoginResultEntity result) {
                        LoadingDialogUtils.hideDialog(mActivity);
                        if (result == null) {
                            return;
                        }
                        // Both code 2000 and a non-null data object are needed; any other reply
                        // shows the server detail instead.
                        if (result.getCode() == 2000 && result.getData() != null) {
                            String token = result.getData().getToken();
                            String userId = result.getData().getUser_info().getUser_id();
                            String mobile = result.getData().getUser_info().getMobile();
                            // Each value is saved twice: in SharedPreferences so it survives a
                            // restart, and in NaviApplication statics for use right away, e.g.
                            // setUserDeviceToken reads CLOUND_PHONENUM.
                            SharedPreferenceUtil.getInstance(LoginActivity.this).putString("logintype", "1");
                            SharedPreferenceUtil.getInstance(LoginActivity.this).putString("login_token_clound", token);
                            SharedPreferenceUtil.getInstance(LoginActivity.this).putString("clound_userid", userId);
                            SharedPreferenceUtil.getInstance(LoginActivity.this).putString("clound_mobile", mobile);
                            NaviApplication.LOGIN_TOKEN_CLOUND = token;
                            NaviApplication.CLOUND_USER_ID = userId;
                            NaviApplication.CLOUND_PHONENUM = mobile;
                            // Set before setUserDeviceToken because next(), run from its callback,
                            // reads it.
                            needSetPwd = result.getData().getUser_info().isNeed_set_pwd();
                            setUserDeviceToken();
                        } else {
                            ToastUtils.showMessage(result.getDetail());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(mActivity);
                        Logger.e(e.toString());
                        // A transport failure shows a generic login-failed message; the exception
                        // is only logged.
                        ToastUtils.show2sMessage(getString(R.string.string_login_failed));
                    }
                });
    }

    /**
     * 上传推送 token，结果不影响登录，之后进入机器人列表 (还没有密码的账号先去设置密码)
     */
    private void setUserDeviceToken() {
        // Sends the mobile number just stored and the device push token, with the app type from
        // RobotShowManager.
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .setUserDeviceToken(NaviApplication.CLOUND_PHONENUM, NaviApplication.DEVICE_TOKEN, RobotShowManager.getAppTypeStr())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResult) {
                        next();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(errorMsg);
                        next();
                    }
                });
    }

    private void next() {
        if (needSetPwd) {
            // The phone number goes to SetPwdActivity under the "phonenum" extra.
            startActivity(new Intent(this, SetPwdActivity.class).putExtra("phonenum", NaviApplication.CLOUND_PHONENUM));
        } else {
            FindRobotActivity.jump(this);
        }
        // Both branches finish, so back from the next screen does not return to login.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to the label of a destroyed activity.
        if (downTimer != null) {
            downTimer.cancel();
        }
        // Pairs with Country.load in initView.
        Country.destroy();
        super.onDestroy();
    }
}
