/*
 * Butter Knife binder for ShareToMeFragment. The constructor looks up the recycler and ll_nodata
 * views under the given root and stores them in the fragment's fields, failing if either is
 * missing or has another type; unbind clears both fields.
 */
package com.lanvera.robot.spray.usercenter.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class ShareToMeFragment_ViewBinding implements Unbinder {
  private ShareToMeFragment target;

  public ShareToMeFragment_ViewBinding(ShareToMeFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareToMeFragment target = this.target;
    // A second unbind call throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.llNodata = null;
  }
}
