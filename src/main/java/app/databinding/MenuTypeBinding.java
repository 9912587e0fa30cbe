/*
 * Abstract base holding the three views of the menu-type dialog: a close icon, a number picker for
 * the type and a save button. A generated subclass supplies them from the mapped layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_pick_menu_type.
 */
public abstract class MenuTypeBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView closeButton;

    public final android.widget.NumberPicker menuTypePicker;

    public final androidx.appcompat.widget.AppCompatButton saveButton;

    /**
     * The subclass passes the views already cast, and this base only stores them.
     */
    protected MenuTypeBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatImageView closeButton
            , android.widget.NumberPicker menuTypePicker
            , androidx.appcompat.widget.AppCompatButton saveButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.menuTypePicker = menuTypePicker;
        this.saveButton = saveButton;
    }

}
