package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

public object JsonUtils {
    private var gson: Gson

    init {
        gson = Gson()
    }

    @JvmStatic
    public fun toJson(any: Any?): String {
        // A null value gives an empty string, not the text null.
        return if (any != null) gson.toJson(any) else ""
    }

    /** Parses json as the given class; null or blank text gives null. */
    @JvmStatic
    public fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    /** Parses json as the given type, e.g. a TypeToken's list type; null or blank text gives null. */
    @JvmStatic
    public fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    @JvmStatic
    public fun <T> fromJsonType(json: String?, type: Type): T = fromJson(json, type)

    @JvmStatic
    public fun <T> fromJsonByType(json: String?, type: Type): T = fromJson(json, type)

    /** Serializes with null fields written out, so a stored list keeps every key. */
    @JvmStatic
    public fun serializedToJson(any: Any?): String = nullKeepingGson.toJson(any)

    /**
     * Texts of a list: a JSON array text is parsed, a collection gives each element as text, and
     * null gives an empty list. Example: "[\"A\",\"B\"]" gives [A, B].
     */
    @JvmStatic
    public fun toStringList(value: Any?): List<String> = when (value) {
        null -> emptyList()
        is String -> if (value.isBlank()) emptyList()
            else gson.fromJson<List<String>>(value, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        is Iterable<*> -> value.map { if (it is String) it else gson.toJson(it) }
        is Array<*> -> value.map { if (it is String) it else gson.toJson(it) }
        else -> listOf(value.toString())
    }

    private val nullKeepingGson: Gson = GsonBuilder().serializeNulls().create()
}
