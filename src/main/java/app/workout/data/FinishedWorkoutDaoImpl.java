/*
 * Room implementation of the finished-workout DAO over finished_workout_table. Writes run
 * synchronously inside a transaction and refuse the main thread. Inserts use INSERT OR REPLACE, so
 * a row with an existing id overwrites it. Reads are RxJava Singles that run the query only when
 * subscribed and map each cursor row to an entity, turning SQL NULL rate or duration into null.
 * The delete statement and the insertion adapter are created once in the constructor and reused
 * across calls.
 */
package app.workout.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.workout5.FinishedWorkoutEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FinishedWorkoutDaoImpl extends FinishedWorkoutDao {
  // Every statement, transaction and query in this class goes through this database.
  private final RoomDatabase database;

  // Compiled once; its bind() maps entity fields to the six placeholders in column order.
  private final EntityInsertionAdapter<FinishedWorkoutEntity> insertionAdapter;

  // Shared DELETE statement; deleteAll acquires it and must release it after each use.
  private final SharedSQLiteStatement deletionAdapter;

  public FinishedWorkoutDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<FinishedWorkoutEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `finished_workout_table` (`id`,`program_id`,`workout_id`,`rate`,`duration`,`created_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FinishedWorkoutEntity value) {
        // Placeholders are 1-based and follow the column list: id, program_id, workout_id, rate,
        // duration, created_at.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProgramId());
        stmt.bindLong(3, value.getWorkoutId());
        // A null rate or duration is bound as SQL NULL, because unboxing a null rate would throw.
        if (value.getRate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRate());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDuration());
        }
        stmt.bindLong(6, value.getCreatedAt());
      }
    };
    this.deletionAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM finished_workout_table";
      }
    };
  }

  // No type converters are needed because every column is a number or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Throws if called on the main thread, so callers must run it on a background scheduler.
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deletionAdapter.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran, and rolls back if the delete
      // threw. The statement is released afterwards either way so it can be reused.
      database.endTransaction();
      deletionAdapter.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<FinishedWorkoutEntity> entities) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // All entities go in one transaction, so either the whole list is written or, on an
      // exception, none of it.
      insertionAdapter.insert(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final FinishedWorkoutEntity entity) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      insertionAdapter.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<FinishedWorkoutEntity>> getByProgramId(final long programId) {
    final String _sql = "SELECT * FROM finished_workout_table where program_id = ?";
    // Taken from Room's query pool with room for one argument, which is then filled with programId
    // at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, programId);
    // createSingle runs the callable on each subscription; a query with no matching rows emits an
    // empty list, not an error.
    return RxRoom.createSingle(new Callable<List<FinishedWorkoutEntity>>() {
      @Override
      public List<FinishedWorkoutEntity> call() throws Exception {
        // The cursor is closed in the finally block even if a column lookup or a read throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up by name once, so the loop does not depend on the column
          // order of SELECT *; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final List<FinishedWorkoutEntity> _result = new ArrayList<FinishedWorkoutEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FinishedWorkoutEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProgramId;
            _tmpProgramId = _cursor.getLong(_cursorIndexOfProgramId);
            final long _tmpWorkoutId;
            _tmpWorkoutId = _cursor.getLong(_cursorIndexOfWorkoutId);
            final Integer _tmpRate;
            // The null check comes first because getInt on a NULL column would not yield null.
            if (_cursor.isNull(_cursorIndexOfRate)) {
              _tmpRate = null;
            } else {
              _tmpRate = _cursor.getInt(_cursorIndexOfRate);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final int _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getInt(_cursorIndexOfCreatedAt);
            _item = new FinishedWorkoutEntity(_tmpId,_tmpProgramId,_tmpWorkoutId,_tmpRate,_tmpDuration,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized, so the same Single can
      // be subscribed repeatedly with the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<FinishedWorkoutEntity>> getAll() {
    // Same mapping as getByProgramId, but with no filter and no bind arguments.
    final String _sql = "SELECT * FROM finished_workout_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<FinishedWorkoutEntity>>() {
      @Override
      public List<FinishedWorkoutEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column lookup and row mapping mirror getByProgramId; any change to the entity's
          // columns must be made in both.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final List<FinishedWorkoutEntity> _result = new ArrayList<FinishedWorkoutEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FinishedWorkoutEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProgramId;
            _tmpProgramId = _cursor.getLong(_cursorIndexOfProgramId);
            final long _tmpWorkoutId;
            _tmpWorkoutId = _cursor.getLong(_cursorIndexOfWorkoutId);
            final Integer _tmpRate;
            if (_cursor.isNull(_cursorIndexOfRate)) {
              _tmpRate = null;
            } else {
              _tmpRate = _cursor.getInt(_cursorIndexOfRate);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final int _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getInt(_cursorIndexOfCreatedAt);
            _item = new FinishedWorkoutEntity(_tmpId,_tmpProgramId,_tmpWorkoutId,_tmpRate,_tmpDuration,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query, as in getByProgramId.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
