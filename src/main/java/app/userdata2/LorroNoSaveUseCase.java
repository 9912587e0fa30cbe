/*
 * Reads the current user properties and copies them with the problem-zone ids from lorroNo. It
 * writes the copy with updateUserProperties and, on success, starts a separate
 * replaceUserProperties call with the returned entity. lorroNo is read inside the flatMap, when
 * the properties arrive, not when the completable is built. The replace call has its own logging
 * observer, so its outcome neither delays nor fails the completable.
 */
package app.userdata2;

import app.entity.UserPropertiesEntity;
import app.rx.observer.BaseCompletableUseCase;
import app.rx.observer.LoggingSingleObserver;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import onboarding.lorrono.ProblemZone;
import userdata.UserDataRepository;

/**
 * Saves the chosen problem zones as a list of ids in the stored user properties. Call
 * setLorroNo before subscribing. The completable ends once the update succeeds, and the saved
 * entity is dropped.
 */
public final class LorroNoSaveUseCase extends BaseCompletableUseCase {
    /**
     * Null until setLorroNo is called.
     */
    public List<? extends ProblemZone> lorroNo;
    private final UserDataRepository userDataRepository;

    public LorroNoSaveUseCase(UserDataRepository userDataRepository) {
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        this.userDataRepository = userDataRepository;
    }

    /**
     * Adapts a Kotlin function for flatMap; the consumer helper below does the same for
     * doOnSuccess and discards the Unit result.
     */
    private static final SingleSource applyMapper(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (SingleSource)function1.invoke(p0);
    }

    private static final void applyConsumer(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    /**
     * Throws UninitializedPropertyAccessException while lorroNo is unset. The null return
     * after it is never reached.
     */
    public final List<ProblemZone> getLorroNo() {
        List<? extends ProblemZone> zones = this.lorroNo;
        if(zones == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lorroNo");
            return null;
        }
        // Unchecked cast of the wildcard list; the elements are not copied.
        return (List<ProblemZone>)zones;
    }

    public final void setLorroNo(List<? extends ProblemZone> lorroNo) {
        Intrinsics.checkNotNullParameter(lorroNo, "<set-?>");
        this.lorroNo = lorroNo;
    }

    @Override  // app.rx.observer.BaseCompletableUseCase
    protected Completable buildUseCaseCompletable() {
        Single userProperties = this.userDataRepository.get();
        Function1 saveMapper = new Function1() {
            @Override  // kotlin.jvm.functions.Function1
            public Object invoke(Object value) {
                return this.invoke(((UserPropertiesEntity)value));
            }

            public final SingleSource invoke(UserPropertiesEntity entity) {
                Intrinsics.checkNotNullParameter(entity, "it");
                UserDataRepository repository = LorroNoSaveUseCase.this.userDataRepository;
                List zones = LorroNoSaveUseCase.this.getLorroNo();
                // The id list is sized to the zone count and keeps list order. Duplicate zones
                // give duplicate ids, and an empty zone list saves an empty id list.
                Collection ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(zones, 10));
                for(Object zone: zones) {
                    ids.add(((ProblemZone)zone).getId());
                }
                // copy$default keeps each field whose mask bit is set and takes the passed value
                // for the others. 16127 is 16383 minus 256, so all 14 bits are set except bit 8,
                // and only the ninth field, the id list, is replaced.
                Single updated = repository.updateUserProperties(UserPropertiesEntity.copy$default(entity, 0L, 0.0, 0.0, 0.0, 0.0, 0, null, null, ((List)ids), false, false, 0L, null, null, 16127, null));
                // After the update succeeds, the saved properties replace the stored ones
                Function1 replaceAction = new Function1() {
                    @Override  // kotlin.jvm.functions.Function1
                    public Object invoke(Object value) {
                        this.accept(((UserPropertiesEntity)value));
                        return Unit.INSTANCE;
                    }

                    public final void accept(UserPropertiesEntity saved) {
                        UserDataRepository savedRepository = LorroNoSaveUseCase.this.userDataRepository;
                        Intrinsics.checkNotNullExpressionValue(saved, "it");
                        savedRepository.replaceUserProperties(saved).subscribe(new LoggingSingleObserver<>());
                    }
                };
                // doOnSuccess starts the replace before the saved entity moves on. A failed update
                // skips it and errors the completable.
                return updated.doOnSuccess((Object value) -> LorroNoSaveUseCase.applyConsumer(replaceAction, value));
            }
        };
        // ignoreElement drops the saved entity, so subscribers see only completion or the error.
        Completable completable = userProperties.flatMap((Object p0) -> LorroNoSaveUseCase.applyMapper(saveMapper, p0)).ignoreElement();
        Intrinsics.checkNotNullExpressionValue(completable, "override fun buildUseCas…   .ignoreElement()\n    }");
        return completable;
    }
}
