/*
 * Static setters that fill the public injected fields of ProgramCardFragment, one field per
 * method, for use by a dependency-injection component.
 */
package app.programcard;

import analytics.Analytics;

public final class ProgramCardFragmentInjector {

    /**
     * Sets the public androidInjector field directly, with no null check.
     */
    public static void injectAndroidInjector(ProgramCardFragment target, Analytics androidInjector) {
        target.androidInjector = androidInjector;
    }

    /** Injects the presenter into the provided fragment. */
    public static void injectPresenter(ProgramCardFragment target, ProgramCardPresenter presenter) {
        target.presenter = presenter;
    }
}
