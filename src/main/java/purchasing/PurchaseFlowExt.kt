package purchasing

import android.app.Activity
import app.billing2.purchase
import app.billing2.purchaseUpdates as observePurchaseUpdates
import app.billing3.ProductType
import app.billing4.BillingRepository
import com.android.billingclient.api.Purchase
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Queries the product and launches the store's purchase flow for it; the outcome arrives through
 * [purchaseUpdates]. The work is app.billing2's [purchase].
 */
fun BillingRepository.launchPurchaseFlow(
    activity: Activity,
    productId: String,
    type: ProductType
): Completable = purchase(activity, productId, type)

/**
 * The first purchase of each store update goes to onPurchase, an error to onError; the work is
 * app.billing2's purchaseUpdates.
 */
fun BillingRepository.purchaseUpdates(
    onPurchase: (Purchase) -> Unit,
    onError: (Throwable) -> Unit
): Flowable<Purchase> = observePurchaseUpdates(onPurchase, onError)
