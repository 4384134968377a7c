/*
 * Binds the task-editing activity's views into its fields and routes taps on seven of them to the
 * activity's single onViewClicked handler. That handler receives the tapped view, so it can tell
 * the sources apart. The constructor finds each required view by id and casts it to the field's
 * widget type, and it keeps each clickable view in a field of its own. unbind reverses this: it
 * nulls the activity's fields, detaches every listener, and may run only once per binding.
 */
package com.lanvera.robot.spray.module.deploy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvera.robot.spray.R;

public class CreateOrEditCornTaskActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private CreateOrEditCornTaskActivity target;

    /**
     * Views that received a click listener, held only so unbind can detach the listener again. The
     * bound views without listeners need no such field.
     */
    private View cancelClickView;
    private View confirmClickView;
    private View deleteClickView;
    private View errorClickView;
    private View loopCountsClickView;
    private View repeatClickView;
    private View disAreaClickView;

    public CreateOrEditCornTaskActivity_ViewBinding(CreateOrEditCornTaskActivity target) {
        // Searches the whole window through its decor view, so the activity's layout must already
        // be set or each required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public CreateOrEditCornTaskActivity_ViewBinding(final CreateOrEditCornTaskActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that names the quoted field and method
        // when the id is missing from source. A layout that drops one of these ids therefore fails
        // at bind time rather than with a later null dereference.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvcancle' and method 'onViewClicked'");
        target.tvcancle = Utils.castView(view, R.id.tv_cancle, "field 'tvcancle'", TextView.class);
        cancelClickView = view;
        // The debouncing listener drops repeated taps that arrive before clicks are re-enabled on
        // the main thread, so a quick double tap produces one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast; a view of another type makes
        // the cast fail with an exception naming this field.
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvcommit' and method 'onViewClicked'");
        target.tvcommit = Utils.castView(view, R.id.tv_confirm, "field 'tvcommit'", TextView.class);
        confirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
        target.timePicker = Utils.findRequiredViewAsType(source, R.id.tp_task, "field 'timePicker'", TimePicker.class);
        view = Utils.findRequiredView(source, R.id.ig_delete, "field 'ig_delete' and method 'onViewClicked'");
        target.ig_delete = Utils.castView(view, R.id.ig_delete, "field 'ig_delete'", ImageView.class);
        deleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ig_error, "field 'igError' and method 'onViewClicked'");
        target.igError = Utils.castView(view, R.id.ig_error, "field 'igError'", ImageView.class);
        errorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain display views are only assigned, with no listener, so they need no entry among the
        // clickable-view fields.
        target.tvErrorAreas = Utils.findRequiredViewAsType(source, R.id.tv_error_areas, "field 'tvErrorAreas'", TextView.class);
        target.llAreaChange = Utils.findRequiredViewAsType(source, R.id.ll_area_change, "field 'llAreaChange'", LinearLayout.class);
        target.tvLoopCounts = Utils.findRequiredViewAsType(source, R.id.tv_loop_counts, "field 'tvLoopCounts'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_loop_counts, "field 'llLoopCounts' and method 'onViewClicked'");
        target.llLoopCounts = Utils.castView(view, R.id.ll_loop_counts, "field 'llLoopCounts'", LinearLayout.class);
        loopCountsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_repeat, "field 'llRepeat' and method 'onViewClicked'");
        target.llRepeat = Utils.castView(view, R.id.ll_repeat, "field 'llRepeat'", LinearLayout.class);
        repeatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDisArea = Utils.findRequiredViewAsType(source, R.id.tv_dis_area, "field 'tvDisArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_dis_area, "field 'llDisArea' and method 'onViewClicked'");
        target.llDisArea = Utils.castView(view, R.id.ll_dis_area, "field 'llDisArea'", LinearLayout.class);
        disAreaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateOrEditCornTaskActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from reaching views of a torn-down layout and lets
        // those views be collected.
        target.tvcancle = null;
        target.tvCommonTitle = null;
        target.tvcommit = null;
        target.clTitle = null;
        target.timePicker = null;
        target.ig_delete = null;
        target.igError = null;
        target.tvErrorAreas = null;
        target.llAreaChange = null;
        target.tvLoopCounts = null;
        target.llLoopCounts = null;
        target.tvRepeat = null;
        target.llRepeat = null;
        target.tvDisArea = null;
        target.llDisArea = null;

        // Each listener must be cleared because the anonymous listeners capture target; otherwise
        // a surviving view would keep the activity reachable.
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        confirmClickView.setOnClickListener(null);
        confirmClickView = null;
        deleteClickView.setOnClickListener(null);
        deleteClickView = null;
        errorClickView.setOnClickListener(null);
        errorClickView = null;
        loopCountsClickView.setOnClickListener(null);
        loopCountsClickView = null;
        repeatClickView.setOnClickListener(null);
        repeatClickView = null;
        disAreaClickView.setOnClickListener(null);
        disAreaClickView = null;
    }
}
