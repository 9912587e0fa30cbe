package media.upload;

import app.dialog.o0_2;

import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import j3.a_2;
import j3.k0_2;
import j3.q0_2;
import j3.t_2;

import java.io.File;
import java.io.FileNotFoundException;

import wm.k_2;

public final class StagingResourceUploader {
    public static final StagingResourceUploader INSTANCE = new StagingResourceUploader();

    private StagingResourceUploader() {
    }

    public static final k0_2 uploadImage(a_2 accessToken, Uri imageUri, k0_2.b_2 callback) throws FileNotFoundException {
        k_2.g(imageUri, "imageUri");
        String path = imageUri.getPath();
        // The Uri is uploaded as a file only when o0_2.V accepts it and it has a path; otherwise
        // o0_2.S must accept it or t_2 is thrown.
        if (o0_2.V(imageUri) && path != null) {
            return uploadFile(accessToken, new File(path), callback);
        }
        if (!o0_2.S(imageUri)) {
            throw new t_2("The image Uri must be either a file:// or content:// Uri");
        }
        // Non-file Uris are sent as a Uri part. Every upload posts one "file" part labelled
        // image/png to "me/staging_resources".
        k0_2.g_2 part = new k0_2.g_2(imageUri, "image/png");
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("file", part);
        return new k0_2(accessToken, "me/staging_resources", bundle, q0_2.POST, callback, null, 32, null);
    }

    public static final k0_2 uploadFile(a_2 accessToken, File file, k0_2.b_2 callback) throws FileNotFoundException {
        // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY; open throws FileNotFoundException if
        // the file cannot be opened.
        ParcelFileDescriptor open = ParcelFileDescriptor.open(file, 268435456);
        k0_2.g_2 part = new k0_2.g_2(open, "image/png");
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("file", part);
        return new k0_2(accessToken, "me/staging_resources", bundle, q0_2.POST, callback, null, 32, null);
    }
}
