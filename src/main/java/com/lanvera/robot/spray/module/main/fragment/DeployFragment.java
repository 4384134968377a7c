/*
 * Gives the deploy screen four tappable rows and hides one text label once the views are found.
 * Three of the rows open WebViewActivity, passing a page inside the app's bundled web assets under
 * the "webUrl" extra. The area-management row opens DisinfectManagerActivity instead. BaseFragment
 * supplies mRootView from the layout id returned here, and it must do that before initView and
 * initListener run, because both read views from it.
 */
package com.lanvera.robot.spray.module.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.base.BaseFragment;
import com.lanvera.robot.spray.module.deploy.WebViewActivity;
import com.lanvera.robot.spray.module.main.DisinfectManagerActivity;

public class DeployFragment extends BaseFragment {


    private LinearLayout llBuildMap;
    private LinearLayout llDeployPath;
    private LinearLayout llAreaManage;
    private LinearLayout llMapManage;
    private TextView tv_formal;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_deploy;
    }

    @Override
    public void initView() {
        llBuildMap = mRootView.findViewById(R.id.ll_build_map);
        llDeployPath = mRootView.findViewById(R.id.ll_deploy_path);
        llAreaManage = mRootView.findViewById(R.id.ll_area_manage);
        llMapManage = mRootView.findViewById(R.id.ll_map_manage);
        tv_formal = mRootView.findViewById(R.id.tv_formal);

        // The formal label is always collapsed on this screen, so it takes up no layout space.
        tv_formal.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        // Each web row loads the same bundled index.html, and only the part after '#' changes, so
        // the route string is what selects the page the web app shows.
        llBuildMap.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", "file:///android_asset/html/index.html#tool/buildmap/choosecar");
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        });
        // Area management is a native screen, so no "webUrl" bundle is sent.
        llAreaManage.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), DisinfectManagerActivity.class);
            getActivity().startActivity(intent);
        });
        // Any change to these routes has to match the routes the bundled web app defines.
        llDeployPath.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", "file:///android_asset/html/index.html#/deployultraviolet");
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        });
        llMapManage.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", "file:///android_asset/html/index.html#/mapmdis");
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        });
    }

}
