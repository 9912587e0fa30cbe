/*
 * Declares the operations a main screen view must provide: loading, content, empty and failure
 * states, plan, progress, congratulation and tooltip displays, banner dismissal, paywall, and
 * navigation to profile or workouts.
 */
package app.main.presenter;

import app.billing3.PlanPeriod;

import app.feedback2.FeedbackOrigin;

public interface MainScreenView {
   void dismissBanner();

   void hideLoading();

   void navigateToProfile();

   void navigateToWorkouts();

   void openPaywall();

   void refresh();

   void showCongrats();

   void showContent();

   void showEmpty();

   void showFailure(PlanPeriod period);

   void showLoading();

   void showPlan(FeedbackOrigin origin);

   void showProgress();

   void showTooltips();
}
