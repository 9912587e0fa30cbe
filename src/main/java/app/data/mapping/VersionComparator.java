/*
 * Orders dot-separated numeric version strings by comparing their parts as integers from left to
 * right and returning the first nonzero result.
 */
package app.data.mapping;

import java.util.Comparator;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VersionComparator implements Comparator<String> {
    private final String delimiter = ".";
    private final int limit = 0;

    @Override
    public int compare(String updateVersion, String currentVersion) {
        Intrinsics.checkNotNullParameter(updateVersion, "updateVersion");
        Intrinsics.checkNotNullParameter(currentVersion, "currentVersion");
        int i = 0;
        if (Intrinsics.areEqual(updateVersion, currentVersion)) {
            return 0;
        }
        // A limit of 0 means no limit, and the dot is matched literally, not as a regex.
        List split1 = StringsKt.split(updateVersion, new String[]{this.delimiter}, false, this.limit);
        List split2 = StringsKt.split(currentVersion, new String[]{this.delimiter}, false, this.limit);
        timber.log.Timber.d("split1=" + split1 + " split2=" + split2);
        int length = Math.max(split1.size(), split2.size());
        // Missing parts count as 0
        while (i < length) {
            int next = i + 1;
            // Integer.parseInt throws NumberFormatException on parts like "2-beta" or the empty
            // part in "1..2". E.g. "1.10" versus "1.9" gives 1 because 10 > 9, and "1.0" versus
            // "1" gives 0.
            int n1 = i > split1.size() + -1 ? 0 : Integer.parseInt((String) split1.get(i));
            int n2 = i > split2.size() + -1 ? 0 : Integer.parseInt((String) split2.get(i));
            int result = Intrinsics.compare(n1, n2);
            timber.log.Timber.d("n1=" + n1 + " n2=" + n2 + " result=" + result);
            if (result != 0) {
                return result;
            }
            i = next;
        }
        return 0;
    }
}
