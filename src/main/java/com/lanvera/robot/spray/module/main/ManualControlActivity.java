/*
 * Hosts the manual-control pages in a tab strip bound to a view pager and keeps the robot's
 * manual-control status in step with the server. When RobotShowManager.isVersionUpFour() holds, it
 * fetches the vehicle info once on creation and then on a repeating timer that runs from onResume
 * to onStop. Each tick is posted to a main-thread Handler that calls getRobotInfo. A reported
 * manual status of 0 opens a dialog offering to resume or leave. Leaving, from that dialog, the
 * back icon or the back key, goes through manualControl(0), which finishes the activity once the
 * request returns or fails.
 */
package com.lanvera.robot.spray.module.main;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.main.adapter.ManualControlViewPagerAdapter;
import com.lanvera.robot.spray.module.main.entity.RobotInfoResultEntity;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.MyTimeTask;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.widget.NoScrollViewPage;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.TimerTask;

public class ManualControlActivity extends BaseActivity {

    private NoScrollViewPage viewPager;
    private TabLayout tablayout;
    private ManualControlViewPagerAdapter adapter;
    private ImageView ivBack;
    private TextView tvCommonTitle;
    /**
     * Current polling task; null until the first resume on a version-four robot.
     */
    private MyTimeTask task;
    private static final int TIMER = 999;
    /**
     * Created lazily by showManualDialog and reused, so polls that keep reporting status 0 find it
     * already showing instead of stacking new dialogs.
     */
    private OptionMaterialDialog manualCancleDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manual_control;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle = findViewById(R.id.tv_common_title);
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(R.string.manual_control);
        viewPager = findViewById(R.id.vp_manual_control);
        tablayout = findViewById(R.id.tabs_manual_control);
        FragmentManager fragmentManager = getSupportFragmentManager();
        adapter = new ManualControlViewPagerAdapter(this, fragmentManager);
        viewPager.setAdapter(adapter);
        // Keeps the pages within two positions of the current one alive, so switching tabs does
        // not recreate their fragments.
        viewPager.setOffscreenPageLimit(2);
        tablayout.setupWithViewPager(viewPager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);

        // One immediate fetch, so a manual status of 0 shows its dialog before the first timer
        // tick.
        if (RobotShowManager.isVersionUpFour()) {
            //4.0及以上版本才有更新接口和手动请求接口
            getRobotInfo();
        }
    }

    @Override
    protected void initListener() {
        // The back icon does not finish directly; it asks the server to end manual mode first, and
        // finishing happens in the manualControl callbacks.
        ivBack.setOnClickListener(v -> {
            manualControl(0); //退出手动操作
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (RobotShowManager.isVersionUpFour()) {
            //4.0及以上版本才有更新接口和手动请求接口
            setTimer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here means no polling happens while the screen is hidden; onResume starts a
        // fresh task.
        if (RobotShowManager.isVersionUpFour()) {
            //4.0及以上版本才有更新接口和手动请求接口
            stopTimer();
        }

    }

    /**
     * Starts a new 2000 ms poll on each resume; a previous task is stopped first, so only one
     * poll runs at a time.
     */
    private void setTimer() {
        stopTimer();
        task = new MyTimeTask(2000, new TimerTask() {
            @Override
            public void run() {

                // The timer callback runs off the UI thread, so it only posts a message; the
                // network call and any dialog work happen on the Handler's thread.
                mHandler.sendEmptyMessage(TIMER);
            }
        });
        task.start();

    }

    private void stopTimer() {
        if (task != null) task.stop();
    }

    /**
     * Built with no Looper argument during construction, so it handles messages on the main
     * thread's Looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIMER:
                    getRobotInfo();
                    break;
                default:
                    break;
            }
        }
    };

    public void getRobotInfo() {
        // Requests this vehicle's record at "/data/vehicles/" plus the vehicle id, doing I/O on
        // the io scheduler and delivering the result on the main thread. Only code 2000 is acted
        // on; other codes and failures are ignored, and the next tick simply tries again.
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL, false).getRobotInfo("/data/vehicles/" + NaviApplication.vehicle_id, RobotShowManager.getPlatform()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<RobotInfoResultEntity>() {
            @Override
            public void onSuccess(RobotInfoResultEntity robotInfoResultEntity) {
                if (robotInfoResultEntity != null) {
                    if (robotInfoResultEntity.getCode() == 2000) {
                        if (robotInfoResultEntity.getManual_status() == 0) {
                            //当前状态为操作那边取消
                            showManualDialog();
                        } else {
                            // Any non-zero status closes a cancel dialog left from an earlier
                            // tick, so the dialog follows the latest poll.
                            if (manualCancleDialog != null && manualCancleDialog.isShowing()) {
                                manualCancleDialog.dismiss();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    private void showManualDialog() {
        if (manualCancleDialog == null) {
            manualCancleDialog = new OptionMaterialDialog(this);
        } else {
            // Returning while the dialog is up stops each poll from re-applying its message and
            // buttons to the open dialog.
            if (manualCancleDialog.isShowing()) return;
        }
        manualCancleDialog.setMessage(getString(R.string.string_cancle_manaul))
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.string_return_manaul), v -> {
                    manualCancleDialog.dismiss();
                    // Status 1 keeps manual mode and the screen open; only status 0 finishes in
                    // the callbacks.
                    manualControl(1); //待会
                })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.string_return_finish), v -> {
                    manualCancleDialog.dismiss();
                    manualControl(0); //退出手动操作
                })
                .show();
    }

    private void manualControl(int status) {
        // The loading dialog is hidden in both callbacks, so it does not outlive the request.
        LoadingDialogUtils.showDialog(this);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL).manualControl(NaviApplication.vehicle_id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity baseResultEntity) {
                LoadingDialogUtils.hideDialog(ManualControlActivity.this);
                if (baseResultEntity != null) {
                    // 2000 is the success code; any other code shows the server's detail text,
                    // while a null body shows the generic failure message.
                    if (baseResultEntity.getCode() != 2000) {
                        ToastUtils.showMessage(baseResultEntity.getDetail());
                    }
                } else {
                    ToastUtils.showMessage(getString(R.string.operation_failed));
                }
                // Leaving is not blocked by a failed request: with status 0 the activity finishes
                // after success, an error code or a network failure alike.
                if (status == 0) {
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                LoadingDialogUtils.hideDialog(ManualControlActivity.this);
                ToastUtils.showMessage(getString(R.string.operation_failed));
                if (status == 0) {
                    finish();
                }
            }
        });
    }

    /**
     * 监听退出按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press starts the exit request; returning true keeps
        // the default handling from closing the screen before the server answers.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            manualControl(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
