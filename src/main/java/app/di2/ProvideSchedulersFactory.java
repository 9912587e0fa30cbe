package app.di2;

import workouts.WorkoutsListViewModel;

public final class ProvideSchedulersFactory implements km.a_2 {

  /**
   * Delegates to UseCaseModule.provideSessionInfo on the module instance the caller passes.
   */
  public static WorkoutsListViewModel provideSchedulers(UseCaseModule instance) {
    return gl.b_2.c(instance.provideSessionInfo());
  }

  @Override
  public WorkoutsListViewModel get() {
    return provideSchedulers(null);
  }
}
