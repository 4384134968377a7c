/*
 * Shows whether the robot can be pushed by hand and the state of its park button, using the robot
 * info events it receives. initView picks a park-button image for the device language. While the
 * fragment is registered with EventBus, each RobotInfoResultEntity updates both labels and decides
 * whether that image is shown. Registration starts on the first onResume and lasts until
 * onDestroy.
 */
package com.lanvera.robot.spray.module.main.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseFragment;
import com.lanvera.robot.spray.module.main.entity.RobotInfoResultEntity;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromoteFragment extends BaseFragment {

    private TextView tvPush;
    private TextView tvParkButton;
    /**
     * Holds the last lock value received. 0 means the motor is unlocked, and it starts at 0 until
     * an event arrives.
     */
    private int motor_lock_switch = 0;
    private ImageView iv_park_button;//驻车按钮图片

    @Override
    public int getContentViewId() {
        return R.layout.fragment_promote;
    }

    @Override
    public void initView() {
        tvPush = mRootView.findViewById(R.id.tv_push);
        tvParkButton = mRootView.findViewById(R.id.tv_park_button);
        iv_park_button = mRootView.findViewById(R.id.iv_park_button);
        // 英语环境显示英文图片，其余语言显示默认图片
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }
        // This builds a tag such as "en-US" or "zh-CN" from the first configured locale.
        String currentLanguage = locale.getLanguage() + "-" + locale.getCountry();
        String usLanguage = Locale.US.getLanguage() + "-" + Locale.US.getCountry();
        // Any zh tag and any tag outside zh or en fall back to the default icon. For example,
        // "fr-FR" gets ic_park_icon and "en-GB" gets ic_park_en.
        if (currentLanguage.equals(Locale.CHINA.getLanguage() + "-" + Locale.CHINA.getCountry()) || currentLanguage.startsWith("zh")) {
            iv_park_button.setImageResource(R.mipmap.ic_park_icon);
        } else if (currentLanguage.equals(usLanguage) || currentLanguage.startsWith("en")) {
            iv_park_button.setImageResource(R.mipmap.ic_park_en);
        } else {
            iv_park_button.setImageResource(R.mipmap.ic_park_icon);
        }

    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so the check keeps the fragment from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here means events still reach the labels while the fragment is paused
        // or stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * With sticky, the last posted RobotInfoResultEntity is delivered as soon as the fragment
     * registers, so the labels fill in without waiting for a new event. MAIN keeps the view
     * updates on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getRobotInfoResultEntity(RobotInfoResultEntity data) {
        if (data == null) {
            return;
        }
        //是否可以推动
        motor_lock_switch = data.getMotor_lock_switch();
        // Only 0 counts as pushable with the park button released. Any other value, for example 1,
        // shows cannot-push and park-pressed.
        if (motor_lock_switch == 0) {
            tvPush.setText(getResources().getString(R.string.can_push));
            tvParkButton.setText(getResources().getString(R.string.park_released));
        } else {
            tvPush.setText(getResources().getString(R.string.cannot_push));
            tvParkButton.setText(getResources().getString(R.string.park_pressed));
        }
        // Hardware versions beginning with "40", such as "40x", hide the park-button image. Every
        // other version shows it again, so the image also comes back if a later event reports a
        // different version.
        if (data.getMotion_hardware_version().startsWith("40")) {
            iv_park_button.setVisibility(View.GONE);
        } else {
            iv_park_button.setVisibility(View.VISIBLE);
        }
    }
}
