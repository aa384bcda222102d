/*
 * Room entity for the task table: a titled task with type, progress, day-check text and per-day
 * check items.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import unnamed.TaskItemConverter

@Entity(tableName = "task")
class TaskEntity() {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    var dayCheck: String = ""

    var title: String = ""

    /**
     * Room cannot store a list column directly, so TaskItemConverter converts it.
     */
    @TypeConverters(TaskItemConverter::class)
    var items: MutableList<TaskItem> = mutableListOf()

    var time: Long = 0

    var taskType: Int = 0

    var progress: Int = 0

    /**
     * Room ignores this constructor and uses the empty one; code creating tasks gets time set to
     * now.
     */
    @Ignore
    constructor(taskType: Int,title:String, progress:Int, dayCheck: String,list: MutableList<TaskItem>) : this() {
        this.time = System.currentTimeMillis()
        this.taskType = taskType
        this.title = title
        this.progress = progress
        this.dayCheck = dayCheck
        this.items = list
    }

    data class TaskItem(var checked: Boolean, val day: String)
}
