/*
 * Hands a WorkoutAnalytics instance to a WorkoutFinishFragment by writing its public analytics
 * field.
 */
package workout;

public final class FragmentInjector {

    public static void injectAnalytics(WorkoutFinishFragment fragment, WorkoutAnalytics analytics) {
        fragment.analytics = analytics;
    }
}
