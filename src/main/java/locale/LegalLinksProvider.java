package locale;

/**
 * Supplies the legal document links shown on sale screens.
 */
public interface LegalLinksProvider {
   PoliciesContainer getLegalLinks();

   /** The name SettingsActivity calls. */
   default PoliciesContainer getLinks() {
      return getLegalLinks();
   }
}
