/*
 * Turns AuthApi responses into domain values. Login and registration results are mapped from
 * UserModel to User with UserMapper, while the reset call passes straight through. Each mapping is
 * a local one-argument function class wrapped by a static helper that RxJava's map invokes. As a
 * result, only successful values reach the mapper, and errors from AuthApi propagate untouched.
 */
package auth2;

import app.auth2.EmailRegistrationRequest;
import app.auth3.LoginRepository;
import app.auth3.LoginRequest;
import app.auth3.ResetPasswordRequest;
import app.data.mapping.UserMapper;
import app.entity.User;

import com.jalvivo.bettermen.data.network.response.user.UserModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginRepositoryImpl implements LoginRepository {
    
    private final AuthApi restStore;
    private final UserMapper mapper;

    public LoginRepositoryImpl(AuthApi restStore, UserMapper mapper) {
        Intrinsics.checkNotNullParameter(restStore, "restStore");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.restStore = restStore;
        this.mapper = mapper;
    }

    /**
     * Static accessor that the local mapping classes use to reach the mapper.
     */
    public static final UserMapper getMapper(LoginRepositoryImpl loginRepository) {
        return loginRepository.mapper;
    }

    @Override
    public Single<User> login(LoginRequest loginRequest) {
        Intrinsics.checkNotNullParameter(loginRequest, "loginRequest");
        Single<UserModel> single = restStore.login(loginRequest);
        final class MapLoginResponse extends Lambda<User> implements Function1<UserModel, User> {
            MapLoginResponse() {
                super(1);
            }

            @Override
            public final User invoke(UserModel it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return LoginRepositoryImpl.getMapper(LoginRepositoryImpl.this).mapUser(it);
            }
        }
        Function1 function = new MapLoginResponse();
        // If mapUser throws, map turns the exception into an error of the returned Single instead
        // of a thrown exception.
        Single<User> result = single.map((value) -> mapLogin(function, value));
        Intrinsics.checkNotNullExpressionValue(result, "override fun login(login…apper.mapUser(it) }\n    }");
        return result;
    }

    @Override
    public Completable loadProfile(ResetPasswordRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return restStore.resetPassword(request);
    }

    @Override
    public Single<User> registerUser(EmailRegistrationRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Registration goes through the AuthApi method named sendEmailReset, and its UserModel is
        // mapped exactly like a login response.
        Single<UserModel> single = restStore.sendEmailReset(request);
        final class MapRegisterResponse extends Lambda<User> implements Function1<UserModel, User> {
            MapRegisterResponse() {
                super(1);
            }

            @Override
            public final User invoke(UserModel it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return LoginRepositoryImpl.getMapper(LoginRepositoryImpl.this).mapUser(it);
            }
        }
        Function1 function = new MapRegisterResponse();
        Single<User> result = single.map((value) -> mapRegister(function, value));
        Intrinsics.checkNotNullExpressionValue(result, "override fun registerUse…)\n                }\n    }");
        return result;
    }

    /**
     * Casts the function's result to User. mapLogin and mapRegister are identical apart from which
     * pipeline uses them.
     */
    private static final User mapLogin(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (User) function.invoke(value);
    }

    private static final User mapRegister(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (User) function.invoke(value);
    }
}
