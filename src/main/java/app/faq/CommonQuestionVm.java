/*
 * Immutable value holding one FAQ entry's display number, title and description. Equality, hashing
 * and text form use all three fields, so two entries with the same contents compare equal.
 */
package app.faq;

import kotlin.jvm.internal.Intrinsics;

public final class CommonQuestionVm {
    private final String desc;
    private final int number;
    private final String title;

    public CommonQuestionVm(int number, String title, String desc) {
        // A null title or description fails here, which lets hashCode call their hashCode without
        // null checks.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.number = number;
        this.title = title;
        this.desc = desc;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final int getNumber() {
        return this.number;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonQuestionVm)) {
            return false;
        }
        CommonQuestionVm commonQuestionVm = (CommonQuestionVm) obj;
        if (this.number != commonQuestionVm.number || !Intrinsics.areEqual(this.title, commonQuestionVm.title) || !Intrinsics.areEqual(this.desc, commonQuestionVm.desc)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: number 2, a title hash of 10 and a desc hash of 5 give (2*31+10)*31+5 = 72*31+5
        // = 2237; large values wrap around in int arithmetic.
        return (((this.number * 31) + this.title.hashCode()) * 31) + this.desc.hashCode();
    }

    public String toString() {
        return "CommonQuestionVm(number=" + this.number + ", title=" + this.title + ", desc=" + this.desc + ")";
    }
}
