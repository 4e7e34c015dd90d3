// Part of the Google Mobile Ads stand-in: the full-screen house ad that the interstitial
// (InterstitialAd) and the app-open ad (AppOpenAd) both are. Showing it reports the shown and then
// the dismissed event; a second show of the same ad fails as reused.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class FullScreenHouseAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        FullScreenContentCallback cb = callback;
        if (shown) {
            if (cb != null) {
                handler.post(() -> cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.")));
            }
            return;
        }
        shown = true;
        if (cb != null) {
            handler.post(cb::onAdShowedFullScreenContent);
            handler.post(cb::onAdDismissedFullScreenContent);
        }
    }
}
