package profile;

/**
 * Hears the first name that ChangeFirstNameDialog saves.
 */
public interface ChangeFirstNameListener {

    void onNameSaved(String name);
}
