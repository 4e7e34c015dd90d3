/*
 * Rebuilds an AdParcel from the safe-parcel layout that AdParcel.writeToParcel produces, reading
 * fields by id until the end offset the object header gives.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        IBinder binder = null;
        boolean enabled = false;
        // Fields may come in any order; a missing one keeps its default of false or null, and an
        // unknown id is skipped, so extra fields from a newer writer do not break reading.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(
                            in,
                            header);
                    break;
                case 2:
                    binder = SafeParcelReader.readIBinder(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Fails if reading stopped anywhere but the end that the header declared.
        SafeParcelReader.ensureAtEnd(in, end);
        return new AdParcel(
                enabled,
                binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdParcel[size];
    }
}
