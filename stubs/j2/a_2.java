// Stand-in for Google Mobile Ads' AppOpenAd (com.google.android.gms.ads.appopen.AppOpenAd) and its
// AppOpenAdLoadCallback, under the names the app's code uses. No network and no real inventory: a
// load delivers a house ad on the main thread; showing it is FullScreenHouseAd's.
package j2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import h2.FullScreenHouseAd;
import h2.f_2;
import h2.k_2;
import h2.l_2;

public class a_2 extends FullScreenHouseAd {
    a_2() {
    }

    /** load(context, adUnitId, request, callback). */
    public static void c(Context context, String adUnitId, f_2 request, a_3 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a_2()));
    }

    /** setFullScreenContentCallback. */
    public void d(k_2 callback) {
        this.callback = callback;
    }

    /** AppOpenAdLoadCallback. */
    public abstract static class a_3 {
        /** onAdLoaded. */
        public void b(a_2 ad) {
        }

        /** onAdFailedToLoad. */
        public void a(l_2 error) {
        }
    }
}
