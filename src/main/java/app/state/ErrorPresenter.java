package app.state;

import app.base.ProgressView;

import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Acts in its constructor: building an instance updates the view at once. A null view makes it a
 * no-op.
 */
public final class ErrorPresenter<V extends ProgressView> {
    private final V view;
    private final Throwable error;

    public ErrorPresenter(V view, Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.view = view;
        this.error = throwable;
        dispatchError();
    }

    private final void dispatchError() {
        V v = view;
        if (v == null) {
            return;
        }
        // No host means no connection: hideProgress shows the lost-connection state, showProgress
        // the unknown-error state (see ProgressView).
        if (error instanceof UnknownHostException) {
            v.hideProgress();
        } else {
            v.showProgress();
        }
    }
}
