/*
 * Room entity for the weight table: an integer weight, its time and a type label.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "weight")
class WeightRecord{

    @PrimaryKey(autoGenerate = true)
    var recordId = 0

    var weightValue = 0

    var recordTime: Long = 0

    var type =""

}
