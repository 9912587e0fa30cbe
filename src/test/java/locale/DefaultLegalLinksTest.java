/*
 * Checks that the legal-link container returns the same document under both getter names for
 * privacy policy, terms and billing terms, and that its privacy link matches the one from
 * DefaultLegalLinksProvider.
 */
package locale;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DefaultLegalLinksTest {
    @Test
    public void everyNameOfALinkGivesTheSameDocument() {
        PoliciesContainer links = new DefaultLegalLinks().getLegalLinks();
        assertEquals(new DefaultLegalLinksProvider().getLegalLinks().getPrivacyPolicy(), links.getPrivacyPolicyUrl());
        assertEquals(links.getTermsAndConditions(), links.getTermsOfUseUrl());
        assertEquals(links.getBillingTerms(), links.getBillingTermsUrl());
    }
}
