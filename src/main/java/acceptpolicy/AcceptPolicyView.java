package acceptpolicy;

/**
 * The accept-policy screen as its presenter drives it.
 */
public interface AcceptPolicyView {
    void setLoading(boolean isLoading);

    void navigateToMain();

    void openPrivacyPolicy();

    void showNoInternetError();

    void showUnknownError();
}
