// Stand-in for an internal Google Mobile Ads binder stub: a local AdAdapter is a Binder subclass of
// it, and asInterface turns a binder read from a parcel back into an AdAdapter, as an AIDL stub does.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class AdAdapterStub extends Binder implements AdAdapter {
    private static final String DESCRIPTOR = "com.google.android.gms.internal.ads.AdAdapter";

    public AdAdapterStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static AdAdapter asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AdAdapter ? (AdAdapter) local : new Proxy(binder);
    }

    private static final class Proxy implements AdAdapter {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
