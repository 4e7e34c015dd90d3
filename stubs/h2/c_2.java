// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads.AdListener), under the name
// the app's code uses: only the events the app overrides.
package h2;

public abstract class c_2 {
    /** onAdFailedToLoad. */
    public void e(l_2 error) {
    }

    /** onAdLoaded. */
    public void g() {
    }
}
