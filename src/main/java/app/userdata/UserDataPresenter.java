/*
 * Loads the current user once and hands a mapped form of it to a flow coordinator. loadUserData
 * subscribes to the use case's Single. On success the User is converted with TypeMappingKt.toType
 * and passed to coordinator.handleUserData. On error the shared UserDataErrorLogger logs the
 * message.
 */
package app.userdata;

import app.base.BasePresenter;

import app.entity.User;

import app.mapping.TypeMappingKt;

import app.userdata2.GetUserDataUseCase;

import io.reactivex.Single;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

import personaldata2.FlowCoordinator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class UserDataPresenter extends BasePresenter<Object> {
    private final GetUserDataUseCase getUserDataUseCase;
    private final FlowCoordinator coordinator;

    public UserDataPresenter(GetUserDataUseCase getUserDataUseCase, FlowCoordinator coordinator) {
        Intrinsics.checkNotNullParameter(getUserDataUseCase, "getUserDataUseCase");
        Intrinsics.checkNotNullParameter(coordinator, "coordinator");
        this.getUserDataUseCase = getUserDataUseCase;
        this.coordinator = coordinator;
    }

    public final void loadUserData() {
        Single userDataSource = getUserDataUseCase.getUserData();
        // This local Kotlin-style lambda captures the presenter's coordinator, so each emitted
        // User goes straight to handleUserData after mapping.
        final class UserDataHandler extends Lambda implements Function1 {
            UserDataHandler() {
                super(1);
            }

            public final void onUserData(User it) {
                coordinator.handleUserData(TypeMappingKt.toType(it));
            }

            @Override
            public Object invoke(Object o) {
                onUserData((User) o);
                return Unit.INSTANCE;
            }
        }
        Function1 onSuccess = new UserDataHandler();
        // The RxJava Consumers only forward to the Kotlin Function1 objects, so success and error
        // handling stay in the lambda classes.
        Consumer successConsumer = o -> onSuccess.invoke(o);
        Function1 onError = UserDataErrorLogger.INSTANCE;
        userDataSource.subscribe(successConsumer, o -> onError.invoke(o));
    }
}
