/*
 * Checks that TelemetryClient.log delivers data to a service reached through a bound broker, over
 * binder calls. A fake broker is registered as the service for the Play services component, so the
 * client's bindService call connects to it. When the client asks the broker for its service, the
 * broker answers through the callbacks binder with the telemetry service and the required
 * features. The test then idles every looper until the returned Task completes. It finally checks
 * that the service received 3 exactly once and that the task succeeded.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.tasks.Task;

import features.ClientFeatures;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelemetryClientTest {
    @Test
    public void logReachesTheServiceAndTheTaskCompletes() {
        // Gathers zaa() from each TelemetryData the service gets, so a missing or repeated call
        // fails the final equality against [3].
        List<Integer> received = new ArrayList<>();
        TelemetryService.Stub service = new TelemetryService.Stub() {
            @Override
            public void sendTelemetry(TelemetryData data) {
                received.add(data.zaa());
            }

            @Override
            public IInterface queryLocalInterface(String descriptor) {
                // as for a service in another process: calls go through the binder
                return null;
            }
        };
        // the bound service is a broker: it answers with the telemetry service and the features it has
        IGmsServiceBroker.Stub broker = new IGmsServiceBroker.Stub() {
            @Override
            public void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException {
                // The reply is laid out field by field: the callbacks token, the status, and the
                // service binder. Then 1 marks a connection info object as present, followed by a
                // safe-parcel object whose field 2 holds the feature array; finishObjectHeader
                // writes back the object's length at the header position beginObjectHeader
                // returned.
                Parcel reply = Parcel.obtain();
                reply.writeInterfaceToken("com.google.android.gms.common.internal.IGmsCallbacks");
                reply.writeInt(ConnectionResult.SUCCESS);
                reply.writeStrongBinder(service);
                reply.writeInt(1);
                int info = SafeParcelWriter.beginObjectHeader(reply);
                SafeParcelWriter.writeTypedArray(reply, 2, ClientFeatures.REQUIRED, 0, false);
                SafeParcelWriter.finishObjectHeader(reply, info);
                // onPostInitCompleteWithConnectionInfo
                callbacks.asBinder().transact(3, reply, null, IBinder.FLAG_ONEWAY);
                // The parcel is returned to the pool once transact has read it.
                reply.recycle();
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        // Any bindService to this component name now connects to the broker, so the client reaches
        // it without a real Play services package.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.google.android.gms", "TelemetryService"), broker);

        // The 3 passed here is the value the assertion below expects the service to have recorded.
        Task<Void> task = new TelemetryClient(app, TelemetryLoggingOptions.builder().build())
                .log(new TelemetryData(3, null));
        // the call runs on the API manager's thread, the binding reports on the main thread
        for (int i = 0; i < 10 && !task.isComplete(); i++) {
            // Every looper is idled, not only the main one; otherwise work posted to the
            // background thread would stay queued.
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        }

        assertEquals(List.of(3), received);
        assertTrue(task.isSuccessful());
    }
}
