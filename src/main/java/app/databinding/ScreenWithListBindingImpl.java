/*
 * Binds a screen that includes five sub-layouts inside the footer container, next to a toolbar, a
 * RecyclerView and a questions container. The constructor resolves ten slots, with the included
 * layouts arriving as nested binding objects in slots 2 to 6. Each nested binding is registered as
 * contained before the root is tagged. After that, invalidateAll, hasPendingBindings and
 * executeBindings pass through to all five children in one fixed order: sectionThree, sectionTwo,
 * sectionOne, animationBlock, footerBlock.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

public class ScreenWithListBindingImpl extends ScreenWithListBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // The size of 10 matches the number of slots that mapBindings is asked for below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        // The five layouts are included under slot 1, which is the footer container, and take
        // slots 2 to 6. The three layout_info_item copies go to slots 2, 3 and 4.
        INCLUDES.setIncludes(1
            , new String[] {"layout_info_item", "layout_info_item", "layout_info_item", "view_btn_try_it_now_subscription", "layout_subscriptions_footer_container"}
            , new int[] {2, 3, 4, 5, 6}
            , new int[] { com.jalvivo.bettermen.R.layout.layout_info_item,
                com.jalvivo.bettermen.R.layout.layout_info_item,
                com.jalvivo.bettermen.R.layout.layout_info_item,
                com.jalvivo.bettermen.R.layout.view_btn_try_it_now_subscription,
                R.layout.layout_subscriptions_footer_container});
        // Plain views with ids take the slots after the includes, slots 7 to 9.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 7);
        VIEWS_WITH_IDS.put(R.id.recycler, 8);
        VIEWS_WITH_IDS.put(R.id.commonQuestionsContainer, 9);
    }
    private long dirtyFlags = -1L;
    private final LinearLayout contentContainer;
    /**
     * This is slot 1, the view that holds the included layouts.
     */
    private final LinearLayout footerContainer;

    public ScreenWithListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }
    private ScreenWithListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are declared. sectionOne takes slot 4 and sectionThree takes slot 2,
        // so sectionThree is the first included info item.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[9]
            , (IconLabelBaseBinding) bindings[4]
            , (IconLabelBaseBinding) bindings[3]
            , (IconLabelBaseBinding) bindings[2]
            , (AnimationPairBinding) bindings[5]
            , (PoliciesFragmentBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Registers each nested binding as contained in this one. It must happen before setRootTag
        // and invalidateAll, because those passes reach the children.
        setContainedBinding(this.sectionOne);
        setContainedBinding(this.sectionTwo);
        setContainedBinding(this.sectionThree);
        setContainedBinding(this.animationBlock);
        this.contentContainer = (android.widget.LinearLayout) bindings[0];
        this.contentContainer.setTag(null);
        this.footerContainer = (android.widget.LinearLayout) bindings[1];
        this.footerContainer.setTag(null);
        setContainedBinding(this.footerBlock);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        // After this binding's own flag is checked outside the lock, any child with pending work
        // makes the whole screen pending. false is returned only when all five children report
        // none.
        if (sectionThree.hasPendingBindings()) {
            return true;
        }
        if (sectionTwo.hasPendingBindings()) {
            return true;
        }
        if (sectionOne.hasPendingBindings()) {
            return true;
        }
        if (animationBlock.hasPendingBindings()) {
            return true;
        }
        if (footerBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is 1 << 5, the bit just above the five local field slots passed to super.
                dirtyFlags = 0x20L;
        }
        // Each child is marked dirty before the single requestRebind below, so one pass later
        // refreshes the whole tree.
        sectionThree.invalidateAll();
        sectionTwo.invalidateAll();
        sectionOne.invalidateAll();
        animationBlock.invalidateAll();
        footerBlock.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // Children run after this binding's flag is cleared, in the same order used by
        // invalidateAll and hasPendingBindings.
        executeBindingsOn(sectionThree);
        executeBindingsOn(sectionTwo);
        executeBindingsOn(sectionOne);
        executeBindingsOn(animationBlock);
        executeBindingsOn(footerBlock);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are five local field slots, but this method ignores every change by returning
        // false.
        return false;
    }
}
