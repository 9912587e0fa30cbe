/*
 * Supplies a PaymentCallback built by ServicesModule.provideConnectivityController from the
 * NetworkStatus its provider returns. get() resolves the status on every call, and the static
 * provideInstance throws a NullPointerException if the module returns null.
 */
package app.di2;

import javax.inject.Provider;

import network.NetworkStatus;
import payment.PaymentCallback;
import dagger.internal.Preconditions;

public final class ReminderFactory implements Provider<PaymentCallback> {
    private final ServicesModule module;
    /**
     * Supplies the NetworkStatus, the only module argument.
     */
    private final Provider<NetworkStatus> dependencyProvider;

    public ReminderFactory(ServicesModule module, Provider<NetworkStatus> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static ReminderFactory create(ServicesModule module, Provider<NetworkStatus> dependencyProvider) {
        return new ReminderFactory(module, dependencyProvider);
    }

    public static PaymentCallback provideInstance(ServicesModule module, NetworkStatus networkStatus) {
        return Preconditions.checkNotNullFromProvides(module.provideConnectivityController(networkStatus));
    }

    @Override
    public PaymentCallback get() {
        return provideInstance(this.module, this.dependencyProvider.get());
    }
}
