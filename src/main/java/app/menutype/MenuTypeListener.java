/*
 * Callback for the menu type picker: a saved menu type id, or a cancel.
 */
package app.menutype;

public interface MenuTypeListener {
    void onSave(int menuType);

    void onCancel();
}
