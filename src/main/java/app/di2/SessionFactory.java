/*
 * Supplies app.data.mapping.BillingMapper by passing DeviceInfo to DomainModule.provideDeviceInfo;
 * ActionFactory takes a BillingMapper of this type through its sessionProvider. get() resolves
 * DeviceInfo on each call, and a null module result throws a NullPointerException.
 */
package app.di2;

import app.data.mapping.BillingMapper;

import device.DeviceInfo;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SessionFactory implements Provider<BillingMapper> {
    private final DomainModule module;
    private final Provider<DeviceInfo> repositoryProvider;

    public SessionFactory(DomainModule module, Provider<DeviceInfo> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static SessionFactory create(DomainModule module, Provider<DeviceInfo> repositoryProvider) {
        return new SessionFactory(module, repositoryProvider);
    }

    public static BillingMapper provideInstance(DomainModule module, DeviceInfo deviceInfo) {
        return Preconditions.checkNotNullFromProvides(module.provideDeviceInfo(deviceInfo));
    }

    @Override
    public BillingMapper get() {
        return provideInstance(this.module, this.repositoryProvider.get());
    }
}
