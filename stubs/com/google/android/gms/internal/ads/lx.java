// Stand-in for an internal Google Mobile Ads binder stub (com.google.android.gms.internal.ads.lx):
// a local mx is a Binder subclass of it, and J5 turns a binder read from a parcel back into an mx,
// as an AIDL stub's asInterface does.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class lx extends Binder implements mx {
    private static final String DESCRIPTOR = "com.google.android.gms.internal.ads.mx";

    public lx() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static mx J5(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof mx ? (mx) local : new Proxy(binder);
    }

    private static final class Proxy implements mx {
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
