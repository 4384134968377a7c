/*
 * Reads and sets the dwell-time mode. Modes 1 to 3 are presets with fixed minutes, and mode 4 is
 * custom. Preset rows send their mode together with minutes × 60. The custom row opens a bottom
 * picker, and its confirm sends mode 4 with the picked minutes × 60. timeMode and customMinutes
 * are written only by a successful read or set, and showTimeMode draws both the buttons and the
 * custom label from them. In rows and radios, index i stands for mode i + 1.
 */
package com.lanvera.robot.spray.module.settings;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.main.entity.GetDisinfectTimeResultEntity;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.CommonRadioButton;
import com.lanvera.robot.spray.widget.PickerViewBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作时间：每个点位的停留时间。模式 1:2分钟 2:4分钟 3:5分钟 4:自定义，duration_time 为秒
 */
public class WorkTimeActivity extends BaseActivity {

    /**
     * Index i is mode i + 1. Example: index 1 is mode 2, which is 4 minutes, sent as 240 seconds.
     */
    private static final int[] PRESET_MINUTES = {2, 4, 5};
    /**
     * Also the mode of index 3 in rows and radios, which opens the picker instead of sending
     * directly.
     */
    private static final int MODE_CUSTOM = 4;

    private ImageView ivBack;
    private TextView tvCommonTitle;
    private View[] rows;
    private CommonRadioButton[] radios;
    private TextView tvCustomTime;
    /**
     * -1 matches no i + 1, so no button is checked until a reply arrives.
     */
    private int timeMode = -1;
    /**
     * Default start for the picker until the server reports a custom duration.
     */
    private int customMinutes = 1;
    /**
     * Picker value as text. It is reset each time the popup opens and parsed when the user
     * confirms.
     */
    private String pickedMinutes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_time;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle = findViewById(R.id.tv_common_title);
        tvCommonTitle.setText(R.string.work_time);
        rows = new View[]{findViewById(R.id.ll_two_min), findViewById(R.id.ll_four_min),
                findViewById(R.id.ll_five_min), findViewById(R.id.ll_custom_time)};
        radios = new CommonRadioButton[]{findViewById(R.id.arb_two_min), findViewById(R.id.arb_four_min),
                findViewById(R.id.arb_five_min), findViewById(R.id.arb_custom_time)};
        tvCustomTime = findViewById(R.id.tv_custom_time);
        for (CommonRadioButton radio : radios) {
            radio.setListener(() -> true);
        }
        getDisinfectTime();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> finish());
        // Only the three presets are bound here; index 3 is bound separately below.
        for (int i = 0; i < PRESET_MINUTES.length; i++) {
            final int mode = i + 1;
            final int minutes = PRESET_MINUTES[i];
            // Example: 5 minutes sends 300 seconds.
            rows[i].setOnClickListener(v -> setDisinfectTime(mode, minutes * 60));
            radios[i].setOnClickListener(v -> setDisinfectTime(mode, minutes * 60));
        }
        // The clicked view is passed on as the anchor whose window shows the popup.
        rows[3].setOnClickListener(this::showChoseTime);
        radios[3].setOnClickListener(this::showChoseTime);
    }

    private void showTimeMode() {
        for (int i = 0; i < radios.length; i++) {
            // Modes start at 1, so index 3 is checked for mode 4.
            radios[i].setChecked(i + 1 == timeMode);
        }
        // The custom minutes are shown only in custom mode. Other modes clear the label, so stale
        // minutes never remain on screen.
        tvCustomTime.setText(timeMode == MODE_CUSTOM ? getString(R.string.settings_minutes_value, customMinutes) : "");
    }

    private void getDisinfectTime() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getDisinfectTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetDisinfectTimeResultEntity>() {
                    @Override
                    public void onSuccess(GetDisinfectTimeResultEntity entity) {
                        // A null or rejected reply leaves both fields and the display untouched.
                        if (entity == null || entity.getCode() != 2000) {
                            return;
                        }
                        timeMode = entity.getDisinfection_time_mode();
                        if (timeMode == MODE_CUSTOM && !TextUtils.isEmpty(entity.getDuration_time())) {
                            // The cast applies before the division, so seconds are truncated to an
                            // int and then divided as integers. Example: "150.0" → 150 → 2. Values
                            // under 60 give 0, which the picker later clamps to 1.
                            customMinutes = (int) Double.parseDouble(entity.getDuration_time()) / 60;
                        }
                        showTimeMode();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(errorMsg);
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    /**
     * 自定义时间：1 到 60 分钟的滚轮
     */
    private void showChoseTime(View view) {
        // Dims the page while the popup is open; the dismiss listener restores it.
        setPingMuValue(0.7f);
        View popupView = LayoutInflater.from(this).inflate(R.layout.show_delayed_time_bottom, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_cancle = popupView.findViewById(R.id.tv_cancle);
        TextView tv_common_title = popupView.findViewById(R.id.tv_common_title);
        TextView tv_confirm = popupView.findViewById(R.id.tv_confirm);
        PickerViewBus pickerView = popupView.findViewById(R.id.power_pv);
        tv_cancle.setVisibility(View.VISIBLE);
        tv_confirm.setVisibility(View.VISIBLE);
        tv_common_title.setText(R.string.str_chose_time);

        // Values "1" to "60", so a value's position in the list is value − 1.
        List<String> minutes = new ArrayList<>();
        for (int i = 1; i <= 60; i++) {
            minutes.add(String.valueOf(i));
        }
        // Clamps the start to the list's range. Example: 0 becomes 1 and 90 becomes 60.
        int selected = Math.max(1, Math.min(60, customMinutes));
        // Preset to the starting value so that confirming without scrolling sends the value shown.
        pickedMinutes = String.valueOf(selected);
        pickerView.setCenterTextColor();
        pickerView.setData(minutes);
        pickerView.setSelected(selected - 1);
        // Each scroll overwrites the text that confirm will parse.
        pickerView.setOnSelectListener(text -> pickedMinutes = text);

        tv_cancle.setOnClickListener(v -> popupWindow.dismiss());
        tv_confirm.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Dismissing first restores the page's brightness through the dismiss listener.
            // Example: "7" is sent as 420 seconds.
            setDisinfectTime(MODE_CUSTOM, Integer.parseInt(pickedMinutes) * 60);
        });
        popupWindow.setOnDismissListener(() -> setPingMuValue(1.0f));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void setDisinfectTime(int mode, int seconds) {
        LoadingDialogUtils.showDialog(this);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .setDisinfectTime(mode, seconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        LoadingDialogUtils.hideDialog(WorkTimeActivity.this);
                        if (entity != null && entity.getCode() == 2000) {
                            timeMode = mode;
                            if (mode == MODE_CUSTOM) {
                                // Seconds are turned back into minutes, for example 420 → 7.
                                // Preset modes leave customMinutes as it was, so the picker
                                // reopens at the last custom value.
                                customMinutes = seconds / 60;
                            }
                            showTimeMode();
                            ToastUtils.showMessage(R.string.set_up_successfully);
                        } else {
                            ToastUtils.showMessage(entity != null ? entity.getDetail() : getString(R.string.string_net_error_setting_failed));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(WorkTimeActivity.this);
                        Logger.e(errorMsg);
                        ToastUtils.showMessage(R.string.string_net_error_setting_failed);
                    }
                });
    }

    /**
     * 弹窗打开时调暗页面
     */
    private void setPingMuValue(float bgAlpha) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Alpha of the whole activity window: 0.7 while the popup is open, 1.0 after it closes.
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }
}
