/*
 * Sends TelemetryData to the telemetry service: log wraps the request in a TelemetryCallback and
 * queues it as a write call, returning the Task that the callback completes.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;

import features.ClientFeatures;

/**
 * Every call goes through API, which is keyed by CLIENT_KEY and built by TelemetryClientBuilder.
 */
public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions> implements TelemetryLoggingClient {
    public static final int API_VERSION = 0;
    private static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();
    private static final Api.AbstractClientBuilder CLIENT_BUILDER = new TelemetryClientBuilder();
    /**
     * Static fields initialise in textual order, so CLIENT_KEY and CLIENT_BUILDER must stay above
     * API or it would be built with nulls.
     */
    private static final Api API = new Api("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);

    public TelemetryClient(Context context, TelemetryLoggingOptions settings) {
        super(context, API, settings, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task log(TelemetryData request) {
        com.google.android.gms.common.api.internal.TaskApiCall.Builder builder = com.google.android.gms.common.api.internal.TaskApiCall.builder();
        builder.setFeatures(ClientFeatures.REQUIRED);
        // Calls need the ClientFeatures.REQUIRED features, and missing ones are not resolved
        // automatically.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryCallback(request));
        return doWrite(builder.build());
    }
}
