/*
 * Static reflection lookups and invocation that report failure by returning null instead of
 * throwing. Every method first returns null when `CrashShield` marks this class as ignored. An
 * expected miss, such as an absent class or method, is swallowed to null. Any other throwable is
 * reported through `CrashShield.report` and also yields null, so callers must null-check every
 * result.
 */
package app.reflect;

import android.content.Context;

import app.crash.CrashShield;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ReflectionHelper {
    public static final ReflectionHelper INSTANCE = new ReflectionHelper();

    private ReflectionHelper() {
    }

    public static final Class<?> findClass(String className) {
        if (CrashShield.isIgnored(ReflectionHelper.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(className, "className");
            try {
                // `Class.forName` resolves through the caller's class loader and initializes the
                // class when it is found.
                return Class.forName(className);
            } catch (ClassNotFoundException unused) {
                return null;
            }
        } catch (Throwable throwable) {
            CrashShield.report(throwable, ReflectionHelper.class);
            return null;
        }
    }

    public static final Class<?> findContextClass(Context context, String className) {
        if (CrashShield.isIgnored(ReflectionHelper.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(className, "className");
            try {
                // `ClassLoader.loadClass` uses the context's loader and, unlike `forName`, does
                // not initialize the class.
                return context.getClassLoader().loadClass(className);
            } catch (ClassNotFoundException unused) {
                return null;
            }
        } catch (Throwable throwable) {
            CrashShield.report(throwable, ReflectionHelper.class);
            return null;
        }
    }

    public static final Method findDeclaredMethod(Class<?> clazz, String methodName, Class<?>... args) {
        if (CrashShield.isIgnored(ReflectionHelper.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            Intrinsics.checkNotNullParameter(methodName, "methodName");
            Intrinsics.checkNotNullParameter(args, "args");
            try {
                // `getDeclaredMethod` finds methods of any visibility, but only those declared on
                // this exact class, not inherited ones.
                return clazz.getDeclaredMethod(methodName, Arrays.copyOf(args, args.length));
            } catch (NoSuchMethodException unused) {
                return null;
            }
        } catch (Throwable throwable) {
            CrashShield.report(throwable, ReflectionHelper.class);
            return null;
        }
    }

    public static final Method findPublicMethod(Class<?> clazz, String methodName, Class<?>... args) {
        if (CrashShield.isIgnored(ReflectionHelper.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            Intrinsics.checkNotNullParameter(methodName, "methodName");
            Intrinsics.checkNotNullParameter(args, "args");
            try {
                // `getMethod` finds only public methods, including ones inherited from
                // superclasses and interfaces.
                return clazz.getMethod(methodName, Arrays.copyOf(args, args.length));
            } catch (NoSuchMethodException unused) {
                return null;
            }
        } catch (Throwable throwable) {
            CrashShield.report(throwable, ReflectionHelper.class);
            return null;
        }
    }

    public static final Object invokeMethod(Class<?> clazz, Method method, Object obj, Object... args) {
        if (CrashShield.isIgnored(ReflectionHelper.class)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            Intrinsics.checkNotNullParameter(method, "method");
            Intrinsics.checkNotNullParameter(args, "args");
            if (obj != null) {
                // A receiver of the wrong type throws `ClassCastException`, which the outer catch
                // reports. A null receiver is passed through as-is, as a static method needs.
                obj = clazz.cast(obj);
            }
            try {
                return method.invoke(obj, Arrays.copyOf(args, args.length));
            } catch (IllegalAccessException | InvocationTargetException unused) {
                return null;
            }
        } catch (Throwable throwable) {
            CrashShield.report(throwable, ReflectionHelper.class);
            return null;
        }
    }
}
