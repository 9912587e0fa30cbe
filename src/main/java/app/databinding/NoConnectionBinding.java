/*
 * Exposes the views of a no connection layout under two or three names each: the root LinearLayout
 * can also be reached as noConnection and noInternetContainer, and the retry text view as
 * retryButton.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class NoConnectionBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView tvTryAgainNoConnection;
    public final LinearLayout noConnection;
    public final LinearLayout noInternetContainer;
    public final androidx.appcompat.widget.AppCompatTextView retryButton;

    protected NoConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout
            , androidx.appcompat.widget.AppCompatTextView tvTryAgainNoConnection
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvTryAgainNoConnection = tvTryAgainNoConnection;
        // The aliases point to the same instances, so a change made through one name shows through
        // the others.
        this.noConnection = rootLayout;
        this.noInternetContainer = rootLayout;
        this.retryButton = tvTryAgainNoConnection;
    }
}
