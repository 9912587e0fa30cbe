/*
 * Injection provider that builds a new UpdateVersionChecker, and so a new VersionComparator, on
 * each get(), while the provider itself is one lazily created instance.
 */
package app.data.mapping;

import javax.inject.Provider;

public final class UpdateVersionCheckerProvider implements Provider {
    public static UpdateVersionCheckerProvider getInstance() {
        return Holder.instance;
    }

    public static UpdateVersionChecker create() {
        return new UpdateVersionChecker();
    }

    @Override
    public UpdateVersionChecker get() {
        return create();
    }

    private static final class Holder {
        private static final UpdateVersionCheckerProvider instance = new UpdateVersionCheckerProvider();

        private Holder() {
        }
    }
}
