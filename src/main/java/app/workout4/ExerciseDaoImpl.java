/*
 * Implements the exercise store over a Room database. A prepared insert binds each ExerciseEntity
 * field and flattens its optional video, audio, muscle group and difficulty into groups of
 * columns, with the video file list stored as one JSON string; the read path rebuilds the same
 * objects from a cursor. Writes run synchronously inside transactions, and replaceAll wraps
 * deleteAll and insertAll in one outer transaction. The query returns an RxJava Single that runs
 * the SQL only on subscription and yields one workout's exercises sorted by position.
 */
package app.workout4;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.storage.JsonConverter;
import app.workout.AudioEntity;
import app.workout.DifficultyEntity;
import app.workout.ExerciseEntity;
import app.workout.MuscleGroupEntity;
import app.workout.VideoEntity;
import app.workout.VideoFileEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ExerciseDaoImpl extends ExerciseDao {
   /**
    * Database passed to the constructor; every transaction and query in this class goes through
    * it.
    */
   private final RoomDatabase database;

   /**
    * Turns the video file list into the JSON text kept in video_files and back again; the same
    * instance serves both the insert binding and the query mapping.
    */
   private final JsonConverter converter = new JsonConverter();

   /**
    * Reusable insert built from createQuery and bind below; insert(list) runs it once per entity.
    */
   private final EntityInsertionAdapter<ExerciseEntity> insertionAdapter;

   /**
    * Pooled DELETE statement; each acquire must be matched by a release, which deleteAll does in
    * its finally block.
    */
   private final SharedSQLiteStatement deletionAdapter;

   public ExerciseDaoImpl(RoomDatabase __db) {

      super();
      this.database = __db;
      this.insertionAdapter = new EntityInsertionAdapter<ExerciseEntity>(__db) {
         @Override
         public String createQuery() {
            // INSERT OR REPLACE: a row that clashes with an existing one on a unique or primary
            // key replaces it instead of failing. Inside replaceAll the table is emptied first, so
            // a clash can only come from the list itself, and of two entries with the same key
            // only the later one remains.
            return "INSERT OR REPLACE INTO `exercise_table` (`id`,`workout_id`,`position`,`title`,`description`,`image_url`,`caloric_effect`,`exercise_type`,`elapsed_time`,`repeats_counts`,`rest_duration`,`video_title`,`video_link`,`video_width`,`video_height`,`video_files`,`audio_title`,`audio_link`,`muscle_group_id`,`muscle_group_name`,`difficulty_id`,`difficulty_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ExerciseEntity value) {
            statement.bindLong(1, value.getId());
            statement.bindLong(2, value.getWorkoutId());
            statement.bindLong(3, value.getPosition());
            if (value.getTitle() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getTitle());
            }
            if (value.getDescription() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getDescription());
            }
            if (value.getImageUrl() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getImageUrl());
            }
            statement.bindLong(7, value.getCaloricEffect());
            statement.bindLong(8, value.getExerciseType());
            if (value.getElapsedTime() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, value.getElapsedTime());
            }
            statement.bindLong(10, value.getRepeatsCount());
            statement.bindLong(11, value.getRestDuration());
            // A missing video writes NULL into all five video columns. A present one always stores
            // width and height as numbers, so even a video with null title, link and files reads
            // back as an object, not as null.
            final VideoEntity _tmp = value.getVideo();
            if (_tmp != null) {
               if (_tmp.getTitle() == null) {
                  statement.bindNull(12);
               } else {
                  statement.bindString(12, _tmp.getTitle());
               }
               if (_tmp.getLink() == null) {
                  statement.bindNull(13);
               } else {
                  statement.bindString(13, _tmp.getLink());
               }
               statement.bindLong(14, _tmp.getWidth());
               statement.bindLong(15, _tmp.getHeight());
               // The whole file list goes into one text column; a null result from the converter
               // is stored as NULL.
               final String _tmp_1 = converter.toJsonFileEntities(_tmp.getFileList());
               if (_tmp_1 == null) {
                  statement.bindNull(16);
               } else {
                  statement.bindString(16, _tmp_1);
               }
            } else {
               statement.bindNull(12);
               statement.bindNull(13);
               statement.bindNull(14);
               statement.bindNull(15);
               statement.bindNull(16);
            }
            // Audio, muscle group and difficulty follow the same pattern: the whole group of
            // columns is NULL when the nested object is absent.
            final AudioEntity _tmp_2 = value.getAudio();
            if (_tmp_2 != null) {
               if (_tmp_2.getTitle() == null) {
                  statement.bindNull(17);
               } else {
                  statement.bindString(17, _tmp_2.getTitle());
               }
               if (_tmp_2.getLink() == null) {
                  statement.bindNull(18);
               } else {
                  statement.bindString(18, _tmp_2.getLink());
               }
            } else {
               statement.bindNull(17);
               statement.bindNull(18);
            }
            final MuscleGroupEntity _tmp_3 = value.getMuscleGroup();
            if (_tmp_3 != null) {
               // The id is bound as a number whenever the group exists, so a group with a null
               // name still reads back as an object carrying that id.
               statement.bindLong(19, _tmp_3.getId());
               if (_tmp_3.getName() == null) {
                  statement.bindNull(20);
               } else {
                  statement.bindString(20, _tmp_3.getName());
               }
            } else {
               statement.bindNull(19);
               statement.bindNull(20);
            }
            final DifficultyEntity _tmp_4 = value.getDifficulty();
            if (_tmp_4 != null) {
               statement.bindLong(21, _tmp_4.getId());
               if (_tmp_4.getName() == null) {
                  statement.bindNull(22);
               } else {
                  statement.bindString(22, _tmp_4.getName());
               }
            } else {
               statement.bindNull(21);
               statement.bindNull(22);
            }
         }
      };
      // Removes every row of the table, with no filter.
      this.deletionAdapter = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            final String _query = "DELETE FROM exercise_table";
            return _query;
         }
      };
   }

   /**
    * Empty list: no converter classes are declared for this store, and the JSON conversion is done
    * through the converter field directly.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void deleteAll() {
      // Room's guard against running this blocking call inside a suspending transaction; it throws
      // instead of proceeding.
      database.assertNotSuspendingTransaction();
      // The statement is taken before the transaction and given back after endTransaction, so it
      // returns to the pool even when the delete throws.
      final SupportSQLiteStatement _stmt = deletionAdapter.acquire();
      database.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         // Only a delete that completes marks the transaction successful; if executeUpdateDelete
         // throws, endTransaction rolls it back.
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         deletionAdapter.release(_stmt);
      }
   }

   @Override
   public void insertAll(List<ExerciseEntity> exerciseList) {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         // All rows go in under one transaction, so if any row fails none of the list is kept. An
         // empty list commits with no change.
         insertionAdapter.insert(exerciseList);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   // Runs the delete and insert of the base method in one transaction.
   @Override
   public void replaceAll(List<ExerciseEntity> exerciseList) {
      // No guard call here because deleteAll and insertAll each run it. Their own transactions
      // nest inside this one, and an exception from either skips setTransactionSuccessful below,
      // so both steps are undone and the table is never left emptied without the new rows.
      database.beginTransaction();
      try {
         super.replaceAll(exerciseList);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public Single<List<ExerciseEntity>> getByWorkoutId(long workoutId) {
      // Rows come back in ascending position order, so list order follows the stored position
      // values; a workout with no rows yields an empty list, not an error.
      final String _sql = "SELECT * FROM exercise_table where workout_id = ? order by position";
      // The statement is acquired and bound once, when this method is called, not once per
      // subscription. Every subscription of the returned Single reruns the same bound query, and
      // the statement goes back to Room's pool only in finalize, when the callable is garbage
      // collected.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, workoutId);
      // createSingle wraps the callable so the query runs on subscription; nothing touches the
      // database before then.
      return RxRoom.createSingle(new Callable<List<ExerciseEntity>>() {

         @Override
         public List<ExerciseEntity> call() throws Exception {
            // The cursor is closed in the finally block whether the mapping succeeds or throws.
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
               // Column indexes are looked up by name once per run; getColumnIndexOrThrow fails
               // the Single if the table lacks any expected column.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
               final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
               final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
               final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
               final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
               final int _cursorIndexOfCaloricEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "caloric_effect");
               final int _cursorIndexOfExerciseType = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_type");
               final int _cursorIndexOfElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_time");
               final int _cursorIndexOfRepeatsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats_counts");
               final int _cursorIndexOfRestDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_duration");
               final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "video_title");
               final int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "video_link");
               final int _cursorIndexOfVideoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "video_width");
               final int _cursorIndexOfVideoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "video_height");
               final int _cursorIndexOfVideoFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "video_files");
               final int _cursorIndexOfAudioTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_title");
               final int _cursorIndexOfAudioLink = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_link");
               final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group_id");
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_group_name");
               final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty_id");
               final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty_name");
               // Sized to the row count so the list does not grow while it fills.
               final List<ExerciseEntity> _result = new ArrayList<ExerciseEntity>(_cursor.getCount());
               while(_cursor.moveToNext()) {
                  final ExerciseEntity _item;
                  final long _tmpId;
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                  final long _tmpWorkoutId;
                  _tmpWorkoutId = _cursor.getLong(_cursorIndexOfWorkoutId);
                  final int _tmpOrder;
                  _tmpOrder = _cursor.getInt(_cursorIndexOfPosition);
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
                  final int _tmpCaloricEffect;
                  _tmpCaloricEffect = _cursor.getInt(_cursorIndexOfCaloricEffect);
                  final int _tmpExerciseType;
                  _tmpExerciseType = _cursor.getInt(_cursorIndexOfExerciseType);
                  final String _tmpElapsedTime;
                  if (_cursor.isNull(_cursorIndexOfElapsedTime)) {
                     _tmpElapsedTime = null;
                  } else {
                     _tmpElapsedTime = _cursor.getString(_cursorIndexOfElapsedTime);
                  }
                  final int _tmpRepeatsCount;
                  _tmpRepeatsCount = _cursor.getInt(_cursorIndexOfRepeatsCount);
                  final int _tmpRestDuration;
                  _tmpRestDuration = _cursor.getInt(_cursorIndexOfRestDuration);
                  final VideoEntity _tmpVideo;
                  // A video object is built only if at least one of its five columns is non-NULL,
                  // and all five NULL means the exercise had no video. Example: title NULL, link
                  // set and width 640 give a VideoEntity with a null title and width 640.
                  if (_cursor.isNull(_cursorIndexOfVideoTitle) && _cursor.isNull(_cursorIndexOfVideoLink) && _cursor.isNull(_cursorIndexOfVideoWidth) && _cursor.isNull(_cursorIndexOfVideoHeight) && _cursor.isNull(_cursorIndexOfVideoFiles)) {
                     _tmpVideo = null;
                  } else {
                     final String _tmpTitle_1;
                     if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
                        _tmpTitle_1 = null;
                     } else {
                        _tmpTitle_1 = _cursor.getString(_cursorIndexOfVideoTitle);
                     }
                     final String _tmpLink;
                     if (_cursor.isNull(_cursorIndexOfVideoLink)) {
                        _tmpLink = null;
                     } else {
                        _tmpLink = _cursor.getString(_cursorIndexOfVideoLink);
                     }
                     final int _tmpWidth;
                     _tmpWidth = _cursor.getInt(_cursorIndexOfVideoWidth);
                     final int _tmpHeight;
                     _tmpHeight = _cursor.getInt(_cursorIndexOfVideoHeight);
                     final String _tmp;
                     if (_cursor.isNull(_cursorIndexOfVideoFiles)) {
                        _tmp = null;
                     } else {
                        _tmp = _cursor.getString(_cursorIndexOfVideoFiles);
                     }
                     final List<VideoFileEntity> _tmpFileList;
                     // The stored JSON text, or null, is turned back into the file list by the
                     // same converter that wrote it.
                     _tmpFileList = converter.fromJsonFileEntities(_tmp);
                     _tmpVideo = new VideoEntity(_tmpTitle_1,_tmpLink,_tmpWidth,_tmpHeight,_tmpFileList);
                  }
                  final AudioEntity _tmpAudio;
                  // Same rule for audio: both columns NULL gives no AudioEntity; otherwise a
                  // missing column becomes a null field.
                  if (_cursor.isNull(_cursorIndexOfAudioTitle) && _cursor.isNull(_cursorIndexOfAudioLink)) {
                     _tmpAudio = null;
                  } else {
                     final String _tmpTitle_2;
                     if (_cursor.isNull(_cursorIndexOfAudioTitle)) {
                        _tmpTitle_2 = null;
                     } else {
                        _tmpTitle_2 = _cursor.getString(_cursorIndexOfAudioTitle);
                     }
                     final String _tmpLink_1;
                     if (_cursor.isNull(_cursorIndexOfAudioLink)) {
                        _tmpLink_1 = null;
                     } else {
                        _tmpLink_1 = _cursor.getString(_cursorIndexOfAudioLink);
                     }
                     _tmpAudio = new AudioEntity(_tmpTitle_2,_tmpLink_1);
                  }
                  final MuscleGroupEntity _tmpMuscleGroup;
                  // A non-NULL value in either muscle group column builds the object; with the id
                  // set and the name NULL, the result carries that id and a null name.
                  if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName)) {
                     _tmpMuscleGroup = null;
                  } else {
                     final int _tmpId_1;
                     _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                     final String _tmpName;
                     if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                     } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                     }
                     _tmpMuscleGroup = new MuscleGroupEntity(_tmpId_1,_tmpName);
                  }
                  final DifficultyEntity _tmpDifficulty;
                  // Difficulty uses the same two-column rule as the muscle group.
                  if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName_1)) {
                     _tmpDifficulty = null;
                  } else {
                     final int _tmpId_2;
                     _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                     final String _tmpName_1;
                     if (_cursor.isNull(_cursorIndexOfName_1)) {
                        _tmpName_1 = null;
                     } else {
                        _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                     }
                     _tmpDifficulty = new DifficultyEntity(_tmpId_2,_tmpName_1);
                  }
                  final int _tmpCaloricEffect_1 = _tmpCaloricEffect;
                  // The constructor takes its arguments in a different order from the table
                  // columns, with the video and audio objects right after the image URL, so the
                  // order matters when fields change.
                  _item = new ExerciseEntity(_tmpId,_tmpWorkoutId,_tmpOrder,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpVideo,_tmpAudio,_tmpCaloricEffect_1,_tmpExerciseType,_tmpElapsedTime,_tmpRepeatsCount,_tmpRestDuration,_tmpMuscleGroup,_tmpDifficulty);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            // Returns the shared query to the pool only when the callable itself is collected.
            _statement.release();
         }
      });
   }
}
