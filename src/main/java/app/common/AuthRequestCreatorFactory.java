package app.common;

import device.DeviceInfo;

public final class AuthRequestCreatorFactory implements km.a_2<AuthRequestCreator> {
    private final km.a_2<DeviceInfo> deviceInfoProvider;

    public AuthRequestCreatorFactory(km.a_2<DeviceInfo> provider) {
        this.deviceInfoProvider = provider;
    }

    @Override
    public AuthRequestCreator get() {
        return newInstance(this.deviceInfoProvider.get());
    }

    public static AuthRequestCreatorFactory create(km.a_2<DeviceInfo> provider) {
        return new AuthRequestCreatorFactory(provider);
    }

    public static AuthRequestCreator newInstance(DeviceInfo deviceInfo) {
        return new AuthRequestCreator(deviceInfo);
    }
}
