package pager;

/**
 * The workouts pager's cards shrink at the sides as the program cards do.
 */
public final class WorkoutsPageTransformer extends PageTransformer {
}
