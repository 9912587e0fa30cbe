/*
 * Room migration from 3 to 4 that adds a nullable email column to both the FacebookUser and
 * EmailUser tables.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class EmailColumnMigration3To4 extends Migration {
    public EmailColumnMigration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportDatabase) {
        Intrinsics.checkNotNullParameter(supportDatabase, "database");
        // DEFAULT NULL gives existing rows a NULL email, so nothing needs to be backfilled.
        supportDatabase.execSQL("ALTER TABLE FacebookUser ADD COLUMN email TEXT DEFAULT NULL");
        supportDatabase.execSQL("ALTER TABLE EmailUser ADD COLUMN email TEXT DEFAULT NULL");
    }
}
