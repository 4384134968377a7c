/*
 * Shows, in a vertical list, the robots that a cloud list request returns for the current user,
 * and opens ShareManagerActivity for a tapped robot. initView wires the RecyclerView and adapter
 * to one shared list, datas, which getRobotList refills on the main thread and which item clicks
 * read by position. The list is requested when the view is set up and again on every onResume.
 * Each accepted reply replaces the list, keeping only robots whose vehicle type is "1", and
 * switches between the list and the empty-state layout.
 */
package com.lanvera.robot.spray.usercenter.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanvera.robot.spray.NaviApplication;
import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseFragment;
import com.lanvera.robot.spray.base.Constants;
import com.lanvera.robot.spray.base.RobotShowManager;
import com.lanvera.robot.spray.http.BaseObserver;
import com.lanvera.robot.spray.http.HttpFactory;
import com.lanvera.robot.spray.http.HttpService;
import com.lanvera.robot.spray.usercenter.ShareManagerActivity;
import com.lanvera.robot.spray.usercenter.adapter.MyShareListAdapter;
import com.lanvera.robot.spray.usercenter.entity.RobotListEntity;
import com.lanvera.robot.spray.utils.ToastUtils;
import com.lanvera.robot.spray.utils.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享给别人的机器人列表
 *
 */

public class MyShareToFragment extends BaseFragment {


    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Backing list handed to the adapter in initView; getRobotList clears and refills this same
     * instance, so adapter positions match indices here.
     */
    List<RobotListEntity.RobotEntity> datas;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private MyShareListAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_share_robot;
    }

    @Override
    public void initView() {
        datas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new MyShareListAdapter(R.layout.item_myshare_list, datas);
        recycler.setAdapter(adapter);
        getRobotList();
        // A tapped row sends its robot id and name as the "robot_id" and "robot_name" extras; the
        // position indexes datas, the list the adapter was built with.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {//进入编辑页面
            startActivity(new Intent(getActivity(), ShareManagerActivity.class)
                    .putExtra("robot_id",datas.get(position).getRobot_id())
                    .putExtra("robot_name", datas.get(position).getName()));
        });

    }



    /**
     * Sends the list request with the arguments shown and applies the reply on the main thread. A
     * reply whose code is not 2000 changes nothing on screen. Null or empty data, or a failed
     * request, hides the list and shows the empty-state layout; a failure also logs the error and
     * shows its message as a toast.
     */
    private void getRobotList() {
        HttpFactory.getInstance().createService(HttpService.class, Constants.CLOUND_APP_BASE_URL)
                .getRobotList(NaviApplication.CLOUND_USER_ID, 100, 0, "", RobotShowManager.getVehicleType(), "3", "1")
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
                                    // A null vehicle type in the reply is treated as not matching,
                                    // because equals is called on the constant.
                                    if ("1".equals(robotListEntity.getData().get(i).getVehicle_type())) {
                                        datas.add(robotListEntity.getData().get(i));
                                    }
                                }
                                // After filtering, a reply of three robots where none has type "1"
                                // leaves datas empty, so the empty-state layout shows even though
                                // the reply had data.
                                if (datas.size() > 0){
                                    llNodata.setVisibility(View.GONE);
                                    recycler.setVisibility(View.VISIBLE);
                                }else {
                                    recycler.setVisibility(View.GONE);
                                    llNodata.setVisibility(View.VISIBLE);
                                }
                                // The adapter gets the same list instance it already holds, and is
                                // then told to redraw every row.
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

    /**
     * Reloads whenever the fragment resumes, so the list is fetched again after returning from
     * ShareManagerActivity; the first resume after initView sends a second request.
     */
    @Override
    public void onResume() {
        super.onResume();
        getRobotList();
    }

}
