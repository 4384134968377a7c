// Stand-in for IndicatorSeekBar (com.warkiz.widget), not served by the Maven registry.
package com.warkiz.widget;

/** What onSeeking reports: the seek bar whose progress changed. */
public class SeekParams {
    /**
     * Unlike the library's SeekParams, this one holds no progress or fromUser.
     */
    public final IndicatorSeekBar seekBar;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
