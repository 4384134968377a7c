/*
 * Connects CreateDisinfectPlanActivity's fields to views in its layout and sends taps on the
 * cancel and confirm views to onViewClicked. unbind clears the fields and detaches those two
 * listeners, and may run only once.
 */
package com.lanvera.robot.spray.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;
import com.google.android.material.textfield.TextInputEditText;

public class CreateDisinfectPlanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private CreateDisinfectPlanActivity target;

  /**
   * Only the two clickable views are kept, since their listeners are the ones unbind must remove.
   */
  private View tvCancleView;

  private View tvConfirmView;

  public CreateDisinfectPlanActivity_ViewBinding(CreateDisinfectPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateDisinfectPlanActivity_ViewBinding(final CreateDisinfectPlanActivity target,
      View source) {
    this.target = target;

    View view;
    // The back icon is bound as a field but gets no click listener here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    // Taps arriving in quick succession are filtered before onViewClicked receives the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    // The field named recycler is bound to the view with id area_list, so a search by id must look
    // under area_list.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.area_list, "field 'recycler'", RecyclerView.class);
    target.edtPlanName = Utils.findRequiredViewAsType(source, R.id.edt_plan_name, "field 'edtPlanName'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    CreateDisinfectPlanActivity target = this.target;
    // A second call to unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCancle = null;
    target.tvCommonTitle = null;
    target.tvConfirm = null;
    target.ivRight = null;
    target.clTitle = null;
    target.recycler = null;
    target.edtPlanName = null;

    // Listeners are removed so these views no longer call into the released activity.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
