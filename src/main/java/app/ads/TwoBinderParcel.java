/*
 * Parcels an enabled flag with two binders as safe-parcel fields 1, 2 and 3. The first binder is
 * turned into a RemoteEventListener once, in the constructor, and turned back into a binder when
 * written; the second is kept raw and wrapped as an AdAdapter each time getAdapter is called.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.AdAdapterStub;
import com.google.android.gms.internal.ads.AdAdapter;

import ipc.RemoteEventListener;
import ipc.RemoteEventListenerStub;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TwoBinderParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<TwoBinderParcel> CREATOR = new TwoBinderParcelCreator();

    private final boolean enabled;

    private final IBinder secondary;

    private final RemoteEventListener primary;

    /**
     * The argument order is primary then secondary, while the fields are declared the other way
     * round, so callers pass them in parameter order, not field order.
     */
    TwoBinderParcel(boolean enabled, IBinder primary, IBinder secondary) {
        this.enabled = enabled;

        this.primary = primary != null ? RemoteEventListenerStub.asInterface(primary) : null;
        this.secondary = secondary;
    }

    public final RemoteEventListener getPrimary() {
        return primary;
    }

    public final AdAdapter getAdapter() {
        if (secondary == null) return null;
        return AdAdapterStub.asInterface(secondary);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(
                dest,
                1,
                enabled);
        // A null listener is written as a null binder, and with false that field is left out of
        // the parcel.
        SafeParcelWriter.writeIBinder(
                dest,
                2,
                primary == null ? null : primary.asBinder(),
                false);
        SafeParcelWriter.writeIBinder(
                dest,
                3,
                secondary,
                false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
