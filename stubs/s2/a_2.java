// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.interstitial.InterstitialAd),
// under the names the app's code uses. No network and no real inventory: a load delivers a house
// ad on the main thread; showing it is FullScreenHouseAd's.
package s2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import h2.FullScreenHouseAd;
import h2.f_2;
import h2.k_2;

public class a_2 extends FullScreenHouseAd {
    a_2() {
    }

    /** load(context, adUnitId, request, callback). */
    public static void b(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a_2()));
    }

    /** setFullScreenContentCallback. */
    public void c(k_2 callback) {
        this.callback = callback;
    }
}
