package app.di2;

import app.gift.GiftSubscriptionLoader;
import app.prefs.AppPreferences;
import app.share.ShareLinkRepository;
import app.userdata2.GetUserDataUseCase;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import device.usecase.DeviceEventUseCase;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Passes the arguments through in declaration order. provideDeepLinkHandler then moves preferences
 * to second place for DynamicLinkShareRepository.
 */
public final class DeepLinkHandlerFactory implements Provider<ShareLinkRepository> {
    public static ShareLinkRepository provideInstance(UseCaseModule module, FirebaseDynamicLinks firebaseDynamicLinks, DeviceEventUseCase userAuthorizationUseCase, GiftSubscriptionLoader sendReferrerInfoUseCase, GetUserDataUseCase getProfileUserPropertiesUseCase, AppPreferences appPreferences) {
        return Preconditions.checkNotNullFromProvides(module.provideDeepLinkHandler(firebaseDynamicLinks, userAuthorizationUseCase, sendReferrerInfoUseCase, getProfileUserPropertiesUseCase, appPreferences));
    }
}
