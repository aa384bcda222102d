/*
 * Loads check-in tasks from the Room task DAO and marks today's item on a task, matching days by
 * the same "MM.dd" string in both paths. loadTaskDataBase reads tasks on the IO dispatcher, gives
 * any task without today's item a new seven-day list, and posts the tasks to taskListLiveData on
 * the main thread. Those new lists live only in memory until upTaskItemCheck writes a task back
 * through the DAO and posts it to checkedTaskLiveData.
 */
package com.bramelix.xsjb.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.mvvm.room.entity.TaskEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.today.step.lib.DateUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DateFormatUtils

class ToolClockListViewModel : BaseViewModel() {

    /**
     * The private setter means only this class can swap the LiveData instance; views only observe
     * it.
     */
    var taskListLiveData = MutableLiveData<List<TaskEntity>>()
        private set
    var checkedTaskLiveData = MutableLiveData<TaskEntity>()
        private set

    // One unchecked item per day for the seven days starting today
    private fun getWeekTaskList(): MutableList<TaskEntity.TaskItem> {
        val taskList = mutableListOf<TaskEntity.TaskItem>()
        for (index in 0 until 7) {
            val calendar = Calendar.getInstance()
            // A fresh Calendar is taken on each pass, and add() carries over month and year ends,
            // so the seven labels stay consecutive across a month boundary.
            calendar.add(Calendar.DAY_OF_MONTH, index)
            taskList.add(TaskEntity.TaskItem(false, DateUtils.dateFormat(calendar.timeInMillis, "MM.dd")))
        }
        return taskList
    }

    var taskList: List<TaskEntity> = mutableListOf()

    fun upTaskItemCheck(taskEntity: TaskEntity, position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val currentDay = DateFormatUtils.format(System.currentTimeMillis(), "MM.dd")
            taskEntity.dayCheck = currentDay
            // Progress rises by one on every call, whether or not an item for today is found
            // below.
            taskEntity.progress = taskEntity.progress + 1
            // Only the first item whose day equals today's string is checked; if none matches, no
            // item changes, but dayCheck and progress are still saved.
            for (item in taskEntity.items) {
                if (item.day == currentDay) {
                    item.checked = true
                    break
                }
            }
            DatabaseManager.getDatabase().taskDao().update(taskEntity)
            // LiveData.value must be set on the main thread, so the result is handed back there
            // after the IO work.
            withContext(Dispatchers.Main) {
                checkedTaskLiveData.value = taskEntity
            }
        }
    }

    fun loadTaskDataBase() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If the query or the refresh throws, the stack trace is printed and
                // taskListLiveData keeps its previous value.
                taskList = DatabaseManager.getDatabase().taskDao().getTasksInRange()

                val currentDay = DateFormatUtils.format(System.currentTimeMillis(), "MM.dd")

                // A task whose items no longer contain today gets a fresh week
                taskList.forEach { task ->
                    var hasTodayItem = false
                    task.items.forEach { item ->
                        if (item.day == currentDay) {
                            hasTodayItem = true
                            // This label ends only the current lambda call, so the scan goes on
                            // over the remaining items, and the flag stays true once set.
                            return@forEach
                        }
                    }
                    // For example, a list built eight days ago no longer holds today's string, so
                    // it is replaced by seven unchecked items starting today.
                    if (!hasTodayItem) {
                        task.items = getWeekTaskList()
                    }
                }

                withContext(Dispatchers.Main) {
                    taskListLiveData.value = taskList
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
