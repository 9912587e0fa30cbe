package app.programs;

import app.base.BasePresenter;
import app.base.ProgressView;

import app.log.LogFacade;

import app.programs2.ProgramListLoader;

import app.state.ErrorPresenter;

import app.workout2.Program;

import io.reactivex.x_2;

import java.util.List;

import kl.b_2;

import nl.g_2;

import wm.k_2;

/**
 * Loads programs and routes the result to the list, the unknown-error layout or an ErrorPresenter.
 */
public final class ProgramListPresenter extends BasePresenter<ProgramListView> {

	private final ProgramListLoader programListUseCase;

	private final ProgramListAnalytics analytics;

	public ProgramListPresenter(ProgramListAnalytics analytics, ProgramListLoader programListUseCase) {
		super();
		k_2.g(analytics, "analytics");
		k_2.g(programListUseCase, "programListUseCase");
		this.analytics = analytics;
		this.programListUseCase = programListUseCase;
	}


	private b_2 disposable;

	public final void loadPrograms() {
		x_2 single = programListUseCase.buildSingle();
		final ProgramListPresenter presenter = this;
		final
		class ShowLoadingCallback extends wm.l_2 implements vm.l_2 {

			ShowLoadingCallback() {
				super(1);
			}

			/**
			 * Turns the loader on when j hands over the b_2. onLoadingFinished, registered through
			 * h, turns it off.
			 */
			public final void accept(b_2 subscription) {
				ProgramListView view = getView();
				if (view != null) {
					view.showLoading(true);
				}
			}

			@Override
			public Object invoke(Object value) {
				accept((b_2) value);
				return lm.x_2.a;
			}
		}
		vm.l_2 onSubscribe = new ShowLoadingCallback();
		x_2 loadingSingle = single.j(value -> invokeOnNext(onSubscribe, value)) 
            .h(() -> onLoadingFinished(presenter));
        final
		class ProgramsCallback extends wm.l_2 implements vm.l_2 {

			ProgramsCallback() {
				super(1);
			}

			public final void accept(List<Program> programs) {
				// Logs every program's toString, so log size grows with the list.
				LogFacade.INSTANCE.info(programs.toString());
				k_2.f(programs, "programs");
				// An empty list is treated like a failure: showProgress reveals the unknown-error
				// layout.
				if (!programs.isEmpty()) {
					ProgramListView view = ProgramListPresenter.this.getView();
					if (view != null) {
						view.showPrograms(programs);
					}
				} else {
					ProgressView view2 = ProgramListPresenter.this.getView();
					if (view2 != null) {
						view2.showProgress();
					}
				}
			}

			@Override
			public Object invoke(Object value) {
				accept((List) value);
				return lm.x_2.a;
			}
		}
		vm.l_2 onNext = new ProgramsCallback();
		g_2 onSuccess = value -> invokeOnSuccess(onNext, value);
		final
		class ErrorCallback extends wm.l_2 implements vm.l_2 {

			ErrorCallback() {
				super(1);
			}

			public final void accept(Throwable throwable) {
				// The view may be null here and is passed to ErrorPresenter as is.
				ProgramListView view = ProgramListPresenter.this.getView();
				k_2.f(throwable, "throwable");
				new ErrorPresenter<>(view, throwable);
				LogFacade.INSTANCE.logMessageWithThrowable(throwable, "Exception occurred while getting programs!");
			}

			@Override
			public Object invoke(Object value) {
				accept((Throwable) value);
				return lm.x_2.a;
			}
		}
		vm.l_2 onError = new ErrorCallback();
		// Retries call loadPrograms again and overwrite this field, so unbindView disposes only
		// the latest load.
		disposable = loadingSingle.B(onSuccess, value -> invokeOnError(onError, value));
	}

	public final void trackScreen() {
		analytics.logScreenOpened();
	}

	@Override
	public void unbindView() {
		// Disposes before the base class unbinds the view.
		b_2 disposable2 = disposable;
		if (disposable2 != null) {
			disposable2.dispose();
		}
		super.unbindView();
	}

	private static final void invokeOnNext(vm.l_2 callback, Object value) {
		k_2.g(callback, "$tmp0");
		callback.invoke(value);
	}

	private static final void onLoadingFinished(ProgramListPresenter presenter) {
		k_2.g(presenter, "this$0");
		ProgramListView view = presenter.getView();
		if (view != null) {
			view.showLoading(false);
		}
	}

	private static final void invokeOnSuccess(vm.l_2 callback, Object value) {
		k_2.g(callback, "$tmp0");
		callback.invoke(value);
	}

	private static final void invokeOnError(vm.l_2 callback, Object value) {
		k_2.g(callback, "$tmp0");
		callback.invoke(value);
	}
}
