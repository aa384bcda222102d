/*
 * Room DAO for the task table. It offers inserts, updates, a full listing, and an inclusive
 * time-window query whose open ends fall back to the earliest and latest stored times.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.garrilix.mvvm.room.entity.TaskEntity

@Dao
interface TaskDao {

    @Insert
    fun insertTasks(vararg youTasks: TaskEntity): List<Long>

    @Update
    fun update(vararg tasks: TaskEntity)

    @Query("select * from task")
    fun getAllTasks(): MutableList<TaskEntity>

    //按时间查询
    @Query("select * from task where time>=:startTime and time <=:endTime")
    fun queryTasksInRange(startTime: Long, endTime: Long): List<TaskEntity>

    /**
     * Reads the smallest stored time, and latestTime below reads the largest.
     */
    @get:Query("select time from task order by time asc limit 1")
    val earliestTime: Long

    @get:Query("select time from task order by time desc limit 1")
    val latestTime: Long

    // 传 0 时使用最早/最晚的任务时间
    fun getTasksInRange(startTime: Long = 0, endTime: Long = 0): List<TaskEntity> {
        // Zero means open, so a real bound of 0 cannot be passed through. Example:
        // getTasksInRange(0, 500) queries from the earliest stored time up to 500.
        val start = if (startTime == 0L) earliestTime else startTime
        val end = if (endTime == 0L) latestTime else endTime
        return queryTasksInRange(start, end)
    }
}
