// Stand-in for Google Mobile Ads' AdLoader (com.google.android.gms.ads.AdLoader) and its Builder.
// No network and no real inventory: a load delivers a plain house native ad (headline, body and
// button text, no images) on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Context context;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;

    AdLoader(Context context, NativeAd.OnNativeAdLoadedListener nativeListener) {
        this.context = context;
        this.nativeListener = nativeListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeListener != null) {
                // The house ad names the app itself.
                String headline = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
                nativeListener.onNativeAdLoaded(new NativeAd(headline,
                        "House ad shown in place of ad network inventory.", "Open"));
            }
        });
    }

    public static class Builder {
        private final Context context;
        private NativeAd.OnNativeAdLoadedListener nativeListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        /** The house ads never fail, so the listener hears nothing. */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, nativeListener);
        }
    }
}
