/*
 * Implements the weight history DAO on Room and SQLite. The constructor prepares an insertion
 * adapter and a shared delete statement for one database. Writes run synchronously in a
 * transaction on the caller's thread. The read is wrapped in a Single that queries on subscription
 * and maps each cursor row to an entity. An inserted row overwrites any stored row with the same
 * key.
 */
package app.weighthistory2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.weight2.WeightHistoryEntity;

public final class WeightHistoryDaoImpl extends WeightHistoryDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<WeightHistoryEntity> __insertionAdapterOfWeightHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WeightHistoryDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfWeightHistoryEntity = new EntityInsertionAdapter<WeightHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an entity whose id matches a stored row replaces that row instead of
        // failing; the four placeholders follow the bind order below.
        return "INSERT OR REPLACE INTO `WeightHistoryEntity` (`id`,`date`,`value`,`updated_at`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final WeightHistoryEntity entity) {
        // Nullable fields bind SQL NULL instead of a typed bind; updatedAt is a primitive long, so
        // it is bound directly.
        if (entity.getEntityId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getEntityId());
        }
        if (entity.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDate());
        }
        if (entity.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getValue());
        }
        statement.bindLong(4, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WeightHistoryEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<WeightHistoryEntity> data) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If any row fails, endTransaction runs without
    // setTransactionSuccessful, so nothing from this call is kept. An empty list commits an empty
    // transaction.
    this.database.beginTransaction();
    try {
      this.__insertionAdapterOfWeightHistoryEntity.insert(data);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<WeightHistoryEntity>> observeAll() {
    // Rows are ordered by the date column, highest first; the query has no arguments, hence the 0
    // passed to acquire.
    final String _sql = "SELECT * FROM WeightHistoryEntity ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<WeightHistoryEntity>>() {
      @Override
      public List<WeightHistoryEntity> call() throws Exception {
        // Runs once per subscription; an empty table yields an empty list, not an error.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, and a missing column throws
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<WeightHistoryEntity> _result = new ArrayList<WeightHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // The id is read as an int and boxed, so a NULL id becomes null instead of 0.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final WeightHistoryEntity _item = new WeightHistoryEntity(_tmpId,_tmpDate,_tmpValue,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released back to Room's pool only when this callable is finalized, so every
        // subscription can use it until then.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because each column maps straight to an Integer, String or
    // long field.
    return Collections.emptyList();
  }
}
