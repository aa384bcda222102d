/*
 * Fastjson deserializer that turns a JSON value into java.sql.Time. One specific token sequence is
 * read directly as a long. Otherwise the parsed value is converted by type: a Time passes through,
 * numbers become milliseconds, and strings are tried as ISO-8601, then as digits, then with
 * Time.valueOf.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.JSONScanner;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.util.TypeUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Time;

public class SqlTimeDeserializer implements ObjectDeserializer {

    public final static SqlTimeDeserializer INSTANCE = new SqlTimeDeserializer();
    public SqlTimeDeserializer() {
    }

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        JSONLexer lexer = parser.lexer;

        // 记号 16 之后依次读取记号 4、2、13，取其中的长整型值作为时间
        if (lexer.token() == 16) {
            // Each step must land on the expected token, or a syntax error is thrown. The long
            // read before the third check becomes the time in milliseconds.
            lexer.nextToken(4);
            if (lexer.token() != 4) {
                throw new JSONException("syntax error");
            }
            lexer.nextTokenWithColon(2);
            if (lexer.token() != 2) {
                throw new JSONException("syntax error");
            }
            long time = lexer.longValue();
            lexer.nextToken(13);
            if (lexer.token() != 13) {
                throw new JSONException("syntax error");
            }
            lexer.nextToken(16);
            return (T) new Time(time);
        }

        Object val = parser.parse();
        if (val == null) {
            return null;
        }

        if (val instanceof java.sql.Time) {
            return (T) val;
        }

        if (val instanceof BigDecimal) {
            return (T) new Time(TypeUtils.longValue((BigDecimal) val));
        }

        if (val instanceof Number) {
            // Non-integer numbers lose their fraction, so 1.9 becomes 1 ms.
            return (T) new Time(((Number) val).longValue());
        }

        if (val instanceof String) {
            String strVal = (String) val;
            long longVal;

            // An empty string yields null instead of an error.
            if (strVal.length() == 0) {
                return null;
            }

            JSONScanner dateParser = new JSONScanner(strVal);

            if (dateParser.scanISO8601DateIfMatch()) {
                longVal = dateParser.getCalendar().getTimeInMillis();
            } else {
                // Only ASCII digits count here. "3600000" becomes Time(3600000), while "-5" or
                // "12:30:00" fall through to Time.valueOf, which accepts only hh:mm:ss and
                // otherwise throws IllegalArgumentException.
                boolean isDigit = true;
                for (int i = 0; i < strVal.length(); ++i) {
                    char ch = strVal.charAt(i);
                    if (ch < '0' || ch > '9') {
                        isDigit = false;
                        break;
                    }
                }
                if (isDigit) {
                    longVal = Long.parseLong(strVal);
                } else {
                    // The scanner is closed on both paths before returning.
                    dateParser.close();
                    return (T) java.sql.Time.valueOf(strVal);
                }
            }

            dateParser.close();

            return (T) new Time(longVal);
        }

        // Any other parsed type, such as a boolean or an object, is rejected.
        throw new JSONException("parse error");
    }

    @Override
    public int getFastMatchToken() {
        return 2;
    }

}
