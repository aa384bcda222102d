/*
 * Reads a Lottie animatable property object from JSON into a list of keyframes, then links
 * neighbouring keyframes so each one ends where the next starts. Only the "k" member is read, and
 * a string in place of the object yields an empty list plus a warning. A "k" array whose first
 * element is a number becomes one static keyframe. Any other array holds one animated keyframe per
 * element, and a non-array value becomes one static keyframe.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class KeyframeParser {

    static JsonReader.Options keyName = JsonReader.Options.of("k");

    static <T> List<Keyframe<T>> parse(JsonReader parser,
                                       com.airbnb.lottie.LottieComposition composition,
                                       float scale,
                                       ValueParser<T> valueParser,
                                       boolean multiDimensional) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();

        if (parser.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }

        parser.beginObject();
        while (parser.hasNext()) {
            if (parser.selectName(keyName) != 0) {
                parser.skipValue();
                continue;
            }

            if (parser.peek() == JsonReader.Token.BEGIN_ARRAY) {
                parser.beginArray();
                if (parser.peek() == JsonReader.Token.NUMBER) {
                    keyframes.add(KeyframeFactory.newKeyframe(parser, composition, scale, valueParser, false, multiDimensional));
                } else {
                    while (parser.hasNext()) {
                        keyframes.add(KeyframeFactory.newKeyframe(parser, composition, scale, valueParser, true, multiDimensional));
                    }
                }
                parser.endArray();
            } else {
                keyframes.add(KeyframeFactory.newKeyframe(parser, composition, scale, valueParser, false, multiDimensional));
            }
        }
        parser.endObject();

        // linkKeyframes reads the last element, so an empty list must not reach it.
        if (!keyframes.isEmpty()) {
            linkKeyframes(keyframes);
        }

        return keyframes;
    }

    public static <T> void linkKeyframes(List<? extends Keyframe<T>> keyframes) {
        // The loop stops one short of the end because each keyframe takes its endFrame, and any
        // missing endValue, from the next keyframe. With start frames 0, 10 and 20, the first two
        // get end frames 10 and 20, and the last keeps its own.
        for (int i = 0; i < keyframes.size() - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> nextKeyframe = keyframes.get(i + 1);
            keyframe.endFrame = nextKeyframe.startFrame;
            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;
                // A path keyframe rebuilds its path once its end value is known.
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).createPath();
                }
            }
        }

        // an incomplete last keyframe is dropped unless it is the only one
        Keyframe<?> lastKeyframe = keyframes.get(keyframes.size() - 1);
        if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
            keyframes.remove(lastKeyframe);
        }
    }
}
