/*
 * Shows robots found on the local network through UDP discovery, hides any that are already linked
 * to the user's cloud account, and lets the user connect to one or add it to the account. initView
 * requests the cloud robot list into datas, then turns on UDP discovery after 2000 ms; each
 * UDPList event goes through getServerInfo to updateServerList, which builds an entry and inserts
 * it into the adapter if the model is supported and its MAC is not in datas. Tapping an entry
 * points the global API base URL at that robot and starts a chain of calls: loginWithPwd,
 * getAllRobotInfo, getLastVersionUpgradeInfo and handlerVersionInfo, which opens MainActivity or
 * shows a version or unsupported-robot dialog. The more button opens a popup that leads to a QR
 * code screen, or to cloud registration and linking, after which both lists are rebuilt. The steps
 * share last_ip, last_mode, robot_name and mac_address, and static fields in Constants and
 * NaviApplication.
 */
package com.lanvera.robot.spray.module.main.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseFragment;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.EventBusBaseObjet;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.module.login.entity.LoginResultEntity;
import com.lanvera.robot.spray.module.main.MainActivity;
import com.lanvera.robot.spray.module.main.adapter.SearchServerAdapter;
import com.lanvera.robot.spray.module.main.entity.AllRobotsInfoResultEntity;
import com.lanvera.robot.spray.module.main.entity.SearchServerEntity;
import com.lanvera.robot.spray.module.settings.FirmwareManageActivity;
import com.lanvera.robot.spray.module.settings.RobotUpgradeActivity;
import com.lanvera.robot.spray.module.settings.entity.FirmwareVersionInfoResultEntity;
import com.lanvera.robot.spray.module.settings.entity.LastVersionResultEntity;
import com.lanvera.robot.spray.usercenter.entity.RobotListEntity;
import com.lanvera.robot.spray.utils.DataDealUtils;
import com.lanvera.robot.spray.utils.LoadingDialogUtils;
import com.lanvera.robot.spray.utils.LogUtil;
import com.lanvera.robot.spray.utils.ScreenUtils;
import com.lanvera.robot.spray.utils.SharedPreferenceUtil;
import com.lanvera.robot.spray.utils.StringUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.lanvera.robot.spray.widget.LoadingDialog;
import com.lanvera.robot.spray.widget.OptionMaterialDialog;
import com.lanvera.robot.spray.zxing.activity.QrCodeActivity;
import com.lanvera.robot.tcplibrary.udp.entity.UDPList;
import com.lanvera.robot.tcplibrary.udp.process.UDP_config;
import com.lanvera.robot.tcplibrary.udp.use.UDP_CONN;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:本地扫描到的机器人管理界面
 */

public class LocalRobotFragment extends BaseFragment {
    /**
     * Backing list passed to the adapter; clearList empties it, and the click handlers read
     * entries from it by adapter position.
     */
    private List<SearchServerEntity> data;
    private SearchServerAdapter adapter;
    /**
     * True from the moment a version dialog is shown until its dismiss listener runs; both version
     * dialog methods use it to avoid stacking dialogs.
     */
    private boolean isShowVersionDialog;
    private OptionMaterialDialog downAppDialog;
    private OptionMaterialDialog differentDialog;
    /**
     * Loaded from preferences in initView and overwritten on each tap; updateServerList compares
     * discovered IPs with it, and it is written back to preferences only when handlerVersionInfo
     * goes on to MainActivity.
     */
    private String last_ip;
    /**
     * Starts as the tapped entry's model string; handlerVersionInfo replaces it with the model the
     * robot reports, or with the default model when that is empty.
     */
    private String last_mode;
    /**
     * Robots already linked to the cloud account; updateServerList drops any discovered robot
     * whose MAC matches one of these.
     */
    private List<RobotListEntity.RobotEntity> datas;
    private OptionMaterialDialog versionDialog;
    //二维码中的名称
    private String robot_name;
    //mac_address
    private String mac_address;
    /**
     * Created lazily and reused; showAddRobotDialog returns early while it is showing.
     */
    private OptionMaterialDialog addRobotDialog;

    @BindView(R.id.swipe_refresh_search_server)
    SwipeRefreshLayout swipe_refresh_search_server;
    @BindView(R.id.rv_search_server)
    RecyclerView rv_search_server;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_local_robot;
    }

    @Override
    public void initView() {
        data = new ArrayList<>();
        datas = new ArrayList<>();
        // Read before discovery starts, so updateServerList can mark the robot used last time.
        last_ip = SharedPreferenceUtil.getInstance(mContext).getString("last_robot_ip");
        adapter = new SearchServerAdapter(mContext, R.layout.module_list_item_search_server, data, true);
        // Turns off item animations, so the frequent notifyDataSetChanged calls redraw the list
        // without animating.
        rv_search_server.setItemAnimator(null);
        rv_search_server.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // RecyclerView only allows the stable-ids setting to change while the adapter has no
        // observers, so this call has to come before setAdapter.
        adapter.setHasStableIds(true);
        rv_search_server.setAdapter(adapter);
        // A pull to refresh empties the local list and the cloud list and requests the cloud list
        // again; UDP events then fill the local list again. The spinner is stopped after 500 ms
        // whatever the request does, and updateServerList also stops it when an entry arrives.
        swipe_refresh_search_server.setOnRefreshListener(() -> {
            /**
             * 1.更新本地界面
             * 2.请求设备数据显示到本地
             * **/
            clearList();
            datas.clear();
            getRobotList();
            swipe_refresh_search_server.postDelayed(() -> {
                swipe_refresh_search_server.setRefreshing(false);
            }, 500);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps are ignored during a refresh, while data is being cleared and refilled, and
            // when the fragment is detached, because later steps need the activity.
            if (swipe_refresh_search_server.isRefreshing()||!isAdded()) {
                return;
            }
            SharedPreferenceUtil.getInstance(getActivity()).putString("linestate", "1");
            SearchServerEntity searchServerEntity = data.get(position);
            String ip = searchServerEntity.getServerIP();
            Constants.BASE_API_URL = "http://" + ip + ":7700";
            SharedPreferenceUtil.getInstance().putString("baseurl", Constants.BASE_API_URL);
            last_ip = searchServerEntity.getServerIP();
            last_mode = searchServerEntity.getModel();
            NaviApplication.LOGIN_TOKEN = SharedPreferenceUtil.getInstance(getActivity()).getString("login_token");
            Logger.e("last_mode=" + last_mode);
            String model = last_mode.split(",#")[0];
            String[] split = model.split("/");
            NaviApplication.ROBOT_MAC_ADDRESS = "";
            // Logs in on the tapped robot with a fixed account; the results flow on through
            // getAllRobotInfo, getLastVersionUpgradeInfo and handlerVersionInfo.
            loginWithPwd("admin", "123456");
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the more button is handled; it saves the entry's name and formatted MAC into
            // fields that the popup's actions read later.
            if (view.getId() == R.id.robotmore) {
                SearchServerEntity searchServerEntity = data.get(position);
                robot_name = searchServerEntity.getServerName();
                mac_address = searchServerEntity.getMacAdress();
                // Puts a colon after every two characters and then drops the trailing one, so
                // a12b34c56d78 becomes a1:2b:34:c5:6d:78: and then a1:2b:34:c5:6d:78; an empty MAC
                // string makes the substring call throw.
                mac_address = mac_address.replaceAll("(.{2})", "$1:");
                mac_address = mac_address.substring(0, mac_address.length() - 1);
                Logger.e("mac_address=" + mac_address + "robot_name=" + searchServerEntity.getServerName());
                showQrCodeActivity(view);
            }
        });
        // The cloud list is requested at once and discovery starts 2000 ms later; updateServerList
        // checks datas only when an entry arrives, so entries that arrive before this request
        // finishes are not checked against it.
        getRobotList();
        rv_search_server.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is set before scanning starts, and onDestroy clears it; getServerInfo
                // handles the UDPList events that EventBus delivers to this fragment.
                UDP_config.exeUDP = true;
                UDP_CONN.getUDPs();
            }
        }, 2000);
    }

    /**
     * 显示二维码界面
     *
     * @param view
     */
    private void showQrCodeActivity(View view) {
        // The popup offers two actions that both use the robot_name and mac_address fields, so the
        // child-click handler sets those fields before calling this method.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.show_qrcode_view, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_create_qrcode = contentView.findViewById(R.id.tv_create_qrcode);
        TextView tv_addrobot = contentView.findViewById(R.id.tv_addrobot);
        tv_addrobot.setOnClickListener(v -> {
            popupWindow.dismiss();
            showAddRobotDialog();
        });
        tv_create_qrcode.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Opens the QR code screen with the robot name and the colon-separated MAC as extras.
            startActivity(new Intent(getActivity(), QrCodeActivity.class).putExtra("robot_name", robot_name).putExtra("mac_address", mac_address));
        });
        //键盘不跟随popwindow移动
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //解决输入框顶部被遮挡问题
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchors the popup below the tapped button, shifted 16 px to the left.
        popupWindow.showAsDropDown(view, -16, 0, Gravity.BOTTOM);
    }

    //绑定设备
    private void bindingRobot(View view, SearchServerEntity searchServerEntity) {
        robot_name = searchServerEntity.getServerName();
        mac_address = searchServerEntity.getMacAdress();
        mac_address = mac_address.replaceAll("(.{2})", "$1:");
        mac_address = mac_address.substring(0, mac_address.length() - 1);
        Logger.e("mac_address=" + mac_address + "robot_name=" + searchServerEntity.getServerName());
        showuntieRobot(view);
    }

    //解绑popwindow
    private void showuntieRobot(View view) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.show_untie_robot_local, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_addrobot = contentView.findViewById(R.id.tv_addrobot);
        tv_addrobot.setOnClickListener(v -> {
            popupWindow.dismiss();
            showAddRobotDialog();
        });
        //键盘不跟随popwindow移动
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //解决输入框顶部被遮挡问题
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        int[] tempPos = ScreenUtils.calculatePopWindowPos(view, contentView);
        tempPos[0] = tempPos[0] - 20;
        popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, tempPos[0], tempPos[1]);
    }

    /**
     * 显示添加机器人对话框
     */
    private void showAddRobotDialog() {
        // One dialog is reused; if it is already visible, the method returns so a second tap does
        // not reconfigure it while shown.
        if (addRobotDialog == null) {
            addRobotDialog = new OptionMaterialDialog(getActivity());
        } else if (addRobotDialog.isShowing()) {
            return;
        }
        addRobotDialog.setTitle(getString(R.string.addrobot_title))
                .setMessage(getString(R.string.addrobot_message))
                .setPositiveButton(getString(R.string.confirm), v -> {
                    addRobotDialog.dismiss();
                    //没注册过的设备流程注册--关联用户
                    registerVehicles();
                })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.giveup), v -> addRobotDialog.dismiss())
                .setOnDismissListener(dialog -> {
                })
                .show();
    }

    //本地注册机器人
    private void registerVehicles() {
        // Uses the cloud base URL, not the robot URL set on tap, and sends the MAC and name saved
        // by the more button along with the vehicle type.
        HttpService httpService = HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL);
        httpService.registRobot(mac_address, robot_name, RobotShowManager.getVehicleType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        if (entity != null) {
                            Logger.e(entity.getDetail());
                            // Codes 2000 and 6009 both go on to linking the robot to the user; any
                            // other code only shows the server's detail text, and a null entity
                            // does nothing.
                            if (entity.getCode() == 2000) {
                                //关联用户---本地机器人列表不存在，调用注册接口成功后，直接调用绑定
                                addRobot();
                                return;
                            } else if (entity.getCode() == 6009) {
                                //关联用户---注册接口返回6009时，直接调用绑定
                                addRobot();
                                return;
                            }
                            ToastUtils.showMessage(entity.getDetail());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failed request shows the error message and stops; addRobot is not
                        // called.
                        ToastUtils.showMessage(errorMsg);
                        Logger.e(e.toString() + "--" + errorMsg);
                    }
                });
    }

    //将机器人关联到当前用户
    private void addRobot() {
        // The loading dialog is hidden on both the success path and the failure path.
        LoadingDialogUtils.showDialog(getActivity());
        HttpService httpService = HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL);
        // Links the saved MAC to the current cloud user id, which getServerInfo reloads from
        // preferences when it is empty.
        httpService.relationRobot(NaviApplication.CLOUND_USER_ID, mac_address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        LoadingDialogUtils.hideDialog(getActivity());
                        if (entity != null) {
                            ToastUtils.showMessage(entity.getDetail());
                            // On success the cloud list is fetched again and the local list is
                            // emptied, so discovery rebuilds it without the newly linked robot.
                            // The sticky event with code 1001 is for other subscribers; this
                            // fragment's getclear reacts only to 1002.
                            if (entity.getCode() == 2000) {
                                datas.clear();
                                getRobotList();
                                clearList();
                                EventBusBaseObjet eventBusBaseObjet = new EventBusBaseObjet();
                                eventBusBaseObjet.setCode(1001);
                                eventBusBaseObjet.setMsg("refresh");
                                EventBus.getDefault().postSticky(eventBusBaseObjet);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(getActivity());
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    ///机器人列表
    private void getRobotList() {
        HttpService httpService = HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL);
        // Asks for up to 100 robots starting at offset 0 for the current user, filtered by the
        // vehicle and disinfect types from RobotShowManager.
        httpService.getRobotList2(NaviApplication.CLOUND_USER_ID, 100, 0, "2", RobotShowManager.getVehicleType(), RobotShowManager.getDisinfectType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RobotListEntity>() {
                    @Override
                    public void onSuccess(RobotListEntity entity) {
                        // Clearing here keeps repeated calls from piling up duplicates; a non-2000
                        // code, a null list or an empty list leaves datas empty, while a failure
                        // leaves it unchanged.
                        datas.clear();
                        if (entity != null && entity.getCode() == 2000 && entity.getData() != null && entity.getData().size() > 0) {
                            datas.addAll(entity.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(e.toString());
                    }
                });
    }

    /**
     * The adapter is notified only when there was something to remove.
     */
    private void clearList() {
        if (!data.isEmpty()) {
            data.clear();
            adapter.notifyDataSetChanged();
        }
    }

    public void loginWithPwd(String account, String pwd) {
        // Runs against the robot picked on tap, because BASE_API_URL was set just before this
        // call.
        LoadingDialogUtils.showDialog(getActivity());
        HttpService httpService = HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL);
        httpService.loginWithPwd(account, pwd, "password")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginResultEntity>() {
                    @Override
                    public void onSuccess(LoginResultEntity entity) {
                        LoadingDialogUtils.hideDialog(getActivity());
                        // A 2000 response saves the token to preferences and to the global, and
                        // then passes it on to getAllRobotInfo; any other code, or a failure, only
                        // hides the loading dialog and gives no message.
                        if (entity != null && entity.getCode() == 2000) {
                            String token = entity.getToken();
                            // Only a mask is logged, never the token itself.
                            LogUtil.d("登录后token--------------------->" + (TextUtils.isEmpty(token) ? "" : "***"));
                            SharedPreferenceUtil.getInstance(getActivity()).putString("login_token", token);
                            NaviApplication.LOGIN_TOKEN = token;
                            getAllRobotInfo(token);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(getActivity());
                    }
                });
    }

    private void getAllRobotInfo(String token) {
        HttpService loginservice = HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL);
        loginservice.getAllRobotInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AllRobotsInfoResultEntity>() {
                    @Override
                    public void onSuccess(AllRobotsInfoResultEntity allRobotsInfoResultEntity) {
                        // The robot info is stored globally before the version check, so the
                        // screens opened by handlerVersionInfo can read it; failures here end the
                        // chain silently.
                        if (allRobotsInfoResultEntity != null && allRobotsInfoResultEntity.getCode() == 2000) {
                            Constants.allRobotsInfoResultEntity = allRobotsInfoResultEntity;
                            getLastVersionUpgradeInfo();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    public void getLastVersionUpgradeInfo() {
        HttpService httpService = HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL);
        httpService.getLastVersionUpgradeInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LastVersionResultEntity>() {
                    @Override
                    public void onSuccess(LastVersionResultEntity entity) {
                        // Only a 2000 response goes on to the decision in handlerVersionInfo; a
                        // failure is logged and the chain ends.
                        if (entity != null && entity.getCode() == 2000) {
                            handlerVersionInfo(entity);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(e.toString() + errorMsg);
                    }
                });
    }

    private void handlerVersionInfo(LastVersionResultEntity entity) {
        // Reads fields from getVersion_info() without a null check, so the response must contain
        // version info.
        String version = entity.getVersion_info().getVersion();
        String checkVersion = RobotShowManager.getCheckVersion();
        //设备型号：如果为空，初始化设备型号，否则根据从服务器返回的设备型号进行显示
        if (!TextUtils.isEmpty(entity.getVersion_info().getDevice_model())) {
            last_mode = entity.getVersion_info().getDevice_model();
        } else {
            last_mode = RobotShowManager.getRobotDefaultModel();
        }
        // The version comparisons run before showRobot and checkIsPPFV2 read the model, so
        // RobotShowManager holds the values for this robot when the later checks run.
        RobotShowManager.compareVersionThree(version);
        RobotShowManager.compareVersionThree_one(version);
        RobotShowManager.compareVersionFour(version);
        RobotShowManager.compareVersionFour_Seven(version);
        RobotShowManager.checkIsPPFV2(last_mode);
        Logger.e("last_mode=" + last_mode);
        //true表示支持的机器人
        boolean isSupported = RobotShowManager.showRobot(last_mode);
        // Unsupported models get the different-robot dialog. For the one model that is singled
        // out, an empty version goes to the compatibility check, a version that compareVersion2
        // ranks at or above checkVersion opens MainActivity, and a lower one asks the user to
        // download the app. Other supported models skip the comparison, and only an empty version
        // is sent to the compatibility check.
        if (isSupported) {
            //如果模型为ST-180C,与要求的版本对比
            if (last_mode.equals("ST-180C")) {
                if (TextUtils.isEmpty(version)) {
                    //版本为空，提示升级
                    handleUnCompatibleVersion2C(entity, checkVersion);
                } else if (StringUtils.compareVersion2(version, checkVersion) >= 0) {
                    // The IP is saved only once the robot is accepted, so on the next launch
                    // updateServerList marks this robot as the one used last.
                    SharedPreferenceUtil.getInstance(getActivity()).putString("last_robot_ip", last_ip);
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    //提示下载最新版本
                    showSupportDialog();
                }
            } else {
                //其他机器人不进行版本比对
                if (TextUtils.isEmpty(version)) {
                    handleUnCompatibleVersion2C(entity, checkVersion);
                } else {
                    SharedPreferenceUtil.getInstance(getActivity()).putString("last_robot_ip", last_ip);
                    // Without an activity, the start goes through the application context, which
                    // needs FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK also clears the existing task.
                    if (getActivity() == null) {
                        Intent intent_noactivity = new Intent(NaviApplication.getContext(), MainActivity.class);
                        intent_noactivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent_noactivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent_noactivity);
                    } else {
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        getActivity().finish();
                    }
                }
            }
        } else {
            showDifferentDialog();
        }
    }

    private void handleUnCompatibleVersion2C(LastVersionResultEntity entity, String checkVersion) {
        //兼容模型获取
        List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> newVersionInfoBean = SharedPreferenceUtil.getInstance(getActivity()).getNewVersionInfoBean();
        List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> compatitableList = new ArrayList<>();
        //兼容版本为空
        if (newVersionInfoBean == null || newVersionInfoBean.isEmpty()) {
            showVersionDialog2C(false, entity);
        } else {
            //兼容版本不低于checkVersion
            for (FirmwareVersionInfoResultEntity.NewVersionInfoBean infoBean : newVersionInfoBean) {
                if (StringUtils.compareVersion2(infoBean.getVersion(), checkVersion) >= 0 && last_mode.contains(infoBean.getDevice_model())) {
                    compatitableList.add(infoBean);
                }
            }
            if (compatitableList.isEmpty()) {
                //不存在兼容列表里，提示去下载版本
                showVersionDialog2C(false, entity);
            } else {
                //提示可以升级版本
                showVersionDialog2C(true, entity);
            }
        }
    }

    /***
     *
     * @param isShowUpgrade 是否显示升级按钮
     * @param entity
     */
    private void showVersionDialog2C(boolean isShowUpgrade, LastVersionResultEntity entity) {
        // Returns while a version dialog from this method or from showVersionDialog is up, since
        // both share the flag and the dialog field.
        if (isShowVersionDialog) {
            //避免弹窗闪出现
            return;
        }
        if (versionDialog == null) {
            versionDialog = new OptionMaterialDialog(getActivity());
        }
        String positiveTxt = isShowUpgrade ? getString(R.string.upgrade) : getString(R.string.download);
        // The download message names the required version from RobotShowManager.getCheckVersion().
        String message = isShowUpgrade ? getString(R.string.upgrade_message) : getString(R.string.download_message_one) + getString(R.string.download_message_two) + RobotShowManager.getCheckVersion() + getString(R.string.download_message_three);
        versionDialog.setTitle(getString(R.string.compatibility_tips))
                .setMessage(message)
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(positiveTxt, v -> {
                    if (isShowUpgrade) {
                        startActivity(new Intent(getActivity(), RobotUpgradeActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), FirmwareManageActivity.class));
                    }
                    versionDialog.dismiss();
                })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.cancel), v -> versionDialog.dismiss())
                .setOnDismissListener(dialog -> {
                    // The dialog field is set to null on dismiss, so each call builds a fresh
                    // dialog.
                    isShowVersionDialog = false;
                    versionDialog = null;
                })
                .show();
        // The flag is set after show(), and the dismiss listener clears it again.
        isShowVersionDialog = true;
    }

    //下载最新APP版本
    private void showSupportDialog() {
        // A visible instance is dismissed first and then reconfigured and shown again, so at most
        // one copy is on screen.
        if (downAppDialog != null && downAppDialog.isShow()) {
            downAppDialog.dismiss();
        }
        if (downAppDialog == null) {
            downAppDialog = new OptionMaterialDialog(getActivity());
        }
        downAppDialog.setTitle(getString(R.string.down_app_tip_title))
                .setMessage(getString(R.string.str_downapp_content))
                .setNegativeButton(getString(R.string.copy), v -> {
                    // The Copy button puts a download link on the clipboard, confirms with a toast
                    // and closes; the confirm button only closes.
                    ClipboardManager clipboardManager = (ClipboardManager) NaviApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", "\nhttp://downloads.example/#/qr?apk_id=2");
                    clipboardManager.setPrimaryClip(clip);
                    ToastUtils.showMessage(R.string.str_copy_tip);
                    downAppDialog.dismiss();
                })
                .setPositiveButton(getString(R.string.confirm), v -> downAppDialog.dismiss())
                .setCanceledOnTouchOutside(true)
                .show();
    }

    //不支持的机器人提示
    private void showDifferentDialog() {
        // Uses the same dismiss-then-reuse pattern as showSupportDialog; the dialog only informs
        // and has a single button.
        if (differentDialog != null && differentDialog.isShow()) {
            differentDialog.dismiss();
        }
        if (differentDialog == null) {
            differentDialog = new OptionMaterialDialog(getActivity());
        }
        differentDialog.setTitle(getString(R.string.different_tips))
                .setMessage(getString(R.string.different_message))
                .setPositiveButton(getString(R.string.confirm), v -> differentDialog.dismiss())
                .setCanceledOnTouchOutside(true)
                .show();
    }

    private void handleUnCompatibleVersion(LastVersionResultEntity entity, String checkVersion) {
        //兼容模型获取
        List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> newVersionInfoBean = SharedPreferenceUtil.getInstance(mContext).getNewVersionInfoBean();
        List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> compatitableList = new ArrayList<>();
        //兼容版本为空
        if (newVersionInfoBean == null || newVersionInfoBean.isEmpty()) {
            showVersionDialog(false, entity);
        } else {
            //兼容版本不低于checkVersion
            for (FirmwareVersionInfoResultEntity.NewVersionInfoBean infoBean : newVersionInfoBean) {
                if (StringUtils.compareVersion2(infoBean.getVersion(), checkVersion) >= 0 && last_mode.contains(infoBean.getDevice_model())) {
                    compatitableList.add(infoBean);
                }
            }
            if (compatitableList.isEmpty()) {
                //不存在兼容列表里，提示去下载版本
                showVersionDialog(false, entity);
            } else {
                //提示可以升级版本
                showVersionDialog(true, entity);
            }
        }
    }

    /***
     *
     * @param isShowUpgrade 是否显示升级按钮
     * @param entity
     */
    public void showVersionDialog(boolean isShowUpgrade, LastVersionResultEntity entity) {
        // Works like showVersionDialog2C, but builds the download message with the fixed text
        // 3.0.0 and starts activities from mContext.
        if (isShowVersionDialog) {
            //避免弹窗闪出现
            return;
        }
        if (versionDialog == null) {
            versionDialog = new OptionMaterialDialog(getActivity());
        }
        String positiveTxt = isShowUpgrade ? getString(R.string.upgrade) : getString(R.string.download);
        String message = isShowUpgrade ? getString(R.string.upgrade_message) : getString(R.string.download_message_one) + getString(R.string.download_message_two) + "3.0.0" + getString(R.string.download_message_three);
        versionDialog.setTitle(getString(R.string.compatibility_tips))
                .setMessage(message)
                .setPositiveButton(positiveTxt, v -> {
                    if (isShowUpgrade) {
                        startActivity(new Intent(mContext, RobotUpgradeActivity.class));
                    } else {
                        startActivity(new Intent(mContext, FirmwareManageActivity.class));
                    }
                    versionDialog.dismiss();
                })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.cancel), v -> versionDialog.dismiss())
                .setOnDismissListener(dialog -> {
                    isShowVersionDialog = false;
                    versionDialog = null;
                })
                .show();
        isShowVersionDialog = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run many times, and EventBus throws when the same subscriber registers
        // twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns off the flag that initView set to start discovery, and closes any loading dialog
        // left by an unfinished request.
        UDP_config.exeUDP = false;
        LoadingDialog loadingDialog = LoadingDialogUtils.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getServerInfo(UDPList mUDPList) {
        // The cloud calls made from this fragment need the user id, so it is reloaded from
        // preferences when the global is empty.
        if (TextUtils.isEmpty(NaviApplication.CLOUND_USER_ID)) {
            NaviApplication.CLOUND_USER_ID = SharedPreferenceUtil.getInstance(NaviApplication.getContext()).getString("clound_userid");
        }
        // The UDP list is read by position: 0 is the name, 1 the IP, 3 the board type, also stored
        // as the model, and 4 the MAC; updateServerList also reads position 2 as the lock, so each
        // list needs at least five items. The name and IP joined together form the key used to
        // spot duplicates.
        if (mUDPList != null) {
            rv_search_server.setVisibility(View.VISIBLE);
            String serverName = mUDPList.getList().get(0);
            String serverIP = mUDPList.getList().get(1);
            String key = serverName + serverIP;
            String boardType = mUDPList.getList().get(3);
            String macAddress = mUDPList.getList().get(4);
            //添加列表到Adapter里
            updateServerList(key, data, mUDPList, boardType, serverIP);
        }
    }

    //订阅刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getclear(EventBusBaseObjet eventBusBaseObjet) {
        // Only code 1002 triggers a rebuild, by emptying both lists and asking for the cloud list
        // again; other codes are ignored.
        if (eventBusBaseObjet.getCode() == 1002) {
            Logger.e("收到消息，刷新");
            clearList();
            if (datas != null) {
                datas.clear();
            }
            getRobotList();
        }
    }

    public void updateServerList(String key, final List<SearchServerEntity> serverList, final UDPList mUDPList, String boardType, String currIP) {
        // A key that DataDealUtils.isSame reports as already in the list ends the method, so a
        // robot that keeps broadcasting is added only once.
        boolean isListed = DataDealUtils.isSame(serverList, key);
        if (isListed) {
            return;
        }
        SearchServerEntity searchServerEntity = new SearchServerEntity();
        searchServerEntity.setServerName(mUDPList.getList().get(0));
        searchServerEntity.setServerIP(mUDPList.getList().get(1));
        searchServerEntity.setLock(mUDPList.getList().get(2));
        searchServerEntity.setModel(mUDPList.getList().get(3));
        searchServerEntity.setMacAdress(mUDPList.getList().get(4));
        // Only a supported robot whose IP equals last_ip gets used id 1; every other entry gets 0.
        boolean isSupported = RobotShowManager.showRobot(boardType);
        if (isSupported) {
            if (currIP.equals(last_ip)) {
                searchServerEntity.setUsedId(1);
            } else {
                searchServerEntity.setUsedId(0);
            }
        } else {
            //不支持的机器人
            searchServerEntity.setUsedId(0);
        }
        // The first tag found wins, in this order, so a board type containing both #ds and #uvd
        // gets 6; a board type with none of these tags gets 5.
        if (boardType.contains("#ds")) {
            searchServerEntity.setName_id(6);
        } else if (boardType.contains("#hamster")) {
            searchServerEntity.setName_id(3);
        } else if (boardType.contains("#oryx")) {
            searchServerEntity.setName_id(2);
        } else if (boardType.contains("#xiaodu")) {
            searchServerEntity.setName_id(1);
        } else if (boardType.contains("#uvd")) {
            searchServerEntity.setName_id(4);
        } else {
            searchServerEntity.setName_id(5);
        }
        //已在云端列表里的机器人不再显示
        String macAdress = searchServerEntity.getMacAdress();
        // Cloud MACs have their colons removed and both sides are lowercased, so A1:B2:C3:D4:E5:F6
        // in the cloud list matches a discovered a1b2c3d4e5f6, and that robot is not shown.
        for (int i = 0; i < datas.size(); i++) {
            if (macAdress.toLowerCase().equals(datas.get(i).getMac_address().replaceAll(":", "").toLowerCase())) {
                return;
            }
        }
        // Unsupported robots are built but never inserted; the spinner and refresh steps below
        // still run for them.
        if (isSupported) {
            adapter.insert(searchServerEntity);
        }
        // The first new entry to arrive also ends a pull-to-refresh spinner that is still running.
        if (swipe_refresh_search_server.isRefreshing()) {
            swipe_refresh_search_server.setRefreshing(false);
        }
        adapter.notifyDataSetChanged();
    }
}
