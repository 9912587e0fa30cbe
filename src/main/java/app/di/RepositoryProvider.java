/*
 * Exposes presenters and a flow router from a LoginFlowModule scope obtained through
 * ActivityInjector.getRepositoryProvider; the return types, not the getter names, say what each
 * yields.
 */
package app.di;

import app.account.PasswordConfirmPresenter;
import app.auth4.AnalyticsPresenter;
import app.coordination.FlowRouter;
import app.emailpassword.UserDataPresenter;
import app.facebookemail.FacebookEmailPresenter;
import app.profile.UserProfilePresenter;
import app.program.ProgramPresenter;
import personaldata2.DataRemovalPresenter;

public interface RepositoryProvider {

    /**
     * This is the app.emailpassword UserDataPresenter; presenter below returns the different
     * app.userdata class.
     */
    UserDataPresenter getUserRepository();

    PasswordConfirmPresenter getWeightRepository();

    FacebookEmailPresenter getSubscriptionRepository();

    UserProfilePresenter getNutritionRepository();

    AnalyticsPresenter getProgressRepository();

    DataRemovalPresenter getWorkoutRepository();

    ProgramPresenter getProgramRepository();

    FlowRouter getExerciseRepository();

    /**
     * The removal flow's user-data presenter (LoginFlowModule.provideCoordinator), which the final
     * removal question hands the user's login type through.
     */
    app.userdata.UserDataPresenter presenter();
}
