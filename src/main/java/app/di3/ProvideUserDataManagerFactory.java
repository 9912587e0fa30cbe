package app.di3;

import app.prefs.AppPreferences;
import app.profile.UserDataContainer;
import app.profile.ProgramTracker;
import app.profile.UserProfilePresenter;
import app.ui.util.Clock;
import app.usecase.DeleteUserUseCase;
import app.userdata2.GetUserDataUseCase;
import app.userdata2.ResetUserDataUseCase;
import app.userdata2.SaveUserPropertiesUseCase;
import app.userdata2.UpdateUserDataUseCase;
import app.userdata2.UpdateUserPropertiesUseCase;
import app.weight.SaveWeightHistoryUseCase;
import gl.b_2;
import km.a_2;
import mapper.WeightHistoryMapper;
import app.mapper.OnboardingMapper;
import personaldata2.FlowCoordinator;
import app.auth4.AuthFlow;

/**
 * Builds a UserProfilePresenter through LoginFlowModule.provideUserDataManager from fifteen a_2
 * sources, one per module parameter.
 */
public final class ProvideUserDataManagerFactory implements a_2 {
   private final LoginFlowModule module;
   private final a_2<AppPreferences> preferenceProvider;
   private final a_2<ProgramTracker> analyticsProvider;
   private final a_2<UserDataContainer> userDataContainerProvider;
   private final a_2<OnboardingMapper> userPropertiesMapperProvider;
   private final a_2<GetUserDataUseCase> getProfileUserPropertiesUseCaseProvider;
   private final a_2<UpdateUserPropertiesUseCase> sendUserPropertiesUseCaseProvider;
   private final a_2<SaveUserPropertiesUseCase> saveCurrentUserPropertiesUseCaseProvider;
   private final a_2<SaveWeightHistoryUseCase> sendWeightHistoryEntryUseCaseProvider;
   private final a_2<WeightHistoryMapper> weightHistoryMapperProvider;
   private final a_2<Clock> timeProviderProvider;
   private final a_2<ResetUserDataUseCase> signOutUseCaseProvider;
   private final a_2<UpdateUserDataUseCase> updateUserDataUseCaseProvider;
   private final a_2<DeleteUserUseCase> removeFacebookUserDataUseCaseProvider;
   private final a_2<AuthFlow> requestDataCoordinatorProvider;
   private final a_2<FlowCoordinator> removeDataCoordinatorProvider;

   /**
    * Sources are stored as given, with no checks here. Keep the fields, the constructor and create
    * in the same order as the module method so the forwarding stays aligned.
    */
   public ProvideUserDataManagerFactory(LoginFlowModule module, a_2<AppPreferences> preferenceProvider, a_2<ProgramTracker> analyticsProvider, a_2<UserDataContainer> userDataContainerProvider, a_2<OnboardingMapper> userPropertiesMapperProvider, a_2<GetUserDataUseCase> getProfileUserPropertiesUseCaseProvider, a_2<UpdateUserPropertiesUseCase> sendUserPropertiesUseCaseProvider, a_2<SaveUserPropertiesUseCase> saveCurrentUserPropertiesUseCaseProvider, a_2<SaveWeightHistoryUseCase> sendWeightHistoryEntryUseCaseProvider, a_2<WeightHistoryMapper> weightHistoryMapperProvider, a_2<Clock> timeProviderProvider, a_2<ResetUserDataUseCase> signOutUseCaseProvider, a_2<UpdateUserDataUseCase> updateUserDataUseCaseProvider, a_2<DeleteUserUseCase> removeFacebookUserDataUseCaseProvider, a_2<AuthFlow> requestDataCoordinatorProvider, a_2<FlowCoordinator> removeDataCoordinatorProvider) {
      this.module = module;
      this.preferenceProvider = preferenceProvider;
      this.analyticsProvider = analyticsProvider;
      this.userDataContainerProvider = userDataContainerProvider;
      this.userPropertiesMapperProvider = userPropertiesMapperProvider;
      this.getProfileUserPropertiesUseCaseProvider = getProfileUserPropertiesUseCaseProvider;
      this.sendUserPropertiesUseCaseProvider = sendUserPropertiesUseCaseProvider;
      this.saveCurrentUserPropertiesUseCaseProvider = saveCurrentUserPropertiesUseCaseProvider;
      this.sendWeightHistoryEntryUseCaseProvider = sendWeightHistoryEntryUseCaseProvider;
      this.weightHistoryMapperProvider = weightHistoryMapperProvider;
      this.timeProviderProvider = timeProviderProvider;
      this.signOutUseCaseProvider = signOutUseCaseProvider;
      this.updateUserDataUseCaseProvider = updateUserDataUseCaseProvider;
      this.removeFacebookUserDataUseCaseProvider = removeFacebookUserDataUseCaseProvider;
      this.requestDataCoordinatorProvider = requestDataCoordinatorProvider;
      this.removeDataCoordinatorProvider = removeDataCoordinatorProvider;
   }

   /**
    * Static alias for the constructor with an identical parameter list; a change to one must be
    * mirrored in the other.
    */
   public static ProvideUserDataManagerFactory create(LoginFlowModule module, a_2<AppPreferences> preferenceProvider, a_2<ProgramTracker> analyticsProvider, a_2<UserDataContainer> userDataContainerProvider, a_2<OnboardingMapper> userPropertiesMapperProvider, a_2<GetUserDataUseCase> getProfileUserPropertiesUseCaseProvider, a_2<UpdateUserPropertiesUseCase> sendUserPropertiesUseCaseProvider, a_2<SaveUserPropertiesUseCase> saveCurrentUserPropertiesUseCaseProvider, a_2<SaveWeightHistoryUseCase> sendWeightHistoryEntryUseCaseProvider, a_2<WeightHistoryMapper> weightHistoryMapperProvider, a_2<Clock> timeProviderProvider, a_2<ResetUserDataUseCase> signOutUseCaseProvider, a_2<UpdateUserDataUseCase> updateUserDataUseCaseProvider, a_2<DeleteUserUseCase> removeFacebookUserDataUseCaseProvider, a_2<AuthFlow> requestDataCoordinatorProvider, a_2<FlowCoordinator> removeDataCoordinatorProvider) {
      return new ProvideUserDataManagerFactory(module, preferenceProvider, analyticsProvider, userDataContainerProvider, userPropertiesMapperProvider, getProfileUserPropertiesUseCaseProvider, sendUserPropertiesUseCaseProvider, saveCurrentUserPropertiesUseCaseProvider, sendWeightHistoryEntryUseCaseProvider, weightHistoryMapperProvider, timeProviderProvider, signOutUseCaseProvider, updateUserDataUseCaseProvider, removeFacebookUserDataUseCaseProvider, requestDataCoordinatorProvider, removeDataCoordinatorProvider);
   }

   /**
    * Accepts ready values so callers can bypass the a_2 sources, and returns the module result
    * after passing it through b_2.c.
    */
   public static UserProfilePresenter proxyProvideUserDataManager(LoginFlowModule module, AppPreferences preference, ProgramTracker analytics, UserDataContainer userDataContainer, OnboardingMapper userPropertiesMapper, GetUserDataUseCase getProfileUserPropertiesUseCase, UpdateUserPropertiesUseCase sendUserPropertiesUseCase, SaveUserPropertiesUseCase saveCurrentUserPropertiesUseCase, SaveWeightHistoryUseCase sendWeightHistoryEntryUseCase, WeightHistoryMapper weightHistoryMapper, Clock timeProvider, ResetUserDataUseCase signOutUseCase, UpdateUserDataUseCase updateUserDataUseCase, DeleteUserUseCase removeFacebookUserDataUseCase, AuthFlow requestDataCoordinator, FlowCoordinator removeDataCoordinator) {
      return b_2.c(module.provideUserDataManager(preference, analytics, userDataContainer, userPropertiesMapper, getProfileUserPropertiesUseCase, sendUserPropertiesUseCase, saveCurrentUserPropertiesUseCase, sendWeightHistoryEntryUseCase, weightHistoryMapper, timeProvider, signOutUseCase, updateUserDataUseCase, removeFacebookUserDataUseCase, requestDataCoordinator, removeDataCoordinator));
   }

   @Override
   public UserProfilePresenter get() {
      // Java evaluates arguments left to right, so the sources are queried in declaration order,
      // from preferences first to removeDataCoordinator last. If one source throws, later ones are
      // not queried and no presenter is built. Every call queries all fifteen sources again and
      // yields a new presenter.
      return proxyProvideUserDataManager(this.module, this.preferenceProvider.get(), this.analyticsProvider.get(), this.userDataContainerProvider.get(), this.userPropertiesMapperProvider.get(), this.getProfileUserPropertiesUseCaseProvider.get(), this.sendUserPropertiesUseCaseProvider.get(), this.saveCurrentUserPropertiesUseCaseProvider.get(), this.sendWeightHistoryEntryUseCaseProvider.get(), this.weightHistoryMapperProvider.get(), this.timeProviderProvider.get(), this.signOutUseCaseProvider.get(), this.updateUserDataUseCaseProvider.get(), this.removeFacebookUserDataUseCaseProvider.get(), this.requestDataCoordinatorProvider.get(), this.removeDataCoordinatorProvider.get());
   }
}
