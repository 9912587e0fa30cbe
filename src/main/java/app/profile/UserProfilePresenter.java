/*
 * Drives a user-profile screen. It reads and edits user properties held in a shared
 * UserDataContainer and pushes each property edit through a local save, then a remote send. It
 * also runs sign-out, name update, data-request and Facebook-data-removal flows, reporting
 * loading, results and errors to a view that may be absent. attachView binds the view and
 * registers for preference changes, and unbindView undoes both and cancels pending work. One-shot
 * calls go into a CompositeDisposable, while the two coordinator error streams keep their own
 * Disposable fields so a repeated call can replace them.
 */
package app.profile;

import app.auth.FacebookUserMismatchException;
import app.base.BasePresenter;
import app.common.DateUtils;
import app.common.MeasurementMath;
import app.entity.EmailUserEntity;
import app.entity.FacebookUserEntity;
import app.entity.User;
import app.entity.UserPropertiesEntity;
import logging.AppLogger;
import app.mapper.OnboardingMapper;
import app.mapping.TypeMappingKt;
import app.model.state.Outcome;
import app.onboarding2.OnboardingMode;
import onboarding3.OnboardingParam;
import app.prefs.AppPreferences;
import app.rx.observer.LoggingCompletableObserver;
import app.rx.observer.LoggingObserver;
import app.rx.observer.LoggingSingleObserver;
import app.ui.util.Clock;
import app.usecase.DeleteUserUseCase;
import app.userdata2.GetUserDataUseCase;
import app.userdata2.ResetUserDataUseCase;
import app.userdata2.SaveUserPropertiesUseCase;
import app.userdata2.UpdateUserDataUseCase;
import app.userdata2.UpdateUserPropertiesUseCase;
import app.weight.SaveWeightHistoryUseCase;
import app.auth4.AuthFlow;
import personaldata2.FlowCoordinator;
import userdata.ChangePasswordRequest;
import userdata.RemoveFacebookDataRequest;
import weighthistory.WeightHistoryEntry;
import mapper.WeightHistoryMapper;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

/**
 * Receives preference callbacks only between attachView and unbindView, and onKeyChanged reacts to
 * just the measurement-system key.
 */
public final class UserProfilePresenter extends BasePresenter<UserProfileView> implements AppPreferences.PreferenceListener {
    public static final Companion Companion = new Companion(null);
    private final AppPreferences preference;

    private final ProgramTracker analytics;

    private final OnboardingMapper userPropertiesMapper;
    private final WeightHistoryMapper weightHistoryMapper;

    private final GetUserDataUseCase getProfileUserPropertiesUseCase;
    private final UpdateUserPropertiesUseCase sendUserPropertiesUseCase;
    private final SaveUserPropertiesUseCase saveCurrentUserPropertiesUseCase;
    private final ResetUserDataUseCase signOutUseCase;
    private final UpdateUserDataUseCase updateUserDataUseCase;
    private final DeleteUserUseCase removeFacebookUserDataUseCase;
    private final SaveWeightHistoryUseCase sendWeightHistoryEntryUseCase;
    private final Clock timeProvider;

    /**
     * Drives the data-request flow: requestData listens to its error stream and hands it the
     * container state when subscribing.
     */
    private final AuthFlow requestDataCoordinator;
    /**
     * Drives the data-removal flow: fetchUser starts it, a FacebookUserMismatchException restarts
     * it, and a successful removeFacebookData finishes it.
     */
    private final FlowCoordinator removeDataCoordinator;
    /**
     * Null until the first requestData; disposed before being replaced and again in unbindView.
     */
    private Disposable dataSubscription;
    /**
     * Null until the first fetchUser; disposed before being replaced and again in unbindView.
     */
    private Disposable userSubscription;

    /**
     * Collects the one-shot subscriptions; unbindView clears it, which cancels them but leaves the
     * container usable for later adds.
     */
    private final CompositeDisposable disposables;
    /**
     * Shared mutable store: the save methods change its properties object in place, then push it,
     * and the login outcome is kept here as state.
     */
    private final UserDataContainer userDataContainer;

    public UserProfilePresenter(AppPreferences preference, ProgramTracker analytics, UserDataContainer userDataContainer, OnboardingMapper userPropertiesMapper, GetUserDataUseCase getProfileUserPropertiesUseCase,
     UpdateUserPropertiesUseCase sendUserPropertiesUseCase, SaveUserPropertiesUseCase saveCurrentUserPropertiesUseCase, SaveWeightHistoryUseCase sendWeightHistoryEntryUseCase, 
     WeightHistoryMapper weightHistoryMapper, Clock timeProvider, ResetUserDataUseCase signOutUseCase, UpdateUserDataUseCase updateUserDataUseCase, DeleteUserUseCase removeFacebookUserDataUseCase, 
     AuthFlow requestDataCoordinator, FlowCoordinator removeDataCoordinator) {
        super();
        // Every dependency is null-checked up front, so a missing one fails at construction rather
        // than at first use.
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
        this.preference = preference;
        this.analytics = analytics;
        this.userDataContainer = userDataContainer;
        this.userPropertiesMapper = userPropertiesMapper;
        this.getProfileUserPropertiesUseCase = getProfileUserPropertiesUseCase;
        this.sendUserPropertiesUseCase = sendUserPropertiesUseCase;
        this.saveCurrentUserPropertiesUseCase = saveCurrentUserPropertiesUseCase;
        this.sendWeightHistoryEntryUseCase = sendWeightHistoryEntryUseCase;
        this.weightHistoryMapper = weightHistoryMapper;
        this.timeProvider = timeProvider;
        this.signOutUseCase = signOutUseCase;
        this.updateUserDataUseCase = updateUserDataUseCase;
        this.removeFacebookUserDataUseCase = removeFacebookUserDataUseCase;
        this.requestDataCoordinator = requestDataCoordinator;
        this.removeDataCoordinator = removeDataCoordinator;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Must precede the other calls that touch the view; registering the listener here pairs with
     * removeListener in unbindView.
     */
    public void attachView(UserProfileView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.bindView(view);
        preference.addListener(this);
    }


    /**
     * Tracks the fetch event, then subscribes afresh to removeDataCoordinator's error stream,
     * starting the coordinator as the subscription begins; each emitted error goes to
     * handleRemoveDataError.
     */
    public final void fetchUser() {
        analytics.trackFetchUser();
        // Disposing the previous subscription first keeps repeated calls from leaving several
        // listeners, each of which would react to every error.
        Disposable disposable = userSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        // The removal coordinator emits its errors as items of this stream
        Observable modelObservable = removeDataCoordinator.getErrors();
        // Function1 adapter: the untyped invoke casts the subscription and returns Unit, and
        // handle ignores the Disposable and only starts the coordinator.
        final class StartRemoveFlow extends Lambda  implements Function1 {
            StartRemoveFlow() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                handle((Disposable) object);
                return Unit.INSTANCE;
            }
            public final void handle(Disposable disposable) {
                UserProfilePresenter.this.removeDataCoordinator.start();
            }
        }
        Function1 startRemoveFlow = new StartRemoveFlow();
        // start() runs inside doOnSubscribe, so the coordinator is started once per call, at the
        // moment subscribeWith below attaches.
        Observable modelObservableWithLoading = modelObservable.doOnSubscribe(subscription -> startRemoveFlow.invoke(subscription));
        final class RemoveFlowError extends Lambda  implements Function1 {
            RemoveFlowError() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                handle((Throwable) object);
                return Unit.INSTANCE;
            }
            public final void handle(Throwable it) {
                UserProfilePresenter.this.handleRemoveDataError(it);
            }
        }
        Function1 removeFlowError = new RemoveFlowError();
        // LoggingObserver is the terminal observer; the result is kept outside disposables so both
        // unbindView and the next fetchUser can dispose it.
        userSubscription = (Disposable) modelObservableWithLoading.doOnNext(error -> removeFlowError.invoke(error)).subscribeWith(new LoggingObserver<>());
    }

    /**
     * Loads the user once and classifies the login. With a non-null outcome, properties and names
     * are stored; otherwise only the properties are kept and the view shows a login-type error.
     * Both branches then redraw the profile, and failures go only to FetchUserErrorLogger.
     */
    public final void refreshUser() {
        Single userSingle = getProfileUserPropertiesUseCase.execute();
        final class HandleUser extends Lambda  implements Function1 {
            HandleUser() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                handle((User) object);
                return Unit.INSTANCE;
            }
            public final void handle(User user) {
                // isUserFacebookLogin also writes the outcome into the container state that
                // loadUser and requestData later read.
                if (UserProfilePresenter.this.isUserFacebookLogin(user)) {
                    UserProfilePresenter.this.storeUserData(user);
                } else {
                    UserProfilePresenter.this.userDataContainer.setUserProperties(user.getUserProperties());
                    UserProfileView view = UserProfilePresenter.this.getView();
                    if (view != null) {
                        view.showLoginTypeError();
                    }
                }
                UserProfilePresenter.this.updateMeasurementView();
            }
        }
        Function1 handleUser = new HandleUser();
        Consumer onUser = user -> handleUser.invoke(user);
        Function1 errorLogger = FetchUserErrorLogger.INSTANCE;
        // The subscription joins disposables, so unbindView cancels a load that is still running.
        disposables.add(userSingle.subscribe(onUser, throwable -> errorLogger.invoke(throwable)));
    }

    /**
     * Signs the user out: tracks the log-out event and runs signOutUseCase with a loading
     * indicator. On completion the view gets onEmailUserLoggedOut when the state is
     * Outcome.Failure, then onLoggedOut in every case.
     */
    public final void loadUser() {
        analytics.trackLogOut();
        Completable signOutCompletable = signOutUseCase.execute();
        // Adapter run on subscription; it ignores the Disposable and only turns the loading
        // indicator on.
        final class ShowLogOutLoading extends Lambda  implements Function1 {
            ShowLogOutLoading() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                handle((Disposable) object);
                return Unit.INSTANCE;
            }
            public final void handle(Disposable disposable) {
                UserProfileView view = UserProfilePresenter.this.getView();
                if (view != null) {
                    view.setLoading(true);
                }
            }
        }
        Function1 showLogOutLoading = new ShowLogOutLoading();
        // doOnSubscribe turns loading on when sign-out starts, and doFinally turns it off on
        // completion, error or disposal, so no path leaves the indicator on.
        Completable completableWithLoading = signOutCompletable.doOnSubscribe(subscription -> showLogOutLoading.invoke(subscription)).doFinally(() -> {
            UserProfileView view = getView();
            if (view != null) {
                view.setLoading(false);
            }
        }).doOnComplete(() -> {
            AppLogger.Companion.debug("Log out completed");
            // Failure is the outcome for which storeUserData takes names from the email user, so
            // only that state gets the extra email callback.
            if (Intrinsics.areEqual(userDataContainer.getState(), Outcome.Failure.INSTANCE)) {
                UserProfileView emailView = getView();
                if (emailView != null) {
                    emailView.onEmailUserLoggedOut();
                }
            }
            UserProfileView view = getView();
            if (view != null) {
                view.onLoggedOut();
            }
        });
        // Log-out failure handler: logs a debug line and shows the log-out error, while the
        // loading flag is reset by doFinally, not here.
        final class LogOutError extends Lambda  implements Function1 {
            LogOutError() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                handle((Throwable) object);
                return Unit.INSTANCE;
            }
            public final void handle(Throwable it) {
                AppLogger.Companion.debug("Could not log out");
                UserProfileView view = UserProfilePresenter.this.getView();
                if (view != null) {
                    view.showLogOutError();
                }
            }
        }
        Function1 logOutError = new LogOutError();
        // doOnError shows the failure, and the error then also reaches LoggingCompletableObserver
        // as the terminal observer.
        disposables.add(completableWithLoading.doOnError(throwable -> logOutError.invoke(throwable)).subscribeWith(new LoggingCompletableObserver()));
    }

    /**
     * Sends the new first and last name through updateUserDataUseCase, carried in a
     * ChangePasswordRequest. On success the returned user is stored and the profile redrawn, and
     * failures update the view and are logged.
     */
    public final void updateUserName(String firstName, String lastName) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        updateUserDataUseCase.setRequest(new ChangePasswordRequest(firstName, lastName));
        Single updateSingle = updateUserDataUseCase.execute();
        final class UpdateNameError extends Lambda  implements Function1 {
            UpdateNameError() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                handle((Throwable) object);
                return Unit.INSTANCE;
            }
            public final void handle(Throwable throwable) {
                UserProfilePresenter.this.handleSignOutError(throwable);
            }
        }
        Function1 updateNameError = new UpdateNameError();
        // doOnError sits upstream of the loading hooks, so on failure handleSignOutError updates
        // the view first and the subscribe callback then logs through UpdateUserDataErrorLogger.
        Single singleWithLoading = updateSingle.doOnError(throwable -> updateNameError.invoke(throwable));
        final class ShowUpdateNameLoading extends Lambda  implements Function1 {
            ShowUpdateNameLoading() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                handle((Disposable) object);
                return Unit.INSTANCE;
            }
            public final void handle(Disposable disposable) {
                UserProfileView view = UserProfilePresenter.this.getView();
                if (view != null) {
                    view.setLoading(true);
                }
            }
        }
        Function1 showUpdateNameLoading = new ShowUpdateNameLoading();
        Single singleWithLoadingError = singleWithLoading.doOnSubscribe(subscription -> showUpdateNameLoading.invoke(subscription)).doFinally(() -> {
            UserProfileView view = getView();
            if (view != null) {
                view.setLoading(false);
            }
        });
        // Success handler: storeUserData rewrites properties and names from the returned user,
        // then the redraw shows them.
        final class UpdateNameSuccess extends Lambda  implements Function1 {
            UpdateNameSuccess() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                handle((User) object);
                return Unit.INSTANCE;
            }
            public final void handle(User user) {
                UserProfilePresenter.this.storeUserData(user);
                UserProfilePresenter.this.updateMeasurementView();
            }
        }
        Function1 updateNameSuccess = new UpdateNameSuccess();
        Consumer onUpdatedUser = user -> updateNameSuccess.invoke(user);
        Function1 errorLogger = UpdateUserDataErrorLogger.INSTANCE;
        // Joined to disposables, so unbindView cancels an update that is still running.
        disposables.add(singleWithLoadingError.subscribe(onUpdatedUser, throwable -> errorLogger.invoke(throwable)));
    }

    /**
     * Maps a removal-flow error to a reaction. A FacebookUserMismatchException restarts the
     * coordinator without touching the view, an UnknownHostException opens the remove-data dialog,
     * and any other throwable shows the generic error. With no view bound, only the restart still
     * has an effect.
     */
    private final void handleRemoveDataError(Throwable throwable) {
        if (throwable instanceof FacebookUserMismatchException) {
            removeDataCoordinator.restart();
            return;
        }
        if (throwable instanceof UnknownHostException) {
            UserProfileView view = getView();
            if (view != null) {
                view.showRemoveDataDialog();
                return;
            }
            return;
        }
        UserProfileView view2 = getView();
        if (view2 == null) {
            return;
        }
        view2.showGenericError();
    }

    /**
     * Handles only name-update failures: an UnknownHostException opens the remove-data dialog,
     * anything else shows the update-user error.
     */
    private final void handleSignOutError(Throwable throwable) {
        if (throwable instanceof UnknownHostException) {
            UserProfileView view = getView();
            if (view != null) {
                view.showRemoveDataDialog();
            }
            return;
        }
        UserProfileView view2 = getView();
        if (view2 != null) {
            view2.showUpdateUserError();
        }
    }

    /**
     * Sets the target and resets the initial weight to the current weight. With weight 80 and a
     * stored initial 85, a target of 70 leaves target 70 and initial 80. The view is redrawn
     * before the push, so it shows the edit whatever the save does.
     */
    public final void saveTargetWeight(double targetWeight) {
        UserPropertiesEntity userPropertiesEntity = userDataContainer.getUserProperties();
        // checkNotNull throws if the container has no properties yet, for example before
        // refreshUser has set them.
        Intrinsics.checkNotNull(userPropertiesEntity);
        userPropertiesEntity.setTargetWeight(targetWeight);
        UserPropertiesEntity targetProperties = userDataContainer.getUserProperties();
        Intrinsics.checkNotNull(targetProperties);
        UserPropertiesEntity userPropertiesEntity2 = targetProperties;
        UserPropertiesEntity userPropertiesEntity3 = userDataContainer.getUserProperties();
        Intrinsics.checkNotNull(userPropertiesEntity3);
        userPropertiesEntity2.setInitialWeight(userPropertiesEntity3.getWeight());
        updateMeasurementView();
        pushUserProperties();
        analytics.trackParam(OnboardingParam.TargetWeightParam.INSTANCE, String.valueOf(targetWeight));
    }
    /**
     * Maps a picker position to the stored measurement system and redraws with the matching flag.
     * Position 0 stores 1 and renders with isMetricSystemActive true, and position 1 stores 0 and
     * renders with false. Any other position, such as 2, throws IllegalStateException with
     * "Measurement position: 2 not valid!".
     */
    public final void setMeasurementPosition(int measurementPosition) {
        boolean isMetricSystemActive;
        switch (measurementPosition) {
            case 0: {
                preference.setMeasurementSystem(1);
                UserProfileView view = getView();
                if (view != null) {
                    UserProfileView userProfileView = view;
                    OnboardingMapper onboardingMapper = userPropertiesMapper;
                    UserDataContainer userDataContainer = this.userDataContainer;
                    isMetricSystemActive = true;
                    // The flag is passed directly instead of being read back from
                    // preference.isMetricSystem() as updateMeasurementView does.
                    userProfileView.updateUserProfile(onboardingMapper.toUserProfileUpdate(userDataContainer, isMetricSystemActive));
                    return;
                }
                return;
            }
            case 1: {
                preference.setMeasurementSystem(0);
                UserProfileView view2 = getView();
                if (view2 != null) {
                    UserProfileView userProfileView2 = view2;
                    OnboardingMapper onboardingMapper2 = userPropertiesMapper;
                    UserDataContainer userDataContainer2 = userDataContainer;
                    boolean isMetricSystemActive2 = false;
                    userProfileView2.updateUserProfile(onboardingMapper2.toUserProfileUpdate(userDataContainer2, isMetricSystemActive2));
                    return;
                }
                return;
            }
            default: {
                throw new IllegalStateException("Measurement position: " + measurementPosition + " not valid!");
            }
        }
    }

    /**
     * Shared redraw after each edit: reads the measurement system from preferences, maps the
     * container into a profile update, and does nothing when no view is bound.
     */
    private final void updateMeasurementView() {
        boolean isMetricSystemActive = preference.isMetricSystem();
        UserProfileView view = getView();
        if (view != null) {
            view.updateUserProfile(userPropertiesMapper.toUserProfileUpdate(userDataContainer, isMetricSystemActive));
        }
    }

    /**
     * Persists the edited properties in two steps. It stamps updatedAt and saves via
     * saveCurrentUserPropertiesUseCase, and only in that save's onSuccess hands the saved entity
     * to sendUserPropertiesUseCase, so a failed save never reaches the send step.
     */
    private final void pushUserProperties() {
        UserPropertiesEntity currentProperties = userDataContainer.getUserProperties();
        Intrinsics.checkNotNull(currentProperties);
        UserPropertiesEntity userPropertiesEntity = currentProperties;
        // updatedAt is whole seconds, truncated: 12,345 ms becomes 12.
        userPropertiesEntity.setUpdatedAt(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        SaveUserPropertiesUseCase saveUserPropertiesUseCase = saveCurrentUserPropertiesUseCase;
        UserPropertiesEntity userPropertiesEntity2 = userDataContainer.getUserProperties();
        Intrinsics.checkNotNull(userPropertiesEntity2);
        saveUserPropertiesUseCase.setUserProperties(userPropertiesEntity2);
        saveCurrentUserPropertiesUseCase.execute(new LoggingSingleObserver<UserPropertiesEntity>(){
            @Override
            public void onSuccess(UserPropertiesEntity userProperties) {
                Intrinsics.checkNotNullParameter(userProperties, "userProperties");
                super.onSuccess(userProperties);
                // The send uses the entity returned by the save rather than the container's
                // object.
                UserProfilePresenter.this.sendUserPropertiesUseCase.setUserProperties(userProperties);
                UserProfilePresenter.this.sendUserPropertiesUseCase.execute(new LoggingSingleObserver<>());
            }
        });
    }

    /**
     * Copies the user's properties into the container, then picks the name source from the login
     * outcome: Success reads the Facebook user and Failure the email user. checkNotNull throws if
     * that account object is null, and any other outcome, null included, leaves the stored names
     * unchanged.
     */
    private final void storeUserData(User user) {
        userDataContainer.setUserProperties(user.getUserProperties());
        Outcome loginResult = TypeMappingKt.toType(user);
        if (Intrinsics.areEqual(loginResult, Outcome.Success.INSTANCE)) {
            FacebookUserEntity facebookUser = user.getFacebookUser();
            Intrinsics.checkNotNull(facebookUser);
            userDataContainer.setFirstName(facebookUser.getFirstName());
            userDataContainer.setLastName(facebookUser.getLastName());
        } else if (Intrinsics.areEqual(loginResult, Outcome.Failure.INSTANCE)) {
            EmailUserEntity emailUser = user.getEmailUser();
            Intrinsics.checkNotNull(emailUser);
            userDataContainer.setFirstName(emailUser.getFirstName());
            userDataContainer.setLastName(emailUser.getLastName());
        }
    }

    /**
     * Records the login outcome as the container state as a side effect, and returns true for any
     * non-null outcome, Success and Failure alike.
     */
    private final boolean isUserFacebookLogin(User user) {
        userDataContainer.setState(TypeMappingKt.toType(user));
        Outcome state = userDataContainer.getState();
        return state != null;
    }

    /**
     * Updates the current weight and sets the initial weight only while it is still 0.0; a first
     * weight of 80 sets initial 80, and a later 78 keeps 80. It then redraws, pushes the
     * properties, and records a separate weight-history entry.
     */
    public final void saveWeight(double weight, boolean imperialSystem) {
        UserPropertiesEntity weightProperties = userDataContainer.getUserProperties();
        Intrinsics.checkNotNull(weightProperties);
        weightProperties.setWeight(weight);
        UserPropertiesEntity initialProperties = userDataContainer.getUserProperties();
        Intrinsics.checkNotNull(initialProperties);
        if (initialProperties.getInitialWeight() == 0.0d) {
            UserPropertiesEntity updatedProperties = userDataContainer.getUserProperties();
            Intrinsics.checkNotNull(updatedProperties);
            updatedProperties.setInitialWeight(weight);
        }
        updateMeasurementView();
        pushUserProperties();
        // One timestamp serves the entry's time, its day-month label and its Long field, so all
        // three agree.
        long currentTime = timeProvider.nowMillis();
        WeightHistoryEntry weightHistoryEntry = new WeightHistoryEntry(weight, imperialSystem, currentTime, DateUtils.INSTANCE.formatDayMonth(currentTime), Long.valueOf(currentTime));
        sendWeightHistoryEntryUseCase.setWeightHistoryEntries(weightHistoryMapper.toEntity(weightHistoryEntry));
        // This subscription is not added to disposables, so unbindView does not cancel it.
        sendWeightHistoryEntryUseCase.execute().subscribe(new LoggingSingleObserver<>());
        analytics.trackParam(OnboardingParam.CurrentWeightParam.INSTANCE, String.valueOf(weight));
    }

    public final void saveHeight(double height) {
        UserPropertiesEntity heightProperties = userDataContainer.getUserProperties();
        Intrinsics.checkNotNull(heightProperties);
        // Same edit path as the other setters: change in place, redraw, push, then track the new
        // value.
        heightProperties.setHeight(height);
        updateMeasurementView();
        pushUserProperties();
        analytics.trackParam(OnboardingParam.HeightParam.INSTANCE, String.valueOf(height));
    }

    public final void saveActivityLevel(OnboardingMode newPhysicalActivity) {
        Intrinsics.checkNotNullParameter(newPhysicalActivity, "newPhysicalActivity");
        analytics.trackParam(OnboardingParam.PhysicalActivityParam.INSTANCE, String.valueOf(newPhysicalActivity.getId()));
        UserPropertiesEntity activityProperties = userDataContainer.getUserProperties();
        Intrinsics.checkNotNull(activityProperties);
        // Stores the mode's id, which showActivityLevelDialog later reads back.
        activityProperties.setPhysicallyActivity(newPhysicalActivity.getId());
        updateMeasurementView();
        pushUserProperties();
    }

    public final void saveMeasurementCentimeters(int menuType) {
        analytics.trackParam(OnboardingParam.FoodPreferenceParam.INSTANCE, String.valueOf(menuType));
        UserPropertiesEntity menuProperties = userDataContainer.getUserProperties();
        Intrinsics.checkNotNull(menuProperties);
        // The value lands in the properties' menu type and is tracked under FoodPreferenceParam;
        // showMeasurementDialog reads the same field.
        menuProperties.setMenuType(menuType);
        updateMeasurementView();
        pushUserProperties();
    }

    /**
     * Opens the remove-data dialog, the same view call used for UnknownHostException answers
     * elsewhere.
     */
    public final void showWeightDialog() {
        UserProfileView view = getView();
        if (view != null) {
            view.showRemoveDataDialog();
        }
    }

    /**
     * The sign-out under the name the personal-data screen calls; loadUser does the work.
     */
    public final void signOut() {
        loadUser();
    }

    /**
     * The connection-lost answer under the name the personal-data screen calls after a failed
     * Facebook login; showWeightDialog does the work.
     */
    public final void showRemoveDataDialog() {
        showWeightDialog();
    }

    /**
     * Only asks for confirmation; the request itself runs in requestData.
     */
    public final void onRequestDataClicked() {
        UserProfileView view = getView();
        if (view != null) {
            view.showRequestDataConfirmation();
        }
    }

    /**
     * Only asks for confirmation; the deletion itself runs in removeFacebookData.
     */
    public final void onRemoveDataClicked() {
        UserProfileView view = getView();
        if (view != null) {
            view.showRemoveDataConfirmation();
        }
    }

    /**
     * Passes the current weight to view.showHeight, falling back to 90 when it is zero or
     * negative: 0 or -5 become 90, and 72.5 stays 72.5.
     */
    public final void showHeightDialog() {
        analytics.trackDialogOpened(OnboardingParam.CurrentWeightParam.INSTANCE);
        UserPropertiesEntity userProperties = userDataContainer.getUserProperties();
        Intrinsics.checkNotNull(userProperties);
        double weight = userProperties.getWeight();
        if (weight <= 0.0d) {
            weight = 90.0d;
        }
        UserProfileView view = getView();
        if (view != null) {
            view.showHeight(weight);
        }
    }

    public final void showMeasurementDialog() {
        analytics.trackDialogOpened(OnboardingParam.FoodPreferenceParam.INSTANCE);
        UserProfileView view = getView();
        if (view != null) {
            // The properties are read only when a view is bound, so with no view this method never
            // throws.
            UserProfileView measurementView = view;
            UserPropertiesEntity userProperties = userDataContainer.getUserProperties();
            Intrinsics.checkNotNull(userProperties);
            measurementView.showMeasurement(userProperties.getMenuType());
        }
    }

    public final void showActivityLevelDialog() {
        analytics.trackDialogOpened(OnboardingParam.PhysicalActivityParam.INSTANCE);
        UserProfileView view = getView();
        if (view != null) {
            UserProfileView activityView = view;
            UserPropertiesEntity properties = userDataContainer.getUserProperties();
            Intrinsics.checkNotNull(properties);
            UserPropertiesEntity userProperties = properties;
            Integer physicallyActivity = userProperties.getPhysicallyActivity();
            // A null activity falls back to OnboardingMode.LIGHT's id.
            activityView.showActivityLevel(physicallyActivity != null ? physicallyActivity.intValue() : OnboardingMode.LIGHT.getId());
        }
    }

    public final void showFacebookDialog() {
        analytics.trackDialogOpened(OnboardingParam.FacebookParam.INSTANCE);
        UserProfileView view = getView();
        if (view != null) {
            view.showFacebookDialog();
        }
    }

    /**
     * Chooses the value shown in three tiers. A positive stored target is shown as is; otherwise a
     * positive current weight passes through applyTwentyPercentReduction; otherwise 90 passes
     * through the same call. Target 0 with weight 80 shows the reduction of 80.
     */
    public final void showTargetDialog() {
        analytics.trackDialogOpened(OnboardingParam.TargetWeightParam.INSTANCE);
        UserPropertiesEntity targetProperties = userDataContainer.getUserProperties();
        Intrinsics.checkNotNull(targetProperties);
        double targetWeight = targetProperties.getTargetWeight();
        UserPropertiesEntity weightProperties = userDataContainer.getUserProperties();
        Intrinsics.checkNotNull(weightProperties);
        double currentWeight = weightProperties.getWeight();
        if (targetWeight > 0.0d) {
            UserProfileView targetView = getView();
            if (targetView != null) {
                targetView.showTarget(targetWeight);
                return;
            }
            return;
        }
        if (currentWeight > 0.0d) {
            UserProfileView currentWeightView = getView();
            if (currentWeightView != null) {
                currentWeightView.showTarget(MeasurementMath.INSTANCE.applyTwentyPercentReduction(currentWeight));
                return;
            }
            return;
        }
        UserProfileView defaultView = getView();
        if (defaultView != null) {
            defaultView.showTarget(MeasurementMath.INSTANCE.applyTwentyPercentReduction(90.0d));
        }
    }

    /**
     * Passes the stored height to showTargetWeight, or 170 when it is not positive. Unlike the
     * other dialogs, tracking happens after the view call and uses HeightParam.
     */
    public final void showTargetWeightDialog() {
        double height;
        UserPropertiesEntity userPropertiesEntity = userDataContainer.getUserProperties();
        Intrinsics.checkNotNull(userPropertiesEntity);
        UserPropertiesEntity heightProperties = userPropertiesEntity;
        if (heightProperties.getHeight() > 0.0d) {
            UserPropertiesEntity currentProperties = userDataContainer.getUserProperties();
            Intrinsics.checkNotNull(currentProperties);
            height = currentProperties.getHeight();
        } else {
            height = 170.0d;
        }
        UserProfileView view = getView();
        if (view != null) {
            view.showTargetWeight(height);
        }
        analytics.trackDialogOpened(OnboardingParam.HeightParam.INSTANCE);
    }

    /**
     * Tracks nothing and follows the same shape as fetchUser: it replaces any earlier
     * subscription, tells the request coordinator the provider when subscribing, and turns each
     * emitted error into a view message.
     */
    public final void requestData() {
        Disposable disposable = dataSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        // The request coordinator emits its errors as items of this stream
        Observable modelObservable = requestDataCoordinator.getErrors();
        final class ShowRequestData extends Lambda  implements Function1 {
            ShowRequestData() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                handle((Disposable) object);
                return Unit.INSTANCE;
            }
            public final void handle(Disposable disposable) {
                // Receives whatever state the container holds, which isUserFacebookLogin sets
                // during refreshUser.
                UserProfilePresenter.this.requestDataCoordinator.onAuthProviderSelected(UserProfilePresenter.this.userDataContainer.getState());
            }
        }
        Function1 showRequestData = new ShowRequestData();
        Observable modelObservableWithLoading = modelObservable.doOnSubscribe(subscription -> showRequestData.invoke(subscription));
        final class RequestDataError extends Lambda  implements Function1 {
            RequestDataError() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                handle((Throwable) object);
                return Unit.INSTANCE;
            }
            /**
             * UnknownHostException opens the remove-data dialog, and all other errors show the
             * request-data error.
             */
            public final void handle(Throwable it) {
                if (!(it instanceof UnknownHostException)) {
                    UserProfileView view = UserProfilePresenter.this.getView();
                    if (view != null) {
                        view.showRequestDataError();
                        return;
                    }
                    return;
                }
                UserProfileView view2 = UserProfilePresenter.this.getView();
                if (view2 != null) {
                    view2.showRemoveDataDialog();
                }
            }
        }
        Function1 requestDataError = new RequestDataError();
        dataSubscription = (Disposable) modelObservableWithLoading.doOnNext(error -> requestDataError.invoke(error)).subscribeWith(new LoggingObserver<>());
    }

    /**
     * Deletes Facebook-linked data by user id. It logs the id, sets the request, and runs the
     * deletion with a loading indicator. Success finishes the removal coordinator, and failures
     * are logged and then handled like coordinator errors.
     */
    public final void removeFacebookData(String fbUserId) {
        Intrinsics.checkNotNullParameter(fbUserId, "fbUserId");
        AppLogger.Companion.debug("Remove fb data: " + fbUserId);
        removeFacebookUserDataUseCase.setRequest(new RemoveFacebookDataRequest(fbUserId));
        Completable removeCompletable = removeFacebookUserDataUseCase.execute();
        final class ShowFacebookRemoveLoading extends Lambda  implements Function1 {
            ShowFacebookRemoveLoading() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                handle((Disposable) object);
                return Unit.INSTANCE;
            }
            public final void handle(Disposable disposable) {
                UserProfileView view = UserProfilePresenter.this.getView();
                if (view != null) {
                    view.setLoading(true);
                }
            }
        }
        Function1 showFacebookRemoveLoading = new ShowFacebookRemoveLoading();
        // Loading turns on at subscribe and off on completion, failure or disposal.
        Completable completableWithLoading = removeCompletable.doOnSubscribe(subscription -> showFacebookRemoveLoading.invoke(subscription)).doFinally(() -> {
            UserProfileView view = getView();
            if (view != null) {
                view.setLoading(false);
            }
        });
        // finish() runs only after a successful deletion; errors leave the coordinator running,
        // and a mismatch restarts it.
        Action onRemoved = () -> removeDataCoordinator.finish();
        // Failure handler: logs the message, then hands the user-facing reaction to
        // handleRemoveDataError, which the removal coordinator's stream also uses.
        final class FacebookRemoveError extends Lambda  implements Function1 {
            FacebookRemoveError() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                handle((Throwable) object);
                return Unit.INSTANCE;
            }
            public final void handle(Throwable it) {
                AppLogger.Companion.error("Could not remove facebook user: " + it.getMessage());
                UserProfilePresenter.this.handleRemoveDataError(it);
            }
        }
        Function1 facebookRemoveError = new FacebookRemoveError();
        // Joined to disposables, so unbindView cancels a deletion that is still running.
        disposables.add(completableWithLoading.subscribe(onRemoved, throwable -> facebookRemoveError.invoke(throwable)));
    }

    @Override
    public void onKeyChanged(String key) {
        // Only the MeasurementSystem key triggers a redraw; other preference changes are ignored.
        if (Intrinsics.areEqual("MeasurementSystem", key)) {
            updateMeasurementView();
        }
    }

    /**
     * Tears down what attachView and the flows set up: it stops listening, cancels pending
     * one-shot calls, disposes both coordinator error streams, then unbinds the view. clear()
     * rather than dispose() keeps the CompositeDisposable usable after a later attachView.
     */
    @Override
    public void unbindView() {
        preference.removeListener(this);
        disposables.clear();
        Disposable disposable = dataSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        Disposable disposable2 = userSubscription;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        super.unbindView();
    }

    /**
     * Holds no members; the marker-taking constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
