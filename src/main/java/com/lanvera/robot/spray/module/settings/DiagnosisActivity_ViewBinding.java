/*
 * Connects DiagnosisActivity's annotated fields and its back-button click to views: the
 * constructor looks up each id in source, checks the view type and assigns the activity's fields,
 * and unbind reverses this. The one-argument constructor uses the activity window's decor view as
 * source, so the layout must already be set when it runs. The findRequired calls throw if an id is
 * missing or has the wrong type, naming the field in the message. The back view is kept in
 * ivBackView so unbind can remove its listener.
 */
package com.lanvera.robot.spray.module.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class DiagnosisActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DiagnosisActivity target;

  private View ivBackView;

  public DiagnosisActivity_ViewBinding(DiagnosisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiagnosisActivity_ViewBinding(final DiagnosisActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so rapid taps
    // on back call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
    target.tvObd = Utils.findRequiredViewAsType(source, R.id.tv_obd, "field 'tvObd'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvChargeStatus = Utils.findRequiredViewAsType(source, R.id.tv_charge_status, "field 'tvChargeStatus'", TextView.class);
    target.tv_software_version = Utils.findRequiredViewAsType(source, R.id.tv_software_version, "field 'tv_software_version'", TextView.class);
    target.tv_hardware_version = Utils.findRequiredViewAsType(source, R.id.tv_hardware_version, "field 'tv_hardware_version'", TextView.class);
    target.tv_rosversion = Utils.findRequiredViewAsType(source, R.id.tv_rosversion, "field 'tv_rosversion'", TextView.class);
    target.tv_sim_info = Utils.findRequiredViewAsType(source, R.id.tv_sim_info, "field 'tv_sim_info'", TextView.class);
    target.tv_is_sim = Utils.findRequiredViewAsType(source, R.id.tv_is_sim, "field 'tv_is_sim'", TextView.class);
  }

  @Override
  public void unbind() {
    DiagnosisActivity target = this.target;
    // A second unbind fails here instead of writing to a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCommonTitle = null;
    target.tvLicense = null;
    target.tvObd = null;
    target.tvPower = null;
    target.tvChargeStatus = null;
    target.tv_software_version = null;
    target.tv_hardware_version = null;
    target.tv_rosversion = null;
    target.tv_sim_info=null;
    target.tv_is_sim=null;

    // Removing the listener drops the reference from the back view to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
