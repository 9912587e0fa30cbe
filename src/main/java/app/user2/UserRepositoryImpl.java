/*
 * Serves user data, user properties and gift subscription data as RxJava streams, drawing on a
 * remote user API, a local store and app preferences. Reads try the local store first and fall
 * back to a server fetch whose mapped result is cached locally. Properties are reconciled by
 * comparing onboarding flags and updatedAt values. The terms-acceptance state from preferences is
 * sent with each properties upload and flagged as sent once the call succeeds. Several account
 * operations hand the remote store's Completable straight back to the caller.
 */
package app.user2;

import app.data.mapping.UserMapper;
import app.entity.GiftSubscriptionEntity;
import app.entity.User;
import app.entity.UserPropertiesEntity;
import app.log.LogFacade;
import app.model2.FacebookRequest;
import app.policy.AcceptPolicyRequest;
import app.prefs.AppPreferences;
import com.jalvivo.bettermen.data.network.response.FacebookResponse;
import com.jalvivo.bettermen.data.network.response.user.UserModel;
import facebook.FacebookShareRepository;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import sendresult.SendResult;
import userdata.ChangePasswordRequest;
import userdata.EmailUserRequest;
import userdata.FacebookUserRequest;
import userdata.RemoveEmailUserRequest;
import userdata.UserDataRepository;

public final class UserRepositoryImpl implements UserDataRepository {
    private final UserMapper userDataMapper;
    private final UserApiRepository restStore;
    /**
     * Local persistence for the user, the user properties and gift subscriptions; logout and reset
     * clear it.
     */
    private final UserRepository localStore;
    private final FacebookShareRepository facebookRestStore;
    /**
     * Holds the terms state, which is read before every properties upload and rewritten by
     * markSynced after a successful call.
     */
    private final AppPreferences preference;

    public UserRepositoryImpl(UserMapper userDataMapper, UserApiRepository restStore, UserRepository localStore, FacebookShareRepository facebookRestStore, AppPreferences preference) {
        this.userDataMapper = userDataMapper;
        this.restStore = restStore;
        this.localStore = localStore;
        this.facebookRestStore = facebookRestStore;
        this.preference = preference;
    }

    /**
     * Used only as the empty-case fallback in getUserProperties; refreshUser already caches the
     * whole user, and the map step then stores its properties separately, so both local entries
     * are written only after the fetch succeeds.
     */
    private final Single<UserPropertiesEntity> getPropertiesOrFetch() {
        Single<User> userSingle = refreshUser();
        Function1<User, UserPropertiesEntity> fetchProperties = user -> {
            LogFacade.broadcaster.debug("No local properties, fetch them from the server!");
            UserPropertiesEntity userProperties = user.getUserProperties();
            localStore.saveUpProperties(userProperties);
            return userProperties;
        };
        Single<UserPropertiesEntity> propertiesSingle = userSingle.map(fetchProperties::invoke);
        return propertiesSingle;
    }

    // Resolves local and server properties: unfinished server onboarding or newer local data is pushed, otherwise the server copy wins.
    private final Single<UserPropertiesEntity> syncUserProperties(final UserPropertiesEntity userProperties) {
        LogFacade.broadcaster.debug("User properties synchronization");
        Single<UserModel> restUser = restStore.getUser();
        Function1<UserModel, SingleSource<? extends UserPropertiesEntity>> syncAction = userModel -> {
            // The terms state is read inside the lambda, so it reflects preferences at the moment
            // the server user arrives; sentAt stays null unless the state is Accepted, and null is
            // what updateUser then receives.
            SendResult termsState = preference.getTermsState();
            boolean isAccepted = termsState instanceof SendResult.Accepted;
            Long sentAt = null;
            SendResult.Accepted acceptedState;
            if (isAccepted) {
                acceptedState = (SendResult.Accepted) termsState;
            } else {
                acceptedState = null;
            }
            if (acceptedState != null) {
                sentAt = acceptedState.getTime();
            }

            // Onboarding wins over timestamps: if the local copy finished onboarding and the
            // server's did not, the local copy is pushed even when the server's updatedAt is
            // newer.
            if (userProperties.isOnboardingFinished() && !userModel.getUserProperties().isOnboardingPassed()) {
                LogFacade.broadcaster.debug("Local properties has higher priority!");

                Single<UserModel> updated = restStore.updateUser(userProperties, sentAt);
                Function1<UserModel, Unit> onSynced = model -> {
                    markSynced(termsState);
                    return Unit.INSTANCE;
                };
                Single<UserModel> synced = updated.doOnSuccess(onSynced::invoke);

                Function1<UserModel, UserPropertiesEntity> saveProperties = user -> {
                    UserPropertiesEntity mapped = userDataMapper.mapUserProperties(user.getUserProperties());
                    localStore.saveUpProperties(mapped);
                    return mapped;
                };
                return synced.map(saveProperties::invoke);
            }

            // Ties go to the server, so with both updatedAt values at 1000 the server copy is
            // kept, as it is for server 2000 against local 1000.
            if (userModel.getUserProperties().getUpdatedAt() >= userProperties.getUpdatedAt()) {
                LogFacade.broadcaster.debug("Server properties are fresher!");
                if (isAccepted) {
                    SendResult.Accepted acceptedCopy = (SendResult.Accepted) termsState;
                    // An acceptance stored but not yet sent is delivered here; its response
                    // replaces the earlier userModel, and markSynced runs only on success, so a
                    // failed call leaves sent false and the next sync tries again.
                    if (!acceptedCopy.getSent()) {
                        Single<UserModel> fetched = restStore.fetchUserByRequest(new AcceptPolicyRequest(acceptedCopy.getTime()));
                        Function1<UserModel, User> mapUser = it -> userDataMapper.map(it);
                        Single<User> mappedUser = fetched.map(mapUser::invoke);

                        Function1<User, Unit> markUserSynced = user -> {
                            markSynced(termsState);
                            return Unit.INSTANCE;
                        };
                        Single<User> markedUser = mappedUser.doOnSuccess(markUserSynced::invoke);

                        Function1<User, UserPropertiesEntity> extractProperties = it -> {
                            localStore.saveUpProperties(it.getUserProperties());
                            return it.getUserProperties();
                        };
                        return markedUser.map(extractProperties::invoke);
                    }
                }
                // Mapped and saved synchronously inside the lambda, then wrapped so the branch
                // still returns a SingleSource.
                UserPropertiesEntity serverProperties = userDataMapper.mapUserProperties(userModel.getUserProperties());
                localStore.saveUpProperties(serverProperties);
                return Single.just(serverProperties);
            }

            LogFacade.broadcaster.debug("Local properties are fresher!");
            // Local 3000 against server 2000 reaches this branch; unlike the onboarding branch,
            // the response caches the whole user as well as its properties.
            Single<UserModel> updatedLocal = restStore.updateUser(userProperties, sentAt);
            Function1<UserModel, Unit> onSyncedLocal = model -> {
                markSynced(termsState);
                return Unit.INSTANCE;
            };
            Single<UserModel> syncedLocal = updatedLocal.doOnSuccess(onSyncedLocal::invoke);

            Function1<UserModel, UserPropertiesEntity> cacheUserAndProperties = userMod -> {
                User cachedUser = userDataMapper.map(userMod);
                localStore.saveUpProperties(cachedUser.getUserProperties());
                localStore.saveUser(cachedUser);
                return cachedUser.getUserProperties();
            };
            return syncedLocal.map(cacheUserAndProperties::invoke);
        };
        Single<UserPropertiesEntity> syncedSingle = restUser.flatMap(syncAction::invoke);
        return syncedSingle;
    }

    // Keeps the acceptance time and flags it as sent.
    private final void markSynced(SendResult override) {
        // Any state that is not Accepted, null included, fails the instanceof test and leaves
        // preferences untouched.
        if (override instanceof SendResult.Accepted) {
            SendResult.Accepted accepted = (SendResult.Accepted) override;
            preference.setTermsState(accepted.copy(accepted.getTime(), true));
        }
    }

    @Override
    public Single<User> refreshUser() {
        // Deferring builds a new REST Single for each subscriber, so each subscription fetches and
        // caches afresh, and callers that only build a fallback chain trigger no request.
        Single<User> refreshedUser = Single.defer(new Callable<Single<User>>() {
            @Override
            public final Single<User> call() {
                Single<UserModel> restUser = restStore.getUser();
                Function1<UserModel, User> mapAndCache = userModel -> {
                    User user = userDataMapper.map(userModel);
                    localStore.saveUser(user);
                    return user;
                };
                return restUser.map(mapAndCache::invoke);
            }
        });
        return refreshedUser;
    }

    @Override
    public Completable deleteAccount() {
        // Returns the remote Completable unchanged; no local data is altered, so cached rows stay
        // until logout or reset.
        return restStore.deleteAllUserData();
    }

    @Override
    public Completable updatePreferences(EmailUserRequest request) {
        return restStore.requestEmailUserData(request);
    }

    @Override
    public Completable verifyEmail(FacebookUserRequest request) {
        return restStore.requestFacebookUserData(request);
    }

    @Override
    public Completable requestDataExport(RemoveEmailUserRequest removeEmailUserRequest) {
        return restStore.removeEmailUserData2(removeEmailUserRequest);
    }

    @Override
    public Completable logout() {
        // Clearing happens only when the Completable is subscribed; building it alone deletes
        // nothing.
        Completable logout = Completable.fromCallable(new Callable<Unit>() {
            @Override
            public final Unit call() {
                localStore.clearDatabase();
                return Unit.INSTANCE;
            }
        });
        return logout;
    }

    @Override
    public Completable reset() {
        // Drops every locally stored user row, as logout does.
        return logout();
    }

    @Override
    public Completable saveUser(final User user) {
        // Like logout, the write is deferred until subscription.
        Completable saved = Completable.fromCallable(new Callable<Unit>() {
            @Override
            public final Unit call() {
                localStore.saveUser(user);
                return Unit.INSTANCE;
            }
        });
        return saved;
    }

    @Override
    public Single<User> updateUserData(final ChangePasswordRequest request) {
        // The local user is overwritten only after the server call succeeds, so a failure leaves
        // the cached user as it was.
        Single<UserModel> updated = restStore.changePassword(request);
        Function1<UserModel, User> updateAction = userModel -> {
            User user = userDataMapper.map(userModel);
            localStore.saveUser(user);
            return user;
        };
        Single<User> mapped = updated.map(updateAction::invoke);
        return mapped;
    }

    @Override
    public Single<User> getUser() {
        // If the local read signals an error, the deferred refreshUser fetches from the server and
        // caches the result; building that fallback here makes no request.
        Single<User> userSingle = localStore.getUser2().onErrorResumeNext(refreshUser());
        return userSingle;
    }

    @Override
    public Completable changePassword(AcceptPolicyRequest request) {
        // Stored with sent false before the request runs, so if the request fails the acceptance
        // survives unsent and syncUserProperties later resends it through its not-sent branch.
        final SendResult.Accepted override = new SendResult.Accepted(request.getAcceptTimeStamp(), false);
        Single<UserModel> persistAndFetch = Completable.fromAction(() -> preference.setTermsState(override))
                .andThen(restStore.fetchUserByRequest(request));
        Function1<UserModel, Unit> onAccepted = model -> {
            markSynced(override);
            return Unit.INSTANCE;
        };
        // ignoreElement drops the returned user model, so callers only learn success or failure.
        Completable acceptedCompletable = persistAndFetch.doOnSuccess(onAccepted::invoke).ignoreElement();
        return acceptedCompletable;
    }

    @Override
    public Single<UserPropertiesEntity> get() {
        // Reads local properties without any server sync; in RxJava 2, a null returned by the
        // callable ends the Single with an error.
        Single<UserPropertiesEntity> localProps = Single.fromCallable(new Callable<UserPropertiesEntity>() {
            @Override
            public final UserPropertiesEntity call() {
                return localStore.getUpProperties();
            }
        });
        return localProps;
    }

    @Override
    public Single<UserPropertiesEntity> getUserProperties() {
        final class GetLocalSnapshot implements Callable<UserPropertiesEntity> {
            @Override
            public final UserPropertiesEntity call() {
                return localStore.getUpProperties();
            }
        }
        Callable<UserPropertiesEntity> localSource = new GetLocalSnapshot();
        // In RxJava 2 a null from the callable makes this Maybe complete empty, routing to
        // getPropertiesOrFetch; a stored value instead goes through syncUserProperties.
        Maybe<UserPropertiesEntity> localMaybe = Maybe.fromCallable(localSource);
        Function1<UserPropertiesEntity, SingleSource<? extends UserPropertiesEntity>> saveProperties = userProperties -> syncUserProperties(userProperties);
        Single<UserPropertiesEntity> propertiesSingle = localMaybe.<UserPropertiesEntity>flatMapSingleElement(saveProperties::invoke).switchIfEmpty(getPropertiesOrFetch());
        return propertiesSingle;
    }

    @Override
    public Single<UserPropertiesEntity> updateUserProperties(final UserPropertiesEntity userProperties) {
        // Saves locally only; the upload happens later when syncUserProperties finds this copy
        // fresher by updatedAt.
        Single<UserPropertiesEntity> saved = Single.fromCallable(new Callable<UserPropertiesEntity>() {
            @Override
            public final UserPropertiesEntity call() {
                localStore.saveUpProperties(userProperties);
                return userProperties;
            }
        });
        return saved;
    }

    @Override
    public Single<UserPropertiesEntity> replaceUserProperties(final UserPropertiesEntity userProperties) {
        // Unlike the sync path, the terms state is read when this method is called, not when the
        // result is subscribed.
        SendResult termsState = preference.getTermsState();
        boolean isAccepted = termsState instanceof SendResult.Accepted;
        Long sentAt = null;
        SendResult.Accepted acceptedState;
        if (isAccepted) {
            acceptedState = (SendResult.Accepted) termsState;
        } else {
            acceptedState = null;
        }
        Long sentAtOrNull = (acceptedState != null) ? Long.valueOf(acceptedState.getTime()) : sentAt;

        Single<UserModel> updated = restStore.updateUser(userProperties, sentAtOrNull);
        Function1<UserModel, Unit> onSaved = model -> {
            markSynced(termsState);
            return Unit.INSTANCE;
        };
        Single<UserModel> afterSave = updated.doOnSuccess(onSaved::invoke);

        // The mapped properties are returned without being saved to the local store.
        Function1<UserModel, UserPropertiesEntity> mapProperties = userModel -> userDataMapper.mapUserProperties(userModel.getUserProperties());
        Single<UserPropertiesEntity> mappedProps = afterSave.map(mapProperties::invoke);
        return mappedProps;
    }

    @Override
    public Single<GiftSubscriptionEntity> getUserSettings() {
        Single<GiftSubscriptionEntity> giftSingle = localStore.getGiftSubscriptions();
        Single<User> userSingle = refreshUser();
        Function1<User, GiftSubscriptionEntity> giftGetter = user -> user.getGiftSubscription();
        // If the local gift read errors, the gift is taken from a freshly fetched user, which
        // refreshUser also caches.
        Single<GiftSubscriptionEntity> gifts = giftSingle.onErrorResumeNext(userSingle.map(giftGetter::invoke));
        return gifts;
    }

    @Override
    public Single<User> updateUser2(FacebookRequest facebookRequest) {
        Single<FacebookResponse> facebookResponse = facebookRestStore.sendRequest(facebookRequest);
        // The response content is ignored; it only triggers a user refresh once the request
        // succeeds.
        Function1<FacebookResponse, SingleSource<? extends User>> responseHandler = it -> UserRepositoryImpl.this.refreshUser();
        Single<User> handled = facebookResponse.flatMap(responseHandler::invoke);

        Function1<User, SingleSource<? extends User>> userFromFacebookHandler = user -> {
            // Stores the refreshed user's properties locally, then emits the user itself rather
            // than the properties.
            Single<UserPropertiesEntity> updatedProperties = UserRepositoryImpl.this.updateUserProperties(user.getUserProperties());
            Function1<UserPropertiesEntity, User> keepUser = it -> user;
            return updatedProperties.map(keepUser::invoke);
        };
        Single<User> userFromFacebook2 = handled.flatMap(userFromFacebookHandler::invoke);
        return userFromFacebook2;
    }
}
