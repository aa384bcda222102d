/*
 * Room row for the water table; the convenience constructor stamps createTime with the current
 * milliseconds and leaves id 0 for Room to assign.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 功能：WaterEntity
 ****************************************/
@Entity(tableName = "water")
class WaterEntity {
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var type = ""
    var note = ""
    var timeText = ""
    var amountText = ""
    var endTime = -1L
    var createTime = 0L
    var amount  = 0L
    var cupCount = 0

    @Ignore
    constructor(  num: String,timeStr: String,amount: Long, cupCount: Int) {
        this.createTime = System.currentTimeMillis()
        this.amountText = num
        this.timeText = timeStr
        this.amount = amount
        this.cupCount = cupCount
    }

    constructor()
}
