/*
 * Builds a short label for a list of zone ids from string resources. An empty list gives null, and
 * one id gives its zone's short name. Several ids give only the first zone's short name plus an
 * ellipsis, so [LEGS, CHEST] renders as the legs short name followed by the ellipsis.
 */
package lorrono;

import android.content.Context;

import com.jalvivo.bettermen.R;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import onboarding.lorrono.ProblemZone;

public final class LorroNoTextFormatter implements LorroNoFormatter {
    private final Context context;

    public LorroNoTextFormatter(Context context) {
        this.context = context;
    }

    /**
     * Only CHEST, ARMS, BELLY and LEGS have short names; any other zone throws
     * NoWhenBranchMatchedException.
     */
    private final String getShortName(ProblemZone problemZone) {
        int i;
        Context context;
        switch (problemZone) {
            case CHEST:
                context = this.context;
                i = R.string.problem_zones_shortened_breasts;
                break;
            case ARMS:
                context = this.context;
                i = R.string.problem_zones_shortened_arms;
                break;
            case BELLY:
                context = this.context;
                i = R.string.problem_zones_shortened_belly;
                break;
            case LEGS:
                context = this.context;
                i = R.string.problem_zones_shortened_legs;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return context.getText(i).toString();
    }

    @Override
    public String formatLorroNo(List<Integer> list) {
        String str;
        if (list.size() > 1) {
            // More than one zone: the first zone's short name followed by an ellipsis
            str = getShortName(ProblemZone.Companion.fromId(((Number) CollectionsKt.first(list)).intValue())) + (char) 8230;
        } else {
            // An empty list reaches this branch and returns null, so callers must handle a null
            // label.
            str = list.size() == 1 ? getShortName(ProblemZone.Companion.fromId(((Number) CollectionsKt.first(list)).intValue())) : null;
        }
        return str;
    }
}
