/*
 * Turns localized legal sentences into TextView text whose labels open policy web pages. Both text
 * setters format a string resource, find each label in the result with indexOf, and cover its
 * range with a click span and a link-colored span. A click goes through the public open* methods
 * to the private show* methods, which pass a localized title and a PoliciesContainer URL to
 * ColorHeightFormatter.instance.openWebPage. LinkMovementMethod is installed so the click spans
 * react to taps.
 */
package app.ui.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.jalvivo.bettermen.R;

import kotlin.text.StringsKt;

import kotlin.Unit;

import locale.PoliciesContainer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LegalTextKt {

    /**
     * Public entry used by the click handlers. It does no null checks of its own and forwards to
     * showBillingTerms.
     */
    public static final void openBillingTerms(Context $this$openBillingTerms, PoliciesContainer policiesLinksContainer) {
        showBillingTerms($this$openBillingTerms, policiesLinksContainer);
    }

    public static final void openPrivacyPolicy(Context $this$openPrivacyPolicy, PoliciesContainer policiesLinksContainer) {
        showPrivacyPolicy($this$openPrivacyPolicy, policiesLinksContainer);
    }

    public static final void openTermsAndConditions(Context $this$openTermsAndConditions, PoliciesContainer policiesLinksContainer) {
        showTermsAndConditions($this$openTermsAndConditions, policiesLinksContainer);
    }

    /**
     * Passes the billing_terms string as the page title and the container's billing terms URL as
     * the address.
     */
    private static final void showBillingTerms(Context $this$showBillingTerms, PoliciesContainer policiesLinksContainer) {
        ColorHeightFormatter.instance.openWebPage($this$showBillingTerms, $this$showBillingTerms.getString(R.string.billing_terms), policiesLinksContainer.getBillingTermsUrl());
    }

    private static final void showPrivacyPolicy(Context $this$showPrivacyPolicy, PoliciesContainer policiesLinksContainer) {
        ColorHeightFormatter.instance.openWebPage($this$showPrivacyPolicy, $this$showPrivacyPolicy.getString(R.string.web_view_privacy_policy), policiesLinksContainer.getPrivacyPolicyUrl());
    }

    private static final void showTermsAndConditions(Context $this$showTermsAndConditions, PoliciesContainer policiesLinksContainer) {
        ColorHeightFormatter.instance.openWebPage($this$showTermsAndConditions, $this$showTermsAndConditions.getString(R.string.web_view_terms_and_conditions), policiesLinksContainer.getTermsAndConditionsUrl());
    }

    /**
     * Each label must appear verbatim in the formatted legal_text, because each range starts at
     * indexOf of its label and a -1 start gives setSpan an invalid range. Only the first
     * occurrence of each label is linked.
     */
    public static final void setLegalLinks(TextView $this$setLegalLinks, PoliciesContainer policiesLinksContainer) {
        Intrinsics.checkNotNullParameter($this$setLegalLinks, "<this>");
        Intrinsics.checkNotNullParameter(policiesLinksContainer, "policiesLinksContainer");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String privacyPolicy = $this$setLegalLinks.getContext().getString(R.string.legal_privacy_policy);
        Intrinsics.checkNotNullExpressionValue(privacyPolicy, "context.getString(R.string.legal_privacy_policy)");
        String termsOfUse = $this$setLegalLinks.getContext().getString(R.string.legal_terms_of_use);
        Intrinsics.checkNotNullExpressionValue(termsOfUse, "context.getString(R.string.legal_terms_of_use)");
        String subscriptionTerms = $this$setLegalLinks.getContext().getString(R.string.legal_billing_terms);
        Intrinsics.checkNotNullExpressionValue(subscriptionTerms, "context.getString(R.string.legal_billing_terms)");
        // The three labels are fed into the legal_text format, so the same strings can be searched
        // for afterwards.
        String user_agreement = $this$setLegalLinks.getContext().getString(R.string.legal_text, new Object[]{privacyPolicy, termsOfUse, subscriptionTerms});
        Intrinsics.checkNotNullExpressionValue(user_agreement, "context.getString(R.stri…OfUse, subscriptionTerms)");
        builder.append(user_agreement);
        // Case-sensitive search from index 0. Example: in "By continuing you accept Privacy
        // Policy, Terms of Use and Billing Terms", the label "Privacy Policy" starts at 25, and
        // its spans cover 25 to 39.
        int privacyPolicyStart = StringsKt.indexOf(user_agreement, privacyPolicy, 0, false);
        int termsOfUseStart = StringsKt.indexOf(user_agreement, termsOfUse, 0, false);
        int subscriptionTermsStart = StringsKt.indexOf(user_agreement, subscriptionTerms, 0, false);
        // On click, the context is read from the TextView at that moment, not captured while the
        // text is built.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                Context context1 = $this$setLegalLinks.getContext();
                Intrinsics.checkNotNullExpressionValue(context1, "context");
                openPrivacyPolicy(context1, policiesLinksContainer);
            }
        };
        // Each link needs two spans over the same range: the click span for taps, and a
        // ForegroundColorSpan in R.color.textLink for its color.
        builder.setSpan(clickableSpan, privacyPolicyStart, privacyPolicy.length() + privacyPolicyStart, 18);
        builder.setSpan(new ForegroundColorSpan($this$setLegalLinks.getContext().getColor(R.color.textLink)), privacyPolicyStart, privacyPolicy.length() + privacyPolicyStart, 18);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                Context context1 = $this$setLegalLinks.getContext();
                Intrinsics.checkNotNullExpressionValue(context1, "context");
                openTermsAndConditions(context1, policiesLinksContainer);
            }
        };
        builder.setSpan(clickableSpan2, termsOfUseStart, termsOfUse.length() + termsOfUseStart, 18);
        builder.setSpan(new ForegroundColorSpan($this$setLegalLinks.getContext().getColor(R.color.textLink)), termsOfUseStart, termsOfUse.length() + termsOfUseStart, 18);
        Context context = $this$setLegalLinks.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Local Function0 for the billing link. invoke opens the billing terms with the TextView's
        // context at click time and returns Unit.
        final class OpenBillingTermsAction extends Lambda implements Function0 {
            OpenBillingTermsAction() {
                super(0);
            }

            public final void open() {
                Context context1 = $this$setLegalLinks.getContext();
                Intrinsics.checkNotNullExpressionValue(context1, "context");
                openBillingTerms(context1, policiesLinksContainer);
            }

            @Override
            public Object invoke() {
                open();
                return Unit.INSTANCE;
            }
        }
        // The billing link goes through setClickSpan, which adds the same click and color span
        // pair as the two links above.
        setClickSpan(builder, context, subscriptionTermsStart, subscriptionTerms.length() + subscriptionTermsStart, new OpenBillingTermsAction());
        // SpannedString takes an immutable copy of the builder, so later builder changes would not
        // reach the view.
        $this$setLegalLinks.setText(new SpannedString(builder));
        // Highlight color 0 is fully transparent, so tapping a link draws no selection background.
        $this$setLegalLinks.setHighlightColor(0);
        $this$setLegalLinks.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Adds a click span that invokes function0 and a textLink-colored span, both from start to
     * end. start and end must form a valid range within the builder.
     */
    public static final void setClickSpan(SpannableStringBuilder $this$setClickSpan, Context context, int start, int end, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter($this$setClickSpan, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(function0, "onClick");
        $this$setClickSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                function0.invoke();
            }
        }, start, end, 18);
        $this$setClickSpan.setSpan(new ForegroundColorSpan(context.getColor(R.color.textLink)), start, end, 18);
    }

    /**
     * Builds the one-year offer sentence. The formatted offer price text and the plain price are
     * made bold, and the subscription terms label opens the billing terms.
     */
    public static final void setOneYearOfferText(TextView $this$setOneYearOfferText, Context context, String price, PoliciesContainer linksContainer) {
        Intrinsics.checkNotNullParameter($this$setOneYearOfferText, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(linksContainer, "linksContainer");
        // Needed so the click span added below receives taps; highlight 0 hides the tap
        // background.
        $this$setOneYearOfferText.setMovementMethod(LinkMovementMethod.getInstance());
        $this$setOneYearOfferText.setHighlightColor(0);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String str = context.getString(R.string.one_year_offer_price, new Object[]{price});
        Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.stri…_year_offer_price, price)");
        String subscriptionTerms = context.getString(R.string.one_year_offer_subscription_terms);
        Intrinsics.checkNotNullExpressionValue(subscriptionTerms, "context.getString(R.stri…offer_subscription_terms)");
        String textLegal = context.getString(R.string.one_year_offer_legal_description, new Object[]{str, price, subscriptionTerms});
        Intrinsics.checkNotNullExpressionValue(textLegal, "context.getString(\n     …bscriptionTerms\n        )");
        builder.append(textLegal);
        // str must occur in textLegal, or the -1 start makes an invalid range. StyleSpan(1) is
        // Typeface.BOLD.
        int priceStart = StringsKt.indexOf(textLegal, str, 0, false);
        builder.setSpan(new StyleSpan(1), priceStart, priceStart + str.length(), 18);
        // The plain price is searched only after the offer price text
        int yearPriceStart = StringsKt.indexOf(textLegal, price, priceStart + str.length(), false);
        // Example: if textLegal were "1 year for $29.99. Billed $29.99 yearly", str "1 year for
        // $29.99" ends at 17, and the second "$29.99" is found at 26, so 26 to 32 becomes bold.
        if (yearPriceStart != -1) {
            builder.setSpan(new StyleSpan(1), yearPriceStart, yearPriceStart + price.length(), 18);
        }
        // Searched from 0, so this is the first occurrence. It must be present for a valid span
        // range.
        int subscriptionTermsStart = StringsKt.indexOf(textLegal, subscriptionTerms, 0, false);
        // Local Function0 that opens the billing terms with the context argument, not with the
        // TextView's own context.
        final class OpenOfferBillingTermsAction extends Lambda implements Function0 {
            OpenOfferBillingTermsAction() {
                super(0);
            }

            public final void open() {
                openBillingTerms(context, linksContainer);
            }

            @Override
            public Object invoke() {
                open();
                return Unit.INSTANCE;
            }
        }
        setClickSpan(builder, context, subscriptionTermsStart, subscriptionTerms.length() + subscriptionTermsStart, new OpenOfferBillingTermsAction());
        $this$setOneYearOfferText.setText(new SpannedString(builder));
    }
}
