/*
 * Room database for the single LogEntity table at schema version 1 with schema export off; Room
 * implements the logDao accessor.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.LogEntity
import unnamed.LogDao

/**
 * 功能：LogDatabase
 ****************************************/
@Database(
    entities = [LogEntity::class],  //包含的实体类
    version = 1, exportSchema = false //版本号
)
abstract class LogDatabase : RoomDatabase() {

    abstract fun logDao(): LogDao

    // 懒加载单例
    private val logDaoLazy = lazy { logDao() }

}
