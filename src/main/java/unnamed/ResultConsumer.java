/*
 * Receives a billing result and acts on it for a Loader held as the payload, with the id given at
 * construction choosing the action. With id 0, the result is logged through the loader's manager,
 * and then either the purchase records are posted or the manager is put in the ERROR state. Any
 * other id passes the result straight to the loader's load method.
 */
package unnamed;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.Iterator;

public final class ResultConsumer implements Consumer {
    public final int id;
    public final Object payload;

    public ResultConsumer(final int kind, final Object payload) {
        this.id = kind;
        this.payload = payload;
    }

    @Override
    public final void accept(final Object value) {

        switch (this.id) {
            case 0: {
                final BillingResult result = (BillingResult) value;
                final ArrayList<Record> purchaseHistory = new ArrayList<>();
                final ArrayList<Item> skuDetails = new ArrayList<>();

                final Loader loader = (Loader) this.payload;
                final BillingManager manager = loader.manager;

                // The response is logged before the outcome is checked, so both success and
                // failure are logged. A success with no records counts as failure: code 0 with an
                // empty list still ends in ERROR.
                manager.logResponse(result);

                final Iterator<Item> unknownSkus = skuDetails.iterator();
                Item skuDetail;

                while (unknownSkus.hasNext()) {
                    skuDetail = unknownSkus.next();
                    final String sku = skuDetail.id;
                }

                // response code 0 means success
                if (result.responseCode == 0
                        && !purchaseHistory.isEmpty()) {

                    final Iterator<Record> purchaseRecords =
                            purchaseHistory.iterator();

                    Record purchaseRecord;

                    while (purchaseRecords.hasNext()) {
                        purchaseRecord = purchaseRecords.next();

                        AppServices.post(purchaseRecord);
                    }
                } else {
                    // failure
                    manager.updateState(LoadState.ERROR);
                }

                break;
            }

            default: {
                final Loader loader = (Loader) this.payload;
                final BillingResult result = (BillingResult) value;
                // Here value must also be a BillingResult, and the loader decides what to do with
                // it.
                loader.load(result);
                break;
            }
        }
    }
}
