/*
 * Exposes NetworkModule.provideGson as a Provider with no inputs. Each get() builds a new Gson
 * with the date pattern and lenient parsing set in that method.
 */
package app.di2;

import com.google.gson.Gson;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideGsonFactory implements Provider {
  private final NetworkModule module;

  public ProvideGsonFactory(NetworkModule module) {
    this.module = module;
  }

  public static ProvideGsonFactory create(NetworkModule module) {
    return new ProvideGsonFactory(module);
  }

  public static Gson provideGsonInstance(NetworkModule instance) {
    // A null Gson from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }

  @Override
  public Gson get() {
    return provideGsonInstance(module);
  }
}
