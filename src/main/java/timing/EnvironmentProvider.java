package timing;

/**
 * Tells whether the app runs in the test environment. isTestEnvironment reads the same flag as
 * isEnabled.
 */
public interface EnvironmentProvider {

    boolean isEnabled();

    default boolean isTestEnvironment() {
        return isEnabled();
    }
}
