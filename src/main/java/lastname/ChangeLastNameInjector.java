/*
 * Assigns the given presenter to the dialog's public presenter field.
 */
package lastname;

public final class ChangeLastNameInjector {
    public static void injectPresenter(ChangeLastNameDialog instance, ChangeLastNamePresenter presenter) {
        instance.presenter = presenter;
    }
}
