/*
 * Registration-path step that turns the UserModel returned by the authorize call into a User
 * through the repository's user data mapper, adding no logic of its own.
 */
package app.user3;

import app.entity.User;

import com.jalvivo.bettermen.data.network.response.user.UserModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class RegisterUserMapper extends Lambda<User> implements Function1<UserModel, User> {

    final UserRepositoryImpl repository;

    RegisterUserMapper(UserRepositoryImpl repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public final User invoke(UserModel model) {
        return UserRepositoryImpl.getUserDataMapper(repository).map(model);
    }

}
