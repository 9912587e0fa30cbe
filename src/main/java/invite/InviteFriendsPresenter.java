/*
 * Drives the invite-friends screen. createInviteLink subscribes to a share link from
 * ShareLinkRepository. It shows the link on the view or logs the failure through LinkErrorLogger,
 * and it keeps the subscription so that detachView can dispose of it. loadGiftSubscription runs
 * the preferences use case, caps the invited count at 3, and stores that count in
 * InvitedFriendsViewModel. It then enables or disables the gift button and can show an expiration
 * date. Every view update calls getView again and skips the update when it returns null, so
 * results that arrive after detach change nothing.
 */
package invite;

import app.base.BasePresenter;

import io.reactivex.functions.Consumer;

import app.common.DateUtils;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import app.entity.GiftSubscriptionEntity;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.log.LogFacade;

import app.rx.observer.LoggingSingleObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.share.ShareLinkRepository;

import app.userdata2.GetPreferencesUseCase;

public final class InviteFriendsPresenter extends BasePresenter<InviteFriendsView> {
    /**
     * Holds only the latest link subscription. A later createInviteLink call replaces the
     * reference.
     */
    private Disposable disposable;
    private final GetPreferencesUseCase getGiftSubscriptionUseCase;
    private final InvitedFriendsViewModel invitedFriendsViewModel;
    private final ShareLinkRepository firebaseInvitationManager;

    public InviteFriendsPresenter(GetPreferencesUseCase getGiftSubscriptionUseCase,
        InvitedFriendsViewModel invitedFriendsViewModel, ShareLinkRepository firebaseInvitationManager) {
        Intrinsics.checkNotNullParameter(getGiftSubscriptionUseCase, "getGiftSubscriptionUseCase");
        Intrinsics.checkNotNullParameter(invitedFriendsViewModel, "invitedFriendsViewModel");
        Intrinsics.checkNotNullParameter(firebaseInvitationManager, "firebaseInvitationManager");
        this.getGiftSubscriptionUseCase = getGiftSubscriptionUseCase;
        this.invitedFriendsViewModel = invitedFriendsViewModel;
        this.firebaseInvitationManager = firebaseInvitationManager;
    }

    @Override
    public void detachView() {
        // The subscription is disposed before super.detachView, so a link that arrives during
        // teardown is not delivered.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        super.detachView();
    }

    public final void createInviteLink(String androidPackageName, String linkTitle) {
        Intrinsics.checkNotNullParameter(androidPackageName, "androidPackageName");
        Intrinsics.checkNotNullParameter(linkTitle, "linkTitle");
        // The package name and title go to the repository unchanged. How they shape the link
        // depends on that repository.
        Single<String> firebase = this.firebaseInvitationManager.createShareLink(androidPackageName, linkTitle);
        final class LinkCreatedCallback extends Lambda implements Function1 {
            LinkCreatedCallback() {
                super(1);
            }

            public final void onLinkCreated(String link) {
                LogFacade.broadcaster.logMessage("Created invitation link: " + link);
                // A null link is only logged and never reaches the view.
                if (link != null) {
                    InviteFriendsView inviteFriendsView = InviteFriendsPresenter.this.getView();
                    if (inviteFriendsView != null) {
                        inviteFriendsView.showInviteLink(link);
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                onLinkCreated((String) o);
                return Unit.INSTANCE;
            }
        }
        Function1 onSuccess = new LinkCreatedCallback();
        Consumer successConsumer = o -> onSuccess.invoke(o);
        Function1 onError = LinkErrorLogger.instance;
        // The success and error functions are wrapped as Rx consumers. Without an error consumer,
        // a failed link Single would reach the global Rx error handler.
        this.disposable = firebase.subscribe(successConsumer, o -> onError.invoke(o));
    }

    public final void loadGiftSubscription() {
        this.getGiftSubscriptionUseCase.execute(new LoggingSingleObserver<GiftSubscriptionEntity>() {
            @Override
            public void onSuccess(GiftSubscriptionEntity giftSubscription) {
                Intrinsics.checkNotNullParameter(giftSubscription, "giftSubscription");
                super.onSuccess(giftSubscription);
                // The count is capped at 3 before it is stored and shown. For example, 5 invites
                // becomes 3, and the screen shows 3 out of the threshold.
                int invitedCount = giftSubscription.getInvitedCount();
                if (invitedCount >= 3) {
                    invitedCount = 3;
                }
                InviteFriendsPresenter.this.invitedFriendsViewModel.setFriendCount(invitedCount);
                InviteFriendsView view = InviteFriendsPresenter.this.getView();
                if (view != null) {
                    view.showFriendCount(invitedCount);
                }
                // Below the threshold, for example with 2 invites, the button is disabled, the
                // gift info is hidden, and the method returns before any expiration date is shown.
                if (invitedCount < 3) {
                    InviteFriendsView disabledView = InviteFriendsPresenter.this.getView();
                    if (disabledView != null) {
                        disabledView.setGiftButtonEnabled(false);
                    }
                    InviteFriendsView hiddenInfoView = InviteFriendsPresenter.this.getView();
                    if (hiddenInfoView != null) {
                        hiddenInfoView.hideGiftInfo();
                    }
                    return;
                }
                InviteFriendsView enabledView = InviteFriendsPresenter.this.getView();
                if (enabledView != null) {
                    enabledView.setGiftButtonEnabled(true);
                }
                // With 3 or more invites and no expiration value, the button is enabled but no
                // date is shown.
                Number expiredAt = giftSubscription.getExpiredAt();
                if (expiredAt != null) {
                    InviteFriendsPresenter inviteFriendsPresenter = InviteFriendsPresenter.this;
                    Locale locale = Locale.US;
                    Intrinsics.checkNotNullExpressionValue(locale, "US");
                    // expiredAt is read in seconds and converted to milliseconds, so 1000 becomes
                    // 1,000,000. The US locale gives English month names for the "MMMM d, yyyy"
                    // pattern whatever the device language is.
                    String expirationDate = DateUtils.instance.formatDate("MMMM d, yyyy", TimeUnit.SECONDS.toMillis(expiredAt.longValue()), locale);
                    InviteFriendsView view2 = inviteFriendsPresenter.getView();
                    if (view2 != null) {
                        view2.showExpirationDate(expirationDate);
                    }
                }
            }
        });
    }
}
