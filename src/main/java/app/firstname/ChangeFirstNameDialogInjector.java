/*
 * Assigns the presenter field of a ChangeFirstNameDialog from outside the class.
 */
package app.firstname;

public final class ChangeFirstNameDialogInjector {

    public static void setPresenter(ChangeFirstNameDialog instance, ChangeFirstNamePresenter value) {
        instance.presenter = value;
    }
}
