/*
 * Compares the robot's firmware version with a locally downloaded package for the same device
 * model, uploads that package to the robot's HTTP service, and follows the upgrade until the robot
 * reports a result. getLastVersionUpgradeInfo feeds freshActivity, which sets deviceModel, the
 * version labels and whether the upload button shows. A click runs a battery check (getRobotInfo)
 * or a warning dialog, then updateRobot and uploadFile, whose byte progress reaches the dialog
 * through mHandler. getUpgradeStatus sets isGetUpdateProcess, and each tick of the timer started
 * in onResume then polls getUpgradeProcess until the progress reaches 100 or too many failures
 * occur. getUpgradeResult then shows the outcome and refreshes the versions.
 */
package com.lanvera.robot.spray.module.settings;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.blankj.utilcode.util.FileUtils;
import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.EventBusBaseObjet;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.http.progress.ProgressListener;
import com.lanvera.robot.spray.http.progress.ProgressRequestBody;
import com.lanvera.robot.spray.module.main.entity.AllRobotsInfoResultEntity;
import com.lanvera.robot.spray.module.main.entity.GetUpdateProcessResultEntity;
import com.lanvera.robot.spray.module.main.entity.RobotInfoResultEntity;
import com.lanvera.robot.spray.module.settings.entity.FirmwareVersionInfoResultEntity;
import com.lanvera.robot.spray.module.settings.entity.LastVersionResultEntity;
import com.lanvera.robot.spray.module.settings.entity.UpgradeStatusResultEntity;
import com.lanvera.robot.spray.utils.FileUtil;
import com.lanvera.robot.spray.utils.LogUtil;
import com.lanvera.robot.spray.utils.MyTimeTask;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;
import com.lanvera.robot.spray.widget.listener.StaticListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RobotUpgradeActivity extends BaseActivity {

    /**
     * Tag for the upload-progress log lines written by mHandler.
     */
    private static final String TAG = "ChooseFile";
    private Button btnUploadFile;
    private ImageView ivBack;
    private TextView tvCommonTitle, tvRobotVersion, tvVersionTip, tvNewestTip, tvDeviceModel;
    /**
     * Version of the recorded package whose device model matches deviceModel. It is empty until
     * freshActivity finds a match and is not cleared by later refreshes.
     */
    private String downloadVersion = "";
    /**
     * "version_B_build" text of the recorded package, or empty when downloadVersion is empty;
     * freshActivity compares it with robotVersionInfo.
     */
    private String downVersionInfo = "";
    /**
     * Robot's installed version as "version_B_build", or "0.0.0" when the server returns no
     * version.
     */
    private String robotVersionInfo = "";
    /**
     * Dialogs are built on first use and then reused. getNetWorkState may null the two progress
     * dialogs so that they are rebuilt on the next show.
     */
    private OptionMaterialDialog updateTip, stateTipDialog, upgradeResultDialog, upgradeProcessDialog, uploadProcessDialog,
            timeoutResultDialog;
    /**
     * True until the first successful status reply after each onStop. That reply only arms polling
     * and never fetches a result, so opening the screen while no upgrade runs shows no result
     * dialog.
     */
    private boolean isFirst = true;
    private TextView tvUploadProcess;
    /**
     * Message code for upload progress, carried in the "upgrade_upload_process" bundle int.
     */
    private static final int UPGRADE_UPLOAD_PROCESS = 998;
    /**
     * Message code posted on every timer tick to drive progress polling.
     */
    private static final int TIMER = 999;
    private MyTimeTask task;
    /**
     * Build number paired with downloadVersion. It is kept from the last matching entry in the
     * saved package list.
     */
    private int downloadBuild;
    /**
     * Model used to pick a package from the saved list. It stays empty until freshActivity runs,
     * so updateRobot cannot match any package before the version info has arrived.
     */
    private String deviceModel = "";
    /**
     * Failed progress polls since the last successful one. Each success resets it, and the TIMER
     * case stops polling once it reaches 60.
     */
    private int getUpgradeProcessErrorTimes = 0;
    /**
     * Gate for polling: TIMER ticks do nothing while this is false. It is set by getUpgradeStatus
     * and getUpgradeProcess, and cleared on completion, failure or timeout.
     */
    private boolean isGetUpdateProcess;
    private int timeCount = 0;

    /**
     * The no-arg Handler binds to the looper of the thread that builds the activity, so progress
     * from the upload thread and ticks from the timer thread touch the views on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPGRADE_UPLOAD_PROCESS:
                    Bundle data = msg.getData();
                    int process = data.getInt("upgrade_upload_process");
                    Log.e(TAG, "upgrade_upload_process==" + process);
                    // At 100 every byte has been written, but the server has not answered yet, so
                    // the label shows the processing text instead of "100%".
                    if (process == 100) {
                        Log.e(TAG, "upgrade_upload_process==上传成功");
                        tvUploadProcess.setText(getString(R.string.processing));
                    } else {
                        tvUploadProcess.setText(process + "%");
                    }
                    break;
                case TIMER:
                    if (isGetUpdateProcess) {
                        // Below 60 failures each tick sends another poll without waiting for the
                        // previous one. At 60 polling stops, the progress dialog closes and the
                        // timeout dialog appears; its confirm button finishes the activity.
                        if (getUpgradeProcessErrorTimes < 60) {
                            getUpgradeProcess();
                        } else {
                            isGetUpdateProcess = false;
                            if (upgradeProcessDialog != null) {
                                upgradeProcessDialog.dismiss();
                            }
                            showUpgradeTimeoutResultDialog(false, getString(R.string.server_upgrade_timeout));
                        }
                    }

                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_robot_update;
    }

    @Override
    public void registerMethod() {

    }

    @Override
    protected void initData() {

        if (Constants.allRobotsInfoResultEntity != null) {
            List<AllRobotsInfoResultEntity.VehiclesBean> vehicles = Constants.allRobotsInfoResultEntity.getVehicles();
            if (vehicles != null && vehicles.size() > 0) {
                NaviApplication.vehicle_id = vehicles.get(0).getId();
            }
        } else {
            LogUtil.d("robot_not_find");
        }

    }

    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.transparent));
    }

    @Override
    public void onResume() {
        super.onResume();
        setTimer();
        getUpgradeStatus();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        isFirst = true;
        stopTimer();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle = findViewById(R.id.tv_common_title);
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(R.string.firmware_upgrade);
        btnUploadFile = findViewById(R.id.btn_upload_file);
        tvRobotVersion = findViewById(R.id.tv_robot_version);
        tvDeviceModel = findViewById(R.id.tv_device_model);
        tvVersionTip = findViewById(R.id.tv_version_tips);
        tvNewestTip = findViewById(R.id.tv_newest_tip);
        getLastVersionUpgradeInfo();
    }

    @Override
    protected void initListener() {
        btnUploadFile.setOnClickListener(new StaticListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing unless the StaticListener base's isTimeEnabled() returns
                // true.
                if (isTimeEnabled()) {
                    if (NaviApplication.vehicle_id == -1) {
                        // 无车辆信息，弹出电量提示对话框，由用户确认后升级
                        showUpdateTipDialog();
                    } else {
                        // 获取车辆信息，电量充足或正在充电时才升级
                        getRobotInfo();
                    }
                }
            }
        });
        ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Warning path used when no vehicle id is known. Confirming starts updateRobot directly, with
     * no battery check; cancelling only closes the dialog.
     */
    private void showUpdateTipDialog() {
        if (updateTip == null) {
            updateTip = new OptionMaterialDialog(this);
        }
        updateTip.setTitle(getString(R.string.power_tip_title)).setMessage(getString(R.string.power_tips_message))
                .setPositiveButtonTextColor(R.color.color_theme).setPositiveButton(getString(R.string.upgrade),
                        v -> {
                            updateTip.dismiss();
                            updateRobot();
                        }).setNegativeButton(getString(R.string.cancel), v -> {
                    updateTip.dismiss();
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                }).setCanceledOnTouchOutside(false).show();
    }

    /**
     * Finds the package for deviceModel in the saved list; when several entries share the model,
     * the last one wins. The file is looked up under the app's external Downloads folder in
     * "lanvera_download_file". Example: entries for models A and B with deviceModel B upload
     * ".../lanvera_download_file/<B's file_name>" if it exists. An empty or missing list and a
     * missing file both show the not_firmware toast, and no matching model shows a mismatch toast.
     */
    private void updateRobot() {
        List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> newVersionInfoBean = SharedPreferenceUtil.getInstance(RobotUpgradeActivity.this).getNewVersionInfoBean();
        String path = RobotUpgradeActivity.this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "lanvera_download_file";
        if (newVersionInfoBean != null && newVersionInfoBean.size() > 0) {
            FirmwareVersionInfoResultEntity.NewVersionInfoBean upgradeInfo = null;
            for (FirmwareVersionInfoResultEntity.NewVersionInfoBean infoBean : newVersionInfoBean) {
                if (deviceModel.equals(infoBean.getDevice_model())) {
                    upgradeInfo = infoBean;
                }
            }
            if (upgradeInfo != null) {
                String fileName = upgradeInfo.getFile_name();
                File file = new File(path, fileName);
                if (FileUtils.isFileExists(file)) {
                    uploadFile(file);
                } else {
                    ToastUtils.show(RobotUpgradeActivity.this, getString(R.string.not_firmware));
                }
            } else {
                ToastUtils.show(RobotUpgradeActivity.this, getString(R.string.firmware_package_not_match));
            }
        } else {
            ToastUtils.show(RobotUpgradeActivity.this, getString(R.string.not_firmware));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNetWorkState(EventBusBaseObjet baseObject) {
        if (baseObject.getCode() == 404) {
            if (upgradeProcessDialog != null && upgradeProcessDialog.isShowing()) {
                upgradeProcessDialog.dismiss();
                upgradeProcessDialog = null;
            }
            if (uploadProcessDialog != null && uploadProcessDialog.isShowing()) {
                uploadProcessDialog.dismiss();
                uploadProcessDialog = null;
            }
        }
    }

    /**
     * Each call stops the current task and makes a new MyTimeTask, so one timer runs at a time even
     * when the screen resumes without having been stopped.
     */
    private void setTimer() {
        stopTimer();
        task = new MyTimeTask(1000, new TimerTask() {
            @Override
            public void run() {
                // The tick only posts TIMER; all polling decisions are made on the handler's
                // thread.
                mHandler.sendEmptyMessage(TIMER);
            }
        });
        task.start();
    }

    /**
     * Rebuilds the version display from the server's version info. The existing download file
     * names are only logged. deviceModel falls back to RobotShowManager's default when the reply
     * has none, and the version is passed to RobotShowManager's comparison checks. Example:
     * version "1.2.3", build 45 gives "1.2.3_B_45"; a saved entry for the same model with "1.2.4"
     * and build 2 gives "1.2.4_B_2", so the label reads "1.2.3_B_45  >  1.2.4_B_2" and the button
     * shows.
     */
    private void freshActivity(LastVersionResultEntity versionUpgradeInfo) {
        String downloadFileDirectory = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "lanvera_download_file";
        File downloadDir = new File(downloadFileDirectory);
        if (downloadDir.exists()) {
            File[] fileList = downloadDir.listFiles();
            if (fileList.length > 0) {
                for (File oldUpgradeFile : fileList) {
                    String oldUpgradeFileName = oldUpgradeFile.getName();
                    LogUtil.d("upgrade old_download_file_name==", oldUpgradeFileName);
                }
            }
        }

        String version = versionUpgradeInfo.getVersion_info().getVersion();
        int build = versionUpgradeInfo.getVersion_info().getBuild();
        if (!TextUtils.isEmpty(versionUpgradeInfo.getVersion_info().getDevice_model())) {
            deviceModel = versionUpgradeInfo.getVersion_info().getDevice_model();
        } else {
            deviceModel = RobotShowManager.getRobotDefaultModel();
        }
        RobotShowManager.compareVersionThree(version);

        RobotShowManager.compareVersionThree_one(version);

        RobotShowManager.compareVersionFour(version);
        RobotShowManager.compareVersionFour_Seven(version);
        RobotShowManager.checkIsPPFV2(deviceModel);
        // An empty version becomes "0.0.0", which never equals a "_B_" string, so the button shows
        // unless the check below hides it.
        robotVersionInfo = TextUtils.isEmpty(version) ? "0.0.0" : version + "_B_" + build;
        //设备型号
        tvDeviceModel.setText(RobotShowManager.getRobotModel(deviceModel));
        List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> newVersionInfoBean = SharedPreferenceUtil.getInstance(RobotUpgradeActivity.this).getNewVersionInfoBean();
        if (newVersionInfoBean != null) {
            for (FirmwareVersionInfoResultEntity.NewVersionInfoBean infoBean : newVersionInfoBean) {
                if (deviceModel.equals(infoBean.getDevice_model())) {
                    downloadVersion = infoBean.getVersion();
                    downloadBuild = infoBean.getBuild();
                }
            }
        }

        downVersionInfo = TextUtils.isEmpty(downloadVersion) ? "" : downloadVersion + "_B_" + downloadBuild;
        tvVersionTip.setText(getString(R.string.new_robot_version) + downVersionInfo);
        // The strings must be exactly equal for the robot to count as up to date. Any difference,
        // including an older package, shows the arrow and the upload button.
        if (robotVersionInfo.equals(downVersionInfo)) {
            tvRobotVersion.setText(getString(R.string.current_robot_version) + robotVersionInfo);
            btnUploadFile.setVisibility(View.GONE);
            tvVersionTip.setVisibility(View.GONE);
            tvNewestTip.setVisibility(View.VISIBLE);
        } else {
            tvRobotVersion.setText(robotVersionInfo + "  >  " + downVersionInfo);
            btnUploadFile.setVisibility(View.VISIBLE);
            tvVersionTip.setVisibility(View.GONE);
            tvNewestTip.setVisibility(View.GONE);
        }

        // Runs after the comparison and overrides it: with no package recorded for this model, the
        // screen shows only the current version, the not_firmware tip and no button.
        if (TextUtils.isEmpty(downloadVersion)) {
            tvRobotVersion.setText(getString(R.string.current_robot_version) + robotVersionInfo);
            tvNewestTip.setVisibility(View.VISIBLE);
            tvNewestTip.setText(getString(R.string.not_firmware));
            tvVersionTip.setVisibility(View.GONE);
            btnUploadFile.setVisibility(View.GONE);
        }
    }


    /**
     * Leaves task referenced; setTimer replaces it on the next resume.
     */
    private void stopTimer() {
        if (task != null) {
            task.stop();
        }
    }

    /**
     * Request code that lets onActivityResult recognise the file picker's reply.
     */
    private static final int FILE_SELECT_CODE = 0; // 文件选择 requestCode

    /**
     * Opens the system chooser for any openable file of any type. The pick comes back through
     * onActivityResult with FILE_SELECT_CODE, and a toast appears if no app can handle the intent.
     */
    private void showFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");              //无类型限制
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(
                    Intent.createChooser(intent, "Select a File to Upload"),
                    FILE_SELECT_CODE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Please install a File Manager.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case FILE_SELECT_CODE:
                if (resultCode == RESULT_OK) {
                    // Get the Uri of the selected file
                    Uri uri = data.getData();
                    Logger.d("File Uri: " + uri.toString());

                    String path = FileUtil.getPath(RobotUpgradeActivity.this, uri);
                    File file = new File(path);
                    uploadFile(file);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the vehicle's state before an upload, using code 2000 as success. Charge status 0 with
     * power at or below 30 shows the low-power dialog; otherwise the upload starts. Example: 30.0
     * and status 0 is blocked, 30.5 and status 0 proceeds, and 10 with any other status proceeds.
     * A failure does nothing.
     */
    public void getRobotInfo() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getRobotInfo("/data/vehicles/" + NaviApplication.vehicle_id, RobotShowManager.getPlatform())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RobotInfoResultEntity>() {
                    @Override
                    public void onSuccess(RobotInfoResultEntity robotInfoResultEntity) {
                        if (robotInfoResultEntity != null && robotInfoResultEntity.getCode() == 2000) {
                            robotInfoResultEntity.getSynthesis_state();
                            double power = robotInfoResultEntity.getPower();
                            if (robotInfoResultEntity.getCharge_status() == 0 && !(power > 30.00)) {
                                showStateTipDialog();
                            } else {
                                updateRobot();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    /**
     * Same layout as the result dialog but with a timeout title. The positive colour follows
     * upgradeResult, and confirming finishes the activity.
     */
    private void showUpgradeTimeoutResultDialog(boolean upgradeResult, String errorInfo) {
        if (timeoutResultDialog == null) {
            timeoutResultDialog = new OptionMaterialDialog(this);
        }

        OptionMaterialDialog optionMaterialDialog;
        if (upgradeResult) {
            optionMaterialDialog = timeoutResultDialog.setPositiveButtonTextColor(R.color.result_color_success);
        } else {
            optionMaterialDialog = timeoutResultDialog.setPositiveButtonTextColor(R.color.result_color_failed);
        }
        timeoutResultDialog = optionMaterialDialog;

        timeoutResultDialog.setPositiveButton(getString(R.string.confirm), v -> {
                    timeoutResultDialog.dismiss();
                    finish();
                }).setContentView(R.layout.layout_upgrade_dialog)
                .setCanceledOnTouchOutside(false).show();

        // The result views come from the custom layout, so they can only be looked up after
        // setContentView and show.
        ImageView ivUpgradeResult = (ImageView) timeoutResultDialog.getCustomView(R.id.iv_upgrade_result);
        TextView tvUpgradeResult = (TextView) timeoutResultDialog.getCustomView(R.id.tv_upgrade_result);
        TextView tvErrorInfo = (TextView) timeoutResultDialog.getCustomView(R.id.tv_upgrade_result_info);
        if (upgradeResult) {
            ivUpgradeResult.setImageResource(R.mipmap.ic_upgrade_succes);
            tvUpgradeResult.setText(getString(R.string.upgrade_success));
            tvUpgradeResult.setTextColor(getResources().getColor(R.color.result_color_success));
            tvErrorInfo.setVisibility(View.GONE);
        } else {
            ivUpgradeResult.setImageResource(R.mipmap.ic_upgrade_failed);
            tvUpgradeResult.setText(getString(R.string.string_timeout));
            tvUpgradeResult.setTextColor(getResources().getColor(R.color.result_color_failed));
            tvErrorInfo.setVisibility(View.VISIBLE);
            tvErrorInfo.setText(errorInfo);
        }
    }

    /**
     * Shows the final outcome. Success shows the success icon and title and hides the info line;
     * failure shows errorInfo under a failed title. Confirming always closes the screen.
     */
    public void showUpgradeResultDialog(boolean upgradeResult, String errorInfo) {
        if (upgradeResultDialog == null) {
            upgradeResultDialog = new OptionMaterialDialog(this);
        }

        OptionMaterialDialog optionMaterialDialog;
        if (upgradeResult) {
            optionMaterialDialog = upgradeResultDialog.setPositiveButtonTextColor(R.color.result_color_success);
        } else {
            optionMaterialDialog = upgradeResultDialog.setPositiveButtonTextColor(R.color.result_color_failed);
        }
        upgradeResultDialog = optionMaterialDialog;

        upgradeResultDialog.setPositiveButton(getString(R.string.confirm), v -> {
                    upgradeResultDialog.dismiss();
                    finish();
                }).setContentView(R.layout.layout_upgrade_dialog)
                .setCanceledOnTouchOutside(false).show();

        ImageView ivUpgradeResult = (ImageView) upgradeResultDialog.getCustomView(R.id.iv_upgrade_result);
        TextView tvUpgradeResult = (TextView) upgradeResultDialog.getCustomView(R.id.tv_upgrade_result);
        TextView tvErrorInfo = (TextView) upgradeResultDialog.getCustomView(R.id.tv_upgrade_result_info);
        if (upgradeResult) {
            ivUpgradeResult.setImageResource(R.mipmap.ic_upgrade_succes);
            tvUpgradeResult.setText(getString(R.string.upgrade_success));
            tvUpgradeResult.setTextColor(getResources().getColor(R.color.result_color_success));
            tvErrorInfo.setVisibility(View.GONE);
        } else {
            ivUpgradeResult.setImageResource(R.mipmap.ic_upgrade_failed);
            tvUpgradeResult.setText(getString(R.string.upgrade_failed));
            tvUpgradeResult.setTextColor(getResources().getColor(R.color.result_color_failed));
            tvErrorInfo.setVisibility(View.VISIBLE);
            tvErrorInfo.setText(errorInfo);
        }
    }

    /**
     * Sends the file as an octet-stream multipart part named "file", wrapped in
     * ProgressRequestBody so each write reports progress. On code 2000 the server's detail is
     * shown and getUpgradeStatus is called, which after the resume reply arms polling or fetches
     * the result. On failure the dialog closes and the error is toasted.
     */
    public void uploadFile(File file) {
        showUploadProcessDialog();
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestFile, new ProgressListener() {
                    @Override
                    public void onProgress(long byteReadOrWrite, long total, boolean done) {
                        // Floors the written fraction to a percent; for example 512 of 2048 bytes
                        // gives 25. The value is posted as a Message because this callback runs on
                        // the upload thread.
                        int progress = (int) Math.floor(((double) byteReadOrWrite / total * 100));
                        Message message = new Message();
                        message.what = UPGRADE_UPLOAD_PROCESS;
                        Bundle data = new Bundle();
                        data.putInt("upgrade_upload_process", progress);
                        message.setData(data);
                        mHandler.sendMessage(message);
                    }
                }
        );
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), progressRequestBody);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .uploadFile(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        if (uploadProcessDialog != null) {
                            uploadProcessDialog.dismiss();
                        }
                        if (baseResultEntity != null && baseResultEntity.getCode() == 2000) {
                            ToastUtils.showMessage(baseResultEntity.getDetail());
                            getUpgradeStatus();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (uploadProcessDialog != null) {
                            uploadProcessDialog.dismiss();
                        }
                        Logger.e(e.toString());
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }


    /**
     * The first call builds the dialog and binds tvUploadProcess, so mHandler's updates always go
     * to that dialog's label. Later calls only show it again if it is hidden.
     */
    public void showUploadProcessDialog() {
        if (uploadProcessDialog == null) {
            uploadProcessDialog = new OptionMaterialDialog(this);
            uploadProcessDialog.setTitle(getString(R.string.uploading)).setPositiveButtonTextColor(R.color.color_theme)
                    .setContentView(R.layout.layout_upgrade_process)
                    .setCanceledOnTouchOutside(false).show();
            tvUploadProcess = (TextView) uploadProcessDialog.getCustomView(R.id.tv_process);
            ContentLoadingProgressBar pbUpgradeProcess = (ContentLoadingProgressBar) uploadProcessDialog.getCustomView(R.id.pb_upgrade_process);
            pbUpgradeProcess.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.color_theme), PorterDuff.Mode.MULTIPLY);
            pbUpgradeProcess.show();
        } else if (uploadProcessDialog.isShowing()) {

        } else {
            uploadProcessDialog.show();
        }
    }


    /**
     * Status 1 is treated as an upgrade in progress. The first reply after a resume only sets the
     * polling flag. Later replies with status 1 keep polling, and any other status stops polling,
     * closes the progress dialog and asks for the result. A failed request only clears the flag.
     */
    public void getUpgradeStatus() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getUpgradeStatus()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpgradeStatusResultEntity>() {
                    @Override
                    public void onSuccess(UpgradeStatusResultEntity baseResultEntity) {
                        if (baseResultEntity != null && baseResultEntity.getCode() == 2000) {
                            int status = baseResultEntity.getStatus();
                            if (isFirst) {
                                isGetUpdateProcess = status == 1;
                                isFirst = false;
                            } else {
                                if (status == 1) {
                                    isGetUpdateProcess = true;
                                } else {
                                    isGetUpdateProcess = false;
                                    if (upgradeProcessDialog != null && upgradeProcessDialog.isShowing()) {
                                        upgradeProcessDialog.dismiss();
                                    }
                                    getUpgradeResult();
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LogUtil.e(e.toString());
                        isGetUpdateProcess = false;
                    }
                });
    }

    /**
     * Each reply with code 2000 resets the failure count, updates the progress dialog, and at 100
     * ends polling and requests the result. Replies with other codes neither reset nor count as
     * failures; only onFailure increments the counter toward the limit of 60.
     */
    public void getUpgradeProcess() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL, false)
                .getUpgradeProcess()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetUpdateProcessResultEntity>() {
                    @Override
                    public void onSuccess(GetUpdateProcessResultEntity baseResultEntity) {
                        if (baseResultEntity != null && baseResultEntity.getCode() == 2000) {
                            timeCount = 0;
                            getUpgradeProcessErrorTimes = 0;
                            int process = baseResultEntity.getProcess();
                            showUpgradeProcessDialog(process);
                            if (process == 100) {
                                isGetUpdateProcess = false;
                                // Not null here, because showUpgradeProcessDialog has just built
                                // it if needed.
                                upgradeProcessDialog.dismiss();
                                getUpgradeResult();
                            } else {
                                isGetUpdateProcess = true;
                            }
                            getUpgradeProcessErrorTimes = 0;
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(e.toString());
                        getUpgradeProcessErrorTimes++;
                    }
                });
    }

    /**
     * The version info is refreshed on both outcomes so that the labels reflect the new firmware.
     * A success reply with a code other than 2000 shows no dialog, while a failure shows the
     * failed dialog with the error message.
     */
    public void getUpgradeResult() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getUpgradeResult()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        getLastVersionUpgradeInfo();
                        if (baseResultEntity != null && baseResultEntity.getCode() == 2000) {
                            showUpgradeResultDialog(true, "");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        getLastVersionUpgradeInfo();
                        showUpgradeResultDialog(false, errorMsg);
                    }
                });
    }

    /**
     * The first call builds the dialog, shows it, writes the percent and returns. Later calls
     * rewrite the percent and show the dialog again if it was dismissed, for example after a
     * status change closed it. The bar stays indeterminate; only the text carries the number.
     */
    public void showUpgradeProcessDialog(int process) {
        if (upgradeProcessDialog == null) {
            upgradeProcessDialog = new OptionMaterialDialog(this);
            upgradeProcessDialog.setTitle(getString(R.string.upgrading))
                    .setTitleTextColor(R.color.black_de)
                    .setPositiveButtonTextColor(R.color.color_theme)
                    .setContentView(R.layout.layout_upgrade_process)
                    .setOnDismissListener(dialog -> {

                    }).setCanceledOnTouchOutside(false).show();
            TextView tvProcess = (TextView) upgradeProcessDialog.getCustomView(R.id.tv_process);
            ContentLoadingProgressBar pbUpgradeProcess = (ContentLoadingProgressBar) upgradeProcessDialog.getCustomView(R.id.pb_upgrade_process);
            pbUpgradeProcess.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.color_theme), PorterDuff.Mode.MULTIPLY);
            tvProcess.setText(process + "%");
            return;
        } else {
            TextView tvProcess = (TextView) upgradeProcessDialog.getCustomView(R.id.tv_process);
            ContentLoadingProgressBar pbUpgradeProcess = (ContentLoadingProgressBar) upgradeProcessDialog.getCustomView(R.id.pb_upgrade_process);
            pbUpgradeProcess.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.color_theme), PorterDuff.Mode.MULTIPLY);
            tvProcess.setText(process + "%");
        }
        if (upgradeProcessDialog.isShowing()) {

        } else {
            upgradeProcessDialog.show();
        }
    }


    /**
     * Called from initView and after every upgrade result. A failure only logs, so the screen
     * keeps its previous labels.
     */
    public void getLastVersionUpgradeInfo() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getLastVersionUpgradeInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LastVersionResultEntity>() {
                    @Override
                    public void onSuccess(LastVersionResultEntity lastVersionResultEntity) {
                        if (lastVersionResultEntity != null && lastVersionResultEntity.getCode() == 2000) {
                            freshActivity(lastVersionResultEntity);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LogUtil.e(e.toString());
                    }
                });
    }

    /**
     * Shown when the battery check fails. It offers only a confirm button, and dismissing it
     * starts no upload.
     */
    public void showStateTipDialog() {
        if (stateTipDialog == null) {
            stateTipDialog = new OptionMaterialDialog(this);
        }
        stateTipDialog.setTitle(getString(R.string.power_low_title)).setMessage(getString(R.string.power_tips))
                .setPositiveButtonTextColor(R.color.color_theme).setPositiveButton(getString(R.string.confirm),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                stateTipDialog.dismiss();
                            }
                        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                }).setCanceledOnTouchOutside(false).show();
    }
}
