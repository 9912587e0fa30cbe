/*
 * Wraps the remote user endpoints of RestApi, mostly passing each call straight through and
 * returning its Single or Completable unchanged. The three calls that submit an email, remove an
 * email or send a Facebook token differ: each attaches onErrorResumeNext so that any failure is
 * handed to the shared ErrorMapper. The ErrorMapper's handleCompletable then decides which
 * Completable the caller sees instead. updateUser converts a UserPropertiesEntity into the flat
 * argument list the API takes, normalising a few fields on the way.
 */
package app.user2;

import api.RestApi;

import app.entity.UserPropertiesEntity;

import app.policy.AcceptPolicyRequest;

import com.jalvivo.bettermen.data.network.response.user.UserModel;

import errors.ErrorMapper;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import userdata.ChangePasswordRequest;
import userdata.EmailUserRequest;
import userdata.FacebookUserRequest;
import userdata.RemoveEmailUserRequest;

public final class UserApiRepository {
    /**
     * Source of every network call below; set once in the constructor and never replaced.
     */
    private final RestApi restApi;
    /**
     * Shared by the email, email-removal and Facebook calls; it turns their failures into the
     * Completable returned to the caller.
     */
    private final ErrorMapper validationErrorHandler;

    public UserApiRepository(RestApi restApi, ErrorMapper validationErrorHandler) {
        Intrinsics.checkNotNullParameter(restApi, "restApi");
        Intrinsics.checkNotNullParameter(validationErrorHandler, "validationErrorHandler");
        this.restApi = restApi;
        this.validationErrorHandler = validationErrorHandler;
    }

    /**
     * Passes through with no error mapping, so API failures reach the subscriber as they are.
     */
    public final Single<UserModel> getUser() {
        return restApi.getUser();
    }

    public final Completable removeEmailUserData2(RemoveEmailUserRequest removeEmailUserRequest) {
        Intrinsics.checkNotNullParameter(removeEmailUserRequest, "removeEmailUserRequest");
        // Only the email string of the request is sent.
        Completable removal = restApi.removeEmailUser(removeEmailUserRequest.getEmail());
        // Kotlin lambda of arity one, hence super(1); it closes over the outer
        // validationErrorHandler field.
        final class RemoveEmailErrorHandler extends Lambda<CompletableSource> implements Function1<Throwable, CompletableSource> {
            RemoveEmailErrorHandler() {
                super(1);
            }

            @Override
            public final CompletableSource invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return validationErrorHandler.handleCompletable(it);
            }
        }
        Function1 handler = new RemoveEmailErrorHandler();
        // On success the result passes unchanged. On any error, the Completable subscribes to
        // whatever handleCompletable returns, so the mapper chooses between completing, failing
        // differently or rethrowing.
        Completable onErrorResumeNext = removal.onErrorResumeNext(error -> mapRemoveEmailError(handler, error));
        // Throws if onErrorResumeNext gave null; the string is only the message used in that case.
        Intrinsics.checkNotNullExpressionValue(onErrorResumeNext, "fun removeEmailUserData(\u2026e(it)\n            }\n    }");
        return onErrorResumeNext;
    }

    public final Single<UserModel> fetchUserByRequest(AcceptPolicyRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Only the accept timestamp leaves the request object; the rest of it is ignored.
        return restApi.fetchUserByRequest(request.getAcceptTimeStamp());
    }

    public final Single<UserModel> updateUser(UserPropertiesEntity data, Long updatedAt) {
        Intrinsics.checkNotNullParameter(data, "data");
        RestApi api = restApi;
        Double weight = data.getWeight();
        Double height = data.getHeight();
        Double targetWeight = data.getTargetWeight();
        Double initialWeight = data.getInitialWeight();
        // Zero is sent as null instead of 0, so a menu type of 0 never reaches the API; for
        // example 0 becomes null and 3 stays 3.
        Integer menuType = data.getMenuType() == 0 ? null : Integer.valueOf(data.getMenuType());
        // The double negation reduces to isEmpty(), so a null or empty list is sent as the
        // single-element list [-1], while a list such as [2, 5] is sent unchanged.
        List problemAreas = (data.getProblemAreas() == null || !(!data.getProblemAreas().isEmpty())) ? CollectionsKt.listOf(-1) : data.getProblemAreas();
        // The two flags are encoded differently: onboarding finished becomes 1 or 0, but demo
        // workout passed becomes 1 or null, so false is sent as null. updatedAt may itself be
        // null.
        return api.updateUser(weight, height, targetWeight, initialWeight, menuType, problemAreas, data.getPhysicallyActivity(), data.isOnboardingFinished() ? 1 : 0, data.isDemoWorkoutPassed() ? 1 : null, data.getGoal(), data.getPlace(), updatedAt);
    }

    public final Completable deleteAllUserData() {
        // Passes the API Completable through with no error mapping.
        return restApi.deleteAllUserData();
    }

    /**
     * Adapter that lets the raw Function1 act as the RxJava error function; the cast is needed
     * because the raw invoke returns Object.
     */
    private static final CompletableSource mapRemoveEmailError(Function1 handler, Object error) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        return (CompletableSource) handler.invoke(error);
    }

    public final Completable requestEmailUserData(EmailUserRequest emailUserRequest) {
        Intrinsics.checkNotNullParameter(emailUserRequest, "emailUserRequest");
        // Only the email field of the request is sent.
        Completable request = restApi.requestEmailUser(emailUserRequest.getEmail());
        final class EmailErrorHandler extends Lambda<CompletableSource> implements Function1<Throwable, CompletableSource> {
            EmailErrorHandler() {
                super(1);
            }

            @Override
            public final CompletableSource invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return validationErrorHandler.handleCompletable(it);
            }
        }
        Function1 handler = new EmailErrorHandler();
        // Same mapping as the removal call: errors are replaced by the Completable from
        // handleCompletable, and success is untouched.
        Completable onErrorResumeNext = request.onErrorResumeNext(error -> mapEmailError(handler, error));
        Intrinsics.checkNotNullExpressionValue(onErrorResumeNext, "fun requestEmailUserData\u2026leCompletable(it) }\n    }");
        return onErrorResumeNext;
    }

    /**
     * Casts the raw handler result back to CompletableSource for onErrorResumeNext.
     */
    private static final CompletableSource mapEmailError(Function1 handler, Object error) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        return (CompletableSource) handler.invoke(error);
    }

    /**
     * Same adapter as the email variants, used by the Facebook request.
     */
    private static final CompletableSource mapFacebookError(Function1 handler, Object error) {
        Intrinsics.checkNotNullParameter(handler, "$tmp0");
        return (CompletableSource) handler.invoke(error);
    }

    /**
     * Sends the Facebook token with the typed email; errors are mapped the same way as the email
     * request.
     */
    public final Completable requestFacebookUserData(FacebookUserRequest facebookUserRequest) {
        Intrinsics.checkNotNullParameter(facebookUserRequest, "facebookUserRequest");
        // Token first, then email, in the order the RestApi method takes them.
        Completable request = restApi.requestFacebookUser(facebookUserRequest.getToken(), facebookUserRequest.getEmail());
        final class FacebookErrorHandler extends Lambda<CompletableSource> implements Function1<Throwable, CompletableSource> {
            FacebookErrorHandler() {
                super(1);
            }

            @Override
            public final CompletableSource invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return validationErrorHandler.handleCompletable(it);
            }
        }
        Function1 handler = new FacebookErrorHandler();
        // Errors are swapped for the mapper's Completable, as in the email request.
        Completable onErrorResumeNext = request.onErrorResumeNext(error -> mapFacebookError(handler, error));
        Intrinsics.checkNotNullExpressionValue(onErrorResumeNext, "fun requestFacebookUserD\u2026leCompletable(it) }\n    }");
        return onErrorResumeNext;
    }

    public final Single<UserModel> changePassword(ChangePasswordRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Returns the API Single directly, with no error mapping.
        return restApi.changePassword(request.getFirstName(), request.getLastName());
    }
}
