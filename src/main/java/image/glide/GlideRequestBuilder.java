package image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import app.request.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder that keeps this app's builder type through call chains. Every override delegates
 * to the parent and casts the result back. Any chained call whose parent result is not of this
 * class throws ClassCastException. New overrides must follow the same pattern, or chains lose the
 * narrowed type.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
   /**
    * Package-private, so builders are created only from this package, as GlideRequestManager.as
    * does.
    */
   GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> Q() {
      return (GlideRequestBuilder)super.Q();
   }

   @Override
   public GlideRequestBuilder<TranscodeType> R() {
      return (GlideRequestBuilder)super.R();
   }

   @Override
   public GlideRequestBuilder<TranscodeType> T() {
      return (GlideRequestBuilder)super.T();
   }

   @Override
   public GlideRequestBuilder<TranscodeType> U() {
      return (GlideRequestBuilder)super.U();
   }

   @Override
   public GlideRequestBuilder<TranscodeType> override(int width, int height) {
      return (GlideRequestBuilder)super.override(width, height);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> Y(int value) {
      return (GlideRequestBuilder)super.Y(value);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> Z(Drawable drawable) {
      return (GlideRequestBuilder)super.Z(drawable);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
      return (GlideRequestBuilder)super.priority(priority);
   }

   @Override
   public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
      return (GlideRequestBuilder)super.set(option, value);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> signature(Key signature) {
      return (GlideRequestBuilder)super.signature(signature);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
      return (GlideRequestBuilder)super.sizeMultiplier(sizeMultiplier);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> h0(boolean flag) {
      return (GlideRequestBuilder)super.h0(flag);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> j0(Transformation<Bitmap> transformation) {
      return (GlideRequestBuilder)super.j0(transformation);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> m0(boolean flag) {
      return (GlideRequestBuilder)super.m0(flag);
   }

   /**
    * Keeps the chain typed after adding a listener. The listener's type must match the transcode
    * type.
    */
   @Override
   public GlideRequestBuilder<TranscodeType> n0(RequestListener<TranscodeType> listener) {
      return (GlideRequestBuilder)super.n0(listener);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> A0(RequestListener<TranscodeType> listener) {
      return (GlideRequestBuilder)super.A0(listener);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> B0(Object model) {
      return (GlideRequestBuilder)super.B0(model);
   }

   /**
    * Keeps the builder typed after a string model is set, so options can still be chained
    * afterwards.
    */
   @Override
   public GlideRequestBuilder<TranscodeType> load(String string) {
      return (GlideRequestBuilder)super.load(string);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
      return (GlideRequestBuilder)super.apply(options);
   }

   /**
    * The copy keeps this type, so a builder can serve as a template without casts at call sites.
    */
   @Override
   public GlideRequestBuilder<TranscodeType> clone() {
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
   public GlideRequestBuilder<TranscodeType> f() {
      return (GlideRequestBuilder)super.f();
   }

   @Override
   public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
      return (GlideRequestBuilder)super.downsample(strategy);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> h(int value) {
      return (GlideRequestBuilder)super.h(value);
   }

   @Override
   public GlideRequestBuilder<TranscodeType> i(Drawable drawable) {
      return (GlideRequestBuilder)super.i(drawable);
   }
}
