package unnamed;

import org.json.JSONObject;

/** One pricing phase of an offer (price as the store formats it, micros, currency, period). */
public final class PricePhase {
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final String priceCurrencyCode;
    public final String billingPeriod;

    public PricePhase(JSONObject json) {
        this.formattedPrice = json.optString("formattedPrice");
        this.priceAmountMicros = json.optLong("priceAmountMicros");
        this.priceCurrencyCode = json.optString("priceCurrencyCode");
        this.billingPeriod = json.optString("billingPeriod");
    }
}
