/*
 * Maps each string config to an AbConfigModel built from its key and value, keeping input order.
 * An empty list gives an empty result.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.List;

import app.config.AbstractConfig;
import app.model2.AbConfigModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AbConfigMapperImpl implements AbConfigMapper {
    @Override
    public List<AbConfigModel> mapAbConfigs(List<? extends AbstractConfig<String>> list) {
        Intrinsics.checkNotNullParameter(list, "abConfigs");
        // collectionSizeOrDefault returns the list's size for collections, so the result list is
        // allocated once at the exact size.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AbstractConfig<String> config : list) {
            arrayList.add(new AbConfigModel(config.getKey(), config.getValue()));
        }
        return arrayList;
    }
}
