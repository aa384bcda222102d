/*
 * Room database for the single CustomAlertEntity table at version 1, with a cached accessor for
 * its DAO.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.CustomAlertEntity
import unnamed.CustomAlertDao

/**
 * 功能：CustomAlertDatabase
 ****************************************/
@Database(
    entities = [CustomAlertEntity::class],  //包含的实体类
    version = 1, exportSchema = false //版本号
)
abstract class CustomAlertDatabase : RoomDatabase() {

    abstract fun customAlertDao(): CustomAlertDao

    // 懒加载单例
    private val customAlertDaoLazy = lazy { customAlertDao() }
    /**
     * Creates the DAO once, on the first call, and returns that same instance afterwards.
     */
    fun cachedCustomAlertDao() = customAlertDaoLazy.value

}
