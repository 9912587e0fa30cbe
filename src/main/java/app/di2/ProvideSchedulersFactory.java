/*
 * Supplies a WorkoutsListViewModel from UseCaseModule.provideSessionInfo, which takes no inputs.
 * Each get() goes through provideSchedulers and asks the module again.
 */
package app.di2;

import workouts.WorkoutsListViewModel;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideSchedulersFactory implements Provider {
  private final UseCaseModule module;

  public ProvideSchedulersFactory(UseCaseModule module) {
    this.module = module;
  }

  public static ProvideSchedulersFactory create(UseCaseModule module) {
    return new ProvideSchedulersFactory(module);
  }

  public static WorkoutsListViewModel provideSchedulers(UseCaseModule instance) {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionInfo());
  }

  @Override
  public WorkoutsListViewModel get() {
    return provideSchedulers(module);
  }
}
