/*
 * Room migration from 1 to 2 that rebuilds workout_table and renames JSON keys inside its
 * survey_answers column. migrate delegates to migrateWorkoutTable. That method renames the table,
 * recreates it with a composite primary key of id and program_id, and copies all rows. It then
 * walks the old copy row by row, writes the rewritten answers into the new table, and drops the
 * old copy last.
 */
package app.database.migrations;

import android.database.Cursor;
import android.database.DatabaseUtils;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WorkoutTableMigration1To2 extends Migration {
    public WorkoutTableMigration1To2() {
        super(1, 2);
    }

    private final void migrateWorkoutTable(SupportSQLiteDatabase supportDatabase) {
        // The old copy has to stay until the end because the cursor below reads from it.
        String oldTableName = "workout_table" + "_old";
        supportDatabase.execSQL("ALTER TABLE workout_table RENAME TO " + oldTableName + ";");
        supportDatabase.execSQL("CREATE TABLE workout_table (`id` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image_url` TEXT, `exercise_count` INTEGER NOT NULL, `elapsed_time` TEXT NOT NULL, `caloric_effect` INTEGER NOT NULL, `position` INTEGER NOT NULL, `difficulty_id` INTEGER NOT NULL, `difficulty_name` TEXT NOT NULL, `survey_id` INTEGER NOT NULL, `survey_title` TEXT NOT NULL, `survey_answers` TEXT NOT NULL, PRIMARY KEY(`id`, `program_id`));");
        // The copy is positional, so the new definition keeps the old column order.
        supportDatabase.execSQL("INSERT INTO workout_table SELECT * FROM " + oldTableName + ";");
        // Column indexes follow this select list: 0 is id, 1 is survey_answers, 2 is program_id.
        Cursor query = supportDatabase.query("SELECT id, survey_answers, program_id from " + oldTableName);
        // With no rows the cursor already reports after-last, so the loop body is skipped.
        query.moveToFirst();
        while (!query.isAfterLast()) {
            long id = query.getLong(0);
            long programId = query.getLong(2);
            String string = query.getString(1);
            // Throws if a stored answers value is null, which aborts the migration.
            Intrinsics.checkNotNullExpressionValue(string, "answer");
            // Rename the short answer keys to their full names.
            String updatedAnswers = StringsKt.replace(StringsKt.replace(string, "\"a\"", "\"id\"", false), "\"b\"", "\"title\"", false);
            // Advancing before the update is harmless because the cursor reads the old table, and
            // the update only changes the new one.
            query.moveToNext();
            // For example, stored text {"a":3,"b":"Yes"} is written back as
            // {"id":3,"title":"Yes"}; both id and program_id are matched because together they
            // form the primary key.
            supportDatabase.execSQL("UPDATE workout_table SET survey_answers = " + DatabaseUtils.sqlEscapeString(updatedAnswers) + " WHERE id = " + id + " AND program_id = ?", new Object[]{programId});
        }
        // The cursor is closed before its source table is dropped.
        query.close();
        supportDatabase.execSQL("DROP TABLE " + oldTableName + ";");
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportDatabase) {
        Intrinsics.checkNotNullParameter(supportDatabase, "database");
        migrateWorkoutTable(supportDatabase);
    }
}
