/*
 * Builds, without sending, Graph API POST requests to me/staging_resources that upload one image
 * as a "file" part tagged image/png. uploadImage picks the route from the Uri: file Uris with a
 * path go through uploadFile, which opens a ParcelFileDescriptor on the file, and content Uris are
 * wrapped directly in the request part. The caller owns execution and receives the outcome through
 * the supplied callback.
 */
package media.upload;

import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.internal.Utility;

import java.io.File;
import java.io.FileNotFoundException;

import kotlin.jvm.internal.Intrinsics;

public final class StagingResourceUploader {
    public static final StagingResourceUploader INSTANCE = new StagingResourceUploader();

    private StagingResourceUploader() {
    }

    public static final GraphRequest uploadImage(AccessToken accessToken, Uri imageUri, GraphRequest.Callback callback) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        String path = imageUri.getPath();
        // The Uri is uploaded as a file only when Utility.isFileUri accepts it and it has a path;
        // otherwise Utility.isContentUri must accept it or FacebookException is thrown.
        if (Utility.isFileUri(imageUri) && path != null) {
            return uploadFile(accessToken, new File(path), callback);
        }
        if (!Utility.isContentUri(imageUri)) {
            throw new FacebookException("The image Uri must be either a file:// or content:// Uri");
        }
        // The MIME type is always image/png whatever the Uri actually points to.
        GraphRequest.ParcelableResourceWithMimeType part = new GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png");
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("file", part);
        // The request is returned unsent; the callback fires only after the caller executes it.
        return new GraphRequest(accessToken, "me/staging_resources", bundle, HttpMethod.POST, callback, null, 32, null);
    }

    public static final GraphRequest uploadFile(AccessToken accessToken, File file, GraphRequest.Callback callback) throws FileNotFoundException {
        // The descriptor is opened while building the request, so a missing file throws
        // FileNotFoundException before any GraphRequest exists.
        ParcelFileDescriptor open = ParcelFileDescriptor.open(file, 268435456);
        GraphRequest.ParcelableResourceWithMimeType part = new GraphRequest.ParcelableResourceWithMimeType(open, "image/png");
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("file", part);
        return new GraphRequest(accessToken, "me/staging_resources", bundle, HttpMethod.POST, callback, null, 32, null);
    }
}
