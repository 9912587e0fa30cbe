package app.data.mapping;

import app.config.AppUpdateConfig;

import wm.Intrinsics;

public final class UpdateVersionChecker {
    private final VersionComparator versionComparator = new VersionComparator();

    /**
     * Flags are built in the order hard, soft. Example: hard "2.0", soft "1.9.5", current "1.9.5"
     * gives (true, false).
     */
    public final AppUpdateConfig check(String hardUpdateVersion, String softUpdateVersion, String currentVersion) {
        Intrinsics.g(hardUpdateVersion, "hardUpdateVersion");
        Intrinsics.g(softUpdateVersion, "softUpdateVersion");
        Intrinsics.g(currentVersion, "currentVersion");
        return new AppUpdateConfig(this.versionComparator.compare(hardUpdateVersion, currentVersion) > 0, this.versionComparator.compare(softUpdateVersion, currentVersion) > 0);
    }
}
