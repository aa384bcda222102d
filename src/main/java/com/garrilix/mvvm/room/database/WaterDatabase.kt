/*
 * Room database for the single WaterEntity table at version 1, exposing its DAO directly or
 * through a cache.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.WaterEntity
import unnamed.WaterDao

/**
 * 功能：WaterDatabase
 ****************************************/
@Database(
    entities = [WaterEntity::class],  //包含的实体类
    version = 1, exportSchema = false //版本号
)
abstract class WaterDatabase : RoomDatabase() {

    abstract fun waterDao(): WaterDao

    // 懒加载单例
    private val waterDaoLazy = lazy { waterDao() }
    /**
     * Creates the DAO on the first call and reuses it afterwards.
     */
    fun cachedWaterDao() = waterDaoLazy.value

}
