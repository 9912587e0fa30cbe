package share;

import android.graphics.Bitmap;

import java.io.File;

import io.reactivex.Single;

/**
 * Saves a bitmap under a name and hands back the file it was written to.
 */
public interface ImageSaver {

    Single<File> saveBitmap(Bitmap bitmap, String name);
}
