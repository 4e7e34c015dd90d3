package app.telemetry;

import android.content.Context;

import app.error.ApiDescriptor;
import app.error.ToastUtils;

import features.ClientFeatures;

import serviceapi.TelemetryData;
import serviceapi.TelemetryLogger;
import serviceapi.TelemetryOptions;

import tasks.Task;

/**
 * Every call goes through API, which is keyed by SETTINGS and built by TelemetryClientBuilder.
 */
public final class TelemetryClient extends ToastUtils implements TelemetryLogger {
    public static final int API_VERSION = 0;
    private static final ApiDescriptor.ClientKey SETTINGS = new ApiDescriptor.ClientKey();
    private static final ApiDescriptor.ClientBuilder CLIENT_BUILDER = new TelemetryClientBuilder();
    private static final ApiDescriptor API = new ApiDescriptor("ClientTelemetry.API", CLIENT_BUILDER, SETTINGS);

    public TelemetryClient(Context context, TelemetryOptions settings) {
        super(context, API, settings, ToastUtils.Settings.DEFAULT);
    }

    @Override
    public final Task log(TelemetryData request) {
        com.google.android.gms.common.api.internal.TaskApiCall.Builder builder = com.google.android.gms.common.api.internal.TaskApiCall.builder();
        builder.setFeatures(ClientFeatures.REQUIRED);
        // With auto-resolve off, the call relies on the service already having
        // ClientFeatures.REQUIRED.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryCallback(request));
        // Runs as a write call, and the returned task resolves to null once TelemetryCallback
        // completes it.
        return executeWrite(builder.build());
    }
}
