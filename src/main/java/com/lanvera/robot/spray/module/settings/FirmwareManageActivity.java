/*
 * Shows the firmware versions the server offers for the channel and series codes from
 * RobotShowManager in a pull-to-refresh list, and downloads a chosen file into the app's external
 * downloads folder. Each resume or pull fetches the list and merges it with per-device-model
 * records saved in SharedPreferenceUtil, so each row carries the last version and build stored
 * locally, then refreshes the adapter. A tap reported by the adapter calls downloadFile, which
 * shows a progress dialog fed by a DownloadProgressHandler, streams the body to disk, replaces the
 * saved record for that model and shows a result dialog. The progressDialog field marks a download
 * in flight until a result dialog clears it.
 */
package com.lanvera.robot.spray.module.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.EventBusBaseObjet;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.http.progress.DownloadProgressHandler;
import com.lanvera.robot.spray.module.settings.adapter.FirmwareVersionAdapter;
import com.lanvera.robot.spray.module.settings.entity.FirmwareVersionInfoResultEntity;
import com.lanvera.robot.spray.utils.LogUtil;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.StringUtils;
import com.lanvera.robot.spray.utils.ThrowableUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.widget.OptionHomeDialog;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;
import com.lanvera.robot.spray.widget.recyclerview.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lifecycle calls come in pairs: the EventBus registration in initData is undone in onDestroy, and
 * the keep-screen-on flag added in onResume is cleared in onStop.
 */
public class FirmwareManageActivity extends BaseActivity {

    private RecyclerView rc_firmware_version;
    private FirmwareVersionAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Backing list for the adapter. Each fetch clears and refills it in place and then calls
     * notifyDataSetChanged, and downloadFile reads rows from it by adapter position.
     */
    private List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> newVersionInfoBeans;
    private String newVersion = "";
    private ProgressDialog dialog;
    private boolean isFirst = true;
    /**
     * Non-null from the start of a download until showUpdateResultDialog clears it. A 404 event or
     * onDestroy also clears it, but only when the dialog is showing. downloadFile treats non-null
     * as a download already running.
     */
    private OptionHomeDialog progressDialog;
    /**
     * The current download request, kept so that a 404 event or onDestroy can cancel it.
     */
    private Call<ResponseBody> call;
    private OptionMaterialDialog updateResultDialog;
    private ConstraintLayout cl_no_data;
    /**
     * Label of the action in progress, either the download or the download_firmware string. The
     * callbacks compare it with the download string to choose between download and update wording.
     */
    private String strupdate;
    private boolean isNetworkInterrupted;
    private OptionMaterialDialog permissionDialog;
    private TextView tvCommonTitle;
    private ImageView ivBack;

    @Override
    protected void initData() {
        // Must exist before initView passes it to the adapter, because the adapter is built over
        // this list.
        newVersionInfoBeans = new ArrayList<>();
        dialog = new ProgressDialog(this);
        // Registration lets getNetWorkState receive events, and onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initTheme() {
        super.initTheme();
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.transparent));
    }

    @Override
    protected void initView() {
        tvCommonTitle = findViewById(R.id.tv_common_title);
        tvCommonTitle.setVisibility(View.VISIBLE);
        settitleName();

        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);

        cl_no_data = findViewById(R.id.cl_no_data);
        refreshLayout = findViewById(R.id.refreshLayout_firmware_version);
        refreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setPrimaryColorsId(R.color.color_theme, android.R.color.white);
        rc_firmware_version = findViewById(R.id.rc_firmware_version);
        // The adapter's update callback, set in initListener, returns the row's holder and
        // position. downloadFile uses them to restyle the button and to pick the entry to save.
        adapter = new FirmwareVersionAdapter(R.layout.item_firmware_version, newVersionInfoBeans);
        rc_firmware_version.setItemAnimator(new DefaultItemAnimator());
        rc_firmware_version.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rc_firmware_version.setAdapter(adapter);
    }

    private void settitleName() {
        // Stored values 1, 2 and 3 each append a suffix string to the title, while 0 and any other
        // value leave the plain firmware_manage text. For example, 2 gives firmware_manage
        // followed by string_title_delovepment.
        int is_check_id = SharedPreferenceUtil.getInstance(this).getInt("is_check_id");
        String str = "";
        if (is_check_id == 0) {
            str = "";
        } else if (is_check_id == 1) {
            str = getString(R.string.string_title_test);
        } else if (is_check_id == 2) {
            str = getString(R.string.string_title_delovepment);
        } else if (is_check_id == 3) {
            str = getString(R.string.string_title_customize);
        }
        tvCommonTitle.setText(getString(R.string.firmware_manage) + str);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firmware_manage;
    }

    @Override
    protected void initListener() {


        // Pulling down repeats the same fetch that onResume runs.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //获取最新固件版本信息
                getFirmwareVersionInfo();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter.setUpdateFirmwareListener(new FirmwareVersionAdapter.UpdateFirmwareListener() {
            @Override
            public void update(String fileId, String fileName, BaseViewHolder holder, int position) {
                downloadFile(fileId, fileName, holder, position);

            }
        });
    }


    /**
     * Runs on the main thread so it can touch the dialog. Only code 404 acts: it closes the
     * progress dialog and cancels the queued request. Cancelling an enqueued Retrofit call makes
     * it report onFailure, and that callback shows the failure result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNetWorkState(EventBusBaseObjet robotState) {
        int code = robotState.getCode();
        if (code == 404) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    // The field is nulled only when the dialog was showing. A hidden dialog stays
                    // set, so the next tap in downloadFile reopens it.
                    progressDialog = null;
                }
            }
            if (call != null) {
                call.cancel();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume reloads the list after the user returns from another screen.
        // The keep-screen-on flag lasts while the activity is visible and is cleared in onStop.
        getFirmwareVersionInfo();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Builds a directory named by url, under the app's external files dir when storage is mounted,
     * otherwise under the internal files dir, and creates it if it is absent. For example, url
     * "fw" with storage mounted gives the external files dir for "fw". The string "mounted" is the
     * value of Environment.MEDIA_MOUNTED.
     */
    public static String getFilePath(Context context, String url) {
        String directoryPath = "";
        if ("mounted".equals(Environment.getExternalStorageState())) {
            directoryPath = context.getExternalFilesDir(url).getAbsolutePath();
        } else {
            directoryPath = context.getFilesDir() + File.separator + url;
        }
        File file = new File(directoryPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        LogUtil.i("filePath====>" + directoryPath);
        return directoryPath;
    }

    //获取最新固件版本信息
    private void getFirmwareVersionInfo() {
        // This local list holds the stored records of earlier downloads.
        List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> savedVersionInfoBeans = SharedPreferenceUtil.getInstance(FirmwareManageActivity.this).getNewVersionInfoBean();
        // Reads the download folder only to log the names of files already there, and the result
        // does not affect the fetch.
        String old_filePath = this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "lanvera_download_file";
        File file = new File(old_filePath);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files.length > 0) {
                for (File file1 : files) {
                    LogUtil.d("firmware old_download_file_name==", file1.getName());
                }
            }
        }
        Observable<FirmwareVersionInfoResultEntity> observable;
        // The query sends the channel code and series code, and the third argument depends on the
        // stored is_test_server value.
        String qrCode = RobotShowManager.getChannelCode();
        int is_test_server = SharedPreferenceUtil.getInstance(FirmwareManageActivity.this).getInt("is_test_server");
        // Mapping: 0 sends "1", 1 sends "2", 2 sends "3", and any other value also sends "2".
        if (is_test_server == 0) {
            observable = HttpFactory.getInstance().createService(HttpService.class, Constants.FIRMWARE_SERVER_URL).getFirmwareVersion(qrCode, RobotShowManager.getSeriesCode(), "1", "");
        } else if (is_test_server == 1) {
            observable = HttpFactory.getInstance().createService(HttpService.class, Constants.FIRMWARE_SERVER_URL).getFirmwareVersion(qrCode, RobotShowManager.getSeriesCode(), "2", "");
        } else if (is_test_server == 2) {
            observable = HttpFactory.getInstance().createService(HttpService.class, Constants.FIRMWARE_SERVER_URL).getFirmwareVersion(qrCode, RobotShowManager.getSeriesCode(), "3", "");
        } else {
            observable = HttpFactory.getInstance().createService(HttpService.class, Constants.FIRMWARE_SERVER_URL).getFirmwareVersion(qrCode, RobotShowManager.getSeriesCode(), "2", "");
        }

        // The request runs on an IO thread and its result arrives on the main thread, where the
        // list and views are changed.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FirmwareVersionInfoResultEntity>() {
                    @Override
                    public void onSuccess(FirmwareVersionInfoResultEntity entity) {
                        // Only code 2000 changes the list and ends the refresh animation, and
                        // other codes leave both as they are.
                        if (entity.getCode() == 2000) {
                            if (!newVersionInfoBeans.isEmpty()) {
                                newVersionInfoBeans.clear();
                            }
                            List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> firmwares = entity.getFirmwares();
                            //第一次获取最新版本信息
                            if (savedVersionInfoBeans == null) {
                                if (firmwares != null && firmwares.size() > 0) {
                                    cl_no_data.setVisibility(View.GONE);
                                    rc_firmware_version.setVisibility(View.VISIBLE);
                                    newVersionInfoBeans.addAll(firmwares);
                                } else {
                                    rc_firmware_version.setVisibility(View.GONE);
                                    cl_no_data.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Every server entry is added to the list whether or not a saved
                                // record matches, and a null firmwares list counts as empty.
                                // Records match by device_model. If several saved records share a
                                // model, the last one in the saved list decides the values.
                                for (FirmwareVersionInfoResultEntity.NewVersionInfoBean newVersion : firmwares != null ? firmwares : new ArrayList<FirmwareVersionInfoResultEntity.NewVersionInfoBean>()) {
                                    for (FirmwareVersionInfoResultEntity.NewVersionInfoBean oldVersion : savedVersionInfoBeans) {
                                        if (newVersion.getDevice_model().equals(oldVersion.getDevice_model())) {
                                            //判断获取的新版本是否大于本地曾经保存过的版本
                                            if (StringUtils.compareVersion2(newVersion.getVersion(), oldVersion.getVersion()) > 0) {
                                                //刷新列表界面版本为最新版本
                                                newVersion.setLastVersion(oldVersion.getVersion());

                                                newVersion.setLastBuild(oldVersion.getBuild());

                                            } else {
                                                //等于则两个都显示一样的，小于则显示曾经版本
                                                if (StringUtils.compareVersion2(newVersion.getVersion(), oldVersion.getVersion()) == 0) {
                                                    newVersion.setLastBuild(oldVersion.getBuild());

                                                    newVersion.setLastVersion(newVersion.getVersion());

                                                } else {
                                                    newVersion.setLastVersion(oldVersion.getLastVersion());

                                                    newVersion.setLastBuild(oldVersion.getBuild());

                                                }
                                            }
                                        }
                                    }
                                    newVersionInfoBeans.add(newVersion);
                                }
                                // The list or the no-data view is chosen by whether the server
                                // sent any entry, not by the result of the merge.
                                if (firmwares != null && firmwares.size() > 0) {
                                    cl_no_data.setVisibility(View.GONE);
                                    rc_firmware_version.setVisibility(View.VISIBLE);
                                } else {
                                    rc_firmware_version.setVisibility(View.GONE);
                                    cl_no_data.setVisibility(View.VISIBLE);
                                }
                            }
                            adapter.notifyDataSetChanged();

                            // Ends the pull animation after a 1000 ms delay and marks it
                            // unsuccessful. The failure path runs the same calls, so the spinner
                            // closes on either outcome.
                            refreshLayout.finishRefresh(1000, false, false);
                            refreshLayout.finishLoadMore(0, false, false);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failed request hides the list and shows the no-data view, even when
                        // rows from an earlier fetch remain in newVersionInfoBeans.
                        LogUtil.d(e.toString());
                        refreshLayout.finishRefresh(1000, false, false);
                        refreshLayout.finishLoadMore(0, false, false);
                        rc_firmware_version.setVisibility(View.GONE);
                        cl_no_data.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 下载固件
     *
     * @param fileId
     * @param file_name
     */
    public void downloadFile(String fileId, String file_name, BaseViewHolder holder, int position) {
        // progressDialog doubles as the busy flag, and a new download starts only when it is null.
        // Otherwise the tap does nothing if the dialog is showing, or reopens the hidden dialog.
        if (progressDialog == null) {
            // With no connection nothing is created, so a later tap can try again.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showMessage(getResources().getString(R.string.network_disconnected));
                return;
            }


            progressDialog = new OptionHomeDialog(FirmwareManageActivity.this);
            TextView btn_update_firmware = (TextView) holder.itemView.findViewById(R.id.btn_update_firmware);
            String btnNmae = "";
            // The row button's text decides the wording: if it reads the download string, the
            // action is a download, otherwise an update. strupdate keeps this choice for the
            // callbacks and the result dialog.
            if (TextUtils.equals(getString(R.string.download), btn_update_firmware.getText().toString())) {
                strupdate = getString(R.string.download);
                btnNmae = getString(R.string.downloading);
            } else {
                strupdate = getString(R.string.download_firmware);
                btnNmae = getString(R.string.updateing);
            }

            progressDialog
                    .setContentView(R.layout.layout_upgrade_process_manage_pager)
                    .setCanceledOnTouchOutside(false)
                    .show();


            TextView tv_downlode = (TextView) progressDialog.getCustomView(R.id.tv_downlode_title);
            tv_downlode.setText(btnNmae);

            // Progress for the download is reported to this handler, which is set on HttpFactory
            // before the request is created.
            HttpFactory.setProgressHandler(new DownloadProgressHandler() {
                @Override
                protected void onProgress(long bytesRead, long contentLength, boolean done) {
                    if (progressDialog != null) {
                        // Example: 512000 bytes read of a 2048000 contentLength gives 0.25 * 100 =
                        // 25, shown as 25%, with the text 512KB/2048KB. The KB figures divide by
                        // 1000 and truncate, so 1999 bytes reads as 1KB.
                        int process = (int) Math.floor((double) bytesRead / contentLength * 100);
                        TextView tv_process = (TextView) progressDialog.getCustomView(R.id.tv_process);
                        TextView tv_kbprocess = (TextView) progressDialog.getCustomView(R.id.tv_kbprocess);
                        ContentLoadingProgressBar pb_upgrade_process = (ContentLoadingProgressBar) progressDialog.getCustomView(R.id.pb_upgrade_process);

                        pb_upgrade_process.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(FirmwareManageActivity.this, R.color.color_theme), PorterDuff.Mode.MULTIPLY);
                        pb_upgrade_process.setMax((int) contentLength);
                        pb_upgrade_process.setProgress((int) bytesRead);
                        tv_process.setText(process + "%");
                        tv_kbprocess.setText((bytesRead / 1000) + "KB/" + (contentLength / 1000) + "KB");
                        // When done, the dialog is dismissed but not nulled, so a tap before the
                        // response is handled reopens it rather than starting a second download.
                        if (done) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    }
                }
            });


            // The path is built from fileId: fileId 42, for example, requests
            // /firmware/firmwares/42/download/. The call is kept in the field so it can be
            // cancelled.
            call = HttpFactory.getInstance().createService(HttpService.class, Constants.FIRMWARE_SERVER_URL).downloadNewFile("/firmware/firmwares/" + fileId + "/download/");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The saved records are read again at response time, so records stored by an
                    // earlier download in this session are included.
                    List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> savedVersionInfoBeans = SharedPreferenceUtil.getInstance(FirmwareManageActivity.this).getNewVersionInfoBean();
                    // A null response or body goes to the failure dialog in the else branch below.
                    if (response != null && response.body() != null) {
                        InputStream is = response.body().byteStream();
                        String storeFilePath = FirmwareManageActivity.this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                                + File.separator + "lanvera_download_file";
                        File file = new File(storeFilePath);
                        FileOutputStream fos = null;
                        BufferedInputStream bis = null;
                        try {
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            // The file_name passed in by the adapter is joined to the folder and
                            // checked with isInsideDir before anything is written. A name that
                            // resolves outside the folder throws, and the catch turns that into a
                            // failure result.
                            file = new File(storeFilePath, file_name);
                            if (!isInsideDir(new File(storeFilePath), file)) {
                                throw new IOException("Invalid firmware file name: " + file_name);
                            }
                            fos = new FileOutputStream(file);
                            bis = new BufferedInputStream(is);
                            // Copies in 1024-byte chunks and flushes after each write, until read
                            // returns -1 at the end of the stream.
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = bis.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                                fos.flush();
                            }
                            // The streams are closed here on the first successful download of this
                            // activity instance, and by the finally block in every case. After that,
                            // isFirst stays false.
                            if (isFirst) {
                                fos.close();
                                bis.close();
                                is.close();
                            }
                            isFirst = false;
                            //更改按钮状态
                            TextView btn_update_firmware = (TextView) holder.itemView.findViewById(R.id.btn_update_firmware);
                            btn_update_firmware.setEnabled(false);
                            if (TextUtils.equals(btn_update_firmware.getText().toString(), getString(R.string.download))) {
                                btn_update_firmware.setText(getString(R.string.downloaded));
                            } else {
                                btn_update_firmware.setText(getString(R.string.updated));
                            }
                            btn_update_firmware.setTextColor(getResources().getColor(R.color.upgraded_button_text_color));
                            btn_update_firmware.setBackground(getResources().getDrawable(R.drawable.bg_button_blue_light));
                            // Saved records keep one entry per device_model. Entries for the
                            // downloaded row's model are removed, and each one's file is deleted
                            // when its name differs from the new one and it resolves inside the
                            // folder. The row's entry is then appended and stored. Example: a
                            // saved record for model A with a_1.bin, followed by a download of
                            // a_2.bin for model A, deletes a_1.bin and replaces the record. With
                            // the same name, the file was just overwritten and is kept.
                            if (savedVersionInfoBeans == null) {
                                savedVersionInfoBeans = new ArrayList<>();
                            } else {
                                List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> removeEntitys = new ArrayList<>();
                                for (FirmwareVersionInfoResultEntity.NewVersionInfoBean oledNewVersionBean : savedVersionInfoBeans) {
                                    if (oledNewVersionBean.getDevice_model().equals(newVersionInfoBeans.get(position).getDevice_model())) {
                                        removeEntitys.add(oledNewVersionBean);
                                        String old_file_name = oledNewVersionBean.getFile_name();
                                        String new_file_name = newVersionInfoBeans.get(position).getFile_name();
                                        File old_file = new File(storeFilePath, old_file_name);
                                        boolean fileExists = FileUtils.isFileExists(old_file);
                                        //覆盖相同的商品型号和相同的文件名称
                                        if (fileExists && !old_file_name.equals(new_file_name)
                                                && isInsideDir(new File(storeFilePath), old_file)) {
                                            old_file.delete();
                                        }
                                    }
                                }
                                // Removal happens after the loop so the list is not changed while
                                // it is being iterated.
                                savedVersionInfoBeans.removeAll(removeEntitys);
                            }
                            // position indexes newVersionInfoBeans, so the stored entry carries
                            // the merged lastVersion and lastBuild of that row.
                            savedVersionInfoBeans.add(newVersionInfoBeans.get(position));
                            SharedPreferenceUtil.getInstance(FirmwareManageActivity.this).putNewVersionInfoBean(savedVersionInfoBeans);
                        } catch (Exception e) {
                            // Any exception in the block, the isInsideDir rejection included, ends
                            // in a failure dialog. HTTP errors show the message from
                            // ThrowableUtils, and other errors show a generic download or update
                            // failure text. The return skips the success dialog, and the finally
                            // block still closes the streams.
                            if (ThrowableUtils.isHttpException(e)) {
                                showUpdateResultDialog(false, ThrowableUtils.getThrowable(e), strupdate);
                            } else {
                                if (TextUtils.equals(strupdate, getString(R.string.download))) {
                                    showUpdateResultDialog(false, getString(R.string.string_net_error_downlode_failed), strupdate);
                                } else {
                                    showUpdateResultDialog(false, getString(R.string.string_net_error_update_failed), strupdate);

                                }
                            }
                            e.printStackTrace();
                            return;
                        } finally {
                            // Each close ignores IOException, so one failing close does not stop
                            // the others.
                            closeQuietly(fos);
                            closeQuietly(bis);
                            closeQuietly(is);
                        }
                        // The progress dialog is cleared on every result, so the next tap starts a
                        // fresh download.
                        progressDialog = null;
                        // Shown only after the file is written and the records are saved.
                        showUpdateResultDialog(true, "", strupdate);
                    } else {
                        if (TextUtils.equals(strupdate, getString(R.string.download))) {
                            showUpdateResultDialog(false, getString(R.string.string_net_error_downlode_failed), strupdate);
                        } else {
                            showUpdateResultDialog(false, getString(R.string.string_net_error_update_failed), strupdate);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    LogUtil.d(t.toString());
                    // A failed request shows the download or update failure text, based on strupdate.
                    showUpdateResultDialog(false, getString(TextUtils.equals(strupdate, getString(R.string.download)) ? R.string.string_net_error_downlode_failed : R.string.string_net_error_update_failed), strupdate);
                }
            });
        } else {
            if (progressDialog.isShowing()) {
                return;
            } else {
                progressDialog.show();
            }
        }
    }


    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. The separator
     * appended to the base stops a sibling folder from matching by prefix: with base
     * "/x/lanvera_download_file/", the path "/x/lanvera_download_file2/a.bin" does not match.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        // getCanonicalPath can throw IOException, and the caller's catch block reports that as a
        // failed download or update.
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Accepts a null stream and drops any IOException, so a finally block can close every stream
     * in turn.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Sets the alpha of the whole window: 1.0 is fully opaque, and lower values let what lies
     * behind show through.
     */
    private void setPingMuValue(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    /**
     * 升级结果对话框
     */
    public void showUpdateResultDialog(boolean isSuccess, String message, String strupdate) {
        // The progress dialog is closed and cleared before any result is shown, so the next tap
        // starts a fresh download.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        progressDialog = null;
        // A single result dialog is reused. If it is already showing, the new result is dropped
        // and the dialog on screen stays unchanged.
        if (updateResultDialog == null) {
            updateResultDialog = new OptionMaterialDialog(FirmwareManageActivity.this);
        } else {
            if (updateResultDialog.isShowing()) {
                return;
            }
        }
        // The positive button uses the theme color on success and the failure color otherwise.
        updateResultDialog = updateResultDialog
                .setPositiveButtonTextColor(isSuccess ? R.color.color_theme : R.color.result_color_failed);
        updateResultDialog
                .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateResultDialog.dismiss();
                    }
                })
                .setContentView(R.layout.layout_upgrade_dialog)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .setCanceledOnTouchOutside(false)
                .show();
        // These views come from the layout set with setContentView above.
        ImageView iv_upgrade_result = (ImageView) updateResultDialog.getCustomView(R.id.iv_upgrade_result);
        TextView tv_upgrade_result = (TextView) updateResultDialog.getCustomView(R.id.tv_upgrade_result);
        TextView tv_upgrade_result_info = (TextView) updateResultDialog.getCustomView(R.id.tv_upgrade_result_info);
        // The strupdate parameter, not the field, picks download or update wording. The info line
        // appears only on failure, with message as its text.
        if (isSuccess) {
            iv_upgrade_result.setImageResource(R.mipmap.ic_upgrade_succes);
            if (TextUtils.equals(strupdate, getString(R.string.download))) {
                tv_upgrade_result.setText(getString(R.string.download_success));
            } else {
                tv_upgrade_result.setText(getString(R.string.updated_success));
            }
            tv_upgrade_result.setTextColor(getResources().getColor(R.color.black_de));
            tv_upgrade_result_info.setVisibility(View.GONE);
        } else {
            iv_upgrade_result.setImageResource(R.mipmap.ic_upgrade_failed);
            if (TextUtils.equals(strupdate, getString(R.string.download))) {
                tv_upgrade_result.setText(getString(R.string.download_fail));
            } else {
                tv_upgrade_result.setText(getString(R.string.updated_fail));
            }
            tv_upgrade_result.setTextColor(getResources().getColor(R.color.black_de));
            tv_upgrade_result_info.setVisibility(View.VISIBLE);
            tv_upgrade_result_info.setText(message);
            tv_upgrade_result_info.setTextColor(getResources().getColor(R.color.black_de));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the progress dialog and cancels any download still in flight when the activity is
        // destroyed. The EventBus unregister matches the registration in initData.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
        if (call != null) {
            call.cancel();
            call = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
