/*
 * Forwards a Google API client's connection failure to a resolver, tagged with the client id given
 * at construction. The stored client and the listener are kept in fields but onConnectionFailed
 * uses only the resolver and the id.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zak;

public final class ConnectionFailureForwarder implements GoogleApiClient.OnConnectionFailedListener {
    public final int clientId;
    public final GoogleApiClient.OnConnectionFailedListener listener;
    public final GoogleApiClient client;
    public final zak resolver;

    public ConnectionFailureForwarder(zak resolver, int i, GoogleApiClient googleApiClient, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        this.resolver = resolver;
        this.clientId = i;
        this.client = googleApiClient;
        this.listener = onConnectionFailedListener;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        "beginFailureResolution for ".concat(String.valueOf(connectionResult));
        int i = this.clientId;
        zak resolver = this.resolver;
        // The failure result and the client id go to resolver.zaf together, so the resolver
        // receives which client failed along with why.
        resolver.zaf(connectionResult, i);
    }
}
