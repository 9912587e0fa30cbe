/*
 * Shows a week of daily menus as a pager of day pages with a tab strip and a week picker, and
 * passes user actions to a FoodPresenter. onCreate builds the pager adapter, and onCreateView
 * inflates the binding and wires the page listener, tabs, week picker and retry text.
 * onViewCreated attaches this view to the presenter, asks for user properties and starts a load
 * for the dates the week picker shows. The presenter then calls back through the FoodView methods
 * to fill the adapter, rebuild tab labels, select a day and colour the tabs. The binding is null
 * after onDestroyView, so most view methods check it before use.
 */
package food;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.base.BasePresenter;

import app.databinding.FoodTabBinding;
import app.databinding.FragmentFoodBinding;
import app.databinding.LoadingBindingBase;
import app.databinding.PersonalizedPlanBinding;
import app.databinding.UnknownErrorLayoutBinding;

import app.food.menu.FoodMenuPagerAdapter;

import app.fragment.BaseFragment;

import app.menu.DailyMenu;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.food.week.WeekView;
import com.jalvivo.bettermen.presentation.view.settings.personal.PersonalDataActivity;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import listeners.BaseListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Фрагмент Daily menu
 */
public final class DailyMenuFragment extends BaseFragment implements FoodView {

    /**
     * Emptied by clearViews, which onDestroyView calls after the binding is released.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Assigned from outside through PresenterInjector. getPresenter throws while this is still
     * null.
     */
    public FoodPresenter presenter;

    /**
     * Non-null only between onCreateView and onDestroyView. Presenter callbacks can arrive outside
     * that window, which is why most methods null-check it.
     */
    private FragmentFoodBinding binding;

    /**
     * Created once in onCreate with the fragment manager, so each new pager made by a later
     * onCreateView gets the same adapter.
     */
    private FoodMenuPagerAdapter adapter;
    /**
     * Kept in a field so onDestroyView can remove the same instance that was added.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = FragmentFoodBinding.inflate(inflater);
        // Fires when the user swipes or taps a tab, and also when selectDay changes the page from
        // code, so the presenter's selected index follows both.
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                FoodPresenter presenter = DailyMenuFragment.this.getPresenter();
                presenter.selectDay(position);
            }
        };
        FragmentFoodBinding binding = this.binding;
        if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            if (viewPager != null) {
                viewPager.addOnPageChangeListener(pageChangeListener);
            }
        }
        FragmentFoodBinding binding2 = this.binding;
        if (binding2 != null) {
            TabLayout tabLayout = binding2.tabLayout;
            if (tabLayout != null) {
                // Linking the tabs to the pager makes the tab count follow the adapter's pages,
                // and setupTabs and showDailyMenus loop over that count.
                tabLayout.setupWithViewPager(binding2.viewPager, true);
            }
        }

        FragmentFoodBinding binding3 = this.binding;
        ViewPager vp = null;
        if (binding3 != null) {
            vp = binding3.viewPager;
        }
        if (vp != null) {
            vp.setAdapter(this.adapter);
        }
        FragmentFoodBinding binding4 = this.binding;
        if (binding4 != null) {
            WeekView weekView = binding4.weekView;
            if (weekView != null) {
                // Only date changes reach the presenter. Previous and next week use the
                // interface's default implementations.
                weekView.setListener(new BaseListener() {
                    @Override
                    public void onDatesChanged(List<Long> dates) {
                        Intrinsics.checkNotNullParameter(dates, "dates");
                        DailyMenuFragment.this.getPresenter().onDatesChanged(dates);
                    }

                    @Override
                    public void onPreviousWeek() {
                        BaseListener.DefaultImpls.onPreviousWeek(this);
                    }

                    @Override
                    public void onNextWeek() {
                        BaseListener.DefaultImpls.onNextWeek(this);
                    }
                });
            }
        }

        FragmentFoodBinding binding5 = this.binding;
        if (binding5 != null) {
            UnknownErrorLayoutBinding unknownErrorLayoutBinding = binding5.layoutUnknownError;
            if (unknownErrorLayoutBinding != null) {
                View tryAgainView = unknownErrorLayoutBinding.tryAgainText;
                if (tryAgainView != null) {
                    // Retry asks the presenter to reload from the first of its stored dates.
                    tryAgainView.setOnClickListener(v -> onRefreshClicked(this, v));
                }
            }
        }
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        FragmentFoodBinding binding = this.binding;
        if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            if (viewPager != null) {
                // Removed while the pager is still reachable, because after the next step it can
                // only be reached through a binding that is gone.
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
        }
        this.binding = null;
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The view must be attached first, or the results of the two loads below would find no
        // view to update.
        getPresenter().attachView(this);
        this.getPresenter().loadUserProperties();
        FoodPresenter foodPresenter = getPresenter();
        // The first load uses the dates the week picker shows right now. Later loads come through
        // its listener.
        List<Long> weekDates = this.binding.weekView.getWeekDates();
        foodPresenter.onDatesChanged(weekDates);
    }

    @Override
    public void clearViews() {
        viewCache.clear();
    }

    @Override
    public void showProgress() {
        View rootView;
        FragmentFoodBinding binding = this.binding;
        UnknownErrorLayoutBinding unknownErrorLayoutBinding = binding != null ? binding.layoutUnknownError : null;
        if (unknownErrorLayoutBinding != null) {
            rootView = unknownErrorLayoutBinding.rootLayout;
        } else {
            rootView = null;
        }
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks each tab activated when its day is today, then colours the selection indicator for the
     * page on screen. Each tab index needs a menu at the same position in dailyMenuVms.
     */
    @Override
    public void showDailyMenus(List<DailyMenu> dailyMenuVms) {
        Intrinsics.checkNotNullParameter(dailyMenuVms, "dailyMenuVms");
        // Read before the loop so the colour chosen at the end matches the page currently shown.
        int selectedIndex = binding.viewPager.getCurrentItem();
        int i= 0;
        int j= binding.tabLayout.getTabCount();
        // A tab without a custom view ends the whole method, so the indicator colour is also left
        // as it was.
        while (i<j){
            DailyMenu dailyMenuVm = dailyMenuVms.get(i);
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            Intrinsics.checkNotNull(tabAt);
            View tabView = tabAt.getCustomView();
            if (tabView == null) {
                return;
            } else {
                tabView.setActivated(dailyMenuVm.getDayModel().isToday());
            }
            i++;
        }
        // An out-of-range page leaves the colour unchanged. For example, with an empty list, size
        // - 1 is -1, so even index 0 returns here.
        if (selectedIndex > dailyMenuVms.size() - 1 || selectedIndex < 0) {
            return;
        }
        boolean isToday = dailyMenuVms.get(selectedIndex).getDayModel().isToday();
        TabLayout tabLayout = binding.tabLayout;
        // The indicator is blue only when the selected page is today.
        int itemColorId = isToday ? R.color.colorMainBlue : R.color.colorBlack;
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(), itemColorId));
    }

    @Override
    public void updateMenus(List<DailyMenu> dailyMenuVms) {
        Intrinsics.checkNotNullParameter(dailyMenuVms, "dailyMenuVms");
        FoodMenuPagerAdapter foodMenuPagerAdapter = this.adapter;
        if (foodMenuPagerAdapter != null) {
            foodMenuPagerAdapter.setMenus(dailyMenuVms);
        }
        // Tab labels are rebuilt after the adapter receives the list, and they are read from that
        // same list.
        setupTabs(dailyMenuVms);
    }

    /**
     * Gives each existing tab a new custom view labelled with that day's title. For example,
     * today's tab shows the food_day_today string, and the 14th shows "14". The tab count bounds
     * the loop, not the list size, so the list needs at least as many entries as there are tabs.
     */
    private final void setupTabs(List<DailyMenu> dailyMenuVms) {
        TabLayout tabLayout;
        TabLayout.Tab tab;
        int size = binding.tabLayout.getTabCount();
        int i = 0;
        while (i < size) {
            // A fresh view is inflated on every call and replaces the tab's earlier one.
            FoodTabBinding tabBinding = FoodTabBinding.inflate(this.getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(tabBinding, "inflate(layoutInflater)");
            tabBinding.label.setText(dailyMenuVms.get(i).getDayModel().getTitle());
            FragmentFoodBinding binding = this.binding;
            if (binding != null && (tabLayout = binding.tabLayout) != null) {
                tab = tabLayout.getTabAt(i);
            } else {
                tab = null;
            }
            if (tab != null) {
                tab.setCustomView(tabBinding.getRoot());
            }
            i++;
        }
    }

    public final FoodPresenter getPresenter() {
        FoodPresenter foodPresenter = this.presenter;
        if (foodPresenter != null) {
            return foodPresenter;
        }
        // Throws UninitializedPropertyAccessException, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    /**
     * Hands BaseFragment the injected presenter, so it throws the same way if called before
     * injection.
     */
    @Override
    protected BasePresenter<?> createPresenter() {
        return getPresenter();
    }

    /**
     * Injection through the app's view-model component is what fills the presenter field.
     */
    @Override
    protected void initViews() {
        App.Companion.getInstance().getViewModelComponent().inject(this);
    }

    /**
     * requireFragmentManager throws if the fragment is not attached to a manager.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = requireFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireFragmentManager()");
        this.adapter = new FoodMenuPagerAdapter(fragmentManager);
    }

    private static final void onRefreshClicked(
            DailyMenuFragment this$0,
            View v
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().loadSelectedDay();
    }

    /**
     * Shows or hides the loading overlay. GONE means the hidden overlay takes no layout space, and
     * the call does nothing once the view is destroyed.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        FragmentFoodBinding binding = this.binding;
        LoadingBindingBase loadingBindingBase = binding != null ? binding.layoutLoading : null;
        View progressView = loadingBindingBase != null ? loadingBindingBase.container : null;
        if (progressView != null) {
            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void hideProgress() {
        View rootView;
        FragmentFoodBinding binding = this.binding;
        UnknownErrorLayoutBinding unknownErrorLayoutBinding = binding != null ? binding.layoutUnknownError : null;
        if (unknownErrorLayoutBinding != null) {
            rootView = unknownErrorLayoutBinding.rootLayout;
        } else {
            rootView = null;
        }
        if (rootView != null) {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the error layout. The presenter calls this at the start of every load so an earlier
     * error does not stay over the new request.
     */
    @Override
    public void hideLoading() {
        View rootView;
        FragmentFoodBinding binding = this.binding;
        UnknownErrorLayoutBinding unknownErrorLayoutBinding = binding != null ? binding.layoutUnknownError : null;
        if (unknownErrorLayoutBinding != null) {
            rootView = unknownErrorLayoutBinding.rootLayout;
        } else {
            rootView = null;
        }
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }

    /**
     * Passing false skips the scroll animation. A real page change still fires onPageSelected,
     * which feeds the index back to the presenter.
     */
    @Override
    public void selectDay(int index) {
        FragmentFoodBinding binding = this.binding;
        if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            if (viewPager != null) {
                viewPager.setCurrentItem(index, false);
            }
        }
    }

    /**
     * Shows the individual food plan dialog.
     */
    @Override
    public void showPlanDialog() {
        PersonalizedPlanBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.dialog_individual_food_plan,
                null,
                false);

        Intrinsics.checkNotNullExpressionValue(
                dialogBinding,
                "inflate(\n            Lay\u2026l_food_plan, null, false)"
        );
        final Dialog dialog = new AlertDialog.Builder(requireContext())
                .setView(dialogBinding.getRoot()).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "Builder(requireContext()\u2026ot)\n            .create()");
        // Cancel only dismisses the dialog. The other button opens personal data and then
        // dismisses.
        dialogBinding.cancelButton.setOnClickListener(v -> dismissDialog(dialog, v));
        dialogBinding.personalDataButton.setOnClickListener(v -> openPersonalData(this, dialog, v));
        Window window = dialog.getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so the dialog window draws no background of its own
            // behind the layout.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
    }

    private static final void dismissDialog(
            Dialog dialog,
            View v
    ) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }

    private static final void openPersonalData(
            DailyMenuFragment this$0,
            Dialog dialog,
            View v
    ) {
        FragmentActivity activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // With no activity, for example when the fragment is detached, no screen is opened, but
        // the dialog is still dismissed.
        if ((activity = this$0.getActivity()) != null) {

            this$0.startActivity(PersonalDataActivity.Companion.newIntent(activity));
        }
        dialog.dismiss();
    }

    /**
     * Static entry point for new instances. create sets no arguments on the fragment.
     */
    public static final Factory factory = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        public final DailyMenuFragment create() {
            DailyMenuFragment instance = new DailyMenuFragment();
            return instance;
        }

        /**
         * Forwards to the private constructor so the static factory field can be built.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
