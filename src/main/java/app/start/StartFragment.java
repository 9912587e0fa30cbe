/*
 * Onboarding step at progress index 1 that shows a terms notice with two clickable links and an
 * agree button. Dependencies are injected in initViews through the app's service component, and
 * createPresenter hands back the injected StartPresenter. Once the view exists, the notice text is
 * built so that each link opens WebViewActivity with a URL read from the lazily provided
 * LegalLinksProvider. Tapping agree asks the onboarding container to show success. View lookups go
 * through a per-fragment cache, which is emptied when the view is destroyed.
 */
package app.start;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base.BasePresenter;
import app.onboarding.OnboardingFragment;
import app.onboarding.OnboardingNavigator;
import app.onboarding.OnboardingState;
import app.resources.ViewIds;
import app.ui.span.ClickableLinkSpan;
import app.ui.util.SpannableExtensionsKt;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.webview.WebViewActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import locale.LegalLinksProvider;

import kotlin.jvm.internal.Intrinsics;

public final class StartFragment extends OnboardingFragment {

    /**
     * Holds the factory used by the static newInstance.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * The factory under the name the onboarding activity calls.
     */
    public static StartFragment newInstance() {
        return Companion.newInstance();
    }

    public OnboardingState navigator;

    /**
     * Set by StartFragmentInjector; reading it through getPresenter before injection throws.
     */
    public StartPresenter presenter;

    /**
     * dagger.Lazy delays building the links provider until the first get() call, which happens
     * only when a link is tapped.
     */
    public dagger.Lazy<LegalLinksProvider> policiesMapper;

    /**
     * Maps view ids to views already found under the current fragment view; cleared in
     * clearViewCache.
     */
    public Map<Integer, View> viewCache;

    public StartFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Returns null when getView gives no view or the id is not found under it. Null results are not
     * cached, so a later call looks again.
     */
    public View findCachedView(int viewId) {
        Map<Integer, View> viewCache = this.viewCache;
        View cachedView = viewCache.get(viewId);
        if (cachedView == null) {
            View fragmentView = getView();
            if (fragmentView == null || (cachedView = fragmentView.findViewById(viewId)) == null) {
                return null;
            }
            // Only views that were actually found are stored, so a miss stays uncached.
            viewCache.put(viewId, cachedView);
        }
        return cachedView;
    }

    /**
     * Throws UninitializedPropertyAccessException if the field was never injected; the following
     * return null is never reached.
     */
    public final dagger.Lazy<LegalLinksProvider> getPoliciesMapper() {
        dagger.Lazy<LegalLinksProvider> mapper = this.policiesMapper;
        if (mapper != null) {
            return mapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("policiesMapper");
        return null;
    }

    public final StartPresenter getPresenter() {
        StartPresenter startPresenter = this.presenter;
        if (startPresenter != null) {
            return startPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_start, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026_start, container, false)");
        return inflate;
    }

    /**
     * Empties the view cache after super.onDestroyView(), so later lookups go back to findViewById.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The finished text reads: agreement sentence, a line break, the privacy link, ", ", then
        // the terms link.
        SpannableStringBuilder builder = new SpannableStringBuilder(
                getString(R.string.terms_of_service_agreement));
        builder.append("\n");
        String string = getString(R.string.privacy_policy);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.privacy_policy)");

        // Click action for the privacy span. The URL is looked up at click time, so the links
        // provider is only resolved when it is needed.
        class OpenPrivacyPolicy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            OpenPrivacyPolicy() {
                super(0);
            }

            public final void open() {
                WebViewActivity.WebViewIntentFactory webViewCompanion = WebViewActivity.Companion;
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                String title = getString(R.string.web_view_privacy_policy);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.web_view_privacy_policy)");
                Intent intent = webViewCompanion.create(activity, title, getPoliciesMapper().get().getLegalLinks().getPrivacyPolicyUrl());
                startActivity(intent);
            }

            @Override
            public Object invoke() {
                open();
                return kotlin.Unit.INSTANCE;
            }
        }

        // The ClickableLinkSpan runs the lambda on tap; the TextView's movement method, set below,
        // is needed to deliver those taps to the spans.
        SpannableExtensionsKt.appendSpannedText(
                builder, string, new ClickableLinkSpan(new OpenPrivacyPolicy()));
        builder.append(", ");
        String string2 = getString(R.string.terms_of_use);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.terms_of_use)");

        class OpenTermsOfUse extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            OpenTermsOfUse() {
                super(0);
            }

            public final void open() {
                WebViewActivity.WebViewIntentFactory webViewCompanion = WebViewActivity.Companion;
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                String title = getString(R.string.terms_of_use);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.terms_of_use)");
                Intent intent = webViewCompanion.create(activity, title, getPoliciesMapper().get().getLegalLinks().getTermsOfUseUrl());
                startActivity(intent);
            }

            @Override
            public Object invoke() {
                open();
                return kotlin.Unit.INSTANCE;
            }
        }

        // Appends the terms-of-use link; its click action mirrors the privacy one, but uses the
        // terms URL and the terms title.
        SpannableExtensionsKt.appendSpannedText(
                builder, string2, new ClickableLinkSpan(new OpenTermsOfUse()));
        ((TextView) findCachedView(ViewIds.termsText)).setText(builder);
        ((TextView) findCachedView(ViewIds.termsText))
                .setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findCachedView(ViewIds.termsText)).setHighlightColor(0);
        // The progress step is skipped when getContainer returns null.
        OnboardingNavigator container = getContainer();
        if (container != null) {
            container.setProgressStep(getStepIndex());
        }
        // Listeners are bound after the text is set up, both within the same view-created pass.
        bindClickListeners();
    }

    private final void bindClickListeners() {
        ((Button) findCachedView(ViewIds.agreeButton))
                .setOnClickListener((view) -> onAgreeClicked(this, view));
    }

    /**
     * Static form that takes the fragment explicitly. Agreeing only asks the container to show
     * success, if a container is present.
     */
    private static final void onAgreeClicked(StartFragment owner, View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        OnboardingNavigator container = owner.getContainer();
        if (container != null) {
            container.showSuccess();
        }
    }

    @Override
    protected void initViews() {
        // Injection fills presenter, policiesMapper and navigator here; createPresenter depends on
        // presenter already being set.
        App.companion.getInstance().getServiceComponent().injectStart(this);
    }

    @Override
    protected BasePresenter<?> createPresenter() {
        return getPresenter();
    }

    @Override
    public int getStepIndex() {
        // This screen is progress step 1 of the onboarding flow.
        return 1;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Takes a marker argument and ignores it; the static Companion field is built through this
         * constructor.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
        }

        public final StartFragment newInstance() {
            return new StartFragment();
        }
    }

    @Override
    public void clearViewCache() {
        // After this, findCachedView must look up each view again with findViewById.
        this.viewCache.clear();
    }
}
