/*
 * Provider for a PushHandler: get() pulls a ProgramDetailLoader, a GetUserPropertiesUseCase, a
 * PushRequestUseCase and a NotificationSink from their providers and hands them to
 * AppNotificationModule.providePushStatistics. Nothing is cached, so each call asks all four
 * providers and the module again.
 */
package app.di2;

import app.notification.NotificationSink;
import app.programs2.ProgramDetailLoader;
import app.userdata2.GetUserPropertiesUseCase;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import push.PushHandler;
import scheduling.usecase.PushRequestUseCase;

public final class RepositoryFactory implements Provider {
  private final AppNotificationModule module;

  /**
   * firstProvider to fourthProvider are named by position; their order matches the module method's
   * parameters, and their distinct types keep a swap from compiling.
   */
  private final Provider<ProgramDetailLoader> firstProvider;

  private final Provider<GetUserPropertiesUseCase> secondProvider;

  private final Provider<PushRequestUseCase> thirdProvider;

  private final Provider<NotificationSink> fourthProvider;

  public RepositoryFactory(AppNotificationModule module, Provider<ProgramDetailLoader> firstProvider,
      Provider<GetUserPropertiesUseCase> secondProvider, Provider<PushRequestUseCase> thirdProvider,
      Provider<NotificationSink> fourthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static RepositoryFactory create(AppNotificationModule module,
      Provider<ProgramDetailLoader> firstProvider, Provider<GetUserPropertiesUseCase> secondProvider,
      Provider<PushRequestUseCase> thirdProvider, Provider<NotificationSink> fourthProvider) {
    return new RepositoryFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * Throws if providePushStatistics returns null, so callers always get a PushHandler.
   */
  public static PushHandler provideRepository(AppNotificationModule instance,
      ProgramDetailLoader first,
      GetUserPropertiesUseCase second, PushRequestUseCase pushRequestUseCase,
      NotificationSink notificationSink) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePushStatistics(first, second, pushRequestUseCase, notificationSink));
  }

  @Override
  public PushHandler get() {
    return provideRepository(module, firstProvider.get(),
        secondProvider.get(), thirdProvider.get(),
        fourthProvider.get());
  }
}
