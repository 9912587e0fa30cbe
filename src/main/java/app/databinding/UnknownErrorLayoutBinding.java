package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Base for the unknown-error layout: a container with a try-again text. Screens name the container
 * rootLayout, errorContainer or unknownError and the text tryAgainText or retryButton; each pair
 * holds the same view.
 */
public abstract class UnknownErrorLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout rootLayout;
    public final LinearLayout errorContainer;
    public final LinearLayout unknownError;
    public final androidx.appcompat.widget.AppCompatTextView tryAgainText;
    public final androidx.appcompat.widget.AppCompatTextView retryButton;

    protected UnknownErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout
            , androidx.appcompat.widget.AppCompatTextView tryAgainText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.errorContainer = rootLayout;
        this.unknownError = rootLayout;
        this.tryAgainText = tryAgainText;
        this.retryButton = tryAgainText;
    }
}
