/*
 * Presents two separate float animations, one per axis, as a single point animation. setProgress
 * moves both axes, caches their current values in tempPoint and notifies listeners. getValue then
 * builds the point from those cached values, except that an axis with a value callback takes the
 * callback's result for that coordinate. The returned PointF is one reused instance that the next
 * call overwrites, so a caller that keeps it needs its own copy.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.Collections;

public class SplitDimensionPathKeyframeAnimation extends Animation2<PointF, PointF> {
    private final PointF tempPoint = new PointF();
    private final PointF resultPoint = new PointF();

    private final Animation2<Float, Float> xAnimation;
    private final Animation2<Float, Float> yAnimation;

    @Nullable protected ValueCallback<Float> xValueCallback;
    @Nullable protected ValueCallback<Float> yValueCallback;

    public SplitDimensionPathKeyframeAnimation(
            Animation2<Float, Float> xAnimation, Animation2<Float, Float> yAnimation) {
        // The base class gets no keyframes of its own. The progress call seeds tempPoint from both
        // axes, so getValue works before the first external progress update.
        super(Collections.<Keyframe<PointF>>emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;

        setProgress(getProgress());
    }

    /**
     * Passes 0 as the keyframe progress. Value callbacks therefore receive 0 as the linear and
     * interpolated progress, and the axis animation's own progress as the last argument.
     */
    @Override public PointF getValue() {
        return getValue(null, 0);
    }

    /**
     * The previous callback is detached before the new one is bound to this animation. Passing
     * null only detaches.
     */
    public void setXValueCallback(@Nullable ValueCallback<Float> xValueCallback) {
        if (this.xValueCallback != null) {
            this.xValueCallback.setAnimation(null);
        }
        this.xValueCallback = xValueCallback;
        if (xValueCallback != null) {
            xValueCallback.setAnimation(this);
        }
    }

    public void setYValueCallback(@Nullable ValueCallback<Float> yValueCallback) {
        if (this.yValueCallback != null) {
            this.yValueCallback.setAnimation(null);
        }
        this.yValueCallback = yValueCallback;
        if (yValueCallback != null) {
            yValueCallback.setAnimation(this);
        }
    }

    @Override PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        Float xValue = null;
        if (xValueCallback != null) {
            Keyframe<Float> xKeyframe = xAnimation.getCurrentKeyframe();
            if (xKeyframe != null) {
                float xKeyframeProgress = xAnimation.getCurrentKeyframeProgress();
                // A keyframe with no end frame uses its start frame as both ends.
                Float xEndValue = xKeyframe.endFrame == null ? xKeyframe.startFrame : xKeyframe.endFrame;
                xValue = xValueCallback.getValueInternal(
                        xKeyframe.startFrame, xEndValue, xKeyframe.startValue, xKeyframe.endValue,
                        /*linearKeyframeProgress=*/keyframeProgress, keyframeProgress, xKeyframeProgress);
            }
        }
        Float yValue = null;
        if (yValueCallback != null) {
            Keyframe<Float> yKeyframe = yAnimation.getCurrentKeyframe();
            if (yKeyframe != null) {
                float yKeyframeProgress = yAnimation.getCurrentKeyframeProgress();
                Float yEndValue = yKeyframe.endFrame == null ? yKeyframe.startFrame : yKeyframe.endFrame;
                yValue = yValueCallback.getValueInternal(
                        yKeyframe.startFrame, yEndValue, yKeyframe.startValue, yKeyframe.endValue,
                        /*linearKeyframeProgress=*/keyframeProgress, keyframeProgress, yKeyframeProgress);
            }
        }

        // x is set first with y zeroed, and then y is filled in while keeping that x. Each axis
        // therefore falls back to tempPoint on its own.
        if (xValue == null) {
            this.resultPoint.set(tempPoint.x, 0);
        } else {
            this.resultPoint.set(xValue, 0);
        }
        if (yValue == null) {
            this.resultPoint.set(this.resultPoint.x, tempPoint.y);
        } else {
            this.resultPoint.set(this.resultPoint.x, yValue);
        }
        return this.resultPoint;
    }

    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        // Both values are read after both axes have moved, so tempPoint pairs x and y from the
        // same progress.
        tempPoint.set(xAnimation.getValue().floatValue(), yAnimation.getValue().floatValue());

        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }
}
