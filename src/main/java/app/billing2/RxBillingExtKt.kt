package app.billing2

import android.app.Activity
import app.billing.ProductDetailsResult
import app.billing.queryProductDetailsSuspend
import app.billing3.ProductType
import app.billing4.BillingRepository
import app.common.RxSchedulers
import app.log.LogFacade
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/**
 * Each update yields at most its first purchase, and updates with no purchases are dropped. An
 * error is logged and passed to onError, then the stream completes instead of failing.
 */
fun BillingRepository.purchaseUpdates(
    onSuccess: (Purchase) -> Unit,
    onError: (Throwable) -> Unit
): Flowable<Purchase> {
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

private fun getProductDetailsSingle(
    productId: String,
    productType: ProductType,
    billingClient: BillingClient
): Single<ProductDetailsResult> =
    rxSingle {
        // Only one product is queried per purchase.
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType.productTypeName())
                        .build()
                )
            )
            .build()

        billingClient.queryProductDetailsSuspend(queryProductDetailsParams)
    }

fun ProductType.productTypeName(): String =
    when (this) {
        ProductType.INAPP -> BillingClient.ProductType.INAPP
        ProductType.SUBSCRIPTION -> BillingClient.ProductType.SUBS
    }

private fun BillingRepository.startPurchase(
    activity: Activity,
    productDetailsResult: ProductDetailsResult
): Completable {
    LogFacade.debug("Purchase result: $productDetailsResult")
    // Only the first returned product is bought; null or empty details end in the error below.
    val product = productDetailsResult.productDetails?.firstOrNull()
    if (product != null) {

        val productDetailsParamsBuilder = ProductDetailsParams.newBuilder()
            .setProductDetails(product)

        // Only the first subscription offer's token is used; in-app products have no subscription
        // offers, so no token is set for them.
        product.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let {
            productDetailsParamsBuilder.setOfferToken(it)
        }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParamsBuilder.build()))
            .build()

        val launchBillingFlowCompletable = launchBillingFlow(activity, billingFlowParams)

        // A null result falls through to the error below, the same as a missing product.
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
    // A failed product query is logged here but still fails the returned Completable.
    return connect()
        .flatMapCompletable { billingClient ->
            getProductDetailsSingle(productId, type, billingClient)
                .doOnError { error ->
                    LogFacade.logMessageWithThrowable(error, "Did not manage to buy purchase")
                }
                .flatMapCompletable { productDetailsResult ->
                    startPurchase(activity, productDetailsResult)
                }
        }

}
