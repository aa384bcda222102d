/*
 * Reads an Android system property by calling SystemProperties.get through reflection. Any
 * failure, such as running off Android, returns the given default.
 */
package unnamed;

import java.lang.reflect.Method;

public class SystemPropertiesReader {
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getMethod("get", new Class[]{String.class, String.class});
            // get is static, so the receiver argument is ignored.
            defaultValue = (String)getMethod.invoke(clazz, new Object[]{key, defaultValue});
        } catch (Exception e) {
        }

        return defaultValue;
    }
}
