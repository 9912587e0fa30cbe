/*
 * Merges a caller-supplied set of body measurements into the stored user properties and saves the
 * result. A caller first sets the new values through setBodyParams. Building the Single then reads
 * the user from the repository and takes its properties. It overlays every non-null new value,
 * stamps the copy with the current time in seconds, and passes the copy to updateUserProperties.
 * Whatever that call emits is handed to replaceUserProperties, so the two repository writes run in
 * that order and the Single emits the result of the second.
 */
package app.userdata2;

import app.entity.User;
import app.entity.UserPropertiesEntity;
import app.rx.observer.BaseSingleUseCase;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import userdata.UserDataRepository;

public final class UpdateBodyParamsUseCase extends BaseSingleUseCase<UserPropertiesEntity> {

    @NotNull
    private final UserDataRepository repository;

    @NotNull
    public BodyParams newBodyParams;

    public UpdateBodyParamsUseCase(@NotNull UserDataRepository repository) {
        super();
        this.repository = repository;
    }

    @NotNull
    @Override
    protected Single<UserPropertiesEntity> buildUseCaseCompletable() {
        // getBodyParams is called inside the chain, so the params are read when the Single runs,
        // not when it is built. If they were never set, the chain fails with
        // UninitializedPropertyAccessException.
        return this.repository.getUser()
                .map(user -> UserPropertiesSelector.INSTANCE.invoke(user))
                .flatMap(new Function<UserPropertiesEntity, SingleSource<? extends UserPropertiesEntity>>() {
                    @Override
                    public final SingleSource<? extends UserPropertiesEntity> apply(UserPropertiesEntity userProperties) {
                        Intrinsics.checkNotNullParameter(userProperties, "userProperties");
                        // Values missing from the new body params keep the stored ones
                        Double currentWeight = UpdateBodyParamsUseCase.this.getBodyParams().getCurrentWeight();
                        // Example: a stored weight of 90.0 with a new current weight of 85.5 gives
                        // 85.5, while a null new weight keeps 90.0. Target weight, initial weight,
                        // height and menu type follow the same pattern.
                        double weight = currentWeight != null ? currentWeight.doubleValue() : userProperties.getWeight();
                        Double newTargetWeight = UpdateBodyParamsUseCase.this.getBodyParams().getTargetWeight();
                        double targetWeight = newTargetWeight != null ? newTargetWeight.doubleValue() : userProperties.getTargetWeight();
                        Double newInitialWeight = UpdateBodyParamsUseCase.this.getBodyParams().getInitialWeight();
                        double initialWeight = newInitialWeight != null ? newInitialWeight.doubleValue() : userProperties.getInitialWeight();
                        Double newHeight = UpdateBodyParamsUseCase.this.getBodyParams().getHeight();
                        double height = newHeight != null ? newHeight.doubleValue() : userProperties.getHeight();
                        Integer menuType = UpdateBodyParamsUseCase.this.getBodyParams().getMenuType();
                        // All other fields are carried over unchanged. The twelfth argument is
                        // replaced by the epoch time truncated to whole seconds, so 5999 ms
                        // becomes 5.
                        UserPropertiesEntity copy = userProperties.copy(userProperties.getId(), weight, height, targetWeight, initialWeight, menuType == null ? userProperties.getMenuType() : menuType.intValue(), userProperties.getActivityStatsSyncDate(), userProperties.getPhysicallyActivity(), userProperties.getProblemAreas(), userProperties.isOnboardingFinished(), userProperties.isDemoWorkoutPassed(), TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()), userProperties.getGoal(), userProperties.getPlace());
                        return UpdateBodyParamsUseCase.this.repository.updateUserProperties(copy);
                    }
                }).flatMap(new Function<UserPropertiesEntity, SingleSource<? extends UserPropertiesEntity>>() {
                    @Override
                    public final SingleSource<? extends UserPropertiesEntity> apply(UserPropertiesEntity it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Runs only after the update succeeds, and uses the entity that the update
                        // emitted rather than the local copy.
                        return UpdateBodyParamsUseCase.this.repository.replaceUserProperties(it);
                    }
                });
    }

    /**
     * Singleton function object that maps a User to its properties. Its arity passed to Lambda is
     * 1 because it takes one argument.
     */
    static final class UserPropertiesSelector extends Lambda<UserPropertiesEntity> implements Function1<User, UserPropertiesEntity> {
        public static final UserPropertiesSelector INSTANCE = new UserPropertiesSelector();

        UserPropertiesSelector() {
            super(1);
        }

        @Override
        public final UserPropertiesEntity invoke(User it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return it.getUserProperties();
        }
    }

    @NotNull
    public final BodyParams getBodyParams() {
        BodyParams bodyParams = this.newBodyParams;
        if (bodyParams != null) {
            return bodyParams;
        }
        // Throws when setBodyParams was never called, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("newBodyParams");
        return null;
    }

    public final void setBodyParams(@NotNull BodyParams bodyParams) {
        Intrinsics.checkNotNullParameter(bodyParams, "<set-?>");
        this.newBodyParams = bodyParams;
    }
}
