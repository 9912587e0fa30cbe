package app.review;

import android.app.Activity;

import app.log.LogFacade;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;

import li.b_2;

import oi.e_2;

import wm.k_2;

public final class ReviewLauncher {

    /**
     * Only the request callback launches the flow. Its result is cast to ReviewInfo and passed
     * with the same manager and activity.
     */
    public static final void launch(Activity activityContext) {
        k_2.g(activityContext, "activityContext");
        b_2 manager = ReviewManagerFactory.create(activityContext);
        k_2.f(manager, "create(activityContext)");
        e_2 requestTask = manager.b();
        k_2.f(requestTask, "manager.requestReviewFlow()");
        requestTask.a(task -> onReviewFlowReady(manager, activityContext, task));
    }

    private static final void onReviewFlowReady(b_2 manager, Activity activityContext,
        e_2 request) {
        k_2.g(manager, "$manager");
        k_2.g(activityContext, "$activityContext");
        k_2.g(request, "request");
        if (request.g()) {
            e_2 reviewFlow = manager.a(activityContext, (ReviewInfo) request.e());
            k_2.f(reviewFlow, "manager.launchReviewFlow…yContext, request.result)");
            reviewFlow.a(task -> onReviewFlowFinished(task));
        } else {
            LogFacade.INSTANCE.debug("Failed launch PlayCore review flow: " + request.d());
        }
    }

    /**
     * Completion of the review flow is received but not acted on.
     */
    private static final void onReviewFlowFinished(e_2 reviewFlow) {
        k_2.g(reviewFlow, "reviewFlow");
    }
}
