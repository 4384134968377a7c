/*
 * Binds MyRobotFragment's list, its pull-to-refresh container and its empty-data label from a root
 * view, then nulls them again in unbind. A missing id or a view of the wrong type makes the
 * constructor throw, and calling unbind twice also throws.
 */
package com.lanvera.robot.spray.module.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class MyRobotFragment_ViewBinding implements Unbinder {
  private MyRobotFragment target;

  public MyRobotFragment_ViewBinding(MyRobotFragment target, View source) {
    this.target = target;

    // The field is named recycler but comes from the id rv_search_server, the same id
    // LocalRobotFragment uses for its list.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rv_search_server, "field 'recycler'", RecyclerView.class);
    target.swipe_refresh_search_server = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_search_server, "field 'swipe_refresh_search_server'", SwipeRefreshLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRobotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.swipe_refresh_search_server = null;
    target.tv_nodata = null;
  }
}
