/*
 * Immutable value for a user who signs in by email: an int id, a first and last name, and an
 * optional email. All four fields decide equality and the hash.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class EmailUserEntity {
   private final int id;
   private final String firstName;
   private final String lastName;
   private final String email;

   /**
    * firstName and lastName are checked before assignment and throw on null; email may be null.
    */
   public EmailUserEntity(int id, String firstName, String lastName, String email) {
      Intrinsics.checkNotNullParameter(firstName, "firstName");
      Intrinsics.checkNotNullParameter(lastName, "lastName");
      this.id = id;
      this.firstName = firstName;
      this.lastName = lastName;
      this.email = email;
   }

   public final int getId() {
      return this.id;
   }

   public final String getFirstName() {
      return this.firstName;
   }

   public final String getLastName() {
      return this.lastName;
   }

   public final String getEmail() {
      return this.email;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EmailUserEntity)) {
         return false;
      } else {
         EmailUserEntity that = (EmailUserEntity)other;
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
            return false;
         } else {
            // email is compared last, and two entities that both lack an email match when the
            // other three fields agree.
            return Intrinsics.areEqual(this.email, that.email);
         }
      }
   }

   @Override
   public int hashCode() {
      // An int hashes as itself, and only email needs a null test, which maps null to 0. Example:
      // id 2 with no email gives ((2*31 + firstNameHash)*31 + lastNameHash)*31 + 0.
      int idHash = this.id;
      int firstNameHash = this.firstName.hashCode();
      int lastNameHash = this.lastName.hashCode();
      String email = this.email;
      int emailHash;
      if (email == null) {
         emailHash = 0;
      } else {
         emailHash = email.hashCode();
      }

      return ((idHash * 31 + firstNameHash) * 31 + lastNameHash) * 31 + emailHash;
   }

   @Override
   public String toString() {
      return "EmailUserEntity(id=" + this.id + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ')';
   }
}
