/*
 * Turns a keyframe's start and end Vec2 into the value at a given progress, letting a value
 * callback override the result.
 */
package unnamed;

import java.util.List;

public class VectorKeyframeAnimation extends BaseKeyframeAnimation<Vec2> {
  /**
   * The same instance is returned from every getValue call, so a caller that keeps a result must
   * copy it before the next call.
   */
  private final Vec2 tempValue = new Vec2();

  public VectorKeyframeAnimation(List<Keyframe<Vec2>> keyframes) {
    super(keyframes);
  }

  @Override
  public Vec2 getValue(Keyframe<Vec2> keyframe, float keyframeProgress) {
    Vec2 startValue = keyframe.startValue;
    Vec2 endValue = keyframe.endValue;
    if (startValue == null || endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    ValueCallback<Vec2> valueCallback = this.valueCallback;
    if (valueCallback != null) {
      Vec2 value =
          valueCallback.getValue(
              keyframe.startFrame,
              keyframe.endFrame,
              startValue,
              endValue,
              keyframeProgress,
              getLinearCurrentKeyframeProgress(),
              getInterpolatedCurrentKeyframeProgress());
      // A null from the callback falls back to the built-in interpolation below.
      if (value != null) {
        return value;
      }
    }

    // Each axis is computed on its own from the same progress.
    tempValue.set(
        MiscUtils.lerp(startValue.getX(), endValue.getX(), keyframeProgress),
        MiscUtils.lerp(startValue.getY(), endValue.getY(), keyframeProgress));
    return tempValue;
  }
}
