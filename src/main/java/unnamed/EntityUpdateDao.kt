/*
 * Room DAO that updates existing SportEntity rows matched by primary key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Update
import com.garrilix.mvvm.room.entity.SportEntity

@Dao
interface EntityUpdateDao {
    @Update
    fun update(vararg Sport: SportEntity)
}
