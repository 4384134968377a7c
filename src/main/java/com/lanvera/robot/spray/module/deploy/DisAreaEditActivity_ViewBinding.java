/*
 * Wires the area-selection activity's header, mode radios, row layouts, area list and select-all
 * label into its fields, and sends taps on nine of them to one onViewClicked method. Each mode
 * radio and the layout around it are both clickable, so the handler gets either view and must map
 * both ids to the same mode. The constructor must run after the layout is in place. unbind undoes
 * the wiring exactly once, clearing the fields first and then the stored listeners.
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

public class DisAreaEditActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks a binding that has already been
     * released.
     */
    private DisAreaEditActivity target;

    /**
     * One field per view given a listener, nine in all, matching the ids in the activity's click
     * annotation. unbind needs them to detach the listeners.
     */
    private View backClickView;
    private View rightClickView;
    private View allAreaClickView;
    private View allChoseAreaClickView;
    private View choseAreaClickView;
    private View choseAreaLayoutClickView;
    private View allPointClickView;
    private View allPointLayoutClickView;
    private View allSelecterClickView;

    public DisAreaEditActivity_ViewBinding(DisAreaEditActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // hierarchy are found.
        this(target, target.getWindow().getDecorView());
    }

    public DisAreaEditActivity_ViewBinding(final DisAreaEditActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws at bind time, and the quoted text names the field and the handler in
        // the message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backClickView = view;
        // Each listener forwards the tapped view rather than a fixed id, which lets the activity
        // switch on view.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        rightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The radio is bound both as a field and as a click source, because the activity reads its
        // checked state when confirming.
        view = Utils.findRequiredView(source, R.id.arb_all_area, "field 'arbAllArea' and method 'onViewClicked'");
        target.arbAllArea = Utils.castView(view, R.id.arb_all_area, "field 'arbAllArea'", RadioButton.class);
        allAreaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The row layout is clickable too, so tapping anywhere on the row reaches the same handler
        // as tapping the radio.
        view = Utils.findRequiredView(source, R.id.cl_all_chose_area, "field 'clAllChoseArea' and method 'onViewClicked'");
        target.clAllChoseArea = Utils.castView(view, R.id.cl_all_chose_area, "field 'clAllChoseArea'", ConstraintLayout.class);
        allChoseAreaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.arb_chose_area, "field 'arbChoseArea' and method 'onViewClicked'");
        target.arbChoseArea = Utils.castView(view, R.id.arb_chose_area, "field 'arbChoseArea'", RadioButton.class);
        choseAreaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_chose_area, "field 'clChoseArea' and method 'onViewClicked'");
        target.clChoseArea = Utils.castView(view, R.id.cl_chose_area, "field 'clChoseArea'", ConstraintLayout.class);
        choseAreaLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and its container are bound without listeners; row taps are handled by the
        // adapter set up in the activity.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.area_list, "field 'recycler'", RecyclerView.class);
        target.llShowarea = Utils.findRequiredViewAsType(source, R.id.ll_showarea, "field 'llShowarea'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.arb_all_point, "field 'arbAllPoint' and method 'onViewClicked'");
        target.arbAllPoint = Utils.castView(view, R.id.arb_all_point, "field 'arbAllPoint'", RadioButton.class);
        allPointClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_all_point, "field 'clAllPoint' and method 'onViewClicked'");
        target.clAllPoint = Utils.castView(view, R.id.cl_all_point, "field 'clAllPoint'", ConstraintLayout.class);
        allPointLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The select-all label is both clicked and read, because the activity compares its text to
        // decide which way to toggle.
        view = Utils.findRequiredView(source, R.id.tv_all_selecter, "field 'tv_all_selecter' and method 'onViewClicked'");
        target.tv_all_selecter = Utils.castView(view, R.id.tv_all_selecter, "field 'tv_all_selecter'", TextView.class);
        allSelecterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DisAreaEditActivity target = this.target;
        // Guards against a double release: a second call throws instead of touching views that are
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These assignments go through the local copy taken before this.target was nulled.
        target.ivBack = null;
        target.tvCommonTitle = null;
        target.ivRight = null;
        target.arbAllArea = null;
        target.clAllChoseArea = null;
        target.arbChoseArea = null;
        target.clChoseArea = null;
        target.recycler = null;
        target.llShowarea = null;
        target.arbAllPoint = null;
        target.clAllPoint = null;
        target.tv_all_selecter = null;

        // Detaching each listener breaks the link that the anonymous listeners hold from the views
        // back to the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
        rightClickView.setOnClickListener(null);
        rightClickView = null;
        allAreaClickView.setOnClickListener(null);
        allAreaClickView = null;
        allChoseAreaClickView.setOnClickListener(null);
        allChoseAreaClickView = null;
        choseAreaClickView.setOnClickListener(null);
        choseAreaClickView = null;
        choseAreaLayoutClickView.setOnClickListener(null);
        choseAreaLayoutClickView = null;
        allPointClickView.setOnClickListener(null);
        allPointClickView = null;
        allPointLayoutClickView.setOnClickListener(null);
        allPointLayoutClickView = null;
        allSelecterClickView.setOnClickListener(null);
        allSelecterClickView = null;
    }
}
