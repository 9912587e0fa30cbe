/*
 * Creates the database file at the current schema through Room, then reopens the same file with
 * plain SQLiteDatabase and reshapes it into the version 1 layout: the billing tables are dropped,
 * the user tables are rebuilt with their old columns, rows are seeded and user_version is set to
 * 1. Opening it again through Room runs the five migrations from 1 up to 6, and the checks read
 * the seeded rows back through the DAOs. The last step checks that clearAllTables leaves no data
 * behind.
 */
package com.jalvivo.bettermen.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import app.database.migrations.BillingTablesMigration2To3;
import app.database.migrations.EmailColumnMigration3To4;
import app.database.migrations.TableRebuildMigration5To6;
import app.database.migrations.UserPropertiesGoalPlaceMigration4To5;
import app.database.migrations.WorkoutTableMigration1To2;
import app.workout.SurveyAnswerEntity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A version 1 file on disk goes through the five migrations to schema 6 and keeps its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class AppDatabaseMigrationTest {

    /**
     * Both opens use the file name bettermen_db, so the second one finds the rewritten file. Room
     * chooses the migration chain from the file's stored version, so any step missing from this
     * list would stop it from finding a path from 1 to 6.
     */
    private static AppDatabase open(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "bettermen_db").allowMainThreadQueries()
                .addMigrations(new WorkoutTableMigration1To2(), new BillingTablesMigration2To3(), new EmailColumnMigration3To4(),
                        new UserPropertiesGoalPlaceMigration4To5(), new TableRebuildMigration5To6()).build();
    }

    @Test public void migratesVersionOneToSix() {
        Context context = RuntimeEnvironment.getApplication();
        AppDatabase fresh = open(context);
        // Building the database does not open it; asking for the writable database makes Room
        // create the file and tables now.
        fresh.getOpenHelper().getWritableDatabase();
        // Closed so that the raw SQLite handle below is the only connection to the file while it
        // is being rewritten.
        fresh.close();
        // Turn the new file back into version 1: no billing tables, no email, goal or place columns.
        SQLiteDatabase old = SQLiteDatabase.openDatabase(context.getDatabasePath("bettermen_db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        old.execSQL("DROP TABLE SkuDetailsEntity");
        old.execSQL("DROP TABLE PurchaseEntity");
        old.execSQL("DROP TABLE FacebookUser");
        old.execSQL("CREATE TABLE FacebookUser (`client_id` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `photo_url` TEXT, PRIMARY KEY(`client_id`))");
        old.execSQL("DROP TABLE EmailUser");
        old.execSQL("CREATE TABLE EmailUser (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        old.execSQL("DROP TABLE UserProperties");
        old.execSQL("CREATE TABLE UserProperties (`id` INTEGER NOT NULL, `weight` REAL NOT NULL, `height` REAL NOT NULL, `target_weight` REAL NOT NULL, `initial_weight` REAL NOT NULL, `menu_type_id` INTEGER NOT NULL, `activity_statistic_sync_date` TEXT, `physically_activity` INTEGER, `problem_areas` TEXT, `isOnboardingFinished` INTEGER NOT NULL, `demo_workout_passed` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Values in column order: id 1, weight 80, height 180, target 75, initial 85, menu type 2,
        // no sync date, no activity, problem areas [1], onboarding finished 1, demo not passed 0,
        // updated_at 5.
        old.execSQL("INSERT INTO UserProperties VALUES (1, 80, 180, 75, 85, 2, NULL, NULL, '[1]', 1, 0, 5)");
        old.execSQL("INSERT INTO EmailUser VALUES (2, 'A', 'B')");
        // workout_table is not rebuilt here, so these positional VALUES must match the column
        // order Room created. The first two values are the workout id 8 and its program 1.
        old.execSQL("INSERT INTO workout_table VALUES (8, 1, 0, 'W', 'd', NULL, 3, '10:00', 90, 0, 1, 'easy', 5, 'How?', '[{\"a\":1,\"b\":\"fine\"}]')");
        old.execSQL("INSERT INTO workout_table VALUES (8, 2, 0, 'W', 'd', NULL, 3, '10:00', 90, 0, 1, 'easy', 5, 'How?', '[{\"a\":2,\"b\":\"hard\"}]')"); // the same workout id in another program
        // Its second value, 4, is the weeks count read back after the migration.
        old.execSQL("INSERT INTO MenuInfo VALUES (0, 4)");
        // Writes SQLite's user_version, which Room reads on the next open to decide that all five
        // migrations must run.
        old.setVersion(1);
        old.close();

        AppDatabase db = open(context);
        // Each program's workout 8 keeps its own answers under the renamed keys.
        assertEquals(Arrays.asList(new SurveyAnswerEntity(1, "fine")), db.getEventDao().getByProgramId(1).blockingGet().get(0).getSurvey().getAnswerList());
        assertEquals(Arrays.asList(new SurveyAnswerEntity(2, "hard")), db.getEventDao().getByProgramId(2).blockingGet().get(0).getSurvey().getAnswerList());
        // The migrations add the email and goal columns, and existing rows get null in them.
        assertNull(db.getPageDao().getUserLocation().getEmail());
        assertNull(db.getPageDao().getUserProperties().getGoal());
        assertEquals(Integer.valueOf(4), db.getProfileDao().getWeeksCount());
        // Logout empties every table but keeps the schema.
        db.clearAllTables();
        // With MenuInfo empty, the weeks count query returns null rather than 0.
        assertNull(db.getProfileDao().getWeeksCount());
        db.close();
    }
}
