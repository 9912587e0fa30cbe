/*
 * Wraps AppModule.provideContext as a Provider that needs no inputs. It can serve as the
 * Provider<Context> that several factories here take as input.
 */
package app.di2;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Provider {
  private final AppModule module;

  public ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideContextFactory create(AppModule module) {
    return new ProvideContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
