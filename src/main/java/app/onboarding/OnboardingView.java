/*
 * View contract that OnboardingPresenter drives. Each method shows a screen, dialog or error, and
 * hideProgress comes from the extended ProgressView.
 */
package app.onboarding;

import app.base.ProgressView;
import app.billing3.PlanPeriod;
import onboarding.lorrono.ProblemZone;

import java.util.Set;

public interface OnboardingView extends ProgressView {
    void finishOnboarding();

    /**
     * The presenter passes OnboardingState.isStartScreenShown() here.
     */
    void setLoading(boolean z);

    void showAdditionalSetup();

    void showAlternativeScreen();

    void showBackOption();

    void showCompleted();

    void showConfirmDialog();

    void showDefaultError();

    void showError();

    void showFacebookSuccess();

    void showFinish();

    void showNext();

    void showPageTransition();

    void showPaywallPrompt();

    void showPermissionDenied();

    void showPermissionRequest();

    void showPlanLoadError();

    /**
     * Receives the period held in OnboardingState, MONTHLY unless the upsell config replaced it.
     */
    void showPlanPicker(PlanPeriod planPeriod);

    void showPlanSelected();

    void showPolicyDialog();

    void showPushPermission();

    void showSegmentPrompt();

    /**
     * Receives the live segment set from OnboardingState, not a copy.
     */
    void showSegments(Set<? extends ProblemZone> set);

    void showSkipDialog();

    /**
     * The presenter passes true on every call.
     */
    void showStartScreen(boolean z);

    void showStep();

    void showTimeSettings();

    void showUpsellLoading();
}
