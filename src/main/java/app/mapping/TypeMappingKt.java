/*
 * Maps a User to an Outcome: Success when getFacebookUser is non-null, otherwise Failure when
 * getEmailUser is non-null, and null when both are absent.
 */
package app.mapping;

import app.entity.User;

import kotlin.jvm.internal.Intrinsics;

import app.model.state.Outcome;

public final class TypeMappingKt {
    public static final Outcome toType(User user) {
        Intrinsics.checkNotNullParameter(user, "<this>");
        // getFacebookUser takes precedence when both users are set.
        return user.getFacebookUser() != null ? Outcome.Success.INSTANCE : user.getEmailUser() != null ? Outcome.Failure.INSTANCE : null;
    }
}
