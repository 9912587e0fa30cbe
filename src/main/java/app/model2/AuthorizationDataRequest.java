/*
 * Bundles device and app details for an authorization request: device type, language, time zone
 * and version name are required, while push token, hardware id and advertising id may be null. All
 * seven fields decide equality and hashing, and toString prints absent values as null.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorizationDataRequest {
    private final String advertisingId;
    /**
     * An int code; no range is checked.
     */
    private final int deviceType;
    private final String hardwareId;
    /**
     * lang has no getter, yet it still counts in equality, hashing and toString.
     */
    private final String lang;
    private final String pushToken;
    private final String timeZone;
    private final String versionName;

    /**
     * Only lang, timeZone and versionName are null-checked; the other three strings are stored as
     * given, null included.
     */
    public AuthorizationDataRequest(int deviceType, String pushToken, String lang, String timeZone, String hardwareId, String versionName, String advertisingId) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        this.deviceType = deviceType;
        this.pushToken = pushToken;
        this.lang = lang;
        this.timeZone = timeZone;
        this.hardwareId = hardwareId;
        this.versionName = versionName;
        this.advertisingId = advertisingId;
    }

    public final String getAdvertisingId() {
        return this.advertisingId;
    }

    public final int getDeviceType() {
        return this.deviceType;
    }

    public final String getHardwareId() {
        return this.hardwareId;
    }

    public final String getPushToken() {
        return this.pushToken;
    }

    public final String getTimeZone() {
        return this.timeZone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthorizationDataRequest)) {
            return false;
        }
        AuthorizationDataRequest authorizationDataRequest = (AuthorizationDataRequest) obj;
        if (this.deviceType != authorizationDataRequest.deviceType) {
            return false;
        }
        // Intrinsics.areEqual tolerates null: two nulls are equal, while null against a value is
        // not.
        if (!Intrinsics.areEqual(this.pushToken, authorizationDataRequest.pushToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lang, authorizationDataRequest.lang)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeZone, authorizationDataRequest.timeZone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hardwareId, authorizationDataRequest.hardwareId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionName, authorizationDataRequest.versionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.advertisingId, authorizationDataRequest.advertisingId)) {
            return false;
        }
        return true;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    @Override
    public int hashCode() {
        // Nullable fields contribute 0 when null; required fields are dereferenced directly, which
        // the constructor's checks allow.
        String str = this.pushToken;
        int i = 0;
        // With deviceType 1 and a null pushToken the fold starts at 1*31 + 0 = 31, then multiplies
        // by 31 again before adding lang's hash.
        int hashCode = ((((((this.deviceType * 31) + (str == null ? 0 : str.hashCode())) * 31) + this.lang.hashCode()) * 31) + this.timeZone.hashCode()) * 31;
        String str2 = this.hardwareId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        int hashCode2 = ((hashCode + i) * 31) + this.versionName.hashCode();
        String str3 = this.advertisingId;
        return (hashCode2 * 31) + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Null push token, hardware id or advertising id appear as the text null.
        return "AuthorizationDataRequest(deviceType=" + this.deviceType + ", pushToken=" + ((Object) this.pushToken) + ", lang=" + this.lang + ", timeZone=" + this.timeZone + ", hardwareId=" + ((Object) this.hardwareId) + ", versionName=" + this.versionName + ", advertisingId=" + ((Object) this.advertisingId) + ")";
    }
}
