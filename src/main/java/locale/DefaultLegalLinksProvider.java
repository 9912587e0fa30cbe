/*
 * Supplies three fixed legal link URLs and builds a new PoliciesContainer on every call.
 */
package locale;

public final class DefaultLegalLinksProvider implements LegalLinksProvider {
   @Override
   public PoliciesContainer getLegalLinks() {
      return new PoliciesContainer("https://legal.example/terms", "https://legal.example/subscription-terms", "https://legal.example/privacy-policy");
   }
}
