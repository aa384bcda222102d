/*
 * Room database for the single WaterClockRecord table at schema version 1; Room generates the
 * implementation of waterClockDao, which returns UpdateDao.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.WaterClockRecord
import unnamed.UpdateDao

/**
 * 功能：WaterClockDatabase
 ****************************************/
@Database(
    entities = [WaterClockRecord::class],  //包含的实体类
    version = 1, exportSchema = false //版本号
)
abstract class WaterClockDatabase : RoomDatabase() {

    abstract fun waterClockDao(): UpdateDao

    private val waterClockDaoLazy = lazy{ waterClockDao() }

}
