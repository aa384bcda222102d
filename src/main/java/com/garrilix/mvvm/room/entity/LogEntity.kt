/*
 * Room row for the log table; every field has a default, so Room uses the implicit no-argument
 * constructor.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 功能：LogEntity
 ****************************************/
@Entity(tableName = "log")
class LogEntity {
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var read = false
    var code = 0
    var timestamp = 0L
    var flagged = false
    var type = ""
}
