package app.di;

import app.components.NetworkComponent;
import app.components.UserComponent;
import app.di2.SchedulerModule;
import app.di3.ExtractorModule;
import app.di3.RepositoryModule;
import app.provider.DefaultConfigFactory;
import app.provider.ServiceFactory;
import com.jalvivo.bettermen.presentation.App;
import debugpanel.DebugPanelFragment;

/**
 * Child injectors come from the getters below. The caller supplies the factory and module
 * arguments on each call.
 */
public interface AppComponent {

    void inject(final App application);

    void setCrashReporter(final DebugPanelFragment debugPanelFragment);

    UserComponent getUserComponent();

    NetworkComponent getNetworkComponent();

    SplashInjector getSplashComponent();

    OnboardingInjector getOnboardingInjector(final ServiceFactory serviceFactory,
            final DefaultConfigFactory defaultConfigFactory);

    ActivityInjector getActivityInjector(final ExtractorModule extractorModule, final SchedulerModule schedulerModule,
            final RepositoryModule repositoryModule);

}
