/*
 * Supplies AuthRequestCreator instances to the dependency-injection graph. get() pulls a
 * DeviceInfo from the wrapped provider and passes it to newInstance, so each call builds a new
 * creator.
 */
package app.common;

import device.DeviceInfo;

import javax.inject.Provider;

public final class AuthRequestCreatorFactory implements Provider<AuthRequestCreator> {
    private final Provider<DeviceInfo> deviceInfoProvider;

    public AuthRequestCreatorFactory(Provider<DeviceInfo> provider) {
        this.deviceInfoProvider = provider;
    }

    @Override
    public AuthRequestCreator get() {
        return newInstance(this.deviceInfoProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static AuthRequestCreatorFactory create(Provider<DeviceInfo> provider) {
        return new AuthRequestCreatorFactory(provider);
    }

    public static AuthRequestCreator newInstance(DeviceInfo deviceInfo) {
        return new AuthRequestCreator(deviceInfo);
    }
}
