/*
 * Shared error callback that logs a failed subscription validation through Timber;
 * MainPresenter.validateSubscription passes invoke to subscribe.
 */
package app.main.presenter;

final class SubscriptionFailureLogger {
    public static final SubscriptionFailureLogger INSTANCE = new SubscriptionFailureLogger();

    SubscriptionFailureLogger() {
    }

    public final void invoke(Throwable it) {
        timber.log.Timber.e(it, "Failed to validate subscription!");
    }
}
