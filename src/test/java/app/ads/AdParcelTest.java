/*
 * Round-trips AdParcel through a Parcel twice. The first pass uses its own writer. The second uses
 * a hand-built object header that holds a field id the reader does not handle.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.AdAdapterStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdParcelTest {
    @Test
    public void writtenParcelReadsBackWithItsFields() {
        AdAdapterStub adapter = new AdAdapterStub() {
        };
        Parcel parcel = Parcel.obtain();
        new AdParcel(true, adapter).writeToParcel(parcel, 0);
        // Rewinds to the start; the reader would otherwise begin at the end and find no data.
        parcel.setDataPosition(0);

        AdParcel read = AdParcel.CREATOR.createFromParcel(parcel);
        assertTrue(read.isEnabled());
        // The same instance comes back, not a copy, because writing and reading happen in one
        // process.
        assertSame(adapter, read.getAdapter());
        parcel.recycle();
    }

    @Test
    public void unknownFieldIsSkipped() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 9 comes before field 1, so the reader must skip it by its size to reach the
        // boolean.
        SafeParcelWriter.writeInt(parcel, 9, 1234);
        SafeParcelWriter.writeBoolean(parcel, 1, true);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        AdParcel read = AdParcel.CREATOR.createFromParcel(parcel);
        assertTrue(read.isEnabled());
        assertNull(read.getAdapter());
        // No data is left after the read: the reader moved to the end of the object header.
        assertFalse(parcel.dataAvail() > 0);
        parcel.recycle();
    }
}
