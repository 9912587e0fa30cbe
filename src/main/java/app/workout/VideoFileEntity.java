/*
 * Holds one file entry of a VideoEntity's list: a quality string, fps, size, width, height and a
 * link. equals compares all six fields and hashCode combines them in declaration order.
 */
package app.workout;

import kotlin.jvm.internal.Intrinsics;

public final class VideoFileEntity {
    private final String quality;

    private final int fps;

    private final int size;

    private final int width;

    private final int height;

    private final String link;

    /**
     * Only quality and link are null-checked. The four ints are stored unvalidated, so zero or
     * negative values are kept as given.
     */
    public VideoFileEntity(String quality, int fps, int size, int width, int height, String link) {
        Intrinsics.checkNotNullParameter(quality, "quality");
        Intrinsics.checkNotNullParameter(link, "link");
        this.quality = quality;
        this.fps = fps;
        this.size = size;
        this.width = width;
        this.height = height;
        this.link = link;
    }

    public final int getFps() {
        return this.fps;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getQuality() {
        return this.quality;
    }

    public final int getSize() {
        return this.size;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoFileEntity)) return false;
        final VideoFileEntity that = (VideoFileEntity)other;
        if (!Intrinsics.areEqual(this.quality, that.quality)) return false;
        // The first mismatching field returns false. The order of these checks does not change the
        // result.
        if ((this.fps != that.fps)) return false;
        if ((this.size != that.size)) return false;
        if ((this.width != that.width)) return false;
        if ((this.height != that.height)) return false;
        if (!Intrinsics.areEqual(this.link, that.link)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example with quality "a", all four ints 0 and link "a": 97, then 3007, 93217,
        // 2889727 and 89581537. The last step is 31*89581537+97 = 2777027744, which overflows int
        // and wraps to -1517939552.
        int $result = this.quality.hashCode();
        $result = 31 * $result +  this.fps;
        $result = 31 * $result +  this.size;
        $result = 31 * $result +  this.width;
        $result = 31 * $result +  this.height;
        $result = 31 * $result +  this.link.hashCode();
        return $result;
    }

    @Override
    public String toString() {
        // Both strings print verbatim. Since neither can be null, "null" appears only if a string
        // holds that text.
        return "VideoFileEntity(quality="+this.quality+", fps="+this.fps+", size="+this.size+", width="+this.width+", height="+this.height+", link="+this.link+")";
    }

}
