/*
 * Reads a rectangle shape object from Lottie JSON. It maps nm to the name, p to a position value,
 * s to a path value, r to a point component and hd to the hidden flag. Unknown keys are skipped,
 * and absent ones leave null or false in the RectangleShape it builds.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeGroupParser {
  private static JsonReader.Options propertyNames =
      JsonReader.Options.of("nm", "p", "s", "r", "hd");

  static com.airbnb.lottie.model.content.RectangleShape parse(
      JsonReader parser, com.airbnb.lottie.LottieComposition composition)
      throws IOException {

    String name = null;
    AnimatablePointValue<PointF, PointF> p = null;
    AnimatablePathValue pa = null;
    AnimatablePointComponent a = null;
    boolean hidden = false;

    while (parser.hasNext()) {
      // selectName gives the index of the name in propertyNames, or -1 for any other name, which
      // the default case skips.
      switch (parser.selectName(propertyNames)) {
        case 0:
          name = parser.nextString();
          break;
        case 1:
          p = AnimatablePointParser.parse(parser, composition);
          break;
        case 2:
          pa = AnimatableParsers.parsePathValue(parser, composition);
          break;
        case 3:
          a = AnimatableParsers.parsePointComponent(parser, composition);
          break;
        case 4:
          hidden = parser.nextBoolean();
          break;
        default:
          parser.skipValue();
          break;
      }
    }
    return new com.airbnb.lottie.model.content.RectangleShape(name, p, pa, a, hidden);
  }
}
