/*
 * Room data-access interface for the drug table. It covers inserts, updates, lookups by time or by
 * enabled switch, and finding the next enabled entry from a given second. hasDrug pairs a time
 * lookup with a targeted field update.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.garrilix.mvvm.room.entity.DrugEntity

@Dao
interface DrugDao {

    /**
     * Returns the new row ids in the same order as the arguments.
     */
    @Insert
    fun insertDrugs(vararg drug: DrugEntity): List<Long>

    @Update
    fun update(vararg drug: DrugEntity)

    @Query("select * from drug")
    fun getAllDrugs(): List<DrugEntity>

    //按时间查询
    @Query("select * from drug where drugTime =:time")
    fun getDrugsByTime(time:String): List<DrugEntity>

    //查询开启的记录
    @Query("select * from drug where drugSwitch == 1")
    fun getEnabledDrugs(): List<DrugEntity>



    @Query("update drug set drugSwitch=:drugSwitch,drugTime=:drugTime,convertSecond=:convertSecond where id=:id")
    fun updateDrugSwitch(id:Int,drugSwitch:Int,drugTime: String,convertSecond:Long)

    /**
     * Returns the enabled row with the smallest convertSecond not before curTimeSecs, or null when
     * there is none.
     */
    @Query("select * from drug where convertSecond>=:curTimeSecs and drugSwitch == 1 order by convertSecond asc limit 1")
    fun getActiveDrug(curTimeSecs:Long): DrugEntity?

    fun hasDrug(bean: DrugEntity):Boolean {
        // Updates the row with bean.id only when no row already has this drugTime. It returns true
        // when it updated and false when that time was taken.
        return if (getDrugsByTime(bean.drugTime).isEmpty()) {
            //该时间没有记录时才更新
            updateDrugSwitch(bean.id,bean.dose,bean.drugTime,bean.timestamp)
            true
        } else {
            false
        }
    }

}
