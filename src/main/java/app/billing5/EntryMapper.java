/*
 * Adapts SkuEntryMapper.mapSkuDetails into a Kotlin Function1 of arity one. PurchasesUseCase maps
 * its loaded SKU details through the shared INSTANCE.
 */
package app.billing5;

import app.billing3.SkuDetails2;
import app.billing3.SkuEntry;
import app.billing3.SkuEntryMapper;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

// Maps the loaded SKU details to entries.
final class EntryMapper extends Lambda implements Function1 {
    public static final EntryMapper INSTANCE = new EntryMapper();

    EntryMapper() {
        super(1);
    }

    public final List<SkuEntry> invoke(List<SkuDetails2> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        return SkuEntryMapper.INSTANCE.mapSkuDetails(list);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((List) obj);
    }
}
