// Stand-in for Play services' TelemetryLoggingOptions (com.google.android.gms.common.internal, from
// play-services-base, which no served package holds): the options of a telemetry client, made by
// its builder. This stand-in has no options to set.
package com.google.android.gms.common.internal;

public class TelemetryLoggingOptions {
    private TelemetryLoggingOptions() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        public TelemetryLoggingOptions build() {
            return new TelemetryLoggingOptions();
        }
    }
}
