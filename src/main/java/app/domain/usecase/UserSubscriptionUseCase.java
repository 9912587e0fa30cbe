package app.domain.usecase;

import app.entity.UserPropertiesEntity;
import app.rx.observer.BaseCompletableUseCase;
import userdata.UserDataRepository;

import io.reactivex.b0_2;
import io.reactivex.x_2;

import vm.Function1;

import wm.Intrinsics;
import wm.Lambda;

/**
 * Marks the demo workout as passed on the stored user properties and completes without a value.
 */
public final class UserSubscriptionUseCase extends BaseCompletableUseCase {

    private final UserDataRepository userDataRepository;

    public UserSubscriptionUseCase(UserDataRepository userDataRepository) {
        super();
        Intrinsics.g(userDataRepository, "userDataRepository");
        this.userDataRepository = userDataRepository;
    }

    @Override
    protected io.reactivex.b_2 buildUseCaseCompletable() {
        // Current properties are read first, and the two steps below act on what this source
        // yields.
        x_2 properties = this.userDataRepository.get();

        final class MarkDemoPassedAndUpdate extends Lambda<b0_2<? extends UserPropertiesEntity>> implements Function1<UserPropertiesEntity, b0_2<? extends UserPropertiesEntity>> {
            MarkDemoPassedAndUpdate() {
                super(1);
            }

            @Override
            public final b0_2<? extends UserPropertiesEntity> invoke(UserPropertiesEntity it) {
                Intrinsics.g(it, "it");
                // The flag is set on the entity in place before it goes to updateUserProperties,
                // so the update carries it.
                it.setDemoWorkoutPassed(true);
                return UserSubscriptionUseCase.getUserDataRepository(UserSubscriptionUseCase.this).updateUserProperties(it);
            }
        }
        Function1 markDemoPassed = (Function1) (new MarkDemoPassedAndUpdate());
        properties = properties.n(o -> invokeMarkDemoPassed(markDemoPassed, o));
        final class ReplaceUserProperties extends Lambda<b0_2<? extends UserPropertiesEntity>> implements Function1<UserPropertiesEntity, b0_2<? extends UserPropertiesEntity>> {
            ReplaceUserProperties() {
                super(1);
            }

            @Override
            public final b0_2<? extends UserPropertiesEntity> invoke(UserPropertiesEntity it) {
                Intrinsics.g(it, "it");
                // Chained after MarkDemoPassedAndUpdate, so replaceUserProperties runs on what the
                // update step yields, not on the entity first read.
                return UserSubscriptionUseCase.getUserDataRepository(UserSubscriptionUseCase.this).replaceUserProperties(it);
            }
        }

        Function1 replaceProperties = (Function1) (new ReplaceUserProperties());
        properties = properties.n(o -> invokeReplaceProperties(replaceProperties, o));
        // Only completion reaches callers. No entity is exposed.
        io.reactivex.b_2 completable = properties.r();
        Intrinsics.f(completable, "override fun buildUseCas\u2026   .ignoreElement()\n    }");
        return completable;
    }

    /**
     * Public static accessor so the local function classes can reach the private repository.
     */
    public static final UserDataRepository getUserDataRepository(UserSubscriptionUseCase useCase) {
        return useCase.userDataRepository;
    }

    /**
     * Casts the function's result, so a function returning anything other than a b0_2 fails here
     * with ClassCastException.
     */
    private static final b0_2 invokeMarkDemoPassed(Function1 function, Object value) {
        return (b0_2) function.invoke(value);
    }

    private static final b0_2 invokeReplaceProperties(Function1 function, Object value) {
        return (b0_2) function.invoke(value);
    }
}
