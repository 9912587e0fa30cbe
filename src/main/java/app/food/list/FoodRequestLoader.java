/*
 * Fetches a WeeklyMenu for a FoodRequest from FoodRepository as an RxJava Single, inside the
 * single use-case base class. The request is set through setFoodRequest before the use case is
 * built; until then the field is null and getFoodRequest throws Kotlin's uninitialized-property
 * exception.
 */
package app.food.list;

import app.menu.model.WeeklyMenu;
import app.rx.observer.BaseSingleUseCase;

import food2.FoodRepository;
import food2.FoodRequest;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class FoodRequestLoader extends BaseSingleUseCase<WeeklyMenu> {
    public FoodRequest foodRequest;
    private final FoodRepository foodRepository;

    public FoodRequestLoader(final FoodRepository foodRepository) {
        Intrinsics.checkNotNullParameter(foodRepository, "foodRepository");
        this.foodRepository = foodRepository;
    }

    public final FoodRequest getFoodRequest() {
        FoodRequest foodRequest = this.foodRequest;
        if (foodRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("foodRequest");
        }

        return foodRequest;
    }

    public final void setFoodRequest(final FoodRequest foodRequest) {
        Intrinsics.checkNotNullParameter(foodRequest, "<set-?>");
        this.foodRequest = foodRequest;
    }

    @Override
    protected Single<WeeklyMenu> buildUseCaseCompletable() {
        // The request is read on each call, so the latest one set is the one used.
        return this.foodRepository.getFoods(this.getFoodRequest());
    }
}
