/*
 * Runs one telemetry upload on the connected client: accept hands request to the client's service
 * and then completes the task with a null result.
 */
package app.telemetry;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TelemetryCallback implements RemoteCall {
    public final TelemetryData request;

    public TelemetryCallback(TelemetryData request) {
        this.request = request;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        TelemetryServiceClient client = (TelemetryServiceClient) obj;
        TaskCompletionSource taskSource = (TaskCompletionSource) obj2;
        // If sending throws, setResult is not reached and the RemoteException leaves accept.
        client.getService().sendTelemetry(request);
        taskSource.setResult(null);
    }
}
