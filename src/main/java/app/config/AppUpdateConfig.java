/*
 * Immutable pair of hard-update and soft-update flags with value semantics. Equals compares both
 * flags, and hashCode gives each of the four flag combinations its own hash, so instances behave
 * predictably as map keys.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppUpdateConfig {

    public static final AppUpdateConfigCompanion Companion = new AppUpdateConfigCompanion(null);

    private final boolean hardUpdate;
    private final boolean softUpdate;

    public AppUpdateConfig(boolean hardUpdate, boolean softUpdate) {
        this.hardUpdate = hardUpdate;
        this.softUpdate = softUpdate;
    }

    public final boolean getHardUpdate() {
        return this.hardUpdate;
    }

    public final boolean getSoftUpdate() {
        return this.softUpdate;
    }

    public int hashCode() {
        // Hard weighs 31 and soft weighs 1, so for example hard=true, soft=false gives 31. The
        // four flag pairs hash to 0, 1, 31 and 32.
        return ((getHardUpdate() ? 1 : 0) * 31) + (getSoftUpdate() ? 1 : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AppUpdateConfig) {
            AppUpdateConfig appUpdateConfig = (AppUpdateConfig) obj;
            if (getHardUpdate() != appUpdateConfig.getHardUpdate()) {
                return false;
            }
            return getSoftUpdate() == appUpdateConfig.getSoftUpdate();
        }
        return false;
    }

    public String toString() {
        return "AppUpdateConfig(hardUpdate=" + getHardUpdate() + ", softUpdate=" + getSoftUpdate() + ')';
    }

    public static final class AppUpdateConfigCompanion {
        private AppUpdateConfigCompanion() {
        }

        public /* synthetic */ AppUpdateConfigCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
