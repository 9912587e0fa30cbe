/*
 * EnvironmentProvider whose isEnabled always returns false.
 */
package timing;

public final class DisabledFeatureFlag implements EnvironmentProvider {
    @Override
    public boolean isEnabled() {
        return false;
    }
}
