/*
 * Supplies a LoadControl from PlayerModule.createLoadControl, which builds a DefaultLoadControl
 * with fixed buffer thresholds; get() needs no other dependency and returns a new instance on each
 * call.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import com.google.android.exoplayer2.LoadControl;

public final class LoadControlFactory implements Provider<LoadControl> {
  private final PlayerModule module;

  public LoadControlFactory(PlayerModule module) {
    this.module = module;
  }

  public static LoadControlFactory create(PlayerModule module) {
    return new LoadControlFactory(module);
  }

  public static LoadControl proxyProvideLoadControl(PlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createLoadControl());
  }

  @Override
  public LoadControl get() {
    return proxyProvideLoadControl(module);
  }
}
