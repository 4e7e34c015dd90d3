// Stand-in for Google Mobile Ads' AdLoader (com.google.android.gms.ads.AdLoader) and its Builder,
// under the names the app's code uses. No network and no real inventory: a load delivers a plain
// house native ad (headline, body and button text, no images) on the main thread.
package h2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class e_2 {
    private final Context context;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;

    e_2(Context context, NativeAd.OnNativeAdLoadedListener nativeListener) {
        this.context = context;
        this.nativeListener = nativeListener;
    }

    /** loadAd(AdRequest). */
    public void a(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeListener != null) {
                // The house ad names the app itself.
                String headline = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
                nativeListener.onNativeAdLoaded(new NativeAd(headline,
                        "House ad shown in place of ad network inventory.", "Open"));
            }
        });
    }

    public static class a_2 {
        private final Context context;
        private NativeAd.OnNativeAdLoadedListener nativeListener;

        public a_2(Context context, String adUnitId) {
            this.context = context;
        }

        /** forNativeAd. */
        public a_2 c(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        /** withAdListener: the house ads never fail, so the listener hears nothing. */
        public a_2 e(c_2 listener) {
            return this;
        }

        /** build(). */
        public e_2 a() {
            return new e_2(context, nativeListener);
        }
    }
}
