/*
 * Checks whether a stored device record can be reused for a new authorization request. isValid
 * runs a chain of checks on hardware ID, auth key, age, advertising ID, app version and push
 * token, and the first failing check makes the result false.
 */
package app.common;

import app.entity.DeviceEntity;
import app.model2.AuthorizationDataRequest;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DefaultAuthValidator implements AuthValidator {
    public static final Companion Companion = new Companion(null);
    /**
     * Seven days, 604,800,000 ms, set in the static block.
     */
    private static final long maxAgeMillis;

    /**
     * True only when nothing is stored but the request has a value; a stored value with an empty
     * request passes.
     */
    private final boolean isStoredEmptyAndRequestedSet(String stored, String requested) {
        return (stored == null || stored.length() == 0) && !(requested == null || requested.length() == 0);
    }

    /**
     * Unlike the other helpers, it treats an empty value on either side as a mismatch, so a
     * missing app version always fails validation.
     */
    private final boolean isMismatched(String stored, String requested) {
        if (stored == null || stored.length() == 0) {
            return true;
        }
        if (requested == null || requested.length() == 0) {
            return true;
        }
        return !Intrinsics.areEqual(stored, requested);
    }

    static {
        TimeUnit timeUnit = TimeUnit.DAYS;
        maxAgeMillis = timeUnit.toMillis(7L);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * updatedAt is in seconds and is converted to millis before the comparison, so a record
     * updated eight days ago is expired.
     */
    private final boolean isExpired(long updatedAtSeconds) {
        return System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(updatedAtSeconds) > maxAgeMillis;
    }

    /**
     * A conflict is a token present now but not stored, or two different non-empty tokens. A
     * stored token with an empty requested one is accepted.
     */
    private final boolean hasConflict(String stored, String requested) {
        if (((stored == null || stored.length() == 0) && !(requested == null || requested.length() == 0)) || (!(stored == null || stored.length() == 0) && !(requested == null || requested.length() == 0) && !Intrinsics.areEqual(stored, requested))) {
            return true;
        }
        return false;
    }

    // Stored device data may be reused only while it matches the request and is at most seven days old.
    @Override // app.common.AuthValidator
    public boolean isValid(DeviceEntity deviceEntity, AuthorizationDataRequest authorizationDataRequest) {
        Intrinsics.checkNotNullParameter(authorizationDataRequest, "authDataRequest");
        if (deviceEntity == null || !StringsKt.equals(deviceEntity.getHardwareId(), authorizationDataRequest.getHardwareId(), false) || deviceEntity.getAuthKey().length() == 0 || isExpired(deviceEntity.getUpdatedAt()) || isStoredEmptyAndRequestedSet(deviceEntity.getAdvId(), authorizationDataRequest.getAdvertisingId()) || isMismatched(deviceEntity.getAppVersion(), authorizationDataRequest.getVersionName())) {
            return false;
        }
        return !hasConflict(deviceEntity.getToken(), authorizationDataRequest.getPushToken());
    }
}
