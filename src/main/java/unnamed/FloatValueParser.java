/*
 * Reads a single number from JSON and multiplies it by scale, so 2.5 with scale 3 yields 7.5.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class FloatValueParser implements ValueParser<Float> {
  public static final FloatValueParser INSTANCE = new FloatValueParser();

  private FloatValueParser() {}

  @Override public Float parse(JsonReader reader, float scale) throws IOException {
    return PointFParser.parseFloat(reader) * scale;
  }
}
