/*
 * Parcelable value with a quality string, fps and size ints, nullable width and height, and a
 * link. writeToParcel writes each field in declaration order, encoding width and height as a 0/1
 * presence flag followed by the value. VideoFileCreator reads the same sequence back. equals and
 * hashCode cover all six fields and treat two null widths or heights as equal.
 */
package app.workout2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoFile implements Parcelable {

  public static final class VideoFileCreator implements Parcelable.Creator<VideoFile> {
    @Override
    public final VideoFile createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Java evaluates arguments left to right, so the reads happen in the listed order: quality,
      // fps, size, then each flag and, only when the flag is nonzero, its value, then link.
      // Example: a null width and a height of 720 are read from the ints 0, 1, 720.
      return new VideoFile(parcel.readString(), parcel.readInt(), parcel.readInt(),
          parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
          parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
    }

    @Override
    public final VideoFile[] newArray(int size) {
      return new VideoFile[size];
    }
  }

  public static final Creator<VideoFile> CREATOR = new VideoFileCreator();

  private final String quality;
  private final int fps;
  private final int size;
  /**
   * Nullable; a null width round-trips through the parcel as a lone 0 flag.
   */
  private Integer width;
  private Integer height;
  private final String link;

  public final String getLink() {
    return link;
  }

  public VideoFile(String quality, int fps, int size, Integer width, Integer height,
      String link) {
    super();
    Intrinsics.checkNotNullParameter(quality, "quality");
    Intrinsics.checkNotNullParameter(link, "link");
    this.quality = quality;
    this.fps = fps;
    this.size = size;
    this.width = width;
    this.height = height;
    this.link = link;
  }

  public String toString() {
    return "VideoFileData(quality=" + this.quality + ", fps=" + this.fps + ", size=" + this.size
        + ", width=" + this.width + ", height=" + this.height + ", link=" + this.link + ")";
  }

  public int hashCode() {
    // A null width or height contributes 0 to the 31-multiplier fold, so null and a value of 0
    // hash alike, but equals still tells them apart.
    int result =
        ((((this.quality.hashCode() * 31 + this.fps) * 31
            + this.size) * 31 + (this.width != null ? this.width.hashCode() : 0))
            * 31
            + (this.height != null ? this.height.hashCode() : 0));
    return result * 31 + this.link.hashCode();
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof VideoFile) {
        VideoFile that = (VideoFile) other;
        if (Intrinsics.areEqual(this.quality, that.quality) && this.fps == that.fps
            && this.size == that.size && Intrinsics.areEqual(this.width, that.width)
            && Intrinsics.areEqual(this.height, that.height) && Intrinsics.areEqual(this.link,
            that.link)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeString(this.quality);
    out.writeInt(this.fps);
    out.writeInt(this.size);
    // nullable values are written as a presence flag followed by the value
    if (this.width == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.width.intValue());
    }

    if (this.height == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.height.intValue());
    }

    out.writeString(this.link);
  }
}
