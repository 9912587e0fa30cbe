package locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * The three legal document links: terms and conditions, billing (subscription) terms and privacy
 * policy. The *Url, getTermsOfUseUrl and getTermsUrl/getPrivacyUrl names are other names callers use for the same links.
 */
public final class PoliciesContainer {
   private final String termsAndConditions;
   private final String billingTerms;
   private final String privacyPolicy;

   public PoliciesContainer(String termsAndConditions, String billingTerms, String privacyPolicy) {
      Intrinsics.checkNotNullParameter(termsAndConditions, "termsAndConditions");
      Intrinsics.checkNotNullParameter(billingTerms, "billingTerms");
      Intrinsics.checkNotNullParameter(privacyPolicy, "privacyPolicy");
      this.termsAndConditions = termsAndConditions;
      this.billingTerms = billingTerms;
      this.privacyPolicy = privacyPolicy;
   }

   public final String getTermsAndConditions() {
      return this.termsAndConditions;
   }

   public final String getBillingTerms() {
      return this.billingTerms;
   }

   public final String getPrivacyPolicy() {
      return this.privacyPolicy;
   }

   public final String getTermsAndConditionsUrl() {
      return this.getTermsAndConditions();
   }

   public final String getTermsOfUseUrl() {
      return this.getTermsAndConditions();
   }

   public final String getTermsUrl() {
      return this.getTermsAndConditions();
   }

   public final String getBillingTermsUrl() {
      return this.getBillingTerms();
   }

   /** The name the onboarding paywall calls for the billing terms link. */
   public final String getUrl() {
      return this.getBillingTerms();
   }

   public final String getPrivacyPolicyUrl() {
      return this.getPrivacyPolicy();
   }

   public final String getPrivacyUrl() {
      return this.getPrivacyPolicy();
   }

   @Override
   public String toString() {
      return "PoliciesContainer(termsAndConditions=" + this.termsAndConditions + ", billingTerms=" + this.billingTerms + ", privacyPolicy=" + this.privacyPolicy + ")";
   }
}
