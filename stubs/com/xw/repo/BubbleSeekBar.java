/*
 * Stand-in for BubbleSeekBar (com.xw.repo:bubbleseekbar, not served): a SeekBar over a float range
 * (app:bsb_min / app:bsb_max, default 0..100) that reports int and float progress.
 */
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private final float min;
    private final float max;
    private OnProgressChangedListener listener;

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public static abstract class OnProgressChangedListenerAdapter implements OnProgressChangedListener {
        @Override
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {}

        @Override
        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {}

        @Override
        public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {}
    }

    public BubbleSeekBar(Context context) { this(context, null); }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        min = attrs == null ? 0 : attrs.getAttributeFloatValue(NS, "bsb_min", 0);
        max = attrs == null ? 100 : attrs.getAttributeFloatValue(NS, "bsb_max", 100);
        // One tick a whole unit when the range is whole (so whole values are exact), else 1000 ticks.
        setMax(max > min && max - min == Math.round(max - min) ? Math.round(max - min) : 1000);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
                if (listener == null) return;
                listener.onProgressChanged(BubbleSeekBar.this, getProgress2(), getProgressFloat(), fromUser);
                listener.getProgressOnFinally(BubbleSeekBar.this, getProgress2(), getProgressFloat(), fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.getProgressOnActionUp(BubbleSeekBar.this, getProgress2(), getProgressFloat());
            }
        });
    }

    public float getProgressFloat() { return min + (max - min) * super.getProgress() / (float) getMax(); }

    private int getProgress2() { return Math.round(getProgressFloat()); }

    /** Sets the progress in the bar's own range (bsb_min..bsb_max). */
    public void setProgress(float progress) {
        float clamped = Math.max(min, Math.min(max, progress));
        super.setProgress(max == min ? 0 : Math.round((clamped - min) / (max - min) * getMax()));
    }

    /** An int progress is a value of the bar's range too, as in the library (its setProgress takes a float). */
    @Override
    public synchronized void setProgress(int progress) { setProgress((float) progress); }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) { this.listener = listener; }
}
