/*
 * Declares the views of a free subscription management block: a header held as a nested binding, a
 * title, a description, two dividers and a footer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class SubscriptionManagementFreeBinding extends androidx.databinding.ViewDataBinding {

    public final AnimationPairBinding headerLayout;
    public final View dividerTop;
    public final View dividerBottom;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final LinearLayout footerLayout;
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;

    /**
     * Stores each argument in its same-named final field after the base constructor runs;
     * headerLayout is a nested binding, so its views are reached through it.
     */
    protected SubscriptionManagementFreeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AnimationPairBinding headerLayout
            , View dividerTop
            , View dividerBottom
            , androidx.appcompat.widget.AppCompatTextView titleText
            , LinearLayout footerLayout
            , androidx.appcompat.widget.AppCompatTextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.descriptionText = descriptionText;
    }
}
