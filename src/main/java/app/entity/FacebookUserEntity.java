/*
 * Immutable value for a user linked through Facebook: a required clientId and an optional first
 * name, last name, photo URL and email. All five fields take part in equals, hashCode and
 * toString, in declaration order.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookUserEntity {
   private final String clientId;
   private final String firstName;
   private final String lastName;
   private final String photoUrl;
   private final String email;

   /**
    * Only clientId is null-checked, and the check runs before assignment, so every instance has a
    * non-null clientId.
    */
   public FacebookUserEntity(String clientId, String firstName, String lastName, String photoUrl, String email) {
      Intrinsics.checkNotNullParameter(clientId, "clientId");
      this.clientId = clientId;
      this.firstName = firstName;
      this.lastName = lastName;
      this.photoUrl = photoUrl;
      this.email = email;
   }

   public final String getClientId() {
      return this.clientId;
   }

   public final String getFirstName() {
      return this.firstName;
   }

   public final String getLastName() {
      return this.lastName;
   }

   public final String getPhotoUrl() {
      return this.photoUrl;
   }

   public final String getEmail() {
      return this.email;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FacebookUserEntity)) {
         return false;
      } else {
         FacebookUserEntity that = (FacebookUserEntity)other;
         // clientId is compared first, so a mismatch there returns false before any optional field
         // is read.
         if (!Intrinsics.areEqual(this.clientId, that.clientId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.photoUrl, that.photoUrl)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.email, that.email);
         }
      }
   }

   @Override
   public int hashCode() {
      // clientId is hashed directly because the constructor refuses null; each optional field adds
      // 0 when it is null.
      int clientIdHash = this.clientId.hashCode();
      // value is reused in turn for firstName, lastName, photoUrl and email.
      String value = this.firstName;
      // emailHash starts at 0 and is overwritten only when email is present, which covers the null
      // case without an else branch.
      int emailHash = 0;
      int firstNameHash;
      if (value == null) {
         firstNameHash = 0;
      } else {
         firstNameHash = value.hashCode();
      }

      value = this.lastName;
      int lastNameHash;
      if (value == null) {
         lastNameHash = 0;
      } else {
         lastNameHash = value.hashCode();
      }

      value = this.photoUrl;
      int photoUrlHash;
      if (value == null) {
         photoUrlHash = 0;
      } else {
         photoUrlHash = value.hashCode();
      }

      value = this.email;
      if (value != null) {
         emailHash = value.hashCode();
      }

      // The five hashes are folded with multiplier 31. With only clientId set the result is
      // clientIdHash * 923521 (31^4), wrapping on int overflow.
      return (((clientIdHash * 31 + firstNameHash) * 31 + lastNameHash) * 31 + photoUrlHash) * 31 + emailHash;
   }

   @Override
   public String toString() {
      return "FacebookUserEntity(clientId=" + this.clientId + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", photoUrl=" + this.photoUrl + ", email=" + this.email + ')';
   }
}
