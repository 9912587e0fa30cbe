/*
 * Maps a User to its Facebook user entity by calling getFacebookUser; the shared INSTANCE is the
 * mapper DeleteUserUseCase applies to the user it loads.
 */
package app.usecase;

import app.entity.FacebookUserEntity;
import app.entity.User;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UserDataMapper extends Lambda<FacebookUserEntity> implements Function1<User, FacebookUserEntity> {

    public static final UserDataMapper INSTANCE = new UserDataMapper();

    UserDataMapper() {
        super(1);
    }

    @Override
    public final FacebookUserEntity invoke(User user) {
        Intrinsics.checkNotNullParameter(user, "it");
        return user.getFacebookUser();
    }
}
