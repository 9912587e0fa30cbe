/*
 * Marks the stored user properties as having passed the demo workout and saves them, reporting
 * only completion. buildUseCaseCompletable chains three repository steps on one Single: get reads
 * the current properties, the first flatMap sets demoWorkoutPassed to true on that object and
 * sends it to updateUserProperties, and the second flatMap passes the updated result to
 * replaceUserProperties. ignoreElement then drops the final value, so the Completable completes
 * when the replace succeeds and fails if any of the three steps fails.
 */
package app.domain.usecase;

import app.entity.UserPropertiesEntity;
import app.rx.observer.BaseCompletableUseCase;
import userdata.UserDataRepository;

import io.reactivex.SingleSource;
import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserSubscriptionUseCase extends BaseCompletableUseCase {

    private final UserDataRepository userDataRepository;

    public UserSubscriptionUseCase(UserDataRepository userDataRepository) {
        super();
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        this.userDataRepository = userDataRepository;
    }

    @Override
    protected io.reactivex.Completable buildUseCaseCompletable() {
        Single properties = this.userDataRepository.get();

        final class MarkDemoPassedAndUpdate extends Lambda<SingleSource<? extends UserPropertiesEntity>> implements Function1<UserPropertiesEntity, SingleSource<? extends UserPropertiesEntity>> {
            MarkDemoPassedAndUpdate() {
                super(1);
            }

            @Override
            public final SingleSource<? extends UserPropertiesEntity> invoke(UserPropertiesEntity it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The emitted object is changed in place before it is sent, so the update carries
                // the flag set to true whatever value was read.
                it.setDemoWorkoutPassed(true);
                return UserSubscriptionUseCase.getUserDataRepository(UserSubscriptionUseCase.this).updateUserProperties(it);
            }
        }
        Function1 markDemoPassed = (Function1) (new MarkDemoPassedAndUpdate());
        properties = properties.flatMap(o -> invokeMarkDemoPassed(markDemoPassed, o));
        final class ReplaceUserProperties extends Lambda<SingleSource<? extends UserPropertiesEntity>> implements Function1<UserPropertiesEntity, SingleSource<? extends UserPropertiesEntity>> {
            ReplaceUserProperties() {
                super(1);
            }

            @Override
            public final SingleSource<? extends UserPropertiesEntity> invoke(UserPropertiesEntity it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Receives the entity emitted by updateUserProperties, not the one from get, so
                // whatever that call returned is what gets replaced.
                return UserSubscriptionUseCase.getUserDataRepository(UserSubscriptionUseCase.this).replaceUserProperties(it);
            }
        }

        Function1 replaceProperties = (Function1) (new ReplaceUserProperties());
        properties = properties.flatMap(o -> invokeReplaceProperties(replaceProperties, o));
        // The update and replace calls happen only after subscription, once per emitted properties
        // value.
        io.reactivex.Completable completable = properties.ignoreElement();
        Intrinsics.checkNotNullExpressionValue(completable, "override fun buildUseCas\u2026   .ignoreElement()\n    }");
        return completable;
    }

    /**
     * Static accessor that both local function classes use to reach the repository.
     */
    public static final UserDataRepository getUserDataRepository(UserSubscriptionUseCase useCase) {
        return useCase.userDataRepository;
    }

    /**
     * Casts the function's result, so a function returning anything other than a SingleSource fails here
     * with ClassCastException.
     */
    private static final SingleSource invokeMarkDemoPassed(Function1 function, Object value) {
        return (SingleSource) function.invoke(value);
    }

    /**
     * Same cast as invokeMarkDemoPassed, applied to the replace step's result.
     */
    private static final SingleSource invokeReplaceProperties(Function1 function, Object value) {
        return (SingleSource) function.invoke(value);
    }
}
