/*
 * Room migration from 5 to 6 that rebuilds the UserProperties, Dish and MenuInfo tables with
 * explicit schemas and keeps their rows. Each table goes through the same four steps in order:
 * rename the old table, create the new one under the original name, copy every row, then drop the
 * renamed copy.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class TableRebuildMigration5To6 extends Migration {
    public TableRebuildMigration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportDatabase) {
        Intrinsics.checkNotNullParameter(supportDatabase, "database");
        // Renaming first frees the original name for the new definition, and the old rows stay
        // readable under the Old name until the drop.
        supportDatabase.execSQL("ALTER TABLE UserProperties RENAME TO UserPropertiesOld");
        // goal and place come last in the column list, where the 4 to 5 migration appended them,
        // so the positional copy lines them up.
        supportDatabase.execSQL("CREATE TABLE UserProperties (`id` INTEGER NOT NULL, `weight` REAL NOT NULL, `height` REAL NOT NULL, `target_weight` REAL NOT NULL, `initial_weight` REAL NOT NULL, `menu_type_id` INTEGER NOT NULL, `activity_statistic_sync_date` TEXT, `physically_activity` INTEGER, `problem_areas` TEXT, `isOnboardingFinished` INTEGER NOT NULL, `demo_workout_passed` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `goal` INTEGER, `place` INTEGER, PRIMARY KEY(`id`))");
        // SELECT * copies by column position, so the new table must list the same number of
        // columns in the same order as the old one; otherwise the insert fails or stores values in
        // the wrong columns.
        supportDatabase.execSQL("INSERT INTO UserProperties SELECT * FROM UserPropertiesOld");
        supportDatabase.execSQL("DROP TABLE UserPropertiesOld");
        supportDatabase.execSQL("ALTER TABLE Dish RENAME TO DishOld");
        supportDatabase.execSQL("CREATE TABLE Dish (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT, `recipe` TEXT NOT NULL, `ingredients` TEXT NOT NULL, `week` INTEGER NOT NULL, `day` INTEGER NOT NULL, `stored_time` INTEGER NOT NULL, `position` INTEGER NOT NULL, `meal_timeid` INTEGER, `meal_timedescription` TEXT, `menu_typeid` INTEGER, `menu_typedescription` TEXT, PRIMARY KEY(`id`))");
        supportDatabase.execSQL("INSERT INTO Dish SELECT * FROM DishOld");
        supportDatabase.execSQL("DROP TABLE DishOld");
        supportDatabase.execSQL("ALTER TABLE MenuInfo RENAME TO MenuInfoOld");
        supportDatabase.execSQL("CREATE TABLE MenuInfo (`id` INTEGER NOT NULL, `weeksCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        supportDatabase.execSQL("INSERT INTO MenuInfo SELECT * FROM MenuInfoOld");
        supportDatabase.execSQL("DROP TABLE MenuInfoOld");
    }
}
