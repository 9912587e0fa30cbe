/*
 * Network-facing authentication contract: login and sendEmailReset emit a UserModel, while
 * resetPassword only completes or fails.
 */
package auth2;

import com.jalvivo.bettermen.data.network.response.user.UserModel;

import app.auth2.EmailRegistrationRequest;
import app.auth3.LoginRequest;
import app.auth3.ResetPasswordRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface AuthApi {
    Single<UserModel> login(LoginRequest request);
    Single<UserModel> sendEmailReset(EmailRegistrationRequest request);
    Completable resetPassword(ResetPasswordRequest request);
}
