package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One subscription offer of a product: its offer token and pricing phases. */
public final class SubscriptionOffer {
    public final String offerToken;
    public final PricingPhases pricingPhases;

    public SubscriptionOffer(JSONObject json) {
        this.offerToken = json.optString("offerIdToken");
        this.pricingPhases = new PricingPhases(json.optJSONArray("pricingPhases"));
    }

    /** The pricing phases of an offer, in order. */
    public static final class PricingPhases {
        public final ArrayList phases = new ArrayList();

        PricingPhases(JSONArray array) {
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject phase = array.optJSONObject(i);
                    if (phase != null) {
                        phases.add(new PricePhase(phase));
                    }
                }
            }
        }
    }
}
