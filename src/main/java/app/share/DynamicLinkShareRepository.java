package app.share;

import android.net.Uri;

import app.common.SchedulersRx;
import app.entity.DeviceEntity;
import app.gift.GiftSubscriptionLoader;
import app.prefs.AppPreferences;
import app.userdata2.GetUserDataUseCase;

import device.usecase.DeviceEventUseCase;

import hh.i_2;

import io.reactivex.Single;

import lj.d_2;
import lj.e_2;

public final class DynamicLinkShareRepository implements ShareLinkRepository {
    private final e_2 firebaseDynamicLinks;
    private final AppPreferences preference;
    private final DeviceEventUseCase userAuthorizationUseCase;
    private final GiftSubscriptionLoader sendReferrerInfoUseCase;
    private final GetUserDataUseCase getProfileUserPropertiesUseCase;
    public static final Companion Companion = new Companion();

    public DynamicLinkShareRepository(e_2 firebaseDynamicLinks, AppPreferences preference,
                                      DeviceEventUseCase userAuthorizationUseCase,
                                      GiftSubscriptionLoader sendReferrerInfoUseCase,
                                      GetUserDataUseCase getProfileUserPropertiesUseCase) {
        this.firebaseDynamicLinks = firebaseDynamicLinks;
        this.preference = preference;
        this.userAuthorizationUseCase = userAuthorizationUseCase;
        this.sendReferrerInfoUseCase = sendReferrerInfoUseCase;
        this.getProfileUserPropertiesUseCase = getProfileUserPropertiesUseCase;
    }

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

    /**
     * This wraps the callback-based link builder in a Single. Each subscription builds and
     * requests a new link, and nothing is cached between calls.
     */
    private final Single<String> createDynamicLinkSingle(final String androidPackageName, final String linkTitle,
                                                         final String userId) {
        Single<String> single = Single.create(emitter -> {
            lj.a_2 androidParams = new lj.a_2.a_3(androidPackageName)
                    .b(1)
                    .a();

            lj.c_2 iosParams = new lj.c_2.a_2("YOUR_IOS_BUNDLE_ID")
                    .b("YOUR_APP_STORE_ID")
                    .c("1.0.1")
                    .a();

            d_2 socialParams = new d_2.a_2()
                    .b(Uri.parse("https://cdn.example/img/invite.png"))
                    .c(linkTitle)
                    .a();

            i_2 dynamicLink = firebaseDynamicLinks.a()
                    .e(Uri.parse("http://landing.example/page1365212.html?invitedby=" +
                            userId))
                    .c("share.example")
                    .f(socialParams)
                    .b(androidParams)
                    .d(iosParams)
                    .a();

            dynamicLink
                    .f(result -> {
                        // An absent short link is emitted as an empty string.
                        lj.f_2 shortLink = (lj.f_2) result;
                        Uri uri = shortLink != null ? shortLink.w() : null;
                        String link = uri != null ? uri.toString() : null;
                        if (link == null) {
                            link = "";
                        }

                        emitter.onSuccess(link);
                    }).d(exception -> emitter.onError(exception));
        });

        return single;
    }

    /**
     * This class has no members, and the private constructor leaves the static field as the only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
