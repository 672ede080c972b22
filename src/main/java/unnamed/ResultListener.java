/*
 * Callback that receives either a BillingResult or a cancellation notice.
 */
package unnamed;

public interface ResultListener {

   void onResult(BillingResult result);

   void onCancel();
}
