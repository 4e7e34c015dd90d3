// Stand-in for the User Messaging Platform's ConsentInformation
// (com.google.android.ump.ConsentInformation), in the package the app's code imports. No network:
// the status is kept in the app's own preferences. Until the user has dismissed a consent form the
// status is REQUIRED; the dismissal records OBTAINED.
package consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    private static ConsentInformation instance;

    private final Context appContext;
    private final SharedPreferences preferences;
    private boolean updated;

    private ConsentInformation(Context appContext) {
        this.appContext = appContext;
        preferences = appContext.getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }

    /** One instance per application, as the real SDK keeps. */
    static synchronized ConsentInformation get(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new ConsentInformation(appContext);
        }
        return instance;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getConsentStatus() == UNKNOWN) {
                setConsentStatus(REQUIRED);
            }
            updated = true;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() {
        return preferences.getInt("consent_status", UNKNOWN);
    }

    void setConsentStatus(int status) {
        preferences.edit().putInt("consent_status", status).apply();
    }

    /** A form can be loaded once the status has been brought up to date. */
    public boolean isConsentFormAvailable() {
        return updated;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
