// Stand-in for an internal Google Mobile Ads binder interface (com.google.android.gms.internal.ads.mx):
// the ad-side listener that an ad options parcel carries as a binder. No listener calls are made
// here, so it has only the IInterface part.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface mx extends IInterface {
}
