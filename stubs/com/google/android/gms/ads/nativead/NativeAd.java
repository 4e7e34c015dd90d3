// Stand-in for Google Mobile Ads' NativeAd (com.google.android.gms.ads.nativead.NativeAd). Its
// getters carry the short names the app's code calls. The house ads of this stand-in hold a
// headline, a body and a button text, and no images.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;

    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    /** getBody. */
    public String a() {
        return body;
    }

    /** getCallToAction. */
    public String b() {
        return callToAction;
    }

    /** getHeadline. */
    public String c() {
        return headline;
    }

    /** getIcon: house ads have no images. */
    public Image d() {
        return null;
    }

    /** NativeAd.Image. */
    public abstract static class Image {
        /** getDrawable. */
        public abstract Drawable a();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
