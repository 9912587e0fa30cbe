/*
 * Reports a completed purchase to analytics with values looked up per product and country. The
 * caller first hands over a LocalPurchasesRequest with setRequest; building the Completable then
 * reads the subscription price table from the config repository. It picks the Price for the
 * product id and the current country code, and tracks the event with that price's purchase and
 * trial-start sums and the product's currency.
 */
package purchase;

import analytics.Analytics;
import app.billing3.Product;
import app.common.CountryCodeSource;
import app.config.ConfigRepository;
import app.model.LocalPurchaseValuesModel;
import app.model.Price;
import app.rx.observer.BaseCompletableUseCase;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends the values of a purchase to analytics: the remote-config price table gives the purchase
 * and trial-start values for the product in the user's country.
 */
public final class LocalPurchasesUseCase extends BaseCompletableUseCase {

    private final ConfigRepository configRepository;
    private final CountryCodeSource countryCodeSource;
    private final Analytics analytics;
    /**
     * Must be set through setRequest before the use case is built; the field stays null until
     * then.
     */
    private LocalPurchasesRequest request;

    public LocalPurchasesUseCase(ConfigRepository configRepository, CountryCodeSource countryCodeSource, Analytics analytics) {
        super();
        Intrinsics.checkNotNullParameter(configRepository, "configRepository");
        Intrinsics.checkNotNullParameter(countryCodeSource, "countryCodeSource");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.configRepository = configRepository;
        this.countryCodeSource = countryCodeSource;
        this.analytics = analytics;
    }

    public final void setRequest(LocalPurchasesRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
    }

    @Override
    protected Completable buildUseCaseCompletable() {
        // The request is copied to a local before the lambda captures it, so a later setRequest
        // does not change a Completable that was already built.
        final LocalPurchasesRequest request = this.request;
        if (request == null) {
            // Fails the build with an uninitialized-property exception when setRequest was never
            // called.
            Intrinsics.throwUninitializedPropertyAccessException("request");
        }
        return this.configRepository.observeSubscriptionInfo()
                .doOnSuccess((LocalPurchaseValuesModel values) -> {
                    Product product = request.getProduct();
                    Price price = values.priceFor(product.getId(), countryCodeSource.countryCode());
                    analytics.trackPurchase(request.getEvent(), price.getPurchasedValueToSum(), price.getStartTrialValueToSum(), product.getCurrency(), product.getId());
                })
                .ignoreElement();
    }
}
