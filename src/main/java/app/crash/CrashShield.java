package app.crash;

import android.os.Handler;
import android.os.Looper;

import c4.b_2;
import c4.c_2;

import j3.g0_2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import wm.Intrinsics;

public final class CrashShield {
    public static final CrashShield instance = new CrashShield();
    private static boolean enabled;
    /**
     * Weak-keyed set: an entry drops out once its object is no longer strongly reachable, so
     * marking an object ignored never keeps it alive.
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
                        throw new RuntimeException(throwable);
                    } catch (Throwable e) {
                        CrashShield.report(e, this);
                    }
                }
            });
        }
    }

    /**
     * Does nothing until enable() has been called. Otherwise o is recorded first, so isIgnored(o)
     * is already true for every later check on that object.
     */
    public static final void report(Throwable e, Object o) {
        Intrinsics.g(o, "o");
        if (!enabled) {
            return;
        }
        ignoredObjects.add(o);
        // The error is passed to b_2 and c_2 only when g0_2.p() holds; it goes on to postCrash
        // either way.
        if (g0_2.p()) {
            b_2.c(e);
            c_2.a_2 companion = c_2.a_2.a;
            c_2.a_2.b(e, c_2.c_3.CrashShield).g();
        }
        postCrash(e);
    }

    /**
     * Also true for an object that equals one already reported, since the set compares with
     * equals.
     */
    public static final boolean isIgnored(Object o) {
        Intrinsics.g(o, "o");
        return ignoredObjects.contains(o);
    }
}
