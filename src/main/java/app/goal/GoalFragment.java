/*
 * Onboarding step where the user picks a goal, muscle gain or weight loss, kept in the shared
 * OnboardingState. initViews injects that state; onViewCreated reports step 2 to the container,
 * attaches click handlers to the two option layouts and paints the current choice. Each click
 * writes the goal to the state, reads it back and repaints both options, so the screen follows
 * what the state holds. Views are looked up through findCachedView, whose map is emptied in
 * onDestroyView.
 */
package app.goal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.base.BasePresenter;
import app.onboarding.OnboardingFragment;
import app.onboarding.OnboardingNavigator;
import app.onboarding.OnboardingState;
import app.resources.ViewIds;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GoalFragment extends OnboardingFragment {

	public static final Companion Companion = new Companion(null);

	/**
	 * The factory under the name the onboarding activity calls.
	 */
	public static GoalFragment newInstance() {
		return Companion.create();
	}
	/**
	 * Injected; read only through getOnboardingViewModel.
	 */
	public OnboardingState onboardingViewModel;
	/**
	 * Maps view ids to views already found; filled by findCachedView and cleared by clearViews.
	 */
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	private static final void onMuscleGainClick(GoalFragment this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.getOnboardingViewModel().setUserProfile(GoalType.MUSCLE_GAIN);
		// Repaints from the value read back from the state rather than the constant just passed
		// in.
		this$0.updateGoalSelection(this$0.getOnboardingViewModel().getUserProfile());
	}

	private static final void onWeightLossClick(GoalFragment this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.getOnboardingViewModel().setUserProfile(GoalType.WEIGHT_LOSS);
		this$0.updateGoalSelection(this$0.getOnboardingViewModel().getUserProfile());
	}

	/**
	 * The chosen option gets the blue background and white text, the other the grey border and
	 * grey text. A null goal returns after the colours are resolved and leaves both options as
	 * they are.
	 */
	private final void updateGoalSelection(GoalType goal) {
		int colorWhite = ResourcesCompat.getColor(getResources(), R.color.colorWhite, null);
		int colorGreyMetal = ResourcesCompat.getColor(getResources(), R.color.colorGreyMetal, null);

		if(goal == null) {
			return;
		}
		switch (goal) {
			case WEIGHT_LOSS: {
				int i = ViewIds.layoutWeightLoss;
				findCachedView(i).setSelected(true);
				int i2 = ViewIds.layoutMuscleGain;
				findCachedView(i2).setSelected(false);
				findCachedView(i2).setBackgroundResource(R.drawable.bg_rounded_grey_border_12dp);
				findCachedView(i).setBackgroundResource(R.drawable.bg_rounded_blue_12dp);
				((TextView) findCachedView(ViewIds.tvWeightLoss)).setTextColor(colorWhite);
				((TextView) findCachedView(ViewIds.tvMuscleGain)).setTextColor(colorGreyMetal);
				break;
			}
			case MUSCLE_GAIN: {
				int i3 = ViewIds.layoutMuscleGain;
				findCachedView(i3).setSelected(true);
				int i4 = ViewIds.layoutWeightLoss;
				findCachedView(i4).setSelected(false);
				findCachedView(i3).setBackgroundResource(R.drawable.bg_rounded_blue_12dp);
				findCachedView(i4).setBackgroundResource(R.drawable.bg_rounded_grey_border_12dp);
				((TextView) findCachedView(ViewIds.tvWeightLoss)).setTextColor(colorGreyMetal);
				((TextView) findCachedView(ViewIds.tvMuscleGain)).setTextColor(colorWhite);
				break;
			}
		}
	}

	/**
	 * A cache miss searches the fragment's root view and stores only a found view. When the
	 * fragment has no view or the id is absent, the result is null; the callers here use it
	 * directly, so they must run while the view exists.
	 */
	public View findCachedView(int resourceId) {
		Map<Integer, View> map = viewCache;
		View result = map.get(resourceId);
		if (result == null) {
			View root = getView();
			if (root != null) {
				result = root.findViewById(resourceId);
				if (result != null) {
					map.put(resourceId, result);
					return result;
				}
			}
			result = null;
		}

		return result;
	}

	/**
	 * Throws if the injection in initViews has not yet set the state.
	 */
	public final OnboardingState getOnboardingViewModel() {
		OnboardingState onboardingState = this.onboardingViewModel;
		if (onboardingState != null) {
			return onboardingState;
		}
		Intrinsics.throwUninitializedPropertyAccessException("onboardingViewModel");

		return null;
	}

	@Override
	protected void initViews() {
		App.Companion companion = App.companion;
		companion.getInstance().getServiceComponent().injectGoal(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");

		View view = inflater.inflate(R.layout.fragment_goal, container, false);
		Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026t_goal, container, false)");
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops cached views so a later view hierarchy does not reuse ones from the destroyed
		// layout.
		clearViews();
	}

	@Override
	public int getStepIndex() {
		// Passed to the container's setProgressStep in onViewCreated.
		return 2;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		OnboardingNavigator container = getContainer();
		if (container != null) {
			container.setProgressStep(getStepIndex());
		}

		GoalFragment fragment = this;
		findCachedView(ViewIds.layoutMuscleGain).setOnClickListener(v -> fragment.onMuscleGainClick(fragment, v));
		findCachedView(ViewIds.layoutWeightLoss).setOnClickListener(v -> fragment.onWeightLossClick(fragment, v));
		// Shows a goal already held in the state, e.g. when the step is shown again.
		this.updateGoalSelection(this.getOnboardingViewModel().getUserProfile());
	}

	@Override
	public void clearViews() {
		viewCache.clear();
	}

	@Override
	protected BasePresenter<?> createPresenter() {
		// Returns null, as this step has no presenter.
		return null;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final GoalFragment create() {
			return new GoalFragment();
		}
	}
}
