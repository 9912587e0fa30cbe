/*
 * Holds a screen made of a toolbar, a RecyclerView, a LinearLayout container and five nested
 * bindings. Three are IconLabelBaseBinding sections, one is an AnimationPairBinding, and one is a
 * PoliciesFragmentBinding footer. The protected constructor stores what the subclass resolved,
 * without further work.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScreenWithListBinding extends ViewDataBinding {
    /**
     * The same object as policiesLayout, because the constructor assigns the one footerBlock
     * argument to both fields.
     */
    public final PoliciesFragmentBinding footerBlock;
    public final PoliciesFragmentBinding policiesLayout;
    public final IconLabelBaseBinding sectionThree;
    public final AnimationPairBinding animationBlock;
    public final IconLabelBaseBinding sectionTwo;
    public final IconLabelBaseBinding sectionOne;
    public final LinearLayout container;
    public final RecyclerView recycler;
    public final Toolbar toolbar;
    /**
     * Sections arrive in the order one, two, three, then the animation block and footer. The
     * subclass passes them from reversed slots.
     */
    protected ScreenWithListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , IconLabelBaseBinding sectionOne
        , IconLabelBaseBinding sectionTwo
        , IconLabelBaseBinding sectionThree
        , AnimationPairBinding animationBlock
        , PoliciesFragmentBinding footerBlock
        , RecyclerView recycler
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionThree = sectionThree;
        this.animationBlock = animationBlock;
        this.sectionTwo = sectionTwo;
        this.sectionOne = sectionOne;
        this.container = container;
        this.footerBlock = footerBlock;
        this.policiesLayout = footerBlock;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }
}
