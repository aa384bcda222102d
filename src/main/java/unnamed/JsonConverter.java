/*
 * Conversion contract: supports checks a target class, and convert produces the given type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface JsonConverter {
    public abstract boolean supports(Class<?> targetClass);

    public abstract Object convert(Object object, Type genericType);
}
