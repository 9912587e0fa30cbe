package app.storage;

import android.database.Cursor;
import android.database.DatabaseUtils;

import app.log.LogFacade;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

public final class SecureDeleteKt {
    public static final void enableSecureDelete(SupportSQLiteDatabase supportDatabase) {
        Intrinsics.checkNotNullParameter(supportDatabase, "<this>");
        Cursor cursor = supportDatabase.query("PRAGMA secure_delete = ON");
        try {
            LogFacade.INSTANCE.verbose("Secure delete pragma enabled: " + DatabaseUtils.dumpCursorToString(cursor));
        } catch (Throwable throwable) {
            // Rethrows the original failure once the cursor has been closed.
            try {
                throw throwable;
            } finally {
                CloseableKt.closeFinally(cursor, throwable);
            }
        }
        CloseableKt.closeFinally(cursor, null);
    }
}
