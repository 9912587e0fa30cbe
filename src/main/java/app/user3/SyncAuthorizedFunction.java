/*
 * Decides, for a stored device, whether a sync needs the network. Given fresh authorization data,
 * it asks the repository's validator whether the stored device is still valid. If it is, the
 * device is emitted as is. Otherwise an update request goes through the REST store, the returned
 * model is mapped to a User, the user is saved locally and the user's device is emitted.
 */
package app.user3;

import app.entity.DeviceEntity;
import app.entity.User;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.model2.AuthorizationDataRequest;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SyncAuthorizedFunction extends Lambda<SingleSource<? extends DeviceEntity>>
        implements Function1<AuthorizationDataRequest, SingleSource<? extends DeviceEntity>> {

    final UserRepositoryImpl repository;
    final DeviceEntity device;

    SyncAuthorizedFunction(UserRepositoryImpl repository, DeviceEntity device) {
        super(1);
        this.repository = repository;
        this.device = device;
    }

    private static final User mapUser(Function1 function, Object value) {
        return (User) function.invoke(value);
    }

    private static final DeviceEntity mapSave(Function1 function, Object value) {
        return (DeviceEntity) function.invoke(value);
    }

    @Override
    public final SingleSource<? extends DeviceEntity> invoke(AuthorizationDataRequest authorizationData) {
        boolean valid = UserRepositoryImpl.getAuthDataValidator(repository).isValid(device, authorizationData);
        timber.log.Timber.Forest log = timber.log.Timber.Forest;
        // Logs which thread runs the validity check, then the device and the verdict.
        log.d("authorize thread %s ", Thread.currentThread().getName());
        log.d("authorize " + String.valueOf(device) + " \nvalid= " + valid);

        Single result;
        // A valid device skips both the update call and the local save, so nothing is written on
        // this branch.
        if (valid) {
            result = Single.just(device);
        } else {
            Single userModelSingle = UserRepositoryImpl.getRestStore(repository).updateUser(authorizationData);
            Function1 userMapper = new SyncUserMapper(repository);
            Single mappedUser = userModelSingle.map(o -> mapUser(userMapper, o));
            Function1 saveFunction = new SyncSaveUserFunction(repository);
            result = mappedUser.map(o -> mapSave(saveFunction, o));
        }
        return result;
    }

}
