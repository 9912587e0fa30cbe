/*
 * Shared error callback for initializeFoodSection; it logs the failure through Timber with the
 * same message as SubscriptionFailureLogger.
 */
package app.main.presenter;

final class SubscriptionRetryErrorLogger {
    public static final SubscriptionRetryErrorLogger INSTANCE = new SubscriptionRetryErrorLogger();

    SubscriptionRetryErrorLogger() {
    }

    public final void invoke(Throwable it) {
        timber.log.Timber.e(it, "Failed to validate subscription!");
    }
}
