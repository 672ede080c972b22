/*
 * call() picks one small job by the integer taskType and casts target to the type that job
 * expects, so a mismatched pair throws ClassCastException. Type 0 connects a billing service,
 * probing supported API levels and reporting the outcome through the connection holder. Type 1
 * opens a private shared-preferences file, type 2 builds a new object from a field of its target,
 * type 3 runs two calls and then throws, and type 4 delegates to a supplier. Any other type clears
 * a pending transport under a lock, and the three-argument constructor always selects type 3.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzt;
import com.google.android.gms.internal.measurement.zztp;
import com.google.android.gms.internal.play_billing.zzar;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzpg;

import java.util.concurrent.Callable;

public final class ServiceTask2 implements Callable {
    public final int taskType;
    public final Object target;

    public ServiceTask2(zzjd client, zzbh param, String name) {
        taskType = 3;
        target = client;
    }

    /**
     * Computes a result for the task selected by {@link #taskType}.
     *
     * @return computed result
     */
    @Override
    public final Object call() {
        switch (taskType) {
            // Every path in this case returns null; results reach callers only through
            // connectionHolder callbacks.
            case 0: {
                final ConnectionHolder connectionHolder = (ConnectionHolder) target;
                BillingConnection billingConnection = connectionHolder.connection;
                Object lock = billingConnection.lock;
                boolean isPendingReq;
                // State 3 ends the task at once, and state 1 is recorded as isPendingReq, which is
                // passed to the later failure and state callbacks. Both reads happen under the
                // connection lock.
                synchronized (lock) {
                    if (billingConnection.state == 3) {
                        return null;
                    }
                    isPendingReq = billingConnection.state == 1;
                }
                Bundle paramsListener = null;
                if (!TextUtils.isEmpty(null)) {
                    paramsListener = new Bundle();
                    paramsListener.putString("accountName", null);
                    zzc.zzc(paramsListener,
                            billingConnection.sku,
                            billingConnection.token, billingConnection.timeoutMs);
                }
                zzjs reason = zzjs.REASON_UNSPECIFIED;
                zzar service;
                // The service is read under the lock. If it is null, the state is reset to 0, the
                // failure is logged as SERVICE_RESET_TO_NULL and SERVICE_DISCONNECTED is
                // dispatched.
                synchronized (connectionHolder.connection.lock) {
                    service = connectionHolder.connection.service;
                }
                if (service == null) {
                    connectionHolder.connection.setState(0);
                    final BillingResult disconnected = BillingResults.SERVICE_DISCONNECTED;
                    billingConnection = connectionHolder.connection;
                    billingConnection.logFailure(connectionHolder.code, disconnected, zzjs.SERVICE_RESET_TO_NULL);
                    connectionHolder.dispatch(disconnected);
                    return null;
                }
                String packageName = billingConnection.context.getPackageName();
                int inAppResult;
                try {
                    // A first in-app probe at level 25. A zero result takes the listener path
                    // below, anything else falls through to the level search, and an exception
                    // goes to handleException.
                    inAppResult = service.zzb(25, packageName, "inapp");
                } catch (Exception exception) {
                    connectionHolder.handleException(exception, isPendingReq);
                    return null;
                }
                if (inAppResult == 0) {
                    // Retry settings are guarded by this class lock.
                    Class<NumberValidator> clazz = NumberValidator.class;
                    synchronized (clazz) {
                    }
                    synchronized (clazz) {
                    }
                    synchronized (clazz) {
                    }
                    long delay;
                    Exception lastException;
                    synchronized (clazz) {
                        delay = 100L;
                        lastException = null;
                    }
                    // Up to four attempts (0 to 3) register the listener. A SecurityException is
                    // not retried, while other exceptions wait and retry with the delay doubled up
                    // to 60000 ms, so the waits are 100, 200 and 400 ms. After the fourth failure
                    // retryOrFail gets attempt 3 and the last exception.
                    int attempt = 0;
                    for (; attempt <= 3; attempt++) {
                        try {
                            Bundle userParams = new Bundle();
                            userParams.putString("callingPackage", billingConnection.context.getPackageName());
                            zzc.zzc(userParams, billingConnection.sku,
                                    billingConnection.token, billingConnection.timeoutMs);
                            if (billingConnection.pendingPurchases != null) {
                                userParams.putBoolean("enablePendingPurchases", true);
                            }
                            // Success here ends the task; later results arrive through the
                            // BillingListener, which is given the attempt number.
                            service.zzq(25, billingConnection.context.getPackageName(),
                                    userParams, new BillingListener(billingConnection, connectionHolder, isPendingReq, attempt));
                            return null;
                        } catch (SecurityException securityException) {
                            connectionHolder.retryOrFail(securityException, isPendingReq, attempt);
                            return null;
                        } catch (Exception exception) {
                            lastException = exception;
                        }
                        if (attempt == 3) {
                            break;
                        }
                        zzc.zzo("BillingClient",
                                "Transient error during initialize(), retrying in " + delay + "ms",
                                lastException);
                        try {
                            Thread.sleep(delay);
                        } catch (InterruptedException interruptedException) {
                            // The interrupt flag is restored before reporting, so code up the
                            // stack still sees it.
                            Thread.currentThread().interrupt();
                            connectionHolder.retryOrFail(interruptedException, isPendingReq, attempt);
                            return null;
                        }
                        delay = Math.min((long) (delay * 2.0), 60000L);
                    }
                    connectionHolder.retryOrFail(lastException, isPendingReq, attempt);
                    return null;
                }
                int inAppVersion = 29;
                int subsVersion = 29;
                int result = 3;
                try {
                    // Probes subscription levels from 29 down to 3 and stops at the first zero
                    // result, so a device accepting up to 9 stops at 9. If none succeeds, the
                    // count reaches 2 and subsVersion becomes 0.
                    while (true) {
                        if (subsVersion < 3) {
                            subsVersion = 0;
                            break;
                        } else {
                            zzc.zzm("BillingClient", StringFormatter.format(
                                    subsVersion, "trying subs apiVersion: "));
                            if (paramsListener == null) {
                                result = service.zzb(subsVersion, packageName, "subs");
                            } else {
                                result = service.zzc(subsVersion, packageName, "subs", paramsListener);
                            }
                            if (result == 0) {
                                zzc.zzm("BillingClient",
                                        StringFormatter.format(subsVersion, "highestLevelSupportedForSubs: "));
                                break;
                            } else {
                                subsVersion--;
                            }
                        }
                    }
                    billingConnection = connectionHolder.connection;
                    billingConnection.subsSupported = subsVersion < 3 ? false : true;
                    // A subscription failure only sets reason. result is overwritten by the in-app
                    // probe below, so this failure alone does not fail the task.
                    if (subsVersion < 3) {
                        reason = zzjs.SUBSCRIPTIONS_NOT_SUPPORTED;
                        zzc.zzm("BillingClient",
                                "In-app billing API does not support subscription on this device.");
                    }
                    // The same downward search runs for in-app. A success stores the level;
                    // otherwise inAppLevel keeps its earlier value.
                    for (; inAppVersion >= 3; inAppVersion--) {
                        zzc.zzm("BillingClient", StringFormatter.format(inAppVersion,
                                "trying inapp apiVersion: "));
                        if (paramsListener == null) {
                            result = service.zzb(inAppVersion,
                                    packageName, "inapp");
                        } else {
                            result = service.zzc(
                                    inAppVersion, packageName, "inapp", paramsListener);
                        }
                        if (result == 0) {
                            billingConnection.inAppLevel = inAppVersion;
                            zzc.zzm("BillingClient",
                                    "mHighestLevelSupportedForInApp: " + inAppVersion);
                            break;
                        }
                    }
                    BillingConnection.setInAppLevel(billingConnection, billingConnection.inAppLevel);
                    if (billingConnection.inAppLevel < 3) {
                        reason = zzjs.ONE_TIME_PRODUCT_NOT_SUPPORTED;
                        zzc.zzn("BillingClient",
                                "In-app billing API version 3 is not supported on this device.");
                    }
                    // result now holds the last in-app probe, which is zero only if some in-app
                    // level succeeded.
                    BillingConnection.setResponseCode(billingConnection, result);
                } catch (Exception exception2) {
                    connectionHolder.handleException(exception2, isPendingReq);
                    return null;
                }
                // A zero result reports state 0 and dispatches OK. Anything else fails with the
                // last reason set and dispatches ERROR.
                if (result == 0) {
                    connectionHolder.notifyState(0, isPendingReq);
                    connectionHolder.dispatch(BillingResults.OK);
                } else {
                    BillingResult errorResult = BillingResults.ERROR;
                    connectionHolder.fail(
                            errorResult, reason, null, isPendingReq, 0);
                    connectionHolder.dispatch(errorResult);
                }
                return null;
            }
            case 1:
                // Private mode makes the preferences file readable only by this app.
                return ((PreferencesHolder) target).context.getSharedPreferences("com.google.geo_sdk.PREFERENCES_FILE", Context.MODE_PRIVATE);
            case 2: {
                zzht zzh = (zzht) target;
                return new zzt(zzh.j);
            }
            case 3: {
                zzpg instance = ((zzjd) target).a;
                instance.Q();
                instance.zzn().zzg();
                // This task always ends by throwing, after the two calls on the client's instance.
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 4:
                return ((ValueSupplier) target).get();
            default: {
                final EventTransport eventTransport = (EventTransport) target;
                // The pending field is cleared while synchronized on a field of the source, so the
                // change is made under the same monitor as other code locking it.
                synchronized (((zztp) eventTransport.source).g) {
                    eventTransport.pending = null;
                }
                return null;
            }
        }
    }

    /**
     * The caller must pair taskType with a target of the type that case casts to.
     */
    public ServiceTask2(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }
}
