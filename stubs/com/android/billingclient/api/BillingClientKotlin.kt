// Stand-in for Play Billing's billing-ktx suspend functions and their result classes
// (com.android.billingclient.api, BillingClientKotlin.kt). The store behind them holds no
// purchase: products are listed as asked for, purchases are none, and nothing can be acknowledged.
package com.android.billingclient.api

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    if (!isReady) {
        return ProductDetailsResult(BillingClient.result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), null)
    }
    val details = params.productList.map { ProductDetails(it.productId) }
    return ProductDetailsResult(BillingClient.result(BillingClient.BillingResponseCode.OK, ""), details)
}

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    if (!isReady) {
        return PurchasesResult(BillingClient.result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), emptyList())
    }
    return PurchasesResult(BillingClient.result(BillingClient.BillingResponseCode.OK, ""), emptyList())
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    if (!isReady) {
        return BillingClient.result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.")
    }
    return BillingClient.result(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token is owned.")
}
