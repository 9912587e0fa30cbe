/*
 * Asks Play Core for an in-app review and shows it over the given activity. launch creates a
 * ReviewManager and requests a ReviewInfo asynchronously. When that task completes,
 * onReviewFlowReady launches the review flow with the result, or logs the exception at debug level
 * if the request failed. The completion of the launched flow is observed, but nothing is done with
 * its outcome.
 */
package app.review;

import android.app.Activity;

import app.log.LogFacade;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.play.core.review.ReviewManager;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewLauncher {

    public static final void launch(Activity activityContext) {
        Intrinsics.checkNotNullParameter(activityContext, "activityContext");
        ReviewManager manager = ReviewManagerFactory.create(activityContext);
        Intrinsics.checkNotNullExpressionValue(manager, "create(activityContext)");
        Task requestTask = manager.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(requestTask, "manager.requestReviewFlow()");
        requestTask.addOnCompleteListener(task -> onReviewFlowReady(manager, activityContext, task));
    }

    private static final void onReviewFlowReady(ReviewManager manager, Activity activityContext,
        Task request) {
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(activityContext, "$activityContext");
        Intrinsics.checkNotNullParameter(request, "request");
        // getResult is read only on success; on a failed Task it would throw instead of returning
        // a ReviewInfo.
        if (request.isSuccessful()) {
            Task reviewFlow = manager.launchReviewFlow(activityContext, (ReviewInfo) request.getResult());
            Intrinsics.checkNotNullExpressionValue(reviewFlow, "manager.launchReviewFlow…yContext, request.result)");
            reviewFlow.addOnCompleteListener(task -> onReviewFlowFinished(task));
        } else {
            LogFacade.INSTANCE.debug("Failed launch PlayCore review flow: " + request.getException());
        }
    }

    /**
     * Only checks its argument; the flow's result is not inspected.
     */
    private static final void onReviewFlowFinished(Task reviewFlow) {
        Intrinsics.checkNotNullParameter(reviewFlow, "reviewFlow");
    }
}
