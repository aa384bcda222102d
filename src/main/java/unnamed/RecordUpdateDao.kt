/*
 * Room DAO updating one or more HongbaoEntity rows matched by primary key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Update

@Dao
interface RecordUpdateDao {
    @Update
    fun update(vararg record:HongbaoEntity)
}
