package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * X and Y come from separate components, so the point counts as static only when both components
 * are static.
 */
public class AnimatableSplitPointValue implements AnimatablePointValue<PointF, PointF> {
  private final AnimatablePointComponent xValue;
  private final AnimatablePointComponent yValue;

  public AnimatableSplitPointValue(AnimatablePointComponent xValue,
      AnimatablePointComponent yValue) {
    this.xValue = xValue;
    this.yValue = yValue;
  }

  @Override public boolean isStatic() {
    return xValue.isStatic() && yValue.isStatic();
  }

  @Override public Animation2<PointF, PointF> createAnimation() {
    return new SplitDimensionPathKeyframeAnimation(xValue.createAnimation(), yValue.createAnimation());
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    // Always throws. The combined point exists only through createAnimation, which pairs the two
    // component animations.
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }
}
