/*
 * Declares the app's Room database with ten entity tables at schema version 1, and four DAO
 * getters. Room generates the subclass that implements them.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.BmiRecord
import com.garrilix.mvvm.room.entity.CustomAlertEntity
import com.garrilix.mvvm.room.entity.DrugEntity
import com.garrilix.mvvm.room.entity.HomeCacheEntity
import com.garrilix.mvvm.room.entity.LogEntity
import com.garrilix.mvvm.room.entity.SportEntity
import com.garrilix.mvvm.room.entity.TaskEntity
import com.garrilix.mvvm.room.entity.WaterClockRecord
import com.garrilix.mvvm.room.entity.WaterEntity
import com.garrilix.mvvm.room.entity.WeightRecord
import unnamed.CustomAlertDao
import unnamed.DrugDao
import unnamed.TaskDao
import unnamed.WaterDao

/**
 * 功能：AppDatabase, the app's one database (DatabaseManager opens it): every table, with the
 * DAOs the screens use.
 ****************************************/
@Database(
    entities = [BmiRecord::class, CustomAlertEntity::class, DrugEntity::class, HomeCacheEntity::class,
        LogEntity::class, SportEntity::class, TaskEntity::class, WaterClockRecord::class,
        WaterEntity::class, WeightRecord::class],  //包含的实体类
    version = 1, exportSchema = false //版本号
)
/**
 * No migration is declared here, so a changed entity needs a new version and a migration before
 * Room will open the existing file.
 */
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room implements each getter, returning a DAO bound to this database.
     */
    abstract fun drugDao(): DrugDao

    abstract fun waterDao(): WaterDao

    abstract fun customAlertDao(): CustomAlertDao

    abstract fun taskDao(): TaskDao

}
