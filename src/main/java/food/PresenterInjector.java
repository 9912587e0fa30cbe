/*
 * Assigns the given FoodPresenter to a DailyMenuFragment's public presenter field.
 */
package food;

public final class PresenterInjector {

    public static void injectPresenter(DailyMenuFragment instance,
                                       FoodPresenter provider) {
        instance.presenter = provider;
    }
}
