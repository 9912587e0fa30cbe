/*
 * Supplies FirebaseAnalytics: get() fetches a Context from the held provider at call time and
 * passes it through provideInstance to ServicesModule.provideFirebaseAnalytics, which returns the
 * instance given by FirebaseAnalytics.getInstance.
 */
package app.di2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class FirebaseAnalyticsFactory implements Provider {
    private final ServicesModule module;
    private final Provider<Context> contextProvider;

    public FirebaseAnalyticsFactory(ServicesModule module, Provider<Context> contextProvider) {
        super();
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static FirebaseAnalyticsFactory create(ServicesModule module, Provider<Context> contextProvider) {
        return new FirebaseAnalyticsFactory(module, contextProvider);
    }

    public static FirebaseAnalytics provideInstance(ServicesModule module, Context context) {
        // Dagger's check makes a null from the module fail at injection instead of later at first
        // use.
        return Preconditions.checkNotNullFromProvides(module.provideFirebaseAnalytics(context));
    }

    @Override
    public FirebaseAnalytics get() {
        return FirebaseAnalyticsFactory.provideInstance(module, contextProvider.get());
    }
}
