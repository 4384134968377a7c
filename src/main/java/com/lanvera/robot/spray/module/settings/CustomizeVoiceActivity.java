/*
 * Fetches the list of custom audio slots from the server and shows it in a list. Tapping a slot
 * opens a file picker straight away if it has no audio yet. Otherwise a dialog offers a re-upload
 * or a delete. The picker is opened only after a storage-permission request succeeds. The picked
 * file is resolved to a path, checked for existence, name and size, then uploaded as multipart
 * with the slot id, and the list is fetched again after each upload or delete. The tapped slot's
 * id, type and description are kept in fields because the later steps run in separate callbacks
 * and can read them only from there.
 */
package com.lanvera.robot.spray.module.settings;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.settings.adapter.CustomizeAdapter;
import com.lanvera.robot.spray.module.settings.entity.CustomAudioEntity;
import com.lanvera.robot.spray.utils.FileUtil;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.LogUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.OptionHomeDialog;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 定制语音
 *
 * Lists the customizable voice slots and lets the user upload or delete an audio file for each
 * one.
 */
public class CustomizeVoiceActivity extends BaseActivity {


    private TextView tv_common_title;
    private ImageView iv_back, iv_right;
    private RecyclerView recycler;
    /**
     * This list is shared with the adapter; refreshes change it in place and then hand the same
     * list back.
     */
    private List<CustomAudioEntity.CustomAudioDetail> datas;
    private CustomizeAdapter adapter;
    /**
     * This request code tells the picker result apart from the return from the settings screen,
     * which uses code 2.
     */
    private static final int REQUEST_CODE_FILE = 3940;
    /**
     * Holds the local path of the last picked file, from the Uri path or from FileUtil.
     */
    private String path = "";
    private final String[] fileSuffix = new String[]{".wav", ".mp3"};//上传后缀限制
    private final String[] videoSuffix = new String[]{".m3u8", ".mp4"};//视频上传后缀限制

    private static final String MP3 = "audio/*";
    private static final String M3U8 = "application/x-mpegURL";
    private static final String MP4 = "video/mp4";

    private OptionHomeDialog changeDialog;
    private static final int REQUEST_PHONE_STATE = 223344;
    /**
     * Holds the id of the last tapped slot; the delete request and the upload's "audio_id" part
     * both use it.
     */
    private int audio_id;
    private String type;

    private OptionMaterialDialog permissionDialog;
    /**
     * Type 1 allows files up to 50 MB; any other value allows 5 MB.
     */
    private int audioType = 0;
    /**
     * If the description contains "mp3" or "MP3", any file name is accepted; otherwise names
     * ending in ".mp3" are refused.
     */
    private String audioDescribe = "";

    @Override
    protected void initData() {
        datas = new ArrayList<>();
    }

    @Override
    protected void initView() {
        tv_common_title = findViewById(R.id.tv_common_title);
        iv_back = findViewById(R.id.iv_back);
        recycler = findViewById(R.id.recycler);
        iv_right = findViewById(R.id.iv_right);
        tv_common_title.setText(R.string.setting_customizevoice);
        iv_back.setVisibility(View.VISIBLE);
        iv_right.setVisibility(View.GONE);
        iv_right.setImageResource(R.drawable.ic_right_commit);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        adapter = new CustomizeAdapter(R.layout.item_customize_voice, datas);
        recycler.setAdapter(adapter);
        //请求语音定制数据
        getCustom_audio();
        // The row's fields are copied before branching, because onActivityResult and reChangeVoice
        // read only these fields.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            audio_id = datas.get(position).getAudio_id();
            audioType = datas.get(position).getAudio_type();
            audioDescribe = datas.get(position).getAudio_describe();
            //判断是否已上传语音，如果有，就展示"重新上传"弹窗，如果没有，就直接选择文件
            if (datas.get(position).getIs_exist() == 0) {
                chooseFile();
            } else {
                showChangeDialog();
            }
        });
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(view -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customize_voice;
    }

    /**
     * 已上传语音显示"重新上传"弹窗
     */
    private void showChangeDialog() {
        // One dialog is created and reused; if it is already showing, a second tap returns without
        // showing it again.
        if (changeDialog == null) {
            changeDialog = new OptionHomeDialog(this);
        } else {
            if (changeDialog.isShowing()) {
                return;
            }
        }
        // The content view and click listeners are set again on every show, so the listeners
        // always act on the slot fields current at that moment.
        changeDialog.setContentView(R.layout.voice_recharge)
                .setCanceledOnTouchOutside(true)
                .show();
        TextView tv_uplode = (TextView) changeDialog.getCustomView(R.id.tv_uplode);
        TextView tv_rechange = (TextView) changeDialog.getCustomView(R.id.tv_rechange);
        tv_uplode.setOnClickListener(v -> {
            changeDialog.dismiss();
            chooseFile();
        });
        tv_rechange.setOnClickListener(v -> {
            changeDialog.dismiss();
            reChangeVoice();
        });
    }

    /**
     * 删除已上传的定制语音
     */
    private void reChangeVoice() {
        // Deletes the audio of the slot in audio_id. Only code 2000 shows the server detail and
        // reloads the list; any other code gives no feedback.
        HttpFactory.getInstance()
                .createService(HttpService.class, Constants.BASE_API_URL)
                .deleteCustomAudio(audio_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity response) {
                        if (response != null) {
                            if (response.getCode() == 2000) {
                                ToastUtils.showMessage(response.getDetail());
                                //请求语音定制数据
                                getCustom_audio();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.d(e.toString());
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    /**
     * 请求语音定制数据
     */
    private void getCustom_audio() {
        // Requests run on the io scheduler and deliver results on the main thread, so the adapter
        // is touched only on the UI thread.
        HttpFactory.getInstance()
                .createService(HttpService.class, Constants.BASE_API_URL)
                .getCustomAudio()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CustomAudioEntity>() {
                    @Override
                    public void onSuccess(CustomAudioEntity response) {
                        if (response != null) {
                            // The list is replaced only for code 2000 with a non-empty detail
                            // list; a null or empty list leaves the old rows on screen.
                            if (response.getCode() == 2000 && response.getCustom_audio_detail() != null && response.getCustom_audio_detail().size() > 0) {
                                datas.clear();
                                datas.addAll(response.getCustom_audio_detail());
                                adapter.setNewData(datas);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LogUtil.d(e.toString());
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    /**
     * 选择文件
     */
    private void chooseFile() {
        // Picking always goes through the permission request first; goChoseFile is the step that
        // actually opens the picker.
        requestPers();
    }
    private void goChoseFile(){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The picker is limited to audio MIME types. After selection the suffix list is not
        // checked (checkFileType is never called); only a ".mp3" name is refused for non-mp3 slots.
        String[] mimeTypes = new String[]{MP3};
        intent.setType(MP3);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, REQUEST_CODE_FILE);
    }
    private void requestPers(){
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when both storage permissions are granted; if either is
        // refused, the hint dialog appears.
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        goChoseFile();
                    } else { // 权限拒绝
                        showDenyPermissionTipDialog();
                    }
                });
    }
    public void showDenyPermissionTipDialog() {
        if (permissionDialog == null) {
            permissionDialog = new OptionMaterialDialog(this);
        }
        // The dialog is created once and reconfigured on each call; it cannot be dismissed by
        // touching outside.
        permissionDialog.setTitle(R.string.permission_request)
                .setMessage(R.string.permission_open_tip)
                .setPositiveButton(getString(R.string.go_set), view -> {
                    permissionDialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    // Code 2 makes onActivityResult ask for the permissions again when the user
                    // comes back from the app's settings page.
                    startActivityForResult(intent, 2);
                })
                .setNegativeButton(getString(R.string.cancel), view -> permissionDialog.dismiss())
                .setCanceledOnTouchOutside(false)
                .show();
    }


    private void commitVoice(File file) {
        // The loading dialog opened here is closed in both the success and the failure callback.
        LoadingDialogUtils.showDialog(this);
        // The file is sent under the "audio/wave" media type whatever its real format, in the form
        // field "file" with its own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/wave"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Map<String, RequestBody> bodyMap = new HashMap<>();
        // The slot id is sent as a separate text/plain part, for example audio_id 7 becomes the
        // string "7".
        bodyMap.put("audio_id", convertToRequestBody(audio_id + ""));
        HttpFactory.getInstance()
                .createService(HttpService.class, Constants.BASE_API_URL)
                .upload(bodyMap, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity response) {
                        LoadingDialogUtils.hideDialog(CustomizeVoiceActivity.this);
                        if (response != null) {
                            // Unlike the delete call, any non-null response shows its detail and
                            // reloads the list, whatever the code.
                            ToastUtils.showMessage(response.getDetail());
                            //重新请求服务器数据
                            getCustom_audio();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(CustomizeVoiceActivity.this);
                        Logger.e(e.getMessage());
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful pick with REQUEST_CODE_FILE is processed; a cancelled pick does
        // nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_FILE) {
            //判断文件类型是否符合上传要求
            Uri uri = intent.getData();
            if (uri != null) {
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    path = uri.getPath();

                } else {
                    path = FileUtil.getPath(this, uri);
                }

                File file = new File(path);
                Logger.e("file.length()==" + file.length());
                Logger.e("file.getName()==" + file.getName());
                // A path that does not resolve to an existing file shows the not-exists message
                // and uploads nothing.
                if (FileUtils.isFileExists(file)) {
                    if (audioDescribe.contains("mp3")||audioDescribe.contains("MP3")) {
                        if (audioType == 1) {
                            // The limits are 50*1024*1024 = 52,428,800 bytes and 5*1024*1024 =
                            // 5,242,880 bytes; a 6 MB file is uploaded to a type-1 slot but
                            // refused for any other type.
                            if (file.length() <= 50 * 1024 * 1024) {
                                commitVoice(file);
                            } else {
                                ToastUtils.showMessage(R.string.string_file_length_out);
                            }
                        } else {
                            if (file.length() <= 5 * 1024 * 1024) {
                                commitVoice(file);
                            } else {
                                ToastUtils.showMessage(R.string.string_file_length_out);
                            }
                        }

                    } else {
                        // endsWith is case-sensitive, so "a.mp3" is refused here while "a.MP3"
                        // reaches the size check.
                        if (file.getName().endsWith(".mp3")) {
                            ToastUtils.showMessage(R.string.string_audio_type_error);
                        } else {
                            if (audioType == 1) {
                                if (file.length() <= 50 * 1024 * 1024) {
                                    commitVoice(file);
                                } else {
                                    ToastUtils.showMessage(R.string.string_file_length_out);
                                }
                            } else {
                                if (file.length() <= 5 * 1024 * 1024) {
                                    commitVoice(file);
                                } else {
                                    ToastUtils.showMessage(R.string.string_file_length_out);
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.showMessage(R.string.string_file_noexists);
                }

            } else {
                ToastUtils.showMessage(R.string.string_file_noexists);
            }
        } else if (requestCode == 2){
            requestPers();
        }
    }

    private RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    /**
     * Returns true if the path ends with one of the allowed suffixes: video suffixes when type is
     * "video", audio suffixes otherwise. The match is case-sensitive, so "a.wav" passes and
     * "a.WAV" does not.
     */
    private boolean checkFileType(String path) {
        if ("video".equals(type)) {
            for (int i = 0; i < videoSuffix.length; i++) {
                if (path.endsWith(videoSuffix[i])) {
                    return true;
                }
            }
        } else {
            for (int i = 0; i < fileSuffix.length; i++) {
                if (path.endsWith(fileSuffix[i])) {
                    return true;
                }
            }
        }


        return false;
    }
}
