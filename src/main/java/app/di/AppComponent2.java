/*
 * Holds the app's object graph and injects the App object, screens, dialogs, a job and the push
 * service from it. The constructor stores the modules Builder made and calls initialize, which
 * assigns the root Provider fields; objects are built only when a later get() reaches them. For
 * some screens, a root inject method makes a new ActivityInjectorImpl, OnboardingInjectorImpl or
 * FeatureComponentImpl and passes the instance on. These inner classes read the root's Provider
 * fields directly. State shared across all of them lives in the providers wrapped by DoubleCheck
 * and in playerCacheProvider, the one root field that a subcomponent assigns.
 */
package app.di;

import app.components.NetworkComponent;
import app.components.UserComponent;
import app.di2.AppModule;
import app.di2.AppModule2;
import app.di2.AppNotificationModule;
import app.di2.CacheModule;
import app.di2.DataModule;
import app.di2.DatabaseModule;
import app.di2.DomainModule;
import app.di2.NetworkModule;
import app.di2.RemoteConfigModule;
import app.di2.SchedulerModule;
import app.di2.ServicesModule;
import app.di2.UseCaseModule;
import app.di3.ExtractorModule;
import app.di3.LoginFlowModule;
import app.di3.PlayerModule;
import app.di3.RepositoryModule;
import app.provider.DefaultConfigFactory;
import app.provider.ServiceFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sylaRo.PlaybackEngine;

/**
 * The app's dependency graph, written by hand in the form Dagger generates: App builds it with
 * builder().appModule(new AppModule(app)).build(); the other modules take no arguments and are
 * created in build(). One Provider per binding, made from the modules' factories or, where a class
 * has none, from its constructor; the database, HTTP client, REST API, Gson, billing client,
 * preferences, config and the repositories and stores that hold state are held once per graph.
 * Each subcomponent is an inner class holding the providers of its own modules.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponent2 implements AppComponent {
    // Module references are copied from Builder in the constructor and are final from then on.
    // appModule is the caller's; the other ten are new instances made by build(). Factories
    // receive them as their first argument.
    private final AppModule appModule;
    private final AppModule2 appModule2;
    private final AppNotificationModule appNotificationModule;
    private final CacheModule cacheModule;
    private final DataModule dataModule;
    private final DatabaseModule databaseModule;
    private final DomainModule domainModule;
    private final NetworkModule networkModule;
    private final RemoteConfigModule remoteConfigModule;
    private final ServicesModule servicesModule;
    private final UseCaseModule useCaseModule;

    // Each Provider field is assigned once, in initialize. A factory's create() and
    // DoubleCheck.provider take the values they are passed, so any provider used as an argument
    // must already be set. Lambdas read fields only when get() runs, so their position does not
    // matter. A DoubleCheck.provider wrapper hands out one instance per graph, while a bare lambda
    // builds a new object on every get().
    private Provider<android.content.Context> contextProvider;
    private Provider<android.content.res.Resources> resourcesProvider;
    private Provider<android.app.NotificationManager> notificationManagerProvider;
    private Provider<app.notification.NotificationSink> notificationSinkProvider;
    private Provider<app.prefs.AppPreferences> appPreferencesProvider;
    private Provider<app.data.mapping.UserMapper> userMapperProvider;
    private Provider<com.google.gson.Gson> gsonProvider;
    private Provider<okhttp3.Cache> cacheProvider;
    private Provider<androidx.room.migration.Migration[]> migrationsProvider;
    private Provider<com.jalvivo.bettermen.data.db.AppDatabase> appDatabaseProvider;
    private Provider<app.user2.UserRepository> userRepositoryProvider;
    private Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> chuckerInterceptorProvider;
    private Provider<locale.LocaleProvider> localeProviderProvider;
    private Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    private Provider<api.RestApi> restApiProvider;
    private Provider<errors.ErrorMapper> errorMapperProvider;
    private Provider<app.user2.UserApiRepository> userApiRepositoryProvider;
    private Provider<facebook.FacebookShareRepository> facebookShareRepositoryProvider;
    private Provider<userdata.UserDataRepository> userDataRepositoryProvider;
    private Provider<app.user3.UserRestStore> userRestStoreProvider;
    private Provider<app.common.AuthValidator> authValidatorProvider;
    private Provider<device.DeviceInfo> deviceInfoProvider;
    private Provider<app.common.AuthRequestCreator> authRequestCreatorProvider;
    private Provider<userdata.UserAuthRepository> userAuthRepositoryProvider;
    private Provider<billing.BillingApiClient> billingApiClientProvider;
    private Provider<app.billing4.BillingRepository> billingRepositoryProvider;
    private Provider<app.data.mapping.BillingMapper> billingMapperProvider;
    private Provider<billing.PurchasesGoogleStore> purchasesGoogleStoreProvider;
    private Provider<billing.PurchaseLocalSource> purchaseLocalSourceProvider;
    private Provider<com.jalvivo.bettermen.data.billing.SkuItemsFactory> skuItemsFactoryProvider;
    private Provider<app.billing.repository.BillingRepository> billingRepositoryProvider2;
    private Provider<mapper.WorkoutProgressMapper> workoutProgressMapperProvider;
    private Provider<app.billing5.BasePurchaseUseCase> basePurchaseUseCaseProvider;
    private Provider<reminder.worker.ChildWorkerCreator> childWorkerCreatorProvider;
    private Provider<reminder.worker.ReminderWorkerFactory> reminderWorkerFactoryProvider;
    private Provider<debugpanel.ThreeFingerLongPressDetector> threeFingerLongPressDetectorProvider;
    private Provider<purchase3.ConsumeProductsUseCase> consumeProductsUseCaseProvider;
    private Provider<debugpanel.DebugInfoUseCase> debugInfoUseCaseProvider;
    private Provider<debugpanel.DebugPanelViewModel> debugPanelViewModelProvider;
    private Provider<mapper.WorkoutMapper> workoutMapperProvider;
    private Provider<app.progress.data.ProgressRemoteStore> progressRemoteStoreProvider;
    private Provider<app.data.mapping.FinishedWorkoutMapper> finishedWorkoutMapperProvider;
    private Provider<app.progress.data.ProgressLocalStore> progressLocalStoreProvider;
    private Provider<app.state2.ChangeTracker> changeTrackerProvider;
    private Provider<workout2.WorkoutApi> workoutApiProvider;
    private Provider<timing.TimingTracker> timingTrackerProvider;
    private Provider<timing.Timer> timerProvider;
    private Provider<com.google.firebase.analytics.FirebaseAnalytics> firebaseAnalyticsProvider;
    private Provider<com.facebook.appevents.AppEventsLogger> appEventsLoggerProvider;
    private Provider<appevents.FacebookLogger> facebookLoggerProvider;
    private Provider<com.amplitude.api.AmplitudeClient> amplitudeClientProvider;
    private Provider<amplitude.AmplitudeLogger> amplitudeLoggerProvider;
    private Provider<analytics.Analytics> analyticsProvider;
    private Provider<app.programs.ProgramListAnalytics> programListAnalyticsProvider;
    private Provider<mapper.ProgramMapper> programMapperProvider;
    private Provider<app.training.TrainingRemoteStore> trainingRemoteStoreProvider;
    private Provider<app.training.TrainingLocalStore> trainingLocalStoreProvider;
    private Provider<app.data.mapping.ProgramMapper> programMapperProvider2;
    private Provider<app.program.ProgramRepository> programRepositoryProvider;
    private Provider<app.retry.UnauthorizedRetryHandler> unauthorizedRetryHandlerProvider;
    private Provider<app.programs2.ProgramListLoader> programListLoaderProvider;
    private Provider<app.programs.ProgramListPresenter> programListPresenterProvider;
    private Provider<food.DayModelMapper> dayModelMapperProvider;
    private Provider<app.mapper.MenuMapper> menuMapperProvider;
    private Provider<meals.MealAnalytics> mealAnalyticsProvider;
    private Provider<locale.LegalLinksProvider> legalLinksProviderProvider;
    private Provider<app.auth.provider.AuthProviderNameMapper> authProviderNameMapperProvider;
    private Provider<app.onboarding.OnboardingAnalytics> onboardingAnalyticsProvider;
    private Provider<app.start.StartPresenter> startPresenterProvider;
    private Provider<app.onboarding.OnboardingState> onboardingStateProvider;
    private Provider<app.mapper.PurchaseTypeMapper> purchaseTypeMapperProvider;
    private Provider<app.mapper.PurchaseMapper> purchaseMapperProvider;
    private Provider<app.billing5.SubscriptionPurchaseUseCase> subscriptionPurchaseUseCaseProvider;
    private Provider<auth.segment.UserSegmentTask> userSegmentTaskProvider;
    private Provider<app.segment.sync.SegmentUpdater> segmentUpdaterProvider;
    private Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;
    private Provider<app.data.mapping.UpdateVersionChecker> updateVersionCheckerProvider;
    private Provider<app.remoteconfig.RemoteConfigSource> remoteConfigSourceProvider;
    private Provider<analytics2.AbTestTracker> abTestTrackerProvider;
    private Provider<app.mapper.JsonGroupMapper> jsonGroupMapperProvider;
    private Provider<app.mapper.AbConfigMapper> abConfigMapperProvider;
    private Provider<app.remoteconfig.AbConfigUploader> abConfigUploaderProvider;
    private Provider<app.config.ConfigRepository> configRepositoryProvider;
    private Provider<app.common.CountryCodeSource> countryCodeSourceProvider;
    private Provider<purchase.LocalPurchasesUseCase> localPurchasesUseCaseProvider;
    private Provider<onboarding.SubscriptionAnalyticsTracker> subscriptionAnalyticsTrackerProvider;
    private Provider<viewmodel.SubscriptionViewModel> subscriptionViewModelProvider;
    private Provider<network.NetworkStatus> networkStatusProvider;
    private Provider<payment.PaymentCallback> paymentCallbackProvider;
    private Provider<app.billing5.PurchasesUseCase> purchasesUseCaseProvider;
    private Provider<app.subscription2.SubscriptionUpsellPresenter> subscriptionUpsellPresenterProvider;
    private Provider<java.util.Calendar> calendarProvider;
    private Provider<app.weight.date.WeightDatePresenter> weightDatePresenterProvider;
    private Provider<workout.WorkoutAnalytics> workoutAnalyticsProvider;
    private Provider<app.faq.CommonQuestionsFactory> commonQuestionsFactoryProvider;
    private Provider<app.paywall.PaywallEventMapper> paywallEventMapperProvider;
    private Provider<app.paywall.PaywallAnalyticsTracker> paywallAnalyticsTrackerProvider;
    private Provider<app.paywall.SubscriptionPresenter> subscriptionPresenterProvider;
    private Provider<subscription2.SaleAnalytics> saleAnalyticsProvider;
    private Provider<app.billing5.InAppPurchaseUseCase> inAppPurchaseUseCaseProvider;
    private Provider<app.activity.ActivityAwareScreen> activityAwareScreenProvider;
    private Provider<subscription2.SubscriptionPresenter> subscriptionPresenterProvider2;
    private Provider<app.expiredsubscription.ExpiredSubscriptionAnalytics> expiredSubscriptionAnalyticsProvider;
    private Provider<viewmodel.SubscriptionVM> subscriptionVMProvider;
    private Provider<app.expiredsubscription.ExpiredSubscriptionPresenter> expiredSubscriptionPresenterProvider;
    private Provider<app.state2.EntryList> entryListProvider;
    private Provider<exercises.ExerciseSelection> exerciseSelectionProvider;
    private Provider<analytics.VideoAnalytics> videoAnalyticsProvider;
    private Provider<app.mapper.MediaErrorMessages> mediaErrorMessagesProvider;
    private Provider<app.video.VideoTitleSelector> videoTitleSelectorProvider;
    private Provider<demo.DemoExercisePresenter> demoExercisePresenterProvider;
    private Provider<app.billing5.ClearUseCase> clearUseCaseProvider;
    private Provider<app.data.mapping.MenuMapper> menuMapperProvider2;
    private Provider<app.menu3.LocalFoodStore> localFoodStoreProvider;
    private Provider<app.menu3.RestFoodStore> restFoodStoreProvider;
    private Provider<app.mapper.WeekCycleCalculator> weekCycleCalculatorProvider;
    private Provider<food2.FoodRepository> foodRepositoryProvider;
    private Provider<app.weighthistory.WeightHistoryRemoteStore> weightHistoryRemoteStoreProvider;
    private Provider<app.weighthistory.WeightHistoryLocalStore> weightHistoryLocalStoreProvider;
    private Provider<app.data.mapping.WeightHistoryMapper> weightHistoryMapperProvider;
    private Provider<app.segment.UserSegmentRepository> userSegmentRepositoryProvider;
    private Provider<app.userdata2.LoadUserDataUseCase> loadUserDataUseCaseProvider;
    private Provider<profile.UserParamsHolder> userParamsHolderProvider;
    private Provider<com.google.firebase.dynamiclinks.FirebaseDynamicLinks> firebaseDynamicLinksProvider;
    private Provider<app.user.UserIdSaver> userIdSaverProvider;
    private Provider<device.usecase.DeviceEventUseCase> deviceEventUseCaseProvider;
    private Provider<app.gift.GiftSubscriptionLoader> giftSubscriptionLoaderProvider;
    private Provider<app.userdata2.GetUserDataUseCase> getUserDataUseCaseProvider;
    private Provider<app.share.ShareLinkRepository> shareLinkRepositoryProvider;
    private Provider<app.splash.SplashViewModel> splashViewModelProvider;
    private Provider<app.progress.RefreshProgressUseCase> refreshProgressUseCaseProvider;
    private Provider<push.contract.DailyPushScheduler> dailyPushSchedulerProvider;
    private Provider<push.contract.PushSender> pushSenderProvider;
    private Provider<app.video.FileSystemCleanupTask> fileSystemCleanupTaskProvider;
    private Provider<analytics2.WorkoutEventLogger> workoutEventLoggerProvider;
    private Provider<app.splash.SplashPresenter> splashPresenterProvider;
    private Provider<app.subscription.SubscriptionPresenter> subscriptionPresenterProvider3;
    private Provider<onboarding3.UserParamsPresenter> userParamsPresenterProvider;
    private Provider<app.login.LoginManager> loginManagerProvider;
    private Provider<lorrono.LorroNoFormatter> lorroNoFormatterProvider;
    private Provider<ui.activity.ActivityTypeMapper> activityTypeMapperProvider;
    private Provider<app.mapper.OnboardingMapper> onboardingMapperProvider;
    private Provider<app.userdata2.FacebookSyncUseCase> facebookSyncUseCaseProvider;
    private Provider<app.notification2.NotificationRemoteSource> notificationRemoteSourceProvider;
    private Provider<app.push.PushApi> pushApiProvider;
    private Provider<scheduling.usecase.PushRequestUseCase> pushRequestUseCaseProvider;
    private Provider<app.userdata2.SaveUserPropertiesUseCase> saveUserPropertiesUseCaseProvider;
    private Provider<scheduling.rest.SchedulingRestStore> schedulingRestStoreProvider;
    private Provider<app.push2.PushRepository> pushRepositoryProvider;
    private Provider<scheduling.usecase.ScheduleDailyPushUseCase> scheduleDailyPushUseCaseProvider;
    private Provider<app.ui.util.Clock> clockProvider;
    private Provider<app.session.CurrentUserUseCase> currentUserUseCaseProvider;
    private Provider<app.common.CountryProvider> countryProviderProvider;
    private Provider<timing.EnvironmentProvider> environmentProviderProvider;
    private Provider<app.billing5.ProductsUseCase> productsUseCaseProvider;
    private Provider<reminder.worker.DiscountReminderScheduler> discountReminderSchedulerProvider;
    private Provider<app.password.PasswordSentPresenter> passwordSentPresenterProvider;
    private Provider<app.weighthistory.WeightHistoryRepository> weightHistoryRepositoryProvider;
    private Provider<app.weight.SaveWeightHistoryUseCase> saveWeightHistoryUseCaseProvider;
    private Provider<app.userdata2.UpdateBodyParamsUseCase> updateBodyParamsUseCaseProvider;
    private Provider<mapper.WeightHistoryMapper> weightHistoryMapperProvider2;
    private Provider<profile.RegistrationAnalyticsTracker> registrationAnalyticsTrackerProvider;
    private Provider<app.profile.weight.EditWeightEntryPresenter> editWeightEntryPresenterProvider;
    private Provider<app.weight.SyncWeightHistoryUseCase> syncWeightHistoryUseCaseProvider;
    private Provider<weighthistory.WeightHistoryPresenter> weightHistoryPresenterProvider;
    private Provider<app.registration.RegistrationAnalytics> registrationAnalyticsProvider;
    private Provider<app.registration.RegistrationCongratsPresenter> registrationCongratsPresenterProvider;
    private Provider<mapper.ExerciseListMapper> exerciseListMapperProvider;
    private Provider<app.localstore.LocalStore> localStoreProvider2;
    private Provider<app.domain.usecase.UserInfoUseCase> userInfoUseCaseProvider;
    private Provider<workouts.WorkoutsListViewModel> workoutsListViewModelProvider;
    private Provider<workouts.WorkoutsHelper> workoutsHelperProvider;
    private Provider<workouts.WorkoutsAnalyticsTracker> workoutsAnalyticsTrackerProvider;
    private Provider<app.domain.usecase.ProgressListUseCase> progressListUseCaseProvider;
    private Provider<app.domain.usecase.UserSubscriptionUseCase> userSubscriptionUseCaseProvider;
    private Provider<app.domain.usecase.WorkoutAnswerUseCase> workoutAnswerUseCaseProvider;
    private Provider<app.workout.active.WorkoutAnalyticsTracker> workoutAnalyticsTrackerProvider;
    private Provider<app.timer.CountTimer> countTimerProvider;
    private Provider<app.timer.TimerController> timerControllerProvider;
    private Provider<app.login2.AuthScreenTracker> authScreenTrackerProvider;
    private Provider<app.userdata2.GetUserPropertiesUseCase> getUserPropertiesUseCaseProvider;
    private Provider<app.userdata2.LorroNoSaveUseCase> lorroNoSaveUseCaseProvider;
    private Provider<lorrono.SelectedZones> selectedZonesProvider;
    private Provider<app.profile.ProgramTracker> programTrackerProvider;
    private Provider<lorrono.LorroNoPresenter> lorroNoPresenterProvider;
    private Provider<auth.TokenTracker> tokenTrackerProvider;
    private Provider<eventlog.EventsLogger> eventsLoggerProvider;
    private Provider<analytics2.PaymentEventTracker> paymentEventTrackerProvider;
    private Provider<app.billing5.PurchaseSyncUseCase> purchaseSyncUseCaseProvider;
    private Provider<purchase.RemoteConfigFetchUseCase> remoteConfigFetchUseCaseProvider;
    private Provider<app.main.presenter.MainScreenViewModel> mainScreenViewModelProvider;
    private Provider<app.notification.NotificationModelMapper> notificationModelMapperProvider;
    private Provider<app.programs2.ProgramDetailLoader> programDetailLoaderProvider;
    private Provider<push.PushHandler> pushHandlerProvider;
    private Provider<perks.PerksAdapter> perksAdapterProvider;
    private Provider<purchase2.SubscriptionAnalytics> subscriptionAnalyticsProvider;
    private Provider<purchase2.PurchasePresenter> purchasePresenterProvider;
    private Provider<app.exercise.ExercisesMapper> exercisesMapperProvider;
    private Provider<exercises.ExercisesAnalytics> exercisesAnalyticsProvider;
    private Provider<app.userdata2.GetPreferencesUseCase> getPreferencesUseCaseProvider;
    private Provider<invite.InvitedFriendsViewModel> invitedFriendsViewModelProvider;
    private Provider<invite.InviteFriendsPresenter> inviteFriendsPresenterProvider;
    private Provider<app.billing5.SubscriptionStateUseCase> subscriptionStateUseCaseProvider;
    private Provider<app.settings.SettingsAnalyticsTracker> settingsAnalyticsTrackerProvider;
    private Provider<app.settings.SettingsPresenter> settingsPresenterProvider;
    private Provider<app.firstname.ChangeFirstNamePresenter> changeFirstNamePresenterProvider;
    private Provider<lastname.ChangeLastNamePresenter> changeLastNamePresenterProvider;
    private Provider<app.rating.StartScreenTracker> startScreenTrackerProvider;
    private Provider<app.rating.SourceAnalyticsPresenter> sourceAnalyticsPresenterProvider;
    private Provider<app.feedback.FeedbackTracker> feedbackTrackerProvider;
    private Provider<app.feedback.FeedbackPresenter> feedbackPresenterProvider;
    private Provider<app.analytics.WorkoutAnalytics> workoutAnalyticsProvider2;
    private Provider<app.userdata2.UpdateUserPropertiesUseCase> updateUserPropertiesUseCaseProvider;
    private Provider<app.scale.ScaleCalculator> scaleCalculatorProvider;
    private Provider<app.weight.ResetWeightHistoryUseCase> resetWeightHistoryUseCaseProvider;
    private Provider<profile.ProfilePresenter> profilePresenterProvider;
    private Provider<subscription.SubscriptionAnalytics> subscriptionAnalyticsProvider2;
    private Provider<subscription.SubscriptionPresenter> subscriptionPresenterProvider4;
    private Provider<app.subscription3.SubscriptionAnalytics> subscriptionAnalyticsProvider3;
    private Provider<app.subscription3.SubscriptionPresenter> subscriptionPresenterProvider5;
    private Provider<share.ImageSaver> imageSaverProvider;
    private Provider<app.zensator.WorkoutAnalytics> workoutAnalyticsProvider3;
    private Provider<app.zensator.CongratsPresenter> congratsPresenterProvider;
    private Provider<app.analytics.ScreenEventTracker> screenEventTrackerProvider;
    private Provider<app.analytics.ScreenSourceTracker> screenSourceTrackerProvider;
    private Provider<app.programcard.ProgramCardPresenter> programCardPresenterProvider;
    private Provider<app.segment.sync.SegmentSyncer> segmentSyncerProvider;
    private Provider<app.weight.picker.WeightPickerPresenter> weightPickerPresenterProvider;
    private Provider<app.food.list.FoodRequestLoader> foodRequestLoaderProvider;
    private Provider<food.FoodPresenter> foodPresenterProvider;
    private Provider<app.exercise.video.ExerciseAnalyticsTracker> exerciseAnalyticsTrackerProvider;
    private Provider<app.exercise.video.ExerciseDescriptionPresenter> exerciseDescriptionPresenterProvider;
    private Provider<app.jalbenix.ExercisePresenter> exercisePresenterProvider;
    private Provider<usecase.ScheduleNextWorkoutUseCase> scheduleNextWorkoutUseCaseProvider;
    private Provider<scheduling.SchedulingAnalytics> schedulingAnalyticsProvider;
    private Provider<scheduling.SchedulingPresenter> schedulingPresenterProvider;
    private Provider<congrats.CongratsPresenter> congratsPresenterProvider2;
    private Provider<acceptpolicy.AcceptPolicyPresenter> acceptPolicyPresenterProvider;
    private Provider<app.workout.demo.FinishDemoWorkoutPresenter> finishDemoWorkoutPresenterProvider;
    private Provider<app.usecase.UpdateUserUseCase> updateUserUseCaseProvider;
    private Provider<app.usecase.RemoveEmailUseCase> removeEmailUseCaseProvider;
    private Provider<app.usecase.FetchUserDataUseCase> fetchUserDataUseCaseProvider;
    private Provider<app.profile.UserDataContainer> userDataContainerProvider;
    private Provider<app.userdata2.ResetUserDataUseCase> resetUserDataUseCaseProvider;
    private Provider<app.userdata2.UpdateUserDataUseCase> updateUserDataUseCaseProvider;
    private Provider<app.usecase.DeleteUserUseCase> deleteUserUseCaseProvider;
    private Provider<app.program.ProgramPresenter> programPresenterProvider;
    private Provider<purchase.RemoteConfigSendUseCase> remoteConfigSendUseCaseProvider;
    private Provider<app.attribution.AttributionTracker> attributionTrackerProvider;
    private Provider<app.activity.ActivityObserver> activityObserverProvider;

    /**
     * The video cache of every FeatureComponent: a SimpleCache takes its folder for itself, so the
     * graph opens it once, with the first PlayerModule.
     */
    private Provider<com.google.android.exoplayer2.upstream.cache.Cache> playerCacheProvider;

    private AppComponent2(Builder builder) {
        this.appModule = builder.appModule;
        this.appModule2 = builder.appModule2;
        this.appNotificationModule = builder.appNotificationModule;
        this.cacheModule = builder.cacheModule;
        this.dataModule = builder.dataModule;
        this.databaseModule = builder.databaseModule;
        this.domainModule = builder.domainModule;
        this.networkModule = builder.networkModule;
        this.remoteConfigModule = builder.remoteConfigModule;
        this.servicesModule = builder.servicesModule;
        this.useCaseModule = builder.useCaseModule;
        // Must come after the module fields are copied, because initialize passes those fields to
        // the factories; in the reverse order every factory would receive a null module.
        initialize();
    }

    // Returns an empty Builder. appModule(...) must be called on it before build(), which
    // otherwise fails its builder requirement check.
    public static Builder builder() {
        return new Builder();
    }

    // Order matters for arguments, not for lambda bodies. For example, appDatabaseProvider must be
    // assigned before the DAO factory on the userRepositoryProvider line takes it. A lambda such
    // as facebookShareRepositoryProvider reads restApiProvider only at get(), by which time
    // initialize has finished.
    private void initialize() {
        // Context comes from the caller's AppModule. Resources, the notification manager,
        // preferences, the database, the HTTP cache and client, Firebase Analytics, the Facebook
        // events logger and the player cache are all derived from it through this provider.
        this.contextProvider = app.di2.ProvideContextFactory.create(appModule);
        this.resourcesProvider = app.di2.ProvideResourcesFactory.create(appModule, contextProvider);
        this.notificationManagerProvider = app.di2.ProvideNotificationManagerFactory.create(appModule, contextProvider);
        // The notification sink is built from both the Context and the NotificationManager
        // providers. The worker creator and the push handler later read it.
        this.notificationSinkProvider = app.di2.ProvideNotificationHelperFactory.create(appNotificationModule, contextProvider, notificationManagerProvider);
        // Held once per graph, so the same AppPreferences object reaches every presenter, use
        // case, repository and subcomponent that asks for it. This includes screens that get it
        // assigned directly as a field, such as WeightEditFragment and HeightPickerDialog.
        this.appPreferencesProvider = DoubleCheck.provider(app.prefs.AppPreferencesProvider.create(contextProvider));
        // The user mapper comes from DomainModule with no inputs and feeds the user-data
        // repository, the auth repository and, in ActivityInjectorImpl, the login repository.
        this.userMapperProvider = app.di2.SyncConfigFactory.create(domainModule);
        // One Gson per graph, shared by the REST API, ErrorMapper, DebugInfoUseCase and the remote
        // config source.
        this.gsonProvider = DoubleCheck.provider(app.di2.ProvideGsonFactory.create(networkModule));
        // The OkHttp disk cache is held once and goes only into the OkHttpClient provider.
        this.cacheProvider = DoubleCheck.provider(app.di2.ProvideCacheFactory.create(networkModule, contextProvider));
        // migrationsProvider is read only by the database factory on the next line, and that
        // factory's result is held once by DoubleCheck.
        this.migrationsProvider = app.di2.MigrationsFactory.create(databaseModule);
        this.appDatabaseProvider = DoubleCheck.provider(app.di2.DatabaseFactory.create(databaseModule, contextProvider, migrationsProvider));
        // Built by a DAO factory from the shared database and held once. The OkHttpClient, the
        // user-data repository and the auth repository all receive this same provider.
        this.userRepositoryProvider = DoubleCheck.provider(app.di2.DatabaseDaoFactory.create(dataModule, appDatabaseProvider));
        // The Chucker interceptor needs the Context and, like the other network objects here, is
        // held once; it is one input of the OkHttpClient.
        this.chuckerInterceptorProvider = DoubleCheck.provider(app.di2.ProvideChuckFactory.create(networkModule, contextProvider));
        this.localeProviderProvider = app.di2.ProvideLocaleManagerFactory.create(appModule);
        // The OkHttpClient is assembled from the cache, the Context, the database-backed user
        // repository, the Chucker interceptor and the locale provider. All five are assigned
        // above, which this create call needs because it takes their current values.
        this.okHttpClientProvider = DoubleCheck.provider(app.di2.ProvideRepositoryFactory.create(networkModule, cacheProvider, contextProvider, userRepositoryProvider, chuckerInterceptorProvider, localeProviderProvider));
        // One RestApi per graph, built from the shared Gson and OkHttpClient. Every remote store
        // below that takes restApiProvider shares it, including the auth API in
        // ActivityInjectorImpl.
        this.restApiProvider = DoubleCheck.provider(app.di2.ProvideRestApiFactory.create(networkModule, gsonProvider, okHttpClientProvider));
        // ErrorMapper is not held, but it reads the one shared Gson. UserApiRepository and, in
        // ActivityInjectorImpl, the auth API receive it.
        this.errorMapperProvider = errors.ErrorMapperFactory.create(gsonProvider);
        this.userApiRepositoryProvider = app.user2.UserRepositoryFactory.create(restApiProvider, errorMapperProvider);
        // Each get() makes a new FacebookShareRepository around the shared RestApi. The user-data
        // repository factory receives the provider itself.
        this.facebookShareRepositoryProvider = () -> new facebook.FacebookShareRepository(restApiProvider.get());
        // The user-data repository is held once. It combines the user mapper, the REST user
        // repository, the database-backed user repository, Facebook sharing and preferences. Many
        // use cases and presenters below, and in the subcomponents, read this one instance.
        this.userDataRepositoryProvider = DoubleCheck.provider(app.di2.UserRepositoryFactory.create(dataModule, userMapperProvider, userApiRepositoryProvider, userRepositoryProvider, facebookShareRepositoryProvider, appPreferencesProvider));
        this.userRestStoreProvider = app.user3.UserRestStoreFactory.create(restApiProvider);
        this.authValidatorProvider = app.di2.ProvideLocalCacheFactory.create(dataModule);
        this.deviceInfoProvider = app.di2.ProvideAnalyticsFactory.create(appModule, contextProvider);
        // AuthRequestCreator is built from DeviceInfo, which AppModule derives from the Context;
        // the auth repository on the next line takes it.
        this.authRequestCreatorProvider = app.common.AuthRequestCreatorFactory.create(deviceInfoProvider);
        // Held once. It is built from the REST user store, user mapper, auth validator,
        // database-backed user repository, request creator and preferences. The retry handler,
        // segment task, gift loader, device event use case and email login use case all reach this
        // instance.
        this.userAuthRepositoryProvider = DoubleCheck.provider(app.di2.ProvideFeatureServiceFactory.create(dataModule, userRestStoreProvider, userMapperProvider, authValidatorProvider, userRepositoryProvider, authRequestCreatorProvider, appPreferencesProvider));
        // A new BillingApiClient per get(), each wrapping the shared RestApi; only
        // billingRepositoryProvider2's factory reads it.
        this.billingApiClientProvider = () -> new billing.BillingApiClient(restApiProvider.get());
        // This BillingRepository, from app.billing4, is built from the Context alone and held
        // once. The screens' RxBilling, router, navigator and tracker setters receive it, and it
        // also feeds the Google purchases store.
        this.billingRepositoryProvider = DoubleCheck.provider(app.di2.ServiceFromContextFactory.create(appModule2, contextProvider));
        this.billingMapperProvider = app.di2.SessionFactory.create(domainModule, deviceInfoProvider);
        this.purchasesGoogleStoreProvider = app.di2.ActionFactory.create(dataModule, billingRepositoryProvider, billingMapperProvider);
        this.purchaseLocalSourceProvider = DoubleCheck.provider(app.di2.DatabaseRepositoryFactory.create(dataModule, appDatabaseProvider, deviceInfoProvider));
        this.skuItemsFactoryProvider = () -> new com.jalvivo.bettermen.data.billing.SkuItemsFactory();
        // A second BillingRepository type, from app.billing.repository, held once. It is built
        // from the billing API client, the Google purchases store, the local purchase source, the
        // SKU factory and the billing mapper. The purchase, consume, clear, debug and user-data
        // use cases take this one rather than the app.billing4 repository.
        this.billingRepositoryProvider2 = DoubleCheck.provider(app.di2.ProvideSkuServiceFactory.create(dataModule, billingApiClientProvider, purchasesGoogleStoreProvider, purchaseLocalSourceProvider, skuItemsFactoryProvider, billingMapperProvider));
        // workoutProgressMapperProvider comes from AppModule2 and is passed only to
        // BasePurchaseUseCase and SubscriptionStateUseCase.
        this.workoutProgressMapperProvider = app.di2.SettingsFactory.create(appModule2);
        // BasePurchaseUseCase is not wrapped in DoubleCheck. It draws on preferences, both user
        // repositories, the second billing repository and the mapper above. It reaches the worker
        // creator and the splash, profile, login, main, exercises and purchase presenters.
        this.basePurchaseUseCaseProvider = app.di2.SubscriptionUseCaseFactory.create(appModule2, appPreferencesProvider, userDataRepositoryProvider, userAuthRepositoryProvider, billingRepositoryProvider2, workoutProgressMapperProvider);
        // The worker creator needs resources, the notification sink and BasePurchaseUseCase.
        // ReminderWorkerFactory on the next line wraps one creator per get(), and inject(App)
        // hands that factory to AppInjector.
        this.childWorkerCreatorProvider = app.di2.ProvideResourceServiceFactory.create(appModule, resourcesProvider, notificationSinkProvider, basePurchaseUseCaseProvider);
        this.reminderWorkerFactoryProvider = () -> new reminder.worker.ReminderWorkerFactory(childWorkerCreatorProvider.get());
        // A new detector per get(), so each screen that receives a debug panel handler gets its
        // own instance.
        this.threeFingerLongPressDetectorProvider = () -> new debugpanel.ThreeFingerLongPressDetector();
        this.consumeProductsUseCaseProvider = purchase3.PurchaseCompletableFactory.create(billingRepositoryProvider2);
        this.debugInfoUseCaseProvider = debugpanel.DebugInfoUseCase_Factory.create(userDataRepositoryProvider, gsonProvider, billingRepositoryProvider2);
        // The debug panel view model is built from the consume-products and debug-info use cases,
        // both of which read billingRepositoryProvider2. setCrashReporter passes this provider
        // itself, not an instance.
        this.debugPanelViewModelProvider = debugpanel.DebugPanelViewModel_Factory.create(consumeProductsUseCaseProvider, debugInfoUseCaseProvider);
        this.workoutMapperProvider = app.di2.ProfileFactory2.create(domainModule);
        this.progressRemoteStoreProvider = app.progress.data.ProgressRemoteStore_Factory.create(restApiProvider);
        this.finishedWorkoutMapperProvider = () -> new app.data.mapping.FinishedWorkoutMapper();
        // The progress local store is held once and pairs the database with a new
        // FinishedWorkoutMapper made when the store is first built.
        this.progressLocalStoreProvider = DoubleCheck.provider(app.progress.data.ProgressLocalStore_Factory.create(appDatabaseProvider, finishedWorkoutMapperProvider));
        // The change tracker comes from CacheModule and is not held. It is passed to WorkoutApi,
        // ProgramRepository, userSegmentRepositoryProvider and WeightHistoryRepository.
        this.changeTrackerProvider = app.di2.CacheControllerFactory.create(cacheModule);
        // WorkoutApi is held once. It joins the remote progress store, the local progress store
        // and the change tracker. Program loaders, user-data, progress, workout and account use
        // cases share this instance.
        this.workoutApiProvider = DoubleCheck.provider(app.di2.ReportFactory.create(dataModule, progressRemoteStoreProvider, progressLocalStoreProvider, changeTrackerProvider));
        this.timingTrackerProvider = app.di2.DurationTrackerFactory.create(appModule);
        // Both fields hold one Provider object. The raw cast skips the generic check, so the
        // value's runtime type is checked only where a caller receives it as a Timer, as in
        // WorkoutsPresenter and CurrentWorkoutFragment.
        this.timerProvider = (Provider) timingTrackerProvider;
        this.firebaseAnalyticsProvider = DoubleCheck.provider(app.di2.FirebaseAnalyticsFactory.create(servicesModule, contextProvider));
        this.appEventsLoggerProvider = DoubleCheck.provider(app.di2.DataStoreFactory.create(servicesModule, contextProvider));
        this.facebookLoggerProvider = () -> new appevents.FacebookLogger(appEventsLoggerProvider.get());
        this.amplitudeClientProvider = DoubleCheck.provider(app.di2.AuthServiceFactory.create(servicesModule));
        this.amplitudeLoggerProvider = () -> new amplitude.AmplitudeLogger(amplitudeClientProvider.get());
        // Analytics is held once and combines Firebase Analytics with a Facebook logger and an
        // Amplitude logger. Those two loggers are lambdas that make a new wrapper on each get(),
        // but the SDK clients they wrap are held once.
        this.analyticsProvider = DoubleCheck.provider(analytics.AnalyticsFactory.create(contextProvider, firebaseAnalyticsProvider, facebookLoggerProvider, amplitudeLoggerProvider));
        // This tracker, and the other small trackers built from analyticsProvider below, is a new
        // object per get(); all of them write through the same Analytics instance.
        this.programListAnalyticsProvider = () -> new app.programs.ProgramListAnalytics(analyticsProvider.get());
        this.programMapperProvider = app.di2.ChannelFactory.create(domainModule);
        this.trainingRemoteStoreProvider = app.di2.SyncEngineFactory.create(dataModule, restApiProvider);
        this.trainingLocalStoreProvider = DoubleCheck.provider(app.di2.LocalStoreFactory.create(dataModule, appDatabaseProvider));
        // programMapperProvider and programMapperProvider2 are different types.
        // mapper.ProgramMapper goes to the list and detail loaders, while
        // app.data.mapping.ProgramMapper goes into ProgramRepository.
        this.programMapperProvider2 = app.di2.ConfigFactory.create(domainModule);
        // ProgramRepository is held once. It joins the training remote store, the database-backed
        // training store (itself held once), the data program mapper and the change tracker.
        this.programRepositoryProvider = DoubleCheck.provider(app.di2.OrderFactory.create(dataModule, trainingRemoteStoreProvider, trainingLocalStoreProvider, programMapperProvider2, changeTrackerProvider));
        // The retry handler is built from the auth repository and is not held. Many loaders and
        // use cases below, and in ActivityInjectorImpl, receive it.
        this.unauthorizedRetryHandlerProvider = app.di2.UserFactory.create(useCaseModule, userAuthRepositoryProvider);
        // ProgramListLoader combines the list program mapper, ProgramRepository, the retry handler
        // and WorkoutApi. Each ProgramListPresenter gets a loader of its own.
        this.programListLoaderProvider = () -> new app.programs2.ProgramListLoader(programMapperProvider.get(), programRepositoryProvider.get(), unauthorizedRetryHandlerProvider.get(), workoutApiProvider.get());
        this.programListPresenterProvider = () -> new app.programs.ProgramListPresenter(programListAnalyticsProvider.get(), programListLoaderProvider.get());
        this.dayModelMapperProvider = () -> new food.DayModelMapper(contextProvider.get());
        // Both DayModelMapper and this MenuMapper are new per get(). This app.mapper.MenuMapper is
        // the one the food screens and FoodPresenter receive; the food stores use
        // app.data.mapping.MenuMapper instead.
        this.menuMapperProvider = () -> new app.mapper.MenuMapper(dayModelMapperProvider.get());
        this.mealAnalyticsProvider = () -> new meals.MealAnalytics(analyticsProvider.get());
        // Legal links come from DomainModule and are injected into most subscription, settings,
        // start and policy screens; StartFragment gets them through DoubleCheck.lazy.
        this.legalLinksProviderProvider = app.di2.LocalizationFactory.create(domainModule);
        this.authProviderNameMapperProvider = () -> new app.auth.provider.AuthProviderNameMapper();
        // AuthProviderNameMapper is a plain new object per get(). Onboarding analytics, the
        // registration tracker and the auth screen tracker each get their own.
        this.onboardingAnalyticsProvider = () -> new app.onboarding.OnboardingAnalytics(analyticsProvider.get(), authProviderNameMapperProvider.get());
        this.startPresenterProvider = () -> new app.start.StartPresenter(onboardingAnalyticsProvider.get());
        // OnboardingState is held once. The start, onboarding, BMI, goal, plan, place, LorroNo and
        // time-picker screens, the user params presenter and the subscription and onboarding
        // presenters all receive this same object.
        this.onboardingStateProvider = DoubleCheck.provider(app.di2.ProvideSettingsFactory.create(useCaseModule));
        // The purchase type mapper provider is this factory object itself, created with
        // DomainModule. The purchase mapper on the next line depends on it and is injected into
        // subscription screens under setter names such as billing mapper, navigator and session.
        this.purchaseTypeMapperProvider = new app.di2.ApiServiceFactory(domainModule);
        this.purchaseMapperProvider = app.di2.PurchaseMapperFactory.create(domainModule, purchaseTypeMapperProvider);
        // SubscriptionPurchaseUseCase is built from the second billing repository and the retry
        // handler. Some presenters take it directly; others take it through DoubleCheck.lazy,
        // which builds it only when first used.
        this.subscriptionPurchaseUseCaseProvider = app.billing5.SubscriptionPurchaseUseCaseFactory.create(billingRepositoryProvider2, unauthorizedRetryHandlerProvider);
        this.userSegmentTaskProvider = () -> new auth.segment.UserSegmentTask(userAuthRepositoryProvider.get());
        // SegmentUpdater takes a UserSegmentTask, a new one per get() wrapping the auth
        // repository, together with preferences. It is handed to the splash, subscription and
        // onboarding presenters.
        this.segmentUpdaterProvider = app.segment.sync.SegmentUpdaterFactory.create(userSegmentTaskProvider, appPreferencesProvider);
        this.firebaseRemoteConfigProvider = DoubleCheck.provider(app.di2.RemoteConfigFactory.create(remoteConfigModule));
        this.updateVersionCheckerProvider = () -> new app.data.mapping.UpdateVersionChecker();
        // The remote config source is held once. It wraps the once-per-graph FirebaseRemoteConfig
        // with a new UpdateVersionChecker and the shared Gson.
        this.remoteConfigSourceProvider = DoubleCheck.provider(app.di2.ConfigRepositoryFactory.create(remoteConfigModule, firebaseRemoteConfigProvider, updateVersionCheckerProvider, gsonProvider));
        this.abTestTrackerProvider = () -> new analytics2.AbTestTracker(analyticsProvider.get());
        this.jsonGroupMapperProvider = () -> new app.mapper.JsonGroupMapper();
        this.abConfigMapperProvider = app.di2.MapperFactory2.create(remoteConfigModule);
        this.abConfigUploaderProvider = app.di2.RemoteRepositoryFactory.create(remoteConfigModule, restApiProvider, abConfigMapperProvider);
        // ConfigRepository is held once. It joins the remote config source, an A/B test tracker, a
        // JSON group mapper and the uploader that sends A/B config through RestApi. The local
        // purchases, user info, products and remote-config fetch and send use cases read it.
        this.configRepositoryProvider = DoubleCheck.provider(app.di2.UseCaseFactory.create(remoteConfigModule, remoteConfigSourceProvider, abTestTrackerProvider, jsonGroupMapperProvider, abConfigUploaderProvider));
        this.countryCodeSourceProvider = app.di2.AppServiceFactory.create(appModule, contextProvider);
        // LocalPurchasesUseCase is new per get() and combines config, the country code source and
        // analytics. The subscription, paywall, sale and purchase analytics trackers each take
        // their own copy.
        this.localPurchasesUseCaseProvider = () -> new purchase.LocalPurchasesUseCase(configRepositoryProvider.get(), countryCodeSourceProvider.get(), analyticsProvider.get());
        this.subscriptionAnalyticsTrackerProvider = () -> new onboarding.SubscriptionAnalyticsTracker(analyticsProvider.get(), localPurchasesUseCaseProvider.get());
        // SubscriptionViewModel is a plain new object per get(), so each subscription or
        // onboarding presenter gets its own.
        this.subscriptionViewModelProvider = () -> new viewmodel.SubscriptionViewModel();
        this.networkStatusProvider = app.di2.ProvideLocalStorageFactory.create(appModule, contextProvider);
        // The payment callback is built by ServicesModule from network status and is not held.
        // Presenters take it either directly or through DoubleCheck.lazy.
        this.paymentCallbackProvider = app.di2.ReminderFactory.create(servicesModule, networkStatusProvider);
        this.purchasesUseCaseProvider = () -> new app.billing5.PurchasesUseCase(billingRepositoryProvider2.get());
        // Two of the seven inputs are Lazy. DoubleCheck.lazy builds the purchase use case and the
        // payment callback on the first Lazy.get() and returns that same object afterwards, so a
        // presenter that never calls get() on them never makes them.
        this.subscriptionUpsellPresenterProvider = () -> new app.subscription2.SubscriptionUpsellPresenter(DoubleCheck.lazy(subscriptionPurchaseUseCaseProvider), segmentUpdaterProvider.get(), subscriptionAnalyticsTrackerProvider.get(), onboardingStateProvider.get(), subscriptionViewModelProvider.get(), DoubleCheck.lazy(paymentCallbackProvider), purchasesUseCaseProvider.get());
        this.calendarProvider = app.di2.CalendarFactory.create(appModule);
        // Calendar comes from AppModule and is not held; each WeightDatePresenter gets the one
        // produced when the presenter is created.
        this.weightDatePresenterProvider = () -> new app.weight.date.WeightDatePresenter(calendarProvider.get());
        this.workoutAnalyticsProvider = () -> new workout.WorkoutAnalytics(analyticsProvider.get());
        this.commonQuestionsFactoryProvider = () -> new app.faq.CommonQuestionsFactory(contextProvider.get());
        this.paywallEventMapperProvider = app.di2.StatsFactory.create(servicesModule);
        this.paywallAnalyticsTrackerProvider = () -> new app.paywall.PaywallAnalyticsTracker(analyticsProvider.get(), paywallEventMapperProvider.get(), localPurchasesUseCaseProvider.get());
        // The paywall SubscriptionPresenter is injected into InfoActivity. Its tracker takes a
        // fresh LocalPurchasesUseCase, while the purchase use case and payment callback are passed
        // directly rather than lazily.
        this.subscriptionPresenterProvider = () -> new app.paywall.SubscriptionPresenter(paywallAnalyticsTrackerProvider.get(), subscriptionPurchaseUseCaseProvider.get(), paymentCallbackProvider.get(), purchasesUseCaseProvider.get());
        this.saleAnalyticsProvider = () -> new subscription2.SaleAnalytics(analyticsProvider.get(), localPurchasesUseCaseProvider.get());
        this.inAppPurchaseUseCaseProvider = () -> new app.billing5.InAppPurchaseUseCase(billingRepositoryProvider2.get(), unauthorizedRetryHandlerProvider.get());
        // ActivityAwareScreen is held once and built from preferences. NetworkComponent, the
        // subscription2 SubscriptionPresenter and MainPresenter all get this same instance.
        this.activityAwareScreenProvider = DoubleCheck.provider(app.di2.ApiFactory.create(appModule, appPreferencesProvider));
        // The for-sale SubscriptionPresenter takes eight inputs. Both the subscription and in-app
        // purchase use cases are built eagerly here, alongside the shared ActivityAwareScreen.
        this.subscriptionPresenterProvider2 = () -> new subscription2.SubscriptionPresenter(saleAnalyticsProvider.get(), subscriptionPurchaseUseCaseProvider.get(), inAppPurchaseUseCaseProvider.get(), segmentUpdaterProvider.get(), activityAwareScreenProvider.get(), subscriptionViewModelProvider.get(), paymentCallbackProvider.get(), purchasesUseCaseProvider.get());
        this.expiredSubscriptionAnalyticsProvider = () -> new app.expiredsubscription.ExpiredSubscriptionAnalytics(analyticsProvider.get());
        this.subscriptionVMProvider = () -> new viewmodel.SubscriptionVM();
        this.expiredSubscriptionPresenterProvider = () -> new app.expiredsubscription.ExpiredSubscriptionPresenter(subscriptionPurchaseUseCaseProvider.get(), inAppPurchaseUseCaseProvider.get(), expiredSubscriptionAnalyticsProvider.get(), subscriptionVMProvider.get(), paymentCallbackProvider.get(), purchasesUseCaseProvider.get());
        // EntryList is held once, so every subscription OnboardingPresenter gets the same list.
        // The cast gives the lambda the Provider type that DoubleCheck.provider's generic
        // parameter needs.
        this.entryListProvider = DoubleCheck.provider((Provider<app.state2.EntryList>) () -> new app.state2.EntryList());
        this.exerciseSelectionProvider = () -> new exercises.ExerciseSelection();
        this.videoAnalyticsProvider = () -> new analytics.VideoAnalytics(analyticsProvider.get());
        this.mediaErrorMessagesProvider = () -> new app.mapper.MediaErrorMessages();
        this.videoTitleSelectorProvider = () -> new app.video.VideoTitleSelector();
        // DemoExercisePresenter assembles network status with a new ExerciseSelection, video
        // analytics, media error messages and a video title selector. FeatureComponentImpl injects
        // it into the demo exercise fragment.
        this.demoExercisePresenterProvider = () -> new demo.DemoExercisePresenter(networkStatusProvider.get(), exerciseSelectionProvider.get(), videoAnalyticsProvider.get(), mediaErrorMessagesProvider.get(), videoTitleSelectorProvider.get());
        this.clearUseCaseProvider = () -> new app.billing5.ClearUseCase(billingRepositoryProvider2.get());
        this.menuMapperProvider2 = () -> new app.data.mapping.MenuMapper();
        this.localFoodStoreProvider = DoubleCheck.provider(app.menu3.LocalFoodStoreFactory.create(appDatabaseProvider, menuMapperProvider2));
        this.restFoodStoreProvider = app.menu3.RestFoodStoreFactory.create(restApiProvider, menuMapperProvider2);
        this.weekCycleCalculatorProvider = app.di2.MapperFactory.create(domainModule);
        // FoodRepository is held once. It combines a database-backed local store (held once), a
        // REST store and a week cycle calculator; both stores share one new
        // app.data.mapping.MenuMapper provider.
        this.foodRepositoryProvider = DoubleCheck.provider(app.di2.MessageFactory.create(dataModule, localFoodStoreProvider, restFoodStoreProvider, weekCycleCalculatorProvider));
        this.weightHistoryRemoteStoreProvider = app.di2.ProvideSettingsRepoFactory.create(dataModule, restApiProvider);
        this.weightHistoryLocalStoreProvider = DoubleCheck.provider(app.di2.ProvideDatabaseDaoFactory.create(dataModule, appDatabaseProvider));
        this.weightHistoryMapperProvider = app.di2.ThemeFactory.create(domainModule);
        // Held once, and built from the weight-history remote store, the weight-history local
        // store, the first weight-history mapper and the change tracker. The user-data, sync,
        // reset and account use cases take this instance.
        this.userSegmentRepositoryProvider = DoubleCheck.provider(app.di2.ProvideUseCaseFactory.create(dataModule, weightHistoryRemoteStoreProvider, weightHistoryLocalStoreProvider, weightHistoryMapperProvider, changeTrackerProvider));
        // LoadUserDataUseCase takes seven inputs, most of them repositories held once, so each new
        // use case works on the same shared repositories. SplashPresenter and MainPresenter use
        // it.
        this.loadUserDataUseCaseProvider = () -> new app.userdata2.LoadUserDataUseCase(userDataRepositoryProvider.get(), workoutApiProvider.get(), foodRepositoryProvider.get(), userSegmentRepositoryProvider.get(), unauthorizedRetryHandlerProvider.get(), appPreferencesProvider.get(), billingRepositoryProvider2.get());
        // UserParamsHolder is held once, so SplashPresenter and ProfilePresenter receive the same
        // holder.
        this.userParamsHolderProvider = DoubleCheck.provider((Provider<profile.UserParamsHolder>) () -> new profile.UserParamsHolder());
        this.firebaseDynamicLinksProvider = DoubleCheck.provider(app.di2.FirebaseDynamicLinksFactory.create(useCaseModule));
        this.userIdSaverProvider = () -> new app.user.UserIdSaver();
        this.deviceEventUseCaseProvider = device.usecase.DeviceEventUseCaseFactory.create(userAuthRepositoryProvider, userIdSaverProvider);
        this.giftSubscriptionLoaderProvider = () -> new app.gift.GiftSubscriptionLoader(userAuthRepositoryProvider.get(), unauthorizedRetryHandlerProvider.get());
        this.getUserDataUseCaseProvider = () -> new app.userdata2.GetUserDataUseCase(userDataRepositoryProvider.get());
        // The share link repository joins the once-per-graph FirebaseDynamicLinks, the device
        // event use case, the gift loader, the user-data use case and preferences. Splash, invite
        // and settings presenters take it.
        this.shareLinkRepositoryProvider = app.di2.DeepLinkHandlerFactory.create(useCaseModule, firebaseDynamicLinksProvider, deviceEventUseCaseProvider, giftSubscriptionLoaderProvider, getUserDataUseCaseProvider, appPreferencesProvider);
        this.splashViewModelProvider = () -> new app.splash.SplashViewModel();
        this.refreshProgressUseCaseProvider = () -> new app.progress.RefreshProgressUseCase(workoutApiProvider.get(), userAuthRepositoryProvider.get());
        this.dailyPushSchedulerProvider = app.di2.AnalyticsFactory.create(dataModule, contextProvider);
        this.pushSenderProvider = app.di2.ProvideEventTrackerFactory.create(dataModule, dailyPushSchedulerProvider);
        this.fileSystemCleanupTaskProvider = () -> new app.video.FileSystemCleanupTask(pushSenderProvider.get());
        this.workoutEventLoggerProvider = () -> new analytics2.WorkoutEventLogger(analyticsProvider.get());
        // SplashPresenter takes eleven inputs. Only the preferences and UserParamsHolder come from
        // providers held once; the rest are new use cases and view models built for this
        // presenter.
        this.splashPresenterProvider = () -> new app.splash.SplashPresenter(clearUseCaseProvider.get(), loadUserDataUseCaseProvider.get(), userParamsHolderProvider.get(), basePurchaseUseCaseProvider.get(), segmentUpdaterProvider.get(), shareLinkRepositoryProvider.get(), splashViewModelProvider.get(), refreshProgressUseCaseProvider.get(), fileSystemCleanupTaskProvider.get(), appPreferencesProvider.get(), workoutEventLoggerProvider.get());
        // The app.subscription SubscriptionPresenter uses the same Lazy pattern as the upsell
        // presenter: the purchase use case and payment callback are built only on first use.
        this.subscriptionPresenterProvider3 = () -> new app.subscription.SubscriptionPresenter(segmentUpdaterProvider.get(), DoubleCheck.lazy(subscriptionPurchaseUseCaseProvider), subscriptionViewModelProvider.get(), subscriptionAnalyticsTrackerProvider.get(), onboardingStateProvider.get(), DoubleCheck.lazy(paymentCallbackProvider), purchasesUseCaseProvider.get());
        this.userParamsPresenterProvider = () -> new onboarding3.UserParamsPresenter(appPreferencesProvider.get(), onboardingAnalyticsProvider.get(), onboardingStateProvider.get());
        // The login manager comes from UseCaseModule. Onboarding, login, personal data, settings
        // and profile screens receive it under several setter names.
        this.loginManagerProvider = app.di2.TimerRepositoryFactory.create(useCaseModule);
        this.lorroNoFormatterProvider = app.di2.ClientFactory.create(domainModule, contextProvider);
        this.activityTypeMapperProvider = app.di2.ResourcesFactory.create(domainModule, contextProvider);
        // OnboardingMapper combines the LorroNo formatter and the activity type mapper, both
        // derived from the Context by DomainModule.
        this.onboardingMapperProvider = () -> new app.mapper.OnboardingMapper(lorroNoFormatterProvider.get(), activityTypeMapperProvider.get());
        // FacebookSyncUseCase touches user data, food, analytics, workouts and the
        // weight-history-based repository, all through instances held once.
        this.facebookSyncUseCaseProvider = () -> new app.userdata2.FacebookSyncUseCase(userDataRepositoryProvider.get(), foodRepositoryProvider.get(), analyticsProvider.get(), workoutApiProvider.get(), userSegmentRepositoryProvider.get());
        this.notificationRemoteSourceProvider = app.notification2.NotificationRemoteSourceFactory.create(restApiProvider);
        this.pushApiProvider = app.di2.ProvideDataSourceFactory.create(dataModule, notificationRemoteSourceProvider);
        // Push request path: a notification remote source over RestApi feeds a PushApi from
        // DataModule, which feeds PushRequestUseCase; none of these is held.
        this.pushRequestUseCaseProvider = scheduling.usecase.PushRequestUseCaseFactory.create(pushApiProvider);
        this.saveUserPropertiesUseCaseProvider = () -> new app.userdata2.SaveUserPropertiesUseCase(userDataRepositoryProvider.get());
        this.schedulingRestStoreProvider = scheduling.rest.SchedulingRestStoreFactory.create(restApiProvider);
        this.pushRepositoryProvider = app.di2.ProvideV7ServiceFactory.create(dataModule, schedulingRestStoreProvider);
        // Scheduling path: the scheduling REST store feeds PushRepository, which both
        // ScheduleDailyPushUseCase and ScheduleNextWorkoutUseCase use.
        this.scheduleDailyPushUseCaseProvider = scheduling.usecase.ScheduleDailyPushUseCaseFactory.create(pushRepositoryProvider);
        // The clock comes from AppModule and is not held. Timers, weight entry, rating, profile
        // and onboarding code take it.
        this.clockProvider = app.di2.ProviderFactory.create(appModule);
        this.currentUserUseCaseProvider = app.session.CurrentUserUseCaseFactory.create(userDataRepositoryProvider, unauthorizedRetryHandlerProvider);
        this.countryProviderProvider = app.di2.ProvideThemeFactory.create(appModule, resourcesProvider);
        // The country provider, country code source and environment provider are the inputs of
        // RegionCheck in OnboardingInjectorImpl.
        this.environmentProviderProvider = app.di2.ProvideTrackingFactory.create(appModule);
        this.productsUseCaseProvider = app.billing5.ProductsUseCaseFactory.create(configRepositoryProvider);
        this.discountReminderSchedulerProvider = reminder.worker.DiscountReminderSchedulerFactory.create(contextProvider);
        this.passwordSentPresenterProvider = () -> new app.password.PasswordSentPresenter();
        // WeightHistoryRepository is held once and built by its constructor from the same
        // weight-history stores, mapper and change tracker. The save, sync and reset
        // weight-history use cases share it.
        this.weightHistoryRepositoryProvider = DoubleCheck.provider((Provider<app.weighthistory.WeightHistoryRepository>) () -> new app.weighthistory.WeightHistoryRepository(weightHistoryRemoteStoreProvider.get(), weightHistoryLocalStoreProvider.get(), weightHistoryMapperProvider.get(), changeTrackerProvider.get()));
        this.saveWeightHistoryUseCaseProvider = () -> new app.weight.SaveWeightHistoryUseCase(weightHistoryRepositoryProvider.get());
        this.updateBodyParamsUseCaseProvider = () -> new app.userdata2.UpdateBodyParamsUseCase(userDataRepositoryProvider.get());
        // The second weight-history mapper reads preferences. The edit-entry, history and profile
        // presenters and the profile flow use it.
        this.weightHistoryMapperProvider2 = app.di2.LocaleFactory.create(domainModule, appPreferencesProvider);
        this.registrationAnalyticsTrackerProvider = () -> new profile.RegistrationAnalyticsTracker(analyticsProvider.get(), authProviderNameMapperProvider.get());
        // EditWeightEntryPresenter saves through the shared WeightHistoryRepository and updates
        // body parameters through the shared user-data repository.
        this.editWeightEntryPresenterProvider = () -> new app.profile.weight.EditWeightEntryPresenter(saveWeightHistoryUseCaseProvider.get(), updateBodyParamsUseCaseProvider.get(), weightHistoryMapperProvider2.get(), clockProvider.get(), appPreferencesProvider.get(), registrationAnalyticsTrackerProvider.get());
        this.syncWeightHistoryUseCaseProvider = () -> new app.weight.SyncWeightHistoryUseCase(weightHistoryRepositoryProvider.get());
        this.weightHistoryPresenterProvider = () -> new weighthistory.WeightHistoryPresenter(syncWeightHistoryUseCaseProvider.get(), weightHistoryMapperProvider2.get());
        this.registrationAnalyticsProvider = () -> new app.registration.RegistrationAnalytics(analyticsProvider.get());
        this.registrationCongratsPresenterProvider = () -> new app.registration.RegistrationCongratsPresenter(registrationAnalyticsProvider.get());
        this.exerciseListMapperProvider = app.di2.PreferenceFactory.create(domainModule);
        // This LocalStore from app.localstore reads the database and backs the exercises
        // repository in ActivityInjectorImpl. It differs from the data.local LocalStore built
        // there.
        this.localStoreProvider2 = app.localstore.LocalStoreFactory.create(appDatabaseProvider);
        this.userInfoUseCaseProvider = () -> new app.domain.usecase.UserInfoUseCase(configRepositoryProvider.get());
        this.workoutsListViewModelProvider = app.di2.ProvideSchedulersFactory.create(useCaseModule);
        this.workoutsHelperProvider = () -> new workouts.WorkoutsHelper();
        this.workoutsAnalyticsTrackerProvider = () -> new workouts.WorkoutsAnalyticsTracker(analyticsProvider.get());
        this.progressListUseCaseProvider = () -> new app.domain.usecase.ProgressListUseCase(workoutApiProvider.get());
        this.userSubscriptionUseCaseProvider = () -> new app.domain.usecase.UserSubscriptionUseCase(userDataRepositoryProvider.get());
        this.workoutAnswerUseCaseProvider = () -> new app.domain.usecase.WorkoutAnswerUseCase(workoutApiProvider.get());
        this.workoutAnalyticsTrackerProvider = () -> new app.workout.active.WorkoutAnalyticsTracker(analyticsProvider.get());
        this.countTimerProvider = app.di2.CountTimerFactory.create(useCaseModule, appPreferencesProvider, clockProvider);
        // The timer controller wraps CountTimer, which reads preferences and the clock;
        // ActiveWorkoutPresenter takes a new controller each time.
        this.timerControllerProvider = app.di2.ProvideSchedulerFactory.create(useCaseModule, countTimerProvider);
        this.authScreenTrackerProvider = () -> new app.login2.AuthScreenTracker(analyticsProvider.get(), authProviderNameMapperProvider.get());
        this.getUserPropertiesUseCaseProvider = () -> new app.userdata2.GetUserPropertiesUseCase(userDataRepositoryProvider.get());
        this.lorroNoSaveUseCaseProvider = () -> new app.userdata2.LorroNoSaveUseCase(userDataRepositoryProvider.get());
        this.selectedZonesProvider = () -> new lorrono.SelectedZones();
        this.programTrackerProvider = () -> new app.profile.ProgramTracker(analyticsProvider.get());
        this.lorroNoPresenterProvider = () -> new lorrono.LorroNoPresenter(getUserPropertiesUseCaseProvider.get(), lorroNoSaveUseCaseProvider.get(), selectedZonesProvider.get(), programTrackerProvider.get());
        // TokenTracker is held once and is injected into MainActivity through injectNavigator.
        this.tokenTrackerProvider = DoubleCheck.provider(app.di2.ProvideLoggerFactory.create(useCaseModule));
        this.eventsLoggerProvider = () -> new eventlog.EventsLogger(facebookLoggerProvider.get());
        this.paymentEventTrackerProvider = () -> new analytics2.PaymentEventTracker(eventsLoggerProvider.get());
        // PurchaseSyncUseCase combines the second billing repository, the retry handler,
        // preferences, a payment event tracker over the Facebook logger, and the payment callback.
        // MainPresenter takes it.
        this.purchaseSyncUseCaseProvider = () -> new app.billing5.PurchaseSyncUseCase(billingRepositoryProvider2.get(), unauthorizedRetryHandlerProvider.get(), appPreferencesProvider.get(), paymentEventTrackerProvider.get(), paymentCallbackProvider.get());
        this.remoteConfigFetchUseCaseProvider = () -> new purchase.RemoteConfigFetchUseCase(configRepositoryProvider.get());
        this.mainScreenViewModelProvider = app.di2.ProvideRaServiceFactory.create(useCaseModule);
        this.notificationModelMapperProvider = app.di2.ProvideNotificationChannelsFactory.create(appNotificationModule);
        this.programDetailLoaderProvider = () -> new app.programs2.ProgramDetailLoader(programMapperProvider.get(), programRepositoryProvider.get(), workoutApiProvider.get());
        // The push handler joins the program detail loader, user properties, push requests and the
        // notification sink, taking their providers rather than instances.
        this.pushHandlerProvider = app.di2.RepositoryFactory.create(appNotificationModule, programDetailLoaderProvider, getUserPropertiesUseCaseProvider, pushRequestUseCaseProvider, notificationSinkProvider);
        this.perksAdapterProvider = () -> new perks.PerksAdapter();
        this.subscriptionAnalyticsProvider = () -> new purchase2.SubscriptionAnalytics(analyticsProvider.get(), localPurchasesUseCaseProvider.get());
        // PurchasePresenter builds all six inputs eagerly for the subscription management screen.
        this.purchasePresenterProvider = () -> new purchase2.PurchasePresenter(subscriptionAnalyticsProvider.get(), subscriptionPurchaseUseCaseProvider.get(), inAppPurchaseUseCaseProvider.get(), basePurchaseUseCaseProvider.get(), paymentCallbackProvider.get(), purchasesUseCaseProvider.get());
        this.exercisesMapperProvider = () -> new app.exercise.ExercisesMapper();
        this.exercisesAnalyticsProvider = () -> new exercises.ExercisesAnalytics(analyticsProvider.get());
        this.getPreferencesUseCaseProvider = () -> new app.userdata2.GetPreferencesUseCase(userDataRepositoryProvider.get());
        this.invitedFriendsViewModelProvider = () -> new invite.InvitedFriendsViewModel();
        this.inviteFriendsPresenterProvider = () -> new invite.InviteFriendsPresenter(getPreferencesUseCaseProvider.get(), invitedFriendsViewModelProvider.get(), shareLinkRepositoryProvider.get());
        this.subscriptionStateUseCaseProvider = () -> new app.billing5.SubscriptionStateUseCase(appPreferencesProvider.get(), userAuthRepositoryProvider.get(), userDataRepositoryProvider.get(), billingRepositoryProvider2.get(), workoutProgressMapperProvider.get());
        this.settingsAnalyticsTrackerProvider = () -> new app.settings.SettingsAnalyticsTracker(analyticsProvider.get());
        // SettingsPresenter shares the consume-products use case with the debug panel and the
        // share link repository with InviteFriendsPresenter.
        this.settingsPresenterProvider = () -> new app.settings.SettingsPresenter(subscriptionStateUseCaseProvider.get(), settingsAnalyticsTrackerProvider.get(), shareLinkRepositoryProvider.get(), consumeProductsUseCaseProvider.get());
        this.changeFirstNamePresenterProvider = () -> new app.firstname.ChangeFirstNamePresenter();
        this.changeLastNamePresenterProvider = () -> new lastname.ChangeLastNamePresenter();
        this.startScreenTrackerProvider = () -> new app.rating.StartScreenTracker(analyticsProvider.get());
        this.sourceAnalyticsPresenterProvider = () -> new app.rating.SourceAnalyticsPresenter(startScreenTrackerProvider.get(), appPreferencesProvider.get(), clockProvider.get());
        this.feedbackTrackerProvider = () -> new app.feedback.FeedbackTracker(analyticsProvider.get());
        this.feedbackPresenterProvider = () -> new app.feedback.FeedbackPresenter(feedbackTrackerProvider.get(), getUserPropertiesUseCaseProvider.get());
        this.workoutAnalyticsProvider2 = () -> new app.analytics.WorkoutAnalytics(analyticsProvider.get());
        this.updateUserPropertiesUseCaseProvider = () -> new app.userdata2.UpdateUserPropertiesUseCase(userDataRepositoryProvider.get());
        this.scaleCalculatorProvider = () -> new app.scale.ScaleCalculator();
        this.resetWeightHistoryUseCaseProvider = () -> new app.weight.ResetWeightHistoryUseCase(weightHistoryRepositoryProvider.get());
        // ProfilePresenter takes sixteen inputs. Among them are all three weight-history use
        // cases, which share one WeightHistoryRepository, and the once-per-graph UserParamsHolder.
        this.profilePresenterProvider = () -> new profile.ProfilePresenter(appPreferencesProvider.get(), onboardingMapperProvider.get(), getUserDataUseCaseProvider.get(), facebookSyncUseCaseProvider.get(), updateUserPropertiesUseCaseProvider.get(), saveUserPropertiesUseCaseProvider.get(), scaleCalculatorProvider.get(), registrationAnalyticsTrackerProvider.get(), syncWeightHistoryUseCaseProvider.get(), resetWeightHistoryUseCaseProvider.get(), saveWeightHistoryUseCaseProvider.get(), weightHistoryMapperProvider2.get(), userParamsHolderProvider.get(), networkStatusProvider.get(), clockProvider.get(), basePurchaseUseCaseProvider.get());
        this.subscriptionAnalyticsProvider2 = () -> new subscription.SubscriptionAnalytics(analyticsProvider.get(), localPurchasesUseCaseProvider.get());
        this.subscriptionPresenterProvider4 = () -> new subscription.SubscriptionPresenter(subscriptionAnalyticsProvider2.get(), subscriptionPurchaseUseCaseProvider.get(), subscriptionViewModelProvider.get(), purchasesUseCaseProvider.get());
        this.subscriptionAnalyticsProvider3 = () -> new app.subscription3.SubscriptionAnalytics(analyticsProvider.get());
        this.subscriptionPresenterProvider5 = () -> new app.subscription3.SubscriptionPresenter(paymentCallbackProvider.get(), subscriptionAnalyticsProvider3.get(), subscriptionViewModelProvider.get(), subscriptionPurchaseUseCaseProvider.get(), purchasesUseCaseProvider.get());
        this.imageSaverProvider = app.di2.HttpClientFactory.create(appModule, contextProvider);
        this.workoutAnalyticsProvider3 = () -> new app.zensator.WorkoutAnalytics(analyticsProvider.get());
        this.congratsPresenterProvider = () -> new app.zensator.CongratsPresenter(programDetailLoaderProvider.get(), workoutAnalyticsProvider3.get());
        this.screenEventTrackerProvider = () -> new app.analytics.ScreenEventTracker(analyticsProvider.get());
        this.screenSourceTrackerProvider = () -> new app.analytics.ScreenSourceTracker(screenEventTrackerProvider.get());
        this.programCardPresenterProvider = () -> new app.programcard.ProgramCardPresenter(programDetailLoaderProvider.get());
        // The segment syncer is built by ServicesModule from BasePurchaseUseCase and
        // UserSegmentTask providers and goes to SegmentationJob.
        this.segmentSyncerProvider = app.di2.SyncFactory.create(servicesModule, basePurchaseUseCaseProvider, userSegmentTaskProvider);
        this.weightPickerPresenterProvider = () -> new app.weight.picker.WeightPickerPresenter(appPreferencesProvider.get());
        this.foodRequestLoaderProvider = () -> new app.food.list.FoodRequestLoader(foodRepositoryProvider.get());
        this.foodPresenterProvider = () -> new food.FoodPresenter(menuMapperProvider.get(), foodRequestLoaderProvider.get(), getUserPropertiesUseCaseProvider.get(), mealAnalyticsProvider.get());
        this.exerciseAnalyticsTrackerProvider = () -> new app.exercise.video.ExerciseAnalyticsTracker(analyticsProvider.get());
        this.exerciseDescriptionPresenterProvider = () -> new app.exercise.video.ExerciseDescriptionPresenter(videoAnalyticsProvider.get(), exerciseAnalyticsTrackerProvider.get(), mediaErrorMessagesProvider.get(), networkStatusProvider.get(), videoTitleSelectorProvider.get());
        this.exercisePresenterProvider = () -> new app.jalbenix.ExercisePresenter(networkStatusProvider.get(), videoTitleSelectorProvider.get(), exercisesMapperProvider.get(), videoAnalyticsProvider.get(), mediaErrorMessagesProvider.get(), analyticsProvider.get());
        this.scheduleNextWorkoutUseCaseProvider = () -> new usecase.ScheduleNextWorkoutUseCase(pushRepositoryProvider.get());
        this.schedulingAnalyticsProvider = () -> new scheduling.SchedulingAnalytics(analyticsProvider.get());
        this.schedulingPresenterProvider = () -> new scheduling.SchedulingPresenter(scheduleNextWorkoutUseCaseProvider.get(), schedulingAnalyticsProvider.get());
        this.congratsPresenterProvider2 = () -> new congrats.CongratsPresenter();
        this.acceptPolicyPresenterProvider = () -> new acceptpolicy.AcceptPolicyPresenter(currentUserUseCaseProvider.get(), appPreferencesProvider.get());
        this.finishDemoWorkoutPresenterProvider = () -> new app.workout.demo.FinishDemoWorkoutPresenter(userSubscriptionUseCaseProvider.get(), workoutAnalyticsProvider2.get());
        this.updateUserUseCaseProvider = app.usecase.UpdateUserUseCaseFactory.create(userDataRepositoryProvider);
        this.removeEmailUseCaseProvider = app.usecase.RemoveEmailUseCaseFactory.create(userDataRepositoryProvider, workoutApiProvider, userSegmentRepositoryProvider, foodRepositoryProvider, appPreferencesProvider, billingRepositoryProvider2);
        this.fetchUserDataUseCaseProvider = app.usecase.FetchUserDataUseCaseFactory.create(userDataRepositoryProvider);
        this.userDataContainerProvider = () -> new app.profile.UserDataContainer();
        this.resetUserDataUseCaseProvider = () -> new app.userdata2.ResetUserDataUseCase(userDataRepositoryProvider.get(), foodRepositoryProvider.get(), workoutApiProvider.get(), userSegmentRepositoryProvider.get(), appPreferencesProvider.get(), billingRepositoryProvider2.get());
        this.updateUserDataUseCaseProvider = () -> new app.userdata2.UpdateUserDataUseCase(userDataRepositoryProvider.get(), unauthorizedRetryHandlerProvider.get());
        // The account use cases are built by their own factories and are consumed by
        // RepositoryProviderImpl's presenters. Remove-email and delete-user take the same six
        // providers.
        this.deleteUserUseCaseProvider = app.usecase.DeleteUserUseCaseFactory.create(userDataRepositoryProvider, workoutApiProvider, userSegmentRepositoryProvider, foodRepositoryProvider, appPreferencesProvider, billingRepositoryProvider2);
        this.programPresenterProvider = () -> new app.program.ProgramPresenter(programDetailLoaderProvider.get());
        this.remoteConfigSendUseCaseProvider = () -> new purchase.RemoteConfigSendUseCase(configRepositoryProvider.get());
        // A raw cast, like the Timer one, so the tracker's runtime type is checked only when
        // ProfileFactory's result uses it.
        this.attributionTrackerProvider = (Provider) app.di2.AnalyticsControllerFactory.create(servicesModule, analyticsProvider);
        // Assigned last, since its factory takes remoteConfigSendUseCaseProvider and
        // attributionTrackerProvider as arguments. It is held once, and getUserComponent hands it
        // out.
        this.activityObserverProvider = DoubleCheck.provider(app.di2.ProfileFactory.create(servicesModule, appPreferencesProvider, remoteConfigSendUseCaseProvider, attributionTrackerProvider));
    }

    // A new UserComponent per call, each around the single ActivityObserver.
    @Override
    public UserComponent getUserComponent() {
        return new UserComponent(activityObserverProvider.get());
    }

    // A new NetworkComponent per call, each around the single ActivityAwareScreen.
    @Override
    public NetworkComponent getNetworkComponent() {
        return new NetworkComponent(activityAwareScreenProvider.get());
    }

    // A new, stateless injector per call; it only reads the root's providers.
    @Override
    public SplashInjector getSplashComponent() {
        return new SplashInjectorImpl();
    }

    // A new OnboardingInjectorImpl per call. Its four providers are rebuilt with it, and none of
    // them is wrapped in DoubleCheck.
    @Override
    public OnboardingInjector getOnboardingInjector(ServiceFactory serviceFactory, DefaultConfigFactory defaultConfigFactory) {
        return new OnboardingInjectorImpl(serviceFactory, defaultConfigFactory);
    }

    // A new ActivityInjectorImpl per call, which wires its twenty-four providers again; instances
    // held by the root are still shared.
    @Override
    public ActivityInjector getActivityInjector(ExtractorModule extractorModule, SchedulerModule schedulerModule,
            RepositoryModule repositoryModule) {
        return new ActivityInjectorImpl(extractorModule, schedulerModule, repositoryModule);
    }

    /**
     * The screens injected through this root component go on to the subcomponent that serves them,
     * built with the modules App gives it.
     */
    private ActivityInjector activityInjector() {
        // Each root inject for an activity-level screen calls this, so every such injection
        // creates a fresh ActivityInjectorImpl and fresh ExtractorModule, SchedulerModule and
        // RepositoryModule objects.
        return getActivityInjector(new ExtractorModule(), new SchedulerModule(), new RepositoryModule());
    }

    private OnboardingInjector onboardingInjector() {
        // Builds the onboarding injector with a new ServiceFactory and DefaultConfigFactory;
        // checkNotNull in its constructor requires both.
        return getOnboardingInjector(new ServiceFactory(), new DefaultConfigFactory());
    }

    private FeatureComponent featureComponent() {
        // Makes a new ActivityInjectorImpl and a new PlayerModule from the current Context for
        // each call. The player cache is shared anyway through playerCacheProvider.
        return activityInjector().getFeatureComponent(new PlayerModule(contextProvider.get()));
    }

    @Override
    public void inject(com.jalvivo.bettermen.presentation.App instance) {
        // Hands App a ReminderWorkerFactory built on this call, with its own ChildWorkerCreator.
        app.inject.AppInjector.setApplicationDependency(instance, reminderWorkerFactoryProvider.get());
    }

    @Override
    public void setCrashReporter(debugpanel.DebugPanelFragment instance) {
        // The debug panel fragment gets one detector instance but the view model Provider itself,
        // so the fragment decides when and how often a view model is made.
        debugpanel.DebugPanelFragmentInjector.setGestureDetector(instance, threeFingerLongPressDetectorProvider.get());
        debugpanel.DebugPanelFragmentInjector.setViewModelProvider(instance, debugPanelViewModelProvider);
    }

    @Override
    public void inject(currentworkout.CurrentWorkoutFragment instance) {
        // Forwards to ActivityInjectorImpl.inject, which sets the presenter and the timer.
        activityInjector().inject(instance);
    }

    @Override
    public void inject(app.programs.ProgramListFragment instance) {
        activityInjector().inject(instance);
    }

    @Override
    public void inject(app.food.menu.FoodMenuFragment instance) {
        activityInjector().inject(instance);
    }

    @Override
    public void inject(app.start.StartFragment instance) {
        // Start, subscription upsell, time picker and onboarding subscription fragments go to
        // OnboardingInjectorImpl; the other root inject methods go to ActivityInjectorImpl or
        // FeatureComponentImpl.
        onboardingInjector().injectStart(instance);
    }

    @Override
    public void inject(app.subscription2.SubscriptionUpsellFragment instance) {
        onboardingInjector().injectSubscriptionUpsellContract(instance);
    }

    @Override
    public void inject(app.weight.date.WeightDateFragment instance) {
        activityInjector().inject(instance);
    }

    @Override
    public void inject(workout.WorkoutFinishFragment instance) {
        activityInjector().inject(instance);
    }

    @Override
    public void inject(com.jalvivo.bettermen.presentation.view.info.InfoActivity instance) {
        activityInjector().inject(instance);
    }

    @Override
    public void inject(com.jalvivo.bettermen.presentation.view.subscription.forsale.SubscriptionActivity instance) {
        activityInjector().inject(instance);
    }

    @Override
    public void inject(com.jalvivo.bettermen.presentation.view.subscription.expired.ExpiredSubscriptionActivity instance) {
        activityInjector().inject(instance);
    }

    @Override
    public void inject(com.jalvivo.bettermen.presentation.view.subscription.congrats.CongratsActivity instance) {
        activityInjector().inject(instance);
    }

    @Override
    public void inject(app.jalbenix.ExerciseFragment instance) {
        // ExerciseFragment needs the player objects, so it goes through a FeatureComponentImpl
        // built for this call.
        featureComponent().inject(instance);
    }

    @Override
    public void inject(app.session2.TimePickerFragment instance) {
        onboardingInjector().injectTimePicker(instance);
    }

    @Override
    public void inject(onboarding.SubscriptionOnboardingFragment instance) {
        onboardingInjector().injectSubscriptionOnboarding(instance);
    }

    @Override
    public void inject(demo.DemoExerciseFragment instance) {
        // DemoExerciseFragment is handled by injectDelegate, which sets a data source factory, a
        // player and a presenter.
        featureComponent().injectDelegate(instance);
    }

    // Stateless: every member it sets comes from the root's providers.
    private final class SplashInjectorImpl implements SplashInjector {
        private SplashInjectorImpl() {
        }

        @Override
        public void injectSplash(com.jalvivo.bettermen.presentation.view.splash.SplashActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            // Sets the debug panel handler first, then binds a SplashPresenter built on this call.
            app.splash.SplashActivityBinder.bindPresenter(instance, splashPresenterProvider.get());
        }
    }

    // Holds two factories given by the caller and four providers that read both them and the root
    // graph.
    private final class OnboardingInjectorImpl implements OnboardingInjector {
        private final ServiceFactory serviceFactory;
        private final DefaultConfigFactory defaultConfigFactory;

        private Provider<onboarding.OnboardingSubscriptionContainer> onboardingSubscriptionContainerProvider;
        private Provider<onboarding.OnboardingPresenter> onboardingPresenterProvider;
        private Provider<app.subscription2.RegionCheck> regionCheckProvider;
        private Provider<app.onboarding.OnboardingPresenter> onboardingPresenterProvider2;

        private OnboardingInjectorImpl(ServiceFactory serviceFactory, DefaultConfigFactory defaultConfigFactory) {
            // checkNotNull throws NullPointerException on a null factory, before initialize can
            // pass it on.
            this.serviceFactory = Preconditions.checkNotNull(serviceFactory);
            this.defaultConfigFactory = Preconditions.checkNotNull(defaultConfigFactory);
            initialize();
        }

        private void initialize() {
            // The subscription container comes from DefaultConfigFactory, so its content depends
            // on the factory passed to the constructor.
            this.onboardingSubscriptionContainerProvider = app.provider.ConfigProviderFactory.create(defaultConfigFactory);
            // The subscription OnboardingPresenter takes ten inputs: the purchase use case and
            // payment callback lazily, and the shared OnboardingState, EntryList and resources
            // directly.
            this.onboardingPresenterProvider = () -> new onboarding.OnboardingPresenter(DoubleCheck.lazy(subscriptionPurchaseUseCaseProvider), segmentUpdaterProvider.get(), subscriptionAnalyticsTrackerProvider.get(), onboardingStateProvider.get(), subscriptionViewModelProvider.get(), onboardingSubscriptionContainerProvider.get(), DoubleCheck.lazy(paymentCallbackProvider), resourcesProvider.get(), purchasesUseCaseProvider.get(), entryListProvider.get());
            // RegionCheck uses ServiceFactory with the country provider, the country code source
            // and the environment provider.
            this.regionCheckProvider = app.provider.ServiceFactoryProvider.create(serviceFactory, countryProviderProvider, countryCodeSourceProvider, environmentProviderProvider);
            // Twelve of its fifteen inputs are Lazy and are built only on first use. Only the
            // onboarding mapper, the device event use case and the shared OnboardingState are
            // built with the presenter.
            this.onboardingPresenterProvider2 = () -> new app.onboarding.OnboardingPresenter(DoubleCheck.lazy(onboardingAnalyticsProvider), onboardingMapperProvider.get(), DoubleCheck.lazy(facebookSyncUseCaseProvider), DoubleCheck.lazy(pushRequestUseCaseProvider), DoubleCheck.lazy(saveUserPropertiesUseCaseProvider), DoubleCheck.lazy(basePurchaseUseCaseProvider), deviceEventUseCaseProvider.get(), DoubleCheck.lazy(scheduleDailyPushUseCaseProvider), onboardingStateProvider.get(), DoubleCheck.lazy(segmentUpdaterProvider), DoubleCheck.lazy(clockProvider), DoubleCheck.lazy(currentUserUseCaseProvider), DoubleCheck.lazy(regionCheckProvider), DoubleCheck.lazy(productsUseCaseProvider), DoubleCheck.lazy(discountReminderSchedulerProvider));
        }

        @Override
        public void injectSubscriptionFragment(app.subscription.SubscriptionFragment instance) {
            app.subscription.SubscriptionFragmentInjector.injectBillingMapper(instance, purchaseMapperProvider.get());
            app.subscription.SubscriptionFragmentInjector.injectPoliciesMapper(instance, legalLinksProviderProvider.get());
            app.subscription.SubscriptionFragmentInjector.injectPresenter(instance, subscriptionPresenterProvider3.get());
            // injectRxBilling receives the app.billing4 BillingRepository held by the root graph.
            app.subscription.SubscriptionFragmentInjector.injectRxBilling(instance, billingRepositoryProvider.get());
        }

        @Override
        public void injectSubscriptionOnboarding(onboarding.SubscriptionOnboardingFragment instance) {
            onboarding.OnboardingFieldInjector.injectPresenter(instance, onboardingPresenterProvider.get());
            onboarding.OnboardingFieldInjector.injectBillingMapper(instance, purchaseMapperProvider.get());
            onboarding.OnboardingFieldInjector.injectRxBilling(instance, billingRepositoryProvider.get());
            onboarding.OnboardingFieldInjector.injectPoliciesMapper(instance, legalLinksProviderProvider.get());
        }

        @Override
        public void injectSubscriptionUpsellContract(app.subscription2.SubscriptionUpsellFragment instance) {
            app.subscription2.SubscriptionUpsellInjector.setBillingMapper(instance, purchaseMapperProvider.get());
            app.subscription2.SubscriptionUpsellInjector.setPoliciesMapper(instance, legalLinksProviderProvider.get());
            app.subscription2.SubscriptionUpsellInjector.setPresenter(instance, subscriptionUpsellPresenterProvider.get());
            app.subscription2.SubscriptionUpsellInjector.setRxBilling(instance, billingRepositoryProvider.get());
        }

        @Override
        public void injectStart(app.start.StartFragment instance) {
            // Legal links are passed lazily here, so StartFragment builds them only when it first
            // reads them.
            app.start.StartFragmentInjector.injectPoliciesMapper(instance, DoubleCheck.lazy(legalLinksProviderProvider));
            app.start.StartFragmentInjector.injectPresenter(instance, startPresenterProvider.get());
            app.start.StartFragmentInjector.injectNavigator(instance, onboardingStateProvider.get());
        }

        @Override
        public void injectOnboardingFragment(app.onboarding2.OnboardingFragment instance) {
            // Each onboarding step screen below gets the same OnboardingState instance held by the
            // root.
            app.onboarding2.OnboardingFragmentInjector.setOnboardingViewModel(instance, onboardingStateProvider.get());
            app.onboarding2.OnboardingFragmentInjector.setOnboardingAnalytics(instance, onboardingAnalyticsProvider.get());
        }

        @Override
        public void injectBmi(onboarding2.BmiFragment instance) {
            onboarding2.BmiFragmentInjector.setOnboardingViewModel(instance, onboardingStateProvider.get());
            onboarding2.BmiFragmentInjector.setPreference(instance, appPreferencesProvider.get());
        }

        @Override
        public void injectGoal(app.goal.GoalFragment instance) {
            app.goal.GoalFragmentInjector.setOnboardingViewModel(instance, onboardingStateProvider.get());
        }

        @Override
        public void injectCreatingPlan(onboarding2.CreatingPlanFragment instance) {
            onboarding2.CreatingPlanFragmentInjector.setOnboardingViewModel(instance, onboardingStateProvider.get());
        }

        @Override
        public void injectOnboardingPlace(onboarding.place.OnboardingPlaceFragment instance) {
            onboarding.place.OnboardingViewModelInjector.injectViewModel(instance, onboardingStateProvider.get());
        }

        @Override
        public void injectLorroNo(onboarding.lorrono.LorroNoFragment instance) {
            onboarding.lorrono.LorroNoInjector.setOnboardingAnalytics(instance, onboardingAnalyticsProvider.get());
            onboarding.lorrono.LorroNoInjector.setOnboardingViewModel(instance, onboardingStateProvider.get());
        }

        @Override
        public void injectUserParams(onboarding3.UserParamsFragment instance) {
            onboarding3.UserParamsFragmentInjector.injectPresenter(instance, userParamsPresenterProvider.get());
            onboarding3.UserParamsFragmentInjector.injectPreferences(instance, appPreferencesProvider.get());
        }

        @Override
        public void injectTimePicker(app.session2.TimePickerFragment instance) {
            // The time picker's session is the shared OnboardingState.
            app.session2.SessionBinder.setSession(instance, onboardingStateProvider.get());
        }

        @Override
        public void injectOnboarding(com.jalvivo.bettermen.presentation.view.onboarding.OnboardingActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            // The setter names do not match the values: injectNavigator receives the purchase
            // mapper, injectTracker the login manager and injectPreferences the app.billing4
            // BillingRepository.
            app.onboarding.OnboardingInjector.injectNavigator(instance, purchaseMapperProvider.get());
            app.onboarding.OnboardingInjector.injectTracker(instance, loginManagerProvider.get());
            app.onboarding.OnboardingInjector.injectPresenter(instance, onboardingPresenterProvider2.get());
            app.onboarding.OnboardingInjector.injectPreferences(instance, billingRepositoryProvider.get());
        }
    }

    // Root inject methods create a new ActivityInjectorImpl each time, so its non-held providers
    // are rebuilt per injection; it reaches the root graph through its enclosing instance.
    private final class ActivityInjectorImpl implements ActivityInjector {
        private final ExtractorModule extractorModule;
        private final SchedulerModule schedulerModule;
        private final RepositoryModule repositoryModule;

        private Provider<data.local.LocalStore> localStoreProvider;
        private Provider<app.workout.request.WorkoutRepository> workoutRepositoryProvider;
        private Provider<app.domain.usecase.WorkoutByIdUseCase> workoutByIdUseCaseProvider;
        private Provider<currentworkout.CurrentWorkoutPresenter> currentWorkoutPresenterProvider;
        private Provider<validation.StringChecker> stringCheckerProvider;
        private Provider<validation.StringChecker> passwordCheckerProvider;
        private Provider<auth2.AuthApi> authApiProvider;
        private Provider<app.auth3.LoginRepository> loginRepositoryProvider;
        private Provider<app.usecase2.EmailLoginUseCase> emailLoginUseCaseProvider;
        private Provider<resetpassword.ResetPasswordPresenter> resetPasswordPresenterProvider;
        private Provider<app.usecase2.EmailRegistrationUseCase> emailRegistrationUseCaseProvider;
        private Provider<registration.RegistrationPresenter> registrationPresenterProvider;
        private Provider<app.workout3.ExercisesRepository> exercisesRepositoryProvider;
        private Provider<app.domain.usecase.WorkoutsListUseCase> workoutsListUseCaseProvider;
        private Provider<workouts.WorkoutsPresenter> workoutsPresenterProvider;
        private Provider<app.domain.usecase.ExercisesListUseCase> exercisesListUseCaseProvider;
        private Provider<app.workout.active.ActiveWorkoutPresenter> activeWorkoutPresenterProvider;
        private Provider<app.usecase2.LoadUserDataUseCase> loadUserDataUseCaseProvider2;
        private Provider<app.login2.LoginPresenter> loginPresenterProvider;
        private Provider<android.app.job.JobScheduler> jobSchedulerProvider;
        private Provider<app.segmentation.SegmentationScheduler> segmentationSchedulerProvider;
        private Provider<app.main.presenter.MainPresenter> mainPresenterProvider;
        private Provider<exercises.ExercisesPresenter> exercisesPresenterProvider;
        private Provider<workout.demo.DemoWorkoutPresenter> demoWorkoutPresenterProvider;

        private ActivityInjectorImpl(ExtractorModule extractorModule, SchedulerModule schedulerModule,
                RepositoryModule repositoryModule) {
            // Each module is checked for null, then initialize builds the providers that use them.
            this.extractorModule = Preconditions.checkNotNull(extractorModule);
            this.schedulerModule = Preconditions.checkNotNull(schedulerModule);
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            initialize();
        }

        private void initialize() {
            this.localStoreProvider = app.di3.DatabaseFactory.create(repositoryModule, appDatabaseProvider);
            // The workout repository sits on this component's data.local LocalStore, which
            // RepositoryModule derives from the shared database.
            this.workoutRepositoryProvider = app.di3.LocalStoreAdapterFactory.create(repositoryModule, localStoreProvider);
            // WorkoutByIdUseCase joins the workout mapper, this component's workout repository,
            // the shared WorkoutApi and the shared user-data repository. The current workout and
            // demo workout presenters use it.
            this.workoutByIdUseCaseProvider = () -> new app.domain.usecase.WorkoutByIdUseCase(workoutMapperProvider.get(), workoutRepositoryProvider.get(), workoutApiProvider.get(), userDataRepositoryProvider.get());
            this.currentWorkoutPresenterProvider = () -> new currentworkout.CurrentWorkoutPresenter(workoutByIdUseCaseProvider.get());
            this.stringCheckerProvider = app.di3.ExtractorFactory.create(extractorModule);
            // Two StringChecker providers from different ExtractorModule factories. Registration,
            // login and the profile flow get both, with stringChecker first and passwordChecker
            // second; password reset gets only stringChecker.
            this.passwordCheckerProvider = app.di3.FallbackExtractorFactory.create(extractorModule);
            this.authApiProvider = app.di3.RestStoreFactory.create(repositoryModule, restApiProvider, errorMapperProvider);
            // The login repository sits on an auth API built from the shared RestApi and
            // ErrorMapper, plus the user mapper.
            this.loginRepositoryProvider = app.di3.RepositoryFactory.create(repositoryModule, authApiProvider, userMapperProvider);
            this.emailLoginUseCaseProvider = () -> new app.usecase2.EmailLoginUseCase(userAuthRepositoryProvider.get(), loginRepositoryProvider.get());
            this.resetPasswordPresenterProvider = () -> new resetpassword.ResetPasswordPresenter(stringCheckerProvider.get(), emailLoginUseCaseProvider.get());
            // Email registration uses the login repository, the shared user-data repository and
            // the retry handler.
            this.emailRegistrationUseCaseProvider = () -> new app.usecase2.EmailRegistrationUseCase(loginRepositoryProvider.get(), userDataRepositoryProvider.get(), unauthorizedRetryHandlerProvider.get());
            this.registrationPresenterProvider = () -> new registration.RegistrationPresenter(emailRegistrationUseCaseProvider.get(), stringCheckerProvider.get(), passwordCheckerProvider.get());
            // The exercises repository uses the root's app.localstore LocalStore, not this
            // component's localStoreProvider.
            this.exercisesRepositoryProvider = app.di3.LocalStoreFactory.create(repositoryModule, localStoreProvider2);
            this.workoutsListUseCaseProvider = () -> new app.domain.usecase.WorkoutsListUseCase(workoutMapperProvider.get(), exerciseListMapperProvider.get(), workoutRepositoryProvider.get(), userDataRepositoryProvider.get(), unauthorizedRetryHandlerProvider.get(), exercisesRepositoryProvider.get(), workoutApiProvider.get());
            // WorkoutsPresenter takes eight inputs, including the Timer view of
            // timingTrackerProvider and a new WorkoutsHelper; WorkoutsActivity also gets a
            // separate helper.
            this.workoutsPresenterProvider = () -> new workouts.WorkoutsPresenter(timerProvider.get(), workoutsListUseCaseProvider.get(), pushRequestUseCaseProvider.get(), userInfoUseCaseProvider.get(), workoutsListViewModelProvider.get(), workoutsHelperProvider.get(), workoutsAnalyticsTrackerProvider.get(), workoutEventLoggerProvider.get());
            this.exercisesListUseCaseProvider = () -> new app.domain.usecase.ExercisesListUseCase(exercisesRepositoryProvider.get(), exerciseListMapperProvider.get());
            // ActiveWorkoutPresenter builds its exercises, progress, subscription, answer and list
            // use cases with it, plus a new TimerController.
            this.activeWorkoutPresenterProvider = () -> new app.workout.active.ActiveWorkoutPresenter(exercisesListUseCaseProvider.get(), progressListUseCaseProvider.get(), userSubscriptionUseCaseProvider.get(), workoutAnswerUseCaseProvider.get(), workoutsListUseCaseProvider.get(), workoutAnalyticsTrackerProvider.get(), timerControllerProvider.get());
            this.loadUserDataUseCaseProvider2 = () -> new app.usecase2.LoadUserDataUseCase(userAuthRepositoryProvider.get(), loginRepositoryProvider.get(), userDataRepositoryProvider.get(), foodRepositoryProvider.get(), workoutApiProvider.get(), userSegmentRepositoryProvider.get());
            // LoginPresenter uses this component's app.usecase2 LoadUserDataUseCase, which also
            // reads the login repository, whereas MainPresenter uses the root's app.userdata2 one.
            this.loginPresenterProvider = () -> new app.login2.LoginPresenter(loadUserDataUseCaseProvider2.get(), facebookSyncUseCaseProvider.get(), basePurchaseUseCaseProvider.get(), stringCheckerProvider.get(), passwordCheckerProvider.get(), appPreferencesProvider.get(), authScreenTrackerProvider.get());
            this.jobSchedulerProvider = app.di2.JobSchedulerFactory.create(schedulerModule, contextProvider);
            // The segmentation scheduler takes the Context and a JobScheduler from SchedulerModule
            // and is passed to MainPresenter.
            this.segmentationSchedulerProvider = app.di2.JobRunnerFactory.create(schedulerModule, contextProvider, jobSchedulerProvider);
            // MainPresenter takes thirteen inputs, including the purchase sync, remote config
            // fetch and push request use cases and the shared ActivityAwareScreen.
            this.mainPresenterProvider = () -> new app.main.presenter.MainPresenter(deviceEventUseCaseProvider.get(), getUserPropertiesUseCaseProvider.get(), loadUserDataUseCaseProvider.get(), pushRequestUseCaseProvider.get(), saveUserPropertiesUseCaseProvider.get(), purchaseSyncUseCaseProvider.get(), basePurchaseUseCaseProvider.get(), activityAwareScreenProvider.get(), appPreferencesProvider.get(), segmentationSchedulerProvider.get(), remoteConfigFetchUseCaseProvider.get(), mainScreenViewModelProvider.get(), workoutEventLoggerProvider.get());
            this.exercisesPresenterProvider = () -> new exercises.ExercisesPresenter(exercisesMapperProvider.get(), exercisesAnalyticsProvider.get(), exercisesListUseCaseProvider.get(), basePurchaseUseCaseProvider.get());
            this.demoWorkoutPresenterProvider = () -> new workout.demo.DemoWorkoutPresenter(workoutByIdUseCaseProvider.get(), workoutAnalyticsProvider2.get());
        }

        @Override
        public FeatureComponent getFeatureComponent(PlayerModule playerModule) {
            // A new FeatureComponentImpl per call. Its player providers are rebuilt, but the video
            // cache stays the graph's single one.
            return new FeatureComponentImpl(playerModule);
        }

        @Override
        public RepositoryProvider getRepositoryProvider(LoginFlowModule loginFlowModule) {
            // A new RepositoryProviderImpl per call, so the flow objects it holds once are shared
            // only among presenters taken from that same instance.
            return new RepositoryProviderImpl(loginFlowModule);
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.auth.email.password.reset.ResetPasswordActivity instance) {
            // Most screens here first set a debug panel handler with a new detector, then their
            // presenter or other members.
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            resetpassword.ResetPasswordActivityInjector.setPresenter(instance, resetPasswordPresenterProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.auth.email.password.sent.PasswordSentActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            app.password.PasswordSentInjector.setPresenter(instance, passwordSentPresenterProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.profile.history.edit.EditWeightEntryActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            app.profile.weight.EditWeightEntryInjector.injectPresenter(instance, editWeightEntryPresenterProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.profile.history.WeightHistoryActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            weighthistory.WeightHistoryActivityInjector.injectPresenter(instance, weightHistoryPresenterProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.profile.congrats.WeightCongratsActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.auth.email.registration.EmailRegistrationActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            registration.RegistrationActivityBinder.bindPresenter(instance, registrationPresenterProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.update.policy.AcceptPolicyActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            // AcceptPolicyActivity has its fields assigned directly; the presenter pairs the
            // current user use case with preferences.
            instance.presenter = acceptPolicyPresenterProvider.get();
            instance.policiesMapper = legalLinksProviderProvider.get();
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.auth.email.congrats.RegistrationCongratsActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            app.registration.RegistrationCongratsInjector.injectPresenter(instance, registrationCongratsPresenterProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.workouts.list.WorkoutsActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            workouts.WorkoutsActivityBinder.setDialogController(instance, appPreferencesProvider.get());
            workouts.WorkoutsActivityBinder.setPresenter(instance, workoutsPresenterProvider.get());
            workouts.WorkoutsActivityBinder.setWorkoutsHelper(instance, workoutsHelperProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.workouts.active.countdown.CountdownActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.workouts.demo.DemoWorkoutActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            // DemoWorkoutActivity gets a use case and the shared Analytics directly, with no
            // presenter.
            instance.getExercisesUseCase = exercisesListUseCaseProvider.get();
            instance.analytics = analyticsProvider.get();
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.workouts.demo.finish.DemoFinishActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            instance.presenter = finishDemoWorkoutPresenterProvider.get();
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.workouts.active.ActiveWorkoutActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            app.workout.active.ActiveWorkoutBinder.attachPresenter(instance, activeWorkoutPresenterProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.auth.email.login.LoginActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            app.login2.LoginActivityInjector.injectPresenter(instance, loginPresenterProvider.get());
            app.login2.LoginActivityInjector.injectFacebookManager(instance, loginManagerProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.scheduling.SchedulingActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            instance.presenter = schedulingPresenterProvider.get();
            instance.analytics = schedulingAnalyticsProvider.get();
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.settings.personal.zones.LorroNoActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            lorrono.LorroNoInjector.setPresenter(instance, lorroNoPresenterProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.main.MainActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            app.main.presenter.MainActivityInjector.injectNavigator(instance, tokenTrackerProvider.get());
            app.main.presenter.MainActivityInjector.injectPresenter(instance, mainPresenterProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.services.PushMessagingService instance) {
            // The push service gets no debug panel handler. It receives a notification model
            // mapper, the push handler and the device event use case.
            push.PushServiceInjector.injectNotifier(instance, notificationModelMapperProvider.get());
            push.PushServiceInjector.injectPushHandler(instance, pushHandlerProvider.get());
            push.PushServiceInjector.injectStatisticsHandler(instance, deviceEventUseCaseProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.subscription.management.SubscriptionManagementActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            // The setter names do not match the values: setPreferences takes
            // CommonQuestionsFactory, setImageLoader a new PerksAdapter, setSubscriptionRouter the
            // legal links and setBillingRouter the app.billing4 BillingRepository.
            purchase2.ActivityInjector.setNavigator(instance, purchaseMapperProvider.get());
            purchase2.ActivityInjector.setPreferences(instance, commonQuestionsFactoryProvider.get());
            purchase2.ActivityInjector.setImageLoader(instance, perksAdapterProvider.get());
            purchase2.ActivityInjector.setSubscriptionRouter(instance, legalLinksProviderProvider.get());
            purchase2.ActivityInjector.setPresenter(instance, purchasePresenterProvider.get());
            purchase2.ActivityInjector.setBillingRouter(instance, billingRepositoryProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.food.details.DishDetailsActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            app.dish.DishDetailsInjector.injectPresenter(instance, mealAnalyticsProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.exercises.ExercisesActivity instance) {
            exercises.ExercisesPresenterInjector.injectPresenter(instance, exercisesPresenterProvider.get());
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.subscription.forsale.SubscriptionActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            // The setter names do not match the values: injectAppStateTracker takes the purchase
            // mapper, injectTracker the legal links and injectNavigator the app.billing4
            // BillingRepository.
            subscription2.SubscriptionActivityInjector.injectAnalytics(instance, saleAnalyticsProvider.get());
            subscription2.SubscriptionActivityInjector.injectAppStateTracker(instance, purchaseMapperProvider.get());
            subscription2.SubscriptionActivityInjector.injectTracker(instance, legalLinksProviderProvider.get());
            subscription2.SubscriptionActivityInjector.injectPresenter(instance, subscriptionPresenterProvider2.get());
            subscription2.SubscriptionActivityInjector.injectNavigator(instance, billingRepositoryProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.update.hard.HardUpdateActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.subscription.congrats.CongratsActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            instance.perksAdapter = perksAdapterProvider.get();
            instance.presenter = congratsPresenterProvider2.get();
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.invite.InviteFriendsActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            invite.InviteFriendsInjector.setPresenter(instance, inviteFriendsPresenterProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.settings.personal.PersonalDataActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            instance.facebookLoginManager = loginManagerProvider.get();
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.settings.SettingsActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            // The setter names do not match the values: injectSubscriptionFeature takes network
            // status, injectBillingFeature the login manager, injectNotificationFeature the legal
            // links and injectReferralPresenter the SettingsPresenter.
            app.settings.SettingsActivityInjector.injectSubscriptionFeature(instance, networkStatusProvider.get());
            app.settings.SettingsActivityInjector.injectBillingFeature(instance, loginManagerProvider.get());
            app.settings.SettingsActivityInjector.injectNotificationFeature(instance, legalLinksProviderProvider.get());
            app.settings.SettingsActivityInjector.injectReferralPresenter(instance, settingsPresenterProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.info.InfoActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            app.paywall.InfoActivityInjector.setBillingMapper(instance, purchaseMapperProvider.get());
            app.paywall.InfoActivityInjector.setCommonQuestionsFactory(instance, commonQuestionsFactoryProvider.get());
            app.paywall.InfoActivityInjector.setPoliciesMapper(instance, legalLinksProviderProvider.get());
            app.paywall.InfoActivityInjector.setPresenter(instance, subscriptionPresenterProvider.get());
            app.paywall.InfoActivityInjector.setBillingRepository(instance, billingRepositoryProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.webview.WebViewActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.view.subscription.expired.ExpiredSubscriptionActivity instance) {
            ui.base.DebugPanelHandlerInjector.injectDebugPanelHandler(instance, threeFingerLongPressDetectorProvider.get());
            app.expiredsubscription.ExpiredSubscriptionInjector.injectNavigator(instance, purchaseMapperProvider.get());
            app.expiredsubscription.ExpiredSubscriptionInjector.injectRouter(instance, legalLinksProviderProvider.get());
            app.expiredsubscription.ExpiredSubscriptionInjector.injectPresenter(instance, expiredSubscriptionPresenterProvider.get());
            app.expiredsubscription.ExpiredSubscriptionInjector.injectTracker(instance, billingRepositoryProvider.get());
        }

        @Override
        public void inject(app.firstname.ChangeFirstNameDialog instance) {
            app.firstname.ChangeFirstNameDialogInjector.setPresenter(instance, changeFirstNamePresenterProvider.get());
        }

        @Override
        public void inject(lastname.ChangeLastNameDialog instance) {
            lastname.ChangeLastNameInjector.injectPresenter(instance, changeLastNamePresenterProvider.get());
        }

        /**
         * Sets nothing on the dialog.
         */
        @Override
        public void inject(scheduling.TimeSelectorDialogFragment instance) {
        }

        @Override
        public void inject(app.rating.RateAppDialog instance) {
            app.rating.AnalyticsPresenterInjector.injectPresenter(instance, sourceAnalyticsPresenterProvider.get());
        }

        @Override
        public void inject(app.feedback.MakeAppBetterDialog instance) {
            app.feedback.FeedbackInjector.injectNavigator(instance, networkStatusProvider.get());
            app.feedback.FeedbackInjector.injectDialogRouter(instance, deviceInfoProvider.get());
            app.feedback.FeedbackInjector.injectPresenter(instance, feedbackPresenterProvider.get());
        }

        @Override
        public void inject(workout.demo.DemoWorkoutFragment instance) {
            workout.demo.DemoWorkoutInjector.injectPresenter(instance, demoWorkoutPresenterProvider.get());
        }

        @Override
        public void inject(app.programs.ProgramListFragment instance) {
            app.programs.ProgramListFragmentInjector.injectPresenter(instance, programListPresenterProvider.get());
        }

        @Override
        public void inject(workout.WorkoutFinishFragment instance) {
            workout.FragmentInjector.injectAnalytics(instance, workoutAnalyticsProvider.get());
        }

        @Override
        public void inject(currentworkout.CurrentWorkoutFragment instance) {
            currentworkout.CurrentWorkoutInjector.setPresenter(instance, currentWorkoutPresenterProvider.get());
            // The timer is the Timer view of the same provider WorkoutsPresenter uses.
            currentworkout.CurrentWorkoutInjector.setTimer(instance, timerProvider.get());
        }

        @Override
        public void inject(profile.WeightProfileFragment instance) {
            profile.UserProfileMembersInjector.injectFacebookLoginManager(instance, loginManagerProvider.get());
            profile.UserProfileMembersInjector.injectPresenter(instance, profilePresenterProvider.get());
        }

        @Override
        public void inject(app.main.presenter.ProfileTooltipFragment instance) {
            // TooltipPresenter is built with new here, not through a provider, so each inject
            // makes a fresh one.
            instance.presenter = new app.tooltip.TooltipPresenter();
        }

        @Override
        public void inject(subscription.SubscriptionFragment instance) {
            subscription.SubscriptionFragmentInjector.injectBillingMapper(instance, purchaseMapperProvider.get());
            subscription.SubscriptionFragmentInjector.injectPoliciesMapper(instance, legalLinksProviderProvider.get());
            subscription.SubscriptionFragmentInjector.injectPresenter(instance, subscriptionPresenterProvider4.get());
            subscription.SubscriptionFragmentInjector.injectRxBilling(instance, billingRepositoryProvider.get());
        }

        @Override
        public void inject(app.weight.date.WeightDateFragment instance) {
            app.weight.date.WeightDateFragmentInjector.setPresenter(instance, weightDatePresenterProvider.get());
        }

        @Override
        public void inject(weightedit.WeightEditFragment instance) {
            // WeightEditFragment gets only the shared preferences, assigned to its field.
            instance.preference = appPreferencesProvider.get();
        }

        @Override
        public void inject(app.workout.active.RestTimerFragment instance) {
        }

        @Override
        public void inject(app.statistics.StatisticsFragment instance) {
        }

        @Override
        public void inject(app.subscription3.SubscriptionUpsellFragment instance) {
            app.subscription3.SubscriptionPresenterInjector.injectSession(instance, purchaseMapperProvider.get());
            app.subscription3.SubscriptionPresenterInjector.injectPoliciesMapper(instance, legalLinksProviderProvider.get());
            app.subscription3.SubscriptionPresenterInjector.injectPresenter(instance, subscriptionPresenterProvider5.get());
            app.subscription3.SubscriptionPresenterInjector.injectRxBilling(instance, billingRepositoryProvider.get());
        }

        @Override
        public void inject(app.zensator.CongratsFragment instance) {
            app.zensator.CongratsFragmentInjector.injectBitmapStoreWrapper(instance, imageSaverProvider.get());
            app.zensator.CongratsFragmentInjector.injectPresenter(instance, congratsPresenterProvider.get());
        }

        @Override
        public void inject(app.analytics.ThankYouDialog instance) {
            app.analytics.ScreenAnalyticsInjector.injectAnalytics(instance, screenSourceTrackerProvider.get());
        }

        @Override
        public void inject(app.programcard.ProgramCardFragment instance) {
            app.programcard.ProgramCardFragmentInjector.injectAndroidInjector(instance, analyticsProvider.get());
            app.programcard.ProgramCardFragmentInjector.injectPresenter(instance, programCardPresenterProvider.get());
        }

        @Override
        public void inject(com.jalvivo.bettermen.presentation.core.jobs.SegmentationJob instance) {
            app.segmentation.SegmentationJobInjector.injectPreference(instance, appPreferencesProvider.get());
            app.segmentation.SegmentationJobInjector.injectSegmentationManager(instance, segmentSyncerProvider.get());
        }

        @Override
        public void injectPlayerFragment(app.player.PlayerFragment instance) {
        }

        @Override
        public void injectWorkoutFragment(app.workouts.WorkoutListFragment instance) {
        }

        @Override
        public void inject(ui.activity.ActivityPickerDialog instance) {
            ui.activity.ActivityPickerInjector.injectMapper(instance, activityTypeMapperProvider.get());
        }

        @Override
        public void inject(ui.heightpicker.HeightPickerDialog instance) {
            instance.preference = appPreferencesProvider.get();
        }

        @Override
        public void inject(app.weight.picker.WeightPickerDialog instance) {
            app.weight.picker.WeightPickerInjector.injectPresenter(instance, weightPickerPresenterProvider.get());
        }

        @Override
        public void inject(food.DailyMenuFragment instance) {
            food.PresenterInjector.injectPresenter(instance, foodPresenterProvider.get());
        }

        @Override
        public void inject(app.food.menu.FoodMenuFragment instance) {
            app.food.menu.FoodMenuFragmentInjector.setFoodMapper(instance, menuMapperProvider.get());
            app.food.menu.FoodMenuFragmentInjector.setFoodAnalytics(instance, mealAnalyticsProvider.get());
        }

        /**
         * Adds the video player objects on top of ActivityInjectorImpl and the root. Its providers
         * are rebuilt per instance, except the cache.
         */
        private final class FeatureComponentImpl implements FeatureComponent {
            private final PlayerModule playerModule;

            private Provider<com.google.android.exoplayer2.database.ExoDatabaseProvider> exoDatabaseProviderProvider;
            private Provider<com.google.android.exoplayer2.upstream.cache.Cache> cacheProvider2;
            private Provider<com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory> factoryProvider;
            private Provider<com.google.android.exoplayer2.upstream.DataSource.Factory> factoryProvider2;
            private Provider<com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory> factoryProvider3;
            private Provider<com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters> parametersProvider;
            private Provider<com.google.android.exoplayer2.trackselection.TrackSelector> trackSelectorProvider;
            private Provider<com.google.android.exoplayer2.LoadControl> loadControlProvider;
            private Provider<com.google.android.exoplayer2.ExoPlayer> exoPlayerProvider;
            private Provider<sylaRo.PlaybackEngine> playbackEngineProvider;

            private FeatureComponentImpl(PlayerModule playerModule) {
                this.playerModule = Preconditions.checkNotNull(playerModule);
                // initialize runs after the module is checked, since every provider below takes
                // playerModule.
                initialize();
            }

            private void initialize() {
                // This database provider feeds the cache only when this is the graph's first
                // FeatureComponentImpl.
                this.exoDatabaseProviderProvider = app.di3.DatabaseProviderFactory.create(playerModule);
                // The first FeatureComponentImpl creates the graph-wide cache with its own module
                // and database provider. Later ones skip this branch and reuse it, so their
                // modules never build a second cache.
                if (playerCacheProvider == null) {
                    playerCacheProvider = DoubleCheck.provider(app.di3.CacheFactory.create(playerModule, contextProvider, exoDatabaseProviderProvider));
                }
                this.cacheProvider2 = playerCacheProvider;
                this.factoryProvider = app.di3.UpstreamDataSourceFactory.create(playerModule, contextProvider);
                // The data source factory reads through the shared cache and falls back to the
                // upstream HTTP factory built from the Context.
                this.factoryProvider2 = app.di3.CacheDataSourceFactoryFactory.create(playerModule, cacheProvider2, factoryProvider);
                this.factoryProvider3 = app.di3.TrackBuilderFactory.create(playerModule);
                this.parametersProvider = app.di3.TrackParametersFactory.create(playerModule, contextProvider);
                // The track selector combines an adaptive selection factory and parameters derived
                // from the Context.
                this.trackSelectorProvider = app.di3.TrackSelectorFactory.create(playerModule, contextProvider, factoryProvider3, parametersProvider);
                this.loadControlProvider = app.di3.LoadControlFactory.create(playerModule);
                // The ExoPlayer for the exercise screens is built from the track selector and load
                // control above.
                this.exoPlayerProvider = app.di3.PlayerProviderFactory.create(playerModule, trackSelectorProvider, loadControlProvider);
                // PlaybackEngine gets its own ExoPlayer factory, made inline from the same track
                // selector and load control providers, plus data-source and extractor factories
                // that take only the module; none of the three is kept in a field.
                this.playbackEngineProvider = app.di3.PlaybackEngineFactory.create(playerModule, app.di3.ExoPlayerFactory.create(playerModule, trackSelectorProvider, loadControlProvider), app.di3.DataSourceFactoryProviderFactory.create(playerModule), app.di3.ExtractorsProviderFactory.create(playerModule));
            }

            @Override
            public PlaybackEngine getDataComponent() {
                // Returns whatever the playback engine provider yields on this call.
                return playbackEngineProvider.get();
            }

            @Override
            public void injectHelper(app.exercise.video.ExerciseDescriptionDialog instance) {
                // The description dialog gets the cache-backed data source factory, a player and
                // its presenter.
                app.exercise.video.ExerciseDescriptionInjector.injectDataSourceFactory(instance, factoryProvider2.get());
                app.exercise.video.ExerciseDescriptionInjector.injectPlayer(instance, exoPlayerProvider.get());
                app.exercise.video.ExerciseDescriptionInjector.injectPresenter(instance, exerciseDescriptionPresenterProvider.get());
            }

            @Override
            public void inject(app.jalbenix.ExerciseFragment instance) {
                // setViewModelFactory receives the NetworkStatus; the fragment also gets its
                // presenter, a player and the cache-backed data source factory.
                instance.setViewModelFactory(networkStatusProvider.get());
                instance.setPresenter(exercisePresenterProvider.get());
                instance.setPlayer(exoPlayerProvider.get());
                instance.setDataSourceFactory(factoryProvider2.get());
            }

            @Override
            public void injectDelegate(demo.DemoExerciseFragment instance) {
                demo.DemoExerciseFragmentBinder.setDataSourceFactory(instance, factoryProvider2.get());
                demo.DemoExerciseFragmentBinder.setPlayer(instance, exoPlayerProvider.get());
                demo.DemoExerciseFragmentBinder.setPresenter(instance, demoExercisePresenterProvider.get());
            }
        }

        /**
         * Builds the account and profile flow presenters for one LoginFlowModule. It reads the
         * StringChecker providers of the enclosing ActivityInjectorImpl and the root's use cases.
         */
        private final class RepositoryProviderImpl implements RepositoryProvider {
            private final LoginFlowModule loginFlowModule;

            private Provider<app.auth4.AuthNavigator> authNavigatorProvider;
            private Provider<app.auth4.AuthFlow> authFlowProvider;
            private Provider<app.emailpassword.UserDataPresenter> userDataPresenterProvider;
            private Provider<personaldata2.FlowNavigator> flowNavigatorProvider;
            private Provider<personaldata2.FlowCoordinator> flowCoordinatorProvider;
            private Provider<app.account.PasswordConfirmPresenter> passwordConfirmPresenterProvider;
            private Provider<app.facebookemail.FacebookEmailPresenter> facebookEmailPresenterProvider;
            private Provider<app.profile.UserProfilePresenter> userProfilePresenterProvider;
            private Provider<app.auth4.AnalyticsPresenter> analyticsPresenterProvider;
            private Provider<personaldata2.DataRemovalPresenter> dataRemovalPresenterProvider;
            private Provider<app.coordination.FlowRouter> flowRouterProvider;
            private Provider<app.userdata.UserDataPresenter> userDataPresenterProvider2;

            private RepositoryProviderImpl(LoginFlowModule loginFlowModule) {
                this.loginFlowModule = Preconditions.checkNotNull(loginFlowModule);
                initialize();
            }

            private void initialize() {
                this.authNavigatorProvider = DoubleCheck.provider(app.di3.ConverterFactory.create(loginFlowModule));
                // AuthNavigator and AuthFlow are held once per RepositoryProviderImpl, so
                // presenters from the same instance share one auth flow.
                this.authFlowProvider = DoubleCheck.provider(app.di3.MapperFactory.create(loginFlowModule, authNavigatorProvider));
                this.userDataPresenterProvider = app.di3.SessionFactory.create(loginFlowModule, updateUserUseCaseProvider, passwordCheckerProvider, authFlowProvider);
                this.flowNavigatorProvider = DoubleCheck.provider(app.di3.ConfigProviderFactory.create(loginFlowModule));
                // FlowNavigator and FlowCoordinator are held once per RepositoryProviderImpl. The
                // password confirm, profile, data removal, router and user data presenters share
                // the coordinator.
                this.flowCoordinatorProvider = DoubleCheck.provider(app.di3.CoreServiceFactory.create(loginFlowModule, flowNavigatorProvider));
                this.passwordConfirmPresenterProvider = app.di3.ProvideEmailRemovalCoordinatorFactory.create(loginFlowModule, removeEmailUseCaseProvider, flowCoordinatorProvider, passwordCheckerProvider);
                this.facebookEmailPresenterProvider = app.di3.ProgressFactory.create(loginFlowModule, fetchUserDataUseCaseProvider, stringCheckerProvider, authFlowProvider);
                // UserProfilePresenter gets the account use cases together with both the auth flow
                // and the flow coordinator of this instance.
                this.userProfilePresenterProvider = app.di3.ProvideUserDataManagerFactory.create(loginFlowModule, appPreferencesProvider, programTrackerProvider, userDataContainerProvider, onboardingMapperProvider, getUserDataUseCaseProvider, updateUserPropertiesUseCaseProvider, saveUserPropertiesUseCaseProvider, saveWeightHistoryUseCaseProvider, weightHistoryMapperProvider2, clockProvider, resetUserDataUseCaseProvider, updateUserDataUseCaseProvider, deleteUserUseCaseProvider, authFlowProvider, flowCoordinatorProvider);
                this.analyticsPresenterProvider = app.di3.ProvideTrackerFactory.create(loginFlowModule, programTrackerProvider);
                this.dataRemovalPresenterProvider = app.di3.ApiClientFactory.create(loginFlowModule, flowCoordinatorProvider);
                this.flowRouterProvider = app.di3.ProvideDeleteCoordinatorFactory.create(loginFlowModule, flowCoordinatorProvider, programTrackerProvider);
                this.userDataPresenterProvider2 = app.di3.ProvideCoordinatorFactory.create(loginFlowModule, flowCoordinatorProvider, getUserDataUseCaseProvider);
            }

            /**
             * The getter names do not follow the presenters they return: this one returns the
             * email-password UserDataPresenter, getWeightRepository returns
             * PasswordConfirmPresenter, and so on. Each call asks its provider again.
             */
            @Override
            public app.emailpassword.UserDataPresenter getUserRepository() {
                return userDataPresenterProvider.get();
            }

            @Override
            public app.account.PasswordConfirmPresenter getWeightRepository() {
                return passwordConfirmPresenterProvider.get();
            }

            @Override
            public app.facebookemail.FacebookEmailPresenter getSubscriptionRepository() {
                return facebookEmailPresenterProvider.get();
            }

            @Override
            public app.profile.UserProfilePresenter getNutritionRepository() {
                return userProfilePresenterProvider.get();
            }

            @Override
            public app.auth4.AnalyticsPresenter getProgressRepository() {
                return analyticsPresenterProvider.get();
            }

            @Override
            public personaldata2.DataRemovalPresenter getWorkoutRepository() {
                return dataRemovalPresenterProvider.get();
            }

            @Override
            public app.program.ProgramPresenter getProgramRepository() {
                // The only getter that reads a root provider; ProgramPresenter wraps a
                // ProgramDetailLoader built for it.
                return programPresenterProvider.get();
            }

            @Override
            public app.coordination.FlowRouter getExerciseRepository() {
                return flowRouterProvider.get();
            }

            @Override
            public app.userdata.UserDataPresenter presenter() {
                return userDataPresenterProvider2.get();
            }
        }
    }

    // Collects the one caller-supplied module and makes the other ten in build().
    public static final class Builder {
        private AppModule appModule;
        private AppModule2 appModule2;
        private AppNotificationModule appNotificationModule;
        private CacheModule cacheModule;
        private DataModule dataModule;
        private DatabaseModule databaseModule;
        private DomainModule domainModule;
        private NetworkModule networkModule;
        private RemoteConfigModule remoteConfigModule;
        private ServicesModule servicesModule;
        private UseCaseModule useCaseModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // checkNotNull throws NullPointerException on a null module; the method returns this
            // for chaining.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent2 build() {
            // checkBuilderRequirement throws IllegalStateException when appModule was never set.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // The other ten modules are always created here and overwrite any earlier build's, so
            // each build() returns a new, independent graph.
            this.appModule2 = new AppModule2();
            this.appNotificationModule = new AppNotificationModule();
            this.cacheModule = new CacheModule();
            this.dataModule = new DataModule();
            this.databaseModule = new DatabaseModule();
            this.domainModule = new DomainModule();
            this.networkModule = new NetworkModule();
            this.remoteConfigModule = new RemoteConfigModule();
            this.servicesModule = new ServicesModule();
            this.useCaseModule = new UseCaseModule();
            return new AppComponent2(this);
        }
    }
}
