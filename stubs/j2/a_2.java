// Stand-in for Google Mobile Ads' AppOpenAd (com.google.android.gms.ads.appopen.AppOpenAd) and its
// AppOpenAdLoadCallback, under the names the app's code uses. No network and no real inventory: a
// load delivers a house ad on the main thread; showing it reports the shown and then the dismissed
// event, and a second show of the same ad fails as reused.
package j2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import h2.f_2;
import h2.k_2;
import h2.l_2;

public class a_2 {
    private k_2 callback;
    private boolean shown;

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

    /** show(activity). */
    public void e(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        k_2 cb = callback;
        if (shown) {
            if (cb != null) {
                handler.post(() -> cb.c(new h2.a_2(1, "The ad has already been shown.")));
            }
            return;
        }
        shown = true;
        if (cb != null) {
            handler.post(cb::e);
            handler.post(cb::b);
        }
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
