package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's details as the store lists them (Play Billing's ProductDetails), read from the
 * store's JSON: id, type, title, the subscription offers or the one-time offer.
 */
public final class Record {
    public final String originalJson;
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String title;
    /** The subscription offers; null for a one-time product. */
    public final List offerDetails;

    public Record(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
        this.productId = json.optString("productId");
        this.productType = json.optString("type");
        this.title = json.optString("title");
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers != null) {
            ArrayList list = new ArrayList();
            for (int i = 0; i < offers.length(); i++) {
                list.add(new SubscriptionOffer(offers.getJSONObject(i)));
            }
            this.offerDetails = list;
        } else {
            this.offerDetails = null;
        }
    }

    /** The one-time purchase offer, or null for a subscription. */
    public OneTimeOffer oneTimeOffer() {
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new OneTimeOffer(offer);
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + originalJson + "'}";
    }

    /** A one-time product's offer: its price as the store formats it and its offer token. */
    public static final class OneTimeOffer {
        public final String formattedPrice;
        public final String offerToken;

        OneTimeOffer(JSONObject json) {
            this.formattedPrice = json.optString("formattedPrice");
            this.offerToken = json.optString("offerIdToken", null);
        }
    }
}
