/*
 * Shows the onboarding summary step, filling the duration, goal, mode, diet type and weight text
 * views from the onboarding state and unit preference once the layout exists. onViewCreated
 * reports step 8 to the navigator, wires the continue button, and reads each view through
 * findCachedViewById, whose cache is emptied in onDestroyView. Both onboardingViewModel and
 * preference must be set before onViewCreated runs, because their getters throw while a field is
 * still null. Tapping continue disables the button and asks the navigator to show the success
 * step.
 */
package onboarding2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.base.BasePresenter;
import app.log.LogFacade;
import app.prefs.AppPreferences;
import app.resources.ViewIds;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.onboarding.OnboardingFragment;
import app.onboarding.OnboardingNavigator;
import app.onboarding.OnboardingState;

public final class BmiFragment extends OnboardingFragment {

  public static final Companion Companion = new Companion(null);

  /**
   * The factory under the name the onboarding activity calls.
   */
  public static BmiFragment newInstance() {
    return Companion.newInstance();
  }

  /**
   * Views found by id for the current view hierarchy; a lookup that misses is not stored, so it is
   * tried again next time.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  /**
   * Set from outside through BmiFragmentInjector and read only through getOnboardingViewModel,
   * which throws if it is still null.
   */
  public OnboardingState onboardingViewModel;

  public AppPreferences preference;

  @Override
  protected BasePresenter<?> createPresenter() {
    return null;
  }

  @Override
  protected void initViews() {
    // Requests injection of this fragment's dependencies from the app-wide service component.
    App.Companion.getInstance().getServiceComponent().injectBmi(this);
  }

  private static final void onContinueClicked(BmiFragment this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    ((Button) this$0.findCachedViewById(ViewIds.btnContinue)).setEnabled(false);
    OnboardingNavigator onboardingNavigator = this$0.getContainer();
    // With no navigator attached, the tap only disables the button.
    if (onboardingNavigator != null) {
      onboardingNavigator.showSuccess();
    }
  }

  // Looks a view up once and keeps it until the view is destroyed
  public View findCachedViewById(int i) {
    Map<Integer, View> map = this.viewCache;
    View view = map.get(Integer.valueOf(i));
    // A miss falls back to searching the inflated root; if there is no root (before onCreateView
    // returns or after destruction) or the id is absent, null is returned and nothing is cached.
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

  public final OnboardingState getOnboardingViewModel() {
    OnboardingState onboardingState = this.onboardingViewModel;
    if (onboardingState != null) {
      return onboardingState;
    }
    // This call throws, so the null return after it is never reached.
    Intrinsics.throwUninitializedPropertyAccessException("onboardingViewModel");
    return null;
  }

  public final AppPreferences getPreference() {
    AppPreferences appPreferences = this.preference;
    if (appPreferences != null) {
      return appPreferences;
    }
    Intrinsics.throwUninitializedPropertyAccessException("preference");
    return null;
  }

  @Override
  public int getStepIndex() {
    // Passed to setProgressStep when the view is created.
    return 8;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    LogFacade.broadcaster.log("BmiFragment onCreateView()");
    View inflate = inflater.inflate(R.layout.fragment_bmi, container, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026nt_bmi, container, false)");
    return inflate;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing after super drops references to the destroyed views, so a later view hierarchy is
    // looked up fresh instead of reusing stale entries.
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
    LogFacade.broadcaster.log("BmiFragment onViewCreated()");
    OnboardingNavigator onboardingNavigator = getContainer();
    if (onboardingNavigator != null) {
      onboardingNavigator.setProgressStep(getStepIndex());
    }
    ((Button) findCachedViewById(ViewIds.btnContinue)).setOnClickListener((clickedView) -> {
      onContinueClicked(BmiFragment.this, clickedView);
    });
    ((TextView) findCachedViewById(ViewIds.tvDuration)).setText(R.string.bmi_duration_value);
    ((TextView) findCachedViewById(ViewIds.tvGoal)).setText(OnboardingFormattersKt.getGoalTitleRes(
      getOnboardingViewModel().getUserProfile()));
    ((TextView) findCachedViewById(ViewIds.tvMode)).setText(OnboardingFormattersKt.getModeTitleRes(
      getOnboardingViewModel().getCurrentSubscription()));
    ((TextView) findCachedViewById(ViewIds.tvDietType)).setText(OnboardingFormattersKt.getDietTypeTitleRes(
      getOnboardingViewModel().getAttemptCount()));
    // The value from getMonthlyPrice goes through normalizeWeight with inPounds set when the
    // metric system is off, then through formatNumber with one decimal from mask 1: metric 80.4
    // gives "80.4", metric 0 gives the default "75", and a non-metric 0 gives "170".
    String valueOf = String.valueOf(OnboardingFormattersKt.formatNumber$default(
      OnboardingFormattersKt.normalizeWeight(getOnboardingViewModel().getMonthlyPrice(),
        !getPreference().isMetricSystem()), 0, 1, null));
    TextView weightView = (TextView) findCachedViewById(ViewIds.tvWeight);
    StringBuilder sb = new StringBuilder();
    sb.append(valueOf);
    sb.append(' ');
    // The unit label is chosen by the same metric flag that chose the conversion for the number.
    String string = getString(getPreference().isMetricSystem()
      ? R.string.pick_current_weight_dialog_kg : R.string.pick_current_weight_dialog_lbs);
    Intrinsics.checkNotNullExpressionValue(string, "getString(if (preference\u2026current_weight_dialog_kg)");
    Locale locale = Locale.getDefault();
    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
    // Lowercased with the device's default locale, then appended after the number and a space.
    String lowerCase = string.toLowerCase(locale);
    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
    sb.append(lowerCase);
    weightView.setText(sb.toString());
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final BmiFragment newInstance() {
      return new BmiFragment();
    }
  }
}
