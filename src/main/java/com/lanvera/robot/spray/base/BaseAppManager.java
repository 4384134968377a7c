/*
 * Keeps a process-wide list of open activities so they can be closed together. Screens register
 * with addActivity, which ignores duplicates. finishActivity prunes entries that are finishing or
 * destroyed. finishAllActivity snapshots and empties the list, then finishes each screen. Every
 * list access happens under the instance lock, but the finish() calls in finishAllActivity run
 * outside it.
 */
package com.lanvera.robot.spray.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈管理: 记录打开的 Activity, 供退出登录、重启流程时一起关闭。
 * finishActivity() 只从栈中移除已结束的界面, 不会再去结束别的界面 (它由 BaseActivity.finish() 调用)。
 */
public class BaseAppManager {

    private static BaseAppManager instance;
    private final List<Activity> mActivities = new ArrayList<>();

    private BaseAppManager() {
    }

    public static synchronized BaseAppManager getInstance() {
        if (instance == null) {
            instance = new BaseAppManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    /**
     * 移除正在结束或已销毁的界面
     */
    public synchronized void finishActivity() {
        // Walks from the end so that removing index i does not shift the entries still to be
        // visited.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (activity.isFinishing() || activity.isDestroyed()) {
                mActivities.remove(i);
            }
        }
    }

    /**
     * 结束所有界面; 先复制并清空列表, 各界面 finish() 回调 finishActivity() 时不会改动正在遍历的列表
     */
    public void finishAllActivity() {
        List<Activity> activities;
        synchronized (this) {
            activities = new ArrayList<>(mActivities);
            mActivities.clear();
        }
        for (Activity activity : activities) {
            // Entries that are already finishing are skipped, so finish() is not called on them a
            // second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用: 关闭所有界面 (进程由调用方结束)
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
