/*
 * Room database for the HomeCacheEntity table at version 1; cachedHomeDao hands out one DAO
 * instance, created on first use.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.HomeCacheEntity
import unnamed.HomeDao

// 新建 Room 数据库
@Database(entities = [HomeCacheEntity::class], version = 1, exportSchema = false)
abstract class HomeDatabase : RoomDatabase() {
    abstract fun homeDao(): HomeDao

    // 懒加载单例
    private val homeDaoLazy = lazy { homeDao() }
    fun cachedHomeDao() = homeDaoLazy.value
}
