/*
 * Takes the DeviceEntity from a User for the map step in DynamicLinkShareRepository; there, a null
 * device ends the Single with an error.
 */
package app.share;

import app.entity.DeviceEntity;
import app.entity.User;

final class DeviceSelector {
    public static final DeviceSelector INSTANCE = new DeviceSelector();

    DeviceSelector() {
    }

    public final DeviceEntity invoke(User user) {
        return user.getDevice();
    }
}
