/*
 * Builds the app's Room database and the list of schema migrations it applies. MigrationsFactory
 * supplies the array from provideMigrations, and DatabaseFactory passes it with a Context to
 * provideDatabase. Every open of the resulting database runs DatabaseCallback, which turns on
 * secure delete.
 */
package app.di2;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.database.migrations.BillingTablesMigration2To3;
import app.database.migrations.EmailColumnMigration3To4;
import app.database.migrations.TableRebuildMigration5To6;
import app.database.migrations.UserPropertiesGoalPlaceMigration4To5;
import app.database.migrations.WorkoutTableMigration1To2;
import app.storage.SecureDeleteKt;

import com.jalvivo.bettermen.data.db.AppDatabase;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule {

    public static final Companion Companion = new Companion(null);

    public final AppDatabase provideDatabase(Context context, Migration[] migrations) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(migrations, "migrations");
        // The application context is used so the database holds no activity. The migrations are
        // copied into a new array before Room receives them. Any version jump with no matching
        // migration makes Room drop and recreate the tables, losing stored data.
        RoomDatabase build = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "bettermen_db").addMigrations((Migration[]) Arrays.copyOf(migrations, migrations.length)).addCallback(new DatabaseCallback()).fallbackToDestructiveMigration().build();
        Intrinsics.checkNotNullExpressionValue(build, "databaseBuilder(context.…on()\n            .build()");
        return (AppDatabase) build;
    }

    public static final class DatabaseCallback extends RoomDatabase.Callback {
        DatabaseCallback() {
        }

        @Override // androidx.room.RoomDatabase.Callback
        public void onOpen(SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            // Runs on every open, not only on creation, so the setting is applied again to each
            // newly opened database.
            SecureDeleteKt.enableSecureDelete(db);
            super.onOpen(db);
        }
    }

    public final Migration[] provideMigrations() {
        // Room picks migrations by each object's start and end versions, not by their position in
        // this array.
        return new Migration[]{new WorkoutTableMigration1To2(), new BillingTablesMigration2To3(), new EmailColumnMigration3To4(), new UserPropertiesGoalPlaceMigration4To5(), new TableRebuildMigration5To6()};
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
