/*
 * Drives a user profile screen: loadCurrentUser or signInWithFacebook stores a User in
 * userDataContainer, and checkSubscriptionAndLoad then checks the purchase state, renders the
 * account, and shows either the weight history or the parameter form, plus scale metrics. Weight
 * edits write into the shared UserPropertiesEntity in place, refresh what is shown, save the
 * properties and then send the saved result. When weight and target weight first become both
 * positive, an empty synced history is seeded with the current weight. History reaching the view
 * is capped at seven entries with an overflow flag. Every view call goes through getView() and is
 * skipped when no view is bound, and unbindView clears the subscriptions held in disposables.
 */
package profile;

import onboarding3.OnboardingParam;
import app.base.BasePresenter;
import app.billing5.BasePurchaseUseCase;
import app.common.DateUtils;
import app.common.MeasurementMath;
import app.common.UnitConverter;
import app.weight2.WeightHistoryEntity;
import app.entity.EmailUserEntity;
import app.entity.FacebookUserEntity;
import app.entity.User;
import app.entity.UserPropertiesEntity;
import mapper.WeightHistoryMapper;
import app.model2.FacebookToken;
import network.NetworkStatus;
import app.rx.observer.LoggingSingleObserver;
import app.mapper.OnboardingMapper;
import app.prefs.AppPreferences;
import app.billing3.PurchaseState;
import app.scale.ScaleCalculator;
import app.scale.ScaleVm;
import app.model.state.Outcome;
import app.ui.util.Clock;
import app.userdata2.FacebookSyncUseCase;
import app.userdata2.GetUserDataUseCase;
import app.userdata2.SaveUserPropertiesUseCase;
import app.userdata2.UpdateUserPropertiesUseCase;
import app.weight.ResetWeightHistoryUseCase;
import app.weight.SaveWeightHistoryUseCase;
import app.weight.SyncWeightHistoryUseCase;
import weighthistory.WeightHistoryEntry;
import weighthistory.WeightHistoryLoadState;
import weighthistory.WeightHistoryViewModel;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public final class ProfilePresenter extends BasePresenter<UserProfileView> {

    public static final Companion Companion = new Companion();

    /**
     * Cap on history entries handed to the view: limitHistory keeps the first seven and
     * hasMoreHistory reports whether any were cut, so ten entries give seven shown and true.
     */
    private static final int WEIGHT_HISTORY_MAX_MEASUREMENTS = 7;

    private final AppPreferences preference;
    private final OnboardingMapper userPropertiesMapper;
    private final GetUserDataUseCase getProfileUserPropertiesUseCase;
    private final FacebookSyncUseCase facebookSignInUseCase;
    private final UpdateUserPropertiesUseCase sendUserPropertiesUseCase;
    private final SaveUserPropertiesUseCase saveCurrentUserPropertiesUseCase;
    private final ScaleCalculator weightScaleMapper;
    private final RegistrationAnalyticsTracker profileAnalytics;
    private final SyncWeightHistoryUseCase syncWeightHistoryUseCase;
    private final ResetWeightHistoryUseCase refreshWeightHistoryUseCase;
    private final SaveWeightHistoryUseCase sendWeightHistoryEntryUseCase;
    private final WeightHistoryMapper weightHistoryMapper;
    /**
     * Holds the current User; only loadCurrentUser and signInWithFacebook replace it, and every
     * other method rereads it on each call, so edits land on the shared UserPropertiesEntity in
     * place.
     */
    private final UserParamsHolder userDataContainer;
    private final NetworkStatus connectivityManager;
    private final Clock timeProvider;
    private final BasePurchaseUseCase validateSubscriptionUseCase;

    /**
     * Collects Rx subscriptions; unbindView calls clear, which disposes them but leaves the
     * container usable for a later bind.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Only stores collaborators; no request starts until a public method is called.
     */
    public ProfilePresenter(final AppPreferences preference,
                            final OnboardingMapper userPropertiesMapper,
                            final GetUserDataUseCase getProfileUserPropertiesUseCase,
                            final FacebookSyncUseCase facebookSignInUseCase,
                            final UpdateUserPropertiesUseCase sendUserPropertiesUseCase,
                            final SaveUserPropertiesUseCase saveCurrentUserPropertiesUseCase,
                            final ScaleCalculator weightScaleMapper,
                            final RegistrationAnalyticsTracker profileAnalytics,
                            final SyncWeightHistoryUseCase syncWeightHistoryUseCase,
                            final ResetWeightHistoryUseCase refreshWeightHistoryUseCase,
                            final SaveWeightHistoryUseCase sendWeightHistoryEntryUseCase,
                            final WeightHistoryMapper weightHistoryMapper,
                            final UserParamsHolder userDataContainer,
                            final NetworkStatus connectivityManager,
                            final Clock timeProvider,
                            final BasePurchaseUseCase validateSubscriptionUseCase) {
        this.preference = preference;
        this.userPropertiesMapper = userPropertiesMapper;
        this.getProfileUserPropertiesUseCase = getProfileUserPropertiesUseCase;
        this.facebookSignInUseCase = facebookSignInUseCase;
        this.sendUserPropertiesUseCase = sendUserPropertiesUseCase;
        this.saveCurrentUserPropertiesUseCase = saveCurrentUserPropertiesUseCase;
        this.weightScaleMapper = weightScaleMapper;
        this.profileAnalytics = profileAnalytics;
        this.syncWeightHistoryUseCase = syncWeightHistoryUseCase;
        this.refreshWeightHistoryUseCase = refreshWeightHistoryUseCase;
        this.sendWeightHistoryEntryUseCase = sendWeightHistoryEntryUseCase;
        this.weightHistoryMapper = weightHistoryMapper;
        this.userDataContainer = userDataContainer;
        this.connectivityManager = connectivityManager;
        this.timeProvider = timeProvider;
        this.validateSubscriptionUseCase = validateSubscriptionUseCase;
    }

    /**
     * Checks the purchase state, then renders whichever account is present, preferring Facebook
     * over email, and follows with properties, scale metrics and first-time info. With neither
     * account it only calls hideError and stops, so nothing else is shown.
     */
    private void checkSubscriptionAndLoad() {
        final User user = userDataContainer.getParams();
        // Both accounts are read now and captured by the callback, so a later setParams does not
        // change which account is rendered.
        final FacebookUserEntity facebookUser = user != null ? user.getFacebookUser() : null;
        final EmailUserEntity emailUser = userDataContainer.getParams() != null ?
                                          userDataContainer.getParams().getEmailUser() :
                                          null;

        if (facebookUser == null && emailUser == null) {
            final UserProfileView view = getView();
            if (view != null) {
                view.hideError();
            }
            return;
        }

        disposables.add(validateSubscriptionUseCase
                              .prepareCompletable()
                              .subscribe(state -> {
                                     // Any state other than PurchaseState.Purchased counts as not
                                     // subscribed, including pending or failed states.
                                     final boolean subscribed = state instanceof PurchaseState.Purchased;
                                     if (facebookUser != null) {
                                         final UserProfileView view = getView();
                                         if (view != null) {
                                             // Missing Facebook names or photo URL become empty
                                             // strings rather than null.
                                             final String firstName = facebookUser.getFirstName();
                                             final String lastName = facebookUser.getLastName();
                                             final String photoUrl = facebookUser.getPhotoUrl();
                                             view.showUserProfile(new UserProfileViewModel(
                                                     firstName != null ? firstName : "",
                                                     lastName != null ? lastName : "",
                                                     photoUrl != null ? photoUrl : "",
                                                     subscribed
                                             ));
                                         }
                                     } else if (emailUser != null) {
                                         final UserProfileView view = getView();
                                         if (view != null) {
                                             // photo URL is left to its default value
                                             view.showUserProfile(new UserProfileViewModel(emailUser.getFirstName(),
                                                                                           emailUser.getLastName(),
                                                                                           null,
                                                                                           subscribed,
                                                                                           4,
                                                                                           null));
                                         }
                                     }

                                     // These run only after the purchase check succeeds and in
                                     // this order; each rereads userDataContainer rather than the
                                     // captured accounts. On a failed check none of them runs.
                                     updateUserProperties();
                                     updateBmiDisplay();
                                     showFirstTimeInfo();

                                 },
                                 error -> SubscriptionErrorHandler.INSTANCE.invoke(error))
        );
    }

    /**
     * Chooses between the history and the parameter form: with positive weight and target weight
     * it shows loading and syncs history without a reset; otherwise it shows the properties mapped
     * in the unit system from preferences and a NOT_ENOUGH_DATA history. Without user properties
     * nothing happens.
     */
    private void updateUserProperties() {
        final boolean metric = preference.isMetricSystem();
        final UserPropertiesEntity userProperties = (userDataContainer.getParams() != null) ?
                                                    userDataContainer.getParams().getUserProperties() :
                                                    null;
        if (userProperties != null) {
            Timber.Forest.d("User properties: " + userProperties);

            if (hasWeightAndHeight()) {
                UserProfileView view = getView();
                if (view != null) {
                    view.showLoading();
                }
                loadWeightHistory(false);
            } else {
                UserProfileView view = getView();
                if (view != null) {
                    view.showUserParams(userPropertiesMapper.toProfileData(userProperties, metric));
                }
                view = getView();
                if (view != null) {
                    // history and overflow flag are left to their default values
                    view.showProfile(new WeightHistoryViewModel(WeightHistoryLoadState.NOT_ENOUGH_DATA, null, false, 6, null));
                }
            }
        }
    }

    /**
     * Runs its body at most once while the stored value stays positive: the current time in
     * milliseconds is saved as the marker before anything is shown, so a repeat call returns early
     * even if the later loading fails.
     */
    private void showFirstTimeInfo() {
        // don't show tooltips if showed before
        if (preference.getWeightLoggingTooltipsShown() > 0) {
            return;
        }

        preference.setWeightLoggingTooltipsShown(timeProvider.nowMillis());

        UserProfileView view = getView();
        if (view != null) {
            view.showProgress();
        }

        // Seeds history only when weight and target weight are both positive; the progress shown
        // just above is not hidden by this method.
        if (hasWeightAndHeight()) {
            loadInitialWeightHistory();
        }
    }

    /**
     * Builds the scale from the in-memory properties, passing the negated metric preference, and
     * shows it; without properties nothing happens.
     */
    private void updateBmiDisplay() {
        final boolean metric = preference.isMetricSystem();
        final UserPropertiesEntity userProperties = (userDataContainer.getParams() != null) ?
                                                    userDataContainer.getParams().getUserProperties() :
                                                    null;
        if (userProperties != null) {
            final ScaleVm scaleVm = weightScaleMapper.buildScale(userProperties, !metric);

            UserProfileView view = getView();
            if (view != null) {
                view.showMetrics(scaleVm);
            }

            // Recorded on every call whose progress is 100 or more, not only the first.
            if (scaleVm.getProgress() >= 100) {
                profileAnalytics.trackStart();
            }
        }
    }

    /**
     * Stamps the properties, saves them, and only after that save succeeds hands the entity it
     * returned to sendUserPropertiesUseCase; a failed save means nothing is sent.
     */
    private void saveUserPropertiesRemotely() {
        UserPropertiesEntity userProperties = (userDataContainer.getParams() != null) ?
                                              userDataContainer.getParams().getUserProperties() :
                                              null;
        if (userProperties == null) {
            return;
        }
        // updatedAt is kept in whole seconds through integer division, e.g. 12_345 ms becomes 12.
        userProperties.setUpdatedAt(timeProvider.nowMillis() / 1_000);
        // The use cases take their input through setters, so the value is set before execute.
        saveCurrentUserPropertiesUseCase.setUserProperties(userProperties);
        saveCurrentUserPropertiesUseCase.execute(new LoggingSingleObserver<UserPropertiesEntity>() {
            @Override
            public void onSuccess(final UserPropertiesEntity userProperties) {
                super.onSuccess(userProperties);

                // Sends the entity returned by the save, not the one read from userDataContainer.
                sendUserPropertiesUseCase.setUserProperties(userProperties);
                sendUserPropertiesUseCase.execute(new LoggingSingleObserver<>());
            }
        });
    }

    /**
     * True only when weight and target weight are both non-null and above zero; weight 80 with
     * target 0 gives false. Callers keep the result as wasSubscribed and isSubscribed.
     */
    private boolean hasWeightAndHeight() {
        final Double weight = (userDataContainer.getParams() != null &&
                userDataContainer.getParams().getUserProperties() != null) ?
                              userDataContainer.getParams().getUserProperties().getWeight() :
                              null;
        final Double targetWeight = (userDataContainer.getParams() != null &&
                userDataContainer.getParams().getUserProperties() != null) ?
                                    userDataContainer.getParams().getUserProperties().getTargetWeight() :
                                    null;

        return weight != null && weight > 0 && targetWeight != null && targetWeight > 0;
    }

    /**
     * Passes the entry's stored value and timestamp as they are, with no unit conversion.
     */
    public void onWeightEntryClick(WeightHistoryEntry entry) {
        UserProfileView view = getView();
        if (view != null) {
            view.showEditWeightEntry(entry.getWeightValue(), entry.getTimestamp());
        }
    }

    /**
     * Records the screen view, then shows the daily prompt once whole days since the stored
     * feedback timestamp exceed zero; toDays truncates, so 23 hours gives 0 and no prompt. This
     * method does not update that timestamp.
     */
    public void onHistoryScreenShown() {
        profileAnalytics.trackHistoryScreenShown();

        // at least one full day since the last prompt
        if (TimeUnit.MILLISECONDS.toDays(timeProvider.nowMillis() - preference.getFeedbackShownTimestamp()) > 0L) {
            UserProfileView view = getView();
            if (view != null) {
                view.showDailyPrompt();
            }
        }
    }

    /**
     * Writes the new weight into the shared properties, refreshes the scale and saves; unlike
     * setStartWeight it records no analytics, leaves the initial weight alone and does not reload
     * history.
     */
    public void updateWeight(final double weight) {
        final UserPropertiesEntity userProperties = (userDataContainer.getParams() != null) ?
                                                    userDataContainer.getParams().getUserProperties() :
                                                    null;
        if (userProperties != null) {
            userProperties.setWeight(weight);
        }

        updateBmiDisplay();

        saveUserPropertiesRemotely();
    }

    /**
     * Signs in with the given token; on success the returned User replaces the held one and the
     * full profile load runs. Loading is shown on subscribe and cleared in doFinally, which
     * follows either outcome or disposal.
     */
    public void signInWithFacebook(String fbToken) {
        facebookSignInUseCase.setFacebookRequest(new FacebookToken(fbToken));

        disposables.add(facebookSignInUseCase
                              .prepareCompletable()
                              .doOnSubscribe(disposable -> {
                                  UserProfileView view = getView();
                                  if (view != null) {
                                      view.setLoading(true);
                                  }
                              })
                              .doFinally(() -> {
                                  final UserProfileView view = getView();
                                  if (view != null) {
                                      view.setLoading(false);
                                  }
                              })
                              .doOnError(error -> {
                                  // doOnError runs ahead of the subscriber's error callback, so
                                  // the view is sent on with navigateNext before the error is
                                  // logged.
                                  final UserProfileView view = getView();
                                  if (view != null) {
                                      view.navigateNext();
                                  }
                              })
                              .subscribe(entity -> {
                                      // Must come before checkSubscriptionAndLoad, which reads the
                                      // accounts from userDataContainer.
                                      userDataContainer.setParams(entity);
                                      checkSubscriptionAndLoad();
                                  },
                                  error -> SendFbTokenErrorHandler.INSTANCE.invoke(error))
        );
    }

    /**
     * Records the value, sets the current weight and, when the initial weight is exactly 0.0, the
     * initial weight too, then refreshes the screen and saves. The check is taken before and after
     * the edit so handleSubscriptionChange can spot the first time weight and target weight both
     * become positive.
     */
    public void setStartWeight(final double weight) {
        profileAnalytics.trackParamsValue(OnboardingParam.CurrentWeightParam.INSTANCE, String.valueOf(weight));

        // Taken before the edit: weight 0 and target 70 give false here, and setting 80 makes the
        // later check true.
        boolean wasSubscribed = hasWeightAndHeight();

        final UserPropertiesEntity userProperties = (userDataContainer.getParams() != null) ?
                                                    userDataContainer.getParams().getUserProperties() :
                                                    null;
        if (userProperties != null) {
            userProperties.setWeight(weight);
        }

        Double initialWeight =
                userDataContainer.getParams() != null && userDataContainer.getParams().getUserProperties() != null ?
                userDataContainer.getParams().getUserProperties().getInitialWeight() :
                null;

        // Double.equals is used, so a null initial weight is skipped and -0.0 does not count as
        // zero.
        if (Double.valueOf(0d).equals(initialWeight)) {
            UserPropertiesEntity userProperties1 =
                    userDataContainer.getParams() != null ? userDataContainer.getParams().getUserProperties() : null;
            if (userProperties1 != null) {
                userProperties1.setInitialWeight(weight);
            }
        }
        // May itself start a history sync, since the new weight can make both values positive.
        updateUserProperties();

        // The scale is rebuilt here only when the values were already complete before the edit; on
        // a first completion this call leaves the scale as it was.
        if (wasSubscribed) {
            updateBmiDisplay();
        }

        saveUserPropertiesRemotely();

        handleSubscriptionChange(wasSubscribed, hasWeightAndHeight());
    }

    /**
     * Acts only on a false-to-true change: shows the keyboard and seeds the history with the
     * current weight. Any other pair, including true to true, does nothing.
     */
    private void handleSubscriptionChange(final boolean wasSubscribed, final boolean isSubscribed) {
        if (!wasSubscribed && isSubscribed) {
            UserProfileView view = getView();
            if (view != null) {
                view.showKeyboard();
            }

            loadInitialWeightHistory();
        }
    }

    /**
     * Builds an entry from the current weight, marked as not imperial and stamped with now,
     * fetches the synced history and sends the entry only if that history is empty; the send's
     * reply is shown as a LOADED history capped by limitHistory, even when that reply is empty.
     */
    private void loadInitialWeightHistory() {
        Double weight =
                userDataContainer.getParams() != null && userDataContainer.getParams().getUserProperties() != null ?
                userDataContainer.getParams().getUserProperties().getWeight() :
                null;

        if (weight != null) {
            long nowMillis = timeProvider.nowMillis();
            // The clock is read again for the seconds value, so the two stamps come from separate
            // reads.
            long nowSeconds = TimeUnit.MILLISECONDS.toSeconds(timeProvider.nowMillis());
            WeightHistoryEntry entry = new WeightHistoryEntry(weight,
                                                              false,
                                                              nowMillis,
                                                              DateUtils.INSTANCE.formatDayMonth(nowMillis),
                                                              nowSeconds);
            // Mapped before the sync starts, so the entry holds the weight at call time even if it
            // changes while the sync runs.
            final List<WeightHistoryEntity> entities = weightHistoryMapper.toEntity(entry);
            // the current weight is only sent as the first entry of an empty history
            disposables.add(syncWeightHistoryUseCase.prepareCompletable()
                                  .subscribe(history -> {
                                      if (history.isEmpty()) {
                                          sendWeightHistoryEntryUseCase.setWeightHistoryEntries(entities);
                                          // This inner send is not added to disposables, so
                                          // unbindView does not cancel it; its callback still
                                          // checks for a bound view.
                                          sendWeightHistoryEntryUseCase.prepareCompletable()
                                                  .map(list -> weightHistoryMapper.toDomainList(list))
                                                  .subscribe(new LoggingSingleObserver<List<WeightHistoryEntry>>() {
                                                      @Override
                                                      public void onSuccess(final List<WeightHistoryEntry> weightHistory) {
                                                          super.onSuccess(weightHistory);

                                                          UserProfileView view = getView();
                                                          if (view != null) {
                                                              view.showProfile(new WeightHistoryViewModel(WeightHistoryLoadState.LOADED,
                                                                                                          limitHistory(
                                                                                                                  weightHistory),
                                                                                                          hasMoreHistory(
                                                                                                                  weightHistory)));
                                                          }
                                                      }
                                                  });
                                      }
                                  }, error -> Timber.Forest.e(error, "Could not sync weight history")));
        }
    }

    /**
     * Fetches the current user with loading shown around the request; success stores the user and
     * runs checkSubscriptionAndLoad. On failure the previously held user stays in place, the
     * message is logged and the view gets hideError.
     */
    public void loadCurrentUser() {
        disposables.add(getProfileUserPropertiesUseCase.prepareCompletable()
                              .doOnSubscribe(disposable -> {
                                  UserProfileView view = getView();
                                  if (view != null) {
                                      view.setLoading(true);
                                  }
                              })
                              .doFinally(() -> {
                                  final UserProfileView view = getView();
                                  if (view != null) {
                                      view.setLoading(false);
                                  }
                              })
                              .subscribe((User user) -> {
                                      userDataContainer.setParams(user);
                                      checkSubscriptionAndLoad();
                                  },
                                  (Throwable error) -> {
                                      Timber.Forest.e(
                                              "Could not retrieve current user: " + error.getMessage());

                                      final UserProfileView view = getView();
                                      if (view != null) {
                                          view.hideError();
                                      }
                                  })
        );
    }

    /**
     * Follows setStartWeight for the target, but always resets the initial weight to the current
     * weight, so the starting point moves to the current weight on every call.
     */
    public void setTargetWeight(double weight) {
        profileAnalytics.trackParamsValue(OnboardingParam.TargetWeightParam.INSTANCE, String.valueOf(weight));

        boolean wasSubscribed = hasWeightAndHeight();

        UserPropertiesEntity properties1 =
                userDataContainer.getParams() != null ? userDataContainer.getParams().getUserProperties() : null;
        if (properties1 != null) {
            properties1.setTargetWeight(weight);
        }

        UserPropertiesEntity userProperties =
                userDataContainer.getParams() != null ? userDataContainer.getParams().getUserProperties() : null;
        if (userProperties != null) {
            // Read after the target is set; with weight 75 the initial weight becomes 75 whatever
            // it was before.
            userProperties.setInitialWeight(
                    userDataContainer.getParams() != null && userDataContainer.getParams().getUserProperties() != null ?
                    userDataContainer.getParams().getUserProperties().getWeight() :
                    0);
        }
        updateUserProperties();

        if (wasSubscribed) {
            updateBmiDisplay();
        }

        saveUserPropertiesRemotely();

        handleSubscriptionChange(wasSubscribed, hasWeightAndHeight());
    }

    /**
     * Clears the subscriptions before delegating to BasePresenter, so pending callbacks are
     * disposed first.
     */
    @Override
    public void unbindView() {
        disposables.clear();
        super.unbindView();
    }

    /**
     * Shows the current weight via showHeight, using 90 when the stored weight is zero or
     * negative; a null weight shows nothing, but the analytics category is still recorded.
     */
    public void onCurrentWeightClick() {
        final Double weight = (userDataContainer.getParams() != null &&
                userDataContainer.getParams().getUserProperties() != null) ?
                              userDataContainer.getParams().getUserProperties().getWeight() :
                              null;

        if (weight != null && weight <= 0.0d) {
            final UserProfileView view = getView();
            if (view != null) {
                view.showHeight(90d);
            }
        } else if (weight != null) {
            final UserProfileView view = getView();
            if (view != null) {
                view.showHeight(weight);
            }
        }

        profileAnalytics.trackParamsCategory(OnboardingParam.CurrentWeightParam.INSTANCE);
    }

    /**
     * Picks the value to suggest: a positive target as it is, else a positive current weight
     * passed through applyTwentyPercentReduction, else 90 passed through it. With target 0 and
     * weight 80, 80 goes to that function. The category is recorded in all three cases.
     */
    public void onTargetWeightClick() {
        final Double targetWeight = (userDataContainer.getParams() != null &&
                userDataContainer.getParams().getUserProperties() != null) ?
                                    userDataContainer.getParams().getUserProperties().getTargetWeight() :
                                    null;

        final Double weight = (userDataContainer.getParams() != null &&
                userDataContainer.getParams().getUserProperties() != null) ?
                              userDataContainer.getParams().getUserProperties().getWeight() :
                              null;

        if (targetWeight != null && targetWeight > 0.0d) {
            final UserProfileView view = getView();
            if (view != null) {
                view.showWeight(targetWeight);
            }
        } else if (weight != null && weight > 0.0d) {
            final UserProfileView view = getView();
            if (view != null) {
                view.showWeight(MeasurementMath.INSTANCE.applyTwentyPercentReduction(weight));
            }
        } else {
            final UserProfileView view = getView();
            if (view != null) {
                view.showWeight(MeasurementMath.INSTANCE.applyTwentyPercentReduction(90d));
            }
        }

        profileAnalytics.trackParamsCategory(OnboardingParam.TargetWeightParam.INSTANCE);
    }

    /**
     * Loads the history by reset when refresh is true or by sync when false, showing LOADING on
     * subscribe, ERROR on failure and otherwise EMPTY or LOADED with at most seven entries plus an
     * overflow flag.
     */
    public void loadWeightHistory(boolean refresh) {
        Timber.Forest.d("Load weight history: refresh = " + refresh);

        Single<List<WeightHistoryEntity>> loadRequest = refresh ? refreshWeightHistoryUseCase.prepareCompletable() :
                                  syncWeightHistoryUseCase.prepareCompletable();

        disposables.add(loadRequest
                              .map(weightHistoryMapper::toDomainList)
                              .doOnSubscribe((Disposable disposable) -> {
                                  UserProfileView view = getView();
                                  if (view != null) {
                                      view.showProfile(new WeightHistoryViewModel(WeightHistoryLoadState.LOADING, null, false, 6, null));
                                  }
                              })
                              .doOnError((Throwable error) -> {
                                  UserProfileView view = getView();
                                  if (view != null) {
                                      view.showProfile(new WeightHistoryViewModel(WeightHistoryLoadState.ERROR, null, false, 6, null));
                                  }
                              })
                              .subscribe(list -> {
                                      // With 10 entries this gives LOADED, the first 7 and true;
                                      // with 0 entries EMPTY, an empty list and false.
                                      WeightHistoryLoadState state = toLoadState(list);
                                      List<WeightHistoryEntry> historyEntries = limitHistory(list);
                                      boolean historyOverLimit = hasMoreHistory(list);

                                      WeightHistoryViewModel viewModel = new WeightHistoryViewModel(state,
                                                                                                    historyEntries,
                                                                                                    historyOverLimit);

                                      UserProfileView view = getView();
                                      if (view != null) {
                                          view.showProfile(viewModel);
                                      }
                                  },
                                  error -> HistoryRefreshErrorHandler.INSTANCE.invoke(error))
        );
    }

    /**
     * No request starts here; it only records an auth-provider outcome and updates the view.
     */
    public void onSignInClick() {
        profileAnalytics.trackAuthProvider(Outcome.Failure.INSTANCE);

        UserProfileView view = getView();
        if (view != null) {
            view.showSuccess();
        }
    }

    /**
     * Without connectivity it calls showNextStep and records nothing; with it, a Success outcome
     * is recorded before the dialog is shown.
     */
    public void onFacebookSignInClick() {
        if (connectivityManager.isAvailable()) {
            profileAnalytics.trackAuthProvider(Outcome.Success.INSTANCE);

            UserProfileView view = getView();
            if (view != null) {
                view.showDialog();
            }
        } else {
            UserProfileView view = getView();
            if (view != null) {
                view.showNextStep();
            }
        }
    }

    /**
     * These three only forward to the view and do nothing when none is bound.
     */
    public void hideProgress() {
        UserProfileView view = getView();
        if (view != null) {
            view.hideProgress();
        }
    }

    public void navigateBack() {
        UserProfileView view = getView();
        if (view != null) {
            view.navigateBack();
        }
    }

    public void showError() {
        UserProfileView view = getView();
        if (view != null) {
            view.showError();
        }
    }

    /**
     * Fetches the user, takes the stored weight, converts kilograms to pounds when the metric
     * preference is off, and passes the result to showBmi. RxJava's map rejects a null result with
     * an error, so a user without a weight reaches the observer's error path instead of onSuccess.
     */
    public void loadCurrentWeight() {
        // The cast relies on the observer returned by subscribeWith also being a Disposable, so
        // unbindView can cancel it.
        disposables.add((Disposable) getProfileUserPropertiesUseCase.prepareCompletable()
                .map(user -> ProfileWeightSelector.INSTANCE.invoke(user))
                .subscribeWith(new LoggingSingleObserver<>() {
                    @Override
                    public void onSuccess(final Double weight) {
                        super.onSuccess(weight);
                        double result = weight;
                        if (!preference.isMetricSystem()) {
                            result = UnitConverter.INSTANCE.kgToPounds(result);
                        }
                        UserProfileView view = getView();
                        if (view != null) {
                            view.showBmi(result);
                        }
                    }
                }));
    }

    /**
     * Records a skip, then suggests a target from the first synced entry, converted to kilograms
     * when that entry is imperial, or 90 when the history is empty.
     */
    public void loadLastWeightEntry() {
        profileAnalytics.trackSkipped();
        // Not added to disposables, so this request survives unbindView; its callback still checks
        // for a bound view.
        syncWeightHistoryUseCase.prepareCompletable()
                .map(weightHistoryMapper::toDomainList)
                .subscribe(new LoggingSingleObserver<>() {
                    @Override
                    public void onSuccess(final List<WeightHistoryEntry> weightHistory) {
                        super.onSuccess(weightHistory);

                        double firstEntryWeight = 90d;

                        if (!weightHistory.isEmpty()) {
                            WeightHistoryEntry historyEntry = weightHistory.get(0);
                            firstEntryWeight = historyEntry.isImperialMode() ?
                                               UnitConverter.INSTANCE.poundsToKg(historyEntry.getWeightValue()) :
                                               historyEntry.getWeightValue();

                            UserProfileView view = getView();
                            if (view != null) {
                                view.showTargetWeight(firstEntryWeight);
                            }
                        } else {
                            UserProfileView view = getView();
                            if (view != null) {
                                view.showTargetWeight(firstEntryWeight);
                            }

                        }

                    }
                });
    }

    /**
     * Builds an entry from the given value, unit flag and millisecond timestamp, with the
     * day-month label taken from that timestamp but the seconds stamp taken from the clock, so a
     * back-dated entry carries both. It then sends it and shows the reply the way
     * loadWeightHistory does.
     */
    public void addWeightEntry(final double entryValue, final boolean isImperial, final long timestamp) {
        WeightHistoryEntry entry = new WeightHistoryEntry(entryValue,
                                                          isImperial,
                                                          timestamp,
                                                          DateUtils.INSTANCE.formatDayMonth(timestamp),
                                                          TimeUnit.MILLISECONDS.toSeconds(timeProvider.nowMillis()));
        Timber.Forest.d("New weight entry: " + entry);

        List<WeightHistoryEntity> entities = weightHistoryMapper.toEntity(entry);
        // Set before prepareCompletable, as this use case takes its input by setter.
        sendWeightHistoryEntryUseCase.setWeightHistoryEntries(entities);
        disposables.add(sendWeightHistoryEntryUseCase
                              .prepareCompletable()
                              .map(weightHistoryMapper::toDomainList)
                              .doOnError((Throwable error) -> {
                                  UserProfileView view = getView();
                                  if (view != null) {
                                      view.showProfile(new WeightHistoryViewModel(WeightHistoryLoadState.ERROR, null, false, 6, null));
                                  }
                              })
                              .subscribe(weightEntries -> {
                                      // The reply is treated as the whole history: its size
                                      // decides EMPTY versus LOADED and the overflow flag.
                                      Timber.Forest.d("Weight history: " + weightEntries);

                                      WeightHistoryLoadState state = toLoadState(weightEntries);

                                      List<WeightHistoryEntry> historyEntries = limitHistory(weightEntries);
                                      boolean historyOverLimit = hasMoreHistory(weightEntries);

                                      final WeightHistoryViewModel viewModel = new WeightHistoryViewModel(state,
                                                                                                          historyEntries,
                                                                                                          historyOverLimit);

                                      UserProfileView view = getView();
                                      if (view != null) {
                                          view.showProfile(viewModel);
                                      }
                                  },
                                  error -> WeightStateErrorHandler.INSTANCE.invoke(error))
        );
    }

    /**
     * Keeps the first seven entries in list order; shorter lists come back whole.
     */
    private List<WeightHistoryEntry> limitHistory(List<WeightHistoryEntry> history) {
        return CollectionsKt.take(history, WEIGHT_HISTORY_MAX_MEASUREMENTS);
    }

    /**
     * Any non-empty list counts as LOADED, whatever its size.
     */
    private WeightHistoryLoadState toLoadState(List<WeightHistoryEntry> entries) {
        return entries.isEmpty() ? WeightHistoryLoadState.EMPTY : WeightHistoryLoadState.LOADED;
    }

    /**
     * True only above seven, so exactly seven entries give false.
     */
    private boolean hasMoreHistory(List<WeightHistoryEntry> history) {
        return history.size() > WEIGHT_HISTORY_MAX_MEASUREMENTS;
    }

    /** The names WeightProfileFragment calls. */
    public void checkWeightReminder() {
        // Same as onHistoryScreenShown, including its analytics event.
        onHistoryScreenShown();
    }

    public void setCurrentWeight(double weight) {
        // Same path as updateWeight: no analytics and no history reload.
        updateWeight(weight);
    }

    public void loadTargetWeight() {
        // Runs onCurrentWeightClick, so the view receives showHeight with the current weight or
        // 90.
        onCurrentWeightClick();
    }

    public void loadDisplayedWeight() {
        // Runs onTargetWeightClick with its three-way fallback.
        onTargetWeightClick();
    }

    public void loadWeightHistoryForView() {
        // Runs loadLastWeightEntry, which also records trackSkipped and is not held in
        // disposables.
        loadLastWeightEntry();
    }

    public void showWeightEntry(WeightHistoryEntry entry) {
        onWeightEntryClick(entry);
    }

    public void onContactClicked() {
        navigateBack();
    }

    public void onHelpClicked() {
        showError();
    }

    public void onPremiumCheck() {
        // Checks connectivity first, as onFacebookSignInClick does.
        onFacebookSignInClick();
    }

    public void onBmiInfoClicked() {
        onSignInClick();
    }

    public void onShareClicked() {
        hideProgress();
    }

    /**
     * Holds no members; the private constructor leaves the static Companion field as its only
     * instance.
     */
    public static final class Companion {

        private Companion() {
        }

    }

}
