// Stand-in for the User Messaging Platform's ConsentForm (com.google.android.ump.ConsentForm), in
// the package the app's code imports. Showing the form stands for the user answering it: on the
// main thread the form is dismissed, the answer is recorded as OBTAINED and the dismissal reported.
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentForm {
    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            information.setConsentStatus(ConsentInformation.OBTAINED);
            listener.onConsentFormDismissed(null);
        });
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
