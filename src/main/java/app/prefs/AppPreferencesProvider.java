/*
 * Supplies AppPreferences through javax.inject.Provider: get pulls a Context from the wrapped
 * provider and builds a new AppPreferences on each call, so callers wanting one shared instance
 * must keep it themselves.
 */
package app.prefs;

import android.content.Context;

import javax.inject.Provider;

public final class AppPreferencesProvider implements Provider<AppPreferences> {
    private final Provider<Context> contextProvider;

    public AppPreferencesProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static AppPreferencesProvider create(Provider<Context> provider) {
        return new AppPreferencesProvider(provider);
    }

    public static AppPreferences providePreferences(Context context) {
        return new AppPreferences(context);
    }

    @Override
    public AppPreferences get() {
        return providePreferences(this.contextProvider.get());
    }
}
