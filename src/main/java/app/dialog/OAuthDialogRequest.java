/*
 * Builds the web address for a named dialog and stores it on the DialogBase parent through setUri.
 * The nested UrlBuilder, shared through the static Companion field, picks the path from the action
 * and hands it, the bundle and the configured web domain to UrlHelper.buildUrl.
 */
package app.dialog;

import android.net.Uri;
import android.os.Bundle;

import core.AppContextProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OAuthDialogRequest extends DialogBase {
    
    public static final class UrlBuilder {
        private UrlBuilder() {}
        
        public final Uri buildUri(String action, Bundle bundle) {
            Intrinsics.checkNotNullParameter(action, "action");
            Uri uriBuild;
            
            // Only the exact action "oauth" maps to oauth/authorize; any other, such as
            // join_tournament, becomes the API version followed by /dialog/join_tournament.
            if (Intrinsics.areEqual(action, "oauth")) {
                UrlHelper urlHelper = UrlHelper.INSTANCE;
                String webDomain = DialogConfig.getWebDomain();
                uriBuild = UrlHelper.buildUrl(webDomain, "oauth/authorize", bundle);
            } else {
                UrlHelper urlHelper2 = UrlHelper.INSTANCE;
                String webDomain2 = DialogConfig.getWebDomain();
                String apiVersion = AppContextProvider.getApiVersion();
                uriBuild = UrlHelper.buildUrl(webDomain2, apiVersion + "/dialog/" + action, bundle);
            }
            return uriBuild;
        }
        
        public UrlBuilder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final UrlBuilder Companion = new UrlBuilder(null);

    public OAuthDialogRequest(String action, Bundle bundle) {
        super(action, bundle);
        Intrinsics.checkNotNullParameter(action, "action");
        // A null bundle is swapped for an empty one only for building the URI; the parent
        // constructor above still receives the original, possibly null, bundle.
        Bundle bundle2 = bundle == null ? new Bundle() : bundle;
        setUri(Companion.buildUri(action, bundle2));
    }
}
