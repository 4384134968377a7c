/*
 * Fills HomeFragment's eleven ImageView fields from a root view and clears them again in unbind.
 * The constructor looks up each field by its layout id in source and writes the view straight into
 * the fragment, so the fragment's fields must be reachable from this package. unbind is the only
 * way to release those references, and it may be called just once for each binding.
 */
package com.lanvera.robot.spray.module.main.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not an
    // ImageView, so a layout without any of these ids fails here rather than later.
    target.igHomeCgq = Utils.findRequiredViewAsType(source, R.id.ig_home_cgq, "field 'igHomeCgq'", ImageView.class);
    target.igHomeDj = Utils.findRequiredViewAsType(source, R.id.ig_home_dj, "field 'igHomeDj'", ImageView.class);
    target.igHomeJtcf = Utils.findRequiredViewAsType(source, R.id.ig_home_jtcf, "field 'igHomeJtcf'", ImageView.class);
    target.igHomeZawzs = Utils.findRequiredViewAsType(source, R.id.ig_home_zawzs, "field 'igHomeZawzs'", ImageView.class);
    target.igHomeWhqgb = Utils.findRequiredViewAsType(source, R.id.ig_home_whqgb, "field 'igHomeWhqgb'", ImageView.class);
    target.igHomeXdybz = Utils.findRequiredViewAsType(source, R.id.ig_home_xdybz, "field 'igHomeXdybz'", ImageView.class);
    target.igHomeTllx = Utils.findRequiredViewAsType(source, R.id.ig_home_tllx, "field 'igHomeTllx'", ImageView.class);
    target.igHomeDcyc = Utils.findRequiredViewAsType(source, R.id.ig_home_dcyc, "field 'igHomeDcyc'", ImageView.class);
    target.igHomeSx = Utils.findRequiredViewAsType(source, R.id.ig_home_sx, "field 'igHomeSx'", ImageView.class);
    target.igManualTip = Utils.findRequiredViewAsType(source, R.id.ig_manual_tip, "field 'igManualTip'", ImageView.class);
    // This field is bound from the id iv_home_top_tip, not an ig_-prefixed id, so renaming either
    // side has to keep the two in step.
    target.igHomeTopTip = Utils.findRequiredViewAsType(source, R.id.iv_home_top_tip, "field 'igHomeTopTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws, which turns a double release into an
    // error instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding itself stops holding the fragment
    // even though the fields are nulled afterwards.
    this.target = null;

    target.igHomeCgq = null;
    target.igHomeDj = null;
    target.igHomeJtcf = null;
    target.igHomeZawzs = null;
    target.igHomeWhqgb = null;
    target.igHomeXdybz = null;
    target.igHomeTllx = null;
    target.igHomeDcyc = null;
    target.igHomeSx = null;
    target.igManualTip = null;
    target.igHomeTopTip = null;
  }
}
