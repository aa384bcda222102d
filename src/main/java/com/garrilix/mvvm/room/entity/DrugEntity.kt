/*
 * Room row for the drug table; the convenience constructor leaves id at 0 so Room assigns it on
 * insert.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 功能：DrugEntity
 ****************************************/
@Entity(tableName = "drug")
class DrugEntity {
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var drugNum = ""
    var drugTime = ""
    /**
     * Stored in column convertSecond, and dose below in drugSwitch, so SQL in the DAO must use
     * those column names.
     */
    @ColumnInfo(name = "convertSecond")
    var timestamp = 0L
    @ColumnInfo(name = "drugSwitch")
    var dose = 0

    @Ignore
    constructor(
        drugNum: String,
        drugTime: String,
        timestamp: Long,
        dose: Int
    ) {
        this.drugNum = drugNum
        this.drugTime = drugTime
        this.timestamp = timestamp
        this.dose = dose
    }

    constructor()
}
