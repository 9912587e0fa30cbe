/*
 * Defines the app's Room database on top of SQLite. createOpenHelper wraps a delegate that
 * creates, drops, opens and validates sixteen tables. createInvalidationTracker lists the same
 * sixteen tables for change observation, and clearAllTables empties them in one transaction. Eight
 * getters each build one DAO around this database on first use and cache it in a volatile field.
 * The table list appears in createAllTables, dropAllTables, onValidateSchema, the invalidation
 * tracker and clearAllTables, so adding or renaming a table means changing all five places, with
 * the CREATE statement agreeing column by column with what onValidateSchema expects.
 */
package com.jalvivo.bettermen.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import dish.dao.DishMenuDao;
import dish.dao.DishMenuRoomDao;
import app.weighthistory2.WeightHistoryDao;
import app.weighthistory2.WeightHistoryDaoImpl;
import app.workout.data.FinishedWorkoutDao;
import app.workout.data.FinishedWorkoutDaoImpl;
import billing.local.BillingDao;
import billing.local.BillingDaoImpl;
import app.workout4.ExerciseDao;
import app.workout4.ExerciseDaoImpl;
import app.workout4.ProgramDao;
import app.workout4.ProgramDaoImpl;
import app.workout4.WorkoutDao;
import app.workout4.WorkoutDaoImpl;
import analytics4.BaseDao;
import analytics4.UserDataDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Concrete database class. It supplies the open helper and invalidation tracker that RoomDatabase
 * asks for, reports type converter and auto-migration needs, and implements the DAO getters that
 * AppDatabase declares. The getter names do not follow the DAO types they return; for example,
 * getPurchaseDao returns the ProgramDao.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of the eight volatile fields below caches one DAO and stays null until its getter first
   * runs. volatile lets a thread that reads the field without taking the lock see a fully built
   * DAO once another thread has stored it. This one holds the UserDataDao returned by getPageDao.
   */
  private volatile UserDataDao _userDataDao;

  /**
   * Holds the DishMenuDao returned by getProfileDao. The object stored is a DishMenuRoomDao.
   */
  private volatile DishMenuDao _dishMenuDao;

  /**
   * Holds the ProgramDao returned by getPurchaseDao, built as a ProgramDaoImpl.
   */
  private volatile ProgramDao _programDao;

  /**
   * Holds the WorkoutDao returned by getEventDao, built as a WorkoutDaoImpl.
   */
  private volatile WorkoutDao _workoutDao;

  /**
   * Holds the ExerciseDao returned by getUserDao, built as an ExerciseDaoImpl.
   */
  private volatile ExerciseDao _exerciseDao;

  /**
   * Holds the FinishedWorkoutDao returned by getSubscriptionDao, built as a
   * FinishedWorkoutDaoImpl.
   */
  private volatile FinishedWorkoutDao _finishedWorkoutDao;

  /**
   * Holds the WeightHistoryDao returned by getNotificationDao, built as a WeightHistoryDaoImpl.
   */
  private volatile WeightHistoryDao _weightHistoryDao;

  /**
   * Holds the BillingDao returned by getSegmentDao, built as a BillingDaoImpl.
   */
  private volatile BillingDao _billingDao;

  /**
   * Builds the helper through which the database file is opened. A RoomOpenHelper wraps the
   * delegate defined inline and becomes the callback of the SupportSQLiteOpenHelper that the
   * configuration's factory creates. As a result, the create, open and migrate events of that
   * helper reach the delegate methods below.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 6. After the delegate come two hash strings; the
    // first is the same literal that createAllTables stores in room_master_table, so the two must
    // be kept identical.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Builds every table of a fresh database, then records the identity hash. Because of IF NOT
      // EXISTS, a statement is skipped instead of failing when its table is already present. Each
      // column's type, NOT NULL flag and key position must match the TableInfo that
      // onValidateSchema expects for it.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Single-column key id. image_url is the only column that may hold NULL, which matches the
        // false not-null flag given to it during validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `program_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image_url` TEXT, `workouts_count` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `color` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Composite key (id, program_id), so the same id may appear once under each program_id.
        // During validation id has key position 1 and program_id has position 2, in the order of
        // the PRIMARY KEY clause.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workout_table` (`id` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image_url` TEXT, `exercise_count` INTEGER NOT NULL, `elapsed_time` TEXT NOT NULL, `caloric_effect` INTEGER NOT NULL, `position` INTEGER NOT NULL, `difficulty_id` INTEGER NOT NULL, `difficulty_name` TEXT NOT NULL, `survey_id` INTEGER NOT NULL, `survey_title` TEXT NOT NULL, `survey_answers` TEXT NOT NULL, PRIMARY KEY(`id`, `program_id`))");
        // Composite key (id, workout_id), across 22 columns. Only image_url, audio_title,
        // audio_link, muscle_group_id and muscle_group_name lack NOT NULL, and these are the five
        // columns given a false not-null flag in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_table` (`id` INTEGER NOT NULL, `workout_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image_url` TEXT, `caloric_effect` INTEGER NOT NULL, `exercise_type` INTEGER NOT NULL, `elapsed_time` TEXT NOT NULL, `repeats_counts` INTEGER NOT NULL, `rest_duration` INTEGER NOT NULL, `video_title` TEXT NOT NULL, `video_link` TEXT NOT NULL, `video_width` INTEGER NOT NULL, `video_height` INTEGER NOT NULL, `video_files` TEXT NOT NULL, `audio_title` TEXT, `audio_link` TEXT, `muscle_group_id` INTEGER, `muscle_group_name` TEXT, `difficulty_id` INTEGER NOT NULL, `difficulty_name` TEXT NOT NULL, PRIMARY KEY(`id`, `workout_id`))");
        // Float-like fields (weight, height, target_weight, initial_weight) use REAL. The columns
        // that may be NULL are activity_statistic_sync_date, physically_activity, problem_areas,
        // goal and place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserProperties` (`id` INTEGER NOT NULL, `weight` REAL NOT NULL, `height` REAL NOT NULL, `target_weight` REAL NOT NULL, `initial_weight` REAL NOT NULL, `menu_type_id` INTEGER NOT NULL, `activity_statistic_sync_date` TEXT, `physically_activity` INTEGER, `problem_areas` TEXT, `isOnboardingFinished` INTEGER NOT NULL, `demo_workout_passed` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `goal` INTEGER, `place` INTEGER, PRIMARY KEY(`id`))");
        // The column names meal_timeid, meal_timedescription, menu_typeid and menu_typedescription
        // have no separator before id or description. Validation expects them spelled exactly this
        // way, so renaming one here alone would break validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Dish` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT, `recipe` TEXT NOT NULL, `ingredients` TEXT NOT NULL, `week` INTEGER NOT NULL, `day` INTEGER NOT NULL, `stored_time` INTEGER NOT NULL, `position` INTEGER NOT NULL, `meal_timeid` INTEGER, `meal_timedescription` TEXT, `menu_typeid` INTEGER, `menu_typedescription` TEXT, PRIMARY KEY(`id`))");
        // Two-column table keyed by id, whose second column weeksCount is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MenuInfo` (`id` INTEGER NOT NULL, `weeksCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id. user_id, auth_key, maximus_id, device_type, created_at and updated_at must
        // be present, and the other columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Device` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `auth_key` TEXT NOT NULL, `app_version` TEXT, `time_zone` TEXT, `hardware_id` TEXT, `adv_id` TEXT, `maximus_id` INTEGER NOT NULL, `device_type` INTEGER NOT NULL, `token` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key covers all three integer columns, so a row is identified by the whole triple.
        // For example, (3, 120, 2) and (3, 120, 3) are separate rows. elapsed_time is outside the
        // key and may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Statistic` (`used_days` INTEGER NOT NULL, `calories_burned` INTEGER NOT NULL, `finished_workouts` INTEGER NOT NULL, `elapsed_time` TEXT, PRIMARY KEY(`used_days`, `calories_burned`, `finished_workouts`))");
        // Keyed by the pair (was_subscribed, is_active), so at most one row exists per combination
        // of the two values. expire may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Subscription` (`was_subscribed` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `expire` INTEGER, PRIMARY KEY(`was_subscribed`, `is_active`))");
        // Keyed by the TEXT column client_id. Every other column may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FacebookUser` (`client_id` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `photo_url` TEXT, `email` TEXT, PRIMARY KEY(`client_id`))");
        // Keyed by an integer id. The first and last names are required, and email may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EmailUser` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT, PRIMARY KEY(`id`))");
        // Keyed by the pair (invited_count, active). expired_at may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GiftSubscription` (`invited_count` INTEGER NOT NULL, `active` INTEGER NOT NULL, `expired_at` INTEGER, PRIMARY KEY(`invited_count`, `active`))");
        // id is NOT NULL but outside the key. The key is (program_id, workout_id), so the table
        // holds at most one row per program and workout pair, and a second row for the same pair
        // conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `finished_workout_table` (`id` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `workout_id` INTEGER NOT NULL, `rate` INTEGER, `duration` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`program_id`, `workout_id`))");
        // id is nullable and outside the key. The TEXT column date is the primary key, so each
        // date has at most one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WeightHistoryEntity` (`id` INTEGER, `date` TEXT NOT NULL, `value` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`date`))");
        // Unique index on date. onValidateSchema expects exactly this index, so dropping or
        // renaming it here would make validation of WeightHistoryEntity fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `date_idx` ON `WeightHistoryEntity` (`date`)");
        // Keyed by a TEXT id. All five columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SkuDetailsEntity` (`id` TEXT NOT NULL, `amount_micros` INTEGER NOT NULL, `currency_code` TEXT NOT NULL, `type` INTEGER NOT NULL, `app_version` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by a TEXT id. order_id, token, time and type are all NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PurchaseEntity` (`id` TEXT NOT NULL, `order_id` TEXT NOT NULL, `token` TEXT NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds the schema identity hash. It is not part of the sixteen entity tables, so
        // dropAllTables, the invalidation tracker and clearAllTables leave it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row, so rerunning this statement
        // overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f062c7a4e526620c2aa38077730d01e')");
      }

      // Drops the sixteen entity tables in the same order they are created, then tells the
      // callbacks about a destructive migration. room_master_table is not dropped, so its row
      // stays until createAllTables replaces it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `program_table`");
        _db.execSQL("DROP TABLE IF EXISTS `workout_table`");
        _db.execSQL("DROP TABLE IF EXISTS `exercise_table`");
        _db.execSQL("DROP TABLE IF EXISTS `UserProperties`");
        _db.execSQL("DROP TABLE IF EXISTS `Dish`");
        _db.execSQL("DROP TABLE IF EXISTS `MenuInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Device`");
        _db.execSQL("DROP TABLE IF EXISTS `Statistic`");
        _db.execSQL("DROP TABLE IF EXISTS `Subscription`");
        _db.execSQL("DROP TABLE IF EXISTS `FacebookUser`");
        _db.execSQL("DROP TABLE IF EXISTS `EmailUser`");
        _db.execSQL("DROP TABLE IF EXISTS `GiftSubscription`");
        _db.execSQL("DROP TABLE IF EXISTS `finished_workout_table`");
        _db.execSQL("DROP TABLE IF EXISTS `WeightHistoryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SkuDetailsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PurchaseEntity`");
        // A null mCallbacks means no callbacks are registered, and nothing is notified. The size is
        // read once before the loop.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Only notifies each registered callback through its onCreate method; no SQL runs here.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      // Runs when a database is opened. It keeps _db on the outer instance, calls
      // internalInitInvalidationTracker, and only then lets the callbacks run.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keep this order: the field is assigned before internalInitInvalidationTracker and before
        // any callback, so code reached from them sees the newly opened _db.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Does nothing once migrations have run.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs before any migration. DBUtil.dropFtsSyncTriggers clears FTS sync triggers from _db.
      // None of the tables built in createAllTables is an FTS virtual table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks an existing file table by table, in creation order. For each table it builds the
      // expected TableInfo from columns, foreign keys and indices, reads the actual TableInfo with
      // TableInfo.read, and compares the two with equals. The first mismatch returns a failed
      // result holding both descriptions, so later tables go unchecked. A failed result makes
      // RoomOpenHelper reject the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, 8 here. Each Column receives the name, type
        // affinity, not-null flag, primary key position and a null default. Position 0 marks a
        // column outside the key, and 1, 2 and so on give its place in the key; here only id has
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsProgramEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsProgramEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProgramEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsProgramEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsProgramEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsProgramEntity.put("workouts_count", new TableInfo.Column("workouts_count", "INTEGER", true, 0, null, 1));
        _columnsProgramEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsProgramEntity.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        _columnsProgramEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        // Empty sets mean this table is expected to carry no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgramEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgramEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgramEntity = new TableInfo("program_table", _columnsProgramEntity, _foreignKeysProgramEntity, _indicesProgramEntity);
        // Reads the real column, key and index layout of program_table from the database being
        // opened.
        final TableInfo _existingProgramEntity = TableInfo.read(_db, "program_table");
        // The message names the table and its entity class, then prints the expected and found
        // descriptions, so a schema change that is missing here shows up as a difference between
        // the two blocks.
        if (! _infoProgramEntity.equals(_existingProgramEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "program_table(com.jalvivo.bettermen.data.db.entity.training.ProgramEntity).\n"
                  + " Expected:\n" + _infoProgramEntity + "\n"
                  + " Found:\n" + _existingProgramEntity);
        }
        // Fifteen columns. id has key position 1 and program_id position 2, matching PRIMARY
        // KEY(`id`, `program_id`). Swapping the two positions would not equal what TableInfo.read
        // reports.
        final HashMap<String, TableInfo.Column> _columnsWorkoutEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsWorkoutEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWorkoutEntity.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 2, null, 1));
        _columnsWorkoutEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsWorkoutEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsWorkoutEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsWorkoutEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsWorkoutEntity.put("exercise_count", new TableInfo.Column("exercise_count", "INTEGER", true, 0, null, 1));
        _columnsWorkoutEntity.put("elapsed_time", new TableInfo.Column("elapsed_time", "TEXT", true, 0, null, 1));
        _columnsWorkoutEntity.put("caloric_effect", new TableInfo.Column("caloric_effect", "INTEGER", true, 0, null, 1));
        _columnsWorkoutEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsWorkoutEntity.put("difficulty_id", new TableInfo.Column("difficulty_id", "INTEGER", true, 0, null, 1));
        _columnsWorkoutEntity.put("difficulty_name", new TableInfo.Column("difficulty_name", "TEXT", true, 0, null, 1));
        _columnsWorkoutEntity.put("survey_id", new TableInfo.Column("survey_id", "INTEGER", true, 0, null, 1));
        _columnsWorkoutEntity.put("survey_title", new TableInfo.Column("survey_title", "TEXT", true, 0, null, 1));
        _columnsWorkoutEntity.put("survey_answers", new TableInfo.Column("survey_answers", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkoutEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkoutEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkoutEntity = new TableInfo("workout_table", _columnsWorkoutEntity, _foreignKeysWorkoutEntity, _indicesWorkoutEntity);
        final TableInfo _existingWorkoutEntity = TableInfo.read(_db, "workout_table");
        if (! _infoWorkoutEntity.equals(_existingWorkoutEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "workout_table(com.jalvivo.bettermen.data.db.entity.training.WorkoutEntity).\n"
                  + " Expected:\n" + _infoWorkoutEntity + "\n"
                  + " Found:\n" + _existingWorkoutEntity);
        }
        // Twenty-two columns with key positions id 1 and workout_id 2. The five nullable columns
        // carry a false not-null flag, and every other column carries true.
        final HashMap<String, TableInfo.Column> _columnsExerciseEntity = new HashMap<String, TableInfo.Column>(22);
        _columnsExerciseEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsExerciseEntity.put("workout_id", new TableInfo.Column("workout_id", "INTEGER", true, 2, null, 1));
        _columnsExerciseEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsExerciseEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsExerciseEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsExerciseEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsExerciseEntity.put("caloric_effect", new TableInfo.Column("caloric_effect", "INTEGER", true, 0, null, 1));
        _columnsExerciseEntity.put("exercise_type", new TableInfo.Column("exercise_type", "INTEGER", true, 0, null, 1));
        _columnsExerciseEntity.put("elapsed_time", new TableInfo.Column("elapsed_time", "TEXT", true, 0, null, 1));
        _columnsExerciseEntity.put("repeats_counts", new TableInfo.Column("repeats_counts", "INTEGER", true, 0, null, 1));
        _columnsExerciseEntity.put("rest_duration", new TableInfo.Column("rest_duration", "INTEGER", true, 0, null, 1));
        _columnsExerciseEntity.put("video_title", new TableInfo.Column("video_title", "TEXT", true, 0, null, 1));
        _columnsExerciseEntity.put("video_link", new TableInfo.Column("video_link", "TEXT", true, 0, null, 1));
        _columnsExerciseEntity.put("video_width", new TableInfo.Column("video_width", "INTEGER", true, 0, null, 1));
        _columnsExerciseEntity.put("video_height", new TableInfo.Column("video_height", "INTEGER", true, 0, null, 1));
        _columnsExerciseEntity.put("video_files", new TableInfo.Column("video_files", "TEXT", true, 0, null, 1));
        _columnsExerciseEntity.put("audio_title", new TableInfo.Column("audio_title", "TEXT", false, 0, null, 1));
        _columnsExerciseEntity.put("audio_link", new TableInfo.Column("audio_link", "TEXT", false, 0, null, 1));
        _columnsExerciseEntity.put("muscle_group_id", new TableInfo.Column("muscle_group_id", "INTEGER", false, 0, null, 1));
        _columnsExerciseEntity.put("muscle_group_name", new TableInfo.Column("muscle_group_name", "TEXT", false, 0, null, 1));
        _columnsExerciseEntity.put("difficulty_id", new TableInfo.Column("difficulty_id", "INTEGER", true, 0, null, 1));
        _columnsExerciseEntity.put("difficulty_name", new TableInfo.Column("difficulty_name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseEntity = new TableInfo("exercise_table", _columnsExerciseEntity, _foreignKeysExerciseEntity, _indicesExerciseEntity);
        final TableInfo _existingExerciseEntity = TableInfo.read(_db, "exercise_table");
        if (! _infoExerciseEntity.equals(_existingExerciseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "exercise_table(com.jalvivo.bettermen.data.db.entity.training.ExerciseEntity).\n"
                  + " Expected:\n" + _infoExerciseEntity + "\n"
                  + " Found:\n" + _existingExerciseEntity);
        }
        // Fourteen columns. The REAL columns and the five nullable ones must match the CREATE
        // statement for UserProperties exactly.
        final HashMap<String, TableInfo.Column> _columnsUserPropertiesEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsUserPropertiesEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserPropertiesEntity.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
        _columnsUserPropertiesEntity.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
        _columnsUserPropertiesEntity.put("target_weight", new TableInfo.Column("target_weight", "REAL", true, 0, null, 1));
        _columnsUserPropertiesEntity.put("initial_weight", new TableInfo.Column("initial_weight", "REAL", true, 0, null, 1));
        _columnsUserPropertiesEntity.put("menu_type_id", new TableInfo.Column("menu_type_id", "INTEGER", true, 0, null, 1));
        _columnsUserPropertiesEntity.put("activity_statistic_sync_date", new TableInfo.Column("activity_statistic_sync_date", "TEXT", false, 0, null, 1));
        _columnsUserPropertiesEntity.put("physically_activity", new TableInfo.Column("physically_activity", "INTEGER", false, 0, null, 1));
        _columnsUserPropertiesEntity.put("problem_areas", new TableInfo.Column("problem_areas", "TEXT", false, 0, null, 1));
        _columnsUserPropertiesEntity.put("isOnboardingFinished", new TableInfo.Column("isOnboardingFinished", "INTEGER", true, 0, null, 1));
        _columnsUserPropertiesEntity.put("demo_workout_passed", new TableInfo.Column("demo_workout_passed", "INTEGER", true, 0, null, 1));
        _columnsUserPropertiesEntity.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        _columnsUserPropertiesEntity.put("goal", new TableInfo.Column("goal", "INTEGER", false, 0, null, 1));
        _columnsUserPropertiesEntity.put("place", new TableInfo.Column("place", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPropertiesEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPropertiesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPropertiesEntity = new TableInfo("UserProperties", _columnsUserPropertiesEntity, _foreignKeysUserPropertiesEntity, _indicesUserPropertiesEntity);
        final TableInfo _existingUserPropertiesEntity = TableInfo.read(_db, "UserProperties");
        if (! _infoUserPropertiesEntity.equals(_existingUserPropertiesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserProperties(com.jalvivo.bettermen.data.db.entity.user.UserPropertiesEntity).\n"
                  + " Expected:\n" + _infoUserPropertiesEntity + "\n"
                  + " Found:\n" + _existingUserPropertiesEntity);
        }
        // Thirteen columns keyed by id alone. The four meal and menu columns are the only ones
        // with a false not-null flag.
        final HashMap<String, TableInfo.Column> _columnsDishEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsDishEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDishEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDishEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsDishEntity.put("recipe", new TableInfo.Column("recipe", "TEXT", true, 0, null, 1));
        _columnsDishEntity.put("ingredients", new TableInfo.Column("ingredients", "TEXT", true, 0, null, 1));
        _columnsDishEntity.put("week", new TableInfo.Column("week", "INTEGER", true, 0, null, 1));
        _columnsDishEntity.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
        _columnsDishEntity.put("stored_time", new TableInfo.Column("stored_time", "INTEGER", true, 0, null, 1));
        _columnsDishEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsDishEntity.put("meal_timeid", new TableInfo.Column("meal_timeid", "INTEGER", false, 0, null, 1));
        _columnsDishEntity.put("meal_timedescription", new TableInfo.Column("meal_timedescription", "TEXT", false, 0, null, 1));
        _columnsDishEntity.put("menu_typeid", new TableInfo.Column("menu_typeid", "INTEGER", false, 0, null, 1));
        _columnsDishEntity.put("menu_typedescription", new TableInfo.Column("menu_typedescription", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDishEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDishEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDishEntity = new TableInfo("Dish", _columnsDishEntity, _foreignKeysDishEntity, _indicesDishEntity);
        final TableInfo _existingDishEntity = TableInfo.read(_db, "Dish");
        if (! _infoDishEntity.equals(_existingDishEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "Dish(com.jalvivo.bettermen.data.db.entity.food.DishEntity).\n"
                  + " Expected:\n" + _infoDishEntity + "\n"
                  + " Found:\n" + _existingDishEntity);
        }
        // Two columns, with id as key position 1.
        final HashMap<String, TableInfo.Column> _columnsMenuInfoEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsMenuInfoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMenuInfoEntity.put("weeksCount", new TableInfo.Column("weeksCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuInfoEntity = new TableInfo("MenuInfo", _columnsMenuInfoEntity, _foreignKeysMenuInfoEntity, _indicesMenuInfoEntity);
        final TableInfo _existingMenuInfoEntity = TableInfo.read(_db, "MenuInfo");
        if (! _infoMenuInfoEntity.equals(_existingMenuInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MenuInfo(com.jalvivo.bettermen.data.db.entity.food.MenuInfoEntity).\n"
                  + " Expected:\n" + _infoMenuInfoEntity + "\n"
                  + " Found:\n" + _existingMenuInfoEntity);
        }
        // Twelve columns keyed by id. The nullable set here is app_version, time_zone,
        // hardware_id, adv_id and token.
        final HashMap<String, TableInfo.Column> _columnsDeviceEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsDeviceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDeviceEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsDeviceEntity.put("auth_key", new TableInfo.Column("auth_key", "TEXT", true, 0, null, 1));
        _columnsDeviceEntity.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0, null, 1));
        _columnsDeviceEntity.put("time_zone", new TableInfo.Column("time_zone", "TEXT", false, 0, null, 1));
        _columnsDeviceEntity.put("hardware_id", new TableInfo.Column("hardware_id", "TEXT", false, 0, null, 1));
        _columnsDeviceEntity.put("adv_id", new TableInfo.Column("adv_id", "TEXT", false, 0, null, 1));
        _columnsDeviceEntity.put("maximus_id", new TableInfo.Column("maximus_id", "INTEGER", true, 0, null, 1));
        _columnsDeviceEntity.put("device_type", new TableInfo.Column("device_type", "INTEGER", true, 0, null, 1));
        _columnsDeviceEntity.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        _columnsDeviceEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsDeviceEntity.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceEntity = new TableInfo("Device", _columnsDeviceEntity, _foreignKeysDeviceEntity, _indicesDeviceEntity);
        final TableInfo _existingDeviceEntity = TableInfo.read(_db, "Device");
        if (! _infoDeviceEntity.equals(_existingDeviceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "Device(com.jalvivo.bettermen.data.db.entity.user.DeviceEntity).\n"
                  + " Expected:\n" + _infoDeviceEntity + "\n"
                  + " Found:\n" + _existingDeviceEntity);
        }
        // Positions 1, 2 and 3 give used_days, calories_burned and finished_workouts their order
        // in the composite key. elapsed_time has position 0.
        final HashMap<String, TableInfo.Column> _columnsStatisticEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsStatisticEntity.put("used_days", new TableInfo.Column("used_days", "INTEGER", true, 1, null, 1));
        _columnsStatisticEntity.put("calories_burned", new TableInfo.Column("calories_burned", "INTEGER", true, 2, null, 1));
        _columnsStatisticEntity.put("finished_workouts", new TableInfo.Column("finished_workouts", "INTEGER", true, 3, null, 1));
        _columnsStatisticEntity.put("elapsed_time", new TableInfo.Column("elapsed_time", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatisticEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatisticEntity = new TableInfo("Statistic", _columnsStatisticEntity, _foreignKeysStatisticEntity, _indicesStatisticEntity);
        final TableInfo _existingStatisticEntity = TableInfo.read(_db, "Statistic");
        if (! _infoStatisticEntity.equals(_existingStatisticEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "Statistic(com.jalvivo.bettermen.data.db.entity.user.StatisticEntity).\n"
                  + " Expected:\n" + _infoStatisticEntity + "\n"
                  + " Found:\n" + _existingStatisticEntity);
        }
        // Two key columns at positions 1 and 2, plus a nullable expire.
        final HashMap<String, TableInfo.Column> _columnsSubscriptionEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsSubscriptionEntity.put("was_subscribed", new TableInfo.Column("was_subscribed", "INTEGER", true, 1, null, 1));
        _columnsSubscriptionEntity.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 2, null, 1));
        _columnsSubscriptionEntity.put("expire", new TableInfo.Column("expire", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscriptionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscriptionEntity = new TableInfo("Subscription", _columnsSubscriptionEntity, _foreignKeysSubscriptionEntity, _indicesSubscriptionEntity);
        final TableInfo _existingSubscriptionEntity = TableInfo.read(_db, "Subscription");
        if (! _infoSubscriptionEntity.equals(_existingSubscriptionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "Subscription(com.jalvivo.bettermen.data.db.entity.user.SubscriptionEntity).\n"
                  + " Expected:\n" + _infoSubscriptionEntity + "\n"
                  + " Found:\n" + _existingSubscriptionEntity);
        }
        // The key column client_id has TEXT affinity. The four other columns have a false not-null
        // flag.
        final HashMap<String, TableInfo.Column> _columnsFacebookUserEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsFacebookUserEntity.put("client_id", new TableInfo.Column("client_id", "TEXT", true, 1, null, 1));
        _columnsFacebookUserEntity.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
        _columnsFacebookUserEntity.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
        _columnsFacebookUserEntity.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, 1));
        _columnsFacebookUserEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFacebookUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFacebookUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFacebookUserEntity = new TableInfo("FacebookUser", _columnsFacebookUserEntity, _foreignKeysFacebookUserEntity, _indicesFacebookUserEntity);
        final TableInfo _existingFacebookUserEntity = TableInfo.read(_db, "FacebookUser");
        if (! _infoFacebookUserEntity.equals(_existingFacebookUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FacebookUser(com.jalvivo.bettermen.data.db.entity.user.FacebookUserEntity).\n"
                  + " Expected:\n" + _infoFacebookUserEntity + "\n"
                  + " Found:\n" + _existingFacebookUserEntity);
        }
        // Four columns keyed by id. Only email may be NULL.
        final HashMap<String, TableInfo.Column> _columnsEmailUserEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsEmailUserEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEmailUserEntity.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
        _columnsEmailUserEntity.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
        _columnsEmailUserEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmailUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmailUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmailUserEntity = new TableInfo("EmailUser", _columnsEmailUserEntity, _foreignKeysEmailUserEntity, _indicesEmailUserEntity);
        final TableInfo _existingEmailUserEntity = TableInfo.read(_db, "EmailUser");
        if (! _infoEmailUserEntity.equals(_existingEmailUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "EmailUser(com.jalvivo.bettermen.data.db.entity.user.EmailUserEntity).\n"
                  + " Expected:\n" + _infoEmailUserEntity + "\n"
                  + " Found:\n" + _existingEmailUserEntity);
        }
        // invited_count and active form the key at positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsGiftSubscriptionEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsGiftSubscriptionEntity.put("invited_count", new TableInfo.Column("invited_count", "INTEGER", true, 1, null, 1));
        _columnsGiftSubscriptionEntity.put("active", new TableInfo.Column("active", "INTEGER", true, 2, null, 1));
        _columnsGiftSubscriptionEntity.put("expired_at", new TableInfo.Column("expired_at", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGiftSubscriptionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGiftSubscriptionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGiftSubscriptionEntity = new TableInfo("GiftSubscription", _columnsGiftSubscriptionEntity, _foreignKeysGiftSubscriptionEntity, _indicesGiftSubscriptionEntity);
        final TableInfo _existingGiftSubscriptionEntity = TableInfo.read(_db, "GiftSubscription");
        if (! _infoGiftSubscriptionEntity.equals(_existingGiftSubscriptionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GiftSubscription(com.jalvivo.bettermen.data.db.entity.user.GiftSubscriptionEntity).\n"
                  + " Expected:\n" + _infoGiftSubscriptionEntity + "\n"
                  + " Found:\n" + _existingGiftSubscriptionEntity);
        }
        // id is NOT NULL yet has key position 0, because the key is program_id at position 1 and
        // workout_id at position 2.
        final HashMap<String, TableInfo.Column> _columnsFinishedWorkoutEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsFinishedWorkoutEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsFinishedWorkoutEntity.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 1, null, 1));
        _columnsFinishedWorkoutEntity.put("workout_id", new TableInfo.Column("workout_id", "INTEGER", true, 2, null, 1));
        _columnsFinishedWorkoutEntity.put("rate", new TableInfo.Column("rate", "INTEGER", false, 0, null, 1));
        _columnsFinishedWorkoutEntity.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
        _columnsFinishedWorkoutEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFinishedWorkoutEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFinishedWorkoutEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFinishedWorkoutEntity = new TableInfo("finished_workout_table", _columnsFinishedWorkoutEntity, _foreignKeysFinishedWorkoutEntity, _indicesFinishedWorkoutEntity);
        final TableInfo _existingFinishedWorkoutEntity = TableInfo.read(_db, "finished_workout_table");
        if (! _infoFinishedWorkoutEntity.equals(_existingFinishedWorkoutEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "finished_workout_table(com.jalvivo.bettermen.data.db.entity.progress.FinishedWorkoutEntity).\n"
                  + " Expected:\n" + _infoFinishedWorkoutEntity + "\n"
                  + " Found:\n" + _existingFinishedWorkoutEntity);
        }
        // id has a false not-null flag and position 0. date is the only key column, at position 1.
        final HashMap<String, TableInfo.Column> _columnsWeightHistoryEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsWeightHistoryEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
        _columnsWeightHistoryEntity.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
        _columnsWeightHistoryEntity.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        _columnsWeightHistoryEntity.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeightHistoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        // The only table in this method with an expected index. The Index arguments give the name
        // date_idx, unique set to true, the single column date and ascending order. This matches
        // the CREATE UNIQUE INDEX statement, whose order defaults to ascending in SQLite.
        final HashSet<TableInfo.Index> _indicesWeightHistoryEntity = new HashSet<TableInfo.Index>(1);
        _indicesWeightHistoryEntity.add(new TableInfo.Index("date_idx", true, Arrays.asList("date"), Arrays.asList("ASC")));
        final TableInfo _infoWeightHistoryEntity = new TableInfo("WeightHistoryEntity", _columnsWeightHistoryEntity, _foreignKeysWeightHistoryEntity, _indicesWeightHistoryEntity);
        final TableInfo _existingWeightHistoryEntity = TableInfo.read(_db, "WeightHistoryEntity");
        if (! _infoWeightHistoryEntity.equals(_existingWeightHistoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WeightHistoryEntity(com.jalvivo.bettermen.data.db.entity.history.WeightHistoryEntity).\n"
                  + " Expected:\n" + _infoWeightHistoryEntity + "\n"
                  + " Found:\n" + _existingWeightHistoryEntity);
        }
        // Five columns keyed by the TEXT id, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSkuDetailsEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsSkuDetailsEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSkuDetailsEntity.put("amount_micros", new TableInfo.Column("amount_micros", "INTEGER", true, 0, null, 1));
        _columnsSkuDetailsEntity.put("currency_code", new TableInfo.Column("currency_code", "TEXT", true, 0, null, 1));
        _columnsSkuDetailsEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsSkuDetailsEntity.put("app_version", new TableInfo.Column("app_version", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkuDetailsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkuDetailsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkuDetailsEntity = new TableInfo("SkuDetailsEntity", _columnsSkuDetailsEntity, _foreignKeysSkuDetailsEntity, _indicesSkuDetailsEntity);
        final TableInfo _existingSkuDetailsEntity = TableInfo.read(_db, "SkuDetailsEntity");
        if (! _infoSkuDetailsEntity.equals(_existingSkuDetailsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SkuDetailsEntity(com.jalvivo.bettermen.data.db.entity.purchases.SkuDetailsEntity).\n"
                  + " Expected:\n" + _infoSkuDetailsEntity + "\n"
                  + " Found:\n" + _existingSkuDetailsEntity);
        }
        // Five columns keyed by the TEXT id, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPurchaseEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsPurchaseEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPurchaseEntity.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 0, null, 1));
        _columnsPurchaseEntity.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
        _columnsPurchaseEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsPurchaseEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchaseEntity = new TableInfo("PurchaseEntity", _columnsPurchaseEntity, _foreignKeysPurchaseEntity, _indicesPurchaseEntity);
        final TableInfo _existingPurchaseEntity = TableInfo.read(_db, "PurchaseEntity");
        if (! _infoPurchaseEntity.equals(_existingPurchaseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PurchaseEntity(com.jalvivo.bettermen.data.db.entity.purchases.PurchaseEntity).\n"
                  + " Expected:\n" + _infoPurchaseEntity + "\n"
                  + " Found:\n" + _existingPurchaseEntity);
        }
        // Reached only after all sixteen tables have matched. A valid result carries a null
        // message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5f062c7a4e526620c2aa38077730d01e", "525fc03bd3f50ca68197a97e75ebd5d3");
    // Passes the configuration's context and database name to the helper, together with the
    // RoomOpenHelper as its callback, which routes create, open and migrate events to the
    // delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory in the configuration decides which SupportSQLiteOpenHelper implementation is
    // used. This method returns that helper unchanged.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that records writes to tables so observers can be told about changes. Only
   * tables listed in the call can be observed.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table has an FTS shadow table, and no database view depends on
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same sixteen entity tables, in the same order as createAllTables.
    // room_master_table is left out.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "program_table","workout_table","exercise_table","UserProperties","Dish","MenuInfo","Device","Statistic","Subscription","FacebookUser","EmailUser","GiftSubscription","finished_workout_table","WeightHistoryEntity","SkuDetailsEntity","PurchaseEntity");
  }

  /**
   * Deletes every row of the sixteen tables while keeping their structure. The deletes run in one
   * transaction, and the file is then checkpointed and vacuumed.
   */
  @Override
  public void clearAllTables() {
    // Checks that the caller is not on the main thread before any database work begins.
    super.assertNotMainThread();
    // Opens or reuses the writable database. The same handle is used for the deletes, the
    // checkpoint and VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The statements from super.beginTransaction() to super.setTransactionSuccessful() are
    // inside try, so the finally block runs even if a delete throws.
    try {
      // Opens the transaction through the RoomDatabase methods, so its bookkeeping sees the batch
      // of deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `program_table`");
      _db.execSQL("DELETE FROM `workout_table`");
      _db.execSQL("DELETE FROM `exercise_table`");
      _db.execSQL("DELETE FROM `UserProperties`");
      _db.execSQL("DELETE FROM `Dish`");
      _db.execSQL("DELETE FROM `MenuInfo`");
      _db.execSQL("DELETE FROM `Device`");
      _db.execSQL("DELETE FROM `Statistic`");
      _db.execSQL("DELETE FROM `Subscription`");
      _db.execSQL("DELETE FROM `FacebookUser`");
      _db.execSQL("DELETE FROM `EmailUser`");
      _db.execSQL("DELETE FROM `GiftSubscription`");
      _db.execSQL("DELETE FROM `finished_workout_table`");
      _db.execSQL("DELETE FROM `WeightHistoryEntity`");
      _db.execSQL("DELETE FROM `SkuDetailsEntity`");
      _db.execSQL("DELETE FROM `PurchaseEntity`");
      // Marked successful only after all sixteen deletes. If any delete throws, this line is
      // skipped, and endTransaction rolls back every delete made so far.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or not, so the transaction is always closed before the
      // checkpoint.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction. When an outer transaction is still open on
      // this handle, the vacuum is skipped, and only the deletes and the checkpoint take place.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO type to the converter classes it requires. The map has eight entries, one per
   * cached DAO field. Each value comes from a static method on the matching implementation class.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _dependenciesMap = new HashMap<Class<?>, List<Class<?>>>();
    _dependenciesMap.put(ProgramDao.class, ProgramDaoImpl.getRequiredConverters());
    _dependenciesMap.put(WorkoutDao.class, WorkoutDaoImpl.getRequiredConverters());
    _dependenciesMap.put(ExerciseDao.class, ExerciseDaoImpl.getRequiredConverters());
    // The key here is BaseDao.class, not UserDataDao.class, and its list comes from
    // UserDataDao.requiredConverters().
    _dependenciesMap.put(BaseDao.class, UserDataDao.requiredConverters());
    // This entry and the UserDataDao one above have implementation classes not named after their
    // DAO type plus Impl.
    _dependenciesMap.put(DishMenuDao.class, DishMenuRoomDao.getRequiredClasses());
    // The remaining entries use each Impl class's getRequiredConverters method for its own DAO
    // type.
    _dependenciesMap.put(FinishedWorkoutDao.class, FinishedWorkoutDaoImpl.getRequiredConverters());
    _dependenciesMap.put(WeightHistoryDao.class, WeightHistoryDaoImpl.getRequiredConverters());
    _dependenciesMap.put(BillingDao.class, BillingDaoImpl.getRequiredConverters());
    return _dependenciesMap;
  }

  /**
   * No automatic migrations are declared, so the list is empty whatever specs the map holds.
   * Moving from an older schema version relies on migrations supplied elsewhere.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Returns a new empty set because no automatic migration needs a spec class.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns the single UserDataDao for this database and creates it on first use. The first
   * check runs without a lock so later calls do not synchronize.
   */
  @Override
  public UserDataDao getPageDao() {
    if (_userDataDao != null) {
      return _userDataDao;
    } else {
      synchronized(this) {
        // The null check is repeated inside the lock. Another thread may have built the DAO
        // between the unlocked read and acquiring the lock, and without this check two DAO objects
        // could be made, with the later one overwriting the first.
        if(_userDataDao == null) {
          _userDataDao = new UserDataDao(this);
        }
        return _userDataDao;
      }
    }
  }

  /**
   * Returns the cached DishMenuDao. On first use it is built as a DishMenuRoomDao around this
   * database. All eight getters lock on this same database object, so building one DAO briefly
   * blocks first-time creation of the others.
   */
  @Override
  public DishMenuDao getProfileDao() {
    if (_dishMenuDao != null) {
      return _dishMenuDao;
    } else {
      synchronized(this) {
        if(_dishMenuDao == null) {
          _dishMenuDao = new DishMenuRoomDao(this);
        }
        return _dishMenuDao;
      }
    }
  }

  /**
   * Returns the ProgramDao, built once as a ProgramDaoImpl. After the first call, every call
   * returns from the unlocked check without synchronizing.
   */
  @Override
  public ProgramDao getPurchaseDao() {
    if (_programDao != null) {
      return _programDao;
    } else {
      synchronized(this) {
        if(_programDao == null) {
          _programDao = new ProgramDaoImpl(this);
        }
        return _programDao;
      }
    }
  }

  /**
   * Returns the WorkoutDao, built once as a WorkoutDaoImpl with the same locked double check.
   */
  @Override
  public WorkoutDao getEventDao() {
    if (_workoutDao != null) {
      return _workoutDao;
    } else {
      synchronized(this) {
        if(_workoutDao == null) {
          _workoutDao = new WorkoutDaoImpl(this);
        }
        return _workoutDao;
      }
    }
  }

  /**
   * Returns the ExerciseDao, built once as an ExerciseDaoImpl. Every call after the first receives
   * the same instance.
   */
  @Override
  public ExerciseDao getUserDao() {
    if (_exerciseDao != null) {
      return _exerciseDao;
    } else {
      synchronized(this) {
        if(_exerciseDao == null) {
          _exerciseDao = new ExerciseDaoImpl(this);
        }
        return _exerciseDao;
      }
    }
  }

  /**
   * Returns the FinishedWorkoutDao, built once as a FinishedWorkoutDaoImpl around this database.
   */
  @Override
  public FinishedWorkoutDao getSubscriptionDao() {
    if (_finishedWorkoutDao != null) {
      return _finishedWorkoutDao;
    } else {
      synchronized(this) {
        if(_finishedWorkoutDao == null) {
          _finishedWorkoutDao = new FinishedWorkoutDaoImpl(this);
        }
        return _finishedWorkoutDao;
      }
    }
  }

  /**
   * Returns the WeightHistoryDao, built once as a WeightHistoryDaoImpl. The volatile field makes
   * the stored instance visible to readers that skip the lock.
   */
  @Override
  public WeightHistoryDao getNotificationDao() {
    if (_weightHistoryDao != null) {
      return _weightHistoryDao;
    } else {
      synchronized(this) {
        if(_weightHistoryDao == null) {
          _weightHistoryDao = new WeightHistoryDaoImpl(this);
        }
        return _weightHistoryDao;
      }
    }
  }

  /**
   * Returns the BillingDao, built once as a BillingDaoImpl. This is the last of the eight cached
   * DAOs, and it follows the same check, lock and recheck order as the others.
   */
  @Override
  public BillingDao getSegmentDao() {
    if (_billingDao != null) {
      return _billingDao;
    } else {
      synchronized(this) {
        if(_billingDao == null) {
          _billingDao = new BillingDaoImpl(this);
        }
        return _billingDao;
      }
    }
  }
}
