/*
 * JobService that checks the user's segment under job id 1, plus a static helper that schedules it
 * as a periodic job. onStartJob injects dependencies, subscribes to the syncer's check and returns
 * true, so the job stays active until a callback calls jobFinished: success ends the run without a
 * retry, and failure asks for one. onStopJob triggers a segment sync and disposes of any pending
 * subscription.
 */
package com.jalvivo.bettermen.presentation.core.jobs;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.os.Build;

import androidx.annotation.NonNull;

import com.jalvivo.bettermen.presentation.App;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.log.LogFacade;

import app.prefs.AppPreferences;

import app.segment.sync.SegmentSyncer;

public final class SegmentationJob extends JobService {
  public static final Companion Companion = new Companion(null);

  /**
   * Expected to be filled by the injection in onStartJob; the getter throws while this field is
   * still null.
   */
  public SegmentSyncer segmentationJobExecutor;

  public AppPreferences analytics;

  private Disposable segmentCheckDisposable;

  private final void finishSegmentCheck(final JobParameters params) {
    LogFacade.broadcaster.info("User segment checked!");
    // Passing false reports the run as done with no retry needed; the periodic schedule still runs
    // the job again at its next interval.
    jobFinished(params, false);
  }

  @NonNull
  public final SegmentSyncer getSegmentationJobExecutor() {
    SegmentSyncer executor = this.segmentationJobExecutor;
    if (executor == null) {
      Intrinsics.throwUninitializedPropertyAccessException("segmentationJobExecutor");
    }

    return executor;
  }

  @Override
  public boolean onStartJob(final JobParameters params) {
    // Injection runs on every start, before the next line reads the executor through its getter.
    App.companion.getApp().getViewModelComponent().injectSegmentationJob(this);
    Completable completable = getSegmentationJobExecutor().checkUserSegment();
    segmentCheckDisposable = completable.subscribe(() -> this.finishSegmentCheck(params), throwable -> {
      LogFacade.broadcaster.error("Could not update user segment: " + throwable.getMessage());
      SegmentationJob.this.jobFinished(params, true);
    });
    // Returning true means the work continues asynchronously and the job stays active until
    // jobFinished is called.
    return true;
  }

  @Override
  public boolean onStopJob(@NonNull JobParameters params) {
    getSegmentationJobExecutor().syncSegments();
    if (segmentCheckDisposable != null) {
      segmentCheckDisposable.dispose();
    }
    // Returning false means the interrupted run is not rescheduled; the periodic job still fires
    // at its next interval.
    return false;
  }

  public static final class Companion {
    private Companion() {
    }

    public final void scheduleSegmentationJob(@NonNull ComponentName componentName,
                                              @NonNull JobScheduler jobScheduler, boolean shortInterval) {
      Iterable pendingJobs = jobScheduler.getAllPendingJobs();
      Collection matchingJobs = new ArrayList();

      // Collect pending jobs that already use the segmentation job id.
      boolean found;
      Iterator iterator;
      for(iterator = pendingJobs.iterator(); iterator.hasNext(); found = false) {
        Object element = iterator.next();
        JobInfo jobInfo = (JobInfo)element;
        // Id 1 is the same id the builder below uses, so a match means this job is already
        // scheduled.
        if (jobInfo.getId() == 1) {
          found = true;
        } else {
          found = false;
        }

        if (found) {
          matchingJobs.add(element);
        }
      }

      // XOR with true negates the result, so found is true when at least one pending job matched.
      found = matchingJobs.isEmpty() ^ true;
      if (found) {
        LogFacade.broadcaster.info("Pending segmentation job found");
      } else {
        long periodMillis;
        long flexMillis;
        // In short mode the job runs every 15 minutes with a 5-minute flex window; otherwise it
        // runs daily with a 1-hour flex window.
        if (shortInterval) {
          periodMillis = TimeUnit.MINUTES.toMillis(15L);
          flexMillis = TimeUnit.MINUTES.toMillis(5L);
        } else {
          periodMillis = TimeUnit.DAYS.toMillis(1L);
          flexMillis = TimeUnit.HOURS.toMillis(1L);
        }

        JobInfo.Builder builder = new JobInfo.Builder(1, componentName);
        // The overload that takes a flex interval exists only from API 24, so older devices use
        // the period alone.
        if (Build.VERSION.SDK_INT < 24) {
          builder.setPeriodic(periodMillis);
        } else {
          builder.setPeriodic(periodMillis, flexMillis);
        }

        // Retries start after one hour; backoff policy 1 is exponential, and network type 1
        // requires any connection.
        builder.setBackoffCriteria(TimeUnit.HOURS.toMillis(1L), 1)
                .setRequiredNetworkType(1)
                .build();
        jobScheduler.schedule(builder.build());
      }
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
