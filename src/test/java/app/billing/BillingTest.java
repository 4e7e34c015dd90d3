/*
 * Drives the home menu's ad-free item twice. First the purchase flow ends with the user
 * cancelling, leaving nothing bought and the item still shown. Then, with the purchase flag set
 * directly, the item only opens a message that the purchase was already made.
 */
package app.billing;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.MenuItem;
import android.widget.TextView;
import app.ui.AppDialogs;
import com.bradalio.activity.StartUpActivity;
import common.Logger;
import com.midatec.videoedit.AppTestRunner;
import com.midatec.videoedit.Media;
import com.midatec.videoedit.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The home menu's Ad-free item on the billing stand-in, which never sells. */
@RunWith(AppTestRunner.class)
public class BillingTest {
    @Test
    public void adFreePurchaseFlowEndsCancelled() throws Exception {
        StartUpActivity home = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        // Billing setup has finished once the exit dialog is stored
        Media.await(() -> ReflectionHelpers.getField(home, "purchaseDialog") != null, 5000);
        MenuItem adFree = StartUpActivity.getAdFreeMenuItem(home);
        assertTrue(adFree.isVisible());

        // Logging is turned on so the manager's messages reach ShadowLog, where the cancel line is
        // looked for.
        Logger.instance.setEnabled(true);
        home.onOptionsItemSelected(adFree);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("InAppBillingManager").stream()
                .anyMatch(item -> item.msg.endsWith("user cancelling the purchase flow")));
        // A cancelled flow opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(AppDialogs.isPurchased(home));
        assertTrue(adFree.isVisible());

        // Sets the flag directly rather than completing a purchase, so the second branch of the
        // menu item runs.
        AppDialogs.setPurchased(home, true);
        home.onOptionsItemSelected(adFree);
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.you_have_already_purchased),
                ((TextView) message.findViewById(android.R.id.message)).getText().toString());
    }
}
