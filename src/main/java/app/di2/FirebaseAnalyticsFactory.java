package app.di2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Supplies FirebaseAnalytics through ServicesModule. The Context is resolved on every get(), but
 * getInstance hands back the same process-wide analytics object.
 */
public final class FirebaseAnalyticsFactory implements km.a_2 {
    private final ServicesModule module;
    private final km.a_2<Context> contextProvider;

    public FirebaseAnalyticsFactory(ServicesModule module, km.a_2<Context> contextProvider) {
        super();
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static FirebaseAnalyticsFactory create(ServicesModule module, km.a_2<Context> contextProvider) {
        return new FirebaseAnalyticsFactory(module, contextProvider);
    }

    public static FirebaseAnalytics provideInstance(ServicesModule module, Context context) {
        return gl.b_2.c(module.provideFirebaseAnalytics(context));
    }

    @Override
    public FirebaseAnalytics get() {
        return FirebaseAnalyticsFactory.provideInstance(module, contextProvider.get());
    }
}
