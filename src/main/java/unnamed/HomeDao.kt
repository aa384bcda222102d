package unnamed

import androidx.room.Dao

/**
 * DAO of HomeDatabase's home_cache table; no caller queries it yet.
 */
@Dao
interface HomeDao
