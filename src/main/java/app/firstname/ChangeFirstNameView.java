/*
 * The single callback through which ChangeFirstNamePresenter reports name validity.
 */
package app.firstname;

public interface ChangeFirstNameView {

	void setNameValid(boolean valid);
}
