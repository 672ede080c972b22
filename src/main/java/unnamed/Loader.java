package unnamed;

import java.util.List;

/**
 * BillingManager's listener for the billing client's answers: product details (each found
 * product is posted on the app's event bus) and purchase acknowledgements (logged).
 */
public final class Loader {
    public final BillingManager manager;

    public Loader(BillingManager manager) {
        this.manager = manager;
    }

    /** The details of the asked products (Record) and the ids not found (Item). */
    public void onProductDetailsResponse(BillingResult result, List records, List unfetched) {
        manager.logResponse(result);
        for (Object item : unfetched) {
            AppLog.warn("Product not found: " + ((Item) item).id);
        }
        if (result.responseCode != 0 || records.isEmpty()) {
            manager.updateState(LoadState.ERROR);
            return;
        }
        for (Object record : records) {
            AppServices.post(record);
        }
    }

    /** The answer to an acknowledgement. */
    public void load(BillingResult result) {
        manager.logResponse(result);
    }
}
