/*
 * Wraps Google Play Billing calls in RxJava. Each call takes the first client that the data
 * source's connect stream emits, issues its request, and turns the store's answer into completion,
 * a value, or an error built by BillingErrors.fromResult. Nothing runs until a caller subscribes,
 * and each subscription connects anew. connect and purchaseUpdates pass straight through from the
 * data source.
 */
package app.billing4;

import android.app.Activity;

import app.billing.BillingErrors;

import billingsource.BillingDataSource;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Google Play Billing through the data source's client: each call connects first, then answers
 * from the store's callback, failing with BillingErrors when the store's answer is not OK.
 */
public final class BillingRepositoryImpl implements BillingRepository {

    private final BillingDataSource dataSource;

    public BillingRepositoryImpl(BillingDataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
    }

    /**
     * Only OK counts as success. Any other code, ITEM_ALREADY_OWNED for example, goes to
     * BillingErrors as a failure.
     */
    private static boolean isOk(BillingResult result) {
        return result.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /**
     * firstOrError turns the connection stream into a single client. It fails with
     * NoSuchElementException if the stream completes without emitting one, and with the stream's
     * own error if the connection fails.
     */
    private Single<BillingClient> client() {
        return connect().firstOrError();
    }

    @Override
    public Flowable<BillingClient> connect() {
        return dataSource.connect();
    }

    @Override
    public Flowable<PurchaseResult> purchaseUpdates() {
        return dataSource.purchaseUpdates();
    }

    @Override
    public Completable launchBillingFlow(Activity activity, BillingFlowParams params) {
        return client().flatMapCompletable(client -> {
            // launchBillingFlow returns its result synchronously, so no callback is wrapped here.
            // An OK result means only that the flow launched.
            BillingResult result = client.launchBillingFlow(activity, params);
            return isOk(result) ? Completable.complete() : Completable.error(BillingErrors.fromResult(result));
        });
    }

    @Override
    public Completable consumePurchase(ConsumeParams params) {
        // Completable.create defers consumeAsync until subscription. The token the callback
        // returns is not used.
        return client().flatMapCompletable(client -> Completable.create(emitter ->
                client.consumeAsync(params, (result, token) -> {
                    if (isOk(result)) {
                        emitter.onComplete();
                    } else {
                        // tryOnError delivers nothing if the subscriber has already disposed, and
                        // it does not send the error to the global RxJava handler.
                        emitter.tryOnError(BillingErrors.fromResult(result));
                    }
                })));
    }

    @Override
    public Completable acknowledgePurchase(AcknowledgePurchaseParams params) {
        // Same pattern as consumePurchase: the acknowledgement is sent on subscribe and settled in
        // the store's callback.
        return client().flatMapCompletable(client -> Completable.create(emitter ->
                client.acknowledgePurchase(params, result -> {
                    if (isOk(result)) {
                        emitter.onComplete();
                    } else {
                        emitter.tryOnError(BillingErrors.fromResult(result));
                    }
                })));
    }

    @Override
    public Single<List<SkuDetails>> querySkuDetails(SkuDetailsParams params) {
        return client().flatMap(client -> Single.<List<SkuDetails>>create(emitter ->
                client.querySkuDetailsAsync(params, (result, details) -> {
                    if (isOk(result)) {
                        // A null list becomes an empty one, because a Single cannot emit null.
                        emitter.onSuccess(details != null ? details : Collections.<SkuDetails>emptyList());
                    } else {
                        emitter.tryOnError(BillingErrors.fromResult(result));
                    }
                })));
    }

    @Override
    public Single<List<Purchase>> queryPurchases(String type) {
        // type names the kind of purchases to query, in-app or subscription, as BillingClient's
        // SkuType values.
        return client().flatMap(client -> Single.<List<Purchase>>create(emitter ->
                client.queryPurchasesAsync(type, (result, purchases) -> {
                    if (isOk(result)) {
                        emitter.onSuccess(purchases);
                    } else {
                        emitter.tryOnError(BillingErrors.fromResult(result));
                    }
                })));
    }
}
