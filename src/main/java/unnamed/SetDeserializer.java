/*
 * Converts a JSON array into a HashSet. Each element is converted through JsonUtils.fromJson to
 * the set's declared element type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

public final class SetDeserializer implements JsonConverter {

    @Override
    public boolean supports(Class<?> aClass) {
        return Set.class.isAssignableFrom(aClass);
    }

    @Override
    public Object convert(Object json, Type originalType) {

        // The class must be exactly JSONArray, and any other input yields null. json must be
        // non-null because getClass is called on it.
        if (!json.getClass().equals(JSONArray.class)) {
            return null;
        }

        JSONArray jsonArray = (JSONArray) json;
        Set set = new HashSet();
        Type valueType;
        if (originalType instanceof ParameterizedType) {
            // For Set<Integer> the element type is Integer, and a raw Set falls back to Object.
            valueType = ((ParameterizedType) originalType).getActualTypeArguments()[0];
        } else {
            valueType = Object.class;
        }
        for (int i = 0; i < jsonArray.length(); ++i) {
            // Each element is passed in its string form, and equal results collapse into a single
            // entry.
            set.add(JsonUtils.fromJson(jsonArray.optString(i), valueType));
        }
        return set;
    }
}
