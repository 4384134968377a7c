// Stand-in for IndicatorSeekBar (com.warkiz.widget), not served by the Maven registry.
package com.warkiz.widget;

/** Progress changes of an IndicatorSeekBar, and the start / end of a drag. */
public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
