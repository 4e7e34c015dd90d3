// Stand-in for Play services' GmsClient (com.google.android.gms.common.internal, from
// play-services-base, which no served package holds): a client that binds to a Play services service
// through its start action and talks to it through the interface made from the bound binder. When
// nothing answers the binding, connecting reports SERVICE_MISSING.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

public abstract class GmsClient<T extends IInterface> implements Api.Client {
    private static final String SERVICE_PACKAGE = "com.google.android.gms";
    private final Context context;
    private ServiceConnection connection;
    private T service;

    protected GmsClient(Context context) {
        this.context = context;
    }

    protected abstract String getStartServiceAction();

    protected abstract T createServiceInterface(IBinder binder);

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = binder != null ? createServiceInterface(binder) : null;
                callbacks.onReportServiceBinding(new ConnectionResult(
                        service != null ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        Intent intent = new Intent(getStartServiceAction()).setPackage(SERVICE_PACKAGE);
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        }
    }

    @Override
    public void disconnect() {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        service = null;
    }

    public T getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
