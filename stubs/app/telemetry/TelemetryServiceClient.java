// Stand-in for Play services' client of the client-telemetry service (play-services-base, which no
// served package holds), under the name the app's code uses: it binds through the service's start
// action.
package app.telemetry;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.internal.GmsClient;

final class TelemetryServiceClient extends GmsClient<TelemetryService> {
    TelemetryServiceClient(Context context) {
        super(context);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected TelemetryService createServiceInterface(IBinder binder) {
        return TelemetryService.Stub.asInterface(binder);
    }
}
