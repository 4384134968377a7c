/*
 * Hosts a bundled web page in a WebView and, in area mode (mode 1), adds a native panel for
 * choosing a spray position (top or bottom) and a level on a five-stop seek bar for one area.
 * setWebview opens a transfer route whose URL carries the target route, login token, area id and
 * server address. The page then calls back through the object registered as "android" to add,
 * remove or clear point ids in datas, or to open a rename popup. In mode 1 the defaults request
 * runs first and both its callbacks chain into the area request, which fills datas and the
 * oldDatas snapshot. Leaving compares the two lists and offers to save, and saving posts the ids,
 * position and level back to the server.
 */
package com.lanvera.robot.spray.module.deploy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.lanvera.robot.spray.module.deploy.entity.DisinfectAreaIdsEntity;
import com.lanvera.robot.spray.module.settings.entity.DefaultFogEntity;
import com.lanvera.robot.spray.utils.LogUtil;
import com.lanvera.robot.spray.utils.MyTimeTask;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.StatusBarUtil;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class XCWebViewActivity extends BaseActivity {
    private WebView mWebView;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_top_spary)
    TextView tvTopSpary;
    @BindView(R.id.cb_top_spary)
    CheckBox cbTopSpary;
    @BindView(R.id.ll_top_spary)
    LinearLayout llTopSpary;
    @BindView(R.id.tv_btm_spary)
    TextView tvBtmSpary;
    @BindView(R.id.cb_bototm_spary)
    CheckBox cbBototmSpary;
    @BindView(R.id.ll_bottom_spary)
    LinearLayout llBottomSpary;
    @BindView(R.id.in_spary_top)
    IndicatorSeekBar inSparyTop;
    @BindView(R.id.tv_default_top)
    TextView tvDefaultTop;
    @BindView(R.id.tv_default_bom)
    TextView tvDefaultBom;
    @BindView(R.id.ig_top1)
    ImageView igTop1;
    @BindView(R.id.ig_top2)
    ImageView igTop2;
    @BindView(R.id.ig_top3)
    ImageView igTop3;
    @BindView(R.id.ig_top4)
    ImageView igTop4;
    @BindView(R.id.ig_top5)
    ImageView igTop5;
    @BindView(R.id.tv_btm1)
    TextView tvBtm1;
    @BindView(R.id.tv_btm2)
    TextView tvBtm2;
    @BindView(R.id.tv_btm3)
    TextView tvBtm3;
    @BindView(R.id.tv_btm4)
    TextView tvBtm4;
    @BindView(R.id.tv_btm5)
    TextView tvBtm5;
    @BindView(R.id.cl_title)
    LinearLayout cl_title;
    @BindView(R.id.tv_finish)
    TextView tvCancle;

    /**
     * loadingFinished and redirect are touched only by the WebViewClient below. A URL override
     * that arrives while a load is still in progress marks a redirect, and onPageFinished uses
     * that mark to decide whether the load counts as finished.
     */
    private boolean loadingFinished = true;
    private boolean redirect = false;
    private boolean isSetLocalStorage = false;
    private String titlename;
    private String token;
    private String mapUrl;
    private String buildMapUrl;
    private String editorMapUrl;
    private String mapManageUrl;
    private String deployPathUrl;
    private String viewRoteUrl;
    private String disarea;
    /**
     * oldDatas is the node-id snapshot taken when the area loads, while datas is the working list
     * the page edits through the bridge. isFinish compares the two to detect unsaved changes.
     */
    private List<String> oldDatas;
    private List<String> datas;
    private int mode = 0;//0,normal 1,is by area deploy
    /**
     * The default of 1 is replaced in initData whenever the intent has extras; Bundle.getInt
     * returns 0 when the key is absent.
     */
    private int disareaid = 1;
    private static final int TIMER = 999;
    private MyTimeTask task;
    /**
     * Seek-bar stop (0, 25, 50, 75 or 100) derived from the area's saved up_percent.
     */
    private int currentprogress;
    private int defaultTextprogress;
    /**
     * Seek-bar stop of the vehicle's default level. setTopSeekbar and setClickBtm keep its marker
     * visible next to the marker for the current stop.
     */
    private int defaultprogress;
    /**
     * up_down, up_percent and down_percent come from the default-fog response. The percents use
     * the server scale 20 to 100, not the seek bar's 0 to 100 stops, and savePointsIds later
     * overwrites both percents with the chosen level.
     */
    private int up_down;
    private int up_percent;
    private int down_percent;
    /**
     * Position chosen by the defaults (1 top, 2 bottom, 0 none). The area response changes the
     * checkboxes only when its fog_model differs from this value.
     */
    private int defaultmodel = 0;
    /**
     * -1 means no level has been picked for that position yet. Otherwise the field holds a
     * seek-bar stop, set when the bar is released or taken from the area's saved level.
     */
    private int click_up_percent = -1;
    private int click_down_percent = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xcweb_view;
    }

    @Override
    protected void initData() {
        datas = new ArrayList<>();
        oldDatas = new ArrayList<>();
        if (getIntent() != null && getIntent().getExtras() != null) {
            mapUrl = getIntent().getExtras().getString("webUrl");
            mode = getIntent().getExtras().getInt("mode");
            disareaid = getIntent().getExtras().getInt("disareaid");
            titlename = getIntent().getExtras().getString("titlename");
        }
        // The token stored under "login_token" is embedded in the page URL and is also returned by
        // the bridge's getToken.
        token = SharedPreferenceUtil.getInstance().getString("login_token");
        if (mode != 1)
            StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.web_title_color));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keep-screen-on flag is added here and cleared in onStop, for the deploy-path and
        // build-map pages alone, so the flag stays paired across each visible period.
        if (mapUrl.equals(deployPathUrl)|| mapUrl.equals(buildMapUrl)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mapUrl.equals(deployPathUrl)|| mapUrl.equals(buildMapUrl)) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void initView() {
        // Each route constant is matched against mapUrl in setWebview to choose the willgo value
        // handed to the transfer page.
        buildMapUrl = "file:///android_asset/html/index.html#tool/buildmap/choosecar";
        editorMapUrl = "file:///android_asset/html/index.html#/drawMap";
        mapManageUrl = "file:///android_asset/html/index.html#/mapmdis";
        deployPathUrl = "file:///android_asset/html/index.html#/deployultraviolet";
        viewRoteUrl = "file:///android_asset/html/index.html#/mapmonitor";
        disarea = "file:///android_asset/html/index.html#/disarea";
        mWebView = findViewById(R.id.web_view);
        llArea = findViewById(R.id.ll_area);
        tvTitle.setText(titlename);
        // Mode 1 shows the native header and the spray panel; other modes leave the screen to the
        // page.
        if (mode == 1) {
            cl_title.setVisibility(View.VISIBLE);
            llArea.setVisibility(View.VISIBLE);
        } else {
            cl_title.setVisibility(View.GONE);
            llArea.setVisibility(View.GONE);
        }
        setWebview();
        // Only area mode fetches the defaults. That request's callbacks go on to load the area
        // itself, so the area request is not started here.
        if (mode == 1) getDefaultFog();
    }

    @Override
    protected void initListener() {
        // These listeners run whenever the checked state changes, including setChecked calls from
        // the server responses, so clicks and loaded data restyle the panels the same way.
        cbTopSpary.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvTopSpary.setTextColor(getResources().getColor(R.color.color_0F7975));
                tvDefaultTop.setTextColor(getResources().getColor(R.color.color_0F7975));
                llTopSpary.setBackgroundResource(R.drawable.bg_selecter_spary_y);
            } else {
                tvTopSpary.setTextColor(getResources().getColor(R.color.color_black_8a));
                tvDefaultTop.setTextColor(getResources().getColor(R.color.color_black_8a));
                llTopSpary.setBackgroundResource(R.drawable.bg_selecter_spary_n);
            }
        });
        cbBototmSpary.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvBtmSpary.setTextColor(getResources().getColor(R.color.color_0F7975));
                tvDefaultBom.setTextColor(getResources().getColor(R.color.color_0F7975));
                llBottomSpary.setBackgroundResource(R.drawable.bg_selecter_spary_y);
            } else {
                tvBtmSpary.setTextColor(getResources().getColor(R.color.color_black_8a));
                tvDefaultBom.setTextColor(getResources().getColor(R.color.color_black_8a));
                llBottomSpary.setBackgroundResource(R.drawable.bg_selecter_spary_n);
            }
        });
        // One seek bar serves both positions; the checked box decides which position a value
        // belongs to.
        inSparyTop.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Updates the markers live while dragging, without changing any saved state.
                setTopSeekbar(seekParams.seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // On release the stop is stored for whichever position is checked. If neither box
                // is checked, nothing is recorded.
                if (cbTopSpary.isChecked()) {
                    click_up_percent = seekBar.getProgress();
                }
                if (cbBototmSpary.isChecked()) {
                    click_down_percent = seekBar.getProgress();
                }
                Logger.e("-------------------->" + "seekBar.getProgress()=" + seekBar.getProgress());
            }
        });


    }

    private void getDefaultFog() {
        // Fetches the vehicle's default spray setting on a new thread and handles the reply on the
        // main thread. Both success and failure end by calling getDisinfectAreaById, so
        // defaultmodel and the default stop are in place before the area's own values are compared
        // and applied.
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getDefaultFog(NaviApplication.vehicle_id).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultFogEntity>() {
                    @Override
                    public void onSuccess(DefaultFogEntity entity) {
                        // Any code other than 2000 skips the defaults and only loads the area.
                        if (entity == null || entity.getCode() != 2000) {
                            getDisinfectAreaById(disareaid);
                            return;
                        }
                        up_down = entity.getUp_down();
                        up_percent = entity.getUp_percent();
                        down_percent = entity.getDown_percent();
                        if (up_down == 1) {//灭菌模式 top
                            cbTopSpary.setChecked(true);
                            cbBototmSpary.setChecked(false);
                            defaultmodel = 1;
                            tvDefaultBom.setVisibility(View.GONE);
                            tvDefaultTop.setVisibility(View.VISIBLE);
                            // Maps the server percent to a seek-bar stop: 20→0, 40→25, 60→50,
                            // 80→75, 100→100. Any other value leaves the bar and defaultprogress
                            // as they were (0 at first).
                            if (up_percent == 20) {
                                inSparyTop.setProgress(0);
                                defaultprogress = 0;
                            } else if (up_percent == 40) {
                                inSparyTop.setProgress(25);
                                defaultprogress = 25;
                            } else if (up_percent == 60) {
                                inSparyTop.setProgress(50);
                                defaultprogress = 50;
                            } else if (up_percent == 80) {
                                inSparyTop.setProgress(75);
                                defaultprogress = 75;
                            } else if (up_percent == 100) {
                                inSparyTop.setProgress(100);
                                defaultprogress = 100;
                            }
                            // Marks the default stop above the bar; for example, up_percent 80
                            // gives stop 75, and only igTop4 among the middle markers is shown.
                            setDefaultBtmTextAndBar(defaultprogress);
                        } else if (up_down == 2) {//灭菌模式 bom
                            defaultmodel = 2;
                            cbTopSpary.setChecked(false);
                            cbBototmSpary.setChecked(true);
                            tvDefaultTop.setVisibility(View.GONE);
                            tvDefaultBom.setVisibility(View.VISIBLE);
                            // The bottom branch uses the same mapping with down_percent, driving
                            // the same shared seek bar.
                            if (down_percent == 20) {
                                inSparyTop.setProgress(0);
                                defaultprogress = 0;
                            } else if (down_percent == 40) {
                                inSparyTop.setProgress(25);
                                defaultprogress = 25;
                            } else if (down_percent == 60) {
                                inSparyTop.setProgress(50);
                                defaultprogress = 50;
                            } else if (down_percent == 80) {
                                inSparyTop.setProgress(75);
                                defaultprogress = 75;
                            } else if (down_percent == 100) {
                                inSparyTop.setProgress(100);
                                defaultprogress = 100;
                            }
                            setDefaultBtmTextAndBar(defaultprogress);
                        } else {
                            // With no default position, both boxes are cleared and defaultmodel
                            // stays 0, so an area fog_model of 1 or 2 will override the boxes.
                            cbTopSpary.setChecked(false);
                            cbBototmSpary.setChecked(false);
                        }
                        getDisinfectAreaById(disareaid);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failed defaults request still goes on to load the area, leaving the
                        // default fields as they were.
                        Logger.e(e.toString());
                        getDisinfectAreaById(disareaid);
                    }
                });
    }

    private void setDefaultBtmTextAndBar(int def) {
        // Shows at most one of the three middle markers. Stop 0, stop 100 and any other value hide
        // all three, because igTop1 and igTop5 are not touched here.
        if (def == 25) {
            igTop2.setVisibility(View.VISIBLE);
            igTop3.setVisibility(View.INVISIBLE);
            igTop4.setVisibility(View.INVISIBLE);
        } else if (def == 50) {
            igTop2.setVisibility(View.INVISIBLE);
            igTop3.setVisibility(View.VISIBLE);
            igTop4.setVisibility(View.INVISIBLE);
        } else if (def == 75) {
            igTop2.setVisibility(View.INVISIBLE);
            igTop3.setVisibility(View.INVISIBLE);
            igTop4.setVisibility(View.VISIBLE);
        } else {
            igTop2.setVisibility(View.INVISIBLE);
            igTop3.setVisibility(View.INVISIBLE);
            igTop4.setVisibility(View.INVISIBLE);
        }
    }

    private void setTopSeekbar(int progress) {
        // First shows the marker for the dragged stop, then forces the default stop's marker on,
        // so two markers can be visible. For example, progress 25 with defaultprogress 75 shows
        // igTop2 and igTop4.
        if (progress == 25) {
            igTop2.setVisibility(View.VISIBLE);
            igTop3.setVisibility(View.INVISIBLE);
            igTop4.setVisibility(View.INVISIBLE);
        } else if (progress == 50) {
            igTop2.setVisibility(View.INVISIBLE);
            igTop3.setVisibility(View.VISIBLE);
            igTop4.setVisibility(View.INVISIBLE);
        } else if (progress == 75) {
            igTop2.setVisibility(View.INVISIBLE);
            igTop3.setVisibility(View.INVISIBLE);
            igTop4.setVisibility(View.VISIBLE);
        } else {
            igTop2.setVisibility(View.INVISIBLE);
            igTop3.setVisibility(View.INVISIBLE);
            igTop4.setVisibility(View.INVISIBLE);
        }
        if (defaultprogress == 25) {
            igTop2.setVisibility(View.VISIBLE);
        } else if (defaultprogress == 50) {
            igTop3.setVisibility(View.VISIBLE);
        } else if (defaultprogress == 75) {
            igTop4.setVisibility(View.VISIBLE);
        }
    }

    private void getDisinfectAreaById(int id) {
        // Loads the area. On code 2000 it fills datas and oldDatas with the same node ids, so
        // isFinish sees no change until the page edits datas. Other codes and failures leave the
        // lists and controls as they were.
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getDisinfectAreaById(id).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DisinfectAreaIdsEntity>() {
                    @Override
                    public void onSuccess(DisinfectAreaIdsEntity entity) {
                        if (entity != null && entity.getCode() == 2000) {
                            datas.clear();
                            datas.addAll(entity.getNode_ids());
                            oldDatas.clear();
                            oldDatas.addAll(entity.getNode_ids());
                            // The area's fog_model changes the checkboxes only when it differs
                            // from defaultmodel and is 1 or 2.
                            if (entity.getFog_model() != defaultmodel) {
                                if (entity.getFog_model() == 1) {
                                    cbTopSpary.setChecked(true);
                                    cbBototmSpary.setChecked(false);
                                } else if (entity.getFog_model() == 2) {
                                    cbTopSpary.setChecked(false);
                                    cbBototmSpary.setChecked(true);
                                }
                            }
                            // Uses the same 20–100 to 0–100 mapping as the defaults. An unlisted
                            // up_percent keeps currentprogress and the bar at their previous
                            // values. The area's up_percent drives the bar whichever position is
                            // checked.
                            if (entity.getUp_percent() == 20) {
                                currentprogress = 0;
                                inSparyTop.setProgress(0);
                            } else if (entity.getUp_percent() == 40) {
                                currentprogress = 25;
                                inSparyTop.setProgress(25);
                            } else if (entity.getUp_percent() == 60) {
                                currentprogress = 50;
                                inSparyTop.setProgress(50);
                            } else if (entity.getUp_percent() == 80) {
                                currentprogress = 75;
                                inSparyTop.setProgress(75);
                            } else if (entity.getUp_percent() == 100) {
                                currentprogress = 100;
                                inSparyTop.setProgress(100);
                            }
                            Logger.e("entity.getUp_percent()=" + entity.getUp_percent());
                            // A saved level of -1 is skipped and leaves the click fields at -1, so
                            // later taps on a position fall back to the defaults. Otherwise the
                            // stop is recorded for the checked side.
                            if (entity.getUp_percent() != -1) {
                                if (cbTopSpary.isChecked())
                                    click_up_percent = currentprogress;
                                if (cbBototmSpary.isChecked())
                                    click_down_percent = currentprogress;
                            }
                            // Refreshes the default label under the bar first, then the markers
                            // for the area's stop.
                            setTextProgress(defaultTextprogress);
                            setTopSeekbar(currentprogress);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failed area request is only logged; datas and oldDatas stay empty, so
                        // isFinish closes without a prompt unless the page has added ids.
                        Logger.e(e.toString() + "--" + errorMsg);
                    }
                });
    }

    private void setTextProgress(int progressint) {
        // Chooses which of tvBtm1 to tvBtm5 labels the default level. It reads up_percent when top
        // is checked and down_percent otherwise, and falls back to the argument for values outside
        // 20–100. For example, bottom checked with down_percent 40 gives stop 25, so only tvBtm2
        // is visible.
        int pro;
        if (cbTopSpary.isChecked()) {
            if (up_percent == 20) {
                pro = 0;
            } else if (up_percent == 40) {
                pro = 25;
            } else if (up_percent == 60) {
                pro = 50;
            } else if (up_percent == 80) {
                pro = 75;
            } else if (up_percent == 100) {
                pro = 100;
            } else {
                pro = progressint;
            }
        } else {
            if (down_percent == 20) {
                pro = 0;
            } else if (down_percent == 40) {
                pro = 25;
            } else if (down_percent == 60) {
                pro = 50;
            } else if (down_percent == 80) {
                pro = 75;
            } else if (down_percent == 100) {
                pro = 100;
            } else {
                pro = progressint;
            }
        }
        tvBtm1.setVisibility(pro == 0 ? View.VISIBLE : View.INVISIBLE);
        tvBtm2.setVisibility(pro == 25 ? View.VISIBLE : View.INVISIBLE);
        tvBtm3.setVisibility(pro == 50 ? View.VISIBLE : View.INVISIBLE);
        tvBtm4.setVisibility(pro == 75 ? View.VISIBLE : View.INVISIBLE);
        tvBtm5.setVisibility(pro == 100 ? View.VISIBLE : View.INVISIBLE);
    }

    private void setWebview() {
        // The keyboard starts hidden, and the window resizes when it opens, so inputs on the page
        // stay visible above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        // LOAD_NO_CACHE makes each load skip the HTTP cache and fetch from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        // DOM storage enables the page's localStorage, which writeData writes into and onDestroy
        // wipes.
        webSettings.setDomStorageEnabled(true);


        //开启缓存
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setDatabaseEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.requestFocus();

        // The bridge name "android" matches the callback=android parameter sent to the transfer
        // page below.
        mWebView.addJavascriptInterface(new JavaScripObject(), "android");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView that the app has handled the navigation, so
                // URLs reached through links are not loaded here; only the flags change.
                if (!loadingFinished) {
                    redirect = true;
                }
                loadingFinished = false;
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingFinished = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // On a normal finish the load is marked done and redirect is set. A finish that
                // follows a flagged redirect only resets redirect.
                if (!redirect) {
                    loadingFinished = true;
                    redirect = true;
                } else {
                    redirect = false;
                }
            }
        });
        // Translates mapUrl into the route the transfer page should forward to; an unrecognised
        // URL gives an empty willgo.
        String willgo = "";
        if (buildMapUrl.equals(mapUrl)) {//build map
            willgo = "tool/buildmap/choosecar";
        } else if (editorMapUrl.equals(mapUrl)) {//editor map
            willgo = "drawMap";
        } else if (mapManageUrl.equals(mapUrl)) {//mapimageview
            willgo = "mapmdis";
        } else if (deployPathUrl.equals(mapUrl)) {//deploy painting path
            willgo = "deployultraviolet";
        } else if (viewRoteUrl.equals(mapUrl)) {//view robot rote
            willgo = "mapmonitor";
        } else if (disarea.equals(mapUrl)) {
            willgo = "disarea";
        } else {
            willgo = "";
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append("file:///android_asset/html/index.html");
        buffer.append("#/transfer");
        buffer.append("?callback=android");
        buffer.append("&willgo=");
        buffer.append(willgo);
        buffer.append("&token=");
        buffer.append(token);
        if (mode == 1) {
            buffer.append("&disareaid=");
            buffer.append(disareaid);
        }
        buffer.append("&server=");
        buffer.append(Constants.BASE_API_URL);
        mWebView.loadUrl(buffer.toString());
    }

    /**
     * The page can call the methods annotated with JavascriptInterface. They run on a WebView
     * background thread, so the ones that touch datas or views post their work to the UI thread
     * with runOnUiThread.
     */
    class JavaScripObject {//define interface for html
        @JavascriptInterface
        public String getToken() {
            // Returns the token read in initData, so the page can fetch it again after reading it
            // from the URL.
            return token;
        }

        @JavascriptInterface
        public void toast(String message) {
            ToastUtils.showMessage(message);
        }

        @JavascriptInterface
        public void goBack() {
            // Closes the activity directly, without the unsaved-change check that the back key
            // runs in mode 1.
            finish();
        }

        @JavascriptInterface
        public void androidAddPoint(String ponitid) {
            runOnUiThread(() -> {
                // Skipping ids that are already present keeps datas free of duplicates. This keeps
                // the sorted comparison in hasSameIds meaningful.
                if (datas.contains("" + ponitid)) return;
                datas.add("" + ponitid);
            });
        }

        @JavascriptInterface
        public void androidDelPoint(String ponitid) {
            runOnUiThread(() -> {
                // remove(Object) removes by value, dropping the first equal id rather than an
                // index.
                if (datas.contains("" + ponitid)) datas.remove("" + ponitid);
            });
        }

        @JavascriptInterface
        public void androidClearAllPoints() {
            runOnUiThread(() -> {
                // Clearing datas leaves oldDatas untouched, so isFinish reports a change whenever
                // the area had ids.
                if (datas != null) datas.clear();
            });
        }

        @JavascriptInterface
        public void androidShowChangeMapName(String id, String namestr) {
            runOnUiThread(() -> {
                // Opens the native rename popup with the map id and current name that the page
                // passes in.
                showBottomChangeAreaName(id, namestr);
            });
        }
    }

    @OnClick({R.id.ll_bottom_spary, R.id.tv_save, R.id.ll_top_spary, R.id.tv_finish})
    public void onViewClicked(View view) {
        // Tapping a position panel checks that box and unchecks the other, so the two positions
        // stay mutually exclusive; the bar is then restored for that position. tv_finish runs the
        // unsaved check and tv_save saves directly.
        switch (view.getId()) {
            case R.id.ll_bottom_spary:
                cbBototmSpary.setChecked(true);
                cbTopSpary.setChecked(!cbBototmSpary.isChecked());
                setDownDefault(down_percent);
                break;
            case R.id.tv_finish:
                isFinish();
                break;
            case R.id.tv_save:
                savePointsIds();
                break;
            case R.id.ll_top_spary:
                cbTopSpary.setChecked(true);
                cbBototmSpary.setChecked(!cbTopSpary.isChecked());
                setTopDefault(up_percent);
                break;
        }
    }

    private void setDownDefault(int def) {
        // If a bottom level was already picked, the bar returns to it and the default stop from
        // def is shown as a label and marker; otherwise the bar jumps to the default stop. For
        // example, down_percent 60 with click_down_percent 25 gives bar 25, label tvBtm3, and
        // markers igTop2 and igTop3. An unlisted def keeps the previous defaultprogress.
        if (click_down_percent != -1) {
            if (def == 20) {
                defaultprogress = 0;
            } else if (def == 40) {
                defaultprogress = 25;
            } else if (def == 60) {
                defaultprogress = 50;
            } else if (def == 80) {
                defaultprogress = 75;
            } else if (def == 100) {
                defaultprogress = 100;
            }
            inSparyTop.setProgress(click_down_percent);
            setClickBtm(defaultprogress, click_down_percent);
        } else {
            if (def == 20) {
                inSparyTop.setProgress(0);
                defaultprogress = 0;
            } else if (def == 40) {
                inSparyTop.setProgress(25);
                defaultprogress = 25;
            } else if (def == 60) {
                inSparyTop.setProgress(50);
                defaultprogress = 50;
            } else if (def == 80) {
                inSparyTop.setProgress(75);
                defaultprogress = 75;
            } else if (def == 100) {
                inSparyTop.setProgress(100);
                defaultprogress = 100;
            }
            setClickBtmTextAndBar(defaultprogress);
        }
    }

    private void setClickBtm(int defaultprogress, int click_down_percent) {
        // The parameters shadow the fields of the same names. The label follows the default stop,
        // and the markers show both the picked stop and the default stop.
        tvBtm1.setVisibility(defaultprogress == 0 ? View.VISIBLE : View.INVISIBLE);
        tvBtm2.setVisibility(defaultprogress == 25 ? View.VISIBLE : View.INVISIBLE);
        tvBtm3.setVisibility(defaultprogress == 50 ? View.VISIBLE : View.INVISIBLE);
        tvBtm4.setVisibility(defaultprogress == 75 ? View.VISIBLE : View.INVISIBLE);
        tvBtm5.setVisibility(defaultprogress == 100 ? View.VISIBLE : View.INVISIBLE);
        if (click_down_percent == 25) {
            igTop2.setVisibility(View.VISIBLE);
            igTop3.setVisibility(View.INVISIBLE);
            igTop4.setVisibility(View.INVISIBLE);
        } else if (click_down_percent == 50) {
            igTop2.setVisibility(View.INVISIBLE);
            igTop3.setVisibility(View.VISIBLE);
            igTop4.setVisibility(View.INVISIBLE);
        } else if (click_down_percent == 75) {
            igTop2.setVisibility(View.INVISIBLE);
            igTop3.setVisibility(View.INVISIBLE);
            igTop4.setVisibility(View.VISIBLE);
        } else {
            igTop2.setVisibility(View.INVISIBLE);
            igTop3.setVisibility(View.INVISIBLE);
            igTop4.setVisibility(View.INVISIBLE);
        }
        if (defaultprogress == 25) {
            igTop2.setVisibility(View.VISIBLE);
        } else if (defaultprogress == 50) {
            igTop3.setVisibility(View.VISIBLE);
        } else if (defaultprogress == 75) {
            igTop4.setVisibility(View.VISIBLE);
        }
    }

    private void setTopDefault(int def) {
        // Mirrors setDownDefault for the top position, using up_percent and click_up_percent.
        if (click_up_percent != -1) {
            if (def == 20) {
                defaultprogress = 0;
            } else if (def == 40) {
                defaultprogress = 25;
            } else if (def == 60) {
                defaultprogress = 50;
            } else if (def == 80) {
                defaultprogress = 75;
            } else if (def == 100) {
                defaultprogress = 100;
            }
            inSparyTop.setProgress(click_up_percent);
            setClickBtm(defaultprogress, click_up_percent);
        } else {
            if (def == 20) {
                inSparyTop.setProgress(0);
                defaultprogress = 0;
            } else if (def == 40) {
                inSparyTop.setProgress(25);
                defaultprogress = 25;
            } else if (def == 60) {
                inSparyTop.setProgress(50);
                defaultprogress = 50;
            } else if (def == 80) {
                inSparyTop.setProgress(75);
                defaultprogress = 75;
            } else if (def == 100) {
                inSparyTop.setProgress(100);
                defaultprogress = 100;
            }
            setClickBtmTextAndBar(defaultprogress);
        }
    }

    private void setClickBtmTextAndBar(int defaultprogress) {
        // Used when no level has been picked. The label and the single marker both follow the
        // default stop; stops 0 and 100 show a label but no middle marker.
        tvBtm1.setVisibility(defaultprogress == 0 ? View.VISIBLE : View.INVISIBLE);
        tvBtm2.setVisibility(defaultprogress == 25 ? View.VISIBLE : View.INVISIBLE);
        tvBtm3.setVisibility(defaultprogress == 50 ? View.VISIBLE : View.INVISIBLE);
        tvBtm4.setVisibility(defaultprogress == 75 ? View.VISIBLE : View.INVISIBLE);
        tvBtm5.setVisibility(defaultprogress == 100 ? View.VISIBLE : View.INVISIBLE);
        if (defaultprogress == 25) {
            igTop2.setVisibility(View.VISIBLE);
            igTop3.setVisibility(View.INVISIBLE);
            igTop4.setVisibility(View.INVISIBLE);
        } else if (defaultprogress == 50) {
            igTop2.setVisibility(View.INVISIBLE);
            igTop3.setVisibility(View.VISIBLE);
            igTop4.setVisibility(View.INVISIBLE);
        } else if (defaultprogress == 75) {
            igTop2.setVisibility(View.INVISIBLE);
            igTop3.setVisibility(View.INVISIBLE);
            igTop4.setVisibility(View.VISIBLE);
        } else {
            igTop2.setVisibility(View.INVISIBLE);
            igTop3.setVisibility(View.INVISIBLE);
            igTop4.setVisibility(View.INVISIBLE);
        }
    }

    private void isFinish() {
        // Closes at once when the id set is unchanged and otherwise asks whether to save. Only the
        // ids are compared, so changing just the position or level closes without a prompt.
        if (hasSameIds(datas, oldDatas)) {
            finish();
        } else {
            showIsSaveDialog();
        }
    }

    private OptionMaterialDialog isSaveDialog;

    private void showIsSaveDialog() {
        // One dialog instance is reused. A second request while it is showing returns early
        // instead of stacking another dialog.
        if (isSaveDialog == null) isSaveDialog = new OptionMaterialDialog(this);
        else if (isSaveDialog.isShowing()) {
            return;
        }
        isSaveDialog.setTitle(getString(R.string.change_tip))
                .setMessage(getString(R.string.string_data_is_change))
                .setNegativeButton(getString(R.string.no), view -> {
                    isSaveDialog.dismiss();
                    finish();
                })
                .setPositiveButton(getString(R.string.yes), view -> {
                    isSaveDialog.dismiss();
                    savePointsIds();
                }).setCanceledOnTouchOutside(true)
                .setOnDismissListener(dialog -> {

                })
                .show();
    }

    /**
     * List<String>是否存在相同的元素。
     */
    private boolean hasSameIds(List<String> list, List<String> list2) {
        // Compares the lists as sorted, comma-joined strings, so order does not matter but repeats
        // do: ["3","1"] and ["1","3"] both give "1,3" and match, while ["1","1"] and ["1"] do not.
        // The sort is lexicographic ("10" before "2") and is applied the same way to both lists.
        String collect = list.stream()
                .sorted()
                .collect(Collectors.joining(","));
        String collect1 = list2.stream()
                .sorted()
                .collect(Collectors.joining(","));
        return collect.equals(collect1);
    }

    private void savePointsIds() {
        // Any state with top unchecked, including neither box checked, is sent as bottom (2).
        int fog_model = cbTopSpary.isChecked() ? 1 : 2;
        // Converts the bar's stop back to the server scale, the inverse of the 20→0 to 100→100
        // mapping, and sends the same value as both up and down; stop 75 sends 80 and 80. An
        // unlisted stop leaves the previous percents.
        if (inSparyTop.getProgress() == 0) {
            up_percent = 20;
            down_percent = 20;
        } else if (inSparyTop.getProgress() == 25) {
            up_percent = 40;
            down_percent = 40;
        } else if (inSparyTop.getProgress() == 50) {
            up_percent = 60;
            down_percent = 60;
        } else if (inSparyTop.getProgress() == 75) {
            up_percent = 80;
            down_percent = 80;
        } else if (inSparyTop.getProgress() == 100) {
            up_percent = 100;
            down_percent = 100;
        }
        Logger.e("fog_model=" + fog_model + "up_percent=" + up_percent + "down_percent=" + down_percent);
        // Gson writes datas as a JSON array of strings, such as ["5","9"].
        String pointstrr = new Gson().toJson(datas);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .changeSinglenodeId_xc(disareaid, pointstrr, fog_model, up_percent, down_percent).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        // A reply whose code is not 2000 keeps the screen open without a message,
                        // while a failure shows the error and closes the screen anyway.
                        if (entity != null && entity.getCode() == 2000) {
                            ToastUtils.showMessage(entity.getDetail());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.showMessage(errorMsg);
                        finish();
                    }
                });
    }

    private void showBottomChangeAreaName(String id, String name) {
        // Dims the activity to 70% and shows a popup pinned to the bottom, prefilled with the
        // current name and a 24-character counter. Commit validates the name, then passes this
        // popup to changeMapName so that success can dismiss it. Dismissing restores full opacity
        // and hides the keyboard.
        setPingMuValue(0.7f);
        View inflate = LayoutInflater.from(this).inflate(R.layout.show_mapname_bottom, null);
        PopupWindow mWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tvPopTitle = inflate.findViewById(R.id.tv_pop_title);
        TextInputLayout textinput = inflate.findViewById(R.id.textinput);
        TextInputEditText etInputName = inflate.findViewById(R.id.et_input_name);
        TextView tvNameLegth = inflate.findViewById(R.id.tv_name_legth);
        TextView tvCancle = inflate.findViewById(R.id.tv_cancle);
        TextView tvCommit = inflate.findViewById(R.id.tv_commit);
        tvPopTitle.setText(getString(R.string.changename));
        etInputName.setText(name);
        textinput.setCounterEnabled(true);//显示计数
        textinput.setCounterMaxLength(24);

        etInputName.addTextChangedListener(new MaxLengthWatcher(24, etInputName, textinput));

        tvCommit.setOnClickListener(v -> {
            String mapName = etInputName.getText().toString();
            boolean validate = validateChangeName(mapName, textinput);
            if (validate) changeMapName(id, mapName, textinput, mWindow);
        });

        tvCancle.setOnClickListener(v -> mWindow.dismiss());
        mWindow.setOnDismissListener(() -> {
            hintPopInput(mActivity, inflate);
            setPingMuValue(1.0f);
        });
        // A new popup is built on each call, and its listeners capture the id and views of that
        // call alone.
        mWindow.setOutsideTouchable(false);
        mWindow.setFocusable(true);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 隐藏软键盘
     */
    public void hintPopInput(Context mActivity, View view) {
        // Hides the keyboard for the popup's window token, then sets the activity window to keep
        // the keyboard hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 验证changename
     */
    private boolean validateChangeName(String name, TextInputLayout textinput) {
        // Only spaces are stripped for the emptiness test, so "   " fails as empty. The length
        // test counts the raw string including spaces, so any 25-character name fails.
        if (TextUtils.isEmpty(name.replaceAll(" ", ""))) {
            showError(textinput, getString(R.string.tv_map_empty));
            return false;
        } else if (name.length() > 24) {
            showError(textinput, getString(R.string.stirng_mapname_length));
            return false;
        }
        return true;
    }

    private void changeMapName(String id, String newname, TextInputLayout textinput, PopupWindow mWindow) {
        // On code 2000 the popup is dismissed and the page is told to refresh. Other codes leave
        // the popup open without a message, and a failure shows a toast plus the error under the
        // input.
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .changeMapName(id, newname).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        if (entity != null) {
                            if (entity.getCode() == 2000) {
                                runOnUiThread(() -> {
                                    if (mWindow != null) mWindow.dismiss();
                                });
                                CallJsToRefreshPage();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.showMessage(errorMsg);
                        if (mWindow != null) {
                            if (textinput != null) showError(textinput, errorMsg);
                        }
                        Logger.e(e + errorMsg);
                    }
                });
    }

    private void CallJsToRefreshPage() {
        // Waits 1000 ms on tvTitle's main-thread handler before calling the page's
        // listenChangeMapNameEnd; the value the script returns is only logged.
        tvTitle.postDelayed(() ->
                        mWebView.evaluateJavascript("javascript:listenChangeMapNameEnd()", s -> Logger.e(s))
                , 1000);
    }

    private void showError(TextInputLayout textinput, String errorMsg) {
        textinput.setError(errorMsg);
        // Moves focus to the edit text so the user lands on the field that shows the error.
        textinput.getEditText().setFocusable(true);
        textinput.getEditText().setFocusableInTouchMode(true);
        textinput.getEditText().requestFocus();
    }

    /**
     * Validates the name while it is typed. Unlike validateChangeName it blocks nothing; it only
     * sets or clears the error text, and it reads the bound editText rather than the callback's
     * text.
     */
    class MaxLengthWatcher implements TextWatcher {
        private int maxLen = 0;
        private EditText editText = null;
        private TextInputLayout textinput = null;

        public MaxLengthWatcher(int maxLen, EditText editText, TextInputLayout textinput) {
            this.maxLen = maxLen;
            this.editText = editText;
            this.textinput = textinput;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // start--要改变的字符串的开始位置
            // before--要改变的字符串的长度
            // count--要改变的字符个数
            Editable editable = editText.getText();
            String msg = "";
            boolean isEmpty = false;
            // Both checks below can set msg. The length message is checked last and wins over the
            // empty one (e.g. a spaces-only name longer than maxLen).
            if (TextUtils.isEmpty(editable.toString().replaceAll(" ", ""))) {
                msg = getString(R.string.tv_map_empty);
                isEmpty = true;
            }

            int len = editable.length();
            // An empty string already passes the spaces check above, so this case sets the same
            // message again.
            if (len == 0) {//判断空
                msg = getString(R.string.tv_map_empty);
                isEmpty = true;

            }
            boolean exceed = false;
            if (len > maxLen) {//当数值大于计数长度时
                msg = getString(R.string.stirng_mapname_length);
                exceed = true;
            }

            // For example, a 30-character name with maxLen 24 shows the length message, an emptied
            // field shows the empty message, and any other text replaces the error with "".
            if (isEmpty || exceed) {
                textinput.setError(msg);
            } else {
                textinput.setError("");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    /**
     * @param v 透明度值
     */
    private void setPingMuValue(float v) {
        // Window alpha 0.7 dims the activity behind the rename popup, and 1.0 restores it.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = v;
        window.setAttributes(layoutParams);
    }

    public void sendMessageToJs(String message) {
        // JSONObject.quote turns the message into a quoted, escaped JavaScript string literal, so
        // a"b becomes "a\"b" and stays inside the getToken call.
        mWebView.evaluateJavascript("javascript:getToken(" + JSONObject.quote(message) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtil.d(value);
            }
        });
    }

    public void writeData(String key, String message) {
        Log.d("h5-------------------->", key + "=" + message);
        // Stores the pair in the page's localStorage using the same quoting; the log line prints
        // the raw key and value.
        mWebView.evaluateJavascript("window.localStorage.setItem(" + JSONObject.quote(key) + "," + JSONObject.quote(message) + ");", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtil.d(value);
            }
        });
    }

    /**
     * 清除web缓存和存储
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // deleteAllData clears the web storage this app's WebViews hold, such as localStorage, and
        // clearCache(true) also drops cached disk files before the WebView is destroyed.
        WebStorage.getInstance().deleteAllData();
        mWebView.clearCache(true);
        mWebView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled; repeats from a held key go to super. Mode 1 runs the
        // unsaved-change check, other modes let the page's hardwareReturn decide, and returning
        // true consumes the key so the activity does not close on its own.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mode == 1) {
                isFinish();
            } else {
                mWebView.evaluateJavascript("javascript:hardwareReturn()", s -> LogUtil.d(s));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
