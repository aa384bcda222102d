package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.WeightRecord
import unnamed.WeightUpdateDao

/**
 * 功能：WeightDatabase
 ****************************************/
@Database(
    entities = [WeightRecord::class],  //包含的实体类
    version = 1, exportSchema = false //版本号
)
abstract class WeightDatabase : RoomDatabase() {

    /**
     * Room implements this; WeightUpdateDao queries may only target the WeightRecord table listed
     * above.
     */
    abstract fun weightDao(): WeightUpdateDao

    private val weightDaoLazy = lazy{ weightDao() }

}
