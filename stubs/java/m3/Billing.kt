// Stand-in names: the Google Play Billing client under the minified names the Unlock action
// (app.chat.preview.MultiActionTask kind 26) calls; each hands on to the served billing client.
// m3.b_2 = BillingClient (p = isReady, c = launchBillingFlow, e = startConnection),
// m3.f_2 = ProductDetails, m3.c_2 = BillingFlowParams.ProductDetailsParams.
package m3

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult

class b_2(val client: BillingClient) {
    fun p(): Boolean = client.isReady

    fun e(listener: BillingClientStateListener) = client.startConnection(listener)

    fun c(activity: Activity, params: C2.m_2): BillingResult {
        val products = params.d.map {
            val builder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(it.a.details)
            it.offerToken?.let(builder::setOfferToken)
            builder.build()
        }
        return client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(products).build())
    }
}

class c_2(builder: app.flow.collect.T_2) {
    @JvmField
    val a: f_2 = builder.R!!
    val offerToken: String? = builder.S
}
