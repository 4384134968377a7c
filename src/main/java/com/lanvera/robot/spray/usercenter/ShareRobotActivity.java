/*
 * Shares one robot with another account identified by a phone number the user types in; the robot
 * id comes from the intent. Tapping share trims the input, rejects an empty value with a toast,
 * and then lets VerifyUtils.isMobile decide whether the number is acceptable before any request
 * goes out. A loading dialog covers the request, and both the success and failure paths hide it
 * again. The server's detail text is shown for any non-null response, and the screen closes only
 * when the code is 2000.
 */
package com.lanvera.robot.spray.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.VerifyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 分享机器人：输入对方手机号，把机器人分享给他
 * extra: "robot_id"
 */
public class ShareRobotActivity extends BaseActivity {

    private EditText etPhonenum;
    private String robotId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_robot;
    }

    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_white));
    }

    @Override
    protected void initView() {
        robotId = getIntent().getStringExtra("robot_id");
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvCommonTitle = findViewById(R.id.tv_common_title);
        etPhonenum = findViewById(R.id.et_phonenum);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> finish());
        tvCommonTitle.setText(R.string.string_share_robot);
        findViewById(R.id.tv_share).setOnClickListener(v -> shareRobot());
    }

    private void shareRobot() {
        // Because of the trim, input made only of spaces counts as empty.
        String phone = etPhonenum.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.showMessage(R.string.string_share_username_notempty);
            return;
        }
        // A number that fails this check stops here, so no loading dialog is shown and no request
        // is sent.
        if (!VerifyUtils.isMobile(phone)) {
            return;
        }
        // Shown before subscribing so it covers the whole round trip; each observer branch must
        // hide it or it stays on screen.
        LoadingDialogUtils.showDialog(mActivity);
        // The current user's id, the target phone number and the robot id are sent in one call.
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .shareRobot(NaviApplication.CLOUND_USER_ID, phone, robotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        LoadingDialogUtils.hideDialog(mActivity);
                        if (entity != null) {
                            ToastUtils.showMessage(entity.getDetail());
                            // 分享成功后关闭本页
                            if (entity.getCode() == 2000) {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure the page stays open, so the number can be corrected and sent
                        // again.
                        LoadingDialogUtils.hideDialog(mActivity);
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }
}
