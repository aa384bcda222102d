package unnamed;

import com.alibaba.fastjson.JSONException;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Time;

public class SqlTimeDeserializer implements ObjectDeserializer {

    public final static SqlTimeDeserializer INSTANCE = new SqlTimeDeserializer();
    public SqlTimeDeserializer() {
    }

    @Override
    public <T> T deserialize(com.alibaba.fastjson.parser.u29e parser, Type type, Object fieldName) {
        com.alibaba.fastjson.parser.u14df lexer = parser.ٺ;

        // 记号 16 之后依次读取记号 4、2、13，取其中的长整型值作为时间
        if (lexer.ቴ() == 16) {
            lexer.ඉ(4);
            if (lexer.ቴ() != 4) {
                throw new JSONException("syntax error");
            }
            lexer.ࡋ(2);
            if (lexer.ቴ() != 2) {
                throw new JSONException("syntax error");
            }
            long time = lexer.ɔ();
            lexer.ඉ(13);
            if (lexer.ቴ() != 13) {
                throw new JSONException("syntax error");
            }
            lexer.ඉ(16);
            return (T) new Time(time);
        }

        Object val = parser.ᙻ();
        if (val == null) {
            return null;
        }

        if (val instanceof java.sql.Time) {
            return (T) val;
        }

        if (val instanceof BigDecimal) {
            return (T) new Time(TimeUtils.toMillis((BigDecimal) val));
        }

        if (val instanceof Number) {
            return (T) new Time(((Number) val).longValue());
        }

        if (val instanceof String) {
            String strVal = (String) val;
            long longVal;

            if (strVal.length() == 0) {
                return null;
            }

            com.alibaba.fastjson.parser.u1673 dateParser = new com.alibaba.fastjson.parser.u1673(strVal);

            if (dateParser.ߎ()) {
                longVal = dateParser.ࠉ().getTimeInMillis();
            } else {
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
                    dateParser.close();
                    return (T) java.sql.Time.valueOf(strVal);
                }
            }

            dateParser.close();

            return (T) new Time(longVal);
        }

        throw new JSONException("parse error");
    }

    @Override
    public int getFastMatchToken() {
        return 2;
    }

}
