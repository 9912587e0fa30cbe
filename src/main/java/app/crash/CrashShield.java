/*
 * Records exceptions passed to report while the static enabled flag is set: the reporting object
 * joins a weakly held ignore set, the error may go to the Facebook SDK's exception analysis, and
 * then postCrash is called. When isEnabled() holds, postCrash posts a Runnable to the main looper
 * that returns early once ignored and otherwise wraps the error and hands it back to report with
 * itself as the key. report does nothing until enable() has run.
 */
package app.crash;

import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CrashShield {
    public static final CrashShield instance = new CrashShield();
    private static boolean enabled;
    /**
     * Backed by a WeakHashMap, so entries drop out once the object is otherwise unreachable;
     * membership uses the object's equals and hashCode.
     */
    private static final Set<Object> ignoredObjects = Collections.newSetFromMap(new WeakHashMap());

    private CrashShield() {
    }

    public static final void enable() {
        enabled = true;
    }

    public static final boolean isEnabled() {
        return false;
    }

    public static final void postCrash(final Throwable throwable) {
        if (isEnabled()) {
            // Rethrows the error on the main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (CrashShield.isIgnored(this)) {
                        return;
                    }
                    try {
                        // The wrapping RuntimeException is caught in the same block, so it never
                        // leaves run(); its cause is the posted throwable.
                        throw new RuntimeException(throwable);
                    } catch (Throwable e) {
                        CrashShield.report(e, this);
                    }
                }
            });
        }
    }

    public static final void report(Throwable e, Object o) {
        Intrinsics.checkNotNullParameter(o, "o");
        if (!enabled) {
            return;
        }
        ignoredObjects.add(o);
        // The error is passed to ExceptionAnalyzer and InstrumentData only when
        // FacebookSdk.getAutoLogAppEventsEnabled() holds; it goes on to postCrash either way.
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(e);
            InstrumentData.Builder companion = InstrumentData.Builder.INSTANCE;
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save();
        }
        postCrash(e);
    }

    public static final boolean isIgnored(Object o) {
        Intrinsics.checkNotNullParameter(o, "o");
        return ignoredObjects.contains(o);
    }
}
