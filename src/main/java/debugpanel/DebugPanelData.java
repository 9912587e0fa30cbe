/*
 * Value holder for the list of debug text lines shown in the panel. Its equality, hash code and
 * toString are based only on that list.
 */
package debugpanel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DebugPanelData {
    @NotNull
    private final List<String> info;

    public DebugPanelData() {
        // The no-argument form starts with an empty list, so an instance is usable before any data
        // loads.
        this(CollectionsKt.emptyList());
    }

    public DebugPanelData(@NotNull List<String> info) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.info = info;
    }

    @NotNull
    public final List<String> getInfo() {
        return this.info;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DebugPanelData)) {
            return false;
        }
        DebugPanelData debugPanelData = (DebugPanelData) other;
        // Compares list contents, so two instances holding equal lines are equal even when they
        // hold distinct list objects.
        return Intrinsics.areEqual(this.info, debugPanelData.info);
    }

    public int hashCode() {
        return this.info.hashCode();
    }

    @NotNull
    public String toString() {
        return "DebugPanelData(info=" + this.info + ')';
    }
}
