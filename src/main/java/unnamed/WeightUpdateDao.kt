/*
 * Room DAO updating one or more WeightRecord rows matched by primary key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Update
import com.garrilix.mvvm.room.entity.WeightRecord

@Dao
interface WeightUpdateDao {
    @Update
    fun update(vararg record: WeightRecord)
}
