/*
 * Shows the workouts of one program as a horizontally paged list, with the program's image and
 * title in a header. onCreate reads the required program from the intent, wires the presenter,
 * configures the pager and leaves it hidden. Workouts are loaded when the shared-element enter
 * transition ends or is cancelled, or from onEnterAnimationComplete when no transition is marked
 * running. The presenter answers through the view callbacks: showWorkouts fills the adapter and
 * picks a starting page, highlightWorkout and setPaginationButtons move and label the pager, and
 * the error panels offer retry buttons that reload. Registered TickListener objects are notified
 * after a scroll to the completed position and after refreshWorkouts.
 */
package com.jalvivo.bettermen.presentation.view.workouts.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.transition.Transition;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.custom.FixTouchViewPager;

import ui.base.BaseActivity;
import databinding.ActivityWorkoutsBinding;
import app.feedback2.FeedbackOrigin;
import app.feedback2.FeedbackType;
import image.glide.GlideHelper;
import image.glide.GlideRequestManager;
import listeners.ExtendedTransitionListener;
import app.feedback.MakeAppBetterDialog;
import app.workout2.Program;
import app.workout2.Workout;
import app.base.BasePresenter;
import pager.WorkoutsPageTransformer;
import app.prefs.AppPreferences;
import app.notification.PushIntentExtensionsKt;
import app.rating.RateAppDialog;
import app.analytics.ThankYouDialog;
import app.ui.util.ColorHeightFormatter;
import app.ui.util.ViewExtensionsKt;
import workouts.TickListener;
import workouts.WorkoutsHelper;
import workouts.WorkoutsPagerAdapter;
import workouts.WorkoutsPresenter;
import workouts.WorkoutsView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WorkoutsActivity extends BaseActivity implements WorkoutsView, RateAppDialog.RateAppListener {

    /**
     * Read through getWorkoutsPresenter, which throws UninitializedPropertyAccessException while
     * this field is still null.
     */
    public WorkoutsPresenter presenter;
    /**
     * Handed to the pager adapter in onCreate; read through getWorkoutsHelper, which throws while
     * the field is null.
     */
    public WorkoutsHelper workoutsHelper;
    /**
     * Holds the flag that decides whether showSheetIfNeeded adds the rating sheet; read through
     * getPreference, which throws while the field is null.
     */
    public AppPreferences preference;
    /**
     * Set once in onCreate from the inflated layout; every access checks it and throws if it is
     * read before that.
     */
    private ActivityWorkoutsBinding binding;
    /**
     * The program passed under the "program" extra; onCreate throws IllegalArgumentException when
     * that extra is missing.
     */
    private Program program;
    private WorkoutsPagerAdapter adapter;
    /**
     * Stays true until a showWorkouts call without a workoutId extra scrolls to the completed
     * position; later loads keep whatever page is current.
     */
    private boolean firstLoad = true;
    /**
     * Written by the shared-element transition listener; while it is true,
     * onEnterAnimationComplete skips loading, because onTransitionEnd or onTransitionCancel loads
     * instead.
     */
    private boolean transitionRunning;
    /**
     * Observers ticked after scrollToCompleted and refreshWorkouts; the list keeps duplicates, and
     * removeListener drops only the first matching entry.
     */
    private final ArrayList<TickListener> listeners = new ArrayList<>();
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Shared instance used to build launch intents for this screen.
     */
    public static final Launcher LAUNCHER = new Launcher((DefaultConstructorMarker)null);

    // Counts the workouts that are already finished.
    private final int countSelected(List<Workout> workouts) {
        // Iterates the index range 0 until size; the isEmpty check skips iteration for an empty
        // list, which yields 0. Worked: finished flags true, true, false, false give 2.
        Iterable<Integer> indices = CollectionsKt.getIndices(workouts);
        int count = 0;
        if (!(indices instanceof Collection) || !((Collection<?>) indices).isEmpty()) {
            Iterator<Integer> iterator = indices.iterator();
            while (iterator.hasNext()) {
                // The negative test catches int overflow of the counter and throws instead of
                // returning a wrong count.
                if (workouts.get(((IntIterator) iterator).nextInt()).isFinished() && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        return count;
    }

    @SuppressLint({"NewApi"})
    private final void addTransitionListener() {
        // Marks the transition as running when it starts, and on end or cancel clears the mark and
        // starts the workout load.
        this.getWindow().getSharedElementEnterTransition().addListener((Transition.TransitionListener)(new ExtendedTransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                Intrinsics.checkNotNullParameter(transition, "transition");
                timber.log.Timber.d("onTransitionStart");
                WorkoutsActivity.setTransitionRunning(WorkoutsActivity.this, true);
            }

            @Override
            public void onTransitionCancel(Transition transition) {
                Intrinsics.checkNotNullParameter(transition, "transition");
                WorkoutsActivity.setTransitionRunning(WorkoutsActivity.this, false);
                // A cancelled transition never reaches onTransitionEnd, so the load has to start
                // here as well.
                WorkoutsActivity.this.getWorkoutsPresenter().loadWorkouts();
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                Intrinsics.checkNotNullParameter(transition, "transition");
                timber.log.Timber.d("onTransitionEnd");
                WorkoutsActivity.setTransitionRunning(WorkoutsActivity.this, false);
                WorkoutsActivity.this.getWorkoutsPresenter().loadWorkouts();
                ActivityWorkoutsBinding t = WorkoutsActivity.getBinding(WorkoutsActivity.this);
                if (t == null) {
                    // throwUninitializedPropertyAccessException always throws, so the assignment
                    // after it never runs; the same guard precedes each use of binding, adapter
                    // and program below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    t = null;
                }

                // Asks the header image to be measured and laid out again once the shared element
                // has settled.
                t.programImage.requestLayout();
            }

            @Override
            public void onTransitionPause(Transition transition) {
                // Pause and resume need no handling here and use the listener's default behaviour.
                ExtendedTransitionListener.Defaults.onTransitionPause(this, transition);
            }

            @Override
            public void onTransitionResume(Transition transition) {
                ExtendedTransitionListener.Defaults.onTransitionResume(this, transition);
            }
        }));
    }

    private final void loadHeaderImage() {
        // The enter transition waits until Glide reports either a loaded image or a failure. Both
        // callbacks restart it, so a failed load does not leave the screen waiting.
        ActivityCompat.postponeEnterTransition(this);
        GlideRequestManager requests = GlideHelper.with((Context)this);
        Program currentProgram = this.program;
        ActivityWorkoutsBinding t = null;
        if (currentProgram == null) {
            Intrinsics.throwUninitializedPropertyAccessException("program");
            currentProgram = null;
        }

        // The program image is center-cropped into the header, and the listener below observes the
        // outcome.
        RequestBuilder requestBuilder = requests.load(currentProgram.getImage()).apply((new RequestOptions()).centerCrop()).listener((RequestListener<Drawable>)(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Intrinsics.checkNotNullParameter(target, "target");
                ActivityCompat.startPostponedEnterTransition(WorkoutsActivity.this);
                // Returning false leaves Glide's normal handling in place, so the target still
                // receives the error or the drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Intrinsics.checkNotNullParameter(resource, "resource");
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                ActivityCompat.startPostponedEnterTransition(WorkoutsActivity.this);
                return false;
            }
        }));
        ActivityWorkoutsBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            t = current;
        }

        // The request starts only here, after the listener is attached and the binding has been
        // checked.
        requestBuilder.into(t.programImage);
    }

    private final void scrollToCompleted(final List<Workout> workouts) {
        int workoutSize = workouts.size();

        // The condition is true on the first pass and the loop breaks there, so a non-empty list
        // posts exactly one scroll and an empty list posts none.
        for(int i = 0; i < workoutSize; ++i) {
            if (i < workouts.size() + 1) {
                ActivityWorkoutsBinding t = this.binding;
                if (t == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    t = null;
                }

                // Posting runs the scroll on a later pass of the main thread rather than inside
                // the current showWorkouts call.
                t.viewPager.post((Runnable)(new Runnable() {
                    public final void run() {
                        WorkoutsActivity.scrollToCompletedPage(WorkoutsActivity.this, workouts);
                    }
                }));
                break;
            }
        }

        // Listeners are ticked at once, before the posted scroll has run.
        for (TickListener listener : this.listeners) {
            listener.onTick();
        }
    }

    private final void showSheetIfNeeded() {
        // The rating sheet is added only until the user answers it; onYesChosen and onNoChosen set
        // the flag that stops it.
        if (!this.getPreference().isFeedbackShown()) {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
            // Tagged with the dialog's simple class name and added without a container view.
            transaction.add(RateAppDialog.Companion.newInstance(FeedbackOrigin.WORKOUT), RateAppDialog.class.getSimpleName());
            transaction.commit();
        }
    }

    @Override
    public void setPaginationButtons(boolean isAnimated, boolean isLeft, int totalCount) {
        ActivityWorkoutsBinding t;
        int currentItem;
        // When isLeft is true the current index is shown unchanged; otherwise one is added.
        // Worked: current item 2 with a total of 5 passes 2 and 5 when isLeft is true, and 3 and 5
        // when it is false.
        if (isLeft) {
            t = this.binding;
            if (t == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                t = null;
            }

            currentItem = t.viewPager.getCurrentItem();
        } else {
            t = this.binding;
            if (t == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                t = null;
            }

            currentItem = t.viewPager.getCurrentItem() + 1;
        }

        // The title change is animated inside contentLayout only when requested.
        if (isAnimated) {
            t = this.binding;
            if (t == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                t = null;
            }

            TransitionManager.beginDelayedTransition(t.contentLayout);
        }

        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        // 0 and 8 are View.VISIBLE and View.GONE, so the title shows only in the animated case;
        // its text is updated either way.
        t.toolbarTitle.setVisibility(isAnimated ? 0 : 8);
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        t.toolbarTitle.setText(this.getString(R.string.indicator_of, Integer.valueOf(currentItem), Integer.valueOf(totalCount)));
    }

    @Override
    public void showProgramDetails() {
        // -1 is Activity.RESULT_OK; finishAfterTransition plays the shared-element return before
        // the screen closes.
        this.setResult(-1);
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void showWorkouts(List<Workout> workouts) {

        ActivityWorkoutsBinding t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        // Both error panels are hidden before the pager fades in inside contentLayout, so only the
        // list is visible.
        LinearLayout errorView = t.unknownError.unknownError;
        Intrinsics.checkNotNullExpressionValue(errorView, "binding.unknownError.unknownError");
        ViewExtensionsKt.setGone((View)errorView);
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        errorView = t.noConnection.noConnection;
        Intrinsics.checkNotNullExpressionValue(errorView, "binding.noConnection.noConnection");
        ViewExtensionsKt.setGone((View)errorView);
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        TransitionManager.beginDelayedTransition(t.contentLayout);
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        FixTouchViewPager pager = t.viewPager;
        Intrinsics.checkNotNullExpressionValue(pager, "binding.viewPager");
        ViewExtensionsKt.setVisible((View)pager);
        WorkoutsPagerAdapter pagerAdapter = this.adapter;
        if (pagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            pagerAdapter = null;
        }

        // The adapter must hold the new list before getPositionOf can resolve the requested
        // workout.
        pagerAdapter.setWorkouts(workouts);
        // The workoutId extra defaults to -1 when absent. A known id moves the pager to that
        // workout with animation, and an adapter position of -1 leaves the page unchanged.
        long workoutId = this.getIntent().getLongExtra("workoutId", -1L);
        if (workoutId != -1L) {
            pagerAdapter = this.adapter;
            if (pagerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                pagerAdapter = null;
            }

            int workoutPosition = pagerAdapter.getPositionOf(workoutId);
            if (workoutPosition != -1) {
                t = this.binding;
                if (t == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    t = null;
                }

                t.viewPager.setCurrentItem(workoutPosition, true);
            }

            // Removing the extra stops later reloads from jumping again. firstLoad stays true in
            // this branch, so the next load without the extra takes the scrollToCompleted path.
            this.getIntent().removeExtra("workoutId");
        } else if (this.firstLoad) {
            // The first load without a requested workout scrolls to the index equal to the count
            // of finished workouts.
            this.scrollToCompleted(workouts);
            this.firstLoad = false;
        }

        WorkoutsPresenter workoutsPresenter = this.getWorkoutsPresenter();
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        // Reports the page selected at this moment. A posted scroll that moves the pager later
        // reports again through onPageSelected.
        workoutsPresenter.updateWorkoutsNavigation(t.viewPager.getCurrentItem());
    }

    public final WorkoutsPresenter getWorkoutsPresenter() {
        WorkoutsPresenter current = this.presenter;
        // Throws UninitializedPropertyAccessException when the field has not been set; otherwise
        // it returns the injected instance.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return current;
    }


    public final WorkoutsHelper getWorkoutsHelper() {
        WorkoutsHelper current = this.workoutsHelper;
        // Same guard as getWorkoutsPresenter, applied to the helper field.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workoutsHelper");
        }

        return current;
    }

    @Override
    public void showProgress() {
        showUnknownError();
    }

    /**
     * ProgressView's unknown-error state (see ErrorPresenter).
     */
    public void showUnknownError() {
        // Hides the pager and the no-connection panel before showing the unknown-error panel, so
        // exactly one of the three is visible.
        ActivityWorkoutsBinding t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        FixTouchViewPager pager = t.viewPager;
        Intrinsics.checkNotNullExpressionValue(pager, "binding.viewPager");
        ViewExtensionsKt.setGone((View)pager);
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        LinearLayout errorView = t.noConnection.noConnection;
        Intrinsics.checkNotNullExpressionValue(errorView, "binding.noConnection.noConnection");
        ViewExtensionsKt.setGone((View)errorView);
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        errorView = t.unknownError.unknownError;
        Intrinsics.checkNotNullExpressionValue(errorView, "binding.unknownError.unknownError");
        ViewExtensionsKt.setVisible((View)errorView);
    }

    @Override
    public void hideProgress() {
        showNoConnection();
    }

    /**
     * ProgressView's lost-connection state (see ErrorPresenter).
     */
    public void showNoConnection() {
        // Mirror of showUnknownError: the pager and the unknown-error panel are hidden and only
        // the no-connection panel is shown.
        ActivityWorkoutsBinding t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        FixTouchViewPager pager = t.viewPager;
        Intrinsics.checkNotNullExpressionValue(pager, "binding.viewPager");
        ViewExtensionsKt.setGone((View)pager);
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        LinearLayout errorView = t.unknownError.unknownError;
        Intrinsics.checkNotNullExpressionValue(errorView, "binding.unknownError.unknownError");
        ViewExtensionsKt.setGone((View)errorView);
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        errorView = t.noConnection.noConnection;
        Intrinsics.checkNotNullExpressionValue(errorView, "binding.noConnection.noConnection");
        ViewExtensionsKt.setVisible((View)errorView);
    }

    @Override
    public void showStartDialog() {
        // Shown through the support fragment manager, tagged with the dialog's simple class name.
        ThankYouDialog.Companion.newInstance(FeedbackOrigin.WORKOUT).show(this.getSupportFragmentManager(), ThankYouDialog.class.getSimpleName());
    }

    @Override
    public void highlightWorkout(final int position, final boolean lastWorkout) {
        ActivityWorkoutsBinding t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        // The scroll is posted to run on a later main-thread pass; scrollToPage also adds the
        // rating sheet when lastWorkout is true.
        t.viewPager.post((Runnable)(new Runnable() {
            public final void run() {
                WorkoutsActivity.scrollToPage(WorkoutsActivity.this, position, lastWorkout);
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and its binding must exist before any of the binding accesses that follow.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_workouts);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.layout.activity_workouts)");
        this.binding = (ActivityWorkoutsBinding)contentBinding;
        // Must run before the getters below, which throw while the presenter, helper and
        // preference fields are still null.
        App.Companion.getInstance().getViewModelComponent().inject(this);
        // The program extra is required, and a missing value ends creation with an exception.
        Parcelable programExtra = this.getIntent().getParcelableExtra("program");
        if (programExtra == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.program = (Program)programExtra;
        WorkoutsPresenter workoutsPresenter = this.getWorkoutsPresenter();
        Program currentProgram = this.program;
        if (currentProgram == null) {
            Intrinsics.throwUninitializedPropertyAccessException("program");
            currentProgram = null;
        }

        // The program id is set on the presenter before the view is attached and the program is
        // reported as selected.
        workoutsPresenter.setProgramId(currentProgram.getId());
        this.getWorkoutsPresenter().attachView(this);
        workoutsPresenter = this.getWorkoutsPresenter();
        currentProgram = this.program;
        if (currentProgram == null) {
            Intrinsics.throwUninitializedPropertyAccessException("program");
            currentProgram = null;
        }

        workoutsPresenter.onProgramSelected(currentProgram.getTitle());
        this.loadHeaderImage();
        ActivityWorkoutsBinding t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        TextView subtitleView = t.toolbarSubtitle;
        currentProgram = this.program;
        if (currentProgram == null) {
            Intrinsics.throwUninitializedPropertyAccessException("program");
            currentProgram = null;
        }

        subtitleView.setText((CharSequence)currentProgram.getTitle());
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        // Back navigation only reports the program title to the presenter through onBackClicked.
        t.toolbar.setNavigationOnClickListener(
                (it) -> WorkoutsActivity.onBackClicked(this, it));
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        // Both retry buttons restart the same workout load through the presenter.
        t.noConnection.retryButton.setOnClickListener(
                (it) -> WorkoutsActivity.onNoConnectionClick(this, it));
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        t.unknownError.retryButton.setOnClickListener(
                (it) -> WorkoutsActivity.onUnknownErrorClick(this, it));
        int pagerSidePadding = this.getResources().getDimensionPixelSize(R.dimen.workouts_pager_padding_side);
        int pagerPageMargin = this.getResources().getDimensionPixelSize(R.dimen.workouts_pager_page_margin);
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        // A negative margin, combined with side padding and unclipped children, makes neighbouring
        // pages appear inside the padding and overlap by the margin size.
        t.viewPager.setPageMargin(-pagerPageMargin);
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        t.viewPager.setClipChildren(false);
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        t.viewPager.setClipToPadding(false);
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        t.viewPager.setPadding(pagerSidePadding, 0, pagerSidePadding, 0);
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        // Passing true draws pages from last to first, so where pages overlap, a lower-index page
        // is drawn over the page after it.
        t.viewPager.setPageTransformer(true, new WorkoutsPageTransformer());
        ColorHeightFormatter formatter = ColorHeightFormatter.instance;
        currentProgram = this.program;
        if (currentProgram == null) {
            Intrinsics.throwUninitializedPropertyAccessException("program");
            currentProgram = null;
        }

        // The program's hex colour is parsed once and handed to the adapter together with the
        // title, id and helper.
        int color = formatter.parseHexColor(currentProgram.getColor());
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        currentProgram = this.program;
        if (currentProgram == null) {
            Intrinsics.throwUninitializedPropertyAccessException("program");
            currentProgram = null;
        }

        String programTitle = currentProgram.getTitle();
        currentProgram = this.program;
        if (currentProgram == null) {
            Intrinsics.throwUninitializedPropertyAccessException("program");
            currentProgram = null;
        }

        long programId = currentProgram.getId();
        this.adapter = new WorkoutsPagerAdapter(fragmentManager, programTitle, programId, color, this.getWorkoutsHelper());
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        ViewPager pager = t.viewPager;
        WorkoutsPagerAdapter pagerAdapter = this.adapter;
        if (pagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            pagerAdapter = null;
        }

        pager.setAdapter(pagerAdapter);
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        // Every page change reports its new position. The explicit call with 0 below covers the
        // first page, because ViewPager fires no selection event for the initial item.
        t.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                WorkoutsActivity.this.getWorkoutsPresenter().updateWorkoutsNavigation(position);
            }
        });
        this.getWorkoutsPresenter().updateWorkoutsNavigation(0);
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // Launches that carry push extras are reported before the intent is used further.
        if (PushIntentExtensionsKt.hasPushExtras(intent)) {
            this.trackLaunch();
        }

        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        FixTouchViewPager workoutsPager = t.viewPager;
        Intrinsics.checkNotNullExpressionValue(workoutsPager, "binding.viewPager");
        // The pager stays hidden until showWorkouts makes it visible. The transition listener is
        // attached only after all setup is done.
        ViewExtensionsKt.setGone((View)workoutsPager);
        this.addTransitionListener();
    }

    private static final void onBackClicked(WorkoutsActivity activity, View it) {
        WorkoutsPresenter workoutsPresenter = activity.getWorkoutsPresenter();
        Program currentProgram = activity.program;
        if (currentProgram == null) {
            Intrinsics.throwUninitializedPropertyAccessException("program");
            currentProgram = null;
        }

        workoutsPresenter.onProgramOpened(currentProgram.getTitle());
    }

    private static final void onNoConnectionClick(WorkoutsActivity activity, View it) {
        activity.getWorkoutsPresenter().loadWorkouts();
    }

    private static final void onUnknownErrorClick(WorkoutsActivity activity, View it) {
        activity.getWorkoutsPresenter().loadWorkouts();
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        // While a shared-element transition is running, this call does not load; the transition
        // listener loads when the transition ends or is cancelled.
        if (!this.transitionRunning) {
            this.getWorkoutsPresenter().loadWorkouts();
        }
        timber.log.Timber.d("onEnterAnimationComplete()");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is only logged; no branch depends on the request or result code.
        timber.log.Timber.d("onActivityResult %s %s %s", requestCode, resultCode, data);
    }

    private final void trackLaunch() {
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // Sends the push id, title, message and received time, plus the current time as the moment
        // the push was opened.
        this.getWorkoutsPresenter().trackPushEvent(PushIntentExtensionsKt.getPushId(intent), PushIntentExtensionsKt.getTitle(intent), PushIntentExtensionsKt.getMessage(intent), PushIntentExtensionsKt.getPushReceivedTime(intent), System.currentTimeMillis());
        WorkoutsPresenter workoutsPresenter = this.getWorkoutsPresenter();
        String pushId = PushIntentExtensionsKt.getPushId(intent);
        // A missing push id is sent as 0; otherwise the id string is parsed as an int.
        workoutsPresenter.sendPushStatistics(pushId != null ? Integer.parseInt(pushId) : 0, "1.4.22");
        intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // Runs after both reports, which read the push extras from the same intent.
        PushIntentExtensionsKt.removeExtras(intent);
    }

    public final AppPreferences getPreference() {
        AppPreferences current = this.preference;
        // Same guard as getWorkoutsPresenter, applied to the preference field.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preference");
        }

        return current;
    }

    public final void goToNextPage() {
        ActivityWorkoutsBinding t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        // ViewPager clamps setCurrentItem to the adapter range, so on the last page this call
        // leaves the pager where it is.
        int nextPage = t.viewPager.getCurrentItem() + 1;
        t = this.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        t.viewPager.setCurrentItem(nextPage);
    }

    @Override
    public void onYesChosen() {
        // Both answers set the flag so showSheetIfNeeded stops adding the sheet; a yes opens the
        // workout history, a no opens the main menu.
        this.getPreference().setFeedbackShown(true);
        this.getWorkoutsPresenter().openWorkoutsHistory();
    }

    @Override
    public void onNoChosen() {
        this.getPreference().setFeedbackShown(true);
        this.getWorkoutsPresenter().openMainMenu();
    }

    @Override
    public void showMakeAppBetterDialog() {
        MakeAppBetterDialog.Companion.newInstance(FeedbackType.WORKOUT_FEEDBACK).show(this.getSupportFragmentManager(), "MakeAppBetterTag");
    }

    public final void refreshWorkouts(long workoutId) {
        WorkoutsPagerAdapter pagerAdapter = this.adapter;
        if (pagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            pagerAdapter = null;
        }

        // Takes the list the adapter currently holds and hands it with the id to the presenter,
        // which drives any scroll back through the view; the listeners are ticked afterwards.
        List<Workout> workouts = pagerAdapter.getWorkouts();
        this.getWorkoutsPresenter().scrollToWorkout(workouts, workoutId);
        Iterator<TickListener> iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            TickListener listener = iterator.next();
            listener.onTick();
        }

    }

    public final void addListener(TickListener listener) {
        // A null listener throws before it can be stored and ticked.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.add(listener);
    }

    public final void removeListener(TickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // ArrayList.remove(Object) removes only the first equal entry, so a listener added twice
        // stays registered once.
        this.listeners.remove(listener);
    }


    @Override
    public BasePresenter<?> getPresenter() {
        // Exposes the workouts presenter to BaseActivity through its generic presenter hook.
        return getWorkoutsPresenter();
    }

    /**
     * Static accessors that the anonymous transition listener uses to reach the activity's private
     * state.
     */
    public static final void setTransitionRunning(WorkoutsActivity activity, boolean running) {

        activity.transitionRunning = running;

    }

    public static final ActivityWorkoutsBinding getBinding(final WorkoutsActivity activity) {
        return activity.binding;
    }



    private static final void scrollToPage(WorkoutsActivity activity, int position, boolean lastWorkout) {

        // Fails fast when the posted runnable runs without an activity reference.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityWorkoutsBinding t = activity.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        t.viewPager.setCurrentItem(position, true);
        if (lastWorkout) {
            // The rating sheet is considered only when the highlighted workout is the last one.
            activity.showSheetIfNeeded();
        }

    }

    private static final void scrollToCompletedPage(WorkoutsActivity activity, final List<Workout> workouts) {
        ActivityWorkoutsBinding t = activity.binding;
        if (t == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            t = null;
        }

        // Uses the finished count as the target index. Worked: four workouts with the first two
        // finished give index 2, the third page.
        t.viewPager.setCurrentItem(activity.countSelected(workouts), true);
    }


    public static final class Launcher {
        /**
         * Instances come only through the marker constructor used by LAUNCHER.
         */
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Packs the program as a Parcelable under "program" and the id under "workoutId", the keys
         * that onCreate and showWorkouts read.
         */
        public final Intent createIntent(Context context, Program program, long workoutId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(program, "program");
            Intent intent = new Intent(context, WorkoutsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("program", (Parcelable)program);
            bundle.putLong("workoutId", workoutId);
            intent.putExtras(bundle);
            return intent;
        }

        // Defaults the workout id to -1 when its bit is set in the mask.
        public static Intent createIntent$default(Launcher launcher, Context context, Program program, long workoutId, int mask, Object marker) {
            // -1 is the value showWorkouts treats as no requested workout, which leads to the
            // firstLoad scroll.
            if ((mask & 4) != 0) {
                workoutId = -1L;
            }

            return launcher.createIntent(context, program, workoutId);
        }
    }
}
