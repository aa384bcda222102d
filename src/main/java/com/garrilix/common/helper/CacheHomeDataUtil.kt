package com.garrilix.common.helper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garrilix.common.bean.walk.HomeMainUserDataBean
import com.garrilix.common.bean.walk.HomeMainUserInfo
import com.garrilix.common.bean.walk.HomeTask
import unnamed.KvStore

/**
 * The step page's home data: turns the server's answer into the page's items (the user's header
 * first) and keeps the last answer, so the next start shows it before the network answers.
 */
object CacheHomeDataUtil {
    private const val KEY_HOME_JSON = "KEY_HOME_DATA_JSON"
    private const val KEY_HOME_JSON_BACKUP = "KEY_HOME_DATA_JSON_BACKUP"

    /** The countdown (seconds) that the last parsed answer carried. */
    var count: Int = 0
        private set

    /** The items of the last saved answer, or null when none is saved. */
    val list: MutableList<Any>?
        get() = KvStore.getString(KEY_HOME_JSON, "").takeIf { it.isNotEmpty() }?.let { toHomeData(it) }

    /** The items of the answer saved before the last one. */
    val backupList: MutableList<Any>?
        get() = KvStore.getString(KEY_HOME_JSON_BACKUP, "").takeIf { it.isNotEmpty() }?.let { toHomeData(it) }

    fun toHomeData(json: String): MutableList<Any> {
        val gson = Gson()
        val root = gson.fromJson(json, JsonObject::class.java) ?: return mutableListOf()
        val data = gson.fromJson(root, HomeMainUserDataBean::class.java)
        val header = HomeMainUserInfo()
        header.data = data
        header.stepSum = if (root.has("steps")) root.get("steps").asInt else 0
        count = if (root.has("count_down")) root.get("count_down").asInt else 0
        val items = mutableListOf<Any>(header)
        // the daily tasks below the header, one row holding the task list, its ends marked
        if (root.has("home_task")) {
            val task = gson.fromJson(root.get("home_task"), HomeTask::class.java)
            val list = task?.data?.list.orEmpty()
            list.forEachIndexed { i, bean ->
                bean.isFirst = i == 0
                bean.isLast = i == list.size - 1
            }
            if (list.isNotEmpty()) items.add(task)
        }
        return items
    }

    fun saveJson(json: String) {
        val last = KvStore.getString(KEY_HOME_JSON, "")
        if (last.isNotEmpty()) KvStore.putString(KEY_HOME_JSON_BACKUP, last)
        KvStore.putString(KEY_HOME_JSON, json)
    }
}
