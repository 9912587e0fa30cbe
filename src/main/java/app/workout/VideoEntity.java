/*
 * Holds one video's title, link, width, height and list of VideoFileEntity as an immutable value.
 * Every field feeds equals, hashCode and toString. Comparing or hashing the list walks each
 * VideoFileEntity in order.
 */
package app.workout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoEntity {
    private final String title;

    private final String link;

    private final int width;

    private final int height;

    private final List<VideoFileEntity> fileList;

    /**
     * title, link and fileList are null-checked. width and height accept any int, including zero
     * or negative.
     */
    public VideoEntity(String title, String link, int width, int height, List<VideoFileEntity> fileList) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(fileList, "fileList");
        this.title = title;
        this.link = link;
        this.width = width;
        this.height = height;
        // The list is kept by reference, so it must stay unchanged while the instance is a hash
        // key.
        this.fileList = fileList;
    }

    public final List<VideoFileEntity> getFileList() {
        return this.fileList;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoEntity)) return false;
        final VideoEntity that = (VideoEntity)other;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.link, that.link)) return false;
        if ((this.width != that.width)) return false;
        if ((this.height != that.height)) return false;
        // List equality needs the same VideoFileEntity values in the same order, so a reordered
        // file list makes the videos unequal.
        if (!Intrinsics.areEqual(this.fileList, that.fileList)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashing starts from title with no null guard, relying on the constructor check. Each
        // later field is folded in as 31*result+value.
        int $result = this.title.hashCode();
        $result = 31 * $result +  this.link.hashCode();
        $result = 31 * $result +  this.width;
        $result = 31 * $result +  this.height;
        $result = 31 * $result +  this.fileList.hashCode();
        return $result;
    }

    @Override
    public String toString() {
        return "VideoEntity(title="+this.title+", link="+this.link+", width="+this.width+", height="+this.height+", fileList="+this.fileList+")";
    }

}
