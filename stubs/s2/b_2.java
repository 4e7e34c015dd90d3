// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback
// (com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback), under the names the app's
// code uses.
package s2;

import h2.l_2;

public abstract class b_2 {
    /** onAdLoaded. */
    public void b(a_2 ad) {
    }

    /** onAdFailedToLoad. */
    public void a(l_2 error) {
    }
}
