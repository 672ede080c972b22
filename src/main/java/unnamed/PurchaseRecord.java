package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as the store hands it over (Play Billing's Purchase): its JSON and signature. */
public final class PurchaseRecord {
    public final String originalJson;
    public final String signature;
    public final JSONObject json;

    public PurchaseRecord(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
