/*
 * Final step of the sync update path: saves the mapped user to the repository's local store and
 * emits its device. Unlike the registration step, it does not save user properties separately.
 */
package app.user3;

import app.entity.DeviceEntity;
import app.entity.User;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SyncSaveUserFunction extends Lambda<DeviceEntity> implements Function1<User, DeviceEntity> {

    final UserRepositoryImpl repository;

    SyncSaveUserFunction(UserRepositoryImpl repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final DeviceEntity invoke(User user) {
        UserRepositoryImpl.getUserPropertiesLocalStore(repository).saveUser(user);
        return user.getDevice();
    }

}
