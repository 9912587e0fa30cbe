/*
 * Room migration from 4 to 5 that appends nullable integer columns goal and place to
 * UserProperties.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class UserPropertiesGoalPlaceMigration4To5 extends Migration {
    public UserPropertiesGoalPlaceMigration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportDatabase) {
        Intrinsics.checkNotNullParameter(supportDatabase, "database");
        // ADD COLUMN appends at the end of the table, so goal and then place become its last two
        // columns, and existing rows read NULL in both.
        supportDatabase.execSQL("ALTER TABLE UserProperties ADD COLUMN goal INTEGER DEFAULT NULL");
        supportDatabase.execSQL("ALTER TABLE UserProperties ADD COLUMN place INTEGER DEFAULT NULL");
    }
}
