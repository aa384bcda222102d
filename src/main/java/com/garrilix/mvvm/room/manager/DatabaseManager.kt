package com.garrilix.mvvm.room.manager

import androidx.room.Room
import com.garrilix.common.app.AppConstants
import com.garrilix.mvvm.room.database.AppDatabase

/**
 * 功能：DatabaseManager, opens the app's Room database once, on first use, in the application's
 * context. Queries run on the caller's thread, so callers stay off the main thread.
 ****************************************/
object DatabaseManager {

    private const val DATABASE_NAME = "app_database.db"

    private val appDatabase: AppDatabase by lazy {
        Room.databaseBuilder(AppConstants.appContext, AppDatabase::class.java, DATABASE_NAME).build()
    }

    @JvmStatic
    fun getDatabase(): AppDatabase = appDatabase
}
