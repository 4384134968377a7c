/*
 * Welcome screen that lets the user either sign in or continue without an account. On creation it
 * sends the device token and app type to the cloud service in the background and picks the welcome
 * image. The sign-in button opens the password login screen and keeps this screen on the back
 * stack. The other button records logintype "2" in shared preferences, opens the server search
 * screen and closes this one.
 */
package com.lanvera.robot.spray.module.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.main.SearchServerActivity;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChoseLoginTypeActivity extends BaseActivity {


    /**
     * These fields are assigned by ChoseLoginTypeActivity_ViewBinding; clicks on the two text
     * views arrive at onViewClicked.
     */
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_outlogin)
    TextView tvOutlogin;
    @BindView(R.id.ig_welcome_center)
    ImageView igWelcomeCenter;



    @Override
    protected void initView() {
        // The request is asynchronous, so the image setup below runs without waiting for it, and
        // its outcome never changes the screen.
        setUserDeviceToken();
        // pick the welcome image for the build's app type
        if (TextUtils.equals("xiaodu", "xiaodu")){
            igWelcomeCenter.setImageResource(R.mipmap.ic_home_robot);

        }else if(TextUtils.equals("xiaodu", "popofish")){
            igWelcomeCenter.setImageResource(R.mipmap.ic_home_robot_fish);
        }else if(TextUtils.equals("xiaodu", "penguin")){
            igWelcomeCenter.setImageResource(R.mipmap.ic_home_robot_pg);
        }else if(TextUtils.equals("xiaodu", "uvdr")){
            igWelcomeCenter.setImageResource(R.mipmap.ic_home_robot_uv);
        }else {
            igWelcomeCenter.setImageResource(R.mipmap.ic_home_robot_xc);

        }
    }

    /**
     * Sends NaviApplication.DEVICE_TOKEN with the app type string from RobotShowManager, and an
     * empty string as the first argument. The call runs on the IO scheduler and delivers on the
     * main thread. Success and failure are only written to the error log.
     */
    private void setUserDeviceToken() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .setUserDeviceToken("", NaviApplication.DEVICE_TOKEN, RobotShowManager.getAppTypeStr())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        // A null entity is skipped so that getDetail is never called on it.
                        if (entity != null) {
                            Logger.e(entity.getDetail());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String detail) {
                        Logger.e(detail);
                    }

                });
    }

    /**
     * Dark status bar icons (light mode) over a transparent bar, so the welcome image reaches the
     * top edge.
     */
    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.transparent));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_login_type;
    }



    @OnClick({R.id.tv_login, R.id.tv_outlogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(ChoseLoginTypeActivity.this, PwdLoginActivity.class));
                break;
            case R.id.tv_outlogin:
                // The "logintype" value is stored before navigating so that screens opened later
                // can read which path was chosen. finish() means Back from server search does not
                // return here, unlike the login path.
                SharedPreferenceUtil.getInstance(this).putString("logintype","2");
                startActivity(new Intent(ChoseLoginTypeActivity.this, SearchServerActivity.class));
                finish();
                break;
        }
    }
}
