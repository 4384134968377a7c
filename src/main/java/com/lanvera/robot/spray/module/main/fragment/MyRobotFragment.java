/*
 * Shows the signed-in user's robots from a cloud service and marks the ones that match UDPList
 * events received over EventBus as reachable on the local network. Tapping a row either points the
 * shared Constants.BASE_API_URL at the robot's LAN address or asks the cloud for a relay port. It
 * then logs in, caches all robot info, and checks the model and firmware version before it opens
 * MainActivity or shows a compatibility dialog. All RxJava results are observed on the main
 * thread, as are the EventBus subscribers, so `datas` and `robotErrorList` are changed only there.
 * EventBus registration happens in onResume and removal in onDestroy.
 */
package com.lanvera.robot.spray.module.main.fragment;

import android.annotation.SuppressLint;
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
import com.lanvera.robot.spray.module.main.adapter.RobotListAdapter;
import com.lanvera.robot.spray.module.main.entity.AllRobotsInfoResultEntity;
import com.lanvera.robot.spray.module.main.entity.RobotErrorListEntity;
import com.lanvera.robot.spray.module.main.entity.SearchServerEntity;
import com.lanvera.robot.spray.module.settings.FirmwareManageActivity;
import com.lanvera.robot.spray.module.settings.RobotUpgradeActivity;
import com.lanvera.robot.spray.module.settings.entity.FirmwareVersionInfoResultEntity;
import com.lanvera.robot.spray.module.settings.entity.LastVersionResultEntity;
import com.lanvera.robot.spray.usercenter.ShareRobotActivity;
import com.lanvera.robot.spray.usercenter.entity.ConnectionEntity;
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

public class MyRobotFragment extends BaseFragment {
    @BindView(R.id.rv_search_server)
    RecyclerView recycler;
    /**
     * Built once in initView over `datas` and `robotErrorList`; the network callbacks refresh it
     * through notifyDataSetChanged or setNewData.
     */
    private RobotListAdapter adapter;
    /**
     * Passed to DataDealUtils.isSame as the list checked for an already-known server key before a
     * scanned robot is matched against the rows.
     */
    private List<SearchServerEntity> data;
    /**
     * Rows shown in the list; getRobotList clears and refills it from the cloud, and
     * updateServerList edits entries in place (islocal and ip) when a LAN scan matches a MAC.
     */
    private List<RobotListEntity.RobotEntity> datas;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.swipe_refresh_search_server)
    SwipeRefreshLayout swipe_refresh_search_server;
    /**
     * Fault entries handed to the adapter at construction; getRobotErrorList clears and refills
     * this same list so the adapter sees the new contents.
     */
    private List<RobotErrorListEntity.RobotErrorList> robotErrorList;
    /**
     * Model string taken from the latest version info, or RobotShowManager's default model when
     * that is empty; used for the model check and to filter cached firmware by device model.
     */
    private String last_mode;
    private OptionMaterialDialog versionDialog;
    private OptionMaterialDialog downAppDialog;
    private OptionMaterialDialog differentDialog;
    /**
     * Guard shared by both version-dialog methods: set after show() and cleared in the dismiss
     * listener, so only one version dialog is up at a time.
     */
    private boolean isShowVersionDialog;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_myrobot;
    }

    @Override
    public void initView() {
        robotErrorList = new ArrayList<>();
        data = new ArrayList();
        datas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new RobotListAdapter(R.layout.item_robot_list, datas, robotErrorList);
        // With no item animator, the repeated notifyDataSetChanged calls from refreshes and LAN
        // matches redraw rows without change animations.
        recycler.setItemAnimator(null);
        // setHasStableIds must run before setAdapter: RecyclerView throws once the adapter has
        // registered observers.
        adapter.setHasStableIds(true);
        recycler.setAdapter(adapter);
        // Outcomes by row state: offline and islocal 1 logs in over the LAN; offline with any
        // other islocal shows an offline toast; online and islocal 1 logs in over the LAN; online
        // with islocal 0 or any other value goes through the cloud relay.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // getActivity() is used below for preferences and dialogs, so a click after the
            // fragment is detached is ignored.
            if (isAdded()) {
                if ("0".equals(datas.get(i).getOnline_state())) {// 不在线，提示用户机器人已离线
                    // 云端离线，若在局域网内则走本地连接
                    if (datas.get(i).getIslocal() == 1) {
                        // "linestate" records the path taken, "1" for the LAN login and "0" for
                        // the cloud relay, in the same preferences the rest of the app reads.
                        SharedPreferenceUtil.getInstance(getActivity()).putString("linestate", "1");
                        String robotId = datas.get(i).getRobot_id();
                        // The LAN URL is the row's ip plus port 7700. updateServerList fills that
                        // ip from the scan, so the URL must be set before loginWithPwd, which
                        // builds its service from BASE_API_URL.
                        Constants.BASE_API_URL = "http://" + datas.get(i).getIp() + ":7700";
                        SharedPreferenceUtil.getInstance().putString("baseurl", Constants.BASE_API_URL);
                        // The LAN path clears ROBOT_MAC_ADDRESS, the relay path sets it, and both
                        // set ROBOT_ID.
                        NaviApplication.ROBOT_MAC_ADDRESS = "";
                        NaviApplication.ROBOT_ID = robotId;
                        loginWithPwd("admin", "123456");
                    } else {
                        ToastUtils.showMessage(R.string.string_robot_outline);
                    }
                } else {
                    if (datas.get(i).getIslocal() == 0) {
                        SharedPreferenceUtil.getInstance(getActivity()).putString("linestate", "0");
                        String macAddress = datas.get(i).getMac_address();
                        String robotId = datas.get(i).getRobot_id();
                        NaviApplication.ROBOT_MAC_ADDRESS = macAddress;
                        NaviApplication.ROBOT_ID = robotId;
                        // Starts the cloud chain: relay port, then loginWithPwdRobot, then
                        // getAllRobotInfo and the version check.
                        connectionRobot(macAddress);
                    } else if (datas.get(i).getIslocal() == 1) {//本地已连接
                        SharedPreferenceUtil.getInstance(getActivity()).putString("linestate", "1");
                        String macAddress = datas.get(i).getMac_address();
                        String robotId = datas.get(i).getRobot_id();
                        NaviApplication.ROBOT_MAC_ADDRESS = "";
                        NaviApplication.ROBOT_ID = robotId;
                        Constants.BASE_API_URL = "http://" + datas.get(i).getIp() + ":7700";
                        SharedPreferenceUtil.getInstance().putString("baseurl", Constants.BASE_API_URL);
                        loginWithPwd("admin", "123456");
                    } else {// 三种情况，只判断在线的情况
                        SharedPreferenceUtil.getInstance(getActivity()).putString("linestate", "0");
                        String macAddress = datas.get(i).getMac_address();
                        String robotId = datas.get(i).getRobot_id();
                        NaviApplication.ROBOT_MAC_ADDRESS = macAddress;
                        NaviApplication.ROBOT_ID = robotId;
                        connectionRobot(macAddress);
                    }
                }

            }
        });
        // Only the "more" button in a row is handled; it opens the delete/share popup for that
        // row's MAC and robot id.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.robotmore) {
                showuntieRobot(view, datas.get(i).getMac_address(), datas.get(i).getRobot_id());
            }
        });
        // The two requests run at the same time and either may finish first; each refreshes the
        // adapter on its own when it finishes. Pull-to-refresh repeats both.
        getRobotErrorList();
        getRobotList();
        swipe_refresh_search_server.setOnRefreshListener(() -> {
            getRobotErrorList();
            getRobotList();
        });
        // The LAN scan starts two seconds after the view is set up. exeUDP is set true here and
        // set false again in onDestroy.
        recycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UDP_config.exeUDP = true;
                UDP_CONN.getUDPs();
            }
        }, 2000);
    }

    //获取机器人故障
    private void getRobotErrorList() {
        // The static cloud user id may be empty. In that case it is reloaded from the
        // "clound_userid" preference before it is used as a request parameter.
        if (TextUtils.isEmpty(NaviApplication.CLOUND_USER_ID)) {
            NaviApplication.CLOUND_USER_ID = SharedPreferenceUtil.getInstance(NaviApplication.getContext()).getString("clound_userid");
        }
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .getRobotErrorList(NaviApplication.CLOUND_USER_ID, RobotShowManager.getVehicleType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RobotErrorListEntity>() {
                    @Override
                    public void onSuccess(RobotErrorListEntity entity) {
                        if (entity != null) {
                            // Only code 2000 replaces the fault list. Any other code, a null
                            // entity or a failure leaves the previous entries shown.
                            if (entity.getCode() == 2000) {
                                // Clearing before adding means a 2000 reply with empty or null
                                // data leaves the fault list empty.
                                robotErrorList.clear();
                                if (entity.getData() != null && entity.getData().size() > 0) {
                                    robotErrorList.addAll(entity.getData());
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(errorMsg);
                    }

                });
    }

    /**
     * Logs in against whatever BASE_API_URL holds at call time, with a "password" grant type. On
     * code 2000 it stores the token in preferences and in NaviApplication.LOGIN_TOKEN and
     * continues to getAllRobotInfo. Other codes only close the loading dialog, and failures also
     * show the error message.
     */
    public void loginWithPwd(String username, String password) {
        LoadingDialogUtils.showDialog(getActivity());
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .loginWithPwd(username, password, "password")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginResultEntity>() {
                    @Override
                    public void onSuccess(LoginResultEntity loginResultEntity) {
                        LoadingDialogUtils.hideDialog(getActivity());
                        if (loginResultEntity != null) {
                            if (loginResultEntity.getCode() == 2000) {
                                // 请求成功，获取机器人信息
                                String token = loginResultEntity.getToken();
                                // Logs only whether a token came back, never its value.
                                LogUtil.d("登录后token--------------------->" + (TextUtils.isEmpty(token) ? "empty" : "received"));
                                SharedPreferenceUtil.getInstance(getActivity()).putString("login_token", token);
                                NaviApplication.LOGIN_TOKEN = token;
                                getAllRobotInfo(token);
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

    /**
     * Shows a popup next to the tapped button. Delete removes the robot through untieRobot and
     * share opens ShareRobotActivity with the robot id; each action dismisses the popup first.
     */
    @SuppressLint("WrongConstant")
    private void showuntieRobot(View view, String macAddress, String robotId) {
        /**为弹出窗口实现监听类*/
        @SuppressLint("InflateParams")
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.show_untie_robot, null);
        PopupWindow pop = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tvDelete = (TextView) popupView.findViewById(R.id.tv_delete);
        TextView tvShare = (TextView) popupView.findViewById(R.id.tv_share);
        tvDelete.setOnClickListener(v -> {
            pop.dismiss();
            showUnitDialog();
            // Deletion goes straight to the cloud request; no confirmation step runs before it.
            untieRobot(macAddress);

        });
        tvShare.setOnClickListener(v -> {
            pop.dismiss();
            startActivity(new Intent(getActivity(), ShareRobotActivity.class)
                    .putExtra("robot_id", robotId));
        });
        pop.setOutsideTouchable(false);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        /**计算弹出框的位置，使其不超出屏幕*/
        int[] popupPos = ScreenUtils.calculatePopWindowPos(view, popupView);
        // Moves the popup 20 px left of the computed position, e.g. x 300 becomes 280; y is used
        // as computed.
        popupPos[0] = popupPos[0] - 20;
        pop.showAtLocation(view, Gravity.TOP + Gravity.START, popupPos[0], popupPos[1]);
    }

    private void showUnitDialog() {
    }

    /**
     * Asks the cloud to remove the robot with this MAC from the current user and shows the
     * server's detail text whatever the code. On 2000 it reloads the list and posts a sticky event
     * with code 1002 and msg "clearlist" for other subscribers.
     */
    private void untieRobot(String macAddress) {
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .deleteRobot(NaviApplication.CLOUND_USER_ID, macAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        LoadingDialogUtils.hideDialog(getActivity());
                        if (baseResultEntity != null) {
                            ToastUtils.showMessage(baseResultEntity.getDetail());
                            if (baseResultEntity.getCode() == 2000) {
                                getRobotList();
                                EventBusBaseObjet objet = new EventBusBaseObjet();
                                objet.setCode(1002);
                                objet.setMsg("clearlist");
                                // A sticky post keeps this as the last event of its type, so
                                // subscribers that register later still receive it.
                                EventBus.getDefault().postSticky(objet);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(getActivity());
                        Logger.e(errorMsg);
                    }
                });
    }

    /**
     * Loads the cloud robot list for the user with the fixed arguments 100, 0 and "2" and the
     * vehicle and disinfect types from RobotShowManager. It then switches between the list and the
     * "no data" view.
     */
    private void getRobotList() {
        if (TextUtils.isEmpty(NaviApplication.CLOUND_USER_ID)) {
            NaviApplication.CLOUND_USER_ID = SharedPreferenceUtil.getInstance(NaviApplication.getContext()).getString("clound_userid");
        }
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .getRobotList2(NaviApplication.CLOUND_USER_ID, 100, 0, "2", RobotShowManager.getVehicleType(),RobotShowManager.getDisinfectType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RobotListEntity>() {
                    @Override
                    public void onSuccess(RobotListEntity robotListEntity) {
                        // The refresh spinner is stopped before any branch, so it ends on every
                        // success path.
                        swipe_refresh_search_server.setRefreshing(false);
                        // `datas` is cleared before the code is checked, so a non-2000 reply also
                        // empties the rows; that branch notifies the adapter so they disappear. A
                        // refill also drops the islocal/ip marks set by earlier LAN matches.
                        datas.clear();
                        if (robotListEntity != null && robotListEntity.getCode() == 2000) {
                            if (robotListEntity.getData() != null && robotListEntity.getData().size() > 0) {
                                datas.addAll(robotListEntity.getData());

                                if (datas.size() > 0) {
                                    recycler.setVisibility(View.VISIBLE);
                                    tv_nodata.setVisibility(View.GONE);
                                    // The adapter is handed the same `datas` list that the click
                                    // handlers and updateServerList index into.
                                    adapter.setNewData(datas);
                                } else {
                                    tv_nodata.setVisibility(View.VISIBLE);
                                    recycler.setVisibility(View.GONE);
                                }
                            } else {
                                tv_nodata.setVisibility(View.VISIBLE);
                                recycler.setVisibility(View.GONE);
                            }
                        } else {
                            adapter.notifyDataSetChanged();
                            tv_nodata.setVisibility(View.VISIBLE);
                            recycler.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failure hides the list but leaves `datas` as it was.
                        swipe_refresh_search_server.setRefreshing(false);
                        recycler.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                        Logger.e(e.toString());
                    }
                });
    }

    /**
     * Asks the cloud to connect to the robot with this MAC, sending "1" and the current time in
     * milliseconds as a string. On 2000 the reply's remote_port is appended to
     * CLOUND_APP_BASE_HTTP with no separator added here. The result becomes BASE_API_URL before
     * loginWithPwdRobot runs against it.
     */
    private void connectionRobot(String macAddress) {
        LoadingDialogUtils.showDialog(getActivity());
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .connectionRobot(macAddress, "1", System.currentTimeMillis() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ConnectionEntity>() {
                    @Override
                    public void onSuccess(ConnectionEntity connectionEntity) {
                        LoadingDialogUtils.hideDialog(getActivity());
                        if (connectionEntity != null) {
                            if (connectionEntity.getCode() == 2000) {
                                // A 2000 reply is expected to carry data; getData() is not
                                // null-checked before reading the port.
                                String remote_port = connectionEntity.getData().getRemote_port();
                                Constants.BASE_API_URL = Constants.CLOUND_APP_BASE_HTTP + remote_port;
                                SharedPreferenceUtil.getInstance().putString("baseurl", Constants.BASE_API_URL);
                                loginWithPwdRobot("admin", "123456");
                            } else {
                                ToastUtils.showMessage(connectionEntity.getDetail());
                            }
                        } else {
                            ToastUtils.showMessage(R.string.string_connection_failed);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        LoadingDialogUtils.hideDialog(getActivity());
                        Logger.e(e.toString());
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    /**
     * Same login and token handling as loginWithPwd, used after the relay connection. The
     * difference is that a failure here is only logged and shows no message.
     */
    public void loginWithPwdRobot(String username, String password) {
        LoadingDialogUtils.showDialog(getActivity());
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .loginWithPwd(username, password, "password")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginResultEntity>() {
                    @Override
                    public void onSuccess(LoginResultEntity loginResultEntity) {
                        LoadingDialogUtils.hideDialog(getActivity());
                        if (loginResultEntity != null) {
                            if (loginResultEntity.getCode() == 2000) {
                                // 请求成功，获取机器人信息
                                String token = loginResultEntity.getToken();
                                LogUtil.d("登录后token--------------------->" + (TextUtils.isEmpty(token) ? "empty" : "received"));
                                SharedPreferenceUtil.getInstance(getActivity()).putString("login_token", token);
                                NaviApplication.LOGIN_TOKEN = token;
                                getAllRobotInfo(token);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(e.toString());
                        LoadingDialogUtils.hideDialog(getActivity());
                    }
                });
    }

    /**
     * Fetches every robot's info from BASE_API_URL with the login token and, on 2000, stores it in
     * Constants.allRobotsInfoResultEntity before starting the version check. Other codes close the
     * dialog with no message.
     */
    private void getAllRobotInfo(String token) {
        LoadingDialogUtils.showDialog(getActivity());
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getAllRobotInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AllRobotsInfoResultEntity>() {
                    @Override
                    public void onSuccess(AllRobotsInfoResultEntity allRobotsInfoResultEntity) {
                        LoadingDialogUtils.hideDialog(getActivity());
                        if (allRobotsInfoResultEntity != null) {
                            if (allRobotsInfoResultEntity.getCode() == 2000) {
                                Constants.allRobotsInfoResultEntity = allRobotsInfoResultEntity;
                                getLastVersionUpgradeInfo();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(e.toString());
                        LoadingDialogUtils.hideDialog(getActivity());
                        ToastUtils.showMessage(errorMsg);
                    }
                });

    }

    //获取某一个版本的升级信息
    public void getLastVersionUpgradeInfo() {
        // No loading dialog is shown for this request, and a failure is only logged, so the tap
        // ends silently. A 2000 reply goes on to handlerVersionInfo.
        HttpFactory.getInstance().createService(HttpService.class, Constants.BASE_API_URL)
                .getLastVersionUpgradeInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LastVersionResultEntity>() {
                    @Override
                    public void onSuccess(LastVersionResultEntity lastVersionResultEntity) {
                        if (lastVersionResultEntity != null) {
                            if (lastVersionResultEntity.getCode() == 2000) {
                                handlerVersionInfo(lastVersionResultEntity);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(e.toString());
                    }
                });
    }

    private void handlerVersionInfo(LastVersionResultEntity lastVersionResultEntity) {
        // getVersion_info() is read without a null check, so a 2000 reply must include version
        // info.
        final String robotVersion = lastVersionResultEntity.getVersion_info().getVersion();
        final String acceptVersion = RobotShowManager.getCheckVersion();
        Logger.e("last_mode=" + lastVersionResultEntity.getVersion_info().getDevice_model());
        if (!TextUtils.isEmpty(lastVersionResultEntity.getVersion_info().getDevice_model())) {
            last_mode = lastVersionResultEntity.getVersion_info().getDevice_model();
        } else {
            last_mode = RobotShowManager.getRobotDefaultModel();
        }
        Logger.e("robotVersion=" + robotVersion);
        // These RobotShowManager calls run before any navigation below, so whatever state they set
        // is in place when MainActivity opens or a dialog is shown.
        RobotShowManager.compareVersionThree(robotVersion);
        RobotShowManager.compareVersionThree_one(robotVersion);
        RobotShowManager.compareVersionFour(robotVersion);
        RobotShowManager.compareVersionFour_Seven(robotVersion);
        RobotShowManager.checkIsPPFV2(last_mode);
        Logger.e("last_mode=" + last_mode);
        // A model that RobotShowManager does not show gets the "different" dialog, and the version
        // is not looked at.
        if (RobotShowManager.showRobot(last_mode)) {
            // Only "ST-180C" compares versions. A compareVersion2 result of 0 or more against
            // RobotShowManager's accepted version opens MainActivity, and a negative result shows
            // the app-download dialog.
            if (last_mode.equals("ST-180C")) {//2C单独比较
                // An empty version string goes to the firmware check for both model branches.
                if (TextUtils.isEmpty(robotVersion)) {
                    handleUnCompatibleVersion2C(lastVersionResultEntity, acceptVersion);
                } else {
                    int compare = StringUtils.compareVersion2(robotVersion, acceptVersion);
                    if (compare >= 0) {
                        // With no host activity the app context is used, and starting an activity
                        // from a non-activity context needs FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK,
                        // which only works with NEW_TASK, first clears the existing task.
                        if (getActivity() == null) {
                            Intent intent = new Intent(NaviApplication.getContext(), MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            NaviApplication.getContext().startActivity(intent);
                        } else {
                            startActivity(new Intent(getActivity(), MainActivity.class));
                            // Finishing the host keeps Back from returning to this list after
                            // MainActivity opens.
                            getActivity().finish();
                        }
                    } else {
                        showSupportDialog();
                    }
                }
            } else {//其他机型统一比较
                // For other shown models, any non-empty version opens MainActivity without a
                // comparison.
                if (TextUtils.isEmpty(robotVersion)) {
                    handleUnCompatibleVersion2C(lastVersionResultEntity, acceptVersion);
                } else {
                    if (getActivity() == null) {
                        Intent intent = new Intent(NaviApplication.getContext(), MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NaviApplication.getContext().startActivity(intent);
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

    /**
     * Decides between the upgrade and download dialogs from the firmware list cached in
     * preferences. An item counts if its version compares at 0 or more to acceptVersion and its
     * device model is a substring of last_mode, e.g. an item model "ST-180" matches last_mode
     * "ST-180C". A null or empty cache, or no match, shows the download dialog.
     */
    private void handleUnCompatibleVersion2C(LastVersionResultEntity lastVersionResultEntity, String acceptVersion) {
        List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> newVersionInfoBean = SharedPreferenceUtil.getInstance(getActivity()).getNewVersionInfoBean();
        List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> filterList = new ArrayList<>();
        if (newVersionInfoBean == null || newVersionInfoBean.isEmpty()) {
            showVersionDialog2C(false, lastVersionResultEntity);
            return;
        }
        for (FirmwareVersionInfoResultEntity.NewVersionInfoBean item : newVersionInfoBean) {
            if (StringUtils.compareVersion2(item.getVersion(), acceptVersion) >= 0
                    && (last_mode.contains(item.getDevice_model()))) {
                filterList.add(item);
            }
        }
        if (filterList.isEmpty()) {//最新版本中没有适合本机型，展示下载弹窗登
            showVersionDialog2C(false, lastVersionResultEntity);
        } else {
            showVersionDialog2C(true, lastVersionResultEntity);
        }
    }

    /**
     * Builds or reuses the shared version dialog; a call while one is already showing does
     * nothing. Upgrade opens RobotUpgradeActivity and download opens FirmwareManageActivity, each
     * dismissing the dialog after starting the screen. Tapping outside does not close it.
     */
    private void showVersionDialog2C(boolean isNeedUpgrade, LastVersionResultEntity lastVersionResultEntity) {
        if (isShowVersionDialog) {
            return;
        }
        if (versionDialog == null) {
            versionDialog = new OptionMaterialDialog(getActivity());
        }
        String positiveText = isNeedUpgrade ? getString(R.string.upgrade) : getString(R.string.download);
        // The conditional covers only the first term: upgrade uses upgrade_message alone, while
        // download joins the three download_message strings with "3.0.0" between the second and
        // third.
        String message = isNeedUpgrade ? getString(R.string.upgrade_message) : getString(R.string.download_message_one)
                + getString(R.string.download_message_two) + "3.0.0" + getString(R.string.download_message_three);
        versionDialog.setTitle(getString(R.string.compatibility_tips))
                .setMessage(message)
                .setPositiveButtonTextColor(R.color.color_theme)
                .setPositiveButton(positiveText, v -> {
                    if (isNeedUpgrade) {//跳转到升级界面
                        startActivity(new Intent(getActivity(), RobotUpgradeActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), FirmwareManageActivity.class));
                    }
                    versionDialog.dismiss();
                })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.cancel), view -> versionDialog.dismiss())
                .setOnDismissListener(dialog -> {
                    // Dropping the instance on dismiss makes the next call build a fresh dialog
                    // with that call's texts and actions.
                    isShowVersionDialog = false;
                    versionDialog = null;
                })
                .show();
        // Set after show() so the guard above blocks any further call until the dismiss listener
        // runs.
        isShowVersionDialog = true;
    }

    /**
     * Tells the user to get a newer app. An already visible dialog is dismissed and the same
     * instance is rebuilt, since this field is never reset to null. Copy puts a fixed download
     * text, starting with a newline, on the clipboard and confirms with a toast.
     */
    private void showSupportDialog() {
        if (downAppDialog != null && downAppDialog.isShow()) {
            downAppDialog.dismiss();
        }
        if (downAppDialog == null) {
            downAppDialog = new OptionMaterialDialog(getActivity());
        }
        downAppDialog.setTitle(getString(R.string.down_app_tip_title))
                .setMessage(getString(R.string.str_downapp_content))
                .setNegativeButton(getString(R.string.copy), view -> {
                    //复制粘贴
                    ClipboardManager cm = (ClipboardManager) NaviApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", "\nhttp://app-download.example/#/qr?apk_id=2");
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showMessage(R.string.str_copy_tip);
                    downAppDialog.dismiss();
                })
                .setPositiveButton(getString(R.string.confirm), view -> {
                    downAppDialog.dismiss();
                })
                .setCanceledOnTouchOutside(true)
                .show();
    }

    /**
     * Informs the user that the robot's model is not supported here. It reuses one instance the
     * same way as showSupportDialog, and tapping outside closes it.
     */
    private void showDifferentDialog() {
        if (differentDialog != null && differentDialog.isShow()) {
            differentDialog.dismiss();
        }
        if (differentDialog == null) {
            differentDialog = new OptionMaterialDialog(getActivity());
        }
        differentDialog.setTitle(getString(R.string.different_tips))
                .setMessage(getString(R.string.different_message))
                .setPositiveButton(getString(R.string.confirm), view -> {
                    differentDialog.dismiss();
                })
                .setCanceledOnTouchOutside(true)
                .show();
    }

    /**
     * Uses the same cached-firmware filter as handleUnCompatibleVersion2C, but reads preferences
     * through mContext and shows showVersionDialog instead.
     */
    private void handleUnCompatibleVersion(LastVersionResultEntity lastVersionResultEntity, String acceptVersion) {
        List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> newVersionInfoBean = SharedPreferenceUtil.getInstance(mContext).getNewVersionInfoBean();
        List<FirmwareVersionInfoResultEntity.NewVersionInfoBean> filterList = new ArrayList<>();
        if (newVersionInfoBean == null || newVersionInfoBean.isEmpty()) {
            showVersionDialog(false, lastVersionResultEntity);
            return;
        }
        for (FirmwareVersionInfoResultEntity.NewVersionInfoBean item : newVersionInfoBean) {
            if (StringUtils.compareVersion2(item.getVersion(), acceptVersion) >= 0
                    && (last_mode.contains(item.getDevice_model()))) {
                filterList.add(item);
            }
        }
        if (filterList.isEmpty()) {//最新版本中没有适合本机型，展示下载弹窗登
            showVersionDialog(false, lastVersionResultEntity);
        } else {
            showVersionDialog(true, lastVersionResultEntity);
        }
    }

    /**
     * Same dialog as showVersionDialog2C, but built from mContext and without the themed
     * positive-button color. It shares versionDialog and isShowVersionDialog with that method, so
     * only one of the two can be open.
     */
    public void showVersionDialog(boolean isNeedUpgrade, LastVersionResultEntity lastVersionResultEntity) {
        if (isShowVersionDialog) {
            return;
        }
        if (versionDialog == null) {
            versionDialog = new OptionMaterialDialog(getActivity());
        }
        String positiveText = isNeedUpgrade ? getString(R.string.upgrade) : getString(R.string.download);
        String message = isNeedUpgrade ? getString(R.string.upgrade_message) : getString(R.string.download_message_one)
                + getString(R.string.download_message_two) + "3.0.0" + getString(R.string.download_message_three);
        versionDialog.setTitle(getString(R.string.compatibility_tips))
                .setMessage(message)
                .setPositiveButton(positiveText, v -> {
                    if (isNeedUpgrade) {//跳转到升级界面
                        startActivity(new Intent(mContext, RobotUpgradeActivity.class));
                    } else {
                        startActivity(new Intent(mContext, FirmwareManageActivity.class));
                    }
                    versionDialog.dismiss();
                })
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(getString(R.string.cancel), view -> versionDialog.dismiss())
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
        // onResume runs on every return to the fragment, so the check keeps it from registering
        // twice. It stays registered while paused until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the LAN scan flag and closes any loading dialog left open by a request still
        // pending, before unregistering from EventBus.
        UDP_config.exeUDP = false;
        LoadingDialog loadingDialog = LoadingDialogUtils.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefresh(EventBusBaseObjet objet) {
        // Only code 1001 reloads the list; other codes, including the 1002 posted by untieRobot,
        // are ignored here.
        if (objet.getCode() == 1001) {
            Logger.e("收到消息，刷新");
            getRobotList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getServerInfo(UDPList list) {
        // Reads the broadcast fields by position: 0 name, 1 IP, 2 lock, 3 model, 4 MAC, so the
        // list must hold at least five entries. The key is name and IP joined, e.g. "R1" and
        // "host" give "R1host".
        if (list != null) {
            if (TextUtils.isEmpty(NaviApplication.CLOUND_USER_ID)) {
                NaviApplication.CLOUND_USER_ID = SharedPreferenceUtil.getInstance(NaviApplication.getContext()).getString("clound_userid");
            }
            String serverinfo = list.getList().get(0) + list.getList().get(1);
            String model = list.getList().get(3);
            String mac = list.getList().get(4);
            SearchServerEntity searchServerEntity = new SearchServerEntity();
            searchServerEntity.setServerName(list.getList().get(0));
            searchServerEntity.setServerIP(list.getList().get(1));
            searchServerEntity.setLock(list.getList().get(2));
            searchServerEntity.setModel(list.getList().get(3));
            searchServerEntity.setMacAdress(list.getList().get(4));
            if (RobotShowManager.showRobot(model)) {
                searchServerEntity.setUsedId(1);
            } else {
                searchServerEntity.setUsedId(0);
            }
            // The first tag found wins, in the order #ds, #hamster, #oryx, #xiaodu, #uvd; a model
            // with none of them gets 5.
            if (model.contains("#ds")) {
                searchServerEntity.setName_id(6);
            } else if (model.contains("#hamster")) {
                searchServerEntity.setName_id(3);
            } else if (model.contains("#oryx")) {
                searchServerEntity.setName_id(2);
            } else if (model.contains("#xiaodu")) {
                searchServerEntity.setName_id(1);
            } else if (model.contains("#uvd")) {
                searchServerEntity.setName_id(4);
            } else {
                searchServerEntity.setName_id(5);
            }
            updateServerList(serverinfo, data, searchServerEntity);
        }
    }

    /**
     * If isSame does not find the key in dataList, each row whose MAC matches the scanned one is
     * marked islocal 1 and given the scanned IP.
     */
    public void updateServerList(String serverKey, List<SearchServerEntity> dataList, SearchServerEntity temp_data) {
        if (!DataDealUtils.isSame(dataList, serverKey)) {
            String model = temp_data.getModel();
            String mac = temp_data.getMacAdress();
            // 局域网扫描到的机器人与列表按mac匹配，标记为本地可连接
            for (int i = 0; i < datas.size(); i++) {
                String macAdress = datas.get(i).getMac_address();
                // The scanned MAC has no colons, so the row's MAC has its colons removed and both
                // sides are lowercased. For example, "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff"
                // and matches "AABBCCDDEEFF".
                if (mac.toLowerCase().equals(macAdress.replaceAll(":", "").toLowerCase())) {
                    datas.get(i).setIslocal(1);
                    datas.get(i).setIp(temp_data.getServerIP());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
