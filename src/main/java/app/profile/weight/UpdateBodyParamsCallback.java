/*
 * Observer for the body-params update in updateWeight; adds no members.
 */
package app.profile.weight;

import app.entity.UserPropertiesEntity;
import app.rx.observer.LoggingSingleObserver;

public final class UpdateBodyParamsCallback extends LoggingSingleObserver<UserPropertiesEntity> {
    UpdateBodyParamsCallback() {
    }
}
