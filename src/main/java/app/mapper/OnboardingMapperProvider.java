/*
 * Dependency-injection provider for OnboardingMapper. It holds providers for the problem-area
 * formatter and the activity-type mapper, and each get() takes one value from each provider and
 * builds a new mapper.
 */
package app.mapper;

import javax.inject.Provider;
import lorrono.LorroNoFormatter;
import ui.activity.ActivityTypeMapper;

public final class OnboardingMapperProvider implements Provider {
    private final Provider physicalActivityMapperProvider;
    private final Provider lorroNoMapperProvider;

    /**
     * The argument order matters: the first provider must supply the LorroNoFormatter and the
     * second the ActivityTypeMapper, because get() casts them in that order.
     */
    public OnboardingMapperProvider(Provider provider, Provider provider2) {
        this.lorroNoMapperProvider = provider;
        this.physicalActivityMapperProvider = provider2;
    }

    public static OnboardingMapperProvider create(Provider<LorroNoFormatter> provider, Provider<ActivityTypeMapper> provider2) {
        return new OnboardingMapperProvider(provider, provider2);
    }

    public static OnboardingMapper newInstance(LorroNoFormatter lorroNoMapper, ActivityTypeMapper physicalActivityMapper) {
        return new OnboardingMapper(lorroNoMapper, physicalActivityMapper);
    }

    @Override
    public OnboardingMapper get() {
        return newInstance((LorroNoFormatter) this.lorroNoMapperProvider.get(),
                (ActivityTypeMapper) this.physicalActivityMapperProvider.get());
    }
}
