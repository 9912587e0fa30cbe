/*
 * A javax.inject Provider for SegmentUpdater. It holds providers for the task and the preferences.
 * On each get it pulls a value from both and builds a new updater through newInstance. create and
 * newInstance are static shortcuts for building the factory and the updater directly.
 */
package app.segment.sync;

import app.prefs.AppPreferences;

import auth.segment.UserSegmentTask;

import javax.inject.Provider;

public final class SegmentUpdaterFactory implements Provider<SegmentUpdater> {

    private final Provider<UserSegmentTask> sendNewUserSegmentUseCaseProvider;

    private final Provider<AppPreferences> preferenceProvider;

    public SegmentUpdaterFactory(Provider<UserSegmentTask> sendNewUserSegmentUseCaseProvider,
            Provider<AppPreferences> preferenceProvider) {
        this.sendNewUserSegmentUseCaseProvider = sendNewUserSegmentUseCaseProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static SegmentUpdaterFactory create(
            Provider<UserSegmentTask> sendNewUserSegmentUseCaseProvider,
            Provider<AppPreferences> preferenceProvider) {
        return new SegmentUpdaterFactory(sendNewUserSegmentUseCaseProvider, preferenceProvider);
    }

    public static SegmentUpdater newInstance(
            UserSegmentTask sendNewUserSegmentUseCase, AppPreferences preference) {
        return new SegmentUpdater(sendNewUserSegmentUseCase, preference);
    }

    @Override
    public SegmentUpdater get() {
        // Nothing is cached: each get returns a new SegmentUpdater holding whatever instances the
        // two providers return at that moment.
        return newInstance(sendNewUserSegmentUseCaseProvider.get(), preferenceProvider.get());
    }
}
