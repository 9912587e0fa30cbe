/*
 * Loads ANR reports stored on disk, uploads the valid ones in sorted order, deletes them once the
 * server confirms success, and then starts the ANR detector. start is the entry point: an atomic
 * flag lets its body run only once per process, and it calls uploadAnrReports only when
 * AppContextProvider reports enabled. uploadAnrReports sorts the valid reports with
 * compareReports, sends up to five as a JSON array, and passes onReportsSent as the upload
 * callback. Each static method checks CrashShield first and returns early for an ignored class,
 * and reports any thrown error to CrashShield instead of propagating it.
 */
package anr;

import core.AppContextProvider;
import core.UploadResponse;

import app.crash.CrashShield;

import dialog.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import reports.AnrReport;
import reports.AnrReportStorage;

public final class AnrReporter {
    public static final AnrReporter INSTANCE = new AnrReporter();
    /**
     * Set by the first start call; getAndSet returns true on every later call, so the upload and
     * the detector start happen at most once.
     */
    private static final AtomicBoolean uploadStarted = new AtomicBoolean(false);

    private AnrReporter() {
    }

    public static final synchronized void start() {
        if (CrashShield.isIgnored(AnrReporter.class)) {
            return;
        }
        try {
            if (uploadStarted.getAndSet(true)) {
                return;
            }
            if (AppContextProvider.isEnabled()) {
                uploadAnrReports();
            }
            // The detector starts even when uploading is disabled; only the upload depends on
            // isEnabled.
            AnrDetector.start();
        } catch (Throwable throwable) {
            CrashShield.report(throwable, AnrReporter.class);
        }
    }

    public static final void uploadAnrReports() {
        if (CrashShield.isIgnored(AnrReporter.class)) {
            return;
        }
        try {
            // When DialogUtils reports disabled, no files are read and nothing is sent.
            if (DialogUtils.isDisabled()) {
                return;
            }
            // Each file becomes one AnrReport; invalid reports are filtered out in the next loop,
            // not at load time.
            File[] reportFiles = AnrReportStorage.getReportFiles();
            ArrayList reports = new ArrayList(reportFiles.length);
            int length = reportFiles.length;
            for (int i = 0; i < length; i++) {
                reports.add(AnrReport.Loader.fromFile(reportFiles[i]));
            }
            Collection validReports = new ArrayList();
            Iterator iterator = reports.iterator();
            while (iterator.hasNext()) {
                Object report = iterator.next();
                if (((AnrReport) report).isValid()) {
                    validReports.add(report);
                }
            }
            // Ordering follows AnrReport.compareTo, and only the head of this list is sent; with 8
            // valid reports, indices 0 to 4 go into the array and the other three are not sent.
            List sortedReports = CollectionsKt.sortedWith(validReports, (Comparator<AnrReport>) (first, second) -> compareReports(first, second));
            JSONArray reportsArray = new JSONArray();
            // At most five reports are sent per upload.
            IntIterator it = RangesKt.until(0, Math.min(sortedReports.size(), 5)).iterator();
            while (it.hasNext()) {
                reportsArray.put(sortedReports.get(it.nextInt()));
            }
            // The callback receives all of sortedReports, so onReportsSent deletes every entry of
            // that list, not only the entries placed in the array.
            AnrReportStorage.uploadReports("anr_reports", reportsArray, response -> onReportsSent(sortedReports, response));
        } catch (Throwable throwable) {
            CrashShield.report(throwable, AnrReporter.class);
        }
    }

    /**
     * Comparator used by the sort; if CrashShield ignores the class or compareTo throws, it
     * returns 0 and treats the pair as equal.
     */
    private static final int compareReports(AnrReport first, AnrReport second) {
        if (CrashShield.isIgnored(AnrReporter.class)) {
            return 0;
        }
        try {
            Intrinsics.checkNotNullExpressionValue(second, "o2");
            return first.compareTo(second);
        } catch (Throwable throwable) {
            CrashShield.report(throwable, AnrReporter.class);
            return 0;
        }
    }

    /**
     * Deletes the reports only when the response has no error and its JSON has success set to
     * true; a null object, a false flag, or a JSONException from a missing or non-boolean key
     * keeps the files on disk.
     */
    private static final void onReportsSent(List list, UploadResponse uploadResponse) {
        if (CrashShield.isIgnored(AnrReporter.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(list, "$validReports");
            Intrinsics.checkNotNullParameter(uploadResponse, "response");
            try {
                if (uploadResponse.getError() == null) {
                    JSONObject jsonObject = uploadResponse.getJsonObject();
                    if (Intrinsics.areEqual(jsonObject == null ? null : Boolean.valueOf(jsonObject.getBoolean("success")), Boolean.TRUE)) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            ((AnrReport) it.next()).delete();
                        }
                    }
                }
            } catch (JSONException ignored) {
            }
        } catch (Throwable throwable) {
            CrashShield.report(throwable, AnrReporter.class);
        }
    }
}
