/*
 * Reads a rectangle shape object from a Lottie JSON reader, matching each key against OPTIONS to
 * collect the name, position, size, hidden flag and direction, then builds the shape from them.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class RectShapeParser {
  /**
   * Each key's position in this list is the case label it gets in the switch below.
   */
  private static JsonReader.Options OPTIONS = JsonReader.Options.of(
      "nm",  // 0
      "p",   // 1
      "s",   // 2
      "hd",  // 3
      "d");  // 4

  static com.airbnb.lottie.model.content.u14df parseRectangle(JsonReader reader, com.airbnb.lottie.u1260 composition, int cornerRadiusScale) throws IOException {
    String name = null;

    boolean hidden = false;
    // Default used when no "d" key is read: 3 if cornerRadiusScale is 3, otherwise 1. For example,
    // a scale of 2 with no "d" key gives 1.
    int direction = cornerRadiusScale == 3? 3 : 1;
    AnimatablePointValue<PointF, PointF> position = null;
    AnimatablePathValue size = null;

    while (reader.฿()) {
      switch (reader.ॳ(OPTIONS)) {
        case 0:
          name = reader.ࡋ();
          break;
        case 1:
          position = AnimatablePointParser.parse(reader, composition);
          break;
        case 2:
          size = AnimatableParsers.parsePath(reader, composition);
          break;
        case 3:
          hidden = reader.ʹ();
          break;
        case 4:
          direction = reader.ٺ();
          break;
        default:
          reader.ࡨ();
          reader.ᗽ();
      }
    }

    // Only a direction of exactly 3 sets the boolean argument; any other value, including 1, gives
    // false.
    return new com.airbnb.lottie.model.content.u14df(
        name, position, size, direction == 3, hidden);
  }
}
