// Stand-in for Play services' Api (com.google.android.gms.common.api.Api, from play-services-base,
// which no served package holds): names an API and holds the builder of its client.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class Api<O> {
    private final String name;
    private final AbstractClientBuilder<?, O> clientBuilder;

    public <C extends Client> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
    }

    public String getName() {
        return name;
    }

    public AbstractClientBuilder<?, O> getClientBuilder() {
        return clientBuilder;
    }

    /** A connection to the service behind an API. */
    public interface Client {
        void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks);

        void disconnect();
    }

    /** Identifies the client type of an API. */
    public static final class ClientKey<C extends Client> {
    }

    public abstract static class AbstractClientBuilder<T extends Client, O> {
        public abstract T buildClient(Context context, O options);
    }
}
