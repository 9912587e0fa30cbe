/*
 * Glide bitmap transformation whose transform passes the bitmap, the target size and this
 * instance's focus fractions to the shared Cropper. Cropper scales the source to cover the target,
 * shifts it along the overflowing axis, and draws it into a bitmap taken from Glide's pool while
 * holding Glide's drawing lock.
 */
package image.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

/**
 * Center-crop variant that places the visible area by focusX/focusY fractions of the overflow.
 */
public final class PositionedCropTransformation extends BitmapTransformation {
   /**
    * Cropper has no fields, so a single shared instance serves every transformation.
    */
   public static final Cropper FACTORY = new Cropper();
   private static final byte[] ID_BYTES;
   /**
    * Fraction of the overflow to shift by: 0 keeps the left or top edge, 1 the right or bottom,
    * 0.5 centres; each applies only on its overflowing axis.
    */
   private final float focusX;
   private final float focusY;

   static {
      Charset charset = Key.CHARSET;
      byte[] bytes = "PositionedCropTransformation.com.bumptech.glide.load.resource.bitmap.x:0.y:0".getBytes(charset);
      ID_BYTES = bytes;
   }

   public PositionedCropTransformation(float focusX, float focusY) {
      super();
      this.focusX = focusX;
      this.focusY = focusY;
   }

   @Override
   public int hashCode() {
      return -2082328327;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof PositionedCropTransformation;
   }

   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
      messageDigest.update(ID_BYTES);
   }

   @Override
   protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
      return FACTORY.cropAndTransform(pool, toTransform, outWidth, outHeight, this.focusX, this.focusY);
   }

   public static final class Cropper {
      private Cropper() {
      }

      private final void drawCropped(Bitmap source, Bitmap target, Matrix matrix) {
         // Holding Glide's bitmap drawable lock keeps this draw from running at the same time as
         // Glide's own transformation draws.
         Lock lock = TransformationUtils.getBitmapDrawableLock();
         lock.lock();

         try {
            Canvas canvas = new Canvas(target);
            canvas.drawBitmap(source, matrix, new Paint(6));
            canvas.setBitmap(null);
         } finally {
            lock.unlock();
         }

      }

      private final Bitmap cropAndTransform(BitmapPool pool, Bitmap source, int width, int height, float focusX, float focusY) {
         // On an exact size match the source is returned untouched and no pooled bitmap is taken.
         if (source.getWidth() == width && source.getHeight() == height) {
            return source;
         } else {
            Matrix matrix = new Matrix();
            int sourceWidth = source.getWidth();
            int sourceHeight = source.getHeight();
            float dx = 0.0F;
            float dy;
            float scaleFactor;
            // Scale to cover the target, then shift the overflowing axis by its focus fraction
            if (sourceWidth * height > sourceHeight * width) {
               // Example: source 400x200 into 100x100 gives 40000 > 20000, so scale = 100/200 =
               // 0.5, scaled width 200, and dx = (100 - 200) * focusX, which is -50 for focusX
               // 0.5.
               scaleFactor = (float)height / (float)sourceHeight;
               dx = ((float)width - (float)sourceWidth * scaleFactor) * focusX;
               dy = 0.0F;
            } else {
               scaleFactor = (float)width / (float)sourceWidth;
               // Example: source 100x300 into 100x100 gives scale 1 and dy = (100 - 300) * focusY,
               // so focusY 0 keeps the top and focusY 1 gives -200, keeping the bottom.
               dy = ((float)height - (float)sourceHeight * scaleFactor) * focusY;
            }

            matrix.setScale(scaleFactor, scaleFactor);
            // Offsets snap to whole pixels by adding 0.5 and casting, which truncates toward zero:
            // -50 becomes -49.5, then -49.
            matrix.postTranslate((float)((int)(dx + 0.5F)), (float)((int)(dy + 0.5F)));
            Bitmap result = pool.get(width, height, this.getSafeConfig(source));
            TransformationUtils.setAlpha(source, result);
            this.drawCropped(source, result, matrix);
            return result;
         }
      }

      /**
       * getConfig can return null, so ARGB_8888 is used then and the pool always gets a concrete
       * config.
       */
      private final Bitmap.Config getSafeConfig(Bitmap bitmap) {
         Bitmap.Config config;
         if (bitmap.getConfig() != null) {
            config = bitmap.getConfig();
         } else {
            config = Bitmap.Config.ARGB_8888;
         }

         return config;
      }
   }
}
