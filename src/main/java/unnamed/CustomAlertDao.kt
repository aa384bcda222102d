/*
 * Room access to the customAlert table: insert alerts, read all rows, delete by id, and rewrite
 * either all of an alert's editable fields or only its switch or event id.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.garrilix.mvvm.room.entity.CustomAlertEntity

@Dao
interface CustomAlertDao {

    /**
     * Returns one generated row id per passed entity.
     */
    @Insert
    fun insertAll(vararg alerts: CustomAlertEntity): List<Long>


    @Update
    fun update(vararg alerts: CustomAlertEntity)


    @Query("select * from customAlert")
    fun getAll(): List<CustomAlertEntity>

    @Query("delete from customAlert where id=:id")
    fun delete(id: Int)


    /**
     * Overwrites every editable column by id without needing an entity; an unknown id changes no
     * rows.
     */
    @Query("update customAlert set title=:title,alertTime=:alertTime,repeatDays=:repeatDays,repeatDayNumbers=:repeatDayNumbers,convertSecond=:convertSecond,alertSwitch=:alertSwitch where id=:id")
    fun updateAlert(id: Int, title: String, alertTime: String, repeatDays: String, repeatDayNumbers: String, convertSecond: Long, alertSwitch: Int)

    @Query("update customAlert set alertSwitch=:alertSwitch where id=:id")
    fun updateSwitch(id: Int, alertSwitch: Int)

    /**
     * Only eventId changes; all other columns keep their values.
     */
    @Query("update customAlert set eventId=:eventId where id=:id")
    fun updateEventId(id: Int, eventId: Long)

}
