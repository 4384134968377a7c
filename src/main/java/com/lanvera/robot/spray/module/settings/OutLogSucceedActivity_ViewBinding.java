/*
 * ButterKnife binding for OutLogSucceedActivity. The constructor looks up the back, title and
 * share views in the given root view and writes them into the activity's fields. It routes clicks
 * on back and share to the activity's single onViewClicked handler, which switches on the view id.
 * unbind reverses this once: it clears the fields and detaches both click listeners.
 */
package com.lanvera.robot.spray.module.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class OutLogSucceedActivity_ViewBinding implements Unbinder {
  private OutLogSucceedActivity target;

  private View ivBackView;
  private View tvShareView;

  public OutLogSucceedActivity_ViewBinding(OutLogSucceedActivity target) {
    // Uses the window's decor view as the search root, so the views can come from anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public OutLogSucceedActivity_ViewBinding(final OutLogSucceedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // back or share is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutLogSucceedActivity target = this.target;
    // target is nulled at the start of the first call, so a second unbind fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCommonTitle = null;
    target.tvShare = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
