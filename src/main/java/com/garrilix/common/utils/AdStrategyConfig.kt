/*
 * Keeps a map from ad type to a display switch value, parsed from JSON, and answers whether an ad
 * of a given type may be shown. updateSwitchList replaces the whole map only when parsing
 * succeeds. cacheAsJson first turns an object into JSON with Gson. isAllowed uses the map together
 * with a per-type counter persisted in KvStore.
 */
package com.garrilix.common.utils

import android.text.TextUtils
import com.google.gson.Gson
import org.json.JSONObject
import unnamed.KvStore
import unnamed.LogUtil

object AdStrategyConfig {
    private val className: String = AdStrategyConfig::class.java.name
    private val gson = Gson()

    /**
     * 类型 -> 开关值
     * <=0:不允许展示
     * N:每 N 次允许展示一次
     */
    private var adSwitchList: Map<String, Int> = emptyMap()

    // 增加计数 并且判断是否允许展示
    private fun incrementAndCheck(key: String, limit: Int): Boolean {
        val currentCount = KvStore.getInt("${className}_$key", 0)
        // The counter wraps modulo limit, so with limit 3 the stored values go 0→1 (false), 1→2
        // (false), 2→0 (true).
        KvStore.putInt("${className}_$key", (currentCount + 1) % limit)
        return currentCount + 1 >= limit
    }

    // 对json解析成map
    private fun parseSwitchJson(jsonString: String): Map<String, Int>? {
        if (jsonString.isEmpty()) {
            return null
        }
        return try {
            val map = mutableMapOf<String, Int>()
            val jsonObject = JSONObject(jsonString)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Empty keys and null values are skipped.
                if (!TextUtils.isEmpty(key) && !jsonObject.isNull(key)) {
                    // A value that cannot be read as an int throws, so the whole parse returns
                    // null instead of a partial map.
                    map[key] = jsonObject.getInt(key)
                }
            }
            map
        } catch (e: Throwable) {
            null
        }
    }

    fun isTypeOneEnabled(type: String): Boolean {
        return when (type) {
            "xrhbfbkjlsp" -> return adSwitchList[type] == 1

            "zfbqdmrscksp" -> return adSwitchList[type] == 1
            else -> false
        }
    }

    fun hasSwitch(type: String): Boolean {
        return adSwitchList[type] != null
    }

    fun cacheAsJson(obj: Any?) {
        try {
            val json = gson.toJson(obj)
            updateSwitchList(json)
        } catch (e: Throwable) {
        }
    }

    fun isTypeTwoEnabled(type: String): Boolean {
        return when (type) {
            "xrhbfbkjlsp" -> adSwitchList[type] == 2

            "zfbqdmrscksp" -> adSwitchList[type] == 2
            else -> false
        }
    }

    fun isAllowed(type: String): Boolean {
        val adSwitch = adSwitchList[type]
        return if (adSwitch != null) {
            when {
                // Zero or negative values block the ad without touching the counter.
                adSwitch <= 0 -> false
                else -> {
                    incrementAndCheck(type, adSwitch)
                }
            }
        } else {
            // Types with no entry are always allowed.
            true
        }
    }

    @Synchronized
    fun updateSwitchList(adSwitch: String) {
        if (adSwitch.isEmpty()) {
            return
        }
        // On a failed parse the previous map stays in place.
        parseSwitchJson(adSwitch)?.let {
            adSwitchList = it
            LogUtil.d("ArpuAdStrategy", "ad_switch_list =$adSwitchList")
        }
    }
}
