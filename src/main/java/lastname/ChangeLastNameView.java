/*
 * Receives validation results from the presenter; the last-name dialog implements it.
 */
package lastname;

public interface ChangeLastNameView {
    void setInputValid(boolean valid);
}
