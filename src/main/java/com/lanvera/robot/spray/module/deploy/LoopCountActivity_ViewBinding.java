/*
 * Connects LoopCountActivity's annotated fields and its click handler to views found under a root
 * view, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the root. The other constructor looks up each id, casts the view to the field's type, and gives
 * the two icons listeners that forward to onViewClicked. The two clickable views are kept so
 * unbind can detach their listeners after nulling the activity's fields.
 */
package com.lanvera.robot.spray.module.deploy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class LoopCountActivity_ViewBinding implements Unbinder {
  private LoopCountActivity target;

  private View ivBackView;
  private View ivRightView;

  public LoopCountActivity_ViewBinding(LoopCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoopCountActivity_ViewBinding(final LoopCountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // fast double tap on the icon calls onViewClicked once.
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
    target.etCounts = Utils.findRequiredViewAsType(source, R.id.et_counts, "field 'etCounts'", EditText.class);
    target.llCounts = Utils.findRequiredViewAsType(source, R.id.ll_counts, "field 'llCounts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoopCountActivity target = this.target;
    // Clearing target makes a second unbind throw instead of running on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCommonTitle = null;
    target.ivRight = null;
    target.etCounts = null;
    target.llCounts = null;

    // Detaching the listeners releases the anonymous classes, which capture the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
