package animation;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * The completion animation of a workout card: the checkmark pops in, then the card's container
 * fades out, and the end action runs once the container is gone.
 */
public final class AnimationHelper {

    public final void animateCompletion(Activity activity, ImageView checkmark, View container, Runnable endAction) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(checkmark, "checkmark");
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(endAction, "endAction");
        checkmark.setScaleX(0.0F);
        checkmark.setScaleY(0.0F);
        checkmark.setVisibility(View.VISIBLE);
        checkmark.animate().scaleX(1.0F).scaleY(1.0F).setDuration(300L).withEndAction(() ->
            container.animate().alpha(0.0F).setDuration(300L).withEndAction(endAction).start()).start();
    }
}
