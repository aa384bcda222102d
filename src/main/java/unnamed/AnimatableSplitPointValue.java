/*
 * Animates a point from two separate float values, one per axis, so x and y can keyframe
 * independently.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatableSplitPointValue implements AnimatableValue<PointF, PointF> {
  private final AnimatableFloatValue xValue;
  private final AnimatableFloatValue yValue;

  public AnimatableSplitPointValue(AnimatableFloatValue xValue,
      AnimatableFloatValue yValue) {
    this.xValue = xValue;
    this.yValue = yValue;
  }

  /**
   * The point is static only when both axes are static, so a single animated axis makes the whole
   * point animated.
   */
  @Override public boolean isStatic() {
    return xValue.isStatic() && yValue.isStatic();
  }

  /**
   * Each axis builds its own animation, and the split-dimension animation combines them into a
   * PointF.
   */
  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new SplitDimensionPathKeyframeAnimation(xValue.createAnimation(), yValue.createAnimation());
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    // There is no single list of PointF keyframes here, so callers have to go through
    // createAnimation.
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }
}
