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

import wm.k_2;

/**
 * First onboarding step. It shows the agreement with privacy and terms links and calls showSuccess
 * on the container when agree is tapped.
 */
public final class StartFragment extends OnboardingFragment {

    public static final Companion Companion = new Companion(null);

    public OnboardingState navigator;

    public StartPresenter presenter;

    public fl.a_2<LegalLinksProvider> policiesMapper;

    /**
     * Views cached by id, so repeated lookups skip findViewById. The cache is emptied in
     * clearViewCache.
     */
    public Map<Integer, View> viewCache;

    public StartFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Returns null when s3 gives no view or the id is not found under it. Null results are not
     * cached, so a later call looks again.
     */
    public View findCachedView(int viewId) {
        Map<Integer, View> viewCache = this.viewCache;
        View cachedView = viewCache.get(viewId);
        if (cachedView == null) {
            View fragmentView = s3();
            if (fragmentView == null || (cachedView = fragmentView.findViewById(viewId)) == null) {
                return null;
            }
            viewCache.put(viewId, cachedView);
        }
        return cachedView;
    }

    public final fl.a_2<LegalLinksProvider> getPoliciesMapper() {
        fl.a_2<LegalLinksProvider> mapper = this.policiesMapper;
        if (mapper != null) {
            return mapper;
        }
        k_2.x("policiesMapper");
        return null;
    }

    public final StartPresenter getPresenter() {
        StartPresenter startPresenter = this.presenter;
        if (startPresenter != null) {
            return startPresenter;
        }
        k_2.x("presenter");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k_2.g(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_start, container, false);
        k_2.f(inflate, "inflater.inflate(R.layou\u2026_start, container, false)");
        return inflate;
    }

    /**
     * Empties the view cache after super.X3(), so later lookups go back to findViewById.
     */
    @Override
    public void X3() {
        super.X3();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.g(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Text order: the agreement line, a newline, the privacy policy link, a comma and space,
        // then the terms of use link.
        SpannableStringBuilder builder = new SpannableStringBuilder(
                getString(R.string.terms_of_service_agreement));
        builder.append("\n");
        String string = getString(R.string.privacy_policy);
        k_2.f(string, "getString(R.string.privacy_policy)");

        // Opens the privacy policy in WebViewActivity. The URL is read from the provider at tap
        // time, not when the text is built.
        class OpenPrivacyPolicy extends wm.l_2 implements vm.a_2 {
            OpenPrivacyPolicy() {
                super(0);
            }

            public final void open() {
                WebViewActivity.Companion webViewCompanion = WebViewActivity.companion;
                FragmentActivity activity = requireActivity();
                k_2.f(activity, "requireActivity()");
                String title = getString(R.string.web_view_privacy_policy);
                k_2.f(title, "getString(R.string.web_view_privacy_policy)");
                Intent intent = webViewCompanion.createIntent(activity, title, getPoliciesMapper().get().getLegalLinks().getPrivacyPolicyUrl());
                startActivity(intent);
            }

            @Override
            public Object b() {
                open();
                return lm.x_2.a;
            }
        }

        SpannableExtensionsKt.appendSpannedText(
                builder, string, new ClickableLinkSpan(new OpenPrivacyPolicy()));
        builder.append(", ");
        String string2 = getString(R.string.terms_of_use);
        k_2.f(string2, "getString(R.string.terms_of_use)");

        // Same as above for the terms of use. Its page title reuses the link's own string.
        class OpenTermsOfUse extends wm.l_2 implements vm.a_2 {
            OpenTermsOfUse() {
                super(0);
            }

            public final void open() {
                WebViewActivity.Companion webViewCompanion = WebViewActivity.companion;
                FragmentActivity activity = requireActivity();
                k_2.f(activity, "requireActivity()");
                String title = getString(R.string.terms_of_use);
                k_2.f(title, "getString(R.string.terms_of_use)");
                Intent intent = webViewCompanion.createIntent(activity, title, getPoliciesMapper().get().getLegalLinks().getTermsOfUseUrl());
                startActivity(intent);
            }

            @Override
            public Object b() {
                open();
                return lm.x_2.a;
            }
        }

        SpannableExtensionsKt.appendSpannedText(
                builder, string2, new ClickableLinkSpan(new OpenTermsOfUse()));
        ((TextView) findCachedView(ViewIds.termsText)).setText(builder);
        ((TextView) findCachedView(ViewIds.termsText))
                .setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findCachedView(ViewIds.termsText)).setHighlightColor(0);
        // Progress is set to the step index, 1. Without a container there is no progress update.
        OnboardingNavigator container = getContainer();
        if (container != null) {
            container.setProgress(getStepIndex());
        }
        // Needs the inflated view, because findCachedView returns null before it exists.
        bindClickListeners();
    }

    private final void bindClickListeners() {
        ((Button) findCachedView(ViewIds.agreeButton))
                .setOnClickListener((view) -> onAgreeClicked(this, view));
    }

    /**
     * Does nothing if no container is attached.
     */
    private static final void onAgreeClicked(StartFragment owner, View view) {
        k_2.g(owner, "this$0");
        OnboardingNavigator container = owner.getContainer();
        if (container != null) {
            container.showSuccess();
        }
    }

    @Override
    protected void initViews() {
        // Must run before createPresenter, which reads the presenter field through getPresenter.
        App.companion.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected BasePresenter<?> createPresenter() {
        return getPresenter();
    }

    /**
     * Fixed position of this screen in onboarding, also passed to setProgress.
     */
    @Override
    public int getStepIndex() {
        return 1;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(wm.g_2 constructorMarker) {
        }

        public final StartFragment newInstance() {
            return new StartFragment();
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
