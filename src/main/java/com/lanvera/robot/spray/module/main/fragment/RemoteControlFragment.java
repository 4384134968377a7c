/*
 * Steers a robot from an on-screen joystick and operates a remote atomizer spray switch. Joystick
 * callbacks write a speed, a turn rate and a send flag into static fields of NaviApplication, and
 * sending them is left to code outside this class. For the spray switch, the class reads the
 * atomizer state from the server and posts a new switch state. It then polls through a MyTimeTask
 * whose TimerTask posts TIMER to a Handler, while a countdown limits the wait. Polling stops when
 * the reported switch state matches the requested one, when a request fails, when the countdown
 * ends, or in onStop.
 */
package com.lanvera.robot.spray.module.main.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseFragment;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.main.entity.AtomizerStateResultEntity;
import com.lanvera.robot.spray.utils.CountDownTimerCopyFromAPI26;
import com.lanvera.robot.spray.utils.MyTimeTask;
import com.lanvera.robot.spray.utils.Speed;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.CommonSwitch;
import com.kongqw.rockerlibrary.view.RockerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TimerTask;

public class RemoteControlFragment extends BaseFragment {

    /**
     * Message code the polling TimerTask sends to mHandler; handleMessage ignores every other
     * code.
     */
    private static final int TIMER = 999;

    private RockerView mRockerView;

    private TextView tv_status;
    private CommonSwitch switchSpary;
    private ContentLoadingProgressBar cpb_loading;

    /**
     * is_switch_state is the switch state asked for, set on the first load and on each click;
     * switch_state is the one the server last reported. Polling stops once the two match. Both
     * start at 0, as int fields do.
     */
    private int is_switch_state, switch_state = 0;
    /**
     * hydropenia_state is the last reported water state, and 0 makes the view show the no-water
     * message; is_hydropenia_state copies it only on the first load.
     */
    private int is_hydropenia_state, hydropenia_state = 0;
    /**
     * main_switch is the last reported knob state. It is checked before the others, so an off knob
     * hides every other message; is_main_switch copies it only on the first load.
     */
    private int is_main_switch, main_switch = 0; //0 未开启 1 已开启

    /**
     * Countdown that bounds the wait after an accepted switch request; it is replaced on each
     * request and set to null in onStop.
     */
    private CountDownTimerCopyFromAPI26 timer;
    private LinearLayout llSparySitch;
    /**
     * Current polling task. stopTimer stops it but keeps the reference, and setTimer stops it
     * before making a new one, so only the newest task is left running.
     */
    private MyTimeTask task;

    /**
     * Bound to the looper of the thread that creates the fragment, so each TIMER sent from the
     * timer task runs getAtomizerStatus(1) on that thread, where it may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TIMER) {
                getAtomizerStatus(1);
            }
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.fragment_remote_control;
    }

    @Override
    public void initView() {
        mRockerView = mRootView.findViewById(R.id.rocker_view);
        switchSpary = mRootView.findViewById(R.id.switch_spary);
        cpb_loading = mRootView.findViewById(R.id.cpb_loading);
        tv_status = mRootView.findViewById(R.id.tv_status);
        llSparySitch = mRootView.findViewById(R.id.ll_spary_sitch);

        mRockerView.setOnAngleChangeListener(new AngleChangeListener());
        // Type 0 copies the reported switch state into the target state, so the first poll after a
        // click compares against a known value; no polling starts here.
        getAtomizerStatus(0);
        switchSpary.setListener(() -> true);
        switchSpary.setClickable(false);


        // Both arguments of the first comparison are the same literal, so the spray row is shown
        // and the other branches are not reached.
        if (TextUtils.equals("xiaodu", "xiaodu")) {
            llSparySitch.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("xiaodu", "popofish")) {
            llSparySitch.setVisibility(View.VISIBLE);
        } else {
            llSparySitch.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so it holds no reference to the fragment; it only writes the shared static fields in
     * NaviApplication.
     */
    private static class AngleChangeListener implements RockerView.OnAngleChangeListener {
        @Override
        public void onStart() {
            // The flag goes up on touch, before any angle arrives, so the sender may run once with
            // the zero speeds that onFinish or onPause left.
            NaviApplication.isSendMoveRobotCommand = true;
        }

        @Override
        public void angle(double angle) {
            // Four dead zones of 10 to 20 degrees give pure motion. Near 0 or 360 gives only vyaw
            // = -Vtheta, 85 to 95 only vx = -Vx, 170 to 190 only vyaw = +Vtheta, and 265 to 275
            // only vx = +Vx.
            if ((angle <= 360 && angle >= 350) || (angle >= 0 && angle <= 10)) {
                NaviApplication.vx = 0;
                NaviApplication.vyaw = -Speed.Vtheta;
            } else if (angle >= 85 && angle <= 95) {
                NaviApplication.vx = -Speed.Vx;
                NaviApplication.vyaw = 0;
            } else if (angle >= 170 && angle <= 190) {
                NaviApplication.vx = 0;
                NaviApplication.vyaw = Speed.Vtheta;
            } else if (angle >= 265 && angle <= 275) {
                NaviApplication.vx = Speed.Vx;
                NaviApplication.vyaw = 0;
            } else if (angle > 10 && angle < 85) {
                NaviApplication.vx = -Speed.Vx * angle / 90;
                NaviApplication.vyaw = -Speed.Vtheta * (90 - angle) / 90;
            } else if (angle > 95 && angle < 170) {
                NaviApplication.vx = -Speed.Vx * (180 - angle) / 90;
                NaviApplication.vyaw = Speed.Vtheta * (angle - 90) / 90;

            } else if (angle > 190 && angle < 265) {
                NaviApplication.vx = Speed.Vx * (angle - 180) / 90;
                NaviApplication.vyaw = Speed.Vtheta * (270 - angle) / 90;
            } else if (angle > 275 && angle < 350) {
                NaviApplication.vx = Speed.Vx * (360 - angle) / 90;
                NaviApplication.vyaw = -Speed.Vtheta * (angle - 270) / 90;
            }
        }

        @Override
        public void onFinish() {
            // On release the flag drops and both speeds return to 0.
            NaviApplication.isSendMoveRobotCommand = false;
            NaviApplication.vx = 0;
            NaviApplication.vyaw = 0;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops polling and the countdown. The countdown's onFinish will then not run, so the
        // spinner is hidden and the switch restored here instead.
        stopTimer();
        if (timer != null) {
            timer.cancel();
            timer = null;
            cpb_loading.setVisibility(View.GONE);
            switchSpary.setVisibility(View.VISIBLE);
        }
    }

    private void setTimer() {
        // Stops any earlier task so that overlapping requests do not leave two pollers sending
        // TIMER.
        if (task != null) {
            task.stop();
        }
        task = new MyTimeTask(1000, new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(TIMER);
            }
        });
        task.start();
    }


    private void stopTimer() {
        if (task != null) {
            task.stop();
        }
    }

    @Override
    public void initListener() {
        // The request asks for the opposite of the shown state: a checked switch sends 0, an
        // unchecked one sends 1. The same value is stored as the target that polling waits for.
        switchSpary.setOnClickListener(view -> {
            if (switchSpary.isChecked()) {
                is_switch_state = 0;
                setAtomizerSwitch(0);
            } else {
                is_switch_state = 1;
                setAtomizerSwitch(1);
            }
        });
    }

    /**
     * 倒计时
     */
    private void CountDownTime() {
        // Cancels any running countdown before starting a new one, so only the latest request's
        // deadline can end the wait.
        if (timer != null) {
            timer.cancel();
        }
        // Built with 5000 and 1000; onTick does nothing, and only onFinish acts.
        timer = new CountDownTimerCopyFromAPI26(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The wait has ended without a match, so polling stops and the switch shows the
                // last reported state rather than the requested one.
                cpb_loading.setVisibility(View.GONE);
                switchSpary.setVisibility(View.VISIBLE);
                stopTimer();
                // The knob check comes first and returns, so the no-water message appears only
                // when the knob is on.
                if (main_switch == 0) {
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText(R.string.string_open_atomizer);
                    return;
                }
                if (hydropenia_state == 0) {
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText(R.string.string_no_water);
                }
                if (hydropenia_state != 0 && main_switch != 0) {
                    tv_status.setVisibility(View.GONE);
                }
                if (switch_state == 1) {
                    switchSpary.setChecked(true);
                } else {
                    switchSpary.setChecked(false);
                }
            }
        };
        timer.start();
    }

    /**
     * Type 0 is the first load and type 1 a poll. Only a poll hides the spinner, since the first
     * load never shows it.
     */
    public void getAtomizerStatus(int type) {
        HttpFactory.getInstance()
                .createService(HttpService.class, Constants.BASE_API_URL, false)
                .getAtomizerState("/app_atomizer/atomizer_v3/" + NaviApplication.vehicle_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AtomizerStateResultEntity>() {

                    @Override
                    public void onSuccess(AtomizerStateResultEntity entity) {
                        // A null entity or a code other than 2000 changes nothing, and polling
                        // goes on until the countdown ends.
                        if (entity != null && (entity.getCode() == 2000)) {
                            hydropenia_state = entity.getAtomizer_robot_detail().getHydropenia_state();
                            main_switch = entity.getAtomizer_robot_detail().getKnob_switch();
                            switch_state = entity.getAtomizer_robot_detail().getSwitch_state();
                            if (type == 0) {
                                is_switch_state = switch_state;
                                is_hydropenia_state = hydropenia_state;
                                is_main_switch = main_switch;
                            }
                            Logger.e("main_switch=" + main_switch + "hydropenia_state=" + hydropenia_state + "switch_state=" + switch_state);
                            // With the knob off the method returns before the match check. During
                            // a poll the spinner is hidden, but polling runs on until the
                            // countdown's onFinish stops it.
                            if (main_switch == 0) {
                                tv_status.setVisibility(View.VISIBLE);
                                tv_status.setText(R.string.string_open_atomizer);
                                if (type == 1) {
                                    cpb_loading.setVisibility(View.GONE);
                                    switchSpary.setVisibility(View.VISIBLE);
                                }
                                return;
                            }
                            if (hydropenia_state == 0) {
                                tv_status.setVisibility(View.VISIBLE);
                                tv_status.setText(R.string.string_no_water);
                                if (type == 1) {
                                    cpb_loading.setVisibility(View.GONE);
                                    switchSpary.setVisibility(View.VISIBLE);
                                }
                            }
                            // The reported state equals the requested one, so polling and the
                            // countdown stop. The status text is hidden only when both the water
                            // and knob states are non-zero.
                            if (is_switch_state == switch_state) {
                                if (hydropenia_state != 0 && main_switch != 0) {
                                    tv_status.setVisibility(View.GONE);
                                }
                                stopTimer();
                                if (timer != null) {
                                    timer.cancel();
                                }
                                if (type == 1) {
                                    cpb_loading.setVisibility(View.GONE);
                                    switchSpary.setVisibility(View.VISIBLE);
                                }
                            }
                            // The switch always follows the reported state, even while the server
                            // has not yet reached the target.
                            if (switch_state == 1) {
                                switchSpary.setChecked(true);
                            } else {
                                switchSpary.setChecked(false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Any failed poll ends the wait at once and redraws the view from the last
                        // values that were stored.
                        stopTimer();
                        if (timer != null) {
                            timer.cancel();
                        }
                        cpb_loading.setVisibility(View.GONE);
                        switchSpary.setVisibility(View.VISIBLE);
                        if (main_switch == 0) {
                            tv_status.setVisibility(View.VISIBLE);
                            tv_status.setText(R.string.string_open_atomizer);
                            return;
                        }
                        if (hydropenia_state == 0) {
                            tv_status.setVisibility(View.VISIBLE);
                            tv_status.setText(R.string.string_no_water);
                        }
                        if (hydropenia_state != 0 && main_switch != 0) {
                            tv_status.setVisibility(View.GONE);
                        }
                        if (switch_state == 1) {
                            switchSpary.setChecked(true);
                        } else {
                            switchSpary.setChecked(false);
                        }
                        Logger.e("errorMsg----------" + errorMsg);
                    }
                });
    }

    public void setAtomizerSwitch(int state) {
        // The switch is hidden behind the spinner until a reply, the countdown or a failure
        // restores it, which blocks a second click meanwhile.
        switchSpary.setVisibility(View.GONE);
        cpb_loading.setVisibility(View.VISIBLE);
        HttpFactory.getInstance()
                .createService(HttpService.class, Constants.BASE_API_URL, false)
                .setAtomizerSwitch(NaviApplication.vehicle_id, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {

                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        // Polling and the countdown start only after the server accepts the
                        // request; a reply with another code brings the switch back.
                        if (entity != null && (entity.getCode() == 2000)) {
                            setTimer();
                            CountDownTime();
                        } else {
                            cpb_loading.setVisibility(View.GONE);
                            switchSpary.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // No poll was started, so the spinner is hidden here, and the view is
                        // redrawn from the last reported state with the same order of checks as
                        // the countdown's onFinish.
                        cpb_loading.setVisibility(View.GONE);
                        switchSpary.setVisibility(View.VISIBLE);
                        if (main_switch == 0) {
                            tv_status.setVisibility(View.VISIBLE);
                            tv_status.setText(R.string.string_open_atomizer);
                            return;
                        }
                        if (hydropenia_state == 0) {
                            tv_status.setVisibility(View.VISIBLE);
                            tv_status.setText(R.string.string_no_water);
                        }
                        if (hydropenia_state != 0 && main_switch != 0) {
                            tv_status.setVisibility(View.GONE);
                        }
                        if (switch_state == 1) {
                            switchSpary.setChecked(true);
                        } else {
                            switchSpary.setChecked(false);
                        }
                        Logger.e("errorMsg----------" + errorMsg);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the same fields that onFinish resets, so a joystick held while the fragment
        // pauses does not leave a non-zero speed or a raised send flag in NaviApplication.
        NaviApplication.isSendMoveRobotCommand = false;
        NaviApplication.vx = 0;
        NaviApplication.vyaw = 0;
    }
}
