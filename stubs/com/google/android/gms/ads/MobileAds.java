// Stand-in for Google Mobile Ads' MobileAds entry point. The house ads of this stand-in need no
// SDK start-up and no network, so initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
