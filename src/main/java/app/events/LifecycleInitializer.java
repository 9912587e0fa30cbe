/*
 * Loads event-matching rules from server settings on a background executor, then forwards resumed
 * activities to the event manager only when that loading has run and at least one rule exists.
 * start and onActivityResumed share the static initialized flag, so resumes do nothing until the
 * background work has finished. Each entry point first asks CrashShield whether this code is
 * ignored and returns at once if so. Any Throwable is handed to CrashShield.report instead of
 * reaching the caller.
 */
package app.events;

import android.app.Activity;
import android.content.Context;

import app.core.AppContextProvider;
import app.crash.CrashShield;
import app.dialog.DialogManager;
import app.dialog.Logger;
import app.dialog.ServerSettings;
import app.dialog.ServerSettingsManager;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleInitializer {
    public static final LifecycleInitializer INSTANCE = new LifecycleInitializer();
    private static final String TAG = LifecycleInitializer.class.getCanonicalName();
    private static boolean initialized;

    private LifecycleInitializer() {
    }

    public static final void start() {
        if (CrashShield.isIgnored(LifecycleInitializer.class)) {
            return;
        }
        try {
            try {
                // The work is queued rather than run inline, so start returns before any rules are
                // loaded. A failure to submit the task is only logged.
                AppContextProvider.getExecutor().execute(() -> LifecycleInitializer.startInternal());
            } catch (Exception e) {
                Logger.logError(TAG, e);
            }

        } catch (Throwable th) {
            CrashShield.report(th,LifecycleInitializer.class);
        }
    }

    private static final void startInternal() {

        if (CrashShield.isIgnored(LifecycleInitializer.class)) {
            return;
        }
        try {
            Context app = AppContextProvider.getApplicationContext();
            // When this check is true, loading is skipped and initialized stays false, so every
            // later resume is ignored.
            if (DialogManager.instance.isShown(app)) {
                return;
            }
            INSTANCE.loadRules();
            // This is set even when loadRules found no rules string. In that case the empty-rules
            // check in onActivityResumed is what stops forwarding.
            initialized = true;
        } catch (Throwable th) {
            CrashShield.report(th,LifecycleInitializer.class);
        }
    }

    public static final void onActivityResumed(Activity activity) {

        if (CrashShield.isIgnored(LifecycleInitializer.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(activity, "activity");
            try {
                if (initialized) {
                    // Checks a snapshot copy of the shared rule set, and any Exception from the
                    // forwarding call is swallowed.
                    if (!RuleSet.Companion.getRulesCopy().isEmpty()) {
                        AppEventsManager.instance.onActivityResumed(activity);
                    }
                }
            } catch (Exception e) {
            }

        } catch (Throwable th) {
            CrashShield.report(th,LifecycleInitializer.class);
        }
    }

    private final void loadRules() {
        if (CrashShield.isIgnored(this)) {
            return;
        }
        try {
            ServerSettings serverSetting = ServerSettingsManager.getServerSettings(AppContextProvider.getApplicationId(), false);
            String rulesFromServer = null;
            if (serverSetting != null) {
                rulesFromServer = serverSetting.getRulesFromServer();
            }
            // A missing settings object or rules string leaves the earlier rules untouched. Only a
            // non-null string replaces them.
            if (rulesFromServer == null) {
                return;
            }
            RuleSet.Companion.setRules(rulesFromServer);
        } catch (Throwable th) {
            CrashShield.report(th,this);
        }
    }
}
