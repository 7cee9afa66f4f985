package billing

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The Full Access purchase through Google Play: finds the product, and reports a purchase the
 * user owns through [onPurchased].
 */
class BillingHandler(context: Context, private val onPurchased: () -> Unit) : PurchasesUpdatedListener {
    val client: BillingClient =
        BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    private val results = MutableStateFlow<BillingResult?>(null)

    /** The answer to the last purchase flow. */
    val resultFlow: StateFlow<BillingResult?> = results.asStateFlow()

    /** Why Full Access can't be bought now, if it can't. */
    val message = MutableStateFlow<String?>(null)

    /** Full Access's price once Google Play has told it (the Unlock button's label). */
    val price = MutableStateFlow<String?>(null)
    var productDetails: m3.f_2? = null

    // The same client and message under the names the Unlock action (MultiActionTask kind 26) reads.
    val billingClient = m3.b_2(client)
    val errorMessage: MutableStateFlow<String?> get() = message

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        results.value = result
        handle(purchases.orEmpty())
    }

    fun queryPurchases() {
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { _, purchases -> handle(purchases) }
    }

    fun queryProductDetails() {
        val product =
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(FULL_ACCESS)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        client.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        ) { result, details ->
            productDetails = details.firstOrNull()?.let { m3.f_2(it) }
            price.value = productDetails?.details?.oneTimePurchaseOfferDetails?.formattedPrice
            if (productDetails == null) message.value = "Full Access is not available from Google Play yet."
            else if (result.responseCode == BillingClient.BillingResponseCode.OK) message.value = null
        }
    }

    private fun handle(purchases: List<Purchase>) {
        val owned =
            purchases.firstOrNull {
                FULL_ACCESS in it.products && it.purchaseState == Purchase.PurchaseState.PURCHASED
            } ?: return
        if (!owned.isAcknowledged) {
            client.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(owned.purchaseToken).build()
            ) {}
        }
        onPurchased()
    }

    private companion object {
        /** The product Full Access is sold as. */
        const val FULL_ACCESS = "full_access"
    }
}
