/*
 * Runs the app's ad flows under Robolectric. It covers the consent status after the first screen
 * and the interstitial on every fifth counted screen, replaced once it is an hour old. It also
 * covers the app-open ad on return from the background and native ads in the exit dialog and
 * progress screen. Finally it checks that none of these appear once an ad-free purchase is
 * recorded. Results are read from AppLaunchHelper's static fields, the counter in RatingPrefs,
 * view contents and log lines.
 */
package app.billing;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.compress.ProgressFragment;
import app.ui.AppDialogs;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.bradalio.activity.ProcessActivity;
import com.bradalio.activity.StartUpActivity;
import com.bradalio.activity.VideoPlayerActivity;
import com.bradalio.activity.VideoSelectActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.midatec.videoedit.AppTestRunner;
import com.midatec.videoedit.Media;
import com.midatec.videoedit.R;
import consent.ConsentInformation;
import consent.UserMessagingPlatform;
import dialog.PurchaseDialog;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Consent, interstitial, app-open and native ads on the stand-ins, and none of them once ad-free. */
@RunWith(AppTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each test is a new process: no interstitial held, and ProcessLifecycleOwner in the background
     * with only this application observing it. The sandbox keeps both from earlier tests.
     */
    @Before
    public void newProcess() {
        // Static fields outlive a single test, so the held ad and the loading flag are reset by
        // reflection.
        ReflectionHelpers.setStaticField(AppLaunchHelper.class, "interstitialAd", null);
        ReflectionHelpers.setStaticField(AppLaunchHelper.class, "interstitialLoading", false);
        Object owner = ProcessLifecycleOwner.get();
        LifecycleRegistry registry = new LifecycleRegistry(ProcessLifecycleOwner.get());
        // A new registry at CREATED matches a process where no activity has started yet.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // The application's own observer, read from its field, is attached again so the app sees
        // the process start and stop.
        registry.addObserver(ReflectionHelpers.<LifecycleObserver>getField(app, "lifecycleObserver"));
        ReflectionHelpers.setField(owner, "mRegistry", registry);
        // With zero started and resumed activities, and pause and stop already sent, the first
        // activity start counts as coming to the foreground.
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
    }

    @Test
    public void consentFormShowsUntilConsentRecorded() {
        Robolectric.buildActivity(StartUpActivity.class).setup();
        // Runs the posted consent callbacks before the status is read.
        ShadowLooper.idleMainLooper();
        assertEquals(ConsentInformation.OBTAINED, UserMessagingPlatform.getConsentInformation(app).getConsentStatus());
    }

    @Test
    public void interstitialShowsOnEveryFifthCountedScreen() throws Exception {
        File clip = Media.clip("clip.mp4", 2);
        // Four launches of the select screen leave the counter at 5, and the next counted screen
        // shows the ad.
        for (int i = 0; i < 4; i++) {
            Robolectric.buildActivity(VideoSelectActivity.class).setup();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(5, RatingPrefs.getFullAdCount(app));
        Intent play = new Intent(app, VideoPlayerActivity.class).putExtra("video_path", clip.getPath());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        ShadowLooper.idleMainLooper();
        // Showing the ad restarts the counter at 1.
        assertEquals(1, RatingPrefs.getFullAdCount(app));
        // After the ad, the player's video is not playing.
        assertFalse(((VideoView) player.findViewById(com.midatec.videoplayer.R.id.player)).isPlaying());
    }

    @Test
    public void interstitialPastTheHourIsReplacedNotShown() {
        VideoSelectActivity screen = Robolectric.buildActivity(VideoSelectActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            // Idling after each call lets whatever the call posted to the main looper run before
            // the next call.
            assertFalse(AppLaunchHelper.INSTANCE.showInterstitialIfReady(screen));
            ShadowLooper.idleMainLooper();
        }
        // the held ad turns an hour old: not shown, and a new one is loaded in its place
        ReflectionHelpers.setStaticField(AppLaunchHelper.class, "adLoadTime", System.currentTimeMillis() - 3_600_000);
        assertFalse(AppLaunchHelper.INSTANCE.showInterstitialIfReady(screen));
        ShadowLooper.idleMainLooper();
        // The replacement loaded during the idle above is fresh, so this time it is shown.
        assertTrue(AppLaunchHelper.INSTANCE.showInterstitialIfReady(screen));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void appOpenAdShowsWhenTheAppReturnsToTheForeground() {
        ActivityController<StartUpActivity> home = Robolectric.buildActivity(StartUpActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // The first foreground of a new process shows no app-open ad; only a return from the
        // background does.
        assertEquals(0, shownAppOpenAds());
        toBackgroundAndBack(home);
        assertEquals(1, shownAppOpenAds());
    }

    @Test
    public void nativeAdFillsProgressScreenAndExitDialog() throws Exception {
        StartUpActivity home = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        // Waits up to 5 s for the field, so the exit dialog exists before back is pressed.
        Media.await(() -> ReflectionHelpers.getField(home, "purchaseDialog") != null, 5000);
        home.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        PurchaseDialog dialog = (PurchaseDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The native ad view is placed as the container's first child.
        NativeAdView ad = (NativeAdView) ((ViewGroup) dialog.findViewById(R.id.adContainer)).getChildAt(0);
        assertEquals(app.getString(R.string.app_name), ((TextView) ad.getHeadlineView()).getText().toString());

        Intent extract = new Intent(app, ProcessActivity.class)
                .putExtra("video_process_type", VideoProcessType.EXTRACT_AUDIO)
                .putExtra("video_path", Media.clip("clip.mp4", 1).getPath());
        ProcessActivity process = Robolectric.buildActivity(ProcessActivity.class, extract).setup().get();
        ShadowLooper.idleMainLooper();
        // The extraction starts on the progress fragment, which carries its own native ad.
        assertTrue(process.getCurrentFragment() instanceof ProgressFragment);
        assertTrue(((ViewGroup) process.findViewById(R.id.adContainer)).getChildAt(0) instanceof NativeAdView);
        View done = process.findViewById(R.id.done_button);
        // the work ends with the done button, or by moving on to the outputs
        Media.await(() -> {
            // Each poll advances the main looper clock by 100 ms so delayed work can run.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return done.getVisibility() == View.VISIBLE || !(process.getCurrentFragment() instanceof ProgressFragment);
        }, 30000);
    }

    @Test
    public void adFreeUserGetsNoAds() throws Exception {
        ActivityController<StartUpActivity> controller = Robolectric.buildActivity(StartUpActivity.class).setup();
        StartUpActivity home = controller.get();
        Purchase purchase = new Purchase("{\"productId\":\"com.midatec.videoedit.inapp\",\"purchaseToken\":\"t\"}", "");
        // Response code 0 is the billing library's OK, so the purchase is taken as successful.
        new InAppBillingManager(home, () -> Unit.INSTANCE).onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(0).build(), List.of(purchase));
        ShadowLooper.idleMainLooper();
        assertTrue(AppDialogs.isPurchased(home));

        for (int i = 0; i < 6; i++) {
            // Six tries pass the every-fifth point, yet none of them shows an ad.
            assertFalse(AppLaunchHelper.INSTANCE.showInterstitialIfReady(home));
            ShadowLooper.idleMainLooper();
        }
        PurchaseDialog dialog = new PurchaseDialog(home);
        ShadowLooper.idleMainLooper();
        // Idling gives any ad load time to finish, and the container still has no child.
        assertEquals(0, ((ViewGroup) dialog.findViewById(R.id.adContainer)).getChildCount());
        toBackgroundAndBack(controller);
        assertEquals(0, shownAppOpenAds());
    }

    private static void toBackgroundAndBack(ActivityController<?> controller) {
        // Stopping the only activity sends the process to the background.
        controller.pause().stop();
        // ProcessLifecycleOwner reports the background after its 700 ms delay
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Restarting brings the process back to the foreground, where an app-open ad would show.
        controller.restart().resume();
        ShadowLooper.idleMainLooper();
    }

    private static long shownAppOpenAds() {
        // Counts log lines of the AppOpenAdManager tag that report a shown ad, one line per show.
        return ShadowLog.getLogsForTag("AppOpenAdManager").stream()
                .filter(item -> item.msg.equals("Ad showed fullscreen content.")).count();
    }
}
