/*
 * Room database for the single SportEntity table at schema version 2, so opening a version 1 file
 * needs a migration or fallback set on the builder.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.SportEntity
import unnamed.EntityUpdateDao

/**
 * 功能：SportDatabase
 ****************************************/
@Database(
    entities = [SportEntity::class],  //包含的实体类
    version = 2, exportSchema = false //版本号
)
abstract class SportDatabase : RoomDatabase() {

    abstract fun sportDao(): EntityUpdateDao

    // 懒加载单例
    private val sportDaoLazy = lazy { sportDao() }

}
