package unnamed;

/**
 * String checks shared by PreferenceStore and LoginResult.
 */
public class StringUtils {

    /** True for null and for "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
