/*
 * Loads the program list through ProgramListLoader and turns the result into ProgramListView
 * calls. loadPrograms wraps the loader's Single so the loading layout shows on subscribe and hides
 * when the load ends, whether by success, error or disposal. A non-empty list goes to
 * showPrograms, an empty one goes to showProgress, and an error goes to ErrorPresenter plus a log
 * entry. One Disposable field holds the current load; each call replaces it and unbindView
 * disposes it. The view should be bound before loadPrograms, because the loading and list
 * callbacks do nothing to the view while getView is null.
 */
package app.programs;

import app.base.BasePresenter;
import app.base.ProgressView;

import app.log.LogFacade;

import app.programs2.ProgramListLoader;

import app.state.ErrorPresenter;

import app.workout2.Program;

import io.reactivex.Single;

import java.util.List;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramListPresenter extends BasePresenter<ProgramListView> {

	private final ProgramListLoader programListUseCase;

	private final ProgramListAnalytics analytics;

	public ProgramListPresenter(ProgramListAnalytics analytics, ProgramListLoader programListUseCase) {
		super();
		Intrinsics.checkNotNullParameter(analytics, "analytics");
		Intrinsics.checkNotNullParameter(programListUseCase, "programListUseCase");
		this.analytics = analytics;
		this.programListUseCase = programListUseCase;
	}


	/**
	 * Holds the subscription of the latest loadPrograms call; it is null until the first load.
	 */
	private Disposable disposable;

	public final void loadPrograms() {
		Single single = programListUseCase.buildSingle();
		final ProgramListPresenter presenter = this;
		final
		class ShowLoadingCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

			ShowLoadingCallback() {
				super(1);
			}

			/**
			 * Turns the loader on when doOnSubscribe hands over the Disposable. onLoadingFinished, registered through
			 * doFinally, turns it off.
			 */
			public final void accept(Disposable subscription) {
				ProgramListView view = getView();
				if (view != null) {
					view.showLoading(true);
				}
			}

			@Override
			public Object invoke(Object value) {
				accept((Disposable) value);
				return kotlin.Unit.INSTANCE;
			}
		}
		kotlin.jvm.functions.Function1 onSubscribe = new ShowLoadingCallback();
		// doFinally also runs on disposal, so a cancelled load still hides the loader.
		Single loadingSingle = single.doOnSubscribe(value -> invokeOnNext(onSubscribe, value)) 
            .doFinally(() -> onLoadingFinished(presenter));
        final
		class ProgramsCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

			ProgramsCallback() {
				super(1);
			}

			/**
			 * Logs the whole list via toString before branching. An empty list goes to
			 * showProgress, which the fragment turns into the unknown-error layout with a retry
			 * button.
			 */
			public final void accept(List<Program> programs) {
				LogFacade.INSTANCE.info(programs.toString());
				Intrinsics.checkNotNullExpressionValue(programs, "programs");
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
				return kotlin.Unit.INSTANCE;
			}
		}
		kotlin.jvm.functions.Function1 onNext = new ProgramsCallback();
		Consumer onSuccess = value -> invokeOnSuccess(onNext, value);
		final
		class ErrorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

			ErrorCallback() {
				super(1);
			}

			/**
			 * Creates an ErrorPresenter for the current view and the throwable without keeping a
			 * reference to it, then logs the throwable with a fixed message.
			 */
			public final void accept(Throwable throwable) {
				ProgramListView view = ProgramListPresenter.this.getView();
				Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
				new ErrorPresenter<>(view, throwable);
				LogFacade.INSTANCE.logMessageWithThrowable(throwable, "Exception occurred while getting programs!");
			}

			@Override
			public Object invoke(Object value) {
				accept((Throwable) value);
				return kotlin.Unit.INSTANCE;
			}
		}
		kotlin.jvm.functions.Function1 onError = new ErrorCallback();
		// Retries call loadPrograms again, so an earlier load is disposed before it is replaced.
		if (disposable != null) {
			// Disposing first also runs the old load's doFinally, which hides the loader before
			// the new subscription's doOnSubscribe shows it again; in the reverse order the new
			// load would run with its loader hidden.
			disposable.dispose();
		}
		disposable = loadingSingle.subscribe(onSuccess, value -> invokeOnError(onError, value));
	}

	public final void trackScreen() {
		analytics.logScreenOpened();
	}

	/**
	 * Disposes the running load before the base unbind step, so its doFinally callback runs first.
	 */
	@Override
	public void unbindView() {
		Disposable disposable2 = disposable;
		if (disposable2 != null) {
			disposable2.dispose();
		}
		super.unbindView();
	}

	/**
	 * Adapts a Kotlin Function1 to an RxJava callback; invokeOnSuccess and invokeOnError do the
	 * same for their streams.
	 */
	private static final void invokeOnNext(kotlin.jvm.functions.Function1 callback, Object value) {
		Intrinsics.checkNotNullParameter(callback, "$tmp0");
		callback.invoke(value);
	}

	private static final void onLoadingFinished(ProgramListPresenter presenter) {
		Intrinsics.checkNotNullParameter(presenter, "this$0");
		ProgramListView view = presenter.getView();
		if (view != null) {
			view.showLoading(false);
		}
	}

	private static final void invokeOnSuccess(kotlin.jvm.functions.Function1 callback, Object value) {
		Intrinsics.checkNotNullParameter(callback, "$tmp0");
		callback.invoke(value);
	}

	private static final void invokeOnError(kotlin.jvm.functions.Function1 callback, Object value) {
		Intrinsics.checkNotNullParameter(callback, "$tmp0");
		callback.invoke(value);
	}
}
