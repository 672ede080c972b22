package unnamed;

import java.util.List;

/** Gets the answer of a purchases query: the result and the purchases (PurchaseRecord). */
public interface PurchaseListCallback {
    void onResult(BillingResult result, List purchases);
}
