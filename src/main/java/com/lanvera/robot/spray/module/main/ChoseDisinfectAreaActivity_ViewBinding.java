/*
 * Wires the views of ChoseDisinfectAreaActivity's layout into its fields and routes taps on the
 * back icon, tvStart and the bottom bar to onViewClicked. Each lookup is required, so the
 * constructor must run after the layout is in place. unbind reverses the wiring once: it clears
 * the fields and detaches the listeners.
 */
package com.lanvera.robot.spray.module.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class ChoseDisinfectAreaActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses its null state to refuse a second call.
   */
  private ChoseDisinfectAreaActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View ivBackView;

  private View tvStartView;

  private View llEditBottomView;

  public ChoseDisinfectAreaActivity_ViewBinding(ChoseDisinfectAreaActivity target) {
    // Without an explicit root, the window's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChoseDisinfectAreaActivity_ViewBinding(final ChoseDisinfectAreaActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is absent, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before passing the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_bottom, "field 'll_edit_bottom' and method 'onViewClicked'");
    target.ll_edit_bottom = Utils.castView(view, R.id.ll_edit_bottom, "field 'll_edit_bottom'", LinearLayout.class);
    llEditBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cb_allcheck gets no listener here; its state is set from code in the activity.
    target.cb_allcheck = Utils.findRequiredViewAsType(source, R.id.cb_allcheck, "field 'cb_allcheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChoseDisinfectAreaActivity target = this.target;
    // A second call to unbind fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvConfirm = null;
    target.clTitle = null;
    target.recycler = null;
    target.llNodata = null;
    target.tvStart = null;
    target.ll_edit_bottom = null;
    target.cb_allcheck = null;

    // Removing the listeners stops taps on views that outlive the binding from reaching the
    // released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    llEditBottomView.setOnClickListener(null);
    llEditBottomView = null;
  }
}
