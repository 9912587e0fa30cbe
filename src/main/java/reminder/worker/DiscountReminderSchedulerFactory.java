/*
 * Provider that builds a DiscountReminderScheduler on each get, taking the Context from an
 * injected provider; create and newInstance are static entry points for wiring code.
 */
package reminder.worker;

import android.content.Context;

import javax.inject.Provider;

public final class DiscountReminderSchedulerFactory implements Provider<DiscountReminderScheduler> {

    private final Provider<Context> contextProvider;

    public DiscountReminderSchedulerFactory(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DiscountReminderSchedulerFactory create(final Provider<Context> contextProvider) {
        return new DiscountReminderSchedulerFactory(contextProvider);
    }

    public static DiscountReminderScheduler newInstance(final Context context) {
        return new DiscountReminderScheduler(context);
    }

    @Override
    public DiscountReminderScheduler get() {
        // Nothing is cached: each call asks contextProvider again and returns a new scheduler.
        return newInstance(contextProvider.get());
    }
}
