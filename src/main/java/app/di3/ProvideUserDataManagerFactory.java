/*
 * Connects fifteen dependency sources to LoginFlowModule.provideUserDataManager so a
 * UserProfilePresenter can be requested through the Provider interface. The constructor and create
 * only store the module and the sources. get reads every source in the module's parameter order
 * and hands the values to the static proxy, which calls the module and checks the result for null.
 * The fields, constructor, create, proxy and get all keep the module method's order and count,
 * because each position is passed straight through.
 */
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
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mapper.WeightHistoryMapper;
import app.mapper.OnboardingMapper;
import personaldata2.FlowCoordinator;
import app.auth4.AuthFlow;

/**
 * Builds a UserProfilePresenter through LoginFlowModule.provideUserDataManager from fifteen Provider
 * sources, one per module parameter.
 */
public final class ProvideUserDataManagerFactory implements Provider {
   /**
    * Module whose provideUserDataManager does the construction; besides it the factory holds only
    * the fifteen sources, sixteen references in all.
    */
   private final LoginFlowModule module;
   private final Provider<AppPreferences> preferenceProvider;
   private final Provider<ProgramTracker> analyticsProvider;
   private final Provider<UserDataContainer> userDataContainerProvider;
   private final Provider<OnboardingMapper> userPropertiesMapperProvider;
   /**
    * Supplies the GetUserDataUseCase passed as getProfileUserPropertiesUseCase; the same type also
    * feeds provideCoordinator in the module.
    */
   private final Provider<GetUserDataUseCase> getProfileUserPropertiesUseCaseProvider;
   private final Provider<UpdateUserPropertiesUseCase> sendUserPropertiesUseCaseProvider;
   private final Provider<SaveUserPropertiesUseCase> saveCurrentUserPropertiesUseCaseProvider;
   private final Provider<SaveWeightHistoryUseCase> sendWeightHistoryEntryUseCaseProvider;
   private final Provider<WeightHistoryMapper> weightHistoryMapperProvider;
   /**
    * Source for the Clock passed as the module's timeProvider argument.
    */
   private final Provider<Clock> timeProviderProvider;
   private final Provider<ResetUserDataUseCase> signOutUseCaseProvider;
   private final Provider<UpdateUserDataUseCase> updateUserDataUseCaseProvider;
   /**
    * Supplies the DeleteUserUseCase, passed to the module as removeFacebookUserDataUseCase.
    */
   private final Provider<DeleteUserUseCase> removeFacebookUserDataUseCaseProvider;
   /**
    * Supplies the AuthFlow, the type LoginFlowModule.provideRequestDataCoordinator returns.
    */
   private final Provider<AuthFlow> requestDataCoordinatorProvider;
   /**
    * Supplies the FlowCoordinator passed as removeDataCoordinator, the type
    * LoginFlowModule.provideDataCoordinator returns.
    */
   private final Provider<FlowCoordinator> removeDataCoordinatorProvider;

   /**
    * Only assigns fields and calls no source, so building the factory cannot fail on a dependency.
    */
   public ProvideUserDataManagerFactory(LoginFlowModule module, Provider<AppPreferences> preferenceProvider, Provider<ProgramTracker> analyticsProvider, Provider<UserDataContainer> userDataContainerProvider, Provider<OnboardingMapper> userPropertiesMapperProvider, Provider<GetUserDataUseCase> getProfileUserPropertiesUseCaseProvider, Provider<UpdateUserPropertiesUseCase> sendUserPropertiesUseCaseProvider, Provider<SaveUserPropertiesUseCase> saveCurrentUserPropertiesUseCaseProvider, Provider<SaveWeightHistoryUseCase> sendWeightHistoryEntryUseCaseProvider, Provider<WeightHistoryMapper> weightHistoryMapperProvider, Provider<Clock> timeProviderProvider, Provider<ResetUserDataUseCase> signOutUseCaseProvider, Provider<UpdateUserDataUseCase> updateUserDataUseCaseProvider, Provider<DeleteUserUseCase> removeFacebookUserDataUseCaseProvider, Provider<AuthFlow> requestDataCoordinatorProvider, Provider<FlowCoordinator> removeDataCoordinatorProvider) {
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
    * Static equivalent of the constructor, with the same sixteen arguments in the same order.
    */
   public static ProvideUserDataManagerFactory create(LoginFlowModule module, Provider<AppPreferences> preferenceProvider, Provider<ProgramTracker> analyticsProvider, Provider<UserDataContainer> userDataContainerProvider, Provider<OnboardingMapper> userPropertiesMapperProvider, Provider<GetUserDataUseCase> getProfileUserPropertiesUseCaseProvider, Provider<UpdateUserPropertiesUseCase> sendUserPropertiesUseCaseProvider, Provider<SaveUserPropertiesUseCase> saveCurrentUserPropertiesUseCaseProvider, Provider<SaveWeightHistoryUseCase> sendWeightHistoryEntryUseCaseProvider, Provider<WeightHistoryMapper> weightHistoryMapperProvider, Provider<Clock> timeProviderProvider, Provider<ResetUserDataUseCase> signOutUseCaseProvider, Provider<UpdateUserDataUseCase> updateUserDataUseCaseProvider, Provider<DeleteUserUseCase> removeFacebookUserDataUseCaseProvider, Provider<AuthFlow> requestDataCoordinatorProvider, Provider<FlowCoordinator> removeDataCoordinatorProvider) {
      return new ProvideUserDataManagerFactory(module, preferenceProvider, analyticsProvider, userDataContainerProvider, userPropertiesMapperProvider, getProfileUserPropertiesUseCaseProvider, sendUserPropertiesUseCaseProvider, saveCurrentUserPropertiesUseCaseProvider, sendWeightHistoryEntryUseCaseProvider, weightHistoryMapperProvider, timeProviderProvider, signOutUseCaseProvider, updateUserDataUseCaseProvider, removeFacebookUserDataUseCaseProvider, requestDataCoordinatorProvider, removeDataCoordinatorProvider);
   }

   /**
    * Accepts ready values so callers can bypass the Provider sources, and returns the module result
    * after passing it through Preconditions.checkNotNullFromProvides.
    */
   public static UserProfilePresenter proxyProvideUserDataManager(LoginFlowModule module, AppPreferences preference, ProgramTracker analytics, UserDataContainer userDataContainer, OnboardingMapper userPropertiesMapper, GetUserDataUseCase getProfileUserPropertiesUseCase, UpdateUserPropertiesUseCase sendUserPropertiesUseCase, SaveUserPropertiesUseCase saveCurrentUserPropertiesUseCase, SaveWeightHistoryUseCase sendWeightHistoryEntryUseCase, WeightHistoryMapper weightHistoryMapper, Clock timeProvider, ResetUserDataUseCase signOutUseCase, UpdateUserDataUseCase updateUserDataUseCase, DeleteUserUseCase removeFacebookUserDataUseCase, AuthFlow requestDataCoordinator, FlowCoordinator removeDataCoordinator) {
      return Preconditions.checkNotNullFromProvides(module.provideUserDataManager(preference, analytics, userDataContainer, userPropertiesMapper, getProfileUserPropertiesUseCase, sendUserPropertiesUseCase, saveCurrentUserPropertiesUseCase, sendWeightHistoryEntryUseCase, weightHistoryMapper, timeProvider, signOutUseCase, updateUserDataUseCase, removeFacebookUserDataUseCase, requestDataCoordinator, removeDataCoordinator));
   }

   @Override
   public UserProfilePresenter get() {
      // Reads all fifteen sources on every call, left to right, and a source that throws stops the
      // call before the module runs. Because the module constructs with new, each successful call
      // returns a distinct UserProfilePresenter. Its dependencies are shared across calls only if
      // their own sources return the same instance.
      return proxyProvideUserDataManager(this.module, this.preferenceProvider.get(), this.analyticsProvider.get(), this.userDataContainerProvider.get(), this.userPropertiesMapperProvider.get(), this.getProfileUserPropertiesUseCaseProvider.get(), this.sendUserPropertiesUseCaseProvider.get(), this.saveCurrentUserPropertiesUseCaseProvider.get(), this.sendWeightHistoryEntryUseCaseProvider.get(), this.weightHistoryMapperProvider.get(), this.timeProviderProvider.get(), this.signOutUseCaseProvider.get(), this.updateUserDataUseCaseProvider.get(), this.removeFacebookUserDataUseCaseProvider.get(), this.requestDataCoordinatorProvider.get(), this.removeDataCoordinatorProvider.get());
   }
}
