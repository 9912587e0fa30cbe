package app.inject;

import com.jalvivo.bettermen.presentation.App;

import reminder.worker.ReminderWorkerFactory;

/**
 * Sets the injected fields of {@link App}.
 */
public final class AppInjector {
    /**
     * Assigns the worker factory straight into the App field, with no null check.
     */
    public static void setApplicationDependency(App app, ReminderWorkerFactory applicationComponent) {
        app.workerFactory = applicationComponent;
    }
}
