/*
 * Static setters that assign a preferences object and a segment syncer to fields of the
 * segmentation job, for a dependency injector to call; the preferences go into the job's analytics
 * field.
 */
package app.segmentation;

import app.prefs.AppPreferences;
import app.segment.sync.SegmentSyncer;

import com.jalvivo.bettermen.presentation.core.jobs.SegmentationJob;

public final class SegmentationJobInjector {

    public static void injectPreference(SegmentationJob segmentationJob, AppPreferences preference) {
        segmentationJob.analytics = preference;
    }

    public static void injectSegmentationManager(SegmentationJob segmentationJob, SegmentSyncer segmentationManager) {
        segmentationJob.segmentationJobExecutor = segmentationManager;
    }
}
