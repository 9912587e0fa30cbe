/*
 * Parcelable value holding a title, a link, an integer width and height, and a list of VideoFile
 * entries. writeToParcel emits the four scalar fields, then the list length, then each file
 * through VideoFile.writeToParcel. VideoCreator reads the same sequence back, rebuilding each file
 * with VideoFile.CREATOR. equals and hashCode cover all five fields, so a round trip yields an
 * equal Video when each VideoFile also comes back equal.
 */
package app.workout2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Video implements Parcelable {

  public static final class VideoCreator implements Parcelable.Creator<Video> {
    @Override
    public final Video createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Reads must follow the order of writeToParcel exactly: title, link, width, height, count,
      // then the files. Any mismatch shifts every later value.
      String title = parcel.readString();
      String link = parcel.readString();
      int width = parcel.readInt();
      int height = parcel.readInt();
      int filesCount = parcel.readInt();
      // The list is presized with the written count; a negative count would make the ArrayList
      // constructor throw before the loop.
      ArrayList files = new ArrayList(filesCount);

      for (int i = 0; i != filesCount; ++i) {
        // Each call consumes one VideoFile's fields from the shared parcel position, so the files
        // come back in their original order.
        files.add(VideoFile.CREATOR.createFromParcel(parcel));
      }

      return new Video(title, link, width, height, files);
    }

    @Override
    public final Video[] newArray(int size) {
      return new Video[size];
    }
  }

  public static final Creator<Video> CREATOR = new VideoCreator();
  private final String title;
  private final String link;
  private final int width;
  private final int height;
  private final List<VideoFile> files;

  public final int getWidth() {
    return this.width;
  }

  public final int getHeight() {
    return this.height;
  }

  public final List<VideoFile> getFiles() {
    return this.files;
  }

  public Video(String title, String link, int width, int height, List<VideoFile> files) {
    super();
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(link, "link");
    Intrinsics.checkNotNullParameter(files, "files");
    this.title = title;
    this.link = link;
    this.width = width;
    this.height = height;
    this.files = files;
  }

  public String toString() {
    return "Video(title=" + this.title + ", link=" + this.link + ", width=" + this.width
        + ", height=" + this.height + ", files=" + this.files + ")";
  }

  public int hashCode() {
    // A 31-multiplier fold in field order: title, link, width, height, files. A list hash depends
    // on element order, so reordered files usually give a different hash.
    return (((this.title.hashCode() * 31 + this.link.hashCode()) * 31 + this.width) * 31
        + this.height) * 31
        + this.files.hashCode();
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Video) {
        Video that = (Video) other;
        if (Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.link, that.link)
            && this.width == that.width && this.height == that.height && Intrinsics.areEqual(this.files,
            that.files)) {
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
    out.writeString(this.title);
    out.writeString(this.link);
    out.writeInt(this.width);
    out.writeInt(this.height);
    List<VideoFile> files = this.files;
    // element count first, then each file
    out.writeInt(files.size());

    for (VideoFile file : files) {
      file.writeToParcel(out, flags);
    }
  }
}
