/*
 * Room migration from schema 2 to 3 that adds two billing tables, one for SKU details and one for
 * purchases, each with a text id as its primary key.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BillingTablesMigration2To3 extends Migration {
    /**
     * The companion has no members; its public constructor taking a DefaultConstructorMarker only
     * delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BillingTablesMigration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportDatabase) {
        Intrinsics.checkNotNullParameter(supportDatabase, "database");
        // Both creates use IF NOT EXISTS, so on a database that already has these tables the
        // migration leaves them unchanged.
        supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SkuDetailsEntity` (`id` TEXT NOT NULL, `amount_micros` INTEGER NOT NULL, `currency_code` TEXT NOT NULL, `type` INTEGER NOT NULL, `app_version` TEXT NOT NULL, PRIMARY KEY(`id`))");
        supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PurchaseEntity` (`id` TEXT NOT NULL, `order_id` TEXT NOT NULL, `token` TEXT NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
