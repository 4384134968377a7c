/*
 * Shows a robot diagnosis screen: initView sets the title and makes one robot-info request, and
 * while the screen is visible a timer repeats that request. The timer's TimerTask only posts TIMER
 * to mHandler, whose handleMessage calls getRobotInfo, so each repeated request starts from the
 * handler's thread. getRobotInfo builds the vehicle path from NaviApplication.vehicle_id, runs the
 * call on the io scheduler and delivers the result on the main thread, where onSuccess writes
 * charge, power, OBD, license, version and SIM text into the bound TextViews. setTimer runs from
 * onResume and stopTimer from onStop, and task is the state they share.
 */
package com.lanvera.robot.spray.module.settings;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.main.entity.RobotInfoResultEntity;
import com.lanvera.robot.spray.utils.MyTimeTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TimerTask;

public class DiagnosisActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_license)
    TextView tvLicense;
    @BindView(R.id.tv_obd)
    TextView tvObd;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_charge_status)
    TextView tvChargeStatus;
    @BindView(R.id.tv_software_version)
    TextView tv_software_version;
    @BindView(R.id.tv_hardware_version)
    TextView tv_hardware_version;
    @BindView(R.id.tv_rosversion)
    TextView tv_rosversion;

    @BindView(R.id.tv_sim_info)
    TextView tv_sim_info;
    @BindView(R.id.tv_is_sim)
    TextView tv_is_sim;

    /**
     * Holds the running timer between setTimer and stopTimer; it is null whenever no timer is
     * active, which lets stopTimer be called any number of times.
     */
    private MyTimeTask task;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_diagnosis;
    }
    /**
     * The what value that handleMessage matches to trigger a refresh; any other message is
     * ignored.
     */
    private static final int TIMER = 777;
    @Override
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(R.string.diagnosis);
        // The first fetch happens here so values appear at once, before the timer's first tick.
        getRobotInfo();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Polling restarts each time the screen returns to the foreground; setTimer stops any
        // earlier task first, so repeated onResume calls leave a single timer.
        setTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // No new timer messages are posted once the activity is stopped.
        stopTimer();
    }
    private void setTimer() {
        // Cancelling the old task before creating a new one keeps at most one MyTimeTask per
        // activity; without it a second onResume would leave an earlier timer still posting.
        stopTimer();
        task = new MyTimeTask(2000L, new TimerTask() {
            @Override
            public void run() {
                // This runs on the timer's thread, so it only sends a message; the work that
                // touches views happens in handleMessage on the handler's looper.
                mHandler.sendEmptyMessage(TIMER);
            }
        });
        task.start();
    }



    private void stopTimer() {
        if (task != null) {
            task.stop();
            // Clearing the reference makes a second stopTimer call a no-op.
            task = null;
        }
    }
    /**
     * Built during field initialisation, so the no-argument Handler binds to the looper of the
     * thread that creates the activity.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TIMER) {
                getRobotInfo();
            }
        }
    };


    public void getRobotInfo() {
        // The path is "/data/vehicles/" plus vehicle_id, e.g. id 12 gives "/data/vehicles/12"; the
        // request runs on Schedulers.io() and the callbacks move to the main thread because they
        // write to views.
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL, false).getRobotInfo("/data/vehicles/" + NaviApplication.vehicle_id, RobotShowManager.getPlatform()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RobotInfoResultEntity>() {
                    @Override
                    public void onSuccess(RobotInfoResultEntity robotResultEntity) {
                        // Only a non-null result whose code equals 2000 updates the screen; any
                        // other code leaves the previous text in place and does not reach
                        // onFailure.
                        if (robotResultEntity != null && robotResultEntity.getCode() == 2000) {
                            // The SIM lines change only when platform_detail exists; otherwise
                            // they keep whatever they last showed.
                            if (robotResultEntity.getPlatform_detail() != null) {
                                tv_is_sim.setText("Is Sim: " + robotResultEntity.getPlatform_detail().getIs_sim());
                                // TextUtils.isEmpty treats null and "" alike, so both show "no
                                // SIM".
                                if(TextUtils.isEmpty(robotResultEntity.getPlatform_detail().getSim_info())){
                                    tv_sim_info.setText("Sim Info: no SIM");
                                }else{
                                    tv_sim_info.setText("Sim Info: " + robotResultEntity.getPlatform_detail().getSim_info());

                                }
                            }

                            int charge_status = robotResultEntity.getCharge_status();
                            double power = robotResultEntity.getPower();
                            String obd = robotResultEntity.getObd();
                            String info = robotResultEntity.getLicense_info();
                            // Null or empty version strings are replaced by the literal "null", so
                            // each label always has text after the colon.
                            String hardware_version = TextUtils.isEmpty(robotResultEntity.getMotion_hardware_version()) ? "null" : robotResultEntity.getMotion_hardware_version();
                            String software_version = TextUtils.isEmpty(robotResultEntity.getMotion_software_version()) ? "null" : robotResultEntity.getMotion_software_version();
                            String version = TextUtils.isEmpty(robotResultEntity.getVersion()) ? "null" : robotResultEntity.getVersion();
                            // charge_status and power are primitives and print as numbers, e.g. a
                            // power of 85.0 shows "Power: 85.0".
                            tvChargeStatus.setText("Charge Status: " + charge_status);
                            tvPower.setText("Power: " + power);

                            tv_hardware_version.setText("Hardware Version: " + hardware_version);
                            tv_software_version.setText("Software Version: " + software_version);
                            tv_rosversion.setText("Ros Version: " + version);
                            if (TextUtils.isEmpty(obd)) {
                                tvObd.setText("Obd: null");
                            } else {
                                tvObd.setText("Obd: " + obd);
                            }
                            if (TextUtils.isEmpty(info)) {
                                tvLicense.setText("License Info: null");
                            } else {
                                tvLicense.setText("License Info: " + info);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failure resets only these four labels; the version and SIM lines keep
                        // their last successful values.
                        tvChargeStatus.setText("Charge Status: null");
                        tvLicense.setText("License Info: null");
                        tvObd.setText("Obd: null");
                        tvPower.setText("Power: null");

                    }
                });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Finishing leads to onStop, which stops the polling timer.
        finish();
    }
}
