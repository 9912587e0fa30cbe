/*
 * Supplies the presenters, coordinators and navigators for the login and personal-data screens,
 * each method returning a newly constructed object. Methods that take arguments check each one for
 * null first. The three constructor values are the module's only state and are read only by the
 * two navigator methods. Those navigators feed the coordinator methods: a FlowNavigator becomes a
 * NavigatorFlowCoordinator and an AuthNavigator becomes an AuthFlowController. The resulting
 * FlowCoordinator and AuthFlow are the types the presenter methods take, and the factory classes
 * alongside call these methods and null-check what they return.
 */
package app.di3;

import androidx.fragment.app.FragmentManager;
import app.coordination.FlowRouter;
import app.facebookemail.FacebookEmailPresenter;
import app.login.LoginManager;
import app.mapper.OnboardingMapper;
import app.prefs.AppPreferences;
import app.profile.UserDataContainer;
import app.profile.ProgramTracker;
import app.profile.UserProfilePresenter;
import app.ui.util.Clock;
import app.usecase.DeleteUserUseCase;
import app.usecase.FetchUserDataUseCase;
import app.usecase.RemoveEmailUseCase;
import app.usecase.UpdateUserUseCase;
import app.userdata.UserDataPresenter;
import app.userdata2.GetUserDataUseCase;
import app.userdata2.ResetUserDataUseCase;
import app.userdata2.SaveUserPropertiesUseCase;
import app.userdata2.UpdateUserDataUseCase;
import app.userdata2.UpdateUserPropertiesUseCase;
import app.weight.SaveWeightHistoryUseCase;
import app.account.PasswordConfirmPresenter;
import app.auth4.AnalyticsPresenter;
import app.auth4.AuthFlow;
import app.auth4.AuthFlowController;
import app.auth4.AuthNavigator;
import app.auth4.FragmentAuthNavigator;
import mapper.WeightHistoryMapper;
import personaldata2.ActivityFlowNavigator;
import personaldata2.DataRemovalPresenter;
import personaldata2.FlowCoordinator;
import personaldata2.FlowNavigator;
import personaldata2.NavigatorFlowCoordinator;
import ui.base.BaseActivity;
import validation.StringChecker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFlowModule {
   /**
    * Host activity, handed only to ActivityFlowNavigator in provideNavigator.
    */
   private final BaseActivity activity;
   /**
    * Shared by both navigators: provideNavigator and provideFragmentNavigator each pass this same
    * manager to a new navigator.
    */
   private final FragmentManager fragmentManager;
   /**
    * Passed only to ActivityFlowNavigator; the fragment-based auth navigator never receives it.
    */
   private final LoginManager facebookLoginManager;

   /**
    * Each argument is passed to Intrinsics.checkNotNullParameter with its parameter name before it is stored. The three
    * fields are kept for the module's lifetime and reused by both navigator methods.
    */
   public LoginFlowModule(BaseActivity activity, FragmentManager fragmentManager, LoginManager facebookLoginManager) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
      Intrinsics.checkNotNullParameter(facebookLoginManager, "facebookLoginManager");
      this.activity = activity;
      this.fragmentManager = fragmentManager;
      this.facebookLoginManager = facebookLoginManager;
   }

   /**
    * The constructor receives the use case first and the coordinator second, the reverse of this
    * method's parameter order.
    */
   public final UserDataPresenter provideCoordinator(FlowCoordinator coordinator, GetUserDataUseCase useCase) {
      Intrinsics.checkNotNullParameter(coordinator, "coordinator");
      Intrinsics.checkNotNullParameter(useCase, "useCase");
      return new UserDataPresenter(useCase, coordinator);
   }

   /**
    * The null check throws before construction, so a null tracker never reaches
    * AnalyticsPresenter.
    */
   public final AnalyticsPresenter provideTracker(ProgramTracker analytics) {
      Intrinsics.checkNotNullParameter(analytics, "analytics");
      return new AnalyticsPresenter(analytics);
   }

   /**
    * Checks all fifteen dependencies in parameter order, so a null is reported under the first
    * offending name, then passes them to UserProfilePresenter in that same order.
    * requestDataCoordinator is an AuthFlow, the type provideRequestDataCoordinator returns, and
    * removeDataCoordinator a FlowCoordinator, the type provideDataCoordinator returns. Adding or
    * reordering a parameter means updating ProvideUserDataManagerFactory, which mirrors this list
    * position by position.
    */
   public final UserProfilePresenter provideUserDataManager(AppPreferences preference, ProgramTracker analytics, UserDataContainer userDataContainer, OnboardingMapper userPropertiesMapper, GetUserDataUseCase getProfileUserPropertiesUseCase, UpdateUserPropertiesUseCase sendUserPropertiesUseCase, SaveUserPropertiesUseCase saveCurrentUserPropertiesUseCase, SaveWeightHistoryUseCase sendWeightHistoryEntryUseCase, WeightHistoryMapper weightHistoryMapper, Clock timeProvider, ResetUserDataUseCase signOutUseCase, UpdateUserDataUseCase updateUserDataUseCase, DeleteUserUseCase removeFacebookUserDataUseCase, AuthFlow requestDataCoordinator, FlowCoordinator removeDataCoordinator) {
      Intrinsics.checkNotNullParameter(preference, "preference");
      Intrinsics.checkNotNullParameter(analytics, "analytics");
      Intrinsics.checkNotNullParameter(userDataContainer, "userDataContainer");
      Intrinsics.checkNotNullParameter(userPropertiesMapper, "userPropertiesMapper");
      Intrinsics.checkNotNullParameter(getProfileUserPropertiesUseCase, "getProfileUserPropertiesUseCase");
      Intrinsics.checkNotNullParameter(sendUserPropertiesUseCase, "sendUserPropertiesUseCase");
      Intrinsics.checkNotNullParameter(saveCurrentUserPropertiesUseCase, "saveCurrentUserPropertiesUseCase");
      Intrinsics.checkNotNullParameter(sendWeightHistoryEntryUseCase, "sendWeightHistoryEntryUseCase");
      Intrinsics.checkNotNullParameter(weightHistoryMapper, "weightHistoryMapper");
      Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
      Intrinsics.checkNotNullParameter(signOutUseCase, "signOutUseCase");
      Intrinsics.checkNotNullParameter(updateUserDataUseCase, "updateUserDataUseCase");
      Intrinsics.checkNotNullParameter(removeFacebookUserDataUseCase, "removeFacebookUserDataUseCase");
      Intrinsics.checkNotNullParameter(requestDataCoordinator, "requestDataCoordinator");
      Intrinsics.checkNotNullParameter(removeDataCoordinator, "removeDataCoordinator");
      return new UserProfilePresenter(preference, analytics, userDataContainer, userPropertiesMapper, getProfileUserPropertiesUseCase, sendUserPropertiesUseCase, saveCurrentUserPropertiesUseCase, sendWeightHistoryEntryUseCase, weightHistoryMapper, timeProvider, signOutUseCase, updateUserDataUseCase, removeFacebookUserDataUseCase, requestDataCoordinator, removeDataCoordinator);
   }

   /**
    * Builds a FlowRouter from the FlowCoordinator and the tracker, keeping this method's argument
    * order.
    */
   public final FlowRouter provideDeleteCoordinator(FlowCoordinator coordinator, ProgramTracker analytics) {
      Intrinsics.checkNotNullParameter(coordinator, "coordinator");
      Intrinsics.checkNotNullParameter(analytics, "analytics");
      return new FlowRouter(coordinator, analytics);
   }

   public final PasswordConfirmPresenter provideEmailRemovalCoordinator(RemoveEmailUseCase removeEmailUserDataUseCase, FlowCoordinator coordinator, StringChecker validator) {
      Intrinsics.checkNotNullParameter(removeEmailUserDataUseCase, "removeEmailUserDataUseCase");
      Intrinsics.checkNotNullParameter(coordinator, "coordinator");
      Intrinsics.checkNotNullParameter(validator, "validator");
      return new PasswordConfirmPresenter(removeEmailUserDataUseCase, coordinator, validator);
   }

   /**
    * Turns a FlowNavigator, such as the one provideNavigator builds, into the FlowCoordinator
    * taken by provideCoordinator, provideDeleteCoordinator, provideEmailRemovalCoordinator,
    * provideRouter and provideUserDataManager.
    */
   public final FlowCoordinator provideDataCoordinator(FlowNavigator navigator) {
      Intrinsics.checkNotNullParameter(navigator, "navigator");
      return new NavigatorFlowCoordinator(navigator);
   }

   /**
    * Takes no arguments and checks nothing here, relying on the constructor having checked all
    * three fields. Each call creates a new ActivityFlowNavigator over the same activity, fragment
    * manager and login manager.
    */
   public final FlowNavigator provideNavigator() {
      BaseActivity hostActivity = this.activity;
      FragmentManager manager = this.fragmentManager;
      return new ActivityFlowNavigator(hostActivity, manager, this.facebookLoginManager);
   }

   public final DataRemovalPresenter provideRouter(FlowCoordinator coordinator) {
      Intrinsics.checkNotNullParameter(coordinator, "coordinator");
      return new DataRemovalPresenter(coordinator);
   }

   /**
    * Turns an AuthNavigator, such as the one provideFragmentNavigator builds, into the AuthFlow
    * taken by provideUserDataManager, provideRequestDataController and
    * provideRemoveDataController.
    */
   public final AuthFlow provideRequestDataCoordinator(AuthNavigator navigator) {
      Intrinsics.checkNotNullParameter(navigator, "navigator");
      return new AuthFlowController(navigator);
   }

   /**
    * Written with its full package name because UserDataPresenter already means the imported
    * app.userdata class. This one comes from app.emailpassword and takes an UpdateUserUseCase, the
    * string checker and the AuthFlow.
    */
   public final app.emailpassword.UserDataPresenter provideRequestDataController(UpdateUserUseCase requestDataUseCase, StringChecker validator, AuthFlow coordinator) {
      Intrinsics.checkNotNullParameter(requestDataUseCase, "requestDataUseCase");
      Intrinsics.checkNotNullParameter(validator, "validator");
      Intrinsics.checkNotNullParameter(coordinator, "coordinator");
      return new app.emailpassword.UserDataPresenter(requestDataUseCase, validator, coordinator);
   }

   /**
    * Same shape as provideRequestDataController, but with a FetchUserDataUseCase, producing a
    * FacebookEmailPresenter on the same AuthFlow type.
    */
   public final FacebookEmailPresenter provideRemoveDataController(FetchUserDataUseCase requestDataUseCase, StringChecker validator, AuthFlow coordinator) {
      Intrinsics.checkNotNullParameter(requestDataUseCase, "requestDataUseCase");
      Intrinsics.checkNotNullParameter(validator, "validator");
      Intrinsics.checkNotNullParameter(coordinator, "coordinator");
      return new FacebookEmailPresenter(requestDataUseCase, validator, coordinator);
   }

   /**
    * Unlike provideNavigator, passes only the fragment manager; neither the activity nor the login
    * manager reaches this navigator.
    */
   public final AuthNavigator provideFragmentNavigator() {
      FragmentManager manager = this.fragmentManager;
      return new FragmentAuthNavigator(manager);
   }
}
