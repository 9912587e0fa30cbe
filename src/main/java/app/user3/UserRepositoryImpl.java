/*
 * Provides the current user's device by syncing or registering on demand, and forwards gift and
 * segment calls to the REST store. getGiftOptions hands out a deferred Single, and subscribing to
 * it runs createSourceObservable. That method reads the locally stored device and either syncs it
 * or, when none is stored, registers a new user. Both paths first build authorization data from
 * the terms state, then go through the function classes in this package, which read this class's
 * fields through the static accessors. Runs are shared and reset under this object's lock via
 * currentRun and endRun.
 */
package app.user3;

import app.entity.DeviceEntity;
import app.entity.User;

import app.common.AuthRequestCreator;
import app.common.AuthValidator;

import com.jalvivo.bettermen.data.network.response.GiftSubscriptionResponse;

import app.data.mapping.UserMapper;

import sendresult.SendResult;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.model2.AuthorizationDataRequest;
import app.model2.ReferrerDetailsRequest;
import app.model2.SegmentationParamsRequest;

import app.prefs.AppPreferences;

import kotlin.jvm.functions.Function1;

import userdata.UserAuthRepository;

import kotlin.jvm.internal.Lambda;

import app.user2.UserRepository;

public final class UserRepositoryImpl implements UserAuthRepository {

    /**
     * Collaborators are fixed at construction; only run changes afterward.
     */
    private final UserRestStore restStore;
    private final UserMapper userDataMapper;
    private final AuthValidator authDataValidator;
    private final AuthRequestCreator requestBuilder;
    private final UserRepository userPropertiesLocalStore;
    private final AppPreferences preference;
    /**
     * Concurrent subscribers share one in-flight run. Once that run ends, the next subscriber starts
     * a new sync or registration.
     */
    private final Single<DeviceEntity> userSingle;
    /** The run in flight, or null between runs. */
    private Single<DeviceEntity> run;

    public UserRepositoryImpl(UserRestStore restStore, UserMapper userDataMapper, AuthValidator authDataValidator,
            AuthRequestCreator requestBuilder, UserRepository userPropertiesLocalStore, AppPreferences preference) {
        this.restStore = restStore;
        this.userDataMapper = userDataMapper;
        this.authDataValidator = authDataValidator;
        this.requestBuilder = requestBuilder;
        this.userPropertiesLocalStore = userPropertiesLocalStore;
        this.preference = preference;
        // Shared so that all subscribers get the result of a single sync or registration
        this.userSingle = Single.defer(() -> currentRun());
    }

    /**
     * cache() hands the run's result to each subscriber that comes before the run is dropped, also to
     * one that comes while the result is still being handed on to the others.
     */
    private synchronized Single<DeviceEntity> currentRun() {
        if (run == null) {
            // doFinally sits before cache, so endRun fires once when the shared upstream
            // terminates, not once per subscriber. A failed run is cleared too, so a later
            // subscriber starts a fresh attempt instead of receiving the old error.
            run = createSourceObservable().doFinally(() -> endRun()).cache();
        }
        return run;
    }

    /**
     * Shares the lock with currentRun, so a reset cannot land between its null check and the
     * assignment.
     */
    private synchronized void endRun() {
        run = null;
    }

    /**
     * These static accessors let the sync and register function classes reach the private
     * collaborators.
     */
    public static final AuthValidator getAuthDataValidator(UserRepositoryImpl repository) {
        return repository.authDataValidator;
    }

    public static final AppPreferences getPreference(UserRepositoryImpl repository) {
        return repository.preference;
    }

    public static final AuthRequestCreator getRequestBuilder(UserRepositoryImpl repository) {
        return repository.requestBuilder;
    }

    public static final UserRestStore getRestStore(UserRepositoryImpl repository) {
        return repository.restStore;
    }

    public static final UserMapper getUserDataMapper(UserRepositoryImpl repository) {
        return repository.userDataMapper;
    }

    public static final UserRepository getUserPropertiesLocalStore(UserRepositoryImpl repository) {
        return repository.userPropertiesLocalStore;
    }

    // Syncs the stored device if there is one, otherwise registers a new user
    private final Single<DeviceEntity> createSourceObservable() {
        // Maybe.fromCallable completes empty when getDevice returns null, and that empty
        // completion is what routes control to registration.
        Maybe deviceMaybe = Maybe.fromCallable(() -> readStoredDevice(this));
        // Built when the run is assembled; the terms state it reads is taken later, each time a
        // stored device is emitted.
        Function1 syncFunction = updateUser();
        // registerUser() is deferred until the registration path is subscribed, so the registration
        // Single and its terms check are assembled on each run.
        Single deviceSingle = deviceMaybe.flatMapSingleElement(o -> applySync(syncFunction, o)).switchIfEmpty(Single.defer(() -> registerUser()));
        return deviceSingle;
    }

    private static final DeviceEntity readStoredDevice(UserRepositoryImpl repository) {
        return repository.userPropertiesLocalStore.getDevice();
    }

    private static final SingleSource applySync(Function1 function, Object value) {
        return (SingleSource) function.invoke(value);
    }

    private final Single<DeviceEntity> registerUser() {
        // Read when the registration Single is assembled, which happens on each registration run,
        // as on the sync path.
        boolean termsAccepted = preference.getTermsState() instanceof SendResult.Accepted;
        // createRequest receives true only when the terms state is SendResult.Accepted; any other
        // state, including null, yields false.
        Single authorizationSingle = requestBuilder.createRequest(termsAccepted);

        final class RegisterFunction extends Lambda<SingleSource<? extends DeviceEntity>>
                implements Function1<AuthorizationDataRequest, SingleSource<? extends DeviceEntity>> {
            RegisterFunction() {
                super(1);
            }

            private static final User mapUser(Function1 function, Object value) {
                return (User) function.invoke(value);
            }

            private static final DeviceEntity saveUser(Function1 function, Object value) {
                return (DeviceEntity) function.invoke(value);
            }

            @Override
            public final SingleSource<? extends DeviceEntity> invoke(AuthorizationDataRequest authorizationData) {
                timber.log.Timber.d("register");
                Single userModelSingle = UserRepositoryImpl.getRestStore(UserRepositoryImpl.this).authorizeUser(authorizationData);
                Function1 userMapper = new RegisterUserMapper(UserRepositoryImpl.this);
                Single mappedUser = userModelSingle.map(o -> mapUser(userMapper, o));
                // Registration saves both the user and its user properties, whereas the sync
                // update path saves only the user.
                Function1 saveFunction = new RegisterSaveUserFunction(UserRepositoryImpl.this);
                return mappedUser.map(o -> saveUser(saveFunction, o));
            }
        }

        Function1 registerFunction = new RegisterFunction();
        // The authorize call is made only after the authorization data Single emits; an error
        // there skips the call and fails the run.
        Single registeredDevice = authorizationSingle.flatMap(o -> applyRegister(registerFunction, o));
        return registeredDevice;
    }

    private static final SingleSource applyRegister(Function1 function, Object value) {
        return (SingleSource) function.invoke(value);
    }

    private final Function1<DeviceEntity, Single<DeviceEntity>> updateUser() {
        final class SyncFunction extends Lambda<Single<DeviceEntity>>
                implements Function1<DeviceEntity, Single<DeviceEntity>> {
            SyncFunction() {
                super(1);
            }

            private static final SingleSource applyAuthorization(Function1 function, Object value) {
                return (SingleSource) function.invoke(value);
            }

            @Override
            public final Single<DeviceEntity> invoke(DeviceEntity device) {
                timber.log.Timber.d("sync");
                boolean termsAccepted = UserRepositoryImpl.getPreference(UserRepositoryImpl.this).getTermsState() instanceof SendResult.Accepted;
                Single authorizationSingle = UserRepositoryImpl.getRequestBuilder(UserRepositoryImpl.this).createRequest(termsAccepted);
                // The stored device is captured so the validator can compare it with the freshly
                // built authorization data.
                Function1 authorizedFunction = new SyncAuthorizedFunction(UserRepositoryImpl.this, device);
                Single syncedDevice = authorizationSingle.flatMap(o -> applyAuthorization(authorizedFunction, o));
                return syncedDevice;
            }
        }

        return new SyncFunction();
    }

    @Override
    public Single<GiftSubscriptionResponse> sendGift(ReferrerDetailsRequest request) {
        // Passes the referrer request straight through; no local state is read or written.
        return restStore.trackInstallFromReferrer(request);
    }

    @Override
    public Single<DeviceEntity> getGiftOptions() {
        // Emits the synced or registered DeviceEntity through the shared deferred Single.
        return userSingle;
    }

    @Override
    public Completable redeemGift(SegmentationParamsRequest request) {
        // Logs the request, then sends only its subscription segment through the REST store.
        timber.log.Timber.d("sendUserSegment " + request);
        return restStore.sendSegment(request);
    }
}
