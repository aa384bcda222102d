/*
 * Room row for the sport table with only defaulted mutable fields; id 0 lets Room assign the key
 * on insert.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 功能：SportEntity
 ****************************************/
@Entity(tableName = "sport")
class SportEntity {
    var calories = 0
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var timestamp = 0L
    var duration = 0L
    var category = ""
    var name = ""
    var note = ""

}
