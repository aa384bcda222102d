/*
 * Room database for the single DrugEntity table at version 1, with a cached DAO accessor.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.DrugEntity
import unnamed.DrugDao

/**
 * 功能：DrugDatabase
 ****************************************/
@Database(
    entities = [DrugEntity::class],  //包含的实体类
    version = 1, exportSchema = false //版本号
)
abstract class DrugDatabase : RoomDatabase() {

    abstract fun drugDao(): DrugDao

    // 懒加载单例
    private val drugDaoLazy = lazy { drugDao() }
    /**
     * Returns the one DAO created on the first call rather than a fresh one.
     */
    fun cachedDrugDao() = drugDaoLazy.value

}
