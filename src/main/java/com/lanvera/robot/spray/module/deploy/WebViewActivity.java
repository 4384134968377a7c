/*
 * Hosts a bundled HTML page in a WebView for map and area tasks and, in mode 1, also edits the
 * list of point ids of one area. initData reads the target page, mode, area id and title from the
 * intent and the login token from preferences. initView then builds a transfer URL from those
 * values, loads it, and in mode 1 fetches the area's current ids. The page and the activity share
 * the datas list: the page adds, removes or clears ids through the object exposed as "android",
 * and deleting a row asks the page to drop that point. Leaving compares datas with the fetched
 * copy in oldDatas and offers to save changes to the server first.
 */
package com.lanvera.robot.spray.module.deploy;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseActivity;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.deploy.adapter.WebviewListAdapter;
import com.lanvera.robot.spray.module.deploy.entity.DisinfectAreaIdsEntity;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class WebViewActivity extends BaseActivity {

    private WebView mWebView;
    private ImageView ivBack;
    private String mapUrl;
    /**
     * Updated only by the WebViewClient callbacks: loadingFinished is false from page start or an
     * intercepted navigation until a finish, and redirect marks a navigation that arrived while a
     * load was still running.
     */
    private boolean loadingFinished = true;
    private boolean redirect = false;
    private boolean isSetLocalStorage = false;
    /**
     * Full asset URLs, assigned in initView; mapUrl is compared with them to pick the willgo route
     * and to decide whether the screen stays on.
     */
    private String buildMapUrl;
    private String editorMapUrl;
    private String mapManageUrl;
    private String deployPathUrl;
    private String viewRoteUrl;
    private String disarea;
    private String token;
    private static final int TIMER = 999;
    /**
     * Mode 1 means area editing: it shows the id panel, fetches the stored ids, adds disareaid to
     * the page URL and routes Back through the unsaved-change check.
     */
    private int mode = 0;
    private int disareaid = 1;
    private String titlename;

    /**
     * oldDatas holds the ids last loaded from the server and is used only to detect changes; datas
     * is the working list shown by the adapter and changed by the page.
     */
    private List<String> oldDatas;
    private List<String> datas;

    @BindView(R.id.tv_finish)
    TextView tvCancle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_area)
    LinearLayout llArea;

    private WebviewListAdapter adapter;


    private MyTimeTask task;
    /**
     * Created on first use and reused, so repeated exits do not stack dialogs.
     */
    private OptionMaterialDialog isSaveDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
        datas = new ArrayList<>();
        oldDatas = new ArrayList<>();
        StatusBarUtil.setColorNoTranslucent(WebViewActivity.this, ContextCompat.getColor(this, R.color.web_title_color));

        // The intent must carry extras, since getExtras() is dereferenced directly; a missing int
        // extra reads as 0.
        mapUrl = getIntent().getExtras().getString("webUrl");
        mode = getIntent().getExtras().getInt("mode");
        disareaid = getIntent().getExtras().getInt("disareaid");
        titlename = getIntent().getExtras().getString("titlename");
        // Read once here; it is both appended to the page URL and returned to the page through
        // getToken.
        token = SharedPreferenceUtil.getInstance(this).getString("login_token");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the screen on only while the deploy-path or build-map page is shown; onStop clears
        // the flag under the same test, so the two stay paired.
        if (mapUrl.equals(deployPathUrl) || mapUrl.equals(buildMapUrl)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mapUrl.equals(deployPathUrl) || mapUrl.equals(buildMapUrl)) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setVisibility(View.VISIBLE);
        buildMapUrl = "file:///android_asset/html/index.html#tool/buildmap/choosecar";
        editorMapUrl = "file:///android_asset/html/index.html#/drawMap";
        mapManageUrl = "file:///android_asset/html/index.html#/mapmdis";
        deployPathUrl = "file:///android_asset/html/index.html#/deployultraviolet";
        viewRoteUrl = "file:///android_asset/html/index.html#/mapmonitor";
        disarea = "file:///android_asset/html/index.html#/disarea";

        mWebView = findViewById(R.id.web_view);
        llArea = findViewById(R.id.ll_area);
        tvTitle.setText(titlename);
        // The area panel holding the id list is visible only in mode 1.
        if (mode == 1) {
            llArea.setVisibility(View.VISIBLE);
        } else {
            llArea.setVisibility(View.GONE);
        }
        setWebview();
        // The adapter is built over the datas list itself, so later changes to datas appear once
        // notifyDataSetChanged or setNewData is called.
        adapter = new WebviewListAdapter(R.layout.webviewlist_item, datas);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.ig_delete:
                            // Only asks the page to remove the point; datas is not changed here
                            // and shrinks only when androidDelPoint is called.
                            mWebView.evaluateJavascript("javascript:delPointInDisArea('" + (datas.get(position)) + "')", s -> {
                                Logger.e(s);
                            });
                            break;
                    }
                }
        );
        adapter.setOnItemClickListener((adapter, view, position) -> {
        });

        // Runs after the adapter is set, so the success callback always has an adapter to notify.
        if (mode == 1) {
           getDisinfectAreaById(disareaid);
        }
    }

    /**
     * Fetches the stored ids of one area; on code 2000 it fills both datas and oldDatas with the
     * same ids, so a fresh load counts as unchanged. Other codes leave both lists as they were,
     * and failures are only logged.
     */
    private void getDisinfectAreaById(int disareaid) {
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getDisinfectAreaById(disareaid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<DisinfectAreaIdsEntity>() {
                    @Override
                    public void onSuccess(DisinfectAreaIdsEntity disinfectAreaIdsEntity) {
                        if (disinfectAreaIdsEntity != null) {
                            if (disinfectAreaIdsEntity.getCode() == 2000) {
                                datas.clear();
                                datas.addAll(disinfectAreaIdsEntity.getNode_ids());
                                oldDatas.clear();
                                oldDatas.addAll(disinfectAreaIdsEntity.getNode_ids());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LogUtil.e(e.toString());
                    }
                });
    }

    /**
     * Configures JavaScript, DOM storage, file access and caching, installs the bridge and
     * clients, then loads the transfer route with the chosen target passed as a query parameter.
     */
    private void setWebview() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 启用javaScript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setDatabaseEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);

        mWebView.requestFocus();
        // Methods of this object run on a WebView thread rather than the UI thread, which is why
        // the ones touching the list post their work with runOnUiThread.
        mWebView.addJavascriptInterface(new JavaScripObject(), "android");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
                                      /**
                                       * 拦截加载的每个url,true代表拦截到该url,false代表不拦截该url
                                       */
                                      @Override
                                      public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                          // Returning true below stops the WebView from loading
                                          // any URL the page navigates to; only the flags change.
                                          // A navigation arriving before the current load finished
                                          // is marked as a redirect.
                                          if (!loadingFinished) {
                                              redirect = true;
                                          }
                                          loadingFinished = false;
                                          return true;
                                      }

                                      /**
                                       * 页面开始加载时
                                       */
                                      @Override
                                      public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                          super.onPageStarted(view, url, favicon);
                                          loadingFinished = false;
                                      }

                                      @Override
                                      public void onPageFinished(WebView view, String url) {
                                          // A finish with no pending redirect marks loading done
                                          // and sets redirect, so the next finish only clears
                                          // redirect; e.g. start then finish leaves both true, and
                                          // a second finish resets redirect to false.
                                          if (!redirect) {
                                              loadingFinished = true;
                                              redirect = true;
                                          } else {
                                              redirect = false;
                                          }
                                      }
                                  }
        );
        // Maps the requested page to its route name; a mapUrl that matches none of the six leaves
        // willgo empty.
        String willgoTo = "";
        if (buildMapUrl.equals(mapUrl)) {
            willgoTo = "tool/buildmap/choosecar";
        } else if (editorMapUrl.equals(mapUrl)) {
            willgoTo = "drawMap";
        } else if (mapManageUrl.equals(mapUrl)) {
            willgoTo = "mapmdis";
        } else if (deployPathUrl.equals(mapUrl)) {
            willgoTo = "deployultraviolet";
        } else if (viewRoteUrl.equals(mapUrl)) {
            willgoTo = "mapmonitor";
        } else if (disarea.equals(mapUrl)) {
            willgoTo = "disarea";
        }
        // For example, deployPathUrl in mode 1 with area 5 gives
        // index.html#/transfer?callback=android&willgo=deployultraviolet&token=…&disareaid=5&server=…&version=4
        // or 3; token and server are appended as they are, without encoding.
        StringBuffer sb = new StringBuffer();
        sb.append("file:///android_asset/html/index.html");
        sb.append("#/transfer");
        sb.append("?callback=android");
        sb.append("&willgo=" + willgoTo);
        sb.append("&token=" + token);
        if (mode == 1) {
            sb.append("&disareaid=" + disareaid);
        }
        sb.append("&server=");
        sb.append(Constants.BASE_API_URL);
        sb.append("&version=");
        // The page receives version 4 when RobotShowManager.isVersionUpFour() is true, otherwise
        // 3.
        if (RobotShowManager.isVersionUpFour()){
            sb.append("4");
        }else{
            sb.append("3");
        }
        String url = sb.toString();
        mWebView.loadUrl(url);
    }

    /**
     * Bound to both header buttons; finish goes through the unchanged-ids check, save sends the
     * list at once.
     */
    @OnClick({R.id.tv_finish, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                isFinish();
                break;
            case R.id.tv_save:
                savePointsIds();
                break;
        }
    }

    private void isFinish() {
        // Leaves at once when the ids are unchanged; otherwise it asks whether to save first.
        if (hasSameIds(datas, oldDatas)) {
            finish();
            return;
        }
        showIsSaveDialog();
    }

    /**
     * Returns early when the dialog is already showing. No discards changes and finishes; Yes
     * starts the save, which finishes only after a successful response.
     */
    private void showIsSaveDialog() {
        if (isSaveDialog == null) {
            isSaveDialog = new OptionMaterialDialog(this);
        } else {
            if (isSaveDialog.isShowing()) {
                return;
            }
        }
        isSaveDialog.setTitle(getString(R.string.change_tip))
                .setMessage(getString(R.string.string_data_is_change))
                .setNegativeButton(getString(R.string.no), v -> {
                    isSaveDialog.dismiss();
                    finish();
                })
                .setPositiveButton(getString(R.string.yes), v -> {
                    isSaveDialog.dismiss();
                    savePointsIds();
                })
                .setCanceledOnTouchOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).show();
    }

    /**
     * Sorts each list and joins it without a separator, so order does not matter: ["2","1"] and
     * ["1","2"] both give "12". Duplicates count, so ["1","1"] ("11") differs from ["1"] ("1").
     */
    private boolean hasSameIds(List<String> list, List<String> list1) {
        String collectList1 = list.stream().sorted().collect(Collectors.joining());
        String collectList2 = list1.stream().sorted().collect(Collectors.joining());
        return collectList1.equals(collectList2);

    }

    /**
     * Sends datas as a JSON array, e.g. ["3","7"], for area disareaid. On code 2000 it toasts the
     * detail and finishes; on other codes it stays, and failures are only logged.
     */
    private void savePointsIds() {
        Gson gson = new Gson();
        String datastr = gson.toJson(datas);
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .changeSinglenodeId(disareaid, datastr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        if (baseResultEntity != null) {
                            if (baseResultEntity.getCode() == 2000) {
                                ToastUtils.showMessage(baseResultEntity.getDetail());
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        Logger.e(e.toString());
                    }
                });
    }

    /**
     * Dims the window to 0.7 and shows a bottom popup to rename the item identified by akey,
     * prefilled with the old name. Commit validates the text and calls changeMapName; every
     * dismissal hides the keyboard and restores full opacity.
     */
    private void showBottomChangeAreaName(String akey, String oldname) {
        PopupWindow popupWindow;                        //窗口对象
        setPingMuValue(0.7f);
        View contentView = LayoutInflater.from(this).inflate(R.layout.show_mapname_bottom, null);
        // Passing true makes the popup focusable so its edit text can take keyboard input.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);      //创建窗口
        TextView tvPopTitle = contentView.findViewById(R.id.tv_pop_title);
        TextInputLayout textInputLayout = contentView.findViewById(R.id.textinput);
        TextInputEditText etInputName = contentView.findViewById(R.id.et_input_name);
        TextView tvNameLegth = contentView.findViewById(R.id.tv_name_legth);
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvCommit = contentView.findViewById(R.id.tv_commit);
        tvPopTitle.setText(getString(R.string.changename));
        etInputName.setText(oldname);
        textInputLayout.setCounterEnabled(true);
        textInputLayout.setCounterMaxLength(24);
        // The watcher updates the error live while typing; validateChangeName repeats the same
        // checks on commit.
        etInputName.addTextChangedListener(new MaxLengthWatcher(24, etInputName, textInputLayout));
        tvCommit.setOnClickListener(view -> {
            String name = etInputName.getText().toString();
            if (validateChangeName(name, textInputLayout)) {
                changeMapName(akey, name, textInputLayout, popupWindow);
            }
        });
        tvCancle.setOnClickListener(v -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(() -> {
            hintPopInput(mActivity, contentView);
            setPingMuValue(1);
        });
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The next call replaces this mode, so only SOFT_INPUT_ADJUST_RESIZE is in effect.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        //这行代码保证输入框始终高于软键盘显示(直接显示在软键盘上方),不会存在弹出的软键盘遮挡住弹出窗口
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0); //设置框体弹出
    }

    //强制软键盘关闭
    public void hintPopInput(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Besides hiding the keyboard for the popup's view, this sets the activity window so the
        // keyboard stays hidden.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Spaces are removed only for the empty check, so "   " is rejected, while the length test
     * counts the original text: 24 characters pass and 25 fail.
     */
    private boolean validateChangeName(String name, TextInputLayout textInputLayout) {
        if (TextUtils.isEmpty(name.replaceAll(" ", ""))) {
            showError(textInputLayout, getString(R.string.tv_map_empty));
            return false;
        } else if (name.length() > 24) {
            showError(textInputLayout, getString(R.string.stirng_mapname_length));
            return false;
        }
        return true;
    }

    /**
     * On code 2000 the popup closes and the page is told to refresh. A failure toasts the message
     * and shows it on the input, leaving the popup open; other codes do nothing.
     */
    private void changeMapName(String akey, String newName, final TextInputLayout textInputLayout, final PopupWindow popupWindow) {

        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .changeMapName(akey, newName)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        if (baseResultEntity != null) {
                            if (baseResultEntity.getCode() == 2000) {
                                runOnUiThread(() -> {
                                    if (popupWindow != null) {
                                        popupWindow.dismiss();
                                    }
                                });
                                CallJsToRefreshPage();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        ToastUtils.showMessage(msg);
                        if (popupWindow != null && textInputLayout != null) {
                            showError(textInputLayout, msg);
                        }
                        Logger.e(e + msg);
                    }
                });
    }

    /**
     * Waits 1000 ms, posted on tvTitle, before asking the page to run listenChangeMapNameEnd.
     */
    private void CallJsToRefreshPage() {
        tvTitle.postDelayed(() -> mWebView.evaluateJavascript("javascript:listenChangeMapNameEnd()", s -> {
            Logger.e(s);
        }), 1000);
    }

    /**
     * Besides setting the error text, moves focus back to the input so the user can correct it.
     */
    private void showError(TextInputLayout textInputLayout, String error) {
        textInputLayout.setError(error);
        textInputLayout.getEditText().setFocusable(true);
        textInputLayout.getEditText().setFocusableInTouchMode(true);
        textInputLayout.getEditText().requestFocus();
    }

    /**
     * Android调用js 并传值
     */
    public void sendMessageToJs(String message) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mWebView.loadUrl("javascript:" + "getToken" + "('" + message + "')");
        } else {
            mWebView.evaluateJavascript("javascript:" + "getToken" + "('" + message + "')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    LogUtil.d(s);
                }
            });
        }
    }

    /**
     * Sets the alpha of the whole activity window; 0.7 dims it behind the popup and 1 restores it.
     */
    private void setPingMuValue(float bgAlpha) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }


    /**
     * 存入本地localStorage中
     */
    public void writeData(String key, String value) {
        Log.d("h5-------------------->", key + "=" + value);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("window.localStorage.setItem('" + key + "','" + value + "');", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    LogUtil.d(s);
                }
            });
        } else {
            mWebView.loadUrl("javascript:localStorage.setItem('" + key + "','" + value + "');");
        }
    }

    class JavaScripObject {

        @JavascriptInterface
        public String getToken() {
            return token;
        }

        @JavascriptInterface
        public void toast(String s) {
            Toast.makeText(WebViewActivity.this, s, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void goBack() {
            // Finishes directly, without the unsaved-change check that the header button and Back
            // use in mode 1.
            finish();
        }

        @JavascriptInterface
        public void androidAddPoint(String id) {
            // Ignores an id already in the list, so adding "7" twice leaves a single entry.
            runOnUiThread(() -> {
                if (datas.contains("" + id)) {
                    return;
                }
                datas.add("" + id);
                adapter.setNewData(datas);
            });
        }

        @JavascriptInterface
        public void androidDelPoint(String id) {
            // Removes only the first matching entry and refreshes the adapter even when the id was
            // absent.
            runOnUiThread(() -> {
                if (datas.contains("" + id)) {
                    datas.remove("" + id);
                }
                adapter.setNewData(datas);
            });
        }


        @JavascriptInterface
        public void androidClearAllPoints() {
            runOnUiThread(() -> {
                if (datas != null)
                    datas.clear();
                adapter.setNewData(datas);
            });
        }

        @JavascriptInterface
        public void androidShowChangeMapName(String akey, String oldname) {
            runOnUiThread(() -> showBottomChangeAreaName(akey, oldname));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears stored web data for every origin in the app, not just this page, then drops the
        // cache before destroying the WebView.
        WebStorage.getInstance().deleteAllData();
        mWebView.clearCache(true);
        mWebView.destroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the first Back press; repeats go to super. In mode 1 it runs the
        // unsaved-change check, otherwise it calls the page's hardwareReturn and does not finish
        // by itself.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (mode == 1) {
                isFinish();
            } else {
                mWebView.evaluateJavascript("javascript:hardwareReturn()", s -> {
                    Logger.d(s);
                });
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the validation error as the text changes, using the same empty and length rules as
     * validateChangeName.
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
            // Reads the current text from the bound field rather than the callback argument.
            Editable editable = editText.getText();
            boolean isError = false;
            String hint = "";
            if (TextUtils.isEmpty(editable.toString().replaceAll(" ", ""))) {
                hint = getString(R.string.tv_map_empty);
                isError = true;
            }
            int len = editable.length();
            if (len == 0) {
                hint = getString(R.string.tv_map_empty);
                isError = true;
            }
            // Checked last, so the length message wins over the empty one; e.g. 25 characters
            // shows the length error.
            if (len > maxLen) {
                isError = true;
                hint = getString(R.string.stirng_mapname_length);
            }
            if (isError) {
                textinput.setError(hint);
            } else {
                textinput.setError("");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
