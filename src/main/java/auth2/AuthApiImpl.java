/*
 * Sends login, registration and password-reset calls through RestApi and routes any failure
 * through the ErrorMapper, so callers see either the server result or whatever the mapper returns
 * in place of the raw error. Each public method builds the RestApi call from the request fields,
 * wraps a small handler object around the mapper, and attaches it with onErrorResumeNext. The
 * static helpers at the end adapt that handler to the RxJava resume-function shape by casting its
 * result.
 */
package auth2;

import app.auth2.EmailRegistrationRequest;
import app.auth3.LoginRequest;
import app.auth3.ResetPasswordRequest;

import com.jalvivo.bettermen.data.network.response.user.UserModel;

import errors.ErrorMapper;

import api.RestApi;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthApiImpl implements AuthApi {
    
    private final RestApi restApi;
    private final ErrorMapper validationErrorHandler;

    public AuthApiImpl(RestApi restApi, ErrorMapper validationErrorHandler) {
        Intrinsics.checkNotNullParameter(restApi, "restApi");
        Intrinsics.checkNotNullParameter(validationErrorHandler, "validationErrorHandler");
        this.restApi = restApi;
        this.validationErrorHandler = validationErrorHandler;
    }

    /**
     * Static accessor that the local handler classes use to reach the mapper field.
     */
    public static final ErrorMapper getValidationErrorHandler(AuthApiImpl authApi) {
        return authApi.validationErrorHandler;
    }

    @Override
    public Single<UserModel> login(LoginRequest loginRequest) {
        Intrinsics.checkNotNullParameter(loginRequest, "loginRequest");
        Single<UserModel> single = restApi.login(loginRequest.getEmail(), loginRequest.getPassword());
        // Local handler class; super(1) declares it a one-argument function. On failure it hands
        // the throwable to handleSingle, and the Single resumes with the source that call returns.
        final class LoginErrorHandler extends Lambda<SingleSource<? extends UserModel>> implements Function1<Throwable, SingleSource<? extends UserModel>> {
            LoginErrorHandler() {
                super(1);
            }

            @Override
            public final SingleSource<? extends UserModel> invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return AuthApiImpl.getValidationErrorHandler(AuthApiImpl.this).handleSingle(it);
            }
        }
        Function1 handler = new LoginErrorHandler();
        // onErrorResumeNext acts only on errors; a successful UserModel passes through unchanged.
        Single<UserModel> result = single.onErrorResumeNext((value) -> handleLogin(handler, value));
        // Asserts that the built Single is non-null; the message text is used only if the check
        // fails.
        Intrinsics.checkNotNullExpressionValue(result, "override fun login(login\u2026.handleSingle(it) }\n    }");
        return result;
    }

    @Override
    public Completable resetPassword(ResetPasswordRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Only the email from the request is sent for a reset.
        Completable completable = restApi.resetPassword(request.getEmail());
        final class ResetPasswordErrorHandler extends Lambda<CompletableSource> implements Function1<Throwable, CompletableSource> {
            ResetPasswordErrorHandler() {
                super(1);
            }

            @Override
            public final CompletableSource invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Completable failures go to handleCompletable rather than handleSingle, because
                // the replacement here must be a CompletableSource.
                return AuthApiImpl.getValidationErrorHandler(AuthApiImpl.this).handleCompletable(it);
            }
        }
        Function1 handler = new ResetPasswordErrorHandler();
        Completable result = completable.onErrorResumeNext((value) -> handleResetPassword(handler, value));
        Intrinsics.checkNotNullExpressionValue(result, "override fun resetPasswo\u2026leCompletable(it) }\n    }");
        return result;
    }

    @Override
    public Single<UserModel> sendEmailReset(EmailRegistrationRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Despite the method name, this sends the four registration fields to restApi.register,
        // and failures get the same handleSingle mapping as login.
        Single<UserModel> single = restApi.register(
                request.getFirstName(),
                request.getLastName(),
                request.getEmail(),
                request.getPassword()
        );
        final class SendEmailResetErrorHandler extends Lambda<SingleSource<? extends UserModel>> implements Function1<Throwable, SingleSource<? extends UserModel>> {
            SendEmailResetErrorHandler() {
                super(1);
            }

            @Override
            public final SingleSource<? extends UserModel> invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return AuthApiImpl.getValidationErrorHandler(AuthApiImpl.this).handleSingle(it);
            }
        }
        Function1 handler = new SendEmailResetErrorHandler();
        Single<UserModel> result = single.onErrorResumeNext((value) -> handleSendEmailReset(handler, value));
        Intrinsics.checkNotNullExpressionValue(result, "override fun sendEmailRe\u2026.handleSingle(it) }\n    }");
        return result;
    }

    /**
     * All three helpers share this shape: check that the function is non-null, invoke it with the
     * throwable, and cast the result to the source type the operator expects.
     */
    private static final SingleSource handleLogin(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (SingleSource) function.invoke(value);
    }

    private static final CompletableSource handleResetPassword(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (CompletableSource) function.invoke(value);
    }

    private static final SingleSource handleSendEmailReset(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (SingleSource) function.invoke(value);
    }
}
