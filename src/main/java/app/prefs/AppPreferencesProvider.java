package app.prefs;

import android.content.Context;

import km.a_2;

public final class AppPreferencesProvider implements a_2<AppPreferences> {
    private final a_2<Context> contextProvider;

    public AppPreferencesProvider(a_2<Context> provider) {
        this.contextProvider = provider;
    }

    public static AppPreferencesProvider create(a_2<Context> provider) {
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
