// Stand-in for Play services' client of the client-telemetry service (play-services-base keeps it
// internal, under an obfuscated name), under the name the app's code uses: it binds through the
// service's start action and talks to the service the broker hands back.
package app.telemetry;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

final class TelemetryServiceClient extends GmsClient<TelemetryService> {
    private static final int SERVICE_ID = 270;

    TelemetryServiceClient(Context context, Looper looper, ClientSettings settings,
            ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        super(context, looper, SERVICE_ID, settings, callbacks, listener);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    // binds the service by its start action without first checking that the Play services app is
    // installed and up to date
    @Override
    public boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    protected TelemetryService createServiceInterface(IBinder binder) {
        return TelemetryService.Stub.asInterface(binder);
    }
}
