/*
 * Removes a JVM system property, swallows any throwable, and always returns an empty string.
 */
package unnamed;

public final class SystemPropertyClear {
    public static String clearSystemProperty(String key) {
        try {
            System.clearProperty(key);
        } catch (Throwable e) {
        }

        return "";
    }
}
