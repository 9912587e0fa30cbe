/*
 * Dagger factory for UserIdSaver: the factory itself is one lazily created shared instance held in
 * a nested class, but every get call builds a new UserIdSaver.
 */
package app.user;

import dagger.internal.Factory;

public final class UserIdSaverProvider implements Factory<UserIdSaver> {

    public static UserIdSaverProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static UserIdSaver createUserIdSaver() {
        return new UserIdSaver();
    }

    @Override
    public UserIdSaver get() {
        return createUserIdSaver();
    }

    private static final class Holder {
        private static final UserIdSaverProvider INSTANCE = new UserIdSaverProvider();
    }
}
