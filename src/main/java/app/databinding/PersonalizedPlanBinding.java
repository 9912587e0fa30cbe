/*
 * Abstract base exposing the cancel and personal-data buttons of the food plan dialog. A generated
 * subclass passes in the views, and this class only stores them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_individual_food_plan.
 */
public abstract class PersonalizedPlanBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton cancelButton;

    public final androidx.appcompat.widget.AppCompatButton personalDataButton;

    protected PersonalizedPlanBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatButton cancelButton
            , androidx.appcompat.widget.AppCompatButton personalDataButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.personalDataButton = personalDataButton;
    }

}
