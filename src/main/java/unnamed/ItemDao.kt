/*
 * Room DAO whose one operation updates BmiRecord rows matched by primary key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Update
import com.garrilix.mvvm.room.entity.BmiRecord

@Dao
interface ItemDao {

    @Update
    fun update(vararg drug: BmiRecord)
}
