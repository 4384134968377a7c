/*
 * Lets the user set a password for the phone number passed in by the launching intent, then sends
 * it to the cloud service. The password field accepts only a fixed set of ASCII characters. Every
 * edit updates the show-password toggle, the clear button and the commit button's selected state.
 * On commit the trimmed text is validated, RSA-encrypted with an embedded public key and sent with
 * the phone number. RxJava runs the call on an IO thread and delivers the result on the main
 * thread, where success opens FindRobotActivity and closes this screen.
 */
package com.lanvera.robot.spray.module.login;

import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.main.FindRobotActivity;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.RSAUtils;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.VerifyUtils;
import com.lanvera.robot.spray.utils.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.PublicKey;

public class SetPwdActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.ig_show_pwd)
    CheckBox ig_show_pwd;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.ig_clear_pwd)
    ImageView ig_clear_pwd;
    /**
     * Phone number read from the intent in initView; nothing checks it, so an absent extra leaves
     * it null and that null goes into the request as is.
     */
    private String phonenum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pwd;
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
        phonenum = getIntent().getStringExtra("phonenum");
        // Checked shows the password as plain text and unchecked masks it; userNameChanged applies
        // the same choice again after each edit.
        ig_show_pwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        // Replaces the key listener to limit which characters can be typed. getInputType asks for
        // a text keyboard with the password variation, instead of the numeric keyboard a plain
        // DigitsKeyListener would ask for.
        etPwd.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                // Space and every non-ASCII character are absent from this set, so neither can be
                // entered.
                String acceptedChars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*()_+{}|:?\"<>/.,';\\][=-`";//only these characters can be typed
                return acceptedChars.toCharArray();
            }
        });
    }

    /**
     * Runs after every change to the password field, including the clear done by ig_clear_pwd, so
     * it is the one place that keeps the eye toggle, the clear button and the commit button in
     * step with the text.
     */
    @OnTextChanged(value = R.id.et_pwd, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void userNameChanged() {
        if(ig_show_pwd.isChecked()){
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        String strContent = etPwd.getText().toString().trim();
        // The text is trimmed first, so text made only of whitespace counts as empty and hides
        // both field buttons.
        if (TextUtils.isEmpty(strContent)){
            ig_clear_pwd.setVisibility(View.GONE);
            ig_show_pwd.setVisibility(View.GONE);
        }else{
            // Puts the cursor after the last character once the transformation method has been
            // applied again.
            etPwd.setSelection(etPwd.getText().toString().trim().length());
            ig_clear_pwd.setVisibility(View.VISIBLE);
            ig_show_pwd.setVisibility(View.VISIBLE);
        }
        // The selected state is only a visual cue: onViewClicked still calls setPwd when it is
        // false, and setPwd does its own validation.
        if (!TextUtils.isEmpty(strContent)){
            tv_commit.setSelected(true);
        }else{
            tv_commit.setSelected(false);
        }
    }

    /**
     * Handles the three bound click views. Clearing the text fires userNameChanged, which hides
     * both field buttons and deselects commit.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit,R.id.ig_clear_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                setPwd();
                break;
            case R.id.ig_clear_pwd:
                etPwd.setText("");
                break;
        }
    }

    /**
     * Works on the trimmed text, so leading or trailing spaces are never validated or encrypted.
     */
    private void setPwd() {
        String pwd = etPwd.getText().toString().trim();
        // An invalid password stops here (VerifyUtils shows a toast); no loading dialog, no request.
        if (!VerifyUtils.isPassWord(pwd)){
            return;
        }
        // The key string is parsed into a PublicKey again on every commit.
        PublicKey publicKey = RSAUtils.keyStrToPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDwc26Rs/ZwKPdccGDZAPmJYA3RbNkGhDO/FXz8G9gRNyCGjPZq5oGRTotdd/kqhQmFjMk65bNZOJ8KmGTkhrPDKjVqbKm4144m4WmkZMC14QS9DzBNFPK7RYh9cyIIKl774job36hu27NDkwoBLhiX4YV0blKVyeEYP+aUtqi9PwIDAQAB");
        String pwdResult = RSAUtils.encryptDataByPublicKey(pwd.getBytes(), publicKey);//sent to the server in place of the plain password
        LoadingDialogUtils.showDialog(mActivity);
        // The encrypted value is passed as both the second and the third argument, after the phone
        // number. subscribeOn moves the request to an IO thread and observeOn brings each callback
        // back to the main thread, where it updates views.
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL).
                setPwd(phonenum, pwdResult, pwdResult).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultEntity userEntity) {
                        // The dialog shown before the request is hidden on both the onNext and the
                        // onError path, so it does not stay up after a response or a failure.
                        LoadingDialogUtils.hideDialog(mActivity);
                        // A null result only hides the dialog. Code 2000 opens FindRobotActivity
                        // and finishes this screen; any other code shows the server's detail text
                        // in a toast.
                        if (userEntity != null) {
                            if (userEntity.getCode() == 2000) {
                                FindRobotActivity.jump(SetPwdActivity.this);
                                SetPwdActivity.this.finish();
                            } else {
                                ToastUtils.showMessage(userEntity.getDetail());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged: the user sees no message and stays on this
                        // screen and can commit again.
                        LoadingDialogUtils.hideDialog(mActivity);
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
