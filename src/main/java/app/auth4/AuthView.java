/*
 * Callbacks a presenter uses to drive the auth screen's controls, loading state and errors.
 */
package app.auth4;

public interface AuthView
{
    void close();
    
    void setButtonEnabled(final boolean p0);
    
    void setLoading(final boolean p0);
    
    void showError(final String p0);
    
    void hideError();
}
