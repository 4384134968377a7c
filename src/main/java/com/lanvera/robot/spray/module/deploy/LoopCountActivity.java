/*
 * Lets the user edit a loop count that arrives as the "count" string extra, and sends it back as a
 * long "count" extra with result code 1. initView fills the field from the incoming intent.
 * onViewClicked either closes without a result (back icon) or validates the trimmed text before
 * returning it on the same intent.
 */
package com.lanvera.robot.spray.module.deploy;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.utils.ToastUtils;

/**
 * @Description: 循环次数
 */
public class LoopCountActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_counts)
    EditText etCounts;
    @BindView(R.id.ll_counts)
    LinearLayout llCounts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loop_count;
    }

    @Override
    protected void initView() {

        ivBack.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.mipmap.ig_right_cha);
        ivRight.setImageResource(R.drawable.ic_right_commit);
        tvCommonTitle.setText(R.string.string_loop_count);

        String counts = getIntent().getStringExtra("count");
        etCounts.setText(counts);
        // Puts the cursor after the prefilled text so that typing appends to it.
        etCounts.setSelection(etCounts.length());
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                if (TextUtils.isEmpty(etCounts.getText().toString().trim())) {
                    ToastUtils.showMessage(R.string.string_loop_count_no_empty);
                    return;
                }
                // Only reached with non-empty trimmed text, which is then compared as a long:
                // 65536 passes, 65537 hits the maximum message, and 0 hits the zero message.
                long counts = Long.parseLong(etCounts.getText().toString().trim());
                if (counts>65536) {
                    ToastUtils.showMessage(R.string.string_loop_count_max);
                    return;
                }
                if (counts==0) {
                    ToastUtils.showMessage(R.string.string_loop_count_zero);
                    return;
                }
                // Reuses the launching intent, so any other extras it carried go back too, and
                // "count" is overwritten with a long where a string came in.
                Intent intent = getIntent();
                intent.putExtra("count", counts);
                setResult(1, intent);
                finish();
                break;
        }
    }

}
