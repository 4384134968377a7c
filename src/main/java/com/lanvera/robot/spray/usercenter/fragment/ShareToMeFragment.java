/*
 * Lists the robots that the cloud returns for the current user, using a different final request
 * argument from MyShareToFragment, and lets the user cancel a share through a popup on each row.
 * getRobotList fills the shared datas list on the main thread and switches between the list and
 * the empty-state layout. It runs from initView, on every onResume and after a successful cancel.
 * Tapping a row's menu icon opens a popup that calculatePopWindowPos places next to the icon, and
 * the popup's stop-share entry calls stopShareRobot with that row's robot id.
 */
package com.lanvera.robot.spray.usercenter.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseFragment;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.BaseResultEntity;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.usercenter.adapter.ShareToMeListAdapter;
import com.lanvera.robot.spray.usercenter.entity.RobotListEntity;
import com.lanvera.robot.spray.utils.ScreenUtils;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ShareToMeFragment extends BaseFragment {


    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Same list instance the adapter was built with, so a child-click position indexes it
     * directly.
     */
    List<RobotListEntity.RobotEntity> datas;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private ShareToMeListAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_share_to_me;
    }

    @Override
    public void initView() {
        datas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new ShareToMeListAdapter(R.layout.item_share_to_me_list, datas);
        recycler.setAdapter(adapter);
        getRobotList();

        // Only clicks on the ig_menu child view are handled; clicks from any other child id fall
        // through the switch and do nothing.
        adapter.setOnItemChildClickListener((adapter1, v, position) -> {//取消分享

            switch (v.getId()) {
                case R.id.ig_menu://取消分享弹窗
                    showCancleSharePop(v, datas.get(position).getRobot_id());
                    break;
            }
        });
    }

    /**
     * Builds a new focusable popup on each call. Tapping its stop-share text first dismisses the
     * popup, then sends the cancel request for the robot id captured when the popup was opened.
     */
    private void showCancleSharePop(View v, String robot_id) {
        View popview = LayoutInflater.from(getActivity()).inflate(R.layout.show_cancle_share_robot, null);
        PopupWindow popupWindow = new PopupWindow(popview, WRAP_CONTENT, WRAP_CONTENT, true);
        TextView tvStopshare = popview.findViewById(R.id.tv_stopshare);
        tvStopshare.setOnClickListener(view -> {
            popupWindow.dismiss();
            stopShareRobot(robot_id);
        });
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The computed position is in screen coordinates, which matches showAtLocation with
        // START|TOP gravity; subtracting 20 moves the popup 20 pixels left of the right-aligned
        // spot.
        int[] posxy = calculatePopWindowPos(v, popview);
        posxy[0] -= 20;
        popupWindow.showAtLocation(v, Gravity.START | Gravity.TOP, posxy[0], posxy[1]);
    }

    /**
     * 取消分享
     *
     * @param robot_id
     */
    private void stopShareRobot(String robot_id) {
        // The request body holds one user id, the current user's, which Gson serialises as a
        // one-element JSON array of the form ["<id>"].
        List<String> users = new ArrayList<>();
        users.add(NaviApplication.CLOUND_USER_ID);
        Gson gson = new Gson();
        String user_ids = gson.toJson(users);
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .cancleshare(user_ids, robot_id)//code detail
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResultEntity>() {
                    @Override
                    public void onSuccess(BaseResultEntity baseResultEntity) {
                        // The server's detail text is shown as a toast for any non-null reply, but
                        // the list reloads only when the code is 2000; a failure only shows a
                        // toast and leaves the list unchanged.
                        if (baseResultEntity != null) {
                            ToastUtils.showMessage(baseResultEntity.getDetail());
                            if (baseResultEntity.getCode() == 2000) {
                                getRobotList();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.showMessage(errorMsg);
                    }
                });
    }

    /**
     * Right-aligns the popup to the screen edge, placing it below the anchor when the space under
     * the anchor fits the popup and above it otherwise. Example: on a 1080x1920 screen, take an
     * anchor whose top is at 1800 with height 60, and a 300x200 popup. The space below is
     * 1920-1800-60=60, which is less than 200, so the popup opens upward at x=1080-300=780,
     * y=1800-200=1600.
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        // The popup is not laid out yet, so it is measured with zero specs, which Android reads as
        // UNSPECIFIED; this gives the content's natural size.
        contentView.measure(0, 0);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < popupHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - popupWidth;
            windowPos[1] = anchorLoc[1] - popupHeight;
        } else {
            windowPos[0] = screenWidth - popupWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    /**
     * Reloads the list on every resume, in addition to the load in initView.
     */
    @Override
    public void onResume() {
        super.onResume();
        getRobotList();
    }

    /**
     * Same request as in MyShareToFragment but with "2" as the last argument. A reply code other
     * than 2000 leaves the screen untouched, while empty data or a failure shows the empty-state
     * layout.
     */
    private void getRobotList() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .getRobotList(NaviApplication.CLOUND_USER_ID, 100, 0, "",RobotShowManager.getVehicleType(), "3", "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RobotListEntity>() {
                    @Override
                    public void onSuccess(RobotListEntity robotListEntity) {
                        if (robotListEntity != null && robotListEntity.getCode() == 2000) {
                            if (robotListEntity.getData() != null && robotListEntity.getData().size() > 0) {
                                datas.clear();
                                // keep only robots whose vehicle type is "1"
                                for (int i = 0; i < robotListEntity.getData().size(); i++) {
                                    // A null vehicle type does not match, because equals is called on the constant.
                                    if ("1".equals(robotListEntity.getData().get(i).getVehicle_type())) {
                                        datas.add(robotListEntity.getData().get(i));
                                    }
                                }
                                // Data that is non-empty but holds no type "1" robot ends here
                                // with an empty list and the empty-state layout shown.
                                if (datas.size() > 0){
                                    llNodata.setVisibility(View.GONE);
                                    recycler.setVisibility(View.VISIBLE);
                                }else {
                                    recycler.setVisibility(View.GONE);
                                    llNodata.setVisibility(View.VISIBLE);
                                }
                                adapter.setNewData(datas);
                                adapter.notifyDataSetChanged();
                            } else {
                                recycler.setVisibility(View.GONE);
                                llNodata.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Logger.e(e.toString());
                        ToastUtils.showMessage(errorMsg);
                        recycler.setVisibility(View.GONE);
                        llNodata.setVisibility(View.VISIBLE);
                    }
                });
    }
}
