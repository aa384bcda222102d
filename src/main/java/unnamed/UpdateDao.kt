/*
 * A Room DAO that updates one or more WaterClockRecord rows, matched by primary key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Update
import com.garrilix.mvvm.room.entity.WaterClockRecord

@Dao
interface UpdateDao {
    /**
     * 更新数据到数据库
     */
    @Update
    fun update(vararg testUsers: WaterClockRecord)
}
