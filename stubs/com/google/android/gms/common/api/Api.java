// Stand-in for Google Play services base library: Api, the description of one Play services API (name, client builder, client key).
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    private final String name;
    private final AbstractClientBuilder<?, O> clientBuilder;
    private final ClientKey<?> clientKey;

    public <C extends Client> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public String getName() {
        return name;
    }

    /** Options an API is created with. */
    public interface ApiOptions {
        /** For APIs that take no options. */
        final class NoOptions implements ApiOptions {
            private NoOptions() {
            }
        }
    }

    /** Any client of an API. */
    public interface AnyClient {
    }

    /** A client connected to the Play services host. */
    public interface Client extends AnyClient {
        void disconnect();

        boolean isConnected();
    }

    /** Names the client of one API among a GoogleApiClient's clients. */
    public static class AnyClientKey<C extends AnyClient> {
    }

    public static final class ClientKey<C extends Client> extends AnyClientKey<C> {
        public ClientKey() {
        }
    }

    /** Makes the client of an API. */
    public abstract static class AbstractClientBuilder<T extends Client, O> {
        public AbstractClientBuilder() {
        }
    }
}
