/*
 * Wraps BillingRepository in RxJava streams for buying one product and watching purchase results.
 * purchase connects first, then queries SKU details for one product ID with its mapped SKU type,
 * then launches the billing flow for the first detail returned. An empty result becomes an
 * IllegalStateException. purchaseUpdates turns the repository's update stream into single
 * purchases, passes them and errors to callbacks, and ends quietly on error.
 */
@file:JvmName("RxBillingExtKt")

package app.billing2

import android.app.Activity
import app.billing3.ProductType
import app.billing4.BillingRepository
import app.common.RxSchedulers
import app.log.LogFacade
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

fun BillingRepository.purchaseUpdates(
    onSuccess: (Purchase) -> Unit,
    onError: (Throwable) -> Unit
): Flowable<Purchase> {
    // Only the first purchase of each non-empty update is emitted: an update holding two purchases
    // yields just the first, and empty updates are dropped.
    return purchaseUpdates()
        .filter { it.purchases.isNotEmpty() }
        .map { it.purchases.first() }
        .doOnNext(onSuccess)
        .doOnError { error ->
            LogFacade.logMessageWithThrowable(error, "Did not manage to retrieve purchase update")
            onError(error)
        }
        .onErrorResumeNext { _: Throwable -> Flowable.empty() }
        .subscribeOn(RxSchedulers.instance.ioScheduler())
        .observeOn(RxSchedulers.instance.mainThreadScheduler())
}

private fun BillingRepository.getProductDetailsSingle(
    productId: String,
    productType: ProductType
): Single<List<SkuDetails>> =
    querySkuDetails(
        SkuDetailsParams.newBuilder()
            .setSkusList(listOf(productId))
            .setType(productType.productTypeName())
            .build()
    )

fun ProductType.productTypeName(): String =
    when (this) {
        ProductType.INAPP -> BillingClient.SkuType.INAPP
        ProductType.SUBSCRIPTION -> BillingClient.SkuType.SUBS
    }

private fun BillingRepository.startPurchase(
    activity: Activity,
    productDetailsResult: List<SkuDetails>
): Completable {
    LogFacade.debug("Purchase result: $productDetailsResult")
    // Only the first detail is used; an empty list reaches the error below, as does a null
    // Completable from launchBillingFlow.
    val product = productDetailsResult.firstOrNull()
    if (product != null) {

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(product)
            .build()

        val launchBillingFlowCompletable = launchBillingFlow(activity, billingFlowParams)

        if (launchBillingFlowCompletable != null) {
            return launchBillingFlowCompletable;
        }
    }
    return Completable.error(IllegalStateException("Did not manage to get product details"))
}

fun BillingRepository.purchase(
    activity: Activity,
    productId: String,
    type: ProductType
): Completable {
    // connect must complete before details are queried; a query error is logged, then still
    // reaches the caller.
    return connect()
        .flatMapCompletable { billingClient ->
            getProductDetailsSingle(productId, type)
                .doOnError { error ->
                    LogFacade.logMessageWithThrowable(error, "Did not manage to buy purchase")
                }
                .flatMapCompletable { productDetailsResult ->
                    startPurchase(activity, productDetailsResult)
                }
        }

}

/**
 * The name Java callers use for [purchaseUpdates].
 */
fun BillingRepository.observeUpdates(
    onSuccess: (Purchase) -> Unit,
    onError: (Throwable) -> Unit
): Flowable<Purchase> = purchaseUpdates(onSuccess, onError)
