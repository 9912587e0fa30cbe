/*
 * Gives subclasses public final references to a subscription type text and a perks RecyclerView.
 * The constructor stores both after passing the root and the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class SubscriptionManagementPaidBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView subscriptionTypeText;
    public final androidx.recyclerview.widget.RecyclerView perksRecycler;

    protected SubscriptionManagementPaidBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView subscriptionTypeText
            , androidx.recyclerview.widget.RecyclerView perksRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscriptionTypeText = subscriptionTypeText;
        this.perksRecycler = perksRecycler;
    }
}
