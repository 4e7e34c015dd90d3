package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelemetryClientTest {
    @Test
    public void logReachesTheServiceAndTheTaskCompletes() {
        List<Integer> received = new ArrayList<>();
        TelemetryService.Stub service = new TelemetryService.Stub() {
            @Override
            public void sendTelemetry(TelemetryData data) {
                received.add(data.getTelemetryConfigVersion());
            }

            @Override
            public IInterface queryLocalInterface(String descriptor) {
                // as for a service in another process: calls go through the binder
                return null;
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.google.android.gms", "TelemetryService"), service);

        Task<Void> task = new TelemetryClient(app, TelemetryLoggingOptions.builder().build())
                .log(new TelemetryData(3));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(3), received);
        assertTrue(task.isSuccessful());
    }
}
