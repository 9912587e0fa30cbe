/*
 * Shows one day's dishes as a vertical list and opens a dish's details when one is tapped.
 * Companion.newInstance stores the DailyMenu in the arguments bundle, onCreate reads it back,
 * onCreateView inflates the binding, and onViewCreated builds a FoodMenuAdapter with this fragment
 * as its click consumer and fills it with the mapped dishes. The mapper and analytics fields must
 * be set before onViewCreated and accept read them. getMenuId exposes the menu's day id to
 * FoodMenuPagerAdapter.
 */
package app.food.menu;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.food.details.DishDetailsActivity;

import app.base.BasePresenter;
import app.databinding.FragmentFoodListBinding;
import app.fragment.BaseFragment;
import listeners.ValueConsumer;
import app.mapper.MenuMapper;
import meals.MealAnalytics;
import app.menu.Dish;
import app.menu.DailyMenu;

import java.util.LinkedHashMap;
import java.util.Map;

public class FoodMenuFragment extends BaseFragment implements ValueConsumer<Dish> {

	/**
	 * The single key written by newInstance and read by onCreate; both sides must use it.
	 */
	private static final String ARG_FOOD_MENU = "food_menu";

	private FragmentFoodListBinding binding;

	public MenuMapper foodMapper;

	private DailyMenu dailyMenu;

	public MealAnalytics foodAnalytics;

	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	public static final Companion companion = new Companion();

	public MenuMapper getFoodMapper() {
		return foodMapper;
	}

	public MealAnalytics getFoodAnalytics() {
		return foodAnalytics;
	}

	@Override
	protected void initViews() {
		App.companion.getInstance().getViewModelComponent().inject(this);
	}

	@Override
	protected BasePresenter<?> createPresenter() {
		// This screen runs without a presenter.
		return null;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		binding = FragmentFoodListBinding.inflate(inflater);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		// Drops the binding and cached views when onDestroyView runs.
		binding = null;
		super.onDestroyView();
		clearViews();
	}

	@Override
	public void clearViews() {
		viewCache.clear();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// API 33 (TIRAMISU) and later use the typed getParcelable overload; older versions use the
		// untyped one.
		final DailyMenu menu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
				? requireArguments().getParcelable(ARG_FOOD_MENU, DailyMenu.class)
				: requireArguments().getParcelable(ARG_FOOD_MENU);
		// A fragment built without newInstance, or with a null menu, fails here instead of later
		// in onViewCreated or getMenuId.
		if (menu == null) {
			throw new IllegalArgumentException("Required value was null.");
		}
		dailyMenu = menu;
	}

	@Override
	public void onViewCreated(final View v, final Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		final FoodMenuAdapter adapter = new FoodMenuAdapter(this);
		// The binding is null after onDestroyView, so the list is only configured while a view
		// exists.
		if (binding != null && binding.recyclerView != null) {
			binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		}
		if (binding != null && binding.recyclerView != null) {
			binding.recyclerView.setAdapter(adapter);
		}
		// dailyMenu was set in onCreate, which runs before this.
		adapter.setItems(getFoodMapper().toDishItems(dailyMenu.getDishes()));
	}

	@Override
	public void accept(final Dish t) {
		timber.log.Timber.d("onClick %s", t);
		// The tap is logged under the dish's meal time and name before the details screen starts.
		getFoodAnalytics().logMealUpdated(t.getMealTime(), t.getName());
		final DishDetailsActivity.Companion detailsCompanion = DishDetailsActivity.companion;
		final FragmentActivity activity = requireActivity();
		startActivity(detailsCompanion.createIntent(activity, t));
	}

	// Lets the pager adapter match this page to its menu.
	public long getMenuId() {
		return dailyMenu.getDayModel().getId();
	}

	public static final class Companion {

		private Companion() {
		}

		public FoodMenuFragment newInstance(final DailyMenu menu) {
			final FoodMenuFragment fragment = new FoodMenuFragment();
			final Bundle args = new Bundle();
			args.putParcelable(ARG_FOOD_MENU, menu);
			// The menu travels in the arguments bundle and is read back in onCreate.
			fragment.setArguments(args);
			return fragment;
		}
	}
}
