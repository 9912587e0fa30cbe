package image.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import app.request.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose overrides only narrow the return type. Each one runs the parent logic and
 * casts the result, so call chains keep this class. Each cast succeeds only while the parent
 * returns an instance of this class; otherwise the call throws ClassCastException. A new override
 * must follow the same pattern, or chains fall back to the parent type.
 */
public final class GlideRequestOptions extends RequestOptions {
   @Override
   public GlideRequestOptions R() {
      return (GlideRequestOptions)super.R();
   }

   @Override
   public GlideRequestOptions T() {
      return (GlideRequestOptions)super.T();
   }

   @Override
   public GlideRequestOptions U() {
      return (GlideRequestOptions)super.U();
   }

   @Override
   public GlideRequestOptions override(int width, int height) {
      return (GlideRequestOptions)super.override(width, height);
   }

   @Override
   public GlideRequestOptions Y(int value) {
      return (GlideRequestOptions)super.Y(value);
   }

   @Override
   public GlideRequestOptions Z(Drawable drawable) {
      return (GlideRequestOptions)super.Z(drawable);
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
   public GlideRequestOptions h0(boolean flag) {
      return (GlideRequestOptions)super.h0(flag);
   }

   @Override
   public GlideRequestOptions j0(Transformation<Bitmap> transformation) {
      return (GlideRequestOptions)super.j0(transformation);
   }

   @Override
   public GlideRequestOptions m0(boolean flag) {
      return (GlideRequestOptions)super.m0(flag);
   }

   /**
    * Copies the given options' settings onto this instance. The request manager uses this to wrap
    * plain options.
    */
   @Override
   public GlideRequestOptions apply(BaseRequestOptions<?> options) {
      return (GlideRequestOptions)super.apply(options);
   }

   @Override
   public GlideRequestOptions b() {
      return (GlideRequestOptions)super.b();
   }

   /**
    * Overridden so copies keep this class and callers need no cast.
    */
   @Override
   public GlideRequestOptions clone() {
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
   public GlideRequestOptions f() {
      return (GlideRequestOptions)super.f();
   }

   @Override
   public GlideRequestOptions downsample(DownsampleStrategy strategy) {
      return (GlideRequestOptions)super.downsample(strategy);
   }

   @Override
   public GlideRequestOptions h(int value) {
      return (GlideRequestOptions)super.h(value);
   }

   @Override
   public GlideRequestOptions i(Drawable drawable) {
      return (GlideRequestOptions)super.i(drawable);
   }

   @Override
   public GlideRequestOptions Q() {
      return (GlideRequestOptions)super.Q();
   }
}
