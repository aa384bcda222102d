package unnamed

import com.google.gson.Gson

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
}
