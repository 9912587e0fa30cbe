/*
 * Turns stored user properties into a list of ProblemZone values, converting each id in
 * problemAreas with ProblemZone.fromId and keeping the ids' order. A null problemAreas yields an
 * empty list. LorroNoPresenter maps its loaded properties through this function.
 */
package lorrono;

import app.entity.UserPropertiesEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import onboarding.lorrono.ProblemZone;

final class ZoneIdMapper extends Lambda<List<? extends ProblemZone>> implements Function1<UserPropertiesEntity, List<? extends ProblemZone>> {
    public static final ZoneIdMapper INSTANCE = new ZoneIdMapper();

    ZoneIdMapper() {
        super(1);
    }

    @Override
    public final List<ProblemZone> invoke(UserPropertiesEntity userPropertiesEntity) {
        Iterable<Integer> problemAreas = userPropertiesEntity.getProblemAreas();
        if (problemAreas != null) {
            // collectionSizeOrDefault presizes from the source size, or uses 10 when the Iterable
            // is not a Collection. Duplicate ids stay in this list; the presenter's set drops them
            // later.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(problemAreas, 10));
            for (Integer num : problemAreas) {
                arrayList.add(ProblemZone.Companion.fromId(num.intValue()));
            }
            return arrayList;
        }
        return CollectionsKt.emptyList();
    }
}
