/*
 * Stores and reads workout rows in the SQLite table workout_table through Room, mapping each
 * WorkoutEntity to fifteen columns. Writes flatten the optional difficulty and survey into their
 * own columns, and store the survey's answer list as one JSON string made by JsonConverter. Reads
 * rebuild those nested objects from the same columns, leaving each one null only when all of its
 * columns are NULL. Inserts and deletes run at once on the calling thread inside a transaction,
 * and getProgramId runs at once too. getByProgramId, getById and getWorkoutList return a Single
 * that runs its bound query each time it is subscribed.
 */
package app.workout4;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.storage.JsonConverter;

import app.workout.DifficultyEntity;
import app.workout.SurveyEntity;
import app.workout.SurveyAnswerEntity;
import app.workout.WorkoutEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Fills in the abstract queries and writes of WorkoutDao against the given RoomDatabase, and
 * inherits replaceAll from it, wrapping that call in a transaction.
 */
public final class WorkoutDaoImpl extends WorkoutDao {
  /**
   * Every method here runs its SQL and its transactions on this database, so all of them share its
   * connection rules and transaction state.
   */
  private final RoomDatabase database;

  /**
   * Turns each WorkoutEntity into one bound INSERT OR IGNORE statement, and is used by insertAll.
   */
  private final EntityInsertionAdapter<WorkoutEntity> insertionAdapter;

  /**
   * A single converter instance serves both directions: bind() uses toJsonAnswers to write survey
   * answers, and all three list and single readers use fromJsonAnswers to read them back, so both
   * must agree on the JSON format.
   */
  private final JsonConverter converter = new JsonConverter();

  /**
   * A reusable DELETE statement that has no arguments. Callers must pair acquire() with release()
   * so that the same compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement deleteAdapter;

  /**
   * Builds the two statement holders once per DAO. Neither one compiles its SQL here; createQuery
   * is only asked for the text when a statement is needed.
   */
  public WorkoutDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<WorkoutEntity>(database) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips, with no error, a row that breaks a table constraint such as a
        // repeated key. So insertAll leaves existing rows as they are instead of overwriting them.
        // The fifteen placeholders match the column list by position, and bind() binds them by those
        // same numbers, so a column change must update both.
        return "INSERT OR IGNORE INTO `workout_table` (`id`,`program_id`,`status`,`title`,`description`,`image_url`,`exercise_count`,`elapsed_time`,`caloric_effect`,`position`,`difficulty_id`,`difficulty_name`,`survey_id`,`survey_title`,`survey_answers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 10 come straight from the entity. Positions 11 and 12 hold the difficulty,
      // and 13 to 15 hold the survey. A null nested object writes NULL into all of its columns,
      // which is the exact shape the readers treat as "no difficulty" or "no survey".
      @Override
      public void bind(SupportSQLiteStatement stmt, WorkoutEntity value) {
        // id, program id, status, exercise count, caloric effect and position are bound as
        // integers with no null check, so the getters for these fields must return a value.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProgramId());
        stmt.bindLong(3, value.getStatus());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrl());
        }
        stmt.bindLong(7, value.getExerciseCount());
        if (value.getElapsedTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getElapsedTime());
        }
        stmt.bindLong(9, value.getCaloricEffect());
        stmt.bindLong(10, value.getPosition());
        // With difficulty (3, null), position 11 gets 3 and position 12 gets NULL. On reading,
        // that row still yields a DifficultyEntity, because only its id column is non-NULL.
        final DifficultyEntity _tmp = value.getDifficulty();
        if (_tmp != null) {
          stmt.bindLong(11, _tmp.getId());
          if (_tmp.getName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmp.getName());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // A present survey always binds its id, even when its title and answers are null. So a
        // survey with id 7 and nothing else is written as (7, NULL, JSON or NULL) and is read back
        // as a survey rather than as null.
        final SurveyEntity _tmp_1 = value.getSurvey();
        if (_tmp_1 != null) {
          stmt.bindLong(13, _tmp_1.getId());
          if (_tmp_1.getTitle() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_1.getTitle());
          }
          // The answer list is serialized to one text column. If the converter returns null, NULL
          // is bound instead of a string, so position 15 is never left unbound.
          final String _tmp_2 = converter.toJsonAnswers(_tmp_1.getAnswerList());
          if (_tmp_2 != null) {
            stmt.bindString(15, _tmp_2);
          } else {
            stmt.bindNull(15);
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    // Deletes every row of workout_table, with no WHERE clause.
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM workout_table";
        return query;
      }
    };
  }

  /**
   * Reports an empty list of required converter classes. The JSON conversion for survey answers
   * goes through the converter field of this class instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Room throws here if the caller is inside a suspending transaction, so this blocking delete
    // is not mixed into one.
    database.assertNotSuspendingTransaction();
    // The statement handed out by acquire() is given back through release() in the finally block, so
    // it is returned even when executeUpdateDelete() throws.
    final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // setTransactionSuccessful() is reached only if executeUpdateDelete() returns normally;
      // endTransaction() in the finally block runs either way.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAdapter.release(_stmt);
    }
  }

  // Returns the program id of the workout with the given id, or 0 if there is none.
  @Override
  public long getProgramId(long id) {
    // For id 42 with a row whose program_id is 9, this returns 9. With no row it returns 0, so a
    // caller cannot tell a missing workout from one stored with program_id 0.
    final String _sql = "SELECT workout_table.program_id FROM workout_table where workout_table.id = ?";
    // The query object comes from Room's shared pool, sized for one argument. The finally block
    // releases it after the cursor is closed, so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The null argument means no cancellation signal is
    // passed, so the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final long _result;
      // Only the first row's first column is read. Since the lookup is by id, any extra rows would
      // be ignored.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<WorkoutEntity> workoutEntities) {
    // Each entity in the list goes through INSERT OR IGNORE. A row whose id or other constraint
    // clashes with an existing row is skipped silently, and the rest of the list is still
    // inserted.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list goes through a single insert() call, and setTransactionSuccessful() follows
      // only if that call returns without throwing.
      insertionAdapter.insert(workoutEntities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<WorkoutEntity> workouts) {
    // The inherited replaceAll runs between this beginTransaction and endTransaction. Any work it
    // does on this database from the same thread therefore commits together or rolls back
    // together.
    database.beginTransaction();
    try {
      // If super.replaceAll throws, setTransactionSuccessful() is skipped and endTransaction() still
      // runs from the finally block.
      super.replaceAll(workouts);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<WorkoutEntity>> getByProgramId(final long id) {
    final String _sql = "SELECT * FROM workout_table WHERE workout_table.program_id = ? order by position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // RxRoom.createSingle calls this callable once per subscription, so each subscriber reads the
    // table as it is at that moment, not as it was when getByProgramId was called.
    return RxRoom.createSingle(new Callable<List<WorkoutEntity>>() {
      @Override
      public List<WorkoutEntity> call() throws Exception {
        // Each subscription opens its own cursor over the same bound statement. The finally block
        // closes it whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query instead of once per row.
          // getColumnIndexOrThrow fails at once if the table lacks a column, rather than reading a
          // wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfExerciseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_count");
          final int _cursorIndexOfElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_time");
          final int _cursorIndexOfCaloricEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "caloric_effect");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfDifficultyId = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty_id");
          final int _cursorIndexOfDifficultyName = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty_name");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_title");
          final int _cursorIndexOfAnswerList = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_answers");
          // The list is presized to the cursor's row count. An empty result gives an empty list,
          // not an error.
          final List<WorkoutEntity> _result = new ArrayList<WorkoutEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkoutEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProgramId;
            _tmpProgramId = _cursor.getLong(_cursorIndexOfProgramId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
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
            final int _tmpExerciseCount;
            _tmpExerciseCount = _cursor.getInt(_cursorIndexOfExerciseCount);
            final String _tmpElapsedTime;
            if (_cursor.isNull(_cursorIndexOfElapsedTime)) {
              _tmpElapsedTime = null;
            } else {
              _tmpElapsedTime = _cursor.getString(_cursorIndexOfElapsedTime);
            }
            final int _tmpCaloricEffect;
            _tmpCaloricEffect = _cursor.getInt(_cursorIndexOfCaloricEffect);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final DifficultyEntity _tmpDifficulty;
            // A difficulty is built unless both of its columns are NULL. So a row with a NULL id
            // but a non-NULL name still gets a DifficultyEntity, whose id is whatever getInt
            // returns for the NULL column.
            if (! (_cursor.isNull(_cursorIndexOfDifficultyId) && _cursor.isNull(_cursorIndexOfDifficultyName))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfDifficultyId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfDifficultyName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfDifficultyName);
              }
              _tmpDifficulty = new DifficultyEntity(_tmpId_1,_tmpName);
            }  else  {
              _tmpDifficulty = null;
            }
            final SurveyEntity _tmpSurvey;
            // A survey is rebuilt unless all three survey columns are NULL. For example, survey_id
            // 7 with a NULL title and NULL answers gives SurveyEntity(7, null,
            // fromJsonAnswers(null)).
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfAnswerList))) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAnswerList)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAnswerList);
              }
              final List<SurveyAnswerEntity> _tmpAnswerList;
              // A NULL answers column reaches the converter as null, so the answer list is
              // whatever fromJsonAnswers returns for null.
              _tmpAnswerList = converter.fromJsonAnswers(_tmp);
              _tmpSurvey = new SurveyEntity(_tmpId_2,_tmpTitle_1,_tmpAnswerList);
            }  else  {
              _tmpSurvey = null;
            }
            // The constructor takes difficulty and survey before position, which differs from the
            // column order. Arguments must follow the constructor, not the table.
            _item = new WorkoutEntity(_tmpId,_tmpProgramId,_tmpStatus,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpExerciseCount,_tmpElapsedTime,_tmpCaloricEffect,_tmpDifficulty,_tmpSurvey,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized. So it stays bound and
      // reusable for every subscription for as long as the Single is reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<WorkoutEntity> getById(final long id) {
    // The single-row lookup by primary column id. Like the other readers, it runs only on
    // subscription.
    final String _sql = "SELECT * FROM workout_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<WorkoutEntity>() {
      @Override
      public WorkoutEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfExerciseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_count");
          final int _cursorIndexOfElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_time");
          final int _cursorIndexOfCaloricEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "caloric_effect");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfDifficultyId = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty_id");
          final int _cursorIndexOfDifficultyName = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty_name");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_title");
          final int _cursorIndexOfAnswerList = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_answers");
          final WorkoutEntity _result;
          // Only the first matching row is mapped. If there is no row, the result stays null and
          // becomes the exception below.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProgramId;
            _tmpProgramId = _cursor.getLong(_cursorIndexOfProgramId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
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
            final int _tmpExerciseCount;
            _tmpExerciseCount = _cursor.getInt(_cursorIndexOfExerciseCount);
            final String _tmpElapsedTime;
            if (_cursor.isNull(_cursorIndexOfElapsedTime)) {
              _tmpElapsedTime = null;
            } else {
              _tmpElapsedTime = _cursor.getString(_cursorIndexOfElapsedTime);
            }
            final int _tmpCaloricEffect;
            _tmpCaloricEffect = _cursor.getInt(_cursorIndexOfCaloricEffect);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final DifficultyEntity _tmpDifficulty;
            // Uses the same all-NULL rule as the list readers to decide whether this workout has a
            // difficulty.
            if (! (_cursor.isNull(_cursorIndexOfDifficultyId) && _cursor.isNull(_cursorIndexOfDifficultyName))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfDifficultyId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfDifficultyName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfDifficultyName);
              }
              _tmpDifficulty = new DifficultyEntity(_tmpId_1,_tmpName);
            }  else  {
              _tmpDifficulty = null;
            }
            final SurveyEntity _tmpSurvey;
            // Uses the same all-three-NULL rule to decide whether a survey is present, then
            // decodes the answers through the shared converter.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfAnswerList))) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAnswerList)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAnswerList);
              }
              final List<SurveyAnswerEntity> _tmpAnswerList;
              _tmpAnswerList = converter.fromJsonAnswers(_tmp);
              _tmpSurvey = new SurveyEntity(_tmpId_2,_tmpTitle_1,_tmpAnswerList);
            }  else  {
              _tmpSurvey = null;
            }
            _result = new WorkoutEntity(_tmpId,_tmpProgramId,_tmpStatus,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpExerciseCount,_tmpElapsedTime,_tmpCaloricEffect,_tmpDifficulty,_tmpSurvey,_tmpPosition);
          } else {
            _result = null;
          }
          // An id with no matching row ends in EmptyResultSetException rather than a null value, so
          // subscribers get an error instead of an empty result.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Holds the bound query until this callable is collected. Releasing it earlier would break
      // later subscriptions to the same Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<WorkoutEntity>> getWorkoutList(final long id) {
    // Unlike getByProgramId, this drops rows whose status is 2. IS NOT also keeps rows whose
    // status is NULL, where != would drop them. Rows are ordered by position.
    final String _sql = "SELECT * FROM workout_table WHERE workout_table.program_id = ? AND workout_table.status IS NOT 2 order by position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The row mapping below matches getByProgramId column for column. Only the WHERE clause
    // differs, so a change to the table or to WorkoutEntity must be made in all three readers.
    return RxRoom.createSingle(new Callable<List<WorkoutEntity>>() {
      @Override
      public List<WorkoutEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfExerciseCount = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_count");
          final int _cursorIndexOfElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_time");
          final int _cursorIndexOfCaloricEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "caloric_effect");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfDifficultyId = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty_id");
          final int _cursorIndexOfDifficultyName = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty_name");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_title");
          final int _cursorIndexOfAnswerList = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_answers");
          // An empty list is returned when the program has no workouts left after the status
          // filter.
          final List<WorkoutEntity> _result = new ArrayList<WorkoutEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkoutEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpProgramId;
            _tmpProgramId = _cursor.getLong(_cursorIndexOfProgramId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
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
            final int _tmpExerciseCount;
            _tmpExerciseCount = _cursor.getInt(_cursorIndexOfExerciseCount);
            final String _tmpElapsedTime;
            if (_cursor.isNull(_cursorIndexOfElapsedTime)) {
              _tmpElapsedTime = null;
            } else {
              _tmpElapsedTime = _cursor.getString(_cursorIndexOfElapsedTime);
            }
            final int _tmpCaloricEffect;
            _tmpCaloricEffect = _cursor.getInt(_cursorIndexOfCaloricEffect);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final DifficultyEntity _tmpDifficulty;
            // Same difficulty rule as the other readers: a DifficultyEntity is built unless both
            // of its columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfDifficultyId) && _cursor.isNull(_cursorIndexOfDifficultyName))) {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfDifficultyId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfDifficultyName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfDifficultyName);
              }
              _tmpDifficulty = new DifficultyEntity(_tmpId_1,_tmpName);
            }  else  {
              _tmpDifficulty = null;
            }
            final SurveyEntity _tmpSurvey;
            // Same survey rule: the survey is null only when its id, title and answers columns are
            // all NULL.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfAnswerList))) {
              final int _tmpId_2;
              _tmpId_2 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAnswerList)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAnswerList);
              }
              final List<SurveyAnswerEntity> _tmpAnswerList;
              _tmpAnswerList = converter.fromJsonAnswers(_tmp);
              _tmpSurvey = new SurveyEntity(_tmpId_2,_tmpTitle_1,_tmpAnswerList);
            }  else  {
              _tmpSurvey = null;
            }
            // Passes position last, matching the constructor order used by the other two readers.
            _item = new WorkoutEntity(_tmpId,_tmpProgramId,_tmpStatus,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpExerciseCount,_tmpElapsedTime,_tmpCaloricEffect,_tmpDifficulty,_tmpSurvey,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Gives the pooled query back once this callable is garbage collected, which ties its
      // lifetime to the returned Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
