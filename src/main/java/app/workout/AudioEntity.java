/*
 * Holds a title and a link as an immutable value; equals, hashCode and toString all use both
 * fields, so two instances with the same pair behave alike as set members or map keys.
 */
package app.workout;

import kotlin.jvm.internal.Intrinsics;

public final class AudioEntity {
    private final String title;

    private final String link;

    /**
     * Neither argument is null-checked, so either field may be null, and equals treats two nulls
     * as equal.
     */
    public AudioEntity(String title, String link) {
        this.title = title;
        this.link = link;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AudioEntity)) return false;
        final AudioEntity that = (AudioEntity)other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.link, that.link)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String $title = this.title;
        // A null field adds 0, so title null and link "a" give 31*0+97 = 97.
        int $result =  ($title != null ?  $title.hashCode() : 0);
        $result = 31 * $result +  (this.link != null ?  this.link.hashCode() : 0);
        return $result;
    }

    @Override
    public String toString() {
        return "AudioEntity(title="+this.title+", link="+this.link+")";
    }

}
