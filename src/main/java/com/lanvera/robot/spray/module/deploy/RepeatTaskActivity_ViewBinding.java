/*
 * Connects RepeatTaskActivity's annotated fields and its click handler to views found under a root
 * view, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the root. The other constructor looks up each id, casts it to the field's type, and gives eight
 * views listeners that forward to onViewClicked: the two icons and each radio button with its row.
 * Each clickable view is kept in a field so unbind can detach its listener after nulling the
 * activity's fields.
 */
package com.lanvera.robot.spray.module.deploy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class RepeatTaskActivity_ViewBinding implements Unbinder {
  private RepeatTaskActivity target;

  /**
   * One reference per clickable view; unbind needs them to remove listeners after the activity's
   * own fields are cleared.
   */
  private View ivBackView;
  private View ivRightView;
  private View arbOnlyoneView;
  private View clOnlyoneView;
  private View arbEverydayView;
  private View clEverydayView;
  private View arbCustomView;
  private View clCustomView;

  public RepeatTaskActivity_ViewBinding(RepeatTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout makes the matching lookup fail, with the description string
   * naming the field and method.
   */
  public RepeatTaskActivity_ViewBinding(final RepeatTaskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    // Each radio button and its row both get listeners, so a tap on either reaches onViewClicked
    // with its own id, and the switch there treats both ids as the same choice.
    view = Utils.findRequiredView(source, R.id.arb_onlyone, "field 'arbOnlyone' and method 'onViewClicked'");
    target.arbOnlyone = Utils.castView(view, R.id.arb_onlyone, "field 'arbOnlyone'", RadioButton.class);
    arbOnlyoneView = view;
    // The debouncing listener drops repeat taps in quick succession, so one tap changes the mode
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_onlyone, "field 'clOnlyone' and method 'onViewClicked'");
    target.clOnlyone = Utils.castView(view, R.id.cl_onlyone, "field 'clOnlyone'", ConstraintLayout.class);
    clOnlyoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arb_everyday, "field 'arbEveryday' and method 'onViewClicked'");
    target.arbEveryday = Utils.castView(view, R.id.arb_everyday, "field 'arbEveryday'", RadioButton.class);
    arbEverydayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_everyday, "field 'clEveryday' and method 'onViewClicked'");
    target.clEveryday = Utils.castView(view, R.id.cl_everyday, "field 'clEveryday'", ConstraintLayout.class);
    clEverydayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arb_custom, "field 'arbCustom' and method 'onViewClicked'");
    target.arbCustom = Utils.castView(view, R.id.arb_custom, "field 'arbCustom'", RadioButton.class);
    arbCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_custom, "field 'clCustom' and method 'onViewClicked'");
    target.clCustom = Utils.castView(view, R.id.cl_custom, "field 'clCustom'", ConstraintLayout.class);
    clCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named recycler but is bound to the week_list id.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.week_list, "field 'recycler'", RecyclerView.class);
    target.llShowweek = Utils.findRequiredViewAsType(source, R.id.ll_showweek, "field 'llShowweek'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RepeatTaskActivity target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCommonTitle = null;
    target.ivRight = null;
    target.arbOnlyone = null;
    target.clOnlyone = null;
    target.arbEveryday = null;
    target.clEveryday = null;
    target.arbCustom = null;
    target.clCustom = null;
    target.recycler = null;
    target.llShowweek = null;

    // Removing every listener releases the anonymous classes that capture the activity; each view
    // field is then nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    arbOnlyoneView.setOnClickListener(null);
    arbOnlyoneView = null;
    clOnlyoneView.setOnClickListener(null);
    clOnlyoneView = null;
    arbEverydayView.setOnClickListener(null);
    arbEverydayView = null;
    clEverydayView.setOnClickListener(null);
    clEverydayView = null;
    arbCustomView.setOnClickListener(null);
    arbCustomView = null;
    clCustomView.setOnClickListener(null);
    clCustomView = null;
  }
}
