/*
 * Room database with a single BmiRecord table at schema version 1 and schema export off; Room
 * generates the subclass and the DAO.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.garrilix.mvvm.room.entity.BmiRecord
import unnamed.ItemDao

/**
 * 功能：BmiDatabase
 ****************************************/
@Database(
    entities = [BmiRecord::class],  //包含的实体类
    version = 1, exportSchema = false //版本号
)
abstract class BmiDatabase : RoomDatabase() {

    abstract fun bmiDao(): ItemDao

    private val bmiDaoLazy = lazy{ bmiDao() }

}
