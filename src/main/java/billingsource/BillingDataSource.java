/*
 * A single BillingClient is built in the constructor with this object as its listener, so store
 * results come back through onPurchasesUpdated and go out through the updates processor. connect()
 * hands every caller the same replayed, reference-counted Flowable. The first subscriber starts
 * the store connection, and later subscribers get the already connected client at once.
 */
package billingsource;

import android.content.Context;

import app.billing4.PurchaseResult;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.vending.billing.StoreBillingClient;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import java.util.Collections;
import java.util.List;

import app.billing.BillingErrors;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Owns the one BillingClient of the app: connect() opens the store connection and closes it when
 * the last subscriber leaves; purchase updates from the store arrive as PurchaseResult.
 */
public final class BillingDataSource implements PurchasesUpdatedListener {

    private final BillingClient billingClient;
    /**
     * A PublishProcessor keeps nothing. Updates that arrive while nobody subscribes are lost, and
     * a subscriber sees only the updates that come after it joined.
     */
    private final PublishProcessor<PurchaseResult> updates = PublishProcessor.create();
    private final Flowable<BillingClient> connection;

    /**
     * clientFactory builds the client from the update listener; the one place the client is made.
     */
    public BillingDataSource(Context context, Function1<PurchasesUpdatedListener, BillingClient> clientFactory) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(clientFactory, "clientFactory");
        // Passing this before the constructor ends lets the client call onPurchasesUpdated. That
        // is allowed here because updates is a field initialiser and is assigned before this line
        // runs.
        this.billingClient = clientFactory.invoke(this);
        // LATEST keeps only the newest client if a subscriber falls behind. replay(1) gives later
        // subscribers the client that is already connected without starting a second connection.
        this.connection = Flowable.<BillingClient>create(emitter -> {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult result) {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        emitter.onNext(billingClient);
                    } else {
                        // A failed setup ends the stream with an error built from the result.
                        // tryOnError does not throw if the stream was already cancelled.
                        emitter.tryOnError(BillingErrors.fromResult(result));
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A lost service connection completes the stream instead of failing it.
                    emitter.onComplete();
                }
            });
            emitter.setCancellable(billingClient::endConnection);
        }, BackpressureStrategy.LATEST).replay(1).refCount();
    }

    /**
     * Bit 2 of the mask takes the default client: the Play store's, served here by its stand-in.
     */
    public BillingDataSource(Context context, Function1 clientFactory, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (Function1<PurchasesUpdatedListener, BillingClient>) listener -> new StoreBillingClient(context, listener) : clientFactory);
    }

    public final Flowable<BillingClient> connect() {
        return connection;
    }

    public final Flowable<PurchaseResult> purchaseUpdates() {
        return updates;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A null purchase list becomes an empty one, so every PurchaseResult carries a list.
        List<Purchase> list = purchases != null ? purchases : Collections.<Purchase>emptyList();
        int code = result.getResponseCode();
        // Only OK counts as success and only USER_CANCELED as a cancel. Any other code, for
        // example ITEM_ALREADY_OWNED, is sent as Failed with that code.
        if (code == BillingClient.BillingResponseCode.OK) {
            updates.onNext(new PurchaseResult.Success(code, list));
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            updates.onNext(new PurchaseResult.Canceled(code, list));
        } else {
            updates.onNext(new PurchaseResult.Failed(code, list));
        }
    }
}
