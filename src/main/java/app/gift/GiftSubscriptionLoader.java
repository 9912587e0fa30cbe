/*
 * Sends a gift request for one referrer through the user-auth repository, as a single-use case. It
 * retries the request through the unauthorized-retry handler.
 */
package app.gift;

import app.model2.ReferrerDetailsRequest;

import app.retry.UnauthorizedRetryHandler;

import app.rx.observer.BaseSingleUseCase;

import com.jalvivo.bettermen.data.network.response.GiftSubscriptionResponse;

import io.reactivex.Single;

import userdata.UserAuthRepository;

public class GiftSubscriptionLoader extends BaseSingleUseCase<GiftSubscriptionResponse> {
    private final UserAuthRepository userAuthRepository;
    private final UnauthorizedRetryHandler authorizationErrorHandler;

    private Integer referrerId;

    public GiftSubscriptionLoader(UserAuthRepository userAuthRepository,
                                  UnauthorizedRetryHandler authorizationErrorHandler) {
        this.userAuthRepository = userAuthRepository;
        this.authorizationErrorHandler = authorizationErrorHandler;
    }

    @Override
    protected Single<GiftSubscriptionResponse> buildUseCaseCompletable() {
        // referrerId must be set before the use case is built, or building fails with
        // IllegalStateException. Otherwise the repository Single is wrapped with retryWhen, so the
        // handler decides from the error stream whether to resubscribe.
        if (referrerId == null) {
            throw new IllegalStateException("Empty referrer's id!");
        } else {
            return userAuthRepository
                    .sendGift(new ReferrerDetailsRequest(referrerId))
                    .retryWhen(authorizationErrorHandler);
        }
    }

}
