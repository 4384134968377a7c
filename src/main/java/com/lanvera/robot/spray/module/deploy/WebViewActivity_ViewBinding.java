/*
 * Wires WebViewActivity's annotated views and click handler. The constructor finds each required
 * view in the source view, casts it and stores it in the activity's fields, and attaches debounced
 * listeners on the finish and save views that forward to onViewClicked. The one-argument form uses
 * the window's decor view as source. unbind clears those fields and listeners and may run once; a
 * second call throws.
 */
package com.lanvera.robot.spray.module.deploy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept so unbind can remove the click listeners from these two views.
   */
  private View tvFinishView;

  private View tvSaveView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description when the id is missing from the source view.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_finish, "field 'tvCancle'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so any later unbind hits the check above.
    this.target = null;

    target.tvCancle = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.recycler = null;
    target.llArea = null;

    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
