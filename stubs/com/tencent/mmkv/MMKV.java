/*
 * Stand-in for com.tencent:mmkv: its native library is built for Android ABIs only and does not
 * load on the JVM. The same calls, backed by SharedPreferences.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context sContext;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) { this.prefs = prefs; }

    public static String initialize(Context context) {
        sContext = context.getApplicationContext();
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        // The mode and cryptKey arguments are ignored in this stub, which keeps each ID in a plain
        // private SharedPreferences file, whereas MMKV encrypts the store with cryptKey and
        // honours the multi-process mode.
        return new MMKV(sContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, int value) { prefs.edit().putInt(key, value).apply(); return true; }
    public boolean encode(String key, long value) { prefs.edit().putLong(key, value).apply(); return true; }
    public boolean encode(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); return true; }
    public boolean encode(String key, float value) { prefs.edit().putFloat(key, value).apply(); return true; }
    public boolean encode(String key, String value) { prefs.edit().putString(key, value).apply(); return true; }
    public boolean encode(String key, double value) {
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
        return true;
    }

    public int decodeInt(String key, int defaultValue) { return prefs.getInt(key, defaultValue); }
    public long decodeLong(String key, long defaultValue) { return prefs.getLong(key, defaultValue); }
    public boolean decodeBool(String key, boolean defaultValue) { return prefs.getBoolean(key, defaultValue); }
    public float decodeFloat(String key, float defaultValue) { return prefs.getFloat(key, defaultValue); }
    public String decodeString(String key, String defaultValue) { return prefs.getString(key, defaultValue); }
}
