/*
 * Binds LocalRobotFragment's server list and its pull-to-refresh container from the layout, then
 * nulls both again when unbind is called. Each lookup requires the view to exist with the stated
 * type, and unbind throws if it is called a second time.
 */
package com.lanvera.robot.spray.module.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class LocalRobotFragment_ViewBinding implements Unbinder {
  private LocalRobotFragment target;

  public LocalRobotFragment_ViewBinding(LocalRobotFragment target, View source) {
    this.target = target;

    target.rv_search_server = Utils.findRequiredViewAsType(source, R.id.rv_search_server, "field 'rv_search_server'", RecyclerView.class);
    target.swipe_refresh_search_server = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_search_server, "field 'swipe_refresh_search_server'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LocalRobotFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_search_server = null;
    target.swipe_refresh_search_server = null;
  }
}
