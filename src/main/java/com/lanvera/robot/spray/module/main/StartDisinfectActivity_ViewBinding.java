/*
 * Connects StartDisinfectActivity's view fields to views in its layout and routes clicks on five
 * of them to onViewClicked, following ButterKnife's Unbinder contract. The constructor finds each
 * view by id under the source view, casts it and stores it in the target's field. For click
 * targets it also keeps the view here, so unbind can remove the listener later. unbind nulls every
 * field and listener and may be called only once.
 */
package com.lanvera.robot.spray.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class StartDisinfectActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here means the bindings were already
   * released.
   */
  private StartDisinfectActivity target;

  /**
   * The five click targets are kept in these fields so unbind can detach their listeners without
   * looking the views up again.
   */
  private View ivBackClickView;

  private View llAllAreaClickView;

  private View llChoseAreaClickView;

  private View igAddPlanClickView;

  private View llAllPointClickView;

  public StartDisinfectActivity_ViewBinding(StartDisinfectActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public StartDisinfectActivity_ViewBinding(final StartDisinfectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then forwards the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-click fields use findRequiredViewAsType, which finds the view and casts it in one step.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.ivAllArea = Utils.findRequiredViewAsType(source, R.id.iv_allArea, "field 'ivAllArea'", ImageView.class);
    target.tvAllArea = Utils.findRequiredViewAsType(source, R.id.tv_allArea, "field 'tvAllArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_allArea, "field 'llAllArea' and method 'onViewClicked'");
    target.llAllArea = Utils.castView(view, R.id.ll_allArea, "field 'llAllArea'", LinearLayout.class);
    llAllAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardAllArea = Utils.findRequiredViewAsType(source, R.id.card_allArea, "field 'cardAllArea'", LinearLayout.class);
    target.cardAllPoint = Utils.findRequiredViewAsType(source, R.id.card_all_point, "field 'cardAllPoint'", LinearLayout.class);
    target.ivChoseArea = Utils.findRequiredViewAsType(source, R.id.iv_choseArea, "field 'ivChoseArea'", ImageView.class);
    target.tvChoseArea = Utils.findRequiredViewAsType(source, R.id.tv_choseArea, "field 'tvChoseArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choseArea, "field 'llChoseArea' and method 'onViewClicked'");
    target.llChoseArea = Utils.castView(view, R.id.ll_choseArea, "field 'llChoseArea'", LinearLayout.class);
    llChoseAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardChoseArea = Utils.findRequiredViewAsType(source, R.id.card_choseArea, "field 'cardChoseArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ig_add_plan, "field 'igAddPlan' and method 'onViewClicked'");
    target.igAddPlan = Utils.castView(view, R.id.ig_add_plan, "field 'igAddPlan'", ImageView.class);
    igAddPlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPlan = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.plan_recycler, "field 'recycler'", RecyclerView.class);
    // ll_all_point has no matching field in the activity, so only the click view is stored, and
    // unbind has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.ll_all_point, "method 'onViewClicked'");
    llAllPointClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartDisinfectActivity target = this.target;
    // A second unbind call throws here instead of working on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvCommonTitle = null;
    target.tvConfirm = null;
    target.ivRight = null;
    target.clTitle = null;
    target.ivAllArea = null;
    target.tvAllArea = null;
    target.llAllArea = null;
    target.cardAllArea = null;
    target.cardAllPoint = null;
    target.ivChoseArea = null;
    target.tvChoseArea = null;
    target.llChoseArea = null;
    target.cardChoseArea = null;
    target.igAddPlan = null;
    target.llPlan = null;
    target.recycler = null;

    // Removing the listeners means the kept views no longer hold the anonymous listeners, which
    // reference the activity through target.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    llAllAreaClickView.setOnClickListener(null);
    llAllAreaClickView = null;
    llChoseAreaClickView.setOnClickListener(null);
    llChoseAreaClickView = null;
    igAddPlanClickView.setOnClickListener(null);
    igAddPlanClickView = null;
    llAllPointClickView.setOnClickListener(null);
    llAllPointClickView = null;
  }
}
