/*
 * Abstract base for the policies screen, holding four text views: an intro, the terms, the privacy
 * policy and the billing terms. A subclass passes them in already cast, and this class only stores
 * them.
 */
package app.databinding;

import android.view.View;

public abstract class PoliciesFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView tvTermsIntro;
    public final androidx.appcompat.widget.AppCompatTextView tvTerms;
    public final androidx.appcompat.widget.AppCompatTextView tvPrivacyPolicy;
    public final androidx.appcompat.widget.AppCompatTextView tvBillingTerms;

    /**
     * The views arrive after the three values forwarded to the ViewDataBinding constructor, in the
     * same order as the fields.
     */
    protected PoliciesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView tvTermsIntro
            , androidx.appcompat.widget.AppCompatTextView tvTerms
            , androidx.appcompat.widget.AppCompatTextView tvPrivacyPolicy
            , androidx.appcompat.widget.AppCompatTextView tvBillingTerms
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTermsIntro = tvTermsIntro;
        this.tvTerms = tvTerms;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvBillingTerms = tvBillingTerms;
    }
}
