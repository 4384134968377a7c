/*
 * Runs the help and product-info screen. Most rows open a guide, policy, diagnosis or demo screen
 * through one click handler, and two flows go over the network. The debug-log row asks for
 * confirmation and downloads the log export with Retrofit into the app's external downloads
 * folder. The result appears in a dialog that offers a retry on failure and closes itself after
 * about a second on success. A hidden reset row appears after repeated title taps; a confirmed
 * reset posts to the server and, on code 2000, leads to a robot or server search screen chosen by
 * the stored login type.
 */
package com.lanvera.robot.spray.module.settings;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.login.PolicyWebActivity;
import com.lanvera.robot.spray.module.main.FindRobotActivity;
import com.lanvera.robot.spray.module.main.SearchServerActivity;
import com.lanvera.robot.spray.utils.CountDownTimerCopyFromAPI26;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;
import com.lanvera.robot.spray.widget.OptionResultDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class HelpAndReturnActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;


    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;

    @BindView(R.id.rl_use_book)
    RelativeLayout rlUseBook;
    @BindView(R.id.rl_question)
    RelativeLayout rlQuestion;
    @BindView(R.id.rl_debuglog)
    RelativeLayout rlDebugLog;//调试运行日志
    @BindView(R.id.rl_resetrobot)
    RelativeLayout rlResetrobot;

    @BindView(R.id.rl_demo_text)
    RelativeLayout rlDemoText;
    @BindView(R.id.rl_diagnosis)
    RelativeLayout rl_diagnosis;


    /**
     * Each dialog is built on first use and then kept, and every show re-applies its title, text
     * and buttons to the same instance.
     */
    private OptionMaterialDialog tipDialog;
    private OptionMaterialDialog resetDialog;

    private long tapWindowStart;
    /**
     * Counts title taps made within two seconds of the tap that last set tapWindowStart. It is never
     * reset, so progress toward the hidden reset row persists while this screen lives.
     */
    private int count;
    private OptionMaterialDialog debugLogDialog;
    private OptionResultDialog resultDialog;
    /**
     * Auto-close timer for a success result; it is replaced on every success and cancelled in
     * onStop.
     */
    private CountDownTimerCopyFromAPI26 timer;
    /**
     * Only the first successful download makes the explicit close calls. The file and response
     * streams are still closed after every download.
     */
    private boolean isFirst = true;
    /**
     * Latest log download, kept so onStop can cancel it; each new attempt, retries included,
     * overwrites it.
     */
    private Call<ResponseBody> call;
    private static final String downloadUrl = "/sys_setting/export_log";
    /**
     * Read from shared preferences in initData; "1" sends a finished reset to FindRobotActivity,
     * and any other value sends it to SearchServerActivity.
     */
    private String loginType="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_and_return;
    }

    @Override
    protected void initData() {
        loginType = SharedPreferenceUtil.getInstance(this).getString("logintype");

    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(getString(R.string.product_info));

        if (TextUtils.equals("xiaodu", "penguin")) {
            rlDemoText.setVisibility(View.VISIBLE);
        } else {
            rlDemoText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Tap pattern: the first tap sets tapWindowStart. Each later tap within 2000 ms of it raises
        // count. A tap after the window restarts the window without touching count. Example: one
        // tap then six quick taps bring count to 6, and the eighth tap shows the reset row.
        tvCommonTitle.setOnClickListener(view -> {
            // Once count has reached 6, further taps only show the row again and leave count
            // unchanged.
            if (count >= 6) {
                rlResetrobot.setVisibility(View.VISIBLE);
            } else if (System.currentTimeMillis() - tapWindowStart > 2000) {
                tapWindowStart = System.currentTimeMillis();
            } else {
                count++;
            }
        });
        // The reset row has no @OnClick entry, so this listener is its only click path.
        rlResetrobot.setOnClickListener(view -> showReSetRobotDialog());
    }

    /**
     * Returns early while the dialog is up, so repeated taps do not stack shows; confirm dismisses
     * first and then starts the reset request.
     */
    private void showReSetRobotDialog() {
        if (resetDialog != null && resetDialog.isShowing()) return;
        if (resetDialog == null) {
            resetDialog = new OptionMaterialDialog(this);
        }

        resetDialog.setTitle(getString(R.string.resetrobot_title))
                .setMessage(getString(R.string.resetrobot_content))
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetDialog.dismiss();
                        reSetRobot();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetDialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .show();
    }

    /**
     * Sends resetRobot(1) on an IO thread and handles the result on the main thread; the loading
     * dialog shown here is hidden on every path.
     */
    private void reSetRobot() {

        LoadingDialogUtils.showDialog(mActivity);
        HttpFactory.getInstance()
                .createService(HttpService.class, Constants.BASE_API_URL)
                .resetRobot(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        LoadingDialogUtils.hideDialog(mActivity);
                        // A null body or any code other than 2000 ends silently: the loading
                        // dialog is gone but no message or tip appears.
                        if (baseResultEntity==null) {
                            return;
                        }
                        if (baseResultEntity.getCode() != 2000) {
                             return;
                        }
                        showDialog();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Failures log the exception and toast the message handed over by
                        // BaseObserver.
                        LoadingDialogUtils.hideDialog(mActivity);
                        Logger.d(e.toString());
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    /**
     * Tip after a successful reset; an outside tap cannot close it, and its single button leads on
     * to jumpSearchActivity.
     */
    private void showDialog() {
        if (tipDialog != null && tipDialog.isShowing()) return;
        if (tipDialog == null) {
            tipDialog = new OptionMaterialDialog(mActivity);
        }

        tipDialog.setTitle(getString(R.string.resetrobot_tips))
                .setMessage(getString(R.string.resetrobot_message))
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.confirm), view -> {
                    tipDialog.dismiss();
                    jumpSearchActivity();
                })
                .setCanceledOnTouchOutside(false)
                .show();
    }

    private void jumpSearchActivity() {
        if ("1".equals(loginType)){
            FindRobotActivity.jump(mActivity);
        }else {
            SearchServerActivity.jump(mActivity);
        }
    }


    /**
     * Shared click handler wired up by the ViewBinding class; the title and the reset row are not
     * in this list and use the listeners from initListener.
     */
    @OnClick({R.id.iv_back, R.id.rl_use_book, R.id.rl_question, R.id.rl_debuglog, R.id.rl_policy, R.id.rl_agreement,R.id.rl_diagnosis,R.id.rl_demo_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_use_book:
                // The two ProductInstructionsActivity entries differ only in the "title" extra,
                // and the two PolicyWebActivity entries further down differ only in the "flag"
                // extra.
                startActivity(new Intent(this, ProductInstructionsActivity.class)
                        .putExtra("title", "usebook"));
                break;
            case R.id.rl_question:
                startActivity(new Intent(this, ProductInstructionsActivity.class)
                        .putExtra("title", "question"));
                break;
            case R.id.rl_debuglog:
                showDebugLogDialog();
                break;
            case R.id.rl_policy:
                startActivity(new Intent(this, PolicyWebActivity.class)
                        .putExtra("flag", "policy"));
                break;
            case R.id.rl_agreement:
                startActivity(new Intent(this, PolicyWebActivity.class)
                        .putExtra("flag", "agreement"));
                break;
            case R.id.rl_diagnosis://设备诊断
                startActivity(new Intent(this, DiagnosisActivity.class));
                break;
            case R.id.rl_demo_text://demo内容测试
                startActivity(new Intent(this, DemoAndTestActivity.class));
                break;
        }
    }


    /**
     * Confirmation before the log is collected; only the positive button goes on to startRunLog.
     */
    private void showDebugLogDialog() {
        if (debugLogDialog != null && debugLogDialog.isShowing()) return;
        if (debugLogDialog == null) {
            debugLogDialog = new OptionMaterialDialog(this);
        }

        debugLogDialog.setTitle(getString(R.string.debug_log_title))
                .setMessage(getString(R.string.debug_log_content))
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(getString(R.string.start_run_log), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        debugLogDialog.dismiss();
                        startRunLog();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        debugLogDialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .show();
    }

    /**
     * Shows loading and enqueues the download asynchronously; every branch of the callback hides
     * the loading dialog and shows the result dialog, whose retry button calls this method again.
     */
    private void startRunLog() {
        LoadingDialogUtils.showDialog(this);

        call = HttpFactory.getInstance()
                .createService(HttpService.class, Constants.BASE_API_URL)
                .downloadRunlog(downloadUrl);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // Retrofit leaves the body null for non-2xx responses, so those fall through to
                // the failure branch below.
                if (response != null && response.body() != null) {
                    InputStream is = response.body().byteStream();

                    String destFileDir = NaviApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "lanvera_download_file";//除媒体外其他类型文件存放的目录

                    File file = new File(destFileDir);
                    try {
                        // The target folder is created on demand, so the first export also builds
                        // the directory.
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // Names have minute resolution, so two exports in the same minute share a
                        // name and FileOutputStream replaces the earlier file.
                        SimpleDateFormat simpleDarFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.getDefault());
                        String dataStr = simpleDarFormat.format(new Date());
                        // The name is stored before any bytes are written, so a failed copy still
                        // leaves this key pointing at the new name.
                        SharedPreferenceUtil.getInstance(NaviApplication.getContext()).putString("debuglog_name_xiaodu3", dataStr + ".lgz");

                        File logFile = new File(destFileDir, dataStr + ".lgz");

                        // try-with-resources closes the file even when a read or write throws; the
                        // exception then reaches the catch below and is reported as a failure.
                        try (FileOutputStream fos = new FileOutputStream(logFile)) {
                            BufferedInputStream bis = new BufferedInputStream(is);
                            // Copies in 1024-byte chunks until read returns -1 at the end of the
                            // stream, flushing after each chunk.
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = bis.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                                fos.flush();
                            }
                            if (isFirst == true) {
                                fos.close();
                                bis.close();
                                is.close();

                            }
                        }
                        isFirst = false;

                        LoadingDialogUtils.hideDialog(HelpAndReturnActivity.this);
                        showDownResultDialog(true, getString(R.string.collection_succeed), "");
                    } catch (Exception e) {
                        LoadingDialogUtils.hideDialog(HelpAndReturnActivity.this);
                        showDownResultDialog(false, "", getString(R.string.collection_failed));
                        e.printStackTrace();
                    } finally {
                        // Runs after success and after failure, so the response body is released
                        // either way.
                        response.body().close();
                    }
                } else {
                    LoadingDialogUtils.hideDialog(HelpAndReturnActivity.this);
                    showDownResultDialog(false, "", getString(R.string.collection_failed));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached on network errors and also when onStop cancels the call.
                Logger.e(t.toString());
                LoadingDialogUtils.hideDialog(HelpAndReturnActivity.this);
                showDownResultDialog(false, "", getString(R.string.collection_failed));
            }
        });
    }

    /**
     * Only one of successMsg and failMsg is shown, picked by isSuccess; if the dialog is already
     * visible, the new result is dropped instead of replacing it.
     */
    private void showDownResultDialog(boolean isSuccess, String successMsg, String failMsg) {
        if (resultDialog == null) {
            resultDialog = new OptionResultDialog(this);
        } else {
            if (resultDialog.isShowing()) {
                return;
            }
        }

        resultDialog.setContentView(R.layout.layout_delete_result_dialog)
                .setOnDismissListener(dialog -> {
                })

                .setCanceledOnTouchOutside(true)
                .show();

        // The views are looked up after show and their listeners are set again on every call,
        // because the same dialog instance is reused.
        ImageView iv_upgrade_result = (ImageView) resultDialog.getCustomView(R.id.iv_upgrade_result);
        TextView tv_upgrade_result = (TextView) resultDialog.getCustomView(R.id.tv_upgrade_result);
        LinearLayout ll_failed = (LinearLayout) resultDialog.getCustomView(R.id.ll_failed);
        TextView tv_giveup = (TextView) resultDialog.getCustomView(R.id.tv_giveup);
        TextView tv_retry = (TextView) resultDialog.getCustomView(R.id.tv_retry);
        tv_giveup.setOnClickListener(view -> resultDialog.dismiss());
        // Retry closes the dialog first; otherwise the isShowing check would drop the next result.
        tv_retry.setOnClickListener(view -> {
            resultDialog.dismiss();
            startRunLog();
        });

        if (isSuccess) {//下载成功
            iv_upgrade_result.setImageResource(R.mipmap.ic_upgrade_succes);
            tv_upgrade_result.setText(successMsg);
            tv_upgrade_result.setTextColor(getResources().getColor(R.color.black_de));

            ll_failed.setVisibility(View.GONE);
            // Success closes itself through CountDownTime, while failure stays open until give-up,
            // retry or an outside tap.
            CountDownTime();
        } else {
            iv_upgrade_result.setImageResource(R.mipmap.ic_upgrade_failed);
            tv_upgrade_result.setText(failMsg);
            tv_upgrade_result.setTextColor(getResources().getColor(R.color.black_de));
            ll_failed.setVisibility(View.VISIBLE);
        }
    }

    private void CountDownTime() {
        // Total and interval are both 1000 ms, so onFinish runs about one second after start.
        timer = new CountDownTimerCopyFromAPI26(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Checks isShowing because the user may already have closed the dialog by hand.
                if (null != resultDialog && resultDialog.isShowing()) {
                    resultDialog.dismiss();
                }
            }
        };
        timer.start();//开始计时
    }

    /**
     * Stops the pending auto-close and any running download when the screen stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }

        if (call != null) {
            call.cancel();
        }
    }

}
