/*
 * Connects DisinfectLogActivity's annotated views and its two click targets: the constructor finds
 * and type-checks each id in source, assigns the activity fields, and points both the back and
 * right buttons at onViewClicked, passing the clicked view so the activity can switch on its id.
 * unbind clears every field and both listeners and refuses to run twice. The one-argument form
 * reads from the window decor view, so the activity's layout has to be set first.
 */
package com.lanvera.robot.spray.module.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;
import com.lanvera.robot.spray.widget.NoScrollViewPage;
import com.google.android.material.tabs.TabLayout;

public class DisinfectLogActivity_ViewBinding implements Unbinder {
  private DisinfectLogActivity target;

  /**
   * Kept, like ivRightView, so unbind can detach the click listener from this view.
   */
  private View ivBackView;

  private View ivRightView;

  public DisinfectLogActivity_ViewBinding(DisinfectLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DisinfectLogActivity_ViewBinding(final DisinfectLogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Rapid repeat taps are dropped by the debouncing listener before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_disinfect_log, "field 'tabLayout'", TabLayout.class);
    // viewPager is type-checked as NoScrollViewPage, so a layout using another pager class fails
    // here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_disinfect_log, "field 'viewPager'", NoScrollViewPage.class);
  }

  @Override
  public void unbind() {
    DisinfectLogActivity target = this.target;
    // Null target means unbind already ran; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCommonTitle = null;
    target.ivRight = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching both listeners removes the views' references back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
