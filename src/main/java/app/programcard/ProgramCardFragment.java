/*
 * Shows one program as a card. The program id travels in the fragment arguments, written by the
 * nested factory and read back in onCreate. Once the view exists the injected presenter loads the
 * program and calls showProgram, which stores it and fills the binding. A click on the card or its
 * button starts the workouts screen with a shared-element transition, and any activity result
 * triggers a reload so the progress counts refresh. The binding exists only between onCreateView
 * and onDestroyView, so every use checks it for null.
 */
package app.programcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import analytics.Analytics;

import app.base.BasePresenter;
import app.databinding.ProgramCardBinding;
import app.fragment.BaseFragment;
import app.log.LogFacade;
import app.workout2.Program;

import com.bumptech.glide.Glide;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.jalvivo.bettermen.presentation.view.workouts.list.WorkoutsActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Card showing a program's title, description, progress and image; a click opens the program's workouts.
 */
public final class ProgramCardFragment extends BaseFragment implements ProgramCardView {
    /**
     * Builds fragments carrying the program id under the key "programId", the same key onCreate
     * reads.
     */
    public static final ProgramCardFragmentFactory FACTORY = new ProgramCardFragmentFactory((DefaultConstructorMarker) null);
    /**
     * Filled by ProgramCardFragmentInjector.injectAndroidInjector.
     */
    public Analytics androidInjector;
    /**
     * Non-null only while the view exists; onDestroyView sets it back to null.
     */
    private ProgramCardBinding binding;

    /**
     * Filled by ProgramCardFragmentInjector.injectPresenter; read through getPresenter, which
     * throws while it is still null.
     */
    public ProgramCardPresenter presenter;
    private long programId;
    /**
     * The last program handed to showProgram; openProgramDetails does nothing until one has
     * arrived.
     */
    private Program program;
    /**
     * Emptied by clearViews when the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Reads the program id from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment has no arguments; if the bundle lacks the key,
        // getLong returns 0.
        Bundle args = this.requireArguments();
        this.programId = args.getLong("programId");
    }

    /**
     * The card and the button both lead to the same navigation; these static methods receive the
     * fragment explicitly.
     */
    private static final void onCardClick(ProgramCardFragment fnt, View v) {
        Intrinsics.checkNotNullParameter(fnt, "this$0");

        fnt.openProgramDetails();
    }

    private static final void onTitleClick(ProgramCardFragment fnt, View v) {
        Intrinsics.checkNotNullParameter(fnt, "this$0");

        fnt.openProgramDetails();
    }

    private final void openProgramDetails() {
        // Clicks that come before the first load completes are ignored.
        if (program != null) {
            Program prog = program;

            // Each shared view is paired with its transition name from resources so the workouts
            // screen can animate the matching views; if the binding is gone the view in the pair
            // is null.
            View viewToAnimate = binding != null ? binding.imageView : null;
            Pair pair = new Pair(viewToAnimate, this.getString(R.string.transition_scale_picture_name));

            Pair pair2 = new Pair(binding != null ? binding.titleView : null, this.getString(R.string.transition_title_name));

            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this.requireActivity(), (Pair) pair, pair2);

            Intrinsics.checkNotNullExpressionValue(options, "makeSceneTransitionAnima\u2026itle_name))\n            )");

            WorkoutsActivity.Launcher aLaunch = WorkoutsActivity.LAUNCHER;
            FragmentActivity activity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Bundle optionsBundle = options.toBundle();
            // mask 4: the third argument takes its default value
            Intent intent = WorkoutsActivity.Launcher.createIntent$default(aLaunch, activity, prog, 0L, 4, null);
            // onActivityResult does not check this code, so every returning result triggers a
            // reload.
            final int defaultRequestCode = 42;
            this.startActivityForResult(intent, defaultRequestCode, optionsBundle);
        }
    }

    /**
     * Returns the injected presenter, or throws UninitializedPropertyAccessException when
     * injection has not yet run.
     */
    public final ProgramCardPresenter getPresenter() {
        Object current = this.presenter;
        if(current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return (ProgramCardPresenter) current;
    }

    /**
     * The program is kept even when the view is gone, so a later click can still open it; text and
     * image are set only while a binding exists.
     */
    @Override
    public void showProgram(Program programLoaded) {
        Intrinsics.checkNotNullParameter(programLoaded, "program");
        this.program = programLoaded;
        ProgramCardBinding bd = binding;
        if(bd != null) {
            bd.titleView.setText(programLoaded.getTitle());
            bd.descriptionView.setText(programLoaded.getDescription());
            // The finished and total workout counts are passed to the progress_value format
            // resource in that order.
            final int resource = R.string.progress_value;
            final Integer finished = programLoaded.getFinishedWorkoutsCount();
            final Integer total = programLoaded.getWorkoutsCount();
            String progT = getString(resource, finished, total);
            bd.progressValueView.setText(progT);
            Glide.with(requireActivity()).load(programLoaded.getImage()).into(bd.imageView);
        }

    }

    /**
     * Inflates without attaching to the container, so the returned root is added by the fragment
     * machinery; both click listeners are wired here, so they are set again on every view
     * recreation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_program_card, container, false);

        if(binding != null) {
            if(binding.cardView != null) {
                View.OnClickListener cardClick = (v) -> onCardClick(this, v);
                binding.cardView.setOnClickListener(cardClick);
            }
        }

        ProgramCardBinding bind = binding;

        if(bind != null) {
            if(bind.button != null) {
                bind.button.setOnClickListener((v) -> onTitleClick(this, v));
            }
        }
        // Fails immediately if inflation produced no binding, instead of returning a null root.
        Intrinsics.checkNotNull(binding);
        View view = ((ViewDataBinding) binding).getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding!!.root");
        return view;
    }

    /**
     * The binding is cleared first, so a load that completes after this point stores the program
     * but skips every view update.
     */
    @Override
    public void onDestroyView() {
        binding = (ProgramCardBinding) null;

        super.onDestroyView();
        this.clearViews();
    }

    /**
     * The view is bound before the load starts, so the presenter has a target when the result
     * arrives; each view creation starts a fresh load.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getPresenter().bindView(this);
        getPresenter().loadProgram(programId);
    }

    /**
     * Reloads whatever the request and result codes are, so progress made on the workouts screen
     * shows up on return.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogFacade.Companion.debug("onActivityResult");
        getPresenter().loadProgram(programId);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void clearViews() {
        viewCache.clear();
    }

    /**
     * Hands the base class the injected presenter instead of building one, so injection must
     * already have run when this is called.
     */
    @Override
    protected BasePresenter<?> createPresenter() {
        return getPresenter();
    }
    /**
     * Injects this fragment's dependencies from the view model component.
     */
    @Override
    protected void initViews() {
        // getPresenter and createPresenter both depend on the presenter field that this injection
        // fills.
        App.Companion.getInstance().getViewModelComponent().inject(this);
    }
    public static final class ProgramCardFragmentFactory {

        private ProgramCardFragmentFactory() {}

        /**
         * The id is stored as a long under "programId", which matches the read in onCreate.
         */
        public final ProgramCardFragment newInstance(long programId) {
            ProgramCardFragment fnt = new ProgramCardFragment();
            Bundle args = new Bundle();
            args.putLong("programId", programId);
            fnt.setArguments(args);
            return fnt;
        }

        /**
         * The marker argument is ignored; this constructor gives the FACTORY field initializer a
         * public path to the private constructor.
         */
        public ProgramCardFragmentFactory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
