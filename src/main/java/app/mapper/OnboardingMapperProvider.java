package app.mapper;

import km.a_2;
import lorrono.LorroNoFormatter;
import ui.activity.ActivityTypeMapper;

public final class OnboardingMapperProvider implements a_2 {
    private final a_2 physicalActivityMapperProvider;
    private final a_2 lorroNoMapperProvider;

    /**
     * The first provider must supply the problem-zones formatter and the second the activity
     * mapper. The casts in get depend on this order, and swapping them fails with
     * ClassCastException.
     */
    public OnboardingMapperProvider(a_2 provider, a_2 provider2) {
        this.lorroNoMapperProvider = provider;
        this.physicalActivityMapperProvider = provider2;
    }

    public static OnboardingMapperProvider create(a_2<LorroNoFormatter> provider, a_2<ActivityTypeMapper> provider2) {
        return new OnboardingMapperProvider(provider, provider2);
    }

    public static OnboardingMapper newInstance(LorroNoFormatter lorroNoMapper, ActivityTypeMapper physicalActivityMapper) {
        return new OnboardingMapper(lorroNoMapper, physicalActivityMapper);
    }

    /**
     * Builds a new OnboardingMapper on every call.
     */
    @Override
    public OnboardingMapper get() {
        return newInstance((LorroNoFormatter) this.lorroNoMapperProvider.get(),
                (ActivityTypeMapper) this.physicalActivityMapperProvider.get());
    }
}
