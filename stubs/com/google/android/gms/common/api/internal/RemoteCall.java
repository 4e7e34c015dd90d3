// Stand-in for Play services' RemoteCall (com.google.android.gms.common.api.internal, from
// play-services-base, which no served package holds): the body of an API call, given the connected
// client and the source of the call's task.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall<T, U> {
    void accept(T client, U source) throws RemoteException;
}
