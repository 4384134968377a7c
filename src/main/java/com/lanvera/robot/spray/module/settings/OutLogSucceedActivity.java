/*
 * Screen shown after a log export that offers a back button and a share action for the exported
 * file. initView joins a fixed folder under the app's external Downloads directory with a file
 * name read from shared preferences, and keeps the resulting File. The "out_type" intent extra,
 * default 1, is also read there. A tap on the share view later picks the image or the generic file
 * share helper for that same path, based on that extra.
 */
package com.lanvera.robot.spray.module.settings;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.utils.ShareFileUtils;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;

import java.io.File;

public class OutLogSucceedActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_share)
    TextView tvShare;
    private int out_type;
    private String path;
    private File disinfile;
    private String disinlog_filename;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_out_log_succeed;
    }

    @Override
    protected void initView() {

        path = NaviApplication.getContext().getExternalFilesDir(
                Environment.DIRECTORY_DOWNLOADS) + File.separator + "lanvera_download_file";
        // The default 1 applies when the launching intent carries no "out_type" extra, which leads
        // to the generic file share path.
        out_type=getIntent().getIntExtra("out_type",1);
        disinlog_filename = SharedPreferenceUtil.getInstance(OutLogSucceedActivity.this).getString("disinfectlog_xiaodu3");
        disinfile = new File(path,disinlog_filename);

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_green_back);
        tvCommonTitle.setText(R.string.str_outlog);
    }

    @OnClick({R.id.iv_back, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
               shareFile();
                break;
        }
    }

    private void shareFile() {
        // Only the value 2 shares as an image; 1 and any other value fall through to the generic
        // file share.
        if(out_type==2){
            ShareFileUtils.shareImage(this,disinfile.getPath());
        }else{
            ShareFileUtils.shareFile(this,disinfile.getPath());
        }

    }


}
