package app.di2;

import android.content.Context;

/**
 * Supplies the value NetworkModule.provideChuckInterceptor builds from a Context.
 */
public final class ProvideChuckFactory implements km.a_2 {
  private final NetworkModule module;

  private final km.a_2<Context> contextProvider;

  public ProvideChuckFactory(NetworkModule module, km.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideChuckFactory create(NetworkModule module,
      km.a_2<Context> contextProvider) {
    return new ProvideChuckFactory(module, contextProvider);
  }

  public static i3.a_2 provideChuckInterceptorInstance(NetworkModule instance,
      Context context) {
    return gl.b_2.c(instance.provideChuckInterceptor(context));
  }

  /**
   * Each call builds a new one, since provideChuckInterceptor constructs on every invocation.
   */
  @Override
  public i3.a_2 get() {
    return provideChuckInterceptorInstance(module, contextProvider.get());
  }
}
