/*
 * Loads one program for the card. loadProgram points the loader at the id, subscribes to its
 * Single, and passes a success to the bound view through showProgram; errors go to
 * LoadErrorHandler, which only logs them. The view may be unbound by the time the result arrives,
 * so delivery checks for it first. unbindView disposes the loader before the base class releases
 * the view.
 */
package app.programcard;

import app.base.BasePresenter;
import app.log.LogFacade;
import app.programs2.ProgramDetailLoader;
import app.program.SingleProgramRequest;
import app.workout2.Program;

import io.reactivex.Single;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgramCardPresenter extends BasePresenter<ProgramCardView> {

    private final ProgramDetailLoader programUseCase;

    public ProgramCardPresenter(ProgramDetailLoader programUseCase) {
        super();
        Intrinsics.checkNotNullParameter(programUseCase, "programUseCase");
        this.programUseCase = programUseCase;
    }

    /**
     * Static access to the inherited view for the inner handler; returns null while no view is
     * bound.
     */
    public static final ProgramCardView getViewOrNull(ProgramCardPresenter program2Presenter) {
        return program2Presenter.getView();
    }

    /**
     * Adapters that let RxJava consumers call Kotlin Function1 objects; the success and error
     * versions behave the same.
     */
    private static final void invokeOnLoaded(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    private static final void invokeOnError(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    public final void loadProgram(long programId) {
        // The request is stored on the loader, so the next call to prepareCompletable builds a
        // load for this id.
        programUseCase.setRequest(new SingleProgramRequest(programId));

        // Built only after setRequest, so the load uses the id passed to this call.
        Single<Program> workoutStatus = programUseCase.prepareCompletable();
        final class LoadedHandler extends Lambda implements Function1 {
            LoadedHandler() {
                super(1);
            }

            /**
             * Logs the finished count, then hands the program to the view if one is still bound.
             */
            public final void onProgramLoaded(Program program) {
                LogFacade.Companion.debug("Program loaded, finished count " + program.getFinishedWorkoutsCount());
                ProgramCardView v = getViewOrNull(ProgramCardPresenter.this);
                // When the view was unbound during the load, the result is dropped.
                if (v != null) {
                    Intrinsics.checkNotNullExpressionValue(program, "program");
                    v.showProgram(program);
                }
            }

            @Override
            public Object invoke(Object p0) {
                this.onProgramLoaded((Program) p0);
                return Unit.INSTANCE;
            }
        }

        Function1 loaded = new LoadedHandler();
        io.reactivex.functions.Consumer onSuccess = o -> invokeOnLoaded(loaded, o);
        Function1 errorHandler = LoadErrorHandler.instance;
        // Success and error each go through a static adapter; the Disposable that subscribe
        // returns is not kept.
        workoutStatus.subscribe(onSuccess, (o -> invokeOnError(errorHandler, o)));
    }
    /**
     * The loader is disposed before the base unbind runs.
     */
    @Override
    public void unbindView() {
        programUseCase.dispose();
        super.unbindView();
    }
}
