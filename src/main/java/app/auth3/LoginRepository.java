package app.auth3;

import app.auth2.EmailRegistrationRequest;
import app.entity.User;

public interface LoginRepository {
    io.reactivex.x_2<User> login3(LoginRequest request);
    io.reactivex.b_2 loadProfile(ProfileRequest request);
    io.reactivex.x_2<User> loginWithFacebook(EmailRegistrationRequest request);
}
