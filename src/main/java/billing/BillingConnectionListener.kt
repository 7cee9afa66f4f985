package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/** Once the billing client is connected, looks up the user's purchases and the product. */
class BillingConnectionListener(private val handler: BillingHandler) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            handler.queryPurchases()
            handler.queryProductDetails()
        } else {
            handler.message.value = "Google Play billing is unavailable."
        }
    }

    override fun onBillingServiceDisconnected() {}
}
