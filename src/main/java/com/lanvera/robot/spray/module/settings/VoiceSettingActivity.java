/*
 * Shows and changes the robot's voice broadcast settings over HTTP: volume mode, broadcast
 * language, start delay and play interval. Each read runs on the io scheduler and is applied on
 * the main thread to fields and labels. Each write is sent from a bottom popup or a list tap; on
 * result code 2000 it either fetches the config again or stores the confirmed mode. The fields
 * volumeMode, startDelayTime and playIntervalTime hold the last values the server returned, and
 * each popup opens on them. Language and volume writes report through one shared result dialog,
 * which a one-second timer closes after a success; onDestroy cancels that timer.
 */
package com.lanvera.robot.spray.module.settings;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.lanvera.robot.spray.module.deploy.entity.GetVolumeModeResultEntity;
import com.lanvera.robot.spray.module.settings.adapter.VoiceAdapter;
import com.lanvera.robot.spray.module.settings.entity.GetCustomConfigEntity;
import com.lanvera.robot.spray.module.settings.entity.SysLanguageResultEntity;
import com.lanvera.robot.spray.utils.CountDownTimerCopyFromAPI26;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.LogUtil;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.CommonRadioButton;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;
import com.lanvera.robot.spray.widget.PickerViewBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音播报设置界面
 */
public class VoiceSettingActivity extends BaseActivity {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_voice_setting)
    LinearLayout llVoiceSetting;
    @BindView(R.id.ll_customize)
    LinearLayout llCustomize;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_vocie_level)
    TextView tvVocieLevel;
    @BindView(R.id.tv_delayed_time)
    TextView tvDelayedTime;
    @BindView(R.id.tv_interval_time)
    TextView tvIntervalTime;
    @BindView(R.id.ll_delayed_time)
    LinearLayout llDelayedTime;
    @BindView(R.id.ll_interval_time)
    LinearLayout llIntervalTime;
    /**
     * Language list adapter built on the datas list below; it also gets the current language
     * string so it can mark the active entry.
     */
    private VoiceAdapter adapter;
    /**
     * The same list instance is handed to the adapter and refilled in place by getSysLanguage. The
     * item click handler indexes into it by adapter position, so its order must match the rows
     * shown.
     */
    private List<SysLanguageResultEntity.LanguageCategoryBean> datas;
    /**
     * Last volume mode the server confirmed or returned. The volume popup opens on it, and failed
     * writes restore the label from it. It is reset to 0 only when the volume fetch errors.
     */
    private int volumeMode = 0;//0:关闭 1:弱 2:中 3:强
    private OptionMaterialDialog switchResultDialog;
    /**
     * Timer that closes the success dialog; kept in a field so onDestroy can cancel it.
     */
    private CountDownTimerCopyFromAPI26 timer;
    /**
     * Choice pending inside the open volume popup; it reaches the server only when confirm is
     * tapped.
     */
    private int selecterMode = 0;//0:关闭 1:弱 2:中 3:强
    /**
     * Used by the adapter until getSysLanguage replaces it with the language the server reports.
     */
    private String language = "zh-cn";//语言
    /**
     * Picker text for the start delay popup, parsed to seconds when confirm is tapped.
     */
    private String delayTime;
    /**
     * Seconds from the last successful config fetch; 0 until one succeeds. It also picks the delay
     * popup's first selected row.
     */
    private int startDelayTime;//开始播放延迟时间
    private int playIntervalTime;//播放间隔时间
    /**
     * Picker text for the interval popup, seeded from playIntervalTime and parsed on confirm.
     */
    private String intervalTime;

    @Override
    public void onResume() {
        super.onResume();
        // Fetching again on every resume means the labels and list show the server's current
        // values after returning from another screen, such as the customize screen.
        getVolomeMode();//获取音量模式 弱/中/强
        getSysLanguage();//获取系统语言列表
        getCustomConfig();//获取定制数据
    }

    @Override
    protected void initData() {
        // The list must exist before initView builds the adapter, because the adapter keeps this
        // instance and later refills change it in place.
        datas = new ArrayList<>();
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvCommonTitle.setText(R.string.setting_voice_setting);
        // Vertical, not reversed: rows appear in the order the server returned the languages.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recycler.setLayoutManager(layoutManager);
        adapter = new VoiceAdapter(R.layout.item_voice_setting,datas,language);
        recycler.setAdapter(adapter);
        // The position is marked as selected before the request is sent. A failed request shows an
        // error and moves the highlight back to the robot's language.
        adapter.setOnItemClickListener((adapter,view,position)->{
            //设置选中的语言
            VoiceSettingActivity.this.adapter.setPosition(position);

            //设置语言
            setVoiceSetting(datas.get(position).getLanguage_ident());
        });

        // These are the same three requests as in onResume; wherever both paths run, each endpoint
        // is queried twice and the last response to arrive sets the fields and labels.
        getVolomeMode();//获取音量模式 弱/中/强
        getSysLanguage();//获取系统语言列表
        getCustomConfig();//获取定制数据
    }

    //获取定制数据
    private void getCustomConfig() {
        // Fetches the start delay and play interval and shows them in seconds. The two set methods
        // also call this after a successful write, so the labels always show what the server
        // stored rather than what was picked.
        HttpFactory.getInstance().createService(HttpService.class,Constants.BASE_API_URL)
                .getCustomConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetCustomConfigEntity>() {
                    @Override
                    public void onSuccess(GetCustomConfigEntity baseResultEntity) {
                        if(null!=baseResultEntity){
                            Logger.e(baseResultEntity.getDetail());
                            // Only code 2000 with a non-null config updates anything; any other
                            // response leaves the old values and label text in place.
                            if(baseResultEntity.getCode()==2000){//获取成功
                                if(baseResultEntity.getConfig_information()!=null){
                                    startDelayTime = baseResultEntity.getConfig_information().getStart_delay();
                                    playIntervalTime = baseResultEntity.getConfig_information().getPlay_interval();
                                    // Shows whole seconds with an "s" suffix, e.g. a start_delay
                                    // of 5 becomes "5s".
                                    tvDelayedTime.setText(startDelayTime + "s");
                                    tvIntervalTime.setText(playIntervalTime + "s");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMsg) {
                        // A failed fetch is only logged; the labels keep whatever text they had.
                        Logger.e(t.toString());
                    }
                });
    }

    /**
     * 设置语音播报设置
     *
     * @param language_ident
     */
    private void setVoiceSetting(String language_ident) {
        // Sends the chosen language identifier. Code 2000 opens the success dialog; every other
        // outcome calls setPosition(-1) on the adapter and opens a failure dialog.
        HttpFactory.getInstance().createService(HttpService.class,Constants.BASE_API_URL)
                .setSysLanguage(language_ident)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        if(null!=baseResultEntity){
                            if(baseResultEntity.getCode()==2000){//设置成功
                                showSwitchResultDialog(true, "");
                            }else{//设置失败
                                // A non-2000 code shows the server's own detail text as the
                                // failure message.
                                adapter.setPosition(-1);
                                showSwitchResultDialog(false, baseResultEntity.getDetail());
                            }
                        }else{
                            // A null response is handled like a network failure, with the generic
                            // "setting failed" string.
                            adapter.setPosition(-1);
                            showSwitchResultDialog(false, getString(R.string.string_net_error_setting_failed));
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMsg) {
                        LogUtil.e(t.toString());
                        adapter.setPosition(-1);
                        //显示设置失败
                        showSwitchResultDialog(false, getString(R.string.string_net_error_setting_failed));
                    }
                });
    }

    /**
     * 获取音量模式 弱/中/强
     */
    private void getVolomeMode() {
        // Uses a plain Observer rather than BaseObserver, so errors arrive in onError and reset
        // the mode there.
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getVolumeMode(NaviApplication.vehicle_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetVolumeModeResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetVolumeModeResultEntity getVolumeModeResultEntity) {
                        // A response with a code other than 2000 keeps the previous volumeMode,
                        // but the label below is still refreshed from it.
                        if (null != getVolumeModeResultEntity) {
                            if (getVolumeModeResultEntity.getCode() == 2000) {
                                volumeMode = getVolumeModeResultEntity.getVolume_mode();
                            }
                        }
                        setVolumeState(volumeMode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d(e.toString());
                        // On error the stored mode falls back to 0 and the label shows closed, so
                        // the next volume popup also opens with close checked.
                        volumeMode = 0;//关闭
                        setVolumeState(volumeMode);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取系统语言列表
     */
    private void getSysLanguage() {
        // Fetches the language list and the robot's current language and pushes both into the
        // adapter.
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getSysLanguage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SysLanguageResultEntity>() {
                    @Override
                    public void onSuccess(SysLanguageResultEntity baseResultEntity) {
                        if (null != baseResultEntity) {
                            if (baseResultEntity.getCode() == 2000) {
                                // A null or empty list leaves both the previous list and the
                                // previous language untouched, so the screen never clears to an
                                // empty list.
                                if (baseResultEntity.getLanguage_category()!=null&&baseResultEntity.getLanguage_category().size()>0){
                                    language = baseResultEntity.getLanguage();
                                    datas.clear();
                                    datas.addAll(baseResultEntity.getLanguage_category());
                                    // The list is set first and then the language, so the adapter
                                    // marks the active entry among the new rows.
                                    adapter.setNewData(datas);
                                    adapter.setLanguage(language);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMsg) {
                        Logger.e(t.toString()+errorMsg);
                    }
                });
    }


    /**
     * Routes header and row clicks: back closes the screen, three rows open bottom popups, and
     * customize opens its own screen.
     */
    @OnClick({R.id.iv_back, R.id.ll_voice_setting, R.id.ll_customize,R.id.ll_delayed_time,R.id.ll_interval_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_voice_setting:
                //设置音量
                showSettingVolume(view);
                break;
            //开始播报延迟时间
            case R.id.ll_delayed_time:
                showSetDelayedTime(view);
                break;
                //播报间隔时间
            case R.id.ll_interval_time:
                showSetIntervalTime(view);
                break;
            //定制化
            case R.id.ll_customize:
                // The customize screen runs on its own; when it closes, onResume fetches all three
                // settings again.
                Intent intent = new Intent(this, CustomizeVoiceActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 显示设置播报间隔时间
     */
    private void showSetIntervalTime(View view) {
        // Dims this activity's window to 70% while the popup is open; the dismiss listener sets it
        // back to 1.0 however the popup closes, whether by cancel or confirm.
        setPingMuValue(0.7f);

        //实例化显示选择时间的布局
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.show_delayed_time_bottom, null);
        // The last argument makes the popup focusable, so it receives key and touch input while
        // shown.
        final PopupWindow popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView tv_cancle = popupWindow_view.findViewById(R.id.tv_cancle);
        TextView tv_common_title = popupWindow_view.findViewById(R.id.tv_common_title);
        TextView tv_confirm = popupWindow_view.findViewById(R.id.tv_confirm);
        PickerViewBus powerPv = popupWindow_view.findViewById(R.id.power_pv);
        //显示取消按钮
        tv_cancle.setVisibility(View.VISIBLE);
        //显示确认按钮
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setTextColor(getResources().getColor(R.color.color_theme));
        tv_common_title.setText(R.string.string_set_play_interval);

        tv_cancle.setOnClickListener(v -> {//取消按钮
            popupWindow.dismiss();
        });
        List<String> stringList = new ArrayList<>();
        // Seeding with the current value means confirming without scrolling sends the same value
        // again, e.g. 10 gives "10" and a request for 10 seconds.
        intervalTime = playIntervalTime+"";
        int i = 0;
        stringList.add("0");
        stringList.add("1");
        stringList.add("3");
        stringList.add("5");
        stringList.add("10");
        stringList.add("15");
        stringList.add("20");
        stringList.add("25");
        stringList.add("30");
        stringList.add("0");
        stringList.add("1");
        stringList.add("3");
        stringList.add("5");
        stringList.add("10");
        stringList.add("15");
        stringList.add("20");
        stringList.add("25");
        stringList.add("30");
        // Linear search by string equality that stops at the first match; a current interval of 10
        // stops at index 4. A value not in the list, such as 7, runs i up to the list size of 18.
        for (; i < stringList.size(); i++){
            if(TextUtils.equals(playIntervalTime+"",stringList.get(i))){
                break;
            }
        }
        //未找到当前值时选中第一项
        if (i >= stringList.size()) {
            // Falls back to index 0, the "0" entry, when the current value is not offered.
            i = 0;
        }
        //显示时间
        powerPv.setCenterTextColor();
        powerPv.setData(stringList);
        powerPv.setSelected(i);
        // Each scroll selection replaces intervalTime; only the last one is sent.
        powerPv.setOnSelectListener(text -> {
            intervalTime = text;
        });
        tv_confirm.setOnClickListener(v -> {
            // Every picker entry is a string of digits, so parseInt always succeeds on either the
            // seeded or the selected text.
            final int selectedNum = Integer.parseInt(intervalTime);
            //确定按钮
            popupWindow.dismiss();
            // The popup closes before the request is sent; the label changes only after
            // setIntervalTime succeeds and the config is fetched again.
            setIntervalTime(selectedNum);
        });

        popupWindow.setOnDismissListener(() -> setPingMuValue(1.0f));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This second call replaces the mode set on the line above, so ADJUST_RESIZE is the mode
        // that applies.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown at the bottom of the window that holds the clicked row, full width.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示设置开始延迟时间
     *
     * @param view
     */
    private void showSetDelayedTime(View view) {
        // Same popup layout and flow as the interval popup, but it works on delayTime and
        // startDelayTime and confirms through setdelayedTime.
        setPingMuValue(0.7f);

        //实例化显示选择时间的布局
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.show_delayed_time_bottom, null);
        final PopupWindow popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView tv_cancle = popupWindow_view.findViewById(R.id.tv_cancle);
        TextView tv_common_title = popupWindow_view.findViewById(R.id.tv_common_title);
        TextView tv_confirm = popupWindow_view.findViewById(R.id.tv_confirm);
        PickerViewBus powerPv = popupWindow_view.findViewById(R.id.power_pv);
        //显示取消按钮
        tv_cancle.setVisibility(View.VISIBLE);
        //显示确认按钮
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setTextColor(getResources().getColor(R.color.color_theme));
        tv_common_title.setText(R.string.string_start_delay_time);

        tv_cancle.setOnClickListener(v -> {//取消按钮
            popupWindow.dismiss();
        });
        List<String> stringList = new ArrayList<>();
        // Seeded so that confirming without scrolling sends the current delay again.
        delayTime = startDelayTime+"";
        int i = 0;
        stringList.add("0");
        stringList.add("1");
        stringList.add("3");
        stringList.add("5");
        stringList.add("10");
        stringList.add("15");
        stringList.add("20");
        stringList.add("25");
        stringList.add("30");
        stringList.add("0");
        stringList.add("1");
        stringList.add("3");
        stringList.add("5");
        stringList.add("10");
        stringList.add("15");
        stringList.add("20");
        stringList.add("25");
        stringList.add("30");
        for (; i < stringList.size(); i++){
            // First match wins, e.g. a start delay of 30 selects index 8; a value not in the list
            // leaves i at 18 and falls back to 0 below.
            if(TextUtils.equals(startDelayTime+"",stringList.get(i))){
                break;
            }
        }
        //未找到当前值时选中第一项
        if (i >= stringList.size()) {
            i = 0;
        }
        //显示时间
        powerPv.setCenterTextColor();
        powerPv.setData(stringList);
        powerPv.setSelected(i);
        powerPv.setOnSelectListener(text -> {
            delayTime = text;
        });
        tv_confirm.setOnClickListener(v -> {
            // Parsed before dismiss; the picker only ever holds digit strings.
            final int selectedNum = Integer.parseInt(delayTime);
            //确定按钮
            popupWindow.dismiss();
            setdelayedTime(selectedNum);
        });

        popupWindow.setOnDismissListener(() -> setPingMuValue(1.0f));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
    /**
     * 设置 开始延迟时间
     * @param seconds
     */
    private void setdelayedTime(int seconds) {
        // On code 2000 the config is fetched again so the delay label shows the value the server
        // stored.
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .setStartDelayTime(seconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        if (null != baseResultEntity) {
                            if (baseResultEntity.getCode() == 2000) {//设置开始延迟时间成功
                                getCustomConfig();
                            }
                        }
                    }

                    // Errors are dropped silently: no dialog is shown and the label keeps its old
                    // value.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    /**
     * 设置 播报间隔时间
     * @param seconds
     */
    private void setIntervalTime(int seconds) {
        // Same pattern as setdelayedTime, for the play interval: a 2000 code triggers a fresh
        // config fetch, and other codes and errors change nothing on screen.
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .setplayIntervalTime(seconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        if (null != baseResultEntity) {
                            if (baseResultEntity.getCode() == 2000) {//设置播报间隔时间成功
                                // Fetching again here also refreshes the start delay label, since
                                // both values come from one config call.
                                getCustomConfig();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //设置音量
    private void showSettingVolume(View view) {
        // Volume popup with four levels; each level is a row plus its radio button, and both are
        // wired to the same selection logic.
        setPingMuValue(0.7f);

        //实例化显示选择音量的布局
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.show_volume_setting_bottom, null);
        final PopupWindow popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView tv_cancle = popupWindow_view.findViewById(R.id.tv_cancle);
        TextView tv_common_title = popupWindow_view.findViewById(R.id.tv_common_title);
        TextView tv_confirm = popupWindow_view.findViewById(R.id.tv_confirm);
        CommonRadioButton arb_voice_close= popupWindow_view.findViewById(R.id.arb_voice_close);
        CommonRadioButton arb_voice_small= popupWindow_view.findViewById(R.id.arb_voice_small);
        CommonRadioButton arb_voice_mid= popupWindow_view.findViewById(R.id.arb_voice_mid);
        CommonRadioButton arb_voice_big= popupWindow_view.findViewById(R.id.arb_voice_big);

        ConstraintLayout cl_voice_close=popupWindow_view.findViewById(R.id.cl_voice_close);
        ConstraintLayout cl_voice_small=popupWindow_view.findViewById(R.id.cl_voice_small);
        ConstraintLayout cl_voice_mid=popupWindow_view.findViewById(R.id.cl_voice_mid);
        ConstraintLayout cl_voice_big=popupWindow_view.findViewById(R.id.cl_voice_big);

        // The radio buttons and selecterMode open on the last value confirmed by the server, so
        // confirming without tapping a row keeps the current volume.
        selecterMode = volumeMode;
        // Exactly one button starts checked when volumeMode is 0 to 3.
        arb_voice_close.setChecked(volumeMode==0);
        arb_voice_small.setChecked(volumeMode==1);
        arb_voice_mid.setChecked(volumeMode==2);
        arb_voice_big.setChecked(volumeMode==3);

        //显示取消按钮
        tv_cancle.setVisibility(View.VISIBLE);
        //显示确认按钮
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setTextColor(getResources().getColor(R.color.color_theme));
        tv_common_title.setText(R.string.setting_voice);

        tv_cancle.setOnClickListener(v -> {//取消按钮
            popupWindow.dismiss();
        });
        // Confirm always sends selecterMode, even when it equals the current mode, so the request
        // and result dialog still happen.
        tv_confirm.setOnClickListener(v -> {
            popupWindow.dismiss();

            //选择的音量模式
            //0关闭 1弱 2中 3强
           setvolumeMode(selecterMode);
        });

        arb_voice_close.setListener(() -> true);
        arb_voice_small.setListener(() -> true);
        arb_voice_mid.setListener(() -> true);
        arb_voice_big.setListener(() -> true);

        // Each of the eight handlers sets selecterMode and rewrites all four check states, so
        // exactly one stays checked. For example, tapping the mid row or its button sets 2, checks
        // mid and clears the other three.
        cl_voice_close.setOnClickListener(v -> {
            selecterMode = 0;
            // !(selecterMode!=0) is the same as selecterMode==0, so close is checked here and
            // cleared in the other levels' handlers.
            arb_voice_close.setChecked(!(selecterMode!=0));
            arb_voice_small.setChecked(selecterMode==1);
            arb_voice_mid.setChecked(selecterMode==2);
            arb_voice_big.setChecked(selecterMode==3);
        });
        arb_voice_close.setOnClickListener(v -> {
            selecterMode = 0;
            arb_voice_close.setChecked(!(selecterMode!=0));
            arb_voice_small.setChecked(selecterMode==1);
            arb_voice_mid.setChecked(selecterMode==2);
            arb_voice_big.setChecked(selecterMode==3);
        });

        cl_voice_small.setOnClickListener(v -> {
            selecterMode = 1;
            arb_voice_close.setChecked(!(selecterMode!=0));
            arb_voice_small.setChecked(selecterMode==1);
            arb_voice_mid.setChecked(selecterMode==2);
            arb_voice_big.setChecked(selecterMode==3);
        });
        arb_voice_small.setOnClickListener(v -> {
            selecterMode = 1;
            arb_voice_close.setChecked(!(selecterMode!=0));
            arb_voice_small.setChecked(selecterMode==1);
            arb_voice_mid.setChecked(selecterMode==2);
            arb_voice_big.setChecked(selecterMode==3);
        });

        // The mid and big handlers clear close directly; the result is the same as selecterMode==0
        // would give for these levels.
        cl_voice_mid.setOnClickListener(v -> {
            selecterMode = 2;
            arb_voice_close.setChecked(false);
            arb_voice_small.setChecked(selecterMode==1);
            arb_voice_mid.setChecked(selecterMode==2);
            arb_voice_big.setChecked(selecterMode==3);
        });
        arb_voice_mid.setOnClickListener(v -> {
            selecterMode = 2;
            arb_voice_close.setChecked(false);
            arb_voice_small.setChecked(selecterMode==1);
            arb_voice_mid.setChecked(selecterMode==2);
            arb_voice_big.setChecked(selecterMode==3);
        });

        cl_voice_big.setOnClickListener(v -> {
            selecterMode = 3;
            arb_voice_close.setChecked(false);
            arb_voice_small.setChecked(selecterMode==1);
            arb_voice_mid.setChecked(selecterMode==2);
            arb_voice_big.setChecked(selecterMode==3);
        });
        arb_voice_big.setOnClickListener(v -> {
            selecterMode = 3;
            arb_voice_close.setChecked(false);
            arb_voice_small.setChecked(selecterMode==1);
            arb_voice_mid.setChecked(selecterMode==2);
            arb_voice_big.setChecked(selecterMode==3);
        });

        popupWindow.setOnDismissListener(() -> setPingMuValue(1.0f));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
    /**
     * 设置音量模式
     *
     * @param volumeMode
     */
    private void setvolumeMode(int volumeMode) {
        // A loading dialog covers the request; both onNext and onError hide it before doing
        // anything else.
        LoadingDialogUtils.showDialog(this);

        HttpFactory.getInstance()
                .createService(HttpService.class, Constants.BASE_API_URL, false)
                .setVolumeMode(NaviApplication.vehicle_id, volumeMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultEntity resultEntity) {
                        // Hidden first, so the result dialog opened below is not left behind the
                        // loading dialog.
                        LoadingDialogUtils.hideDialog(VoiceSettingActivity.this);
                        if (null != resultEntity) {
                            if (resultEntity.getCode() == 2000) {//设置成功
                                // The parameter shadows the field, so the qualified name stores
                                // the confirmed mode; later popups then open on it.
                                VoiceSettingActivity.this.volumeMode = volumeMode;
                                //显示音量档位
                                setVolumeState(volumeMode);
                                showSwitchResultDialog(true, "");
                            } else {
                                //显示设置失败
                                showSwitchResultDialog(false, resultEntity.getDetail());
                                // On failure the label is restored from the unchanged field, e.g.
                                // stored 1, chose 3, server refused: the label stays on weak.
                                setVolumeState(VoiceSettingActivity.this.volumeMode);
                            }
                        } else {
                            //显示设置失败
                            showSwitchResultDialog(false, getString(R.string.string_net_error_setting_failed));
                            setVolumeState(VoiceSettingActivity.this.volumeMode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialogUtils.hideDialog(VoiceSettingActivity.this);
                        Logger.d(e.toString());
                        // A network error restores the label from the last confirmed mode, the
                        // same as a refused request.
                        setVolumeState(VoiceSettingActivity.this.volumeMode);
                        //显示设置失败
                        showSwitchResultDialog(false, getString(R.string.string_net_error_setting_failed));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //设置音量模式
    private void setVolumeState(int volumeMode) {
        //0关闭 1弱 2中 3强
        if (volumeMode==0){//关闭
            // Maps the mode to its label; 0, 1 and 2 each have their own string.
            tvVocieLevel.setText(R.string.voice_close);//关闭
        } else if (volumeMode ==1) {//弱
            tvVocieLevel.setText(R.string.voice_small);//弱
        } else if (volumeMode ==2) {//中
            tvVocieLevel.setText(R.string.voice_mid);//中
        } else {//强
            // Any value other than 0, 1 or 2, including negative ones, shows the strong label.
            tvVocieLevel.setText(R.string.voice_big);//强
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds all the views bound with BindView above.
        return R.layout.activity_voice_setting;
    }

    /**
     * Sets the activity window's alpha: 0.7 dims the screen behind a popup and 1.0 restores it.
     */
    private void setPingMuValue(float bgAlpha) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }

    /**
     * 显示设置结果弹窗
     */
    public void showSwitchResultDialog(boolean isSuccess, String content) {
        // The dialog is created once and reused for every later result.
        if(switchResultDialog==null) {
            switchResultDialog = new OptionMaterialDialog(this);
        }else if(switchResultDialog.isShowing()){//dialog已经显示
            // While a result is already on screen a new one is dropped, e.g. two quick failures
            // show only the first message.
            return;
        }
        // The content view is set again on each show, so the result views are looked up after
        // show() and then filled in.
        switchResultDialog.setContentView(R.layout.layout_upgrade_dialog)
                .setOnDismissListener(dialog -> {

                })
                .setCanceledOnTouchOutside(true)
                .show();

        ImageView iv_upgrade_result = (ImageView) switchResultDialog.getCustomView(R.id.iv_upgrade_result);
        TextView tv_upgrade_result = (TextView) switchResultDialog.getCustomView(R.id.tv_upgrade_result);
        TextView tv_upgrade_result_info = (TextView) switchResultDialog.getCustomView(R.id.tv_upgrade_result_info);

        if (isSuccess) {
            //显示设置结果
            iv_upgrade_result.setImageResource(R.mipmap.ic_upgrade_succes);
            tv_upgrade_result.setText(getString(R.string.set_up_successfully));
            tv_upgrade_result.setTextColor(getResources().getColor(R.color.color_black_title));
            tv_upgrade_result_info.setVisibility(View.GONE);
            // Only a success starts the auto-close timer; a failure dialog stays until it is
            // dismissed, for example by touching outside it.
            CountDownTime();
        } else {
            //显示设置结果
            iv_upgrade_result.setImageResource(R.mipmap.ic_upgrade_failed);
            // The failure message is put in the main result text; the info view is hidden, so only
            // this copy is visible.
            tv_upgrade_result.setText(content);
            tv_upgrade_result.setTextColor(getResources().getColor(R.color.color_black_title));
            tv_upgrade_result_info.setVisibility(View.GONE);
            tv_upgrade_result_info.setText(content);
            tv_upgrade_result_info.setTextColor(getResources().getColor(R.color.color_black_title));
        }
    }

    /**
     * 开始倒计时
     *
     */
    private void CountDownTime() {
        // Built with 1000 and 1000, so onFinish runs after about one second; onTick does nothing.
        timer = new CountDownTimerCopyFromAPI26(1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // The check covers a dialog the user has already closed in the meantime.
                if (switchResultDialog != null && switchResultDialog.isShowing()) {
                    switchResultDialog.dismiss();
                }
            }
        };

        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling here stops a pending finish from dismissing the dialog after the activity
            // is destroyed.
            timer.cancel();
            timer = null;
        }
    }

}
