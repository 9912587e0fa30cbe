/*
 * RequestBuilder subclass whose overrides each call the Glide superclass method and cast the
 * result back to GlideRequestBuilder, so chained calls keep the subclass type and its generic
 * parameter. No override changes behaviour; each only narrows the return type. Each cast holds
 * only while the superclass returns this builder or a copy of it, and GlideRequestManager.as is
 * what creates builders of this class.
 */
package image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
   /**
    * Package-private: GlideRequestManager.as creates instances, passing its own Glide, itself and
    * its context.
    */
   GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> lock() {
      // After lock, Glide rejects further option changes on this builder; clone it to get a copy
      // that can still be changed.
      return (GlideRequestBuilder)super.lock();
   }

   @Override
   public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
      return (GlideRequestBuilder)super.optionalCenterCrop();
   }

   @Override
   public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
      return (GlideRequestBuilder)super.optionalCircleCrop();
   }

   @Override
   public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
      return (GlideRequestBuilder)super.optionalFitCenter();
   }

   @Override
   public GlideRequestBuilder<TranscodeType> override(int width, int height) {
      // Sets the target pixel size handed to transformations, for example override(300, 200) gives
      // PositionedCropTransformation outWidth 300 and outHeight 200.
      return (GlideRequestBuilder)super.override(width, height);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> placeholder(int value) {
      // Takes a drawable resource id shown while the load runs; the Drawable overload below takes
      // the image itself.
      return (GlideRequestBuilder)super.placeholder(value);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
      return (GlideRequestBuilder)super.placeholder(drawable);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
      return (GlideRequestBuilder)super.priority(priority);
   }

   @Override
   public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
      // Y ties the value's type to the option's type, so a mismatched value fails at compile time.
      return (GlideRequestBuilder)super.set(option, value);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> signature(Key signature) {
      return (GlideRequestBuilder)super.signature(signature);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
      // Glide accepts multipliers from 0 to 1 and throws outside that range; 0.5 on a 200 by 100
      // target loads at 100 by 50.
      return (GlideRequestBuilder)super.sizeMultiplier(sizeMultiplier);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
      return (GlideRequestBuilder)super.skipMemoryCache(flag);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
      // Accepts any bitmap transformation, such as a PositionedCropTransformation that keeps a
      // focus point visible.
      return (GlideRequestBuilder)super.transform(transformation);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
      return (GlideRequestBuilder)super.useAnimationPool(flag);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
      return (GlideRequestBuilder)super.addListener(listener);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
      // Replaces any listeners set earlier, whereas addListener above appends to them.
      return (GlideRequestBuilder)super.listener(listener);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> load(Object model) {
      return (GlideRequestBuilder)super.load(model);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> load(String string) {
      return (GlideRequestBuilder)super.load(string);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
      // Merges the given options into this builder's own; options of any subclass are accepted.
      return (GlideRequestBuilder)super.apply(options);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> clone() {
      // Object.clone keeps the runtime class, so the copy is a GlideRequestBuilder and later edits
      // to it leave this builder unchanged.
      return (GlideRequestBuilder)super.clone();
   }

   @Override
   public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
      return (GlideRequestBuilder)super.decode(resourceClass);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
      return (GlideRequestBuilder)super.diskCacheStrategy(strategy);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> dontTransform() {
      return (GlideRequestBuilder)super.dontTransform();
   }

   @Override
   public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
      return (GlideRequestBuilder)super.downsample(strategy);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> error(int value) {
      // Resource id shown if the load fails.
      return (GlideRequestBuilder)super.error(value);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> error(Drawable drawable) {
      return (GlideRequestBuilder)super.error(drawable);
   }
}
