package reminder.worker;

import android.content.Context;

/**
 * Factory for DiscountReminderScheduler. Every get() builds a new scheduler from the provider's
 * current Context.
 */
public final class DiscountReminderSchedulerFactory implements km.a_2<DiscountReminderScheduler> {

    private final km.a_2<Context> contextProvider;

    public DiscountReminderSchedulerFactory(final km.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DiscountReminderSchedulerFactory create(final km.a_2<Context> contextProvider) {
        return new DiscountReminderSchedulerFactory(contextProvider);
    }

    /**
     * Builds a scheduler directly, without going through a provider.
     */
    public static DiscountReminderScheduler newInstance(final Context context) {
        return new DiscountReminderScheduler(context);
    }

    @Override
    public DiscountReminderScheduler get() {
        return newInstance(contextProvider.get());
    }
}
