/*
 * Parses a point from Lottie JSON, scaled by the given factor. Arrays and objects go to
 * PointFParser. A bare number is read as x and then y, and the rest of the enclosing array is
 * skipped. Any other token throws.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointValueParser implements

        ValueParser<PointF> {
    public static final PointValueParser INSTANCE = new PointValueParser();

    private PointValueParser() {
    }

    @Override
    public PointF parse(JsonReader parser, float scale) throws IOException {
        JsonReader.Token token = parser.peek();

        if (token == JsonReader.Token.BEGIN_ARRAY) {
            return PointFParser.parse(parser, scale);
        } else if(token == JsonReader.Token.BEGIN_OBJECT){
            return PointFParser.parse(parser, scale);
        }else if (token == JsonReader.Token.NUMBER) {
            PointF point = new PointF((float) parser.nextDouble() * scale,
                    (float) parser.nextDouble() * scale);
            // Skips any numbers after the first two so that the caller's endArray finds the reader
            // at the array's close.
            while (parser.hasNext()) {
                parser.skipValue();
            }
            return point;
        } else {
            throw new IllegalArgumentException(
                    "Cannot convert json to point. Next token is " + token);
        }
    }
}
