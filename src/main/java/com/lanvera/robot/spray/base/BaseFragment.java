/*
 * Base for fragments that inflate the layout from getContentViewId and run a fixed setup sequence
 * each time the view is created. onAttach stores the context and host activity early. onCreateView
 * refreshes both, binds ButterKnife to the new root and then calls the setup hooks, so subclasses
 * can use bound views in any hook.
 */
package com.lanvera.robot.spray.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment 基类: 加载 getContentViewId() 的布局, 绑定 ButterKnife 后依次调用
 * initAllMembersView、initData、initView、initListener。
 */
public abstract class BaseFragment extends Fragment {

    protected View mRootView;
    protected Context mContext;
    protected Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getContentViewId(), container, false);
        mContext = getContext();
        mActivity = getActivity();
        ButterKnife.bind(this, mRootView);
        initAllMembersView(savedInstanceState);
        // Runs before initView, so initView can show what initData loaded; it runs again whenever
        // the view is recreated.
        initData();
        initView();
        initListener();
        return mRootView;
    }

    public abstract int getContentViewId();

    public abstract void initView();

    public void initData() {
    }

    public void initListener() {
    }

    protected void initAllMembersView(Bundle savedInstanceState) {
    }
}
