/*
 * Final step of the registration path: saves the mapped user and its user properties into the
 * repository's local store, then passes that user's device on as the chain's result.
 */
package app.user3;

import app.entity.DeviceEntity;
import app.entity.User;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class RegisterSaveUserFunction extends Lambda<DeviceEntity> implements Function1<User, DeviceEntity> {

    final UserRepositoryImpl repository;

    RegisterSaveUserFunction(UserRepositoryImpl repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final DeviceEntity invoke(User user) {
        UserRepositoryImpl.getUserPropertiesLocalStore(repository).saveUser(user);
        UserRepositoryImpl.getUserPropertiesLocalStore(repository).saveUpProperties(user.getUserProperties());
        return user.getDevice();
    }
}
