/*
 * Clears the app's cache directory by walking it depth-first, deleting each file and each emptied
 * folder. The cache directory itself is kept.
 */
package util;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();

    private FileUtils() {
    }

    /**
     * Deletes everything under the app's cache directory; the directory itself stays.
     */
    public final void clearCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File[] files = context.getCacheDir().listFiles();
        // listFiles returns null when the directory cannot be read, and then nothing is deleted.
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteRecursively(file);
        }
    }

    private final void deleteRecursively(File file) {
        // A plain file has no children, so it is deleted directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // A directory can only be deleted once it is empty, hence children first. A failed delete
        // is not reported.
        file.delete();
    }
}
