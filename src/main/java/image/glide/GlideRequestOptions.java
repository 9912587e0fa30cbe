/*
 * RequestOptions subclass whose overrides call the superclass and cast the result back, so a chain
 * started on GlideRequestOptions keeps that type through every call. Its setters match
 * GlideRequestBuilder's, and GlideRequestManager wraps plain options into this type. As with the
 * builder, each cast holds only while the superclass returns this object or a copy of it.
 */
package image.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions {
   @Override
   public GlideRequestOptions optionalCenterCrop() {
      return (GlideRequestOptions)super.optionalCenterCrop();
   }

   @Override
   public GlideRequestOptions optionalCircleCrop() {
      return (GlideRequestOptions)super.optionalCircleCrop();
   }

   @Override
   public GlideRequestOptions optionalFitCenter() {
      return (GlideRequestOptions)super.optionalFitCenter();
   }

   @Override
   public GlideRequestOptions override(int width, int height) {
      // For example override(300, 200) makes transformations receive outWidth 300 and outHeight
      // 200.
      return (GlideRequestOptions)super.override(width, height);
   }

   @Override
   public GlideRequestOptions placeholder(int value) {
      return (GlideRequestOptions)super.placeholder(value);
   }

   @Override
   public GlideRequestOptions placeholder(Drawable drawable) {
      return (GlideRequestOptions)super.placeholder(drawable);
   }

   @Override
   public GlideRequestOptions priority(Priority priority) {
      return (GlideRequestOptions)super.priority(priority);
   }

   @Override
   public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
      return (GlideRequestOptions)super.set(option, value);
   }

   @Override
   public GlideRequestOptions signature(Key signature) {
      return (GlideRequestOptions)super.signature(signature);
   }

   @Override
   public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
      return (GlideRequestOptions)super.sizeMultiplier(sizeMultiplier);
   }

   @Override
   public GlideRequestOptions skipMemoryCache(boolean flag) {
      // true skips Glide's memory cache for loads using these options; disk caching still follows
      // diskCacheStrategy.
      return (GlideRequestOptions)super.skipMemoryCache(flag);
   }

   @Override
   public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
      return (GlideRequestOptions)super.transform(transformation);
   }

   @Override
   public GlideRequestOptions useAnimationPool(boolean flag) {
      return (GlideRequestOptions)super.useAnimationPool(flag);
   }

   @Override
   public GlideRequestOptions apply(BaseRequestOptions<?> options) {
      // GlideRequestManager.setRequestOptions calls this on a new instance to copy every option
      // from a plain RequestOptions into this type.
      return (GlideRequestOptions)super.apply(options);
   }

   @Override
   public GlideRequestOptions autoClone() {
      // After autoClone, a change to the locked object is made on a copy instead of throwing, so
      // callers must keep the returned object.
      return (GlideRequestOptions)super.autoClone();
   }

   @Override
   public GlideRequestOptions clone() {
      // Object.clone keeps the runtime class, so the cast on the copy holds.
      return (GlideRequestOptions)super.clone();
   }

   @Override
   public GlideRequestOptions decode(Class<?> resourceClass) {
      return (GlideRequestOptions)super.decode(resourceClass);
   }

   @Override
   public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
      return (GlideRequestOptions)super.diskCacheStrategy(strategy);
   }

   @Override
   public GlideRequestOptions dontTransform() {
      // Clears transformations, including any PositionedCropTransformation set through transform.
      return (GlideRequestOptions)super.dontTransform();
   }

   @Override
   public GlideRequestOptions downsample(DownsampleStrategy strategy) {
      return (GlideRequestOptions)super.downsample(strategy);
   }

   @Override
   public GlideRequestOptions error(int value) {
      return (GlideRequestOptions)super.error(value);
   }

   @Override
   public GlideRequestOptions error(Drawable drawable) {
      return (GlideRequestOptions)super.error(drawable);
   }

   @Override
   public GlideRequestOptions lock() {
      // Locked options reject later changes; clone first to derive variants.
      return (GlideRequestOptions)super.lock();
   }
}
