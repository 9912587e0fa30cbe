/*
 * Builds an ACTION_VIEW intent for a Uri and starts it from the given context. The builder
 * collects the options and pop animation ids, and build copies them into a navigator whose fields
 * cannot change. navigate can then be called any number of times with the same settings.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;

/**
 * Opens an address in whatever activity handles it, with the enter/exit animations set on the
 * builder. The pop animations travel with the intent for the opened screen to apply when it
 * closes. An address no activity handles throws ActivityNotFoundException to the caller.
 */
public final class ActivityNavigator {
    /**
     * These keys are public so the opened activity can read its pop animation ids under the same
     * names.
     */
    public static final String EXTRA_POP_ENTER_ANIM = "navigation.pop_enter_anim";
    public static final String EXTRA_POP_EXIT_ANIM = "navigation.pop_exit_anim";

    private final ActivityOptionsCompat options;
    private final int popEnterAnim;
    private final int popExitAnim;

    private ActivityNavigator(ActivityOptionsCompat options, int popEnterAnim, int popExitAnim) {
        this.options = options;
        this.popEnterAnim = popEnterAnim;
        this.popExitAnim = popExitAnim;
    }

    public final void navigate(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK. An Activity context opens the screen in its own
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Zero means no animation was set. Both extras are written once either id is nonzero, so a
        // pair of 0 and a real id sends both values, the 0 included.
        if (popEnterAnim != 0 || popExitAnim != 0) {
            intent.putExtra(EXTRA_POP_ENTER_ANIM, popEnterAnim);
            intent.putExtra(EXTRA_POP_EXIT_ANIM, popExitAnim);
        }
        // Without setAnimations the options stay null, and startActivity with a null bundle uses
        // the system's default transition.
        Bundle bundle = options == null ? null : options.toBundle();
        context.startActivity(intent, bundle);
    }

    public static final class ActivityNavigatorBuilder {
        private ActivityOptionsCompat options;
        private int popEnterAnim;
        private int popExitAnim;

        public final ActivityNavigatorBuilder setAnimations(Context context, int enterAnim, int exitAnim) {
            // A second call replaces the earlier options, so only the last enter/exit pair is
            // used.
            this.options = ActivityOptionsCompat.makeCustomAnimation(context, enterAnim, exitAnim);
            return this;
        }

        public final ActivityNavigatorBuilder setPopAnimations(Context context, int popEnterAnim, int popExitAnim) {
            this.popEnterAnim = popEnterAnim;
            this.popExitAnim = popExitAnim;
            return this;
        }

        /**
         * Fields never set default to null options and zero pop ids.
         */
        public final ActivityNavigator build() {
            return new ActivityNavigator(options, popEnterAnim, popExitAnim);
        }
    }
}
