// Stand-in for Play services' TelemetryLoggingClient (com.google.android.gms.common.internal, from
// play-services-base, which no served package holds): sends telemetry to the telemetry service.
package com.google.android.gms.common.internal;

import com.google.android.gms.tasks.Task;

public interface TelemetryLoggingClient {
    Task<Void> log(TelemetryData data);
}
