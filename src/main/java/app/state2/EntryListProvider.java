/*
 * Lazily created singleton provider, built through the holder class. Each get call returns a
 * fresh, empty EntryList, so no lists are shared.
 */
package app.state2;

public final class EntryListProvider implements javax.inject.Provider<EntryList> {
    private static final class Holder {
        private static final EntryListProvider INSTANCE = new EntryListProvider();
    }

    public static final EntryListProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static final EntryList createEntryList() {
        return new EntryList();
    }

    @Override
    public EntryList get() {
        return EntryListProvider.createEntryList();
    }
}
