/*
 * Carries an enabled flag and an optional binder across processes in the safe-parcel format.
 * writeToParcel writes them as fields 1 and 2, ParcelCreator reads them back through CREATOR, and
 * getAdapter turns the binder into an AdAdapter proxy on each call.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.AdAdapterStub;
import com.google.android.gms.internal.ads.AdAdapter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdParcel> CREATOR = new ParcelCreator();

    private final boolean enabled;

    private final IBinder binder;

    AdParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns null when no binder was sent; otherwise wraps it afresh on each call rather than
     * keeping a proxy.
     */
    public final AdAdapter getAdapter() {
        if (binder == null) return null;
        return AdAdapterStub.asInterface(binder);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(
                dest,
                1,
                isEnabled());
        // With false, a null binder is left out of the parcel, and the reader keeps its default of
        // null.
        SafeParcelWriter.writeIBinder(
                dest,
                2,
                binder,
                false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
