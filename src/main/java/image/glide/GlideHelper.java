/*
 * Static entry points that mirror Glide.with for a view, activity, fragment or context, casting
 * each returned RequestManager to GlideRequestManager. Each cast succeeds only when the manager
 * Glide returns is a GlideRequestManager; otherwise it throws ClassCastException.
 */
package image.glide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideHelper {
   public static GlideRequestManager with(View view) {
      return (GlideRequestManager)Glide.with(view);
   }

   public static GlideRequestManager with(FragmentActivity activity) {
      return (GlideRequestManager)Glide.with(activity);
   }

   public static GlideRequestManager with(Fragment fragment) {
      return (GlideRequestManager)Glide.with(fragment);
   }

   public static GlideRequestManager with(Context context) {
      return (GlideRequestManager)Glide.with(context);
   }
}
