/*
 * Room entity for the water_clock table: timed records with type, title and detail text.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "water_clock")
class WaterClockRecord {
    @PrimaryKey(autoGenerate = true)
    var recordId = 0
    var recordTime: Long = 0
    var type = ""
    var title = ""
    var detail = ""

}
