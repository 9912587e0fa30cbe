/*
 * Binding a view starts the load: attachView binds it, loadProgram hands the stored id to
 * ProgramDetailLoader and subscribes, and the result goes to ProgramView.showProgram while errors
 * go to the log broadcaster. unbindView cancels the pending load through the kept Disposable.
 */
package app.program;

import app.base.BasePresenter;
import app.log.LogFacade;
import app.programs2.ProgramDetailLoader;
import app.zensator.ProgramView;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads one program with its workouts by id and shows it on the bound ProgramView. setProgramId
 * must run before attachView.
 */
public final class ProgramPresenter extends BasePresenter<ProgramView> {
    private final ProgramDetailLoader programUseCase;
    private long programId;
    /**
     * Null until the first attachView; unbindView reads it to cancel a load still in flight.
     */
    private Disposable disposable;

    public ProgramPresenter(ProgramDetailLoader programUseCase) {
        Intrinsics.checkNotNullParameter(programUseCase, "programUseCase");
        this.programUseCase = programUseCase;
    }

    public final void setProgramId(long programId) {
        this.programId = programId;
    }

    @Override
    public void attachView(ProgramView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.bindView(view);
        loadProgram();
    }

    private void loadProgram() {
        // Reads programId at subscription time; if setProgramId never ran, the request carries the
        // long default 0.
        this.programUseCase.setRequest(new SingleProgramRequest(this.programId));
        this.disposable = this.programUseCase.prepareCompletable().subscribe(program -> {
            ProgramView view = getView();
            // A result arriving after the view is unbound is dropped.
            if (view != null) {
                view.showProgram(program);
            }
        }, throwable -> LogFacade.broadcaster.error(throwable));
    }

    @Override
    public void unbindView() {
        Disposable current = this.disposable;
        // Null when unbindView runs before any attachView has subscribed.
        if (current != null) {
            current.dispose();
        }
        super.unbindView();
    }
}
