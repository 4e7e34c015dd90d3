package app.telemetry;

import calls.RemoteCall;

import serviceapi.ServiceClient;
import serviceapi.TelemetryData;

import tasks.TaskCompletionSource;

public final class TelemetryCallback implements RemoteCall {
    public final TelemetryData request;

    public TelemetryCallback(TelemetryData request) {
        this.request = request;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        TelemetryData request = this.request;
        ServiceClient apiClient = (TelemetryServiceClient) obj;
        TaskCompletionSource taskSource = (TaskCompletionSource) obj2;
        int i = TelemetryClient.API_VERSION;
        ((TelemetryService) apiClient.getService()).sendTelemetry(request);
        taskSource.setResult(null);
    }
}
