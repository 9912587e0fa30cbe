/*
 * Displays the program list in a FixTouchViewPager and switches between the pager, a loading
 * layout and two error layouts as ProgramListPresenter reports results. onViewCreated builds the
 * pager and adapter first, then binds the presenter, logs the screen view and starts the load, so
 * the adapter exists when results arrive. Views are looked up by id through findChildView and
 * cached until onDestroyView. When programs arrive, applyProgramPosition either jumps to the page
 * named by the activity's "programId" extra, consuming that extra, or settles on the first page.
 * Both retry buttons restart loadPrograms.
 */
package app.programs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.BasePresenter;

import app.fragment.BaseFragment;

import app.resources.ViewIds;

import app.ui.util.ViewExtensionsKt;

import app.workout2.Program;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.custom.FixTouchViewPager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import pager.PageTransformer;
import pager.ProgramPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows programs in a pager. Looked-up views are cached in viewCache, which onDestroyView empties through
 * clearViews.
 */
public final class ProgramListFragment extends BaseFragment implements ProgramListView {

	/**
	 * Maps view ids to views found under the fragment's root; filled lazily by findChildView.
	 */
	public Map<Integer, View> viewCache;
	/**
	 * Public so ProgramListFragmentInjector can assign it; read through getPresenter, which throws
	 * while it is unset.
	 */
	public ProgramListPresenter presenter;

	/**
	 * Assigned in setupViewPager; getAdapter throws if it is read before that.
	 */
	public ProgramPagerAdapter adapter;
	private final Runnable scrollToFirstRunnable;

	public ProgramListFragment() {
		super();
		viewCache = new LinkedHashMap<>();

		ProgramListFragment fragment = this;
		// Kept as one instance so onDestroyView can remove exactly the runnable that applyProgramPosition
		// posted.
		scrollToFirstRunnable = () -> scrollToFirstPage(fragment);
	}


	/**
	 * Inflates without attaching, because the fragment system adds the returned view to the
	 * container itself.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View view = inflater.inflate(R.layout.fragment_program_list, container, false);
		Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…m_list, container, false)");
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// The adapter must exist before loadPrograms, since a result reaches showPrograms, which
		// calls getAdapter.
		setupViewPager();
		// Bound before loading so that the presenter's view callbacks find a view instead of
		// skipping on a null getView.
		getPresenter().bindView(this);
		getPresenter().trackScreen();
		getPresenter().loadPrograms();
	}

	/**
	 * Cancels a pending first-page jump while the pager is still reachable through the cache, then
	 * empties the cache after the base teardown so a recreated view is never served views from the
	 * old hierarchy.
	 */
	@Override
	public void onDestroyView() {
		((FixTouchViewPager)findChildView(ViewIds.viewPager)).removeCallbacks(scrollToFirstRunnable);
		super.onDestroyView();
		clearViews();
	}

	/**
	 * Returns the injected presenter, so injection must have run before the base class asks for
	 * it; otherwise getPresenter throws.
	 */
	@Override
	protected BasePresenter<?> createPresenter() {
		return getPresenter();
	}

	@Override
	protected void initViews() {
		// Injection fills presenter; getPresenter reads it through Intrinsics.throwUninitializedPropertyAccessException when it is still unset.
		App.Companion.getInstance().getViewModelComponent().inject(this);
	}

	private final void setupViewPager() {
		// Side padding with clipToPadding and clipChildren off lets neighbouring pages draw into
		// the padding area, and the negative page margin places pages that many pixels closer
		// together.
		int pagerPadding = getResources().getDimensionPixelSize(R.dimen.pager_padding_side);
		int margin = getResources().getDimensionPixelSize(R.dimen.view_pager_page_margin);
		((FixTouchViewPager)findChildView(ViewIds.viewPager)).setPageMargin(-margin);
		((FixTouchViewPager)findChildView(ViewIds.viewPager)).setClipChildren(false);
		((FixTouchViewPager)findChildView(ViewIds.viewPager)).setClipToPadding(false);
		((FixTouchViewPager)findChildView(ViewIds.viewPager)).setPadding(pagerPadding, 0, pagerPadding, 0);
		((FixTouchViewPager)findChildView(ViewIds.viewPager)).setPageTransformer(true, new PageTransformer());
		setAdapter(new ProgramPagerAdapter(getChildFragmentManager()));
		((FixTouchViewPager)findChildView(ViewIds.viewPager)).setAdapter(getAdapter());
		// Each retry button is looked up inside its own error layout, and both buttons trigger the
		// same reload.
		ProgramListFragment fragment = this;
		((AppCompatTextView)((View)findChildView(ViewIds.connectionErrorLayout)).findViewById(ViewIds.connectionRetryButton)).setOnClickListener(
			 view -> onConnectionRetryClick(fragment, view));

		((AppCompatTextView)((View)findChildView(ViewIds.unknownErrorLayout)).findViewById(ViewIds.unknownErrorRetryButton)).setOnClickListener(
			 view -> onUnknownRetryClick(fragment, view));
	}

	/**
	 * The clicked view is ignored; a retry is a fresh loadPrograms, which disposes any load still
	 * running.
	 */
	private static final void onConnectionRetryClick(ProgramListFragment fragment, View view) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		fragment.getPresenter().loadPrograms();
	}

	/**
	 * Same action as the connection retry; only the layout that hosts the button differs.
	 */
	private static final void onUnknownRetryClick(ProgramListFragment fragment, View view) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		fragment.getPresenter().loadPrograms();
	}

	/**
	 * Chooses the starting page on each showPrograms call. When the "programId" extra is present,
	 * every index whose program has that id is applied in turn, so the last match wins; for
	 * example, ids [10, 20, 30] with an extra of 20 give page 1. The extra is removed even when
	 * nothing matches, so later reloads do not jump again. Without the extra, the pager is set to
	 * page 1 at once, and scrollToFirstRunnable, posted with zero delay, later moves it to page 0;
	 * neither step animates.
	 */
	private final void applyProgramPosition(List<Program> list) {
		long savedId = requireActivity().getIntent().getLongExtra("programId", -1L);
		if (savedId != -1L) {
			for (Iterator iterator = kotlin.sequences.SequencesKt.filter(CollectionsKt.asSequence(CollectionsKt.getIndices(list)), 
                new kotlin.jvm.functions.Function1() {
				public final Boolean isMatchingProgram(int index) {
					return list.get(index).getId() == savedId;
				}

                @Override
                public Object invoke(Object value) {
                    return isMatchingProgram(((Number)value).intValue());
                }
			}).iterator(); iterator.hasNext();) {
				int matchingIndex = ((Number) iterator.next()).intValue();
				((FixTouchViewPager)findChildView(ViewIds.viewPager)).setCurrentItem(matchingIndex);
			}
			requireActivity().getIntent().removeExtra("programId");
		} else {
			((FixTouchViewPager)findChildView(ViewIds.viewPager)).setCurrentItem(1, false);
			((FixTouchViewPager)findChildView(ViewIds.viewPager)).postDelayed(scrollToFirstRunnable, 0L);
		}
	}

	/**
	 * Completes the two-step positioning begun in applyProgramPosition by jumping to page 0
	 * without animation.
	 */
	private static final void scrollToFirstPage(ProgramListFragment fragment) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		((FixTouchViewPager)fragment.findChildView(ViewIds.viewPager)).setCurrentItem(0, false);
	}

	/**
	 * Makes the pager visible again, since showLoading(true) hid it, then hands the list to the
	 * adapter and positions the pager on it.
	 */
	@Override
	public void showPrograms(List<Program> programs) {
		Intrinsics.checkNotNullParameter(programs, "programs");
		ViewExtensionsKt.setVisible((FixTouchViewPager)findChildView(ViewIds.viewPager));
		getAdapter().setPrograms(programs);
		applyProgramPosition(programs);
	}

	/**
	 * Turning loading on hides the pager and both error layouts. Turning it off hides only the
	 * loader, so the pager stays gone until showPrograms and the error layouts stay gone until
	 * showProgress or hideProgress.
	 */
	@Override
	public void showLoading(boolean enable) {
		if (enable) {
			ViewExtensionsKt.setGone((FixTouchViewPager)findChildView(ViewIds.viewPager));
			ViewExtensionsKt.setGone(findChildView(ViewIds.connectionErrorLayout));
			ViewExtensionsKt.setGone(findChildView(ViewIds.unknownErrorLayout));
			ViewExtensionsKt.setVisible(findChildView(ViewIds.layoutLoading));
		} else {
			ViewExtensionsKt.setGone(findChildView(ViewIds.layoutLoading));
		}
	}

	/**
	 * Hides the loader and pager and shows the unknown-error layout with its retry button; the
	 * presenter calls this when the loaded list is empty.
	 */
	@Override
	public void showProgress() {
		ViewExtensionsKt.setGone(findChildView(ViewIds.layoutLoading));
		ViewExtensionsKt.setGone((FixTouchViewPager)findChildView(ViewIds.viewPager));
		ViewExtensionsKt.setGone(findChildView(ViewIds.connectionErrorLayout));
		ViewExtensionsKt.setVisible(findChildView(ViewIds.unknownErrorLayout));
	}

	/**
	 * Performs the same hiding as showProgress but reveals the connection-error layout instead.
	 */
	@Override
	public void hideProgress() {
		ViewExtensionsKt.setGone(findChildView(ViewIds.layoutLoading));
		ViewExtensionsKt.setGone((FixTouchViewPager)findChildView(ViewIds.viewPager));
		ViewExtensionsKt.setGone(findChildView(ViewIds.unknownErrorLayout));
		ViewExtensionsKt.setVisible(findChildView(ViewIds.connectionErrorLayout));
	}

    /**
     * Only non-null lookups are cached. Misses and calls while getView() is null return null and are
     * retried on the next call. The cache must be cleared when the view is recreated, or stale
     * views would be returned.
     */
    public View findChildView( int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                View viewById = rootView.findViewById(id);
                if (viewById != null) {
                    viewCache.put(id, viewById);
                    view = viewById;
                } else {
                	view = null; 
                }
            } else {
                view = null;
            }
        }
		return view;
	}

	/**
	 * Called from onDestroyView; after this, lookups go back to the current root view.
	 */
	@Override
	public void clearViews() {
		viewCache.clear();
	}

	/**
	 * Holds the factory behind the static newInstance; the fragment is built without arguments.
	 */
	public static final class Companion {
		private Companion() {
		}

		public ProgramListFragment newInstance() {
			return new ProgramListFragment();
		}
	}

	public static final Companion companion = new Companion();

	public static ProgramListFragment newInstance() {
		return companion.newInstance();
	}

	/**
	 * Reading before injection goes through Intrinsics.throwUninitializedPropertyAccessException.
	 */
	public final ProgramListPresenter getPresenter() {
		ProgramListPresenter presenter = this.presenter;
		if (presenter != null) {
			return presenter;
		}
		// This call throws, so the null return after it is never reached.
		Intrinsics.throwUninitializedPropertyAccessException("presenter");
		return null;
	}

	/**
	 * Applies the same unset check as getPresenter, for the adapter created in setupViewPager.
	 */
	public ProgramPagerAdapter getAdapter() {
		ProgramPagerAdapter programPagerAdapter = adapter;
		if (programPagerAdapter != null) {
			return programPagerAdapter;
		}
		Intrinsics.throwUninitializedPropertyAccessException("adapter");
		return null;
	}

	/**
	 * A null argument throws before the field is written.
	 */
	public void setAdapter(ProgramPagerAdapter adapter) {
		Intrinsics.checkNotNullParameter(adapter, "<set-?>");
		this.adapter = adapter;
	}
}
