package app.user;

import k3.p_2;

import wm.Intrinsics;

/**
 * Holds no state, so creating a new instance for each injection costs nothing.
 */
public final class UserIdSaver {

    public final void saveUserId(String userId) {
        Intrinsics.g(userId, "userId");
        p_2.b.i(userId);
    }
}
