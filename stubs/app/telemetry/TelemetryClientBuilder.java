// Stand-in for Play services' builder of the client-telemetry client (play-services-base, which no
// served package holds), under the name the app's code uses.
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

final class TelemetryClientBuilder extends Api.AbstractClientBuilder<TelemetryServiceClient, TelemetryLoggingOptions> {
    @Override
    public TelemetryServiceClient buildClient(Context context, TelemetryLoggingOptions options) {
        return new TelemetryServiceClient(context);
    }
}
