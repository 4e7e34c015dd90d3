package app.billing;

import static org.junit.Assert.*;

import android.app.Application;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.ui.AppDialogs;
import com.bradalio.activity.StartUpActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.midatec.videoedit.AppTestRunner;
import com.midatec.videoedit.R;
import consent.ConsentInformation;
import consent.UserMessagingPlatform;
import dialog.PurchaseDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class AdsTest {
    @Test
    public void consentFormShowsUntilConsentRecorded() {
        Robolectric.buildActivity(StartUpActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(ConsentInformation.OBTAINED, UserMessagingPlatform.getConsentInformation(app).getConsentStatus());
    }
}
