/*
 * Saves a bitmap to a PNG file lazily. Nothing is written until the returned Single is subscribed.
 * On subscription it ensures the cache subfolder exists, writes the file, and emits it. Write
 * errors arrive as the Single's error.
 */
package share;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes bitmaps as PNG files into the app's cache folder "images", one file per name, so a
 * FileProvider can share them.
 */
public final class FileImageSaver implements ImageSaver {
    private final Context context;

    public FileImageSaver(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public Single<File> saveBitmap(final Bitmap bitmap, final String name) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(name, "name");
        // fromCallable runs the write on the subscribing scheduler and delivers any IOException
        // through onError.
        return Single.fromCallable(() -> {
            File folder = new File(context.getCacheDir(), "images");
            // mkdirs does nothing if the folder already exists, and its result is not checked.
            folder.mkdirs();
            // Saving again under the same name overwrites the earlier file.
            File file = new File(folder, name + ".png");
            // try-with-resources closes the stream even if compress throws.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        });
    }
}
