package locale;

/**
 * The name the domain module provides the legal links under; the links are those of
 * {@link DefaultLegalLinksProvider}.
 */
public final class DefaultLegalLinks implements LegalLinksProvider {
   private final DefaultLegalLinksProvider provider = new DefaultLegalLinksProvider();

   @Override
   public PoliciesContainer getLegalLinks() {
      return this.provider.getLegalLinks();
   }
}
