// Stand-in for Google Mobile Ads' FullScreenContentCallback
// (com.google.android.gms.ads.FullScreenContentCallback), under the name the app's code uses.
package h2;

public abstract class k_2 {
    /** onAdDismissedFullScreenContent. */
    public void b() {
    }

    /** onAdFailedToShowFullScreenContent. */
    public void c(a_2 error) {
    }

    /** onAdShowedFullScreenContent. */
    public void e() {
    }
}
