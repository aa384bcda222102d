/*
 * Room row for home_cache holding a data string stamped with its creation time; id 0 lets Room
 * assign the key.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

// Room Entity
@Entity(tableName = "home_cache")
class HomeCacheEntity {
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var data = ""
    var timestamp = 0L

    @Ignore
    constructor(
        data: String
    ) {
        // Wall-clock milliseconds at construction.
        this.timestamp = System.currentTimeMillis()
        this.data = data
    }
    constructor()
}
