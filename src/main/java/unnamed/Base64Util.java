package unnamed;

import android.util.Base64;

/**
 * Base64 text for byte arrays, on one line (no line breaks), as TripleDesUtil sends and reads it.
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
