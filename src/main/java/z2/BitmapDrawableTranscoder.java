/*
 * Glide transcoder that wraps a decoded Bitmap resource in a drawable resource bound to the given
 * Resources, deferring creation of the BitmapDrawable until the resource is read.
 */
package z2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;

import app.request.Options;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into
 * {@link LazyBitmapDrawableResource}s.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  private final Resources resources;

  public BitmapDrawableTranscoder(Resources resources) {
    // A null Resources fails here at construction rather than at the first transcode.
    this.resources = Preconditions.checkNotNull(resources);
  }

  @Override
  public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode,
      Options options) {
    // The options argument is not consulted.
    return LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}
