/*
 * Holds one device record of a user as an immutable value: numeric ids, an auth key, app, time
 * zone and hardware details, a token and two long timestamps. The constructor rejects only a null
 * authKey; every other String may be null. equals, hashCode and toString all cover the twelve
 * fields, so two records are equal only when every field matches, timestamps included.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceEntity {
   private final long id;
   private final long userId;
   private final String authKey;
   private final String appVersion;
   private final String timeZone;
   private final String hardwareId;
   private final String advId;
   private final long maximusId;
   private final int deviceType;
   private final String token;
   private final long createdAt;
   private final long updatedAt;

   /**
    * Only authKey is checked, and Intrinsics.checkNotNullParameter throws before any field is
    * assigned; that check is what lets hashCode call authKey.hashCode() with no null test.
    */
   public DeviceEntity(long id, long userId, String authKey, String appVersion, String timeZone, String hardwareId, String advId, long maximusId, int deviceType, String token, long createdAt, long updatedAt) {
      Intrinsics.checkNotNullParameter(authKey, "authKey");
      this.id = id;
      this.userId = userId;
      this.authKey = authKey;
      this.appVersion = appVersion;
      this.timeZone = timeZone;
      this.hardwareId = hardwareId;
      this.advId = advId;
      this.maximusId = maximusId;
      this.deviceType = deviceType;
      this.token = token;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
   }

   public final long getId() {
      return this.id;
   }

   public final long getUserId() {
      return this.userId;
   }

   public final String getAuthKey() {
      return this.authKey;
   }

   public final String getAppVersion() {
      return this.appVersion;
   }

   public final String getTimeZone() {
      return this.timeZone;
   }

   public final String getHardwareId() {
      return this.hardwareId;
   }

   public final String getAdvId() {
      return this.advId;
   }

   public final long getMaximusId() {
      return this.maximusId;
   }

   public final int getDeviceType() {
      return this.deviceType;
   }

   public final String getToken() {
      return this.token;
   }

   public final long getCreatedAt() {
      return this.createdAt;
   }

   public final long getUpdatedAt() {
      return this.updatedAt;
   }

   @Override
   public boolean equals(Object other) {
      // Identity comes first, then the type test; instanceof is false for null, so equals(null)
      // returns false.
      if (this == other) {
         return true;
      } else if (!(other instanceof DeviceEntity)) {
         return false;
      } else {
         DeviceEntity that = (DeviceEntity)other;
         // Fields are compared in declaration order and the first mismatch returns false; Strings
         // go through Intrinsics.areEqual, which treats two nulls as equal.
         if (this.id != that.id) {
            return false;
         } else if (this.userId != that.userId) {
            return false;
         } else if (!Intrinsics.areEqual(this.authKey, that.authKey)) {
            return false;
         } else if (!Intrinsics.areEqual(this.appVersion, that.appVersion)) {
            return false;
         } else if (!Intrinsics.areEqual(this.timeZone, that.timeZone)) {
            return false;
         } else if (!Intrinsics.areEqual(this.hardwareId, that.hardwareId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.advId, that.advId)) {
            return false;
         } else if (this.maximusId != that.maximusId) {
            return false;
         } else if (this.deviceType != that.deviceType) {
            return false;
         } else if (!Intrinsics.areEqual(this.token, that.token)) {
            return false;
         } else if (this.createdAt != that.createdAt) {
            return false;
         } else {
            return this.updatedAt == that.updatedAt;
         }
      }
   }

   @Override
   public int hashCode() {
      // Each field is folded in declaration order as result = (result + fieldHash) * 31, with a
      // null String adding 0. The int arithmetic wraps on overflow, which does not matter for a
      // hash.
      int result = ((Long.hashCode(this.id) * 31 + Long.hashCode(this.userId)) * 31 + this.authKey.hashCode()) * 31;
      String appVersion = this.appVersion;
      result = (result + (appVersion == null ? 0 : appVersion.hashCode())) * 31;
      String timeZone = this.timeZone;
      result = (result + (timeZone == null ? 0 : timeZone.hashCode())) * 31;
      String hardwareId = this.hardwareId;
      result = (result + (hardwareId == null ? 0 : hardwareId.hashCode())) * 31;
      String advId = this.advId;
      // advId, maximusId and deviceType are folded in one expression; deviceType is an int and
      // adds its own value.
      result = (((result + (advId == null ? 0 : advId.hashCode())) * 31 + Long.hashCode(this.maximusId)) * 31 + this.deviceType) * 31;
      String token = this.token;
      return ((result + (token == null ? 0 : token.hashCode())) * 31 + Long.hashCode(this.createdAt)) * 31 + Long.hashCode(this.updatedAt);
   }

   @Override
   public String toString() {
      // All twelve fields are printed in declaration order, and null fields print as null.
      return "DeviceEntity(id=" + this.id + ", userId=" + this.userId + ", authKey=" + this.authKey + ", appVersion=" + this.appVersion + ", timeZone=" + this.timeZone + ", hardwareId=" + this.hardwareId + ", advId=" + this.advId + ", maximusId=" + this.maximusId + ", deviceType=" + this.deviceType + ", token=" + this.token + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ')';
   }
}
