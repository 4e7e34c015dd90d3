// Stand-in for an internal Google Mobile Ads binder interface: the ad-side listener that an ad
// options parcel carries as a binder. No listener calls are made here, so it has only the
// IInterface part.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface AdAdapter extends IInterface {
}
