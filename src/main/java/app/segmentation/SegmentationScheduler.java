package app.segmentation;

/**
 * Schedules the periodic job that checks the user's segment and sends it to the backend.
 */
public interface SegmentationScheduler {
    void schedule();

    /** The name MainPresenter calls. */
    default void scheduleJobs() {
        schedule();
    }
}
