package unnamed

import androidx.room.Dao

/**
 * DAO of LogDatabase's log table; no caller queries it yet.
 */
@Dao
interface LogDao
