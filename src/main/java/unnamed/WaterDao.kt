package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.garrilix.mvvm.room.entity.WaterEntity

@Dao
interface WaterDao {

    /**
     * Room returns one row id per inserted cup, in argument order.
     */
    @Insert
    fun insert(vararg water: WaterEntity): List<Long>

    @Query("select * from water")
    fun queryAll(): List<WaterEntity>

    //按时间查询
    @Query("select * from water where timeText = :timeText")
    fun queryByTime(timeText: String): List<WaterEntity>

    // cupCount is the cup's on/off flag, amount its time in seconds since midnight
    @Query("update water set cupCount = :cupCount, timeText = :timeText, amount = :amount where id = :id")
    fun update(id: Int, cupCount: Int, timeText: String, amount: Long)

    /**
     * Updates the cup only when no row has the same timeText, and then returns true; returns false
     * when the time is taken, the cup's own stored time included.
     */
    fun isUnique(bean: WaterEntity): Boolean {
        return if (queryByTime(bean.timeText).isEmpty()) {
            //该时间没有记录时才更新
            update(bean.id, bean.cupCount, bean.timeText, bean.amount)
            true
        } else {
            false
        }
    }
}
