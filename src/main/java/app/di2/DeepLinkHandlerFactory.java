/*
 * Assembles a ShareLinkRepository by collecting five dependencies and passing them to
 * UseCaseModule.provideDeepLinkHandler, which builds a DynamicLinkShareRepository.
 * FirebaseDynamicLinksFactory produces the FirebaseDynamicLinks type taken here. Every get()
 * resolves all five providers. The module then null-checks each argument, and provideInstance
 * null-checks the result.
 */
package app.di2;

import app.gift.GiftSubscriptionLoader;
import app.prefs.AppPreferences;
import app.share.ShareLinkRepository;
import app.userdata2.GetUserDataUseCase;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import device.usecase.DeviceEventUseCase;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DeepLinkHandlerFactory implements Provider<ShareLinkRepository> {
    private final UseCaseModule module;

    private final Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider;

    /**
     * Supplies a DeviceEventUseCase; the module takes it as its userAuthorizationUseCase
     * parameter.
     */
    private final Provider<DeviceEventUseCase> userAuthorizationUseCaseProvider;

    /**
     * Supplies the GiftSubscriptionLoader that the module takes as sendReferrerInfoUseCase.
     */
    private final Provider<GiftSubscriptionLoader> sendReferrerInfoUseCaseProvider;

    /**
     * Supplies the GetUserDataUseCase passed on as getProfileUserPropertiesUseCase.
     */
    private final Provider<GetUserDataUseCase> getProfileUserPropertiesUseCaseProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    public DeepLinkHandlerFactory(UseCaseModule module, Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider, Provider<DeviceEventUseCase> userAuthorizationUseCaseProvider, Provider<GiftSubscriptionLoader> sendReferrerInfoUseCaseProvider, Provider<GetUserDataUseCase> getProfileUserPropertiesUseCaseProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.module = module;
        this.firebaseDynamicLinksProvider = firebaseDynamicLinksProvider;
        this.userAuthorizationUseCaseProvider = userAuthorizationUseCaseProvider;
        this.sendReferrerInfoUseCaseProvider = sendReferrerInfoUseCaseProvider;
        this.getProfileUserPropertiesUseCaseProvider = getProfileUserPropertiesUseCaseProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    public static DeepLinkHandlerFactory create(UseCaseModule module, Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider, Provider<DeviceEventUseCase> userAuthorizationUseCaseProvider, Provider<GiftSubscriptionLoader> sendReferrerInfoUseCaseProvider, Provider<GetUserDataUseCase> getProfileUserPropertiesUseCaseProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new DeepLinkHandlerFactory(module, firebaseDynamicLinksProvider, userAuthorizationUseCaseProvider, sendReferrerInfoUseCaseProvider, getProfileUserPropertiesUseCaseProvider, appPreferencesProvider);
    }

    public static ShareLinkRepository provideInstance(UseCaseModule module, FirebaseDynamicLinks firebaseDynamicLinks, DeviceEventUseCase userAuthorizationUseCase, GiftSubscriptionLoader sendReferrerInfoUseCase, GetUserDataUseCase getProfileUserPropertiesUseCase, AppPreferences appPreferences) {
        return Preconditions.checkNotNullFromProvides(module.provideDeepLinkHandler(firebaseDynamicLinks, userAuthorizationUseCase, sendReferrerInfoUseCase, getProfileUserPropertiesUseCase, appPreferences));
    }

    @Override
    public ShareLinkRepository get() {
        // The providers are called in field order. The module then moves the preferences to the
        // second constructor argument of DynamicLinkShareRepository, so the parameter order here
        // and the constructor order differ.
        return provideInstance(module, firebaseDynamicLinksProvider.get(), userAuthorizationUseCaseProvider.get(), sendReferrerInfoUseCaseProvider.get(), getProfileUserPropertiesUseCaseProvider.get(), appPreferencesProvider.get());
    }
}
