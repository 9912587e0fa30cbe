/*
 * Drives a feedback screen: trackView, trackClose and sendFeedback log the FeedbackTracker event
 * that matches the given FeedbackType, if there is one. sendFeedback then loads the user
 * properties and passes the message to the bound FeedbackView. On success the view gets the user
 * id from those properties; on failure it gets -1 and the error is also logged. The subscription
 * is kept in disposable and disposed in unbindView before the base class unbinds the view.
 */
package app.feedback;

import app.base.BasePresenter;

import app.entity.UserPropertiesEntity;

import app.feedback2.FeedbackType;

import app.userdata2.GetUserPropertiesUseCase;

import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackPresenter extends BasePresenter<FeedbackView> {
	/**
	 * Latest user-properties subscription, null until sendFeedback first runs; a later
	 * sendFeedback overwrites it, so unbindView disposes only the most recent one.
	 */
	private Disposable disposable;
	private final FeedbackTracker tracker;
	private final GetUserPropertiesUseCase userPropertiesUseCase;

	/**
	 * Both dependencies are required; a null argument throws through Intrinsics before any field
	 * is set.
	 */
	public FeedbackPresenter(FeedbackTracker analytics,
	                         GetUserPropertiesUseCase getCurrentUserPropertiesUseCase) {

		Intrinsics.checkNotNullParameter(analytics, "analytics");
		Intrinsics.checkNotNullParameter(getCurrentUserPropertiesUseCase, "getCurrentUserPropertiesUseCase");
		this.tracker = analytics;
		this.userPropertiesUseCase = getCurrentUserPropertiesUseCase;
	}

	/**
	 * These three helpers are identical: each checks that the function is non-null and calls it
	 * with the value, so the Kotlin Function1 objects below can serve as RxJava Consumer bodies.
	 */
	private static final void invokeFirst(Function1 function, Object o) {
		Intrinsics.checkNotNullParameter(function, "$tmp0");
		function.invoke(o);
	}

	private static final void invokeOnUserProps(Function1 function, Object o) {
		Intrinsics.checkNotNullParameter(function, "$tmp0");
		function.invoke(o);
	}

	private static final void invokeOnSubscribeError(Function1 function, Object o) {
		Intrinsics.checkNotNullParameter(function, "$tmp0");
		function.invoke(o);
	}

	@Override
	public void unbindView() {
		// Read into a local so the null check and dispose act on one reference; it is null when
		// sendFeedback never ran.
		Disposable disposable = this.disposable;
		if (disposable != null) {
			disposable.dispose();
		}
		// Disposing first means a load still in flight delivers no result once unbinding starts.
		super.unbindView();
	}


	/**
	 * Maps the screen to its close event; any FeedbackType not listed falls to default and logs
	 * nothing.
	 */
	public final void trackClose(FeedbackType screenSource) {

		Intrinsics.checkNotNullParameter(screenSource, "screenSource");
		switch (screenSource) {
			case SETTINGS_FEEDBACK:
				this.tracker.closeFeedback();
				break;
			case SETTINGS_CONTACT_US:
				this.tracker.closeContactUs();
				break;
			case WORKOUT_FEEDBACK:
				this.tracker.closeWorkoutFeedback();
				break;
			case PROFILE_FEEDBACK:
				this.tracker.closeProfileFeedback();
				break;
			default:
				break;
		}
	}


	/**
	 * Same mapping as trackClose, but with view events.
	 */
	public final void trackView(FeedbackType screenSource) {

		Intrinsics.checkNotNullParameter(screenSource, "screenSource");
		switch (screenSource) {
			case SETTINGS_FEEDBACK:
				this.tracker.viewFeedback();
				break;
			case SETTINGS_CONTACT_US:
				this.tracker.viewContactUs();
				break;
			case WORKOUT_FEEDBACK:
				this.tracker.viewWorkoutFeedback();
				break;
			case PROFILE_FEEDBACK:
				this.tracker.viewProfileFeedback();
				break;
			default:
				break;
		}
	}


	public final void sendFeedback(FeedbackType screenSource, String message) {

		Intrinsics.checkNotNullParameter(screenSource, "screenSource");
		Intrinsics.checkNotNullParameter(message, "message");
		// The send event is logged before the load starts, so it is recorded even when loading the
		// user properties fails.
		switch (screenSource) {
			case SETTINGS_FEEDBACK:
				this.tracker.sendFeedback();
				break;
			case SETTINGS_CONTACT_US:
				this.tracker.sendContactUs();
				break;
			case WORKOUT_FEEDBACK:
				this.tracker.sendWorkoutFeedback();
				break;
			case PROFILE_FEEDBACK:
				this.tracker.sendProfileFeedback();
				break;
			default:
				break;
		}

		Single userProperties = this.userPropertiesUseCase.execute();
		// Error path: shows the message with -1L as the user id; getView may return null if the
		// view was unbound, and then nothing is shown.
		final class ShowLoadError extends Lambda implements Function1 {
			ShowLoadError() {
				super(1);
			}

			@Override
			public Object invoke(Object o) {
				invoke((Throwable) o);
				return Unit.INSTANCE;
			}

			public final void invoke(Throwable error) {
				FeedbackView currentView = FeedbackPresenter.this.getView();
				if (currentView != null) {
					currentView.showMessage(-1L, message);
				}
			}
		}
		final Function1 onLoadError = new ShowLoadError();

		// doOnError runs this side effect and still passes the error down, so on failure the view
		// gets the -1 message first and then the error consumer in subscribe logs the error.
		Single withOnError = userProperties.doOnError(new Consumer() {
			@Override
			public final void accept(Object o) {
				invokeFirst(onLoadError, o);
			}
		});
		// Success path: shows the message with the id from the loaded UserPropertiesEntity.
		final class ShowUserProperties extends Lambda implements Function1 {
			ShowUserProperties() {
				super(1);
			}

			public final void showProperties(UserPropertiesEntity entity) {
				FeedbackView currentView = FeedbackPresenter.this.getView();
				if (currentView != null) {
					currentView.showMessage(entity.getId(), message);
				}
			}

			@Override
			public Object invoke(Object o) {
				showProperties((UserPropertiesEntity) o);
				return Unit.INSTANCE;
			}
		}
		final Function1 onUserProperties = new ShowUserProperties();

		// Subscribing starts the load; the second consumer receives errors that doOnError has
		// already handled, so both run on a failure.
		this.disposable = withOnError.subscribe(new Consumer() {
			@Override
			public final void accept(Object o) {
				invokeOnUserProps(onUserProperties, o);
			}
		}, new Consumer() {
			@Override
			public final void accept(Object o) {
				invokeOnSubscribeError(UserPropertiesErrorLogger.instance, o);
			}
		});
	}
}
