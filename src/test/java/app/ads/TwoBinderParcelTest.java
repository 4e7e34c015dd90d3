/*
 * Writes a TwoBinderParcel holding two different binder objects and reads it back. It checks that
 * each binder returns in its own slot and that the two are not swapped.
 */
package app.ads;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.google.android.gms.internal.ads.AdAdapterStub;

import ipc.RemoteEventListenerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TwoBinderParcelTest {
    @Test
    public void bothBindersKeepTheirPlaces() {
        RemoteEventListenerStub listener = new RemoteEventListenerStub() {
        };
        AdAdapterStub adapter = new AdAdapterStub() {
        };
        TwoBinderParcel read = roundTrip(new TwoBinderParcel(true, listener, adapter));

        assertTrue(read.isEnabled());
        // assertSame holds because the round trip runs in one process, where the binder read back
        // is the object that was written.
        assertSame(listener, read.getPrimary());
        assertSame(adapter, read.getAdapter());
    }

    private static TwoBinderParcel roundTrip(TwoBinderParcel written) {
        Parcel parcel = Parcel.obtain();
        try {
            written.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return TwoBinderParcel.CREATOR.createFromParcel(parcel);
        } finally {
            // Recycling in finally returns the parcel to the pool even when writing or reading
            // throws; the result has already been read by then.
            parcel.recycle();
        }
    }
}
