// Stand-in name: Google Play Billing's ProductDetails as the Unlock action (MultiActionTask kind 26)
// reads it: b its public fields as JSON, a() its first offer with the offer token in b.
package m3;

import com.android.billingclient.api.ProductDetails;
import java.util.List;
import org.json.JSONObject;

public final class f_2 {
    public final ProductDetails details;
    public final JSONObject b;

    public f_2(ProductDetails details) {
        this.details = details;
        this.b = new JSONObject(java.util.Map.of("productId", details.getProductId(), "type", details.getProductType()));
    }

    /** The first offer (subscriptions only; a one-time product has none). */
    public Offer a() {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        return offers == null || offers.isEmpty() ? null : new Offer(offers.get(0).getOfferToken());
    }

    public static final class Offer {
        public final String b;

        Offer(String b) {
            this.b = b;
        }
    }
}
