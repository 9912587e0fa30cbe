/*
 * Implements the program store over a Room database with one prepared insert, one shared delete
 * and two queries on program_table. Writes run synchronously in transactions, and replaceAll nests
 * deleteAll and insertAll inside one outer transaction so the refill either happens completely or
 * not at all. Both reads return RxJava Singles that query only on subscription: getAll yields
 * every program by position, and getById yields one program or ends with an error when the id is
 * absent.
 */
package app.workout4;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.workout.ProgramEntity;

public final class ProgramDaoImpl extends ProgramDao {
   /**
    * Database passed to the constructor; used for every transaction and query here.
    */
   private final RoomDatabase database;

   /**
    * Prepared insert built from createQuery and bind below, run once per list entry.
    */
   private final EntityInsertionAdapter<ProgramEntity> insertionAdapter;

   private final SharedSQLiteStatement deletionAdapter;

   public ProgramDaoImpl(RoomDatabase __db) {

      super();
      this.database = __db;
      this.insertionAdapter = new EntityInsertionAdapter<ProgramEntity>(__db) {
         @Override
         public String createQuery() {
            // INSERT OR IGNORE: a row that clashes on a unique or primary key is skipped and the
            // stored row kept, unlike the exercise insert, which replaces. After the delete in
            // replaceAll, two list entries with the same key leave only the first.
            return "INSERT OR IGNORE INTO `program_table` (`id`,`title`,`description`,`image_url`,`workouts_count`,`duration`,`color`,`position`) VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ProgramEntity value) {
            statement.bindLong(1, value.getId());
            if (value.getTitle() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getTitle());
            }
            if (value.getDescription() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getDescription());
            }
            if (value.getImageUrl() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getImageUrl());
            }
            statement.bindLong(5, value.getWorkoutsCount());
            statement.bindLong(6, value.getDuration());
            if (value.getColor() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getColor());
            }
            statement.bindLong(8, value.getOrder());
         }
      };
      // Empties program_table completely, with no filter.
      this.deletionAdapter = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            final String _query = "DELETE FROM program_table";
            return _query;
         }
      };
   }

   /**
    * Empty list: this store declares no converter classes.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void deleteAll() {
      database.assertNotSuspendingTransaction();
      // Acquired before the transaction and released after it in finally, so the pooled statement
      // comes back even when the delete fails.
      final SupportSQLiteStatement _stmt = deletionAdapter.acquire();
      database.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         deletionAdapter.release(_stmt);
      }
   }

   @Override
   public void insertAll(List<ProgramEntity> programList) {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         // The whole list goes in under one transaction, so one failing row undoes them all; rows
         // skipped by the IGNORE clause do not fail the transaction.
         insertionAdapter.insert(programList);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   // Runs the delete and insert of the base method in one transaction.
   @Override
   public void replaceAll(List<ProgramEntity> programList) {
      // An exception in either nested call skips setTransactionSuccessful here, so the outer
      // transaction is undone and the old programs remain.
      database.beginTransaction();
      try {
         super.replaceAll(programList);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public Single<ProgramEntity> getById(long id) {
      // At most one row is mapped: moveToFirst takes the first match and any further rows are
      // ignored.
      final String _sql = "SELECT * FROM program_table where id = ?";
      // Bound once when the method runs; each subscription reruns this same bound statement, which
      // returns to Room's pool only in finalize when the callable is collected.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, id);
      return RxRoom.createSingle(new Callable<ProgramEntity>() {

         @Override
         public ProgramEntity call() throws Exception {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
               // Looked up by name on each run; a missing column makes the Single fail.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
               final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
               final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
               final int _cursorIndexOfWorkoutsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workouts_count");
               final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
               final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
               final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
               final ProgramEntity _result;
               // With no row, _result stays null, and the check below turns that into an error.
               if (_cursor.moveToFirst()) {
                  final long _tmpId;
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                  final String _tmpTitle;
                  if (_cursor.isNull(_cursorIndexOfTitle)) {
                     _tmpTitle = null;
                  } else {
                     _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  }
                  final String _tmpDescription;
                  if (_cursor.isNull(_cursorIndexOfDescription)) {
                     _tmpDescription = null;
                  } else {
                     _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                  }
                  final String _tmpImageUrl;
                  if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                     _tmpImageUrl = null;
                  } else {
                     _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                  }
                  final int _tmpWorkoutsCount;
                  _tmpWorkoutsCount = _cursor.getInt(_cursorIndexOfWorkoutsCount);
                  final long _tmpDuration;
                  _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                  final String _tmpColor;
                  if (_cursor.isNull(_cursorIndexOfColor)) {
                     _tmpColor = null;
                  } else {
                     _tmpColor = _cursor.getString(_cursorIndexOfColor);
                  }
                  final int _tmpOrder;
                  _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                  _result = new ProgramEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpWorkoutsCount,_tmpDuration,_tmpColor,_tmpOrder);
               } else {
                  _result = null;
               }
               if (_result == null) {
                  // An unknown id ends the Single with EmptyResultSetException carrying the SQL
                  // text, because an RxJava Single cannot emit null.
                  throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Single<List<ProgramEntity>> getAll() {
      // Sorted by position in ascending order; an empty table gives an empty list rather than an
      // error, unlike getById.
      final String _sql = "SELECT * FROM program_table order by position";
      // The query has no arguments, so it is acquired with zero bind slots.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      return RxRoom.createSingle(new Callable<List<ProgramEntity>>() {

         @Override
         public List<ProgramEntity> call() throws Exception {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
               final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
               final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
               final int _cursorIndexOfWorkoutsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "workouts_count");
               final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
               final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
               final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
               // Sized to the row count before the list fills.
               final List<ProgramEntity> _result = new ArrayList<ProgramEntity>(_cursor.getCount());
               while(_cursor.moveToNext()) {
                  final ProgramEntity _item;
                  final long _tmpId;
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                  final String _tmpTitle;
                  if (_cursor.isNull(_cursorIndexOfTitle)) {
                     _tmpTitle = null;
                  } else {
                     _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  }
                  final String _tmpDescription;
                  if (_cursor.isNull(_cursorIndexOfDescription)) {
                     _tmpDescription = null;
                  } else {
                     _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                  }
                  final String _tmpImageUrl;
                  if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                     _tmpImageUrl = null;
                  } else {
                     _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                  }
                  final int _tmpWorkoutsCount;
                  _tmpWorkoutsCount = _cursor.getInt(_cursorIndexOfWorkoutsCount);
                  final long _tmpDuration;
                  _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                  final String _tmpColor;
                  if (_cursor.isNull(_cursorIndexOfColor)) {
                     _tmpColor = null;
                  } else {
                     _tmpColor = _cursor.getString(_cursorIndexOfColor);
                  }
                  final int _tmpOrder;
                  _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                  // Each row maps to one ProgramEntity, with the position column passed as its
                  // order value.
                  _item = new ProgramEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpWorkoutsCount,_tmpDuration,_tmpColor,_tmpOrder);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            // Gives the pooled query back once the callable is garbage collected.
            _statement.release();
         }
      });
   }
}
