/*
 * Serves three kinds of ads with the Google Mobile Ads SDK: a native ad built into a given
 * container, an interstitial kept in the object's shared fields, and app-open ads handled by
 * separate AppOpenAdManager instances. The native and interstitial paths stop early when
 * AppDialogs.isPurchased is true. Interstitials are paced by a counter kept in RatingPrefs: each
 * showInterstitialIfReady call either shows a ready ad or raises the counter and, near the
 * threshold, starts a load through loadInterstitialAd. Cached ads expire by load time through
 * isWithinHours, after one hour for interstitials and four for app-open ads. Full-screen callbacks
 * clear an ad once it is dismissed or fails to show, so it is not shown again.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.AppDialogs
import app.ui.BaseActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.midatec.videoedit.R
import common.Logger
import java.util.Date

/**
 * Holds the interstitial state as singleton fields, so every activity shares one cached
 * interstitial and one in-flight flag.
 */
object AppLaunchHelper {
    private var interstitialAd: InterstitialAd? = null
    /**
     * True from the moment a request starts until its callback runs, which blocks duplicate
     * requests.
     */
    private var interstitialLoading = false
    /**
     * Epoch milliseconds of the last successful interstitial load; it stays 0 until then, which
     * isWithinHours treats as stale.
     */
    private var adLoadTime: Long = 0


    fun initialize() {

    }

    /**
     * Requests one native ad and, when it arrives, inflates R.layout.unified_ad_large, fills it
     * and appends it to adContainer with width newWidth; on failure nothing is added and only the
     * error code is logged.
     */
    fun loadNativeAd(activity: BaseActivity, adContainer: RelativeLayout, newWidth: Int) {

        if (AppDialogs.isPurchased(activity)) {
            return
        }

        val builder: AdLoader.Builder =
            AdLoader.Builder(
                activity,
                "YOUR_NATIVE_AD_UNIT_ID"
            )
        // Runs once per delivered ad, and each run adds another view to adContainer, so repeated
        // loadNativeAd calls add more ads.
        builder.forNativeAd { ad ->
            val adView: NativeAdView = activity
                .getLayoutInflater()
                .inflate(R.layout.unified_ad_large, null) as NativeAdView
            val mediaView: MediaView = adView.findViewById(R.id.ad_media)
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            // Each asset view is registered with the NativeAdView so the SDK knows which child
            // shows which asset.
            adView.setMediaView(mediaView)
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
            adView.setBodyView(adView.findViewById(R.id.ad_body))
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
            adView.setIconView(adView.findViewById(R.id.ad_app_icon))
            (adView.getHeadlineView() as TextView).setText(ad.getHeadline())
            // A missing body or call-to-action becomes INVISIBLE and keeps its space, while a
            // missing icon below uses GONE and collapses.
            if (ad.getBody() == null) {
                adView.getBodyView()?.setVisibility(View.INVISIBLE)
            } else {
                adView.getBodyView()?.setVisibility(View.VISIBLE)
                (adView.getBodyView() as TextView).setText(ad.getBody())
            }
            if (ad.getCallToAction() == null) {
                adView.getCallToActionView()?.setVisibility(View.INVISIBLE)
            } else {
                adView.getCallToActionView()?.setVisibility(View.VISIBLE)
                (adView.getCallToActionView() as TextView).setText(ad.getCallToAction())
            }
            if (ad.getIcon() == null) {
                adView.getIconView()?.setVisibility(View.GONE)
            } else {
                (adView.getIconView() as ImageView).setImageDrawable(ad.getIcon()?.getDrawable())
                adView.getIconView()?.setVisibility(View.VISIBLE)
            }
            adView.setNativeAd(ad)
            adContainer.addView(adView)
            // addView without params gives the view the container's default layout params, so
            // getLayoutParams is non-null only from here on, and the width is then overwritten
            // with newWidth.
            val llp = adView.getLayoutParams()
            llp.width = newWidth
        }
        val adLoader: AdLoader = builder.withAdListener(object : AdListener() {
            // Failures only log the numeric code, and no retry is scheduled.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Logger.instance.log("Error : " + loadAdError.getCode())
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
            }
        }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Returns true only when an interstitial was actually shown. Example with the stored count at
     * 1 after a show: the next calls raise it to 2, 3, 4 (loading starts) and 5. The call after
     * that sees 5 and, if the ad is loaded and under an hour old, shows it and resets the count to
     * 1. A missing or stale ad keeps the count rising and the load retried.
     */
    fun showInterstitialIfReady(activity: BaseActivity): Boolean {
        if (AppDialogs.isPurchased(activity)) {
            return false
        }

        if (interstitialAd != null && RatingPrefs.getFullAdCount(activity) >= 5 && isWithinHours(
                adLoadTime,
                1
            )
        ) {
            // Both dismissal and a failed show drop the reference, so the same ad is not shown
            // twice and loadInterstitialAd may fetch a new one.
            interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {

                }

                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null

                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null

                }
            })
            interstitialAd?.show(activity)
            // Reset to 1 rather than 0, so four non-showing calls come before the next possible
            // show.
            RatingPrefs.setFullAdCount(activity, 1)
            return true
        }else{
            RatingPrefs.setFullAdCount(activity, RatingPrefs.getFullAdCount(activity)+1)
            // Loading starts once the count reaches 4, ahead of the showing threshold of 5;
            // loadInterstitialAd itself skips duplicate requests.
            if(RatingPrefs.getFullAdCount(activity)>=4) {
                loadInterstitialAd(activity)
            }

        }

        return false

    }
    private fun loadInterstitialAd(activity: BaseActivity) {
        if (AppDialogs.isPurchased(activity)) {
            return
        }
        // Allows at most one request in flight, and none while a fresh ad is held; an ad past the
        // hour is never shown, so it is replaced.
        if (!interstitialLoading && (interstitialAd == null || !isWithinHours(adLoadTime, 1))) {
            // Set before the asynchronous load, so a second call made before a callback fires is
            // rejected.
            interstitialLoading = true
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                activity.applicationContext,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // The qualifier is needed because the callback parameter shadows the field
                        // of the same name.
                        this@AppLaunchHelper.interstitialAd = interstitialAd
                        interstitialLoading = false
                        // The load time starts the one-hour freshness window checked in
                        // showInterstitialIfReady.
                        adLoadTime = Date().time
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Here the name refers to the object's field, so a failure also drops any
                        // stale ad still held; the next qualifying call retries.
                        interstitialAd = null
                        interstitialLoading = false
                    }
                })
        }


    }


    /**
     * Compares elapsed milliseconds with hours converted to milliseconds. With hours = 1 the limit
     * is 3,600,000, so an ad loaded 1,800,000 ms ago passes. A timestamp of 0 makes the elapsed
     * time the whole epoch time, so the check fails.
     */
    private  fun isWithinHours(timestamp: Long, hours: Long): Boolean {
        val currentTime = Date().time
        return (currentTime - timestamp) < (hours * 60 * 60 * 1000)
    }

    /**
     * Each instance keeps its own app-open ad and flags, so callers must reuse one instance for
     * the load-once and no-double-show checks to hold. Unlike the rest of the object, it does not
     * check for a purchase.
     */
    class AppOpenAdManager {
        private var appOpenAd: AppOpenAd? = null
        private var loadingAd = false
        private var showingFullscreen = false
        private var loadTime: Long = 0

        /**
         * Request an ad.
         */
        fun loadAppOpenAd(context: Context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (loadingAd || isAdAvailable()) {
                return
            }
            // Cleared in both load callbacks; a failed load leaves appOpenAd unchanged.
            loadingAd = true
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context, "YOUR_APP_OPEN_AD_UNIT_ID",
                request,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        Log.d(LOG_TAG, "Ad was loaded.")
                        appOpenAd = ad
                        loadingAd = false
                        loadTime = Date().time
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.d(LOG_TAG, loadAdError.getMessage())
                        loadingAd = false
                    }
                })
        }

        /**
         * Shows the ad if one isn't already showing.
         */
        fun showAppOpenAd(activity: Activity) {
            // If the app open ad is already showing, do not show the ad again.
            if (showingFullscreen) {
                Log.d(LOG_TAG, "The app open ad is already showing.")
                return
            }

            // If the app open ad is not available yet, load the ad.
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.")
                // A missing or expired ad starts a load, but this call shows nothing; a later call
                // shows the result.
                loadAppOpenAd(activity)
                return
            } else {
                appOpenAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Set the reference to null so isAdAvailable() returns false.
                        Log.d(LOG_TAG, "Ad dismissed fullscreen content.")
                        // The ad and the flag are cleared before reloading so that loadAppOpenAd
                        // passes its own availability guard.
                        appOpenAd = null
                        showingFullscreen = false

                        // Load the next app open ad.
                        loadAppOpenAd(activity)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d(LOG_TAG, adError.getMessage())

                        appOpenAd = null
                        showingFullscreen = false
                        loadAppOpenAd(activity)
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d(LOG_TAG, "Ad showed fullscreen content.")
                    }
                })
                // Raised before show, so another call made while the ad is opening returns early;
                // only the dismissed and failed callbacks lower it.
                showingFullscreen = true
                appOpenAd?.show(activity)
            }
        }

        /**
         * Lets other code read the showing flag or set it directly.
         */
        var isShowingFullscreen: Boolean
            get() = showingFullscreen
            set(value) {
                showingFullscreen = value
            }

        /**
         * Checks that an ad is loaded and is less than four hours old.
         */
        private fun isAdAvailable(): Boolean {
            // With hours = 4 the limit is 14,400,000 ms; an expired ad makes loadAppOpenAd fetch a
            // replacement.
            return appOpenAd != null && isWithinHours(loadTime, 4)
        }

        companion object {
            private const val LOG_TAG = "AppOpenAdManager"


        }
    }


}
