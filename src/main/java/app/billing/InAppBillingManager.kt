/*
 * Connects to the billing service on construction, then on the main thread loads the details of
 * one in-app product and the purchases the user already owns, before marking products as loaded
 * and calling the iapInitialized callback. The UI calls launchPurchaseFlow, which opens the
 * store's purchase screen only after that setup has finished and the product details were found.
 * Flow results come back through onPurchasesUpdated, which, like the start-up refresh, hands
 * purchases to processPurchases. That method stores the premium flag through AppDialogs and
 * acknowledges any unacknowledged purchase in a coroutine on the activity's lifecycle scope.
 */
package app.billing

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.midatec.videoedit.R
import com.bradalio.activity.StartUpActivity
import app.ui.AppDialogs
import common.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity provides the context for the client and the dialogs, and the lifecycle scope for
 * coroutines. iapInitialized runs only when the connection reports OK, and only after both setup
 * queries have returned.
 */
class InAppBillingManager(private val activity: StartUpActivity, iapInitialized: () -> Unit) : PurchasesUpdatedListener {
    private var billingClient: BillingClient

    /**
     * Set only after both queries in the setup coroutine finish, and launchPurchaseFlow will not
     * start a purchase until then.
     */
    private var productsLoaded = false
    /**
     * Stays null if the product query fails or returns no entries, so launchPurchaseFlow shows the
     * setup-not-finished message.
     */
    private var productDetails: ProductDetails? = null
    /**
     * The single product this manager queries, sells and checks owned purchases against.
     */
    private val productId = "com.midatec.videoedit.inapp"

    init {
        // Registering this object as the listener routes purchase flow results to
        // onPurchasesUpdated, and enablePendingPurchases lets purchases that are not yet paid be
        // reported.
        billingClient = BillingClient.newBuilder(activity)
            .setListener(this)
            .enablePendingPurchases()
            .build()


        // Establish a connection to Google Play.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Logger.instance.log("onBillingSetupFinished")
                // The BillingClient is ready. You can query purchases here.
                val responseCode = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    // The two suspend queries run one after the other, so productsLoaded and the
                    // callback happen only after both have returned.
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        querySkuDetails()
                        refreshPurchases()
                        productsLoaded = true
                        iapInitialized()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }


    /**
     * showMessage is true only for the result of a purchase flow, where it adds the congratulation
     * dialog and the empty-list toast. The start-up refresh passes false.
     */
    private fun processPurchases(purchasesResult: List<Purchase>, showMessage: Boolean) {

        Logger.instance.log("processPurchaseList() :: ${purchasesResult.size}")

        // An empty list at the start-up refresh only means nothing was bought; it fails only as a
        // purchase flow's result.
        if (purchasesResult.isEmpty() && showMessage) {
            AppDialogs.showToast(activity, "failed")
        }


        // Each purchase is judged on its own: a PURCHASED one that contains productId marks the
        // user premium, and anything else shows a failure toast.
        purchasesResult.forEach { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                //confirm purchase now

                if (purchase.products.contains(productId)) {

                    AppDialogs.showToast(activity, "Success")

                    Logger.instance.log("User is PREMIUM")
                    // Nothing in this class ever sets the flag back to false.
                    AppDialogs.setPurchased(activity, true)

                    Logger.instance.log("purchase.isAcknowledged : ${purchase.isAcknowledged}")

                    if (showMessage)
                        AppDialogs.showMessage(activity, activity.getString(R.string.congrats), activity.getString(R.string.in_app_success_message))

                    // Acknowledging is a suspend call, so each purchase gets its own coroutine
                    // tied to the activity's lifecycle.
                    activity.lifecycleScope.launch {

                        Logger.instance.log("GlobalScope.launch")

                        if (purchase.isAcknowledged) {
                            // If the purchase is already acknowledged, there is no need to acknowledge it again
                            return@launch
                        }

                        val acknowledgePurchaseParams: AcknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        // The result is only logged, and a non-OK code is not retried here.
                        val result = billingClient.acknowledgePurchase(acknowledgePurchaseParams)
                        Logger.instance.log("result : " + result.responseCode)
                        Logger.instance.log("debugMessage : " + result.debugMessage)
                    }

                } else {
                    AppDialogs.showToast(activity, "failed")
                    Logger.instance.log("User is NOT PREMIUM")
                }
            } else {
                AppDialogs.showToast(activity, "failed")
                Logger.instance.log("purchase state not PURCHASED")
            }
        }

    }


    /**
     * Takes the first entry returned for productId. On a non-OK code or an empty list,
     * productDetails keeps its previous value.
     */
    private suspend fun querySkuDetails() {
        Logger.instance.log("querySkuDetails()")

        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(product))

        // The query runs on the IO dispatcher, and the result returns on the caller's dispatcher,
        // which is Main when called from setup.
        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(params.build())
        }

        val responseCode = productDetailsResult.billingResult.responseCode

        if (responseCode == BillingClient.BillingResponseCode.OK) {

            val productDetailsList = productDetailsResult.productDetailsList
            if (!productDetailsList.isNullOrEmpty()) {
                productDetails = productDetailsList[0]
            }

        }
    }

    /**
     * Reads the in-app purchases the account already owns, so premium status is restored at
     * start-up without a new purchase flow.
     */
    private suspend fun refreshPurchases() {
        Logger.instance.log("Refreshing purchases.")
        val purchasesResult = withContext(Dispatchers.IO) {
            val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            billingClient.queryPurchasesAsync(params)
        }
        val responseCode = purchasesResult.billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            processPurchases(purchasesResult.purchasesList, false)
        }
        if (purchasesResult.purchasesList.isEmpty()) {
            Logger.instance.log("refreshPurchases() User is NOT PREMIUM")
        }

        Logger.instance.log("Refreshing purchases finished.")
    }

    /**
     * Before setup finishes it shows a loading message. After setup, if no product details were
     * found, it shows the setup-not-finished message instead.
     */
    fun launchPurchaseFlow() {
        if (billingClient.isReady && productsLoaded) {
            // Launch the billing flow
            if (productDetails != null) {

                // The !! relies on the null check just above it.
                val productList = listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails!!).build())
                val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productList)
                billingClient.launchBillingFlow(activity, billingFlowParams.build())
            } else {
                AppDialogs.showMessage(activity, activity.getString(R.string.message), activity.getString(R.string.billing_setup_not_finished))
            }
        } else {
            AppDialogs.showMessage(activity, activity.getString(R.string.loading), activity.getString(R.string.retrive_in_app_details_message))
        }
    }

    /**
     * The billing client calls this after a flow started by launchPurchaseFlow. An OK code with a
     * null list falls through to the else branch and shows the failure message.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Logger.instance.log("onPurchasesUpdated()")
        when {
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                processPurchases(purchases, true)
            }
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                // Handle an error caused by a user cancelling the purchase flow.
                Logger.instance.log("user cancelling the purchase flow")
            }
            else -> {
                Logger.instance.log("other error codes")
                // Handle any other error codes.
                AppDialogs.showMessage(activity, activity.getString(R.string.failed), activity.getString(R.string.in_app_failed_message))
            }
        }
    }
}
