package app.auth3;

import app.auth2.EmailRegistrationRequest;
import app.entity.User;

public interface LoginRepository {
    io.reactivex.Single<User> login(LoginRequest request);
    io.reactivex.Completable loadProfile(ResetPasswordRequest request);
    io.reactivex.Single<User> registerUser(EmailRegistrationRequest request);

    /** Email registration; the use cases call it under this name. */
    default io.reactivex.Single<User> loginWithFacebook(EmailRegistrationRequest request) {
        return registerUser(request);
    }
}
