/*
 * Success callback for the subscription check that follows policy acceptance. It only records in
 * OnboardingState whether the result is a purchase, and makes no view call.
 */
package app.onboarding;

import app.billing3.PurchaseState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SubscriptionResultHandler extends Lambda<Unit> implements Function1<PurchaseState, Unit> {
    final OnboardingPresenter presenter;

    SubscriptionResultHandler(OnboardingPresenter onboardingPresenter) {
        super(1);
        this.presenter = onboardingPresenter;
    }

    @Override
    public Unit invoke(PurchaseState purchaseState) {
        onPurchaseState(purchaseState);
        return Unit.INSTANCE;
    }

    public final void onPurchaseState(PurchaseState it) {
        // Purchased sets the flag true; any other state, including Initial, sets it false. It goes
        // through the presenter's static accessor because the field is private.
        OnboardingPresenter.getOnboardingState(this.presenter).setSubscriptionActive(it instanceof PurchaseState.Purchased);
    }
}
