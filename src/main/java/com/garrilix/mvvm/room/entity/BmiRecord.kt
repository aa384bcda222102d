/*
 * Room entity for the bmi table, one BMI value per row with time and remark.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bmi")
class BmiRecord {

    @PrimaryKey(autoGenerate = true)
    var recordId = 0

    var bmiValue = 0f

    var recordTime: Long = 0

    var remark = ""

}
