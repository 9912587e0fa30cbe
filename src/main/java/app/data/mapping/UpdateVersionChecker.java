/*
 * Turns the hard and soft update versions into AppUpdateConfig flags, each true only when that
 * version compares strictly above the current one under VersionComparator.
 */
package app.data.mapping;

import app.config.AppUpdateConfig;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateVersionChecker {
    private final VersionComparator versionComparator = new VersionComparator();

    public final AppUpdateConfig check(String hardUpdateVersion, String softUpdateVersion, String currentVersion) {
        Intrinsics.checkNotNullParameter(hardUpdateVersion, "hardUpdateVersion");
        Intrinsics.checkNotNullParameter(softUpdateVersion, "softUpdateVersion");
        Intrinsics.checkNotNullParameter(currentVersion, "currentVersion");
        // E.g. hard 2.0, soft 2.3 and current 2.1 give false for hard and true for soft; a version
        // equal to the current one gives false.
        return new AppUpdateConfig(this.versionComparator.compare(hardUpdateVersion, currentVersion) > 0, this.versionComparator.compare(softUpdateVersion, currentVersion) > 0);
    }
}
