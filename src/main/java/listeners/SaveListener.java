package listeners;

/**
 * Hears the text that ChangeLastNameDialog saves.
 */
public interface SaveListener {

    void onSave(String value);
}
