// Stand-in for Google Play services' ApiKey (com.google.android.gms.common.api.internal.ApiKey):
// the key an API's calls are grouped by; only the type is used.
package com.google.android.gms.common.api.internal;

public final class ApiKey {
}
