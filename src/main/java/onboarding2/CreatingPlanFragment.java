/*
 * Shows the plan-building step: once the view is created, it reports step 7 to the navigator,
 * fades in four loaded-item labels with rising timing values, and posts nextRunnable on the root
 * layout 3600 ms later. nextRunnable asks the navigator to show the success step. One runnable
 * instance is both posted and removed, so onDestroyView can cancel a pending move when the view
 * goes away before the delay ends.
 */
package onboarding2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BasePresenter;
import app.resources.ViewIds;
import app.ui.util.ViewExtensionsKt;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.onboarding.OnboardingFragment;
import app.onboarding.OnboardingNavigator;
import app.onboarding.OnboardingState;

public final class CreatingPlanFragment extends OnboardingFragment {

  public static final Companion Companion = new Companion(null);

  /**
   * The factory under the name the onboarding activity calls.
   */
  public static CreatingPlanFragment newInstance() {
    return Companion.newInstance();
  }

  /**
   * Created once per fragment in the initializer; removeCallbacks matches by instance, so this
   * same object must be used for posting and cancelling.
   */
  private final Runnable nextRunnable;

  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  public OnboardingState onboardingViewModel;

  @Override
  protected BasePresenter<?> createPresenter() {
    return null;
  }

  @Override
  protected void initViews() {
    // Requests injection of this fragment's dependencies from the app-wide service component.
    App.Companion.getInstance().getServiceComponent().injectCreatingPlan(this);
  }

  {
    nextRunnable = () -> {
      navigateNext(CreatingPlanFragment.this);
    };
  }

  // Reveals the plan items one after another, then moves on
  private final void animateLoadedItems() {
    TextView tvWorkoutLoaded = (TextView) findCachedViewById(ViewIds.tvWorkoutLoaded);
    Intrinsics.checkNotNullExpressionValue(tvWorkoutLoaded, "tvWorkoutLoaded");
    // The first timing argument grows with each item (1000, 1800, 2600, 3300 ms), which staggers
    // the four reveals.
    ViewExtensionsKt.fadeIn$default(tvWorkoutLoaded, 1000L, 0L, null, null, null, 30, null);

    TextView tvStepGoalLoaded = (TextView) findCachedViewById(ViewIds.tvStepGoalLoaded);
    Intrinsics.checkNotNullExpressionValue(tvStepGoalLoaded, "tvStepGoalLoaded");
    ViewExtensionsKt.fadeIn$default(tvStepGoalLoaded, 1800L, 0L, null, null, null, 30, null);

    TextView tvDailyWaterLoaded = (TextView) findCachedViewById(ViewIds.tvDailyWaterLoaded);
    Intrinsics.checkNotNullExpressionValue(tvDailyWaterLoaded, "tvDailyWaterLoaded");
    ViewExtensionsKt.fadeIn$default(tvDailyWaterLoaded, 2600L, 0L, null, null, null, 30, null);

    // The last reveal uses 3300 ms, and the move to the next step is posted at 3600 ms, just after
    // it.
    TextView tvMealPlanLoaded = (TextView) findCachedViewById(ViewIds.tvMealPlanLoaded);
    Intrinsics.checkNotNullExpressionValue(tvMealPlanLoaded, "tvMealPlanLoaded");
    ViewExtensionsKt.fadeIn$default(tvMealPlanLoaded, 3300L, 0L, null, null, null, 30, null);

    ((ConstraintLayout) findCachedViewById(ViewIds.rootLayout)).postDelayed(nextRunnable, 3600L);
  }

  /**
   * Runs from the posted runnable on the main thread; with no navigator attached, nothing happens.
   */
  private static final void navigateNext(CreatingPlanFragment this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    OnboardingNavigator onboardingNavigator = this$0.getContainer();
    if (onboardingNavigator != null) {
      onboardingNavigator.showSuccess();
    }
  }

  // Looks a view up once and keeps it until the view is destroyed
  public View findCachedViewById(int i) {
    Map<Integer, View> map = this.viewCache;
    View view = map.get(Integer.valueOf(i));
    // On a miss the inflated root is searched; with no root or an absent id, null is returned and
    // not cached.
    if (view == null) {
      View root = getView();
      if (root != null) {
        view = root.findViewById(i);
        if (view != null) {
          map.put(Integer.valueOf(i), view);
        } else {
          view = null;
        }
      } else {
        view = null;
      }
    }
    return view;
  }

  @Override
  public int getStepIndex() {
    // Reported to setProgressStep, one below the summary screen's 8.
    return 7;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View inflate = inflater.inflate(R.layout.fragment_creating_plan, container, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026g_plan, container, false)");
    return inflate;
  }

  /**
   * Callbacks are removed before super and clearViews, while the cached root layout that received
   * the post is still reachable; otherwise the delayed showSuccess could fire after the view is
   * gone.
   */
  @Override
  public void onDestroyView() {
    ((ConstraintLayout) findCachedViewById(ViewIds.rootLayout)).removeCallbacks(nextRunnable);
    super.onDestroyView();
    clearViews();
  }

  @Override
  public void clearViews() {
    this.viewCache.clear();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    OnboardingNavigator onboardingNavigator = getContainer();
    if (onboardingNavigator != null) {
      onboardingNavigator.setProgressStep(getStepIndex());
    }
    // Started only after the progress step is set, since the reveals and the post need the
    // inflated views.
    animateLoadedItems();
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final CreatingPlanFragment newInstance() {
      return new CreatingPlanFragment();
    }
  }
}
