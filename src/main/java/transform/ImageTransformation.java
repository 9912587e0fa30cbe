package transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Fills a dish thumbnail: the photo is scaled to cover the target size and the overflow is cut
 * evenly from both sides.
 */
public final class ImageTransformation extends BitmapTransformation {
   private static final byte[] ID_BYTES = "transform.ImageTransformation".getBytes(Key.CHARSET);

   @Override
   protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
      return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof ImageTransformation;
   }

   @Override
   public int hashCode() {
      return "transform.ImageTransformation".hashCode();
   }

   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
      messageDigest.update(ID_BYTES);
   }
}
