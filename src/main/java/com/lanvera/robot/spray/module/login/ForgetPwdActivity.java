/*
 * Password reset screen where the user enters a phone number with a country code, requests an SMS
 * code, and then submits the code with a new password. initView loads the country list, sets up
 * the password visibility toggle and character filter, and picks a default country code from the
 * device locale. The text watcher enables the reset button, marked by its selected state, only
 * when phone, code and password are all non-empty. Requesting a code starts a 60-second countdown
 * that keeps the get-code button selected to block repeat requests. Reset validates the input,
 * RSA-encrypts the password and closes the screen when the server answers 2000.
 */
package com.lanvera.robot.spray.module.login;

import android.content.Intent;
import android.os.CountDownTimer;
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
import com.lanvera.robot.spray.countrypicker.Country;
import com.lanvera.robot.spray.countrypicker.Language;
import com.lanvera.robot.spray.countrypicker.PickActivity;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.RSAUtils;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.VerifyUtils;
import com.lanvera.robot.spray.utils.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Locale;

import org.json.JSONException;

public class ForgetPwdActivity extends BaseActivity {

  /**
   * These fields are bound from R.layout.activity_forget_pwd through view binding.
   */
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_common_title)
  TextView tvCommonTitle;
  @BindView(R.id.tv_country_code)
  TextView tv_country_code;
  @BindView(R.id.ll_chose_code)
  LinearLayout ll_chose_code;
  @BindView(R.id.et_username)
  EditText etUsername;
  @BindView(R.id.ig_clear)
  ImageView igClear;
  @BindView(R.id.ll_username)
  LinearLayout llUsername;
  @BindView(R.id.et_code)
  EditText etCode;
  @BindView(R.id.tv_getcode)
  TextView tvGetcode;
  @BindView(R.id.ll_code)
  LinearLayout llCode;
  @BindView(R.id.et_pwd)
  EditText etPwd;
  @BindView(R.id.ig_clear_pwd)
  ImageView ig_clear_pwd;
  @BindView(R.id.ig_show_pwd)
  CheckBox ig_show_pwd;
  @BindView(R.id.ll_pwd)
  LinearLayout llPwd;
  @BindView(R.id.tv_resetpwd)
  TextView tvResetpwd;



  @Override
  protected void initTheme() {
    super.initTheme();
    StatusBarUtil.setLightMode(this);
    StatusBarUtil.setTransparent(this);
    StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_white));

  }


  /**
   * Maps the locale to the language for country names. zh with CN gives simplified Chinese, and
   * any other zh region gives traditional Chinese. Every other language gives English.
   */
  private Language getLanguage() {
    Locale locale = getResources().getConfiguration().locale;
    if ("zh".equals(locale.getLanguage())) {
      if ("CN".equals(locale.getCountry())) {
        return Language.SIMPLIFIED_CHINESE;
      } else {
        return Language.TRADITIONAL_CHINESE;
      }
    } else {
      return Language.ENGLISH;
    }
  }


  @Override
  protected void initView() {
    try {
      //加载国家码
      Country.load(this, getLanguage());
    } catch (IOException | JSONException e) {
      e.printStackTrace();
    }


    ivBack.setVisibility(View.VISIBLE);
    //选择密码可见度
    ig_show_pwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        //选中，显示密码
        etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      } else {
        //否则，隐藏密码
        etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
      }
    });
    //设置大小写字母都可以
    etPwd.setKeyListener(new DigitsKeyListener() {
      @Override
      protected char[] getAcceptedChars() {
        String digits = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*()_+{}|:?\"<>/.,';\\][=-`";
        return digits.toCharArray();
      }

      @Override
      public int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
      }
    });
    getCountryCode();
  }

  /**
   * Compares the locale's country with each Country's locale, ignoring case, and shows the code of
   * the first match. For example, device country "US" matches a locale "us" and shows "+" plus
   * that entry's code. If nothing matches, "+86" is shown.
   */
  private void getCountryCode() {
    String country = getResources().getConfiguration().locale.getCountry();
    Logger.e("country=" + country);
    if (Country.getAll() != null && Country.getAll().size() > 0) {
      for (int i = 0; i < Country.getAll().size(); i++) {
        if (country.toLowerCase().equals(Country.getAll().get(i).locale.toLowerCase())) {
          int code = Country.getAll().get(i).code;
          tv_country_code.setText("+" + code);
          return;
        }
      }
      //没获取到默认中国+86
      tv_country_code.setText("+86");
    } else {
      //没获取到默认中国+86
      tv_country_code.setText("+86");
    }


  }


  @OnClick({R.id.ig_clear, R.id.iv_back, R.id.ll_chose_code, R.id.tv_resetpwd, R.id.tv_getcode,R.id.ig_clear_pwd})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ig_clear:
        etUsername.setText("");
        break;
      case R.id.iv_back:
        finish();
        break;
        case R.id.ig_clear_pwd:
          etPwd.setText("");
          break;
      case R.id.tv_getcode:
        getCode();
        break;
      case R.id.tv_resetpwd:
        // tvResetpwd is selected only when userNameChanged found all three fields non-empty;
        // otherwise the click does nothing.
        if (!tvResetpwd.isSelected()) {
          return;
        }
        resetPwd();
        break;
      case R.id.ll_chose_code:
        Intent i = new Intent(this, PickActivity.class);
        // Request code 222 must match the check in onActivityResult.
        startActivityForResult(i, 222);
        break;

    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 222) {
      //选择区号页面返回
      if (resultCode == RESULT_OK) {
        String country = data.getStringExtra("country");
        Country code = Country.fromJson(country);
        tv_country_code.setText("+" + code.code + "");
      }
    }
  }

  @Override
  protected void onDestroy() {
    // Releases the country data loaded in initView before the base class tears down the activity.
    Country.destroy();
    super.onDestroy();
  }

  /**
   * Runs after any of the three fields changes. It reapplies the password transformation to match
   * the checkbox, shows the clear icons only for non-empty fields, and sets the reset button's
   * selected state.
   */
  @OnTextChanged(value = {R.id.et_username, R.id.et_code, R.id.et_pwd}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void userNameChanged() {
    String userTel = etUsername.getText().toString().trim();
    String code = etCode.getText().toString().trim();
    String pwd = etPwd.getText().toString().trim();
    if (ig_show_pwd.isChecked()) {
      etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    if (TextUtils.isEmpty(userTel)) {
      igClear.setVisibility(View.GONE);
    } else {
      igClear.setVisibility(View.VISIBLE);
    }
    if (TextUtils.isEmpty(pwd)) {
      ig_clear_pwd.setVisibility(View.GONE);
      ig_show_pwd.setVisibility(View.GONE);
    } else {
      // Moves the cursor to the end of the trimmed text, so typing continues at the end after the
      // transformation is reapplied above.
      etPwd.setSelection(etPwd.getText().toString().trim().length());
      ig_clear_pwd.setVisibility(View.VISIBLE);
      ig_show_pwd.setVisibility(View.VISIBLE);
    }
    if (TextUtils.isEmpty(userTel) || TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd)) {
      tvResetpwd.setSelected(false);
    } else {
      tvResetpwd.setSelected(true);
    }
  }


  private void getCode() {
    // While the countdown runs, tvGetcode is selected, so repeated taps send no new request.
    if (tvGetcode.isSelected()) {
      return;
    }
    // The type value "3" is passed unchanged to the SMS request.
    getSmsCode("3");
  }

  public void resetPwd() {
    final String area=tv_country_code.getText().toString();
    final String phone=etUsername.getText().toString().trim();
    // The account is the displayed country code, a space, and the trimmed phone, for example "+1"
    // and "5551234" become "+1 5551234". getSmsCode builds the same format.
    String account = area + " " + phone;
    String code = etCode.getText().toString().trim();
    String pwd = etPwd.getText().toString().trim();
    // An invalid code or password stops here; VerifyUtils has already shown a toast.
    if (!VerifyUtils.isAuthCode(code)) {
      return;
    }
    if (!VerifyUtils.isPassWord(pwd)) {
      return;
    }

    String pubkey1 = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDwc26Rs/ZwKPdccGDZAPmJYA3RbNkGhDO/FXz8G9gRNyCGjPZq5oGRTotdd/kqhQmFjMk65bNZOJ8KmGTkhrPDKjVqbKm4144m4WmkZMC14QS9DzBNFPK7RYh9cyIIKl774job36hu27NDkwoBLhiX4YV0blKVyeEYP+aUtqi9PwIDAQAB";

    // RSAUtils turns the Base64 key text into a PublicKey. The password bytes are encrypted with
    // it, and the Base64 result is what goes into the request.
    PublicKey pubKey = RSAUtils.keyStrToPublicKey(pubkey1);
    byte[] bytes = pwd.getBytes();
    String pModulusBase64Data = RSAUtils.encryptDataByPublicKey(bytes, pubKey);

    // The loading dialog is shown before the call and hidden in both the success and failure
    // callbacks.
    LoadingDialogUtils.showDialog(mActivity);
    HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
      .resetPwd(account, code, pModulusBase64Data, pModulusBase64Data)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new BaseObserver<BaseResultEntity>() {
        @Override
        public void onSuccess(BaseResultEntity entity) {
          LoadingDialogUtils.hideDialog(mActivity);
          if (entity != null) {
            ToastUtils.show2sMessage(entity.getDetail());
            // Code 2000 closes the screen after the server's detail is toasted. Any other code
            // keeps the screen open and also logs the detail.
            if (entity.getCode()==2000){
              finish();
            }else{
              Logger.e(entity.getDetail());
            }
          }
        }

        @Override
        public void onFailure(Throwable e, String detail) {
          LoadingDialogUtils.hideDialog(mActivity);
          ToastUtils.show2sMessage(detail);
        }

      });


  }


  /**
   * Sends the country code and phone account with the given type. Only a response code of 2000
   * starts the resend countdown, and every response detail is toasted.
   */
  private void getSmsCode(String type) {
    final String area=tv_country_code.getText().toString();
      final String phone=etUsername.getText().toString().trim();
      String account=area+" "+phone;
    LoadingDialogUtils.showDialog(mActivity);
      HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
      .getSmsCode(account, type)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new BaseObserver<BaseResultEntity>() {
        @Override
        public void onSuccess(BaseResultEntity entity) {
          LoadingDialogUtils.hideDialog(mActivity);
          if (entity != null) {
            ToastUtils.show2sMessage(entity.getDetail());
            if (entity.getCode()==2000){
                countDown();
            }
          }
        }

        @Override
        public void onFailure(Throwable e, String msg) {
          LoadingDialogUtils.hideDialog(mActivity);
          Logger.e(e.toString());
          ToastUtils.showMessage(msg);
        }

      });

  }
  public void countDown() {
    // Counts down 60000 ms in 1000 ms ticks and shows whole seconds left; for example, 45500 ms
    // left shows "45s". The null checks stop the timer from touching the view after the binding
    // has cleared it.
    CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        if (tvGetcode == null) {
          return;
        }
        tvGetcode.setText(String.valueOf(millisUntilFinished / 1000) + "s");
      }

      @Override
      public void onFinish() {
        if (tvGetcode == null) {
          return;
        }
        tvGetcode.setSelected(false);
        tvGetcode.setText(R.string.string_getcode);
      }
    };
    downTimer.start();
    // Selecting the button right after starting makes getCode ignore taps until onFinish clears
    // the selection and restores the label.
    tvGetcode.setSelected(true);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_forget_pwd;
  }
}
