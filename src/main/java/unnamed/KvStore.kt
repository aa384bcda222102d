/*
 * Static wrapper over one MMKV instance: each typed put method encodes a value under a key, and
 * each get method decodes it, returning the default when the key holds nothing.
 */
package unnamed

import com.tencent.mmkv.MMKV

object KvStore {

    /**
     * Opened once, when the object is first used; every method reads and writes this same store.
     */
    private var kv = MMKV.mmkvWithID("MyID", 1, "My-Base-Key")


    @JvmStatic
    fun putInt(key: String, value: Int) {
        kv?.encode(key, value)
    }

    @JvmStatic
    fun getInt(key: String, default: Int = 0): Int {
        return kv.decodeInt(key, default)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        kv?.encode(key, value)
    }

    @JvmStatic
    fun getLong(key: String, default: Long): Long {
        return kv.decodeLong(key, default)
    }


    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    @JvmStatic
    fun getBoolean(key: String, default: Boolean = false): Boolean {
        return kv.decodeBool(key, default)
    }



    @JvmStatic
    fun putFloat(key: String, value: Float) {
        kv?.encode(key, value)
    }

    @JvmStatic
    fun getFloat(key: String, default: Float): Float {
        return kv.decodeFloat(key, default)
    }


    @JvmStatic
    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String = ""): String {
        return kv.decodeString(key, defaultValue).toString()
    }


    @JvmStatic
    fun putDouble(key: String, value: Double) {
        kv.encode(key, value)
    }

}
