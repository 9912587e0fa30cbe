package app.storage;

import android.database.Cursor;
import android.database.DatabaseUtils;

import app.log.LogFacade;

import s0.SupportDatabase;

import tm.CloseableKt;

import wm.Intrinsics;

public final class SecureDeleteKt {
    public static final void enableSecureDelete(SupportDatabase supportDatabase) {
        Intrinsics.checkNotNullParameter(supportDatabase, "<this>");
        Cursor cursor = supportDatabase.Q("PRAGMA secure_delete = ON");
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
