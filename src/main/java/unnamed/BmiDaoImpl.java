/*
 * Writes BmiRecord rows to the bmi table through Room: update hands a batch of records to a
 * prepared UPDATE statement inside a single transaction on the shared RoomDatabase.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilix.mvvm.room.entity.BmiRecord;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BmiDaoImpl implements ItemDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<BmiRecord> __updateAdapterOfBmiRecord;

  public BmiDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<BmiRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `bmi` (`id`,`time`,`weightNum`,`bmiNum`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BmiRecord value) {
        stmt.bindLong(1, value.getRecordId());
        stmt.bindLong(2, value.getRecordTime());
        if (value.getRemark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRemark());
        }
        stmt.bindDouble(4, value.getBmiValue());
      }
    };
    // The update binds the record's values into slots 1 to 4 and its id again into slot 5, so the
    // row rewritten is the one whose id equals the record's id; slot 3 gets SQL NULL when
    // getRemark() is null.
    this.__updateAdapterOfBmiRecord = new EntityDeletionOrUpdateAdapter<BmiRecord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `bmi` SET `id` = ?,`time` = ?,`weightNum` = ?,`bmiNum` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BmiRecord value) {
        stmt.bindLong(1, value.getRecordId());
        stmt.bindLong(2, value.getRecordTime());
        if (value.getRemark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRemark());
        }
        stmt.bindDouble(4, value.getBmiValue());
        stmt.bindLong(5, value.getRecordId());
      }
    };
  }

  @Override
  public void update(final BmiRecord... vararg) {
    __db.assertNotSuspendingTransaction();
    // Each record in vararg runs through the same statement; if any throws, including an OR ABORT
    // constraint failure, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // back the whole batch.
    __db.beginTransaction();
    try {
      __updateAdapterOfBmiRecord.handleMultiple(vararg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
