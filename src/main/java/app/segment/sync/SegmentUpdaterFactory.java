package app.segment.sync;

import app.prefs.AppPreferences;

import auth.segment.UserSegmentTask;

import km.a_2;

/**
 * Provider that builds a new SegmentUpdater on every get call. It resolves both dependencies from
 * their providers each time, so no instance is cached here.
 */
public final class SegmentUpdaterFactory implements a_2<SegmentUpdater> {

    private final a_2<UserSegmentTask> sendNewUserSegmentUseCaseProvider;

    private final a_2<AppPreferences> preferenceProvider;

    public SegmentUpdaterFactory(a_2<UserSegmentTask> sendNewUserSegmentUseCaseProvider,
            a_2<AppPreferences> preferenceProvider) {
        this.sendNewUserSegmentUseCaseProvider = sendNewUserSegmentUseCaseProvider;
        this.preferenceProvider = preferenceProvider;
    }

    public static SegmentUpdaterFactory create(
            a_2<UserSegmentTask> sendNewUserSegmentUseCaseProvider,
            a_2<AppPreferences> preferenceProvider) {
        return new SegmentUpdaterFactory(sendNewUserSegmentUseCaseProvider, preferenceProvider);
    }

    /**
     * Builds an updater directly from ready dependencies, without going through the providers.
     */
    public static SegmentUpdater newInstance(
            UserSegmentTask sendNewUserSegmentUseCase, AppPreferences preference) {
        return new SegmentUpdater(sendNewUserSegmentUseCase, preference);
    }

    @Override
    public SegmentUpdater get() {
        return newInstance(sendNewUserSegmentUseCaseProvider.get(), preferenceProvider.get());
    }
}
