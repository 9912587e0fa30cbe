/*
 * Immutable value holding a push registration's id, type, device type and app version, passed to
 * PushApi.register. Equality and hashing use all four fields, and the constructor rejects a null
 * app version.
 */
package app.push;

import kotlin.jvm.internal.Intrinsics;

public final class PushRequest {
    private final int pushId;
    private final int type;
    private final int deviceType;
    private final String appVersion;

    public PushRequest(int pushId, int type, int deviceType, String appVersion) {
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.pushId = pushId;
        this.type = type;
        this.deviceType = deviceType;
        this.appVersion = appVersion;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final int getDeviceType() {
        return this.deviceType;
    }

    public final int getPushId() {
        return this.pushId;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PushRequest)) {
            return false;
        }
        PushRequest other = (PushRequest) o;
        if (this.pushId != other.pushId) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        if (this.deviceType != other.deviceType) {
            return false;
        }
        // areEqual tolerates null, though the constructor already keeps appVersion non-null.
        if (!Intrinsics.areEqual(this.appVersion, other.appVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31; since appVersion is non-null, no null guard is
        // needed. For pushId 1, type 2 and deviceType 3 it gives ((1*31+2)*31+3)*31 = 31806 plus
        // the version's hash, and large values wrap around silently.
        return ((this.pushId * 31 + this.type) * 31 + this.deviceType) * 31 + this.appVersion.hashCode();
    }

    @Override
    public String toString() {
        return "PushRequest(pushId=" + this.pushId + ", type=" + this.type + ", deviceType=" + this.deviceType + ", appVersion=" + this.appVersion + ")";
    }
}
