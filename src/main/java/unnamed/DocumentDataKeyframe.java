/*
 * Steps text document keyframes without blending: the start value holds until progress is exactly
 * 1 and an end value exists, and then the end value is returned.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataKeyframe extends BaseKeyframeAnimation<DocumentData> {

  public DocumentDataKeyframe(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override
  DocumentData getValue(Keyframe<DocumentData> keyframe, float keyframeProgress) {
    if (keyframeProgress == 1f && keyframe.endValue != null) {
      return keyframe.endValue;
    }
    return keyframe.startValue;
  }
}
