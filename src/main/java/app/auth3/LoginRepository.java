package app.auth3;

import app.auth2.EmailRegistrationRequest;
import app.entity.User;

public interface LoginRepository {
    io.reactivex.Single<User> login3(LoginRequest request);
    io.reactivex.Completable loadProfile(ProfileRequest request);
    io.reactivex.Single<User> loginWithFacebook(EmailRegistrationRequest request);
}
