/*
 * Creates an invitation short link for the current user. It loads the user data, takes the user's
 * device, and puts that device's user id into the invitedby query of a Firebase short dynamic
 * link. The callback-based Firebase Task is wrapped in Single.create, so callers receive the link,
 * or the failure, as a Single<String>. Android, iOS and social preview parameters are attached to
 * every link; only the package name, the title and the user id vary per call.
 */
package app.share;

import android.net.Uri;

import app.common.SchedulersRx;
import app.entity.DeviceEntity;
import app.gift.GiftSubscriptionLoader;
import app.prefs.AppPreferences;
import app.userdata2.GetUserDataUseCase;

import device.usecase.DeviceEventUseCase;

import com.google.android.gms.tasks.Task;

import io.reactivex.Single;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public final class DynamicLinkShareRepository implements ShareLinkRepository {
    private final FirebaseDynamicLinks firebaseDynamicLinks;
    private final AppPreferences preference;
    private final DeviceEventUseCase userAuthorizationUseCase;
    private final GiftSubscriptionLoader sendReferrerInfoUseCase;
    private final GetUserDataUseCase getProfileUserPropertiesUseCase;
    public static final Companion Companion = new Companion();

    public DynamicLinkShareRepository(FirebaseDynamicLinks firebaseDynamicLinks, AppPreferences preference,
                                      DeviceEventUseCase userAuthorizationUseCase,
                                      GiftSubscriptionLoader sendReferrerInfoUseCase,
                                      GetUserDataUseCase getProfileUserPropertiesUseCase) {
        this.firebaseDynamicLinks = firebaseDynamicLinks;
        this.preference = preference;
        this.userAuthorizationUseCase = userAuthorizationUseCase;
        this.sendReferrerInfoUseCase = sendReferrerInfoUseCase;
        this.getProfileUserPropertiesUseCase = getProfileUserPropertiesUseCase;
    }

    /**
     * User data is loaded again on every call. The link request is subscribed on the io scheduler
     * and its result is observed on the main thread. A failed load, a null device or a Firebase
     * failure each end the returned Single with an error.
     */
    @Override
    public Single<String> shareInvitationLink(final String androidPackageName, final String linkTitle) {
        Single<DeviceEntity> deviceSingle = getProfileUserPropertiesUseCase.prepareCompletable()
                .map(DeviceSelector.INSTANCE::invoke);

        Single<String> linkSingle = deviceSingle
                .flatMap(device -> createDynamicLinkSingle(androidPackageName, linkTitle,
                        String.valueOf(device.getUserId()))
                        .subscribeOn(SchedulersRx.INSTANCE.ioScheduler())
                        .observeOn(SchedulersRx.INSTANCE.mainThread()));
        return linkSingle;
    }

    private final Single<String> createDynamicLinkSingle(final String androidPackageName, final String linkTitle,
                                                         final String userId) {
        // Single.create defers all of this to subscription time, so each subscriber starts its own
        // Firebase request.
        Single<String> single = Single.create(emitter -> {
            DynamicLink.AndroidParameters androidParams = new DynamicLink.AndroidParameters.Builder(androidPackageName)
                    .setMinimumVersion(1)
                    .build();

            DynamicLink.IosParameters iosParams = new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                    .setAppStoreId("YOUR_APP_STORE_ID")
                    .setMinimumVersion("1.0.1")
                    .build();

            DynamicLink.SocialMetaTagParameters socialParams = new DynamicLink.SocialMetaTagParameters.Builder()
                    .setImageUrl(Uri.parse("https://cdn.example/img/invite.png"))
                    .setTitle(linkTitle)
                    .build();

            // Declared as a raw Task, so the success result arrives as Object and is cast to
            // ShortDynamicLink below.
            Task dynamicLink = firebaseDynamicLinks.createDynamicLink()
                    .setLink(Uri.parse("http://landing.example/page1365212.html?invitedby=" +
                            userId))
                    .setDomainUriPrefix("share.example")
                    .setSocialMetaTagParameters(socialParams)
                    .setAndroidParameters(androidParams)
                    .setIosParameters(iosParams)
                    .buildShortDynamicLink();

            // Success emits the link and failure forwards the exception. A value that arrives
            // after the subscriber has disposed is dropped by RxJava.
            dynamicLink
                    .addOnSuccessListener(result -> {
                        // An absent short link is emitted as an empty string.
                        com.google.firebase.dynamiclinks.ShortDynamicLink shortLink = (com.google.firebase.dynamiclinks.ShortDynamicLink) result;
                        Uri uri = shortLink != null ? shortLink.getShortLink() : null;
                        String link = uri != null ? uri.toString() : null;
                        if (link == null) {
                            link = "";
                        }

                        emitter.onSuccess(link);
                    }).addOnFailureListener(exception -> emitter.onError(exception));
        });

        return single;
    }

    /**
     * Has no members; it is reached only through the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
