/*
 * RequestManager subclass that makes its request builders GlideRequestBuilder instances. The as
 * method creates one directly, and asBitmap, asDrawable and load cast what the superclass returns,
 * which in Glide is built through as. Options set on the manager are stored as
 * GlideRequestOptions.
 */
package image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
   public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   @Override
   public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
      // Passing this manager links each builder's requests to the manager's lifecycle.
      return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
   }

   @Override
   public GlideRequestBuilder<Bitmap> asBitmap() {
      return (GlideRequestBuilder)super.asBitmap();
   }

   @Override
   public GlideRequestBuilder<Drawable> asDrawable() {
      return (GlideRequestBuilder)super.asDrawable();
   }

   @Override
   public GlideRequestBuilder<Drawable> load(String string) {
      return (GlideRequestBuilder)super.load(string);
   }

   // Wraps plain options so requests always carry this app's options type
   @Override
   protected void setRequestOptions(RequestOptions options) {
      if (!(options instanceof GlideRequestOptions)) {
         // apply copies every option into a fresh GlideRequestOptions; options already of that
         // type are passed on unchanged.
         options = (new GlideRequestOptions()).apply(options);
      }

      super.setRequestOptions(options);
   }
}
