package app.di2;

import com.google.gson.Gson;

/**
 * Supplies the Gson from NetworkModule.provideGson, which formats dates as time of day only.
 */
public final class ProvideGsonFactory implements km.a_2 {
  private final NetworkModule module;

  public ProvideGsonFactory(NetworkModule module) {
    this.module = module;
  }

  public static ProvideGsonFactory create(NetworkModule module) {
    return new ProvideGsonFactory(module);
  }

  public static Gson provideGsonInstance(NetworkModule instance) {
    return gl.b_2.c(instance.provideGson());
  }

  @Override
  public Gson get() {
    return provideGsonInstance(module);
  }
}
