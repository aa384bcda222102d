/*
 * Room database for the single TaskEntity table at version 1, with a cached DAO accessor.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.TaskEntity
import unnamed.TaskDao

/**
 * 功能：TaskDatabase
 ****************************************/
@Database(
    entities = [TaskEntity::class],  //包含的实体类
    version = 1, exportSchema = false //版本号
)
abstract class TaskDatabase : RoomDatabase() {

    abstract fun taskDao(): TaskDao

    // 懒加载单例
    private val taskDaoLazy = lazy { taskDao() }
    /**
     * Returns one DAO instance, created on the first call.
     */
    fun cachedTaskDao() = taskDaoLazy.value

}
