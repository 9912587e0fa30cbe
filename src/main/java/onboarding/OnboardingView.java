/*
 * Screen actions the onboarding presenter drives, keyed by SKU id where a plan is shown.
 */
package onboarding;

public interface OnboardingView {
   void navigateToNext();

   void showSelectedPlan(String skuId);

   void showLifetimeOffer(String skuId);

   void dismissScreen();
}
