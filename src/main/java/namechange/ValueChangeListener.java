package namechange;

import listeners.SaveListener;
import profile.ChangeFirstNameListener;

/**
 * Hears the value a name dialog saves; the first-name and last-name dialogs' listener types hand it on.
 */
public interface ValueChangeListener extends ChangeFirstNameListener, SaveListener {

    void onValueChanged(String newValue);

    @Override
    default void onNameSaved(String name) {
        onValueChanged(name);
    }

    @Override
    default void onSave(String value) {
        onValueChanged(value);
    }
}
