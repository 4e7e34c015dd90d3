// Part of the Google Mobile Ads stand-in: the full-screen house ad that the interstitial (s2.a_2)
// and the app-open ad (j2.a_2) both are. Showing it reports the shown and then the dismissed event;
// a second show of the same ad fails as reused.
package h2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class FullScreenHouseAd {
    protected k_2 callback;
    private boolean shown;

    /** show(activity). */
    public void e(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        k_2 cb = callback;
        if (shown) {
            if (cb != null) {
                handler.post(() -> cb.c(new a_2(1, "The ad has already been shown.")));
            }
            return;
        }
        shown = true;
        if (cb != null) {
            handler.post(cb::e);
            handler.post(cb::b);
        }
    }
}
