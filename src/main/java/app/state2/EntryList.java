/*
 * Mutable holder for a list of SkuEntry. It stays null until setEntries is called, and that setter
 * rejects null.
 */
package app.state2;

import app.billing3.SkuEntry;

import java.util.List;

public final class EntryList {
    private List<SkuEntry> entries;

    public final List<SkuEntry> getEntries() {
        return this.entries;
    }

    public final void setEntries(List<SkuEntry> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "entries");
        this.entries = list;
    }
}
