// Stand-in for Play Billing internal com.google.android.gms.internal.play_billing.zzjs (obfuscated name):
// the failure reasons the billing client logs with a result. Only the values the app's classes name.
package com.google.android.gms.internal.play_billing;

public enum zzjs {
    REASON_UNSPECIFIED,
    EXECUTE_ASYNC_TIMEOUT,
    MISSING_RESULT_FROM_EXECUTE_ASYNC,
    SERVICE_RESET_TO_NULL,
    SUBSCRIPTIONS_NOT_SUPPORTED,
    ONE_TIME_PRODUCT_NOT_SUPPORTED
}
