/*
 * Updates rows of the log table through Room. Each LogEntity is bound into an UPDATE statement
 * matched on its id, and update runs the whole batch inside one transaction.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilix.mvvm.room.entity.LogEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDao_Impl implements LogDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<LogEntity> __updateAdapterOfLogEntity;

  public LogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `log` (`id`,`time`,`type`,`daySum`,`isClockIn`,`isShow`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getCode());
        final int _tmp;
        _tmp = value.isFlagged() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRead() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__updateAdapterOfLogEntity = new EntityDeletionOrUpdateAdapter<LogEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement. The resulting exception
        // escapes handleMultiple, and the whole batch is rolled back.
        return "UPDATE OR ABORT `log` SET `id` = ?,`time` = ?,`type` = ?,`daySum` = ?,`isClockIn` = ?,`isShow` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogEntity value) {
        // Columns map to getters by position: daySum takes getCode, isClockIn takes isFlagged and
        // isShow takes isRead. The booleans are stored as 1 or 0, and a null type is bound as SQL
        // NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getCode());
        final int _tmp;
        _tmp = value.isFlagged() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRead() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // Parameter 7 is the WHERE id, so an entity whose id matches no row changes nothing.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void update(LogEntity... log) {
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLogEntity.handleMultiple(log);
      // Marking the transaction successful before endTransaction is what commits it. If
      // handleMultiple throws, endTransaction rolls back instead. An empty array runs no
      // statements.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
