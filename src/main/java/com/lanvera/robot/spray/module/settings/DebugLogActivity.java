/*
 * Shows one debug log file, whose name is read from shared preferences and whose folder sits under
 * the app's external Downloads directory. The file row is visible only while the stored name is
 * non-empty and the file exists. The file can be shared, or deleted after a confirmation dialog.
 * Deleting clears the stored name and hides the row.
 */
package com.lanvera.robot.spray.module.settings;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.utils.ShareFileUtils;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;

import java.io.File;

public class DebugLogActivity extends BaseActivity {
    private TextView tvCommonTitle;
    private ImageView ivBack, ig_share, ig_delete;
    private TextView tv_debuglog_name;
    private OptionMaterialDialog deleteDialog;
    private File debugfile;
    private String debuglog_filename;
    private LinearLayout ll_debuglog;
    private String path;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_log;
    }

    @Override
    protected void initData() {
        // The folder is the app-specific external Downloads directory plus
        // "lanvera_download_file".
        path = NaviApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                + File.separator
                + "lanvera_download_file";
        debuglog_filename = SharedPreferenceUtil.getInstance(this).getString("debuglog_name_xiaodu3");
        // The File object is fixed here in initData; share and delete later use this same object,
        // even after the stored name is cleared.
        debugfile = new File(path, debuglog_filename);
    }

    @Override
    protected void initView() {
        tvCommonTitle = findViewById(R.id.tv_common_title);
        tv_debuglog_name = findViewById(R.id.tv_debuglog_name);
        ig_share = findViewById(R.id.ig_share);
        ig_delete = findViewById(R.id.ig_delete);
        ll_debuglog = findViewById(R.id.ll_debuglog);
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(R.string.string_debuglog);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        setFileShow();
    }

    private void setFileShow() {
        // Both a non-empty name and an existing file are needed to show the row, so a stored name
        // whose file is gone keeps the row hidden.
        if (!TextUtils.isEmpty(debuglog_filename) && FileUtils.isFileExists(debugfile)) {
            ll_debuglog.setVisibility(View.VISIBLE);
            tv_debuglog_name.setText(debuglog_filename);
        } else {
            ll_debuglog.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(view -> {
            finish();
        });
        ig_share.setOnClickListener(view -> {
            shareFile();
        });
        ig_delete.setOnClickListener(view -> {
            showDeleteDebugLogDialog();
        });
    }

    private void shareFile() {
        // The file is shared by its path string.
        ShareFileUtils.shareFile(this, debugfile.getPath());
    }

    /**
     * 弹出删除日志弹窗
     */
    private void showDeleteDebugLogDialog() {
        // A new dialog is shown only when none exists yet or the existing one is hidden, so
        // repeated taps do not stack dialogs.
        if (deleteDialog == null || !deleteDialog.isShowing()) {
            if (deleteDialog == null) {
                deleteDialog = new OptionMaterialDialog(this);
            }
            deleteDialog.setTitle(getString(R.string.delete_log_title))
                    .setMessage(getString(R.string.delete_log_message))
                    .setPositiveButtonTextColor(R.color.color_theme)
                    .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteDialog.dismiss();
                            deleteDebugFile();
                        }
                    }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteDialog.dismiss();
                }
            })
                    .setCanceledOnTouchOutside(true)
                    .show();
        }
    }

    private void deleteDebugFile() {
        // The return value of delete() is not checked; in both branches the stored name is cleared
        // and the view is refreshed.
        if (FileUtils.isFileExists(debugfile)) {
            debugfile.delete();
            // With the name reset to an empty string, setFileShow always hides the row afterwards,
            // whether or not the file was actually removed.
            SharedPreferenceUtil.getInstance(this).putString("debuglog_name_xiaodu3", "");
            debuglog_filename = "";
            setFileShow();
            Logger.e("文件存在");
        } else {
            SharedPreferenceUtil.getInstance(this).putString("debuglog_name_xiaodu3", "");
            debuglog_filename = "";
            setFileShow();
            Logger.e("文件不存在");
        }
    }
}
